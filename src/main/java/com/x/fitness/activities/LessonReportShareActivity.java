/*
 * Shows a shareable card for the same course report: the user, start time, duration, calories and
 * the count of distinct trained actions, with the step list arriving as a sticky CourseStepsHolder
 * event. The activity registers with EventBus in initView and unregisters in onDestroy. Sharing
 * passes contentLayout to the base class's shareToWeChat.
 */
package com.x.fitness.activities;

import android.content.Intent;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.annotation.NonNull;

import app.util.AppUtils;
import app.util.io.ByteUtils;
import app.adapter.ActionAdapter;
import app.holder.CourseStepsHolder;
import app.bluetooth.callback.SportsMode;
import app.bluetooth.callback.SessionManager;
import b.i.a.util.TimeFormatter;

import com.x.fitness.databinding.AcLessonShareBinding;
import com.x.fitness.servdatas.CourseInfo;
import com.x.fitness.servdatas.CourseStepInfo;
import com.x.fitness.servdatas.PostRecordInfo;
import com.x.fitness.servdatas.UserInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 分享课程动作截图的页面
 */
public class LessonReportShareActivity extends BaseShareActivity<AcLessonShareBinding> {

  public CourseInfo course;
  public PostRecordInfo report;
  public SportsMode mode6;

  public final SparseIntArray actionSet = new SparseIntArray();

  @Override public int getLayoutId() {
    return 2131492906;
  }

  /**
   * pendingFinish is set only when shareToWeChat returns true.
   */
  @Override public void shareImage(boolean isMoments) {
    if (!shareToWeChat(isMoments, mBinding.contentLayout)) {
      return;
    }
    pendingFinish = true;
  }

  @Override public void initView() {
    // 标题栏
    mBinding.titleInclude.backIcon.setImageResource(2131558473);
    mBinding.titleInclude.title.setText("");
    mBinding.titleInclude.setHandler(this);

    Intent intent = getIntent();
    // Registration comes before the extras are read and happens even when there is no intent. A
    // holder already posted as sticky is then delivered to onMessageEvent.
    EventBus.getDefault().register(this);
    if (intent != null) {
      course = (CourseInfo) intent.getSerializableExtra("course");
      report = (PostRecordInfo) intent.getSerializableExtra("report");
      mode6 = (SportsMode) intent.getSerializableExtra("mode");

      // 用户信息
      UserInfo userInfo = SessionManager.getInstance(null).userInfo;
      AppUtils.loadAvatar(LessonReportShareActivity.this, mBinding.avatarImage, userInfo.getAvatarUrl());
      AppUtils.showUserName(mBinding.userNameText, userInfo);
      // 时间
      long startTime = System.currentTimeMillis() - mode6.getTrainedTimeInSecs() * 1000L;
      mBinding.timeText.setText(
          TimeFormatter.formatDate(new Date(startTime), "yyyy-MM-dd HH:mm:ss"));
      // 时长
      mBinding.durationText.setText(TimeFormatter.formatHms(report.getDuration()));
      // 消耗
      mBinding.calorieText.setText(String.valueOf(ByteUtils.roundTwoDecimals(report.getCalorie().floatValue())));

      // 动作数量
      String trainedSteps = course.getTrainedActions();
      // Duplicate step numbers count once, and entries that are not integers are printed and
      // skipped.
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
      mBinding.stepCountText.setText(String.valueOf(actionSet.size()));

      mBinding.setShareHandler(this);
    } else {
      // Without an intent there is nothing to show; EventBus registration still happened above and
      // is undone in onDestroy.
      finish();
    }
  }

  @Override public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  /**
   * Runs on the main thread. A null or empty step list leaves shareList without an adapter.
   */
  @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
  public void onMessageEvent(@NonNull CourseStepsHolder holder) {
    List<CourseStepInfo> steps = holder.steps;
    if (steps != null && steps.size() > 0) {
      ActionAdapter adapter = new ActionAdapter(this, steps, 2131492984, 17);
      mBinding.shareList.setAdapter(adapter);
    }
  }
}
