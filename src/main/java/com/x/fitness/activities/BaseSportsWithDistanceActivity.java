/*
 * Runs program- and plan-based workouts on a connected machine. Sticky EventBus events load a step
 * list and set stepIndex and nextStepTime, and each onTimeUpdate call applies the current step's
 * main value and gradient, then moves the index on. applySpeed and applyGradient check each
 * requested value against the device's limits and its last reported value. They voice the result
 * through announceProgress and send commands through onDataUpdate, either at once or as delayed
 * handler message 2. checkTarget handles targets of type 5 and 6: it gives a near-target notice,
 * finishes the session once the target is reached, and starts the next step's commands a few units
 * before it begins. Subclasses override getCurrentValue, the threshold, range and enabled checks,
 * and getScale to control a value other than speed.
 */
package com.x.fitness.activities;

import android.os.Message;

import androidx.annotation.NonNull;

import app.ble.bean.ValueBean;
import app.ble.bean.device.ParamBean;
import app.util.io.ByteUtils;
import app.util.AppUtils;
import app.bluetooth.callback.SessionManager;
import app.bluetooth.callback.WorkoutState;
import app.holder.PlanStepsHolder;
import app.holder.ProgramDetailsHolder;
import app.listeners.SportsDistanceHider;
import app.listeners.SportsPanelHider;
import app.listeners.SportsPanelShower;
import app.net.api.ApiFactory;
import app.net.api.DcResponseObserver;
import b.i.a.util.NetworkUtils;
import b.i.a.util.TimeFormatter;

import com.x.fitness.R;
import com.x.fitness.servdatas.PlanStepInfo;
import com.x.fitness.servdatas.ProgramDetailInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseSportsWithDistanceActivity extends BaseSportsCommonActivity{
    /**
     * Picks kilometres (true) or miles (false) in updateDistanceView.
     */
    public boolean metric = true;
    public List<ProgramDetailInfo> programDetails;
    public List<PlanStepInfo> planSteps;
    public String planId = null;
    /**
     * Index of the next step to apply. It stays -1 until a step list arrives and equals the list
     * size once every step has been applied, and the bounds checks in onTimeUpdate then skip
     * further calls.
     */
    public int stepIndex = -1;
    /**
     * Start of the step at stepIndex, in the units of time: the step's start value times 60, so 3
     * gives 180. It is -1 when no step is left.
     */
    public int nextStepTime = -1;

    @Override
    public void initViews() {
        super.initViews();
        // The step-list subscribers are sticky, so events posted before this screen opened are
        // still delivered when it registers. onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onTimeUpdate(long random) {
        if (mode == 1 || mode == 3) {
            // Steps are applied only while mode2's device is connected and isDevicePaused returns
            // true for its type.
            if (mode2.isDevConnected() && SessionManager.getInstance(null).deviceManager.isDevicePaused(mode2.getDevType())) {
                if (mode2.getModeType() == 5) {
                    // Mode type 5 follows the program details, one step each.
                    if (programDetails != null && programDetails.size() > 0 && stepIndex >= 0 && stepIndex < programDetails.size()) {
                        // The index is kept before it is increased so that nextStepTime can read
                        // the following step. With 3 steps and stepIndex 2, step 2 is applied,
                        // stepIndex becomes 3 and nextStepTime becomes -1.
                        int stepnum = stepIndex;
                        stepIndex++;
                        try {
                            if (stepIndex >= programDetails.size()) {
                                nextStepTime = -1;
                            } else {
                                nextStepTime = programDetails.get(stepIndex).getStartIndex() * 60;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        WorkoutState controlCmd = SessionManager.getInstance(null).deviceManager.deviceTimer;
                        // The values and the timing both come from the program detail at the step
                        // index.
                        ProgramDetailInfo stepInfo = programDetails.get(stepnum);
                        try {
                            // Mode 1 sets speed with code 21; any other mode here sends code 29,
                            // the bike resistance.
                            // A treadmill program's value1 is the speed times ten (as its chart shows it).
                            applySpeed(controlCmd, stepInfo.getValue1()==null?0:stepInfo.getValue1().intValue() / (mode == 1 ? 10f : 1f), (mode == 1 ? 21 : 29), random);
                            applyGradient(controlCmd, stepInfo.getValue2()==null?0:stepInfo.getValue2().intValue(), 22, random);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else if (mode2.getModeType() == 6) {
                    // Plan steps work the same way, but speed is used as given, with no division,
                    // and timing comes from getBeginTime.
                    if (planSteps != null && planSteps.size() > 0 && stepIndex >= 0 && stepIndex < planSteps.size()) {
                        int stepnum = stepIndex;
                        stepIndex++;
                        try {
                            if (stepIndex >= planSteps.size()) {
                                nextStepTime = -1;
                            } else {
                                nextStepTime = planSteps.get(stepIndex).getBeginTime() * 60;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        WorkoutState controlCmd = SessionManager.getInstance(null).deviceManager.deviceTimer;
                        PlanStepInfo stepInfo = planSteps.get(stepnum);
                        try {
                            applySpeed(controlCmd, stepInfo.getSpeed()==null?0:stepInfo.getSpeed().floatValue(), (mode == 1 ? 21 : 29), random);
                            applyGradient(controlCmd, stepInfo.getGradient()==null?0:stepInfo.getGradient().intValue(), 22, random);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
            }
        }
    }

    @Override
    public boolean checkTarget(@NonNull ValueBean status) {
        if (!reported) {
            if (mode2.getTargetType() == 5 || mode2.getTargetType() == 6) {
                // For target type 5 isB chooses the distance notice; for type 6 it chooses the
                // duration notice.
                boolean isB = 5 == mode2.getTargetType();
                float target = mode2.getTargetValue();
                int resId = -1;
                boolean speak = false;
                // The notice fires once, when 10 or fewer units are left before the target;
                // targetCompleteTts keeps it from repeating.
                if (!targetCompleteTts && mode2.getTargetValue()-time <= 10) {
                    // 接近目标时语音提示
                    resId = isB ? R.string.voice_target_distance_notice : R.string.voice_target_duration_notice;
                    targetCompleteTts = true;
                    speak = true;
                } else if (targetCompleteTts && devStatus!=2
                        && (time-mode2.getTargetValue() >=0)) {
                    // Finish branch: the notice has fired, devStatus is not 2 and time has reached
                    // the target. It posts changePlanDate with planId and today's date without
                    // waiting for the reply, ends the sport and returns before the countdown and
                    // speech.
                    String planIdHistory = planId;
                    String planIdNow = TimeFormatter.formatNow("yyyy-MM-dd");

                    ApiFactory.createTokenService()
                            .changePlanDate(planIdHistory, planIdNow, 4)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe(new DcResponseObserver(null));
                    this.finishSport(true);
                    return true;
                }

                // While devStatus is 3 and at least 5 units remain before the target, a step
                // change 0 to 3 units away calls onTimeUpdate with the gap in ms as its delay. For
                // example nextStepTime 180 and time 178 give a 2000 ms delay, so the commands land
                // when the step begins.
                if (!reported && devStatus==3) {
                    //最后 开始读秒
                    if (target-time >= 5 && nextStepTime>0) {
                        long run = nextStepTime-time;
                        if (run >=0 && run <=3) {
                            onTimeUpdate(run*1000);
                        }
                    }
                }

                // Speech runs after the countdown check, so a notice and an early step change can
                // happen on the same tick.
                if (speak) {
                    speakResource(resId);
                }

                // Returning true for targets 5 and 6, and whenever reported is set, tells
                // subclasses to skip their own target checks.
                return true;// 处理过了
            }
            return false;
        }

        return true;
    }
    @Override
    public void onDataUpdate(int code, int speed, long random) {
        // A zero delay sends at once. Codes other than 21, 29 and 22 are dropped on this path.
        if (0 == random) {
            // 实时
            if (code == 21)  //跑步机速度
                AppUtils.sendCommand(mode, false, 21, 0, speed);
            else
            if (code == 29) //健身车阻力
                AppUtils.sendCommand(mode, false, 29, 0, speed);
            else
            if (code == 22)   //坡度
                AppUtils.sendCommand(mode, false, 22, 0, speed);
        } else {
            // 延时
            // Only a pending command of the same code is replaced, so a step's speed and its
            // gradient (queued 1000 ms apart) are both sent.
            handler.removeMessages(2, code);
            // The code is both obj and arg1, and the value is arg2. The matching in removeMessages
            // works because codes 21, 22 and 29 autobox to cached Integer instances, so the same
            // object is found.
            Message msg = handler.obtainMessage(2, code);
            msg.arg1 = code;
            msg.arg2 = speed;
            handler.sendMessageDelayed(msg, random);
        }
    }

    @Override
    public void countdownTick() {
        super.countdownTick();
        // Runs only when devStatus is 3, nextStepTime is exactly 0 and the target is type 5 or 6.
        // Removing any pending message 3 first leaves just one scheduled, 2000 ms later.
        if (devStatus == 3 && nextStepTime==0 && (5 == mode2.getTargetType() || 6 == mode2.getTargetType())) {
            //倒计时后要发送数据获取停止的命令
            handler.removeMessages(3);
            handler.sendEmptyMessageDelayed(3, 2000);
        }
    }

    @Override
    public void onLessonClicked(@NonNull ParamBean status) {
        // Code 4 sets devStatus 4 and hides the panel. Codes 3 and 5 set devStatus 2 and show it.
        // Code 6 sets devStatus 3 and hides the distance view unless devStatus is already 6. Any
        // other code is ignored.
        switch (status.code) {
            case 4:
                devStatus = 4;
                runOnUiThread(new SportsPanelHider(this));
                break;
            case 3:
            case 5:
                devStatus = 2;
                runOnUiThread(new SportsPanelShower(this));
                break;
            case 6:
                if (devStatus == 6) {
                    break;
                }
                devStatus = 3;
                runOnUiThread(new SportsDistanceHider(this));
                break;
            default:
                break;
        }
    }

    public float getCurrentValue() {
        return SessionManager.getInstance(null).deviceState.stats.lastSpeed;
    }

    @NonNull
    public final String formatValue(float value) {
        // Whole values print without a fraction: 5.0 gives "5" and 5.5 gives "5.5".
        return value - (int) value == 0 ? String.valueOf(((int) value)) : String.valueOf(value);
    }

    public boolean exceedsThreshold(@NonNull WorkoutState controlCmd, float value, float lastValue) {
        // speedZ is the smallest change worth sending. A smaller difference is only announced.
        return Math.abs(value - lastValue) >= controlCmd.speedZ;
    }

    public boolean isEnabled(@NonNull WorkoutState controlCmd) {
        return controlCmd.flagA;
    }

    public boolean isOutOfRange(@NonNull WorkoutState controlCmd, float value) {
        // speedX and speedY bound the accepted range, and both ends are inclusive.
        return (value > controlCmd.speedY) || (value < controlCmd.speedX);
    }

    /**
     * Announces state 0 first, then state 1 when control is disabled, or state 2 when the value is
     * out of range or differs by less than the threshold. A value past the threshold is sent
     * scaled: 8.5 with scale 100 gives 850. A value equal to the current one gets no second
     * announcement.
     */
    public final void applySpeed(@NonNull WorkoutState controlCmd, float value, int code, long random) {
        String voiceStr = formatValue(value);
        announceProgress(voiceStr, code, 0);

        float lastValue = getCurrentValue();
        if (!isEnabled(controlCmd)) {
            announceProgress(voiceStr, code, 1);
        } else if (isOutOfRange(controlCmd, value)) {
            announceProgress(voiceStr, code, 2);
        } else
        if (exceedsThreshold(controlCmd, value, lastValue)) {
            onDataUpdate(code, ((int) (value * getScale())), random);
        } else if (value - lastValue != 0) {
            announceProgress(voiceStr, code, 2);
        }
    }

    public final void applyGradient(@NonNull WorkoutState controlCmd, float gradient, int code, long random) {
        String voiceStr = formatValue(gradient);
        announceProgress(voiceStr, code, 0);

        float lastValue = SessionManager.getInstance(null).deviceState.stats.incline;
        // A zero-width incline range, where inclineX equals inclineY, counts as disabled.
        if (!controlCmd.flagB || controlCmd.inclineY == controlCmd.inclineX) {
            announceProgress(voiceStr, code, 1);
        } else if (gradient > controlCmd.inclineY || gradient < controlCmd.inclineX) {
            announceProgress(voiceStr, code, 2);
        } else if (Math.abs(gradient - lastValue) >= controlCmd.inclineZ) {
            // The gradient is sent times ten, so 3 becomes 30. It goes 1000 ms after the main
            // value, so even with a zero delay it is queued rather than sent at once.
            onDataUpdate(code, ((int) (gradient * 10)), random+1000);
        } else {
            // Unlike applySpeed, an unchanged gradient still announces state 2.
            announceProgress(voiceStr, code, 2);
        }
    }

    /**
     * Multiplier applied to values from applySpeed before sending. The bicycle screen returns 10.
     */
    public int getScale() {
        return 100;
    }

    /**
     * distance is divided by 1000 and, in imperial mode, multiplied by 0.6214. Speed shows two
     * decimals in metric mode and one decimal after the mile conversion in imperial mode.
     */
    public final void updateDistanceView(Integer distance, float speed) {
        if (metric) {
            binding.tvDistanceValue.setText(NetworkUtils.formatTwoDecimals(ByteUtils.toDistanceValue(distance / 1000f)));
            binding.tvSpeedValue.setText(String.valueOf(ByteUtils.toTwoDecimals(speed)));
        } else {
            binding.tvDistanceValue.setText(NetworkUtils.formatTwoDecimals(ByteUtils.toDistanceValue(distance*0.6214f/1000f)));
            binding.tvSpeedValue.setText(String.format(Locale.getDefault(), "%.1f", (double) ByteUtils.toTwoDecimals(0.6214f*speed)));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(@NonNull ProgramDetailsHolder programDetailsHolder) {
        // An empty or null list leaves stepIndex and nextStepTime unchanged. The bounds checks in
        // onTimeUpdate still stop any step from being applied.
        programDetails = programDetailsHolder.details;
        if (programDetails!=null && programDetails.size() > 0) {
            ProgramDetailInfo info = programDetails.get(0);
            stepIndex = 0;
            nextStepTime = info.getStartIndex() * 60;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(@NonNull PlanStepsHolder planStepsHolder) {
        planSteps = planStepsHolder.steps;
        // The holder's title becomes the planId that checkTarget sends with changePlanDate.
        planId = planStepsHolder.title;
        if (planSteps!=null && planSteps.size() > 0) {
            PlanStepInfo info = planSteps.get(0);
            stepIndex = 0;
            nextStepTime = info.getBeginTime() * 60;
        }
    }
}
