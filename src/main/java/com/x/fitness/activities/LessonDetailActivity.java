/*
 * Shows one course passed in the "course" extra: its cover, localized name, level and summary,
 * plus duration and calorie text whose numbers are drawn bold and larger. It also requests the
 * course steps from the server, with LessonDetailCallback handling the response. Joining copies
 * the steps into the shared DownloadedCourseCache. If the current device matches the course type,
 * a session starts at once; otherwise a dialog offers to connect. Confirming leads through
 * permission and Bluetooth checks to device search, while cancelling or any denial starts the
 * session with mode4 marked as not connected.
 */
package com.x.fitness.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import app.util.AppUtils;
import app.ble.session.AppSession;
import app.util.io.ByteUtils;
import b.i.a.callback.SimpleActionListener;
import app.dialog.UnbindThirdIdDialog;
import b.i.a.download.DownloadedCourseCache;
import app.listeners.LessonDetailCallback;
import app.listeners.LessonScrollRunnable;
import app.adapter.CourseStepAdapter;
import app.bluetooth.callback.SportsMode;
import app.bluetooth.callback.SessionManager;
import app.net.api.ApiFactory;
import app.net.api.DcResponseObserver;
import b.i.a.util.NetworkUtils;
import b.i.a.util.TimeFormatter;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import com.x.fitness.R;
import com.x.fitness.databinding.AcLessonDetailBinding;
import com.x.fitness.entities.BatchDeviceInfo;
import com.x.fitness.entities.DownloadCourseInfo;
import com.x.fitness.servdatas.CourseInfo;
import com.x.fitness.servdatas.CourseStepInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程详情
 */
public class LessonDetailActivity extends BluetoothPermissionsActivity<AcLessonDetailBinding> {

  /**
   * Read from the intent in initView, which finishes the activity when it is missing; the handlers
   * below use it without null checks.
   */
  public CourseInfo course;
  public CourseStepAdapter stepAdapter;
  /**
   * Backs stepAdapter. The join button turns each entry into a DownloadCourseInfo.
   */
  public final List<CourseStepInfo> stepList = new ArrayList<>();
  /**
   * Rebuilt on each join click and then copied into DownloadedCourseCache.
   */
  public final ArrayList<DownloadCourseInfo> downloadList = new ArrayList<>();

  /**
   * Built in initView from the course type and id. Each path sets its connected flag before
   * handing it to startSession or to device search.
   */
  public SportsMode mode4;

  public Disposable disposable;

  @Override public int getLayoutId() {
    return 2131492904;
  }

  @Override public void initView() {
    // 标题栏
    mBinding.titleInclude.backIcon.setImageResource(2131558473);
    mBinding.titleInclude.setHandler(this);

    mBinding.actionButton.setOnClickListener(this::onClickView);

    // 课程
    Intent intent = getIntent();
    if (intent != null) {
      course = (CourseInfo) intent.getSerializableExtra("course");
    }
    if (course == null) {
      finish();
      return;
    }

    // 封面
    List<String> covers = course.getCovers();
    // Only the first cover is shown. The same placeholder resource also serves as the thumbnail
    // while the cover loads, and as the sole image when there are no covers.
    if (covers != null && course.getCovers().size() > 0) {
      String cover = course.getCovers().get(0);
      Glide.with(this)
          .load(cover)
          .placeholder(2131558461)
          .thumbnail(Glide.with(this).load(2131558461).centerCrop())
          .centerCrop()
          .into(mBinding.coverImage);
    } else {
      Glide.with(this)
          .load(2131558461)
          .centerCrop()
          .into(mBinding.coverImage);
    }

    // 名称
    boolean chn = AppUtils.isChinese(this);
    if (chn) {
      mBinding.nameText.setText(course.getName());
    } else {
      mBinding.nameText.setText(course.getNameEng());
    }
    // 时长
    List<TimeFormatter.DurationPart> durationParts =
        TimeFormatter.splitDuration(this, course.getDuration());
    StringBuilder durStringBuilder = NetworkUtils.joinDurationParts(durationParts);
    SpannableString durString = new SpannableString(durStringBuilder.toString());

    int textSize = getResources().getDimensionPixelSize(2131169182);
    int start = 0;
    int end;
    // Offsets are computed as if each part takes its value's digits, its unit's length and two
    // more characters. For values 1 and 30 with units "h" and "min", the first span covers 0..1,
    // the next start is 1+1+2=4, and the second span covers 4..6. Only the digits get the size and
    // bold spans.
    for (TimeFormatter.DurationPart part : durationParts) {
      end = start + String.valueOf(part.value).length();
      durString.setSpan(new AbsoluteSizeSpan(textSize, false),
          start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
      durString.setSpan(new StyleSpan(Typeface.BOLD),
          start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
      start = end + String.valueOf(part.unit).length() + 2;
    }

    mBinding.durationText.setText(durString);

    int levelRes;
    // Levels 1 to 3 map to string resources. Any other level gives 0, which the check below skips,
    // so levelText keeps its layout text.
    switch (course.getLevel()) {
      case 3: {
        levelRes = 2131755316;
        break;
      }
      case 2: {
        levelRes = 2131755318;
        break;
      }
      case 1: {
        levelRes = 2131755317;
        break;
      }
      default: {
        levelRes = 0;
        break;
      }
    }
    if (levelRes > 0) {
      mBinding.levelText.setText(levelRes);
    }

    // 消耗
    float kcal = ByteUtils.roundTwoDecimals(course.getCalorie() / 1000f);
    String unit = getString(2131755303);
    String cal = kcal + " " + unit;
    SpannableString calString = new SpannableString(cal);
    calString.setSpan(new AbsoluteSizeSpan(textSize, false),
        0, cal.length() - unit.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    calString.setSpan(new StyleSpan(Typeface.BOLD),
        0, cal.length() - unit.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    mBinding.calorieText.setText(calString);

    // 课程简述
    String info;
    if (chn) {
      info = course.getInfo();
    } else {
      info = course.getInfoEng();
    }
    // A null or empty summary in the chosen language falls back to a fixed string resource.
    if (!TextUtils.isEmpty(info)) {
      mBinding.summaryText.setText(info);
    } else {
      mBinding.summaryText.setText(2131755446);
    }

    // 课程详情列表
    if (stepAdapter == null && stepAdapter == null && mBinding != null) {
      stepList.clear();
      if (stepAdapter == null) {
        stepAdapter = new CourseStepAdapter(this, stepList, 2131493003, 17);
        mBinding.stepList.setAdapter(stepAdapter);
        stepAdapter.itemListener = this;
      }
    }
    // Both the list and the adapter are emptied before the new request, so a repeated initView
    // does not show the previous steps.
    stepList.clear();
    stepAdapter.clear(true);

    showLoading();

    // Any previous subscription is disposed before a new request starts. The request runs on the
    // IO scheduler, and its result is delivered on the main thread to the callback, which holds
    // this activity.
    NetworkUtils.disposeQuietly(disposable);
    String sigKey = course.getId();
    LessonDetailCallback callback = new LessonDetailCallback(this);
    ApiFactory.createTokenService().getCourseSteps(sigKey)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(new DcResponseObserver(callback));

    // 传给设备的模式
    mode4 = new SportsMode(course.getType(), 7, 0f,
        Long.parseLong(course.getId()));

    // 自动滚到顶部
    if (mBinding.scrollView.getScrollY() > 0) {
      // Posting the scroll lets it run after the pending layout pass, and only when the view is
      // not already at the top.
      mBinding.scrollView.post(new LessonScrollRunnable(this));
    }
  }

  @Override public void onActivityResult(int requestCode, int resultCode,
                                         @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // For 1102, RESULT_OK reruns checkPermissions(true, false) and any other result starts the
    // session without a device. For 1000, a ready AppSession leads to device search, or to the
    // location dialog when location is off; otherwise the session starts without a device.
    switch (requestCode) {
      case 1102: {
        if (resultCode == Activity.RESULT_OK) {
          checkPermissions(true, false);
        } else {
          mode4.setDevConnected(false);
          SessionManager.getInstance(null).deviceState
              .startSession(this, mode4, course, null, null,
                  null, null);
        }
        break;
      }
      case 1000: {
        if (AppSession.getInstance().isReady()) {
          boolean gpsOn = AppUtils.isLocationEnabled(this);
          if (gpsOn) {
            // 可以扫蓝牙
            openDeviceSearch();
          } else {
            // 系统设置: 去打开GPS
            showLocationDialog(this, locationListener);
          }
        } else {
          mode4.setDevConnected(false);
          SessionManager.getInstance(null).deviceState
              .startSession(this, mode4, course, null, null,
                  null, null);
        }
        break;
      }
    }
  }

  /**
   * Finishes first and then empties the shared course cache, so no steps from this course stay
   * cached after leaving.
   */
  @Override public void onBackPressed() {
    finish();
    DownloadedCourseCache.getInstance().clearCourses();
  }

  @Override public void onClickView(@NonNull View view) {
    int id = view.getId();

    if (id == R.id.title_back) {
      onBackPressed();
    } else if (id == R.id.btn_join) {
      // Each current step is wrapped into a new DownloadCourseInfo. The cache is cleared before
      // addAll, so entries from an earlier course do not remain.
      downloadList.clear();
      for (CourseStepInfo info : stepList) {
        DownloadCourseInfo downloadInfo =
            new DownloadCourseInfo(info.getStep(), null, false, info);
        downloadList.add(downloadInfo);
      }
      // 本地缓存
      DownloadedCourseCache cache = DownloadedCourseCache.getInstance();
      cache.courses.clear();
      cache.courses.addAll(downloadList);
      BatchDeviceInfo curDev = SessionManager.getInstance(null).deviceManager.currentDevice;
      // A dialog is shown when there is no current device or when its type differs from the course
      // type. For course type 1, a different device-name string is shown.
      if (curDev == null ||
          curDev.deviceInfo.deviceType != course.getType()) {
        String curDeviceName = getString(2131755319);
        if (course.getType() == 1) {
          curDeviceName = getString(2131755321);
        }
        UnbindThirdIdDialog dialog = new UnbindThirdIdDialog(this, getString(2131755274),
            curDeviceName, getString(2131755428),
            getString(2131755730));
        dialog.callback = connectionListener;
        dialog.show();
      } else {
        // The connected device already matches the course, so the session starts at once in
        // connected mode.
        mode4.setDevConnected(true);
        SessionManager.getInstance(null).deviceState
            .startSession(this, mode4, course, null, null,
                null, null);
      }
    }
  }

  /**
   * A denied location permission does not block the course; it starts without a device.
   */
  @Override public void onLocationDenied() {
    showToast(2131755324);
    mode4.setDevConnected(false);
    SessionManager.getInstance(null).deviceState
        .startSession(this, mode4, course, null, null,
            null, null);
  }

  /**
   * Like a location denial, a Bluetooth denial shows a toast and starts the session without a
   * device.
   */
  @Override public void onBluetoothDenied() {
    showToast(2131755080);
    mode4.setDevConnected(false);
    SessionManager.getInstance(null).deviceState
        .startSession(this, mode4, course, null, null,
            null, null);
  }

  @Override public void onBluetoothReady() {
    openDeviceSearch();
  }

  /**
   * Passes mode4 and the course as extras; this activity stays open under the search screen.
   */
  public final void openDeviceSearch() {
    Intent intent = new Intent();
    intent.setClass(this, BluetoothSearchActivity.class);
    intent.putExtra("mode", mode4);
    intent.putExtra("course", course);
    startActivity(intent);
  }

  /**
   * Dialog callback. onConfirm runs checkPermissions(false, false) when AppSession is not ready.
   * When it is ready, device search opens only if isDevicePaused returns false for the course
   * type; if it returns true, nothing happens here.
   */
  public final SimpleActionListener connectionListener =
      new SimpleActionListener() {
        @Override public void onConfirm() {
          if (!AppSession.getInstance().isReady()) {
            checkPermissions(false, false);
          } else {
            boolean supported = SessionManager.getInstance(null).deviceManager
                .isDevicePaused(course.getType());
            if (!supported) {
              openDeviceSearch();
            }
          }
        }

        // Declining to connect still starts the course, with mode4 marked as not connected.
        @Override public void onCancel() {
          // 未连上设备
          mode4.setDevConnected(false);
          SessionManager.getInstance(null).deviceState
              .startSession(LessonDetailActivity.this, mode4, course,
                  null, null, null, null);
        }
      };

  /**
   * Disposes the held subscription through the null-tolerant helper also used before each request.
   */
  @Override public void onPauseCleanup() {
    NetworkUtils.disposeQuietly(disposable);
  }
}
