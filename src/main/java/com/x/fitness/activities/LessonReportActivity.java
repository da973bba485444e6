/*
 * Shows the summary after a course, built from the course, report and mode extras. The start time
 * is now minus the trained seconds; the page also shows the report's duration and calories and how
 * many distinct actions were trained. It takes that many entries from DownloadedCourseCache for
 * the action list and then empties the cache. Sharing captures shareArea once, opens
 * LessonReportShareActivity with the same extras, and posts the step list as a sticky EventBus
 * event for that screen.
 */
package com.x.fitness.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import app.util.AppUtils;
import app.util.io.ByteUtils;
import b.i.a.download.DownloadedCourseCache;
import app.adapter.ActionAdapter;
import app.holder.CourseStepsHolder;
import app.bluetooth.callback.SportsMode;
import app.bluetooth.callback.SessionManager;
import b.i.a.util.TimeFormatter;
import b.i.a.util.ViewCaptureUtils;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.x.fitness.R;
import com.x.fitness.XMoreApplication;
import com.x.fitness.databinding.AcLessonReportBinding;
import com.x.fitness.entities.DownloadCourseInfo;
import com.x.fitness.servdatas.CourseInfo;
import com.x.fitness.servdatas.CourseStepInfo;
import com.x.fitness.servdatas.PostRecordInfo;
import com.x.fitness.servdatas.UserInfo;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 课程报告
 */
public class LessonReportActivity extends BaseActivity<AcLessonReportBinding> {

  public CourseInfo course;
  public PostRecordInfo report;
  /**
   * Read from the "mode" extra; supplies the trained seconds and is passed on to the share screen.
   */
  public SportsMode mode5;

  /**
   * Created on the first share click, when the refresh receiver is also registered.
   */
  public IWXAPI wxApi;
  /**
   * Set by the first successful capture; later share clicks reuse the same image path.
   */
  public String shareImagePath;

  /**
   * Keyed by step number, so repeated numbers count once: "1,2,2,5" gives size 3.
   */
  public final SparseIntArray actionSet = new SparseIntArray();
  public final List<CourseStepInfo> stepList = new ArrayList<>();

  @Override public int getLayoutId() {
    return 2131492905;
  }

  @Override public void initView() {
    // 标题栏
    mBinding.titleInclude.backIcon.setImageResource(2131558473);
    mBinding.titleInclude.setHandler(this);

    // 数据
    Intent intent = getIntent();
    // All views are filled only when an intent is present, and course, report and mode5 must then
    // be non-null.
    if (intent != null) {
      course = (CourseInfo) intent.getSerializableExtra("course");
      report = (PostRecordInfo) intent.getSerializableExtra("report");
      mode5 = (SportsMode) intent.getSerializableExtra("mode");

      // 名称
      String name;
      boolean chn = AppUtils.isChinese(this);
      if (chn) {
        name = course.getName();
      } else {
        name = course.getNameEng();
      }
      mBinding.nameText.setText(name);

      // 封面
      List<String> covers = course.getCovers();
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

      // 等级
      int levelRes;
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
      // 时长
      List<TimeFormatter.DurationPart> durationParts =
          TimeFormatter.splitDuration(this, course.getDuration());
      StringBuilder durStringBuilder = new StringBuilder();
      for (TimeFormatter.DurationPart part : durationParts) {
        durStringBuilder.append(part.value).append(part.unit);
      }
      mBinding.durationText.setText(durStringBuilder.toString());

      // 已训练
      String trained = course.getLearnCount() + getString(2131755312);
      mBinding.learnCountText.setText(trained);

      // 用户信息
      UserInfo userInfo = SessionManager.getInstance(null).userInfo;
      AppUtils.loadAvatar(this, mBinding.avatarImage, userInfo.getAvatarUrl());
      AppUtils.showUserName(mBinding.userNameText, userInfo);

      // 时间
      long startTime = System.currentTimeMillis() - mode5.getTrainedTimeInSecs() * 1000L;
      mBinding.startTimeText.setText(
          TimeFormatter.formatDate(new Date(startTime), "yyyy-MM-dd HH:mm:ss"));
      // 时长
      mBinding.trainedTimeText.setText(TimeFormatter.formatHms(report.getDuration()));
      // 消耗
      mBinding.calorieText.setText(String.valueOf(ByteUtils.roundTwoDecimals(report.getCalorie().floatValue())));

      // 动作数量
      String trainedSteps = course.getTrainedActions();
      // Entries that are not integers are printed and skipped, so "3,x,3" leaves one entry.
      if (!TextUtils.isEmpty(trainedSteps)) {
        String[] stepStr = trainedSteps.split(",");
        for (String s : stepStr) {
          try {
            int step = Integer.parseInt(s);
            actionSet.put(step, step);
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      }
      mBinding.actionCountText.setText(String.valueOf(actionSet.size()));

      List<DownloadCourseInfo> downloads = DownloadedCourseCache.getInstance().courses;
      // The first N cached entries are taken in cache order, where N is the distinct action count.
      // With 3 actions and 5 cached entries, the first 3 are listed; with only 2 cached entries, 2
      // are listed.
      for (int x = 0; x < actionSet.size(); x++) {
        if (x < downloads.size()) {
          stepList.add(downloads.get(x).getCourseStepInfo());
        }
      }
      ActionAdapter adapter = new ActionAdapter(this, stepList, 2131492984, 17);
      mBinding.actionList.setAdapter(adapter);

      // The cache is emptied after the list is built; stepList keeps the entries shown and later
      // shared.
      DownloadedCourseCache.getInstance().courses.clear();

      mBinding.shareButton.setOnClickListener(this::onClickView);
    }
  }

  /**
   * Clears the action set and the course cache, then asks the application to finish its other
   * activities.
   */
  @Override public void onBackPressed() {
    actionSet.clear();
    DownloadedCourseCache.getInstance().clearCourses();
    ((XMoreApplication) getApplication()).finishOtherActivities();
  }

  @Override public void onClickView(@NonNull View view) {
    int id = view.getId();

    if (id == R.id.title_back) {
      onBackPressed();
    } else if (id == R.id.btn_share) {
      // Disabled against repeat taps; onPause and onResume enable it again. If the capture yields
      // an empty path, nothing opens and the button stays disabled until the next pause or resume.
      mBinding.shareButton.setEnabled(false);
      // 生成分享图
      if (wxApi == null) {
        // The app is registered with the WeChat SDK under this id. The receiver registers it again
        // whenever the refresh broadcast arrives.
        wxApi = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID", true);
        wxApi.registerApp("WECHAT_APP_ID");
        registerReceiver(wxRegisterReceiver,
            new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
      }
      if (TextUtils.isEmpty(shareImagePath)) {
        shareImagePath = ViewCaptureUtils.captureView(this, mBinding.shareArea);
      }
      if (!TextUtils.isEmpty(shareImagePath)) {
        Intent intent = new Intent(this, LessonReportShareActivity.class);
        intent.putExtra("course", course);
        intent.putExtra("report", report);
        intent.putExtra("mode", mode5);
        startActivity(intent);

        CourseStepsHolder holder = new CourseStepsHolder();
        holder.steps = stepList;
        // The share screen is only started above and may register with EventBus after this post,
        // so the holder is posted as sticky so that it still gets delivered.
        EventBus.getDefault().postSticky(holder);
      }
    }
  }

  @Override public void onPause() {
    super.onPause();
    mBinding.shareButton.setEnabled(true);
  }

  @Override public void onResume() {
    super.onResume();
    mBinding.shareButton.setEnabled(true);
  }

  /**
   * Registered only on the first share click; on each refresh broadcast it registers the app again
   * with the same id.
   */
  public final BroadcastReceiver wxRegisterReceiver = new BroadcastReceiver() {
    @Override public void onReceive(Context context, Intent intent) {
      wxApi.registerApp("WECHAT_APP_ID");
    }
  };
}
