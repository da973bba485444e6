/*
 * Base workout screen that reads the chosen workout mode from the launching Intent, shows its
 * target, and runs a 3-2-1 countdown through a main-looper handler. Device data arrives through
 * registered callbacks; handleValue checks the duration target first and then the screen's own
 * target. Checks speak a prompt when the target is near and call finishSport once it is reached.
 * The checks share mode2, time, devStatus and the one-shot targetCompleteTts flag. Subclasses must
 * assign the view fields before calling super.initViews(). Data and status callbacks are added in
 * onResume and removed in onStop, onDestroy and finishSport.
 */
package com.x.fitness.activities;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.ble.bean.StringBean;
import app.ble.bean.ValueBean;
import app.ble.bean.device.CountBean;
import app.ble.bean.device.ParamBean;
import app.util.AppUtils;
import b.i.a.callback.DownloadCallback;
import b.i.a.callback.DownloadEventListener;
import app.bluetooth.callback.SportsMode;
import app.bluetooth.callback.SportsController;
import app.bluetooth.callback.SessionManager;
import app.listeners.BaseSportsAnimationListener;
import app.listeners.SportsDataUpdater;
import app.listeners.SportsProgressUpdater;
import b.i.a.util.NetworkUtils;

import com.x.fitness.servdatas.PostRecordInfo;

import java.lang.ref.WeakReference;

/**
 * 开始运动页面
 */
public abstract class BaseSportsActivity<T extends ViewDataBinding> extends
        BaseActivity<T> implements DownloadEventListener, DownloadCallback {

    /**
     * Codes handled by MainHandler: 0 runs countdownTick and 1 speaks msg.obj. The handler also
     * reacts to the literal codes 2, 3 and 4.
     */
    static final int MSG_ON_COUNTDOWN_TICK = 0;
    static final int MSG_SPEECH_PROMPT = 1;

    /**
     * 点击后出现倒计时动画，倒计时数字
     */
    public int countdownSeconds = 3;
    /**
     * Read from the "dev_status" extra, with 6 as the default. countdownTick sets it to 6 while
     * counting and to 3 when done. The three target checks never finish the workout while it is 2.
     */
    public int devStatus = 0;
    /**
     * Posts countdown ticks, delayed speech prompts and delayed toasts; onDestroy clears all of
     * them.
     */
    public final MainHandler handler = new MainHandler(this);
    public ImageView pauseBtn;
    public ImageView continueBtn;
    public ImageView stopBtn;
    public FrameLayout countdown;
    public TextView countdownText;
    public TextView stopLabel;
    public TextView distanceValue;
    public TextView pauseLabel;
    public TextView continueLabel;
    public TextView targetText;
    public TextView statusText;
    public TextView pulseText;
    /**
     * Set by the first finishSport call, so the record is saved once however many checks reach
     * their target.
     */
    public boolean reported = false;
    public boolean isDevReady = true;
    /**
     * One-shot flag for all target checks: the first call near the target sets it and speaks a
     * prompt, and only later calls can finish the workout.
     */
    public boolean targetCompleteTts = false;
    public SportsMode mode2;
    /**
     * 当前运动时间 秒
     */
    public long time = -1L;
    /**
     * -1 stands for no pulse; shouldRefresh treats a null pulse as unchanged while this is below
     * 0.
     */
    public int lastPulse = -1;
    /**
     * -1 means no index stored yet. The incoming index is compared before clamping, so a first raw
     * value of -1 also returns early.
     */
    public int progressIndex = -1;
    public View lytControl;

    /**
     * Handler code 2 calls this with msg.arg1 and msg.arg2, and with a time of 0.
     */
    public abstract void onDataUpdate(int dis, int ener, long time);

    public abstract void onTimeUpdate(long time);

    public abstract void onRecordUpdate(@NonNull ValueBean data);

    /**
     * Target handling for each data update: the time target first, then the screen's own.
     */
    public void handleValue(@NonNull ValueBean data) {
        // checkDuration and checkTarget both dereference mode2, so nothing is checked without a
        // mode. A duration-type target returns true here and skips the screen's checkTarget.
        if (mode2 != null && !checkDuration()) {
            checkTarget(data);
        }
    }

    @Override
    public void onIndexSelected(int index) {
        // The raw index is compared before clamping. With 100 stored, an incoming 130 still passes
        // this test, is clamped to 100 and posts a refresh.
        if (progressIndex == index) {
            return;
        }
        if (index < 0) {
            index = 0;
        } else if (index > 100) {
            index = 100;
        }
        progressIndex = index;
        // SportsProgressUpdater is run on the UI thread after progressIndex is stored.
        runOnUiThread(new SportsProgressUpdater(this));
    }

    @Override
    public void initViews() {
        Intent intent = getIntent();
        // With no "mode" extra, mode2 stays null, the target text is left as laid out, and
        // handleValue checks nothing.
        mode2 = (SportsMode) intent.getSerializableExtra("mode");
        devStatus = intent.getIntExtra("dev_status", 6);
        // True when the unit setting (AppUtils.getUnitType) is 0, metric; this flag picks
        // the unit text here and in updateModeText.
        isDevReady = AppUtils.getUnitType(this) == 0;
        if (mode2 != null) {
            // The device type is what the screens read as mode.
            mode = mode2.getDevType();
            String str2 = "";
            // Builds the target label from the mode type. Types -1 and 0, and any type not listed,
            // leave str2 empty, which hides targetText below. Type 3 appends the float target and
            // a suffix. Types 5 and 6 show the mode name. Types 1, 2 and 8 use the integer target
            // plus a unit.
            switch (mode2.getModeType()) {
                case -1:
                case 0:
                    NetworkUtils.setVisibilityIfChanged(targetText, View.GONE);
                    break;
                case 3:
                    str2 = new StringBuilder(getString(2131755643)).append(mode2.getTargetValue()).toString()
                    + " " + getString(2131755303);
                    break;
                case 5:
                case 6:
                    str2 = mode2.getName();
                    break;
                case 1:
                case 2:
                case 8:
                    // The cast truncates the target: 30.7 becomes "30 ", and the unit string is
                    // appended after the trailing space.
                    str2 = new StringBuilder(getString(2131755643)).append((int) mode2.getTargetValue()).append(' ').toString();
                    switch (mode2.getModeType()) {
                        case 1:
                            // The unit text for type 1 follows the metric flag set above.
                            if (isDevReady) {
                                str2 = new StringBuilder(str2).append(getString(2131755180)).toString();
                            } else {
                                str2 = new StringBuilder(str2).append(getString(2131755182)).toString();
                            }
                            break;
                        case 2:
                            str2 = new StringBuilder(str2).append(getString(2131755370)).toString();
                            break;
                        case 8:
                            // Only device types 4 and 5 get a unit for type 8. Others keep the
                            // label ending in the bare space.
                            if (mode2.getDevType() == 4) {
                                str2 = new StringBuilder(str2).append(getString(2131755459)).toString();
                            } else if (mode2.getDevType() == 5) {
                                str2 = new StringBuilder(str2).append(getString(2131755460)).toString();
                            }
                            break;
                    }
                    break;
            }
            if (!TextUtils.isEmpty(str2)) {
                targetText.setText(str2);
            } else {
                NetworkUtils.setVisibilityIfChanged(targetText, View.GONE);
            }
        }
        // Both hooks run after mode2 and isDevReady are set, so overrides can read them.
        updateModeText();
        bindListeners();

    }

    public void bindListeners() {

    }

    public void updateModeText() {

    }

    /**
     * Default all-zero record; finishSport passes whatever this returns to saveRecord.
     */
    public PostRecordInfo createRecordInfo() {
        return new PostRecordInfo(0, 0F, 0, 0F);
    }

    /**
     * Handles only target type 3 and returns true for it even when nothing happens. A null total
     * returns false. Example: target 5.0 and total 4.2 leave 0.8, which is at most 1, so the
     * prompt is spoken. A later total of 5.0 finishes the workout. The prompt and the finish
     * cannot happen in the same call.
     */
    public final boolean checkDistanceTarget(Float total) {
        if (total == null) {
            return false;
        }
        switch (mode2.getTargetType()) {
            case 3:
                float target = mode2.getTargetValue();
                if (!targetCompleteTts && target - total <= 1.0f) {
                    targetCompleteTts = true;
                    // For targets of 1 or less the prompt is delayed 3 s through
                    // MSG_SPEECH_PROMPT. Removing pending prompts first keeps at most one queued.
                    if (target <= 1.0f) {
                        handler.removeMessages(MSG_SPEECH_PROMPT);
                        Message msg = handler.obtainMessage(MSG_SPEECH_PROMPT,
                                getString(2131755633));
                        handler.sendMessageDelayed(msg, 3000);
                    } else {
                        speakResource(2131755633);
                    }
                } else if (targetCompleteTts && devStatus != 2) {
                    if (total - target >= 0.0f) {
                        finishSport(true);
                    }
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Handles only target type 1 and compares the total with the target times 1000. Example:
     * target 2 gives 2000, so a total of 1950 (50 short) triggers the prompt and 2000 or more on a
     * later call finishes.
     */
    public final boolean checkStepTarget(Integer total) {
        if (total == null) {
            return false;
        }

        switch (mode2.getTargetType()) {
            case 1:
                float target = mode2.getTargetValue();
                if (!targetCompleteTts && target * 1000 - total <= 50) {
                    targetCompleteTts = true;
                    speakResource(2131755639);
                } else if (targetCompleteTts && devStatus != 2) {
                    if (total - target * 1000 >= 0.0f) {
                        finishSport(true);
                    }
                }
                return true;
            default:
                return false;
        }
    }

    public boolean checkTarget(@NonNull ValueBean data) {
        return checkDuration();
    }

    /**
     * 检查并提示运动时长相关信息
     *
     * @return 是否属于时长类型检查
     */
    public boolean checkDuration() {
        // Target type 2: the target is in minutes and time in seconds. Example: target 30 gives
        // 1800 s, so time 1790 prompts and 1800 on a later call finishes. The initial time of -1
        // leaves 1801 s, so no prompt is spoken before real time arrives.
        switch (mode2.getTargetType()) {
            case 2:
                final float target = mode2.getTargetValue();
                if (!targetCompleteTts && target * 60 - time <= 10) {
                    targetCompleteTts = true;
                    speakResource(2131755644);
                } else if (targetCompleteTts && devStatus != 2) {
                    if (time - target * 60 >= 0.0f) {
                        finishSport(true);
                    }
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * 弹出操作面板
     *
     * @param show true 显示操作面板 false ,否则
     */
    public void showControlPanel(boolean show) {
        // true shows the paused panel (continue and stop), false the running panel (pause only).
        // onBackPressed reads pauseBtn's visibility to tell the two apart.
        if (show) {
            NetworkUtils.setVisibilityIfChanged(pauseBtn, View.GONE);
            NetworkUtils.setVisibilityIfChanged(pauseLabel, View.GONE);
            NetworkUtils.setVisibilityIfChanged(continueBtn, View.VISIBLE);
            NetworkUtils.setVisibilityIfChanged(continueLabel, View.VISIBLE);
            NetworkUtils.setVisibilityIfChanged(stopBtn, View.VISIBLE);
            NetworkUtils.setVisibilityIfChanged(stopLabel, View.VISIBLE);
        } else {
            NetworkUtils.setVisibilityIfChanged(pauseBtn, View.VISIBLE);
            NetworkUtils.setVisibilityIfChanged(pauseLabel, View.VISIBLE);
            NetworkUtils.setVisibilityIfChanged(continueBtn, View.GONE);
            NetworkUtils.setVisibilityIfChanged(continueLabel, View.GONE);
            NetworkUtils.setVisibilityIfChanged(stopBtn, View.GONE);
            NetworkUtils.setVisibilityIfChanged(stopLabel, View.GONE);
        }
    }

    /**
     * 播放倒计时动画
     *
     * @param num 动画处理的数值
     */
    public final void playCountdownAnimation(int num) {
        // The number scales in from 0 while fading out over 950 ms, which ends just before the
        // next 1 s tick. The final frame (num 0) takes 500 ms. BaseSportsAnimationListener
        // receives num.
        NetworkUtils.setVisibilityIfChanged(countdown, View.VISIBLE);
        final TextView t = countdownText;
        ObjectAnimator anim_scX = ObjectAnimator.ofFloat(t, "scaleX", 0.0f, 1.0f);
        ObjectAnimator anim_scY = ObjectAnimator.ofFloat(t, "scaleY", 0.0f, 1.0f);
        ObjectAnimator anim_alp = ObjectAnimator.ofFloat(t, "alpha", 1.0f, 0.0f);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(anim_scX, anim_scY, anim_alp);
        set.setDuration(num != 0 ? 950 : 500);
        set.start();
        set.addListener(new BaseSportsAnimationListener(this, num));
        // A number above 0 is shown as digits; 0 or less shows a fixed string instead.
        String text = getString(2131755254);
        if (num > 0) {
            text = "" + num;
        }
        countdownText.setText(text);
        //语音播报
        SportsController state = SessionManager.getInstance(null).deviceState;
        // initTts runs before tts is used, since tts is dereferenced directly.
        state.initTts();
        // QUEUE_FLUSH makes each countdown word cut off the one before.
        state.tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, null);
    }

    public final void speakResource(int resId) {
        SessionManager.getInstance(null).deviceState.speak(getString(resId));
    }

    /**
     * Runs only once per screen. Data and status callbacks are removed before saving, so no later
     * update reaches the target checks.
     */
    public void finishSport(boolean needReport) {
        if (reported) {
            return;
        }
        reported = true;
        showLoadingMessage(getString(2131755146));
        SessionManager.getInstance(null).deviceManager.removeDataCallback(this);
        SessionManager.getInstance(null).deviceManager.removeStatusCallback(this);
        SessionManager.getInstance(null).deviceState.saveRecord(needReport, createRecordInfo(), null);
    }

    /**
     * 倒计时结束
     */
    public void onCountdownEnd() {
    }

    /**
     * 倒计时中调用
     */
    public void countdownTick() {
        // Called once per second through message 0. At 3 the device state is switched with
        // changeState(3). Trace: 3 is shown and the counter becomes 2, then 2 becomes 1, then 1
        // becomes 0. The next tick resets the counter to 3, sets devStatus to 3, plays the final
        // frame and calls onCountdownEnd.
        if (countdownSeconds > 0) {
            devStatus = 6;
            if (countdownSeconds == 3) {
                SessionManager.getInstance(null).deviceState.changeState(3);
            }
            playCountdownAnimation(countdownSeconds);
            --countdownSeconds;
            // Removing pending ticks first keeps one tick queued, even if countdownTick is started
            // again mid-count.
            handler.removeMessages(MSG_ON_COUNTDOWN_TICK);
            handler.sendEmptyMessageDelayed(MSG_ON_COUNTDOWN_TICK, 1000);
        } else {
            countdownSeconds = 3;
            devStatus = 3;
            playCountdownAnimation(0);
            handler.removeMessages(MSG_ON_COUNTDOWN_TICK);
            onCountdownEnd();
        }
    }

    /**
     * count picks the phrase shape: 0 is a prefix plus num, 1 is two fixed strings, and 2 puts num
     * between two strings. evt 21, 22 or 29 picks the string set. Any other evt or count leaves s
     * null.
     */
    public void announceProgress(String num, int evt, int count) {
        String s = null;
        switch (count) {
            case 0:
                if (evt == 21) {
                    s = getString(2131755047) + num;
                } else if (evt == 22) {
                    s = getString(2131755046) + num;
                } else if (evt == 29) {
                    s = getString(2131755045) + num;
                }
                break;
            case 1:
                if (evt == 21) {
                    s = getString(2131755152) + getString(2131755107);
                } else if (evt == 22) {
                    s = getString(2131755152) + getString(2131755105);
                } else if (evt == 29) {
                    s = getString(2131755152) + getString(2131755103);
                }
                break;
            case 2:
                if (evt == 21) {
                    s = getString(2131755108) + num + getString(2131755102);
                } else if (evt == 22) {
                    s = getString(2131755106) + num + getString(2131755102);
                } else if (evt == 29) {
                    s = getString(2131755104) + num + getString(2131755102);
                }
                break;
        }
        SportsController state = SessionManager.getInstance(null).deviceState;
        state.initTts();
        // QUEUE_ADD lets this phrase follow whatever is being spoken instead of cutting it off.
        state.tts.speak(s, TextToSpeech.QUEUE_ADD, null, null);
        // For count 1 and 2 the phrase is also shown as a toast. While speech is still playing,
        // the toast is posted as message 4 after 3 s for evt 21 or 29 and 6 s otherwise, replacing
        // any toast still pending.
        if (count != 0) {
            TextToSpeech tts = SessionManager.getInstance(null).deviceState.tts;
            if (tts != null && tts.isSpeaking()) {
                // 正在播报时，稍后再以提示文字显示
                handler.removeMessages(4);
                Message msg = handler.obtainMessage(4, s);
                handler.sendMessageDelayed(msg, evt == 21
                        || evt == 29 ? 3000 : 6000);
            } else {
                showToast(s);
            }
        }
    }

    /**
     * Returns false while connectionState is 4. Otherwise it returns false only when cadence
     * equals time and the pulse is unchanged. Example: time 120, cadence 120, pulse 95 and
     * lastPulse 95 skip the refresh.
     */
    public boolean shouldRefresh(@NonNull ValueBean evt) {
        if (SessionManager.getInstance(null).deviceState.connectionState == 4) {
            return false;
        } else {
            return !(evt.cadence != null && time == evt.cadence && (evt.getPulse() == null && lastPulse < 0
                    || evt.getPulse() != null && evt.getPulse() == lastPulse));
        }
    }

    /**
     * 设备实时数据回调，数据有变化时在主线程刷新
     */
    @Override
    public void onChapterClicked(@NonNull ValueBean footerItem) {
        // Unchanged readings are dropped here, so SportsDataUpdater runs only for data that
        // changed.
        if (!shouldRefresh(footerItem)) {
            return;
        }
        runOnUiThread(new SportsDataUpdater(this, footerItem));
    }

    @Override
    public void onVideoSelected(@NonNull StringBean bean) {

    }

    @Override
    public void onLessonClicked(@NonNull ParamBean bean) {

    }

    @Override
    public void onCourseLoaded(@NonNull CountBean evt) {

    }

    @Override
    public void onProgressUpdate(int progress, @NonNull String url, int evt) {
        // Only event 9 with progress 0 shows a toast; every other event is ignored.
        switch (evt) {
            case 9:
                if (progress == 0) {
                    showToast(2131755277);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // pauseBtn hidden: the workout is paused and Back continues it; shown: Back pauses it
        // rather than leaving.
        if (pauseBtn.getVisibility() == View.GONE) {
            SessionManager.getInstance(null).deviceState.changeState(3);
            showControlPanel(false);
        } else {
            SessionManager.getInstance(null).deviceState.stopSession();
            showControlPanel(true);
        }
    }

    @Override
    public void onClickView(@NonNull View v) {
        // The first two id pairs do what onBackPressed does: continue (changeState(3) and hide the
        // panel) or pause (stopSession and show it). The third pair ends the workout, and the last
        // four ids open BluetoothSearchActivity.
        switch (v.getId()) {
            case 2131296590:
            case 2131296964:
                SessionManager.getInstance(null).deviceState
                        .changeState(3);
                showControlPanel(false);
                break;
            case 2131296623:
            case 2131297057:
                SessionManager.getInstance(null).deviceState.stopSession();
                showControlPanel(true);
                break;
            case 2131296642:
            case 2131297111:
                //执行停止运动
                finishSport(true);
                break;
            case 2131296630:
            case 2131296608:
            case 2131297024:
            case 2131297027:
                Intent intent = new Intent();
                intent.setClass(this, BluetoothSearchActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending ticks, prompts and toasts so none runs after the screen is gone.
        handler.removeCallbacksAndMessages(null);
        SessionManager.getInstance(null).deviceManager.removeDataCallback(this);
        SessionManager.getInstance(null).deviceManager.removeStatusCallback(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onResume, this keeps the screen on only while the workout screen is in
        // front.
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onResume() {
        super.onResume();
        // 屏幕常亮
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Device data and status flow only from resume until onStop or finishSport removes them.
        SessionManager.getInstance(null).deviceManager.addDataCallback(this);
        SessionManager.getInstance(null).deviceManager.addStatusCallback(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        SessionManager.getInstance(null).deviceManager.removeDataCallback(this);
        SessionManager.getInstance(null).deviceManager.removeStatusCallback(this);
    }

    /**
     * Holds the activity weakly, so delayed messages do not keep a destroyed screen in memory.
     * Messages that arrive after it is collected are dropped.
     */
    public static final class MainHandler extends Handler {
        public final WeakReference<BaseSportsActivity<?>> ref;

        public MainHandler(@NonNull BaseSportsActivity<?> activity) {
            super(Looper.getMainLooper());
            ref = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            if (ref.get() == null) {
                return;
            }
            BaseSportsActivity<?> context = ref.get();
            // Code 2 passes msg.arg1 and msg.arg2 to onDataUpdate, and code 3 calls onTimeUpdate.
            // Both pass a time of 0. Code 4 shows msg.obj as a toast.
            switch (msg.what) {
                case MSG_ON_COUNTDOWN_TICK:
                    context.countdownTick();
                    break;
                case MSG_SPEECH_PROMPT:
                    String prompt = (String) msg.obj;
                    SportsController state = SessionManager.getInstance(null).deviceState;
                    state.initTts();
                    state.tts.speak(prompt, TextToSpeech.QUEUE_FLUSH, null, null);
                    break;
                case 4:
                    context.showToast((String) msg.obj);
                    break;
                case 2:
                    context.onDataUpdate(msg.arg1, msg.arg2, 0L);
                    break;
                case 3:
                    context.onTimeUpdate(0L);
                    break;
            }
        }
    }
}
