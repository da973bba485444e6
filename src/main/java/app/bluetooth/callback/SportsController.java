/*
 * Runs one workout session against a connected fitness device. startSession shows a notice dialog
 * or goes straight to launchSession, which picks a workout or safety screen from the mode and
 * device type, posts plan data as sticky EventBus holders and trims the activity stack.
 * changeState moves connectionState between codes, resets the statistics on a first start, sends
 * device commands, and uses syncState to copy between connectionState and sessionState. saveRecord
 * folds the collected samples into a PostRecordInfo, uploads it when the workout passes per-device
 * thresholds, then polls every 50 ms until openReportScreen shows the report and clears mode.
 * Text-to-speech helpers choose a locale from the app setting or the system.
 */
package app.bluetooth.callback;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import org.greenrobot.eventbus.EventBus;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.x.fitness.XMoreApplication;
import com.x.fitness.activities.BicycleSceneVideoActivity;
import com.x.fitness.activities.BicycleSportsActivity;
import com.x.fitness.activities.BicycleSportsReportActivity;
import com.x.fitness.activities.HomeActivity;
import com.x.fitness.activities.LessonReportActivity;
import com.x.fitness.activities.LessonVideoActivity;
import com.x.fitness.activities.PullSportsActivity;
import com.x.fitness.activities.PullSportsReportActivity;
import com.x.fitness.activities.RopeSportsActivity;
import com.x.fitness.activities.RopeSportsReportActivity;
import com.x.fitness.activities.SportsSafetyActivity;
import com.x.fitness.activities.TreadmillSceneVideoActivity;
import com.x.fitness.activities.TreadmillSportsActivity;
import com.x.fitness.activities.TreadmillSportsReportActivity;
import com.x.fitness.entities.BatchDeviceInfo;
import com.x.fitness.entities.DownloadSceneInfo;
import com.x.fitness.servdatas.BatchRealTimeInfo;
import com.x.fitness.servdatas.CourseInfo;
import com.x.fitness.servdatas.PlanStepInfo;
import com.x.fitness.servdatas.PostRecordInfo;
import com.x.fitness.servdatas.ProgramDetailInfo;
import com.x.fitness.servdatas.RealTimeInfo;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;

import app.holder.PlanStepsHolder;
import app.holder.ProgramDetailsHolder;
import app.holder.RealTimeHolder;
import app.holder.SceneHolder;
import app.dialog.AgreementDialog;
import app.net.api.ApiFactory;
import app.net.api.DcResponseObserver;
import b.i.a.util.DeviceUtils;
import b.i.a.util.NetworkUtils;
import app.util.io.ThreadUtils;
import app.util.AppUtils;
import app.util.io.ByteUtils;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Keeps all session state in public mutable fields that other classes read directly;
 * ReportObservable, for one, reads sessionState and mode.
 */
public class SportsController {

    /**
     * State code of the running session, filled by syncState from connectionState; isSuspended
     * treats 2 as suspended, isLessonMode treats 7 as lesson, and ReportObservable emits its
     * report signal when it is 1.
     */
    public int sessionState = 0;
    /**
     * Last state requested through changeState; syncState(true) can lower it from 2 to 1 before
     * copying it into sessionState.
     */
    public int connectionState = 0;
    /**
     * Created lazily by initTts and never cleared afterwards, so later calls reuse one engine.
     */
    public TextToSpeech tts;
    /**
     * Accumulates the live workout figures; changeState resets it on a first start and
     * openReportScreen resets its batch after the report opens.
     */
    public final SportsStats stats = new SportsStats();

    /**
     * Set only by openReportScreen for mode type 4, which keeps the record here instead of
     * starting a report screen.
     */
    public PostRecordInfo pendingRecord;

    /**
     * Handle of the report polling chain, kept so the first emission, error or completion can
     * dispose it.
     */
    public Disposable subscription = null;

    /**
     * Result of the last applyLanguage; while false, onLocaleChanged does nothing.
     */
    public boolean ttsReady = false;
    /**
     * Locale last accepted by the engine; a failed applyLanguage leaves the previous value in
     * place.
     */
    public Locale ttsLocale;

    /**
     * Set by launchSession and cleared by openReportScreen; saveRecord, changeState and sendText
     * return early while it is null.
     */
    public SportsMode mode;

    /**
     * Setting 1 gives Simplified Chinese and 2 gives US English; any other value follows the
     * system language, where "zh" in any region maps to Simplified Chinese and everything else to
     * US. Example: setting 0 on a zh_TW system returns SIMPLIFIED_CHINESE.
     */
    public Locale getLocale() {
        int languageType = AppUtils.getLanguageSetting(SessionManager.getInstance(null).getContext());
        if (languageType == 1) {
            return Locale.SIMPLIFIED_CHINESE;
        }
        if (languageType == 2) {
            return Locale.US;
        }

        // Resources.getSystem() reads the device-wide configuration rather than the app's own
        // resources.
        Locale defaultLocale = Resources.getSystem().getConfiguration().locale;
        String language = defaultLocale.getLanguage();
        if (language.equalsIgnoreCase("zh")) {
            return Locale.SIMPLIFIED_CHINESE;
        }

        return Locale.US;
    }

    /**
     * Safe to call repeatedly; only the first call builds the engine, whose initialisation
     * finishes asynchronously and is reported to a TtsInitListener that holds this controller.
     */
    public void initTts() {
        if (tts != null) {
            return;
        }

        tts = new TextToSpeech(
                SessionManager.getInstance(null).getContext(),
                new TtsInitListener(this));
    }

    public boolean isLessonMode() {
        return sessionState == 7;
    }

    public boolean isSuspended() {
        return sessionState == 2;
    }

    /**
     * Requests state 4 and silences speech; changeState may still ignore the request when there is
     * no mode, no connected device or the session is suspended.
     */
    public void stopSession() {
        changeState(4);
        stopSpeech();
    }

    /**
     * Needs tts to exist, so initTts must run first. Any setLanguage result other than missing
     * data or not supported counts as ready; on failure a toast is posted to the main thread and
     * ttsLocale keeps its old value.
     */
    public final void applyLanguage() {
        Locale locale = getLocale();
        int available = tts.setLanguage(locale);
        ttsReady = available != TextToSpeech.LANG_MISSING_DATA
                && available != TextToSpeech.LANG_NOT_SUPPORTED;
        if (!ttsReady) {
            ThreadUtils.runOnMainThread(TtsLanguageUnsupportedToast.INSTANCE);
            return;
        }

        ttsLocale = locale;
    }

    /**
     * The "show_train_notice" preference defaults to true, so a user with no stored value sees the
     * AgreementDialog, and NoticeCallback receives every argument needed to continue the launch
     * later.
     */
    public void startSession(
            @NonNull Context context,
            @NonNull SportsMode sessionMode,
            @Nullable CourseInfo course,
            @Nullable DownloadSceneInfo scene,
            @Nullable List<ProgramDetailInfo> programDetails,
            @Nullable String stepTitle,
            @Nullable List<PlanStepInfo> stepList) {
        final boolean shouldWarnUser = AppUtils.getBoolean(
                context,
                "show_train_notice",
                true);
        if (shouldWarnUser) {
            new AgreementDialog(
                    context,
                    1,
                    new NoticeCallback(
                            this,
                            course,
                            sessionMode,
                            context,
                            scene,
                            programDetails,
                            stepTitle,
                            stepList)).show();
        } else {
            launchSession(context,
                    sessionMode,
                    course,
                    scene,
                    programDetails,
                    stepTitle,
                    stepList);
        }
    }

    /**
     * Two paths: when the mode was already safety-warned or no device is connected, the workout
     * screen opens; otherwise the safety screen opens, but only if the device of this type reports
     * paused, and nothing happens when it does not.
     */
    public final void launchSession(
            @NonNull Context context,
            @NonNull SportsMode sessionMode,
            @Nullable CourseInfo course,
            @Nullable DownloadSceneInfo scene,
            @Nullable List<ProgramDetailInfo> programDetails,
            @Nullable String stepTitle,
            @Nullable List<PlanStepInfo> stepList) {
        if (sessionMode.isSafeWarned() || !sessionMode.isDevConnected()) {
            final Activity activity = SessionManager.getInstance(null).getActivity();
            // Both codes go back to 0 so that a later changeState(3) is treated as a fresh start
            // and resets the statistics.
            sessionState = 0;
            connectionState = 0;
            this.mode = sessionMode;

            // The course is reported as learned on an io thread without waiting;
            // DcResponseObserver gets no callback object, so the caller never sees the result.
            if (course != null && course.getId() != null) {
                String courseId = course.getId();
                ApiFactory.createTokenService()
                        .learnCourse(courseId)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new DcResponseObserver(null));
            }

            final Intent sportIntent = new Intent();
            // Mode types 0, 1, 2, 3, 5, 6 and 8 use the device-specific sports screen, 4 uses a
            // scene video screen and 7 the lesson video screen.
            switch (this.mode.getModeType()) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 5:
                case 6:
                case 8: {
                    int deviceType = this.mode.getDevType();
                    Class<?> activityClass;
                    switch (deviceType) {
                        case 1:
                            activityClass = TreadmillSportsActivity.class;
                            break;
                        case 3:
                            activityClass = BicycleSportsActivity.class;
                            break;
                        case 5:
                            activityClass = PullSportsActivity.class;
                            break;
                        case 4:
                            activityClass = RopeSportsActivity.class;
                            break;
                        // An unknown device type returns before any activity starts or the stack
                        // is trimmed, though the state reset and the course report above have
                        // already happened.
                        default:
                            return;
                    }
                    sportIntent.setClass(activity, activityClass);
                    sportIntent.putExtra("mode", this.mode);
                    // Only one holder is posted, in this priority: program details, then plan
                    // steps with a non-empty title, then the scene. They are sticky so the
                    // activity started below can still receive them after it subscribes.
                    if (programDetails != null && programDetails.size() > 0) {
                        ProgramDetailsHolder detailsHolder = new ProgramDetailsHolder();
                        detailsHolder.details = programDetails;
                        EventBus.getDefault().postSticky(detailsHolder);
                    } else if (stepList != null && stepList.size() > 0 && !TextUtils.isEmpty(stepTitle)) {
                        PlanStepsHolder event = new PlanStepsHolder();
                        event.steps = stepList;
                        event.title = stepTitle;
                        EventBus.getDefault().postSticky(event);
                    } else if (scene != null) {
                        SceneHolder sceneHolder = new SceneHolder();
                        sceneHolder.scene = scene;
                        EventBus.getDefault().postSticky(sceneHolder);
                    }
                    break;
                }

                case 4:
                    // Device type 1 gets the treadmill scene video screen; every other device type
                    // gets the bicycle one.
                    Class<?> sceneActivityClass = this.mode.getDevType() == 1
                            ? TreadmillSceneVideoActivity.class
                            : BicycleSceneVideoActivity.class;
                    sportIntent.setClass(activity, sceneActivityClass);
                    if (scene != null) {
                        SceneHolder sceneHolder = new SceneHolder();
                        sceneHolder.scene = scene;
                        EventBus.getDefault().postSticky(sceneHolder);
                    }
                    break;
                case 7:
                    sportIntent.setClass(activity, LessonVideoActivity.class);
                    if (course != null) {
                        sportIntent.putExtra("course", course);
                    }
                    break;
            }

            activity.startActivity(sportIntent);

            // Close every other screen except home and the running sports screens
            XMoreApplication application = (XMoreApplication) SessionManager.getInstance(null).getContext();
            // Walks the application's weak activity list: null entries are skipped and references
            // whose activity is already collected are dropped.
            Iterator<WeakReference<Activity>> iterator = application.activities.iterator();
            while (iterator.hasNext()) {
                WeakReference<Activity> itr = iterator.next();
                if (itr == null) {
                    continue;
                }
                Activity t = itr.get();
                if (t == null) {
                    application.activities.remove(itr);
                    continue;
                }
                // Only Home, TreadmillSports, LessonVideo and TreadmillSceneVideo activities stay;
                // any other listed activity is removed and finished unless it is already
                // finishing.
                if (!(t instanceof HomeActivity) &&
                        !(t instanceof TreadmillSportsActivity) &&
                        !(t instanceof LessonVideoActivity) && !(t instanceof TreadmillSceneVideoActivity)) {
                    application.activities.remove(itr);
                    if (!t.isFinishing()) {
                        t.finish();
                    }
                }
            }
        } else {
            // The data goes in a different priority than on the workout path: course as an intent
            // extra, else scene, program details or plan steps as sticky holders.
            if (SessionManager.getInstance(null).deviceManager.isDevicePaused(sessionMode.getDevType())) {
                final Class<SportsSafetyActivity> safetyActivityClass = SportsSafetyActivity.class;
                Intent intent = new Intent(context, safetyActivityClass);
                intent.putExtra("mode", sessionMode);

                if (course != null) {
                    intent.putExtra("course", course);
                } else if (scene != null) {
                    SceneHolder sceneHolder = new SceneHolder();
                    sceneHolder.scene = scene;
                    EventBus.getDefault().postSticky(sceneHolder);
                } else if (programDetails != null && programDetails.size() > 0) {
                    ProgramDetailsHolder detailsHolder = new ProgramDetailsHolder();
                    detailsHolder.details = programDetails;
                    EventBus.getDefault().postSticky(detailsHolder);
                } else if (stepList != null && stepList.size() > 0 && !TextUtils.isEmpty(stepTitle)) {
                    PlanStepsHolder psh = new PlanStepsHolder();
                    psh.steps = stepList;
                    psh.title = stepTitle;
                    EventBus.getDefault().postSticky(psh);
                }

                // Starts from the caller's context, not the activity held by SessionManager as the
                // other branch does.
                context.startActivity(intent);
            }
        }
    }

    /**
     * QUEUE_FLUSH drops whatever is being spoken; on the first call the engine is only just being
     * created, because initialisation is asynchronous.
     */
    public void speak(String sentence) {
        initTts();
        tts.speak(sentence, TextToSpeech.QUEUE_FLUSH, null, null);
    }

    /**
     * By operator precedence this returns when mode is null, or when needWaiting is true and the
     * session is suspended or in lesson mode; with needWaiting false, a suspended session is still
     * saved.
     */
    public void saveRecord(boolean needWaiting, final PostRecordInfo record, final CourseInfo course) {
        if (this.mode == null || (isSuspended() || isLessonMode()) && needWaiting) {
            return;
        }

        int deviceType = this.mode.getDevType();

        // This local named stats is the BatchRealTimeInfo batch, not the SportsStats field;
        // without a batch nothing is computed or uploaded, but speech still stops and the report
        // poll still starts.
        BatchRealTimeInfo stats = this.stats.batchRealTimeInfo;
        if (stats != null) {
            // Averages over all collected real time samples
            List<RealTimeInfo> realTimeInfoArray = stats.getRealTimeInfoArray();
            // Averages stay 0 when the sample list is null or empty, but become null when samples
            // exist yet none is positive. Example: rates 120, 0 and 130 give rateSum 250 over
            // count 2, so 125.
            Integer avgHeartRate = 0;
            Integer avgGradient = 0;
            float avgSpeed;
            if (realTimeInfoArray != null && realTimeInfoArray.size() > 0) {
                int speedCount = 0;
                int gradeCount = 0;
                int rateCount = 0;
                long rateSum = 0L;
                long gradeSum = 0L;
                double speedSum = 0.0;
                for (RealTimeInfo info : realTimeInfoArray) {
                    if (info != null) {
                        Integer rate;
                        // Treadmills (type 1) read rate and grade, others hr and incline; types 4
                        // and 5 read the rope speed instead of speed.
                        if (deviceType == 1) {
                            rate = info.getRate();
                        } else {
                            rate = info.getHr();
                        }
                        if (rate != null && rate.intValue() > 0) {
                            rateSum += (long) rate.intValue();
                            rateCount++;
                        }
                        Float speed;
                        if (deviceType != 4 && deviceType != 5) {
                            speed = info.getSpeed();
                        } else {
                            speed = info.getRopeSpeed().floatValue();
                        }
                        // A speed counts only above 0.01, and since grades are integers the same
                        // test keeps grades of 1 and up; zero readings therefore never pull
                        // averages down.
                        if (speed != null && speed.floatValue() - 0.01 > 0.0) {
                            speedSum += (double) speed;
                            speedCount++;
                        }
                        Integer grade;
                        if (deviceType == 1) {
                            grade = info.getGrade();
                        } else {
                            grade = info.getIncline();
                        }
                        if (grade != null && grade.intValue() - 0.01 > 0.0) {
                            gradeSum += (long) grade.intValue();
                            gradeCount++;
                        }
                    }
                }
                // Integer division truncates: rateSum 251 over 2 samples gives 125.
                avgHeartRate = rateCount <= 0 ? null : Integer.valueOf((int) (rateSum / rateCount));
                float speedAverage = speedCount <= 0 ? 0.0F : (float) (speedSum / speedCount);
                avgGradient = gradeCount <= 0 ? null : Integer.valueOf((int) (gradeSum / gradeCount));
                // The speed average goes through ByteUtils.formatSpeed only when samples exist; an
                // empty list gives 0 directly.
                avgSpeed = ByteUtils.formatSpeed(speedAverage);
            } else {
                avgSpeed = 0.0F;
            }

            if (this.stats.batchRealTimeInfo != null) {
                record.setCalorie(this.stats.batchRealTimeInfo.getCalorie());
                // Duration normally comes from the batch time cast to int; type 5 keeps the
                // duration the record already carries.
                int duration = (int) this.stats.batchRealTimeInfo.getTime();
                record.setAvgHeartRate(avgHeartRate);
                record.setMaxHeartRate(this.stats.batchRealTimeInfo.getMaxHeartRate());
                record.setMinHeartRate(this.stats.batchRealTimeInfo.getMinHeartRate());
                // Types 1 and 3 get distance, speed and gradient figures, types 4 and 5 get
                // frequency and count, and any other type keeps only calorie, heart rate and
                // duration.
                if (deviceType != 1 && deviceType != 3) {
                    if (deviceType == 4 || deviceType == 5) {
                        if (5 == deviceType) {
                            duration = record.getDuration();
                            // The last group is added before reading the group count so that it is
                            // included; group times are comma-joined, so [12, 15] becomes "12,15".
                            this.stats.batchRealTimeInfo.addLastGroupDataIfNeed();
                            record.setGroupNum(this.stats.batchRealTimeInfo.getGroupNum());
                            if (this.stats.batchRealTimeInfo.getGroupTimesList() != null
                                    && this.stats.batchRealTimeInfo.getGroupTimesList().size() > 0) {
                                record.setGroupData(StringUtils.join(this.stats.batchRealTimeInfo.getGroupTimesList().toArray(), ","));
                            }
                        }
                        this.stats.batchRealTimeInfo.setAverSpeed(avgSpeed);
                        record.setMaxFrequency(this.stats.batchRealTimeInfo.getMaxSpeed() == null
                                ? 0 : this.stats.batchRealTimeInfo.getMaxSpeed().intValue());
                        // The average frequency is the average speed truncated, so 98.7 is stored
                        // as 98.
                        record.setAvgFrequency((int) avgSpeed);
                        record.setNumber(this.stats.batchRealTimeInfo.getNumber());
                    }
                } else {
                    record.setDistance(this.stats.batchRealTimeInfo.getDistance());
                    this.stats.batchRealTimeInfo.setAverSpeed(avgSpeed);
                    record.setAvgSpeed(avgSpeed);
                    record.setMaxSpeed(this.stats.batchRealTimeInfo.getMaxSpeed());
                    record.setMinSpeed(this.stats.batchRealTimeInfo.getMinSpeed());
                    record.setAvgGradient(avgGradient);
                    record.setMaxGradient(this.stats.batchRealTimeInfo.getMaxIncline());
                    record.setMinGradient(this.stats.batchRealTimeInfo.getMinIncline());
                    record.setDistance(this.stats.batchRealTimeInfo.getDistance());
                    // Bicycles also report power, with a null average stored as 0.
                    if (deviceType == 3) {
                        record.setMaxPower(this.stats.batchRealTimeInfo.getMaxPower());
                        record.setAvgPower(this.stats.batchRealTimeInfo.getAvgPower() == null
                                ? 0 : this.stats.batchRealTimeInfo.getAvgPower().intValue());
                    }
                }
                record.setDuration(duration);
            }

            String msg = "postRunRecord+++" + record.getRunType() + ";" + record.getNumber();
            // Only workouts that are long enough get uploaded
            boolean isValid = false;
            switch (deviceType) {
                case 5:
                    long time1 = this.stats.batchRealTimeInfo.getTime();
                    if (time1 >= 10 && this.stats.batchRealTimeInfo.getNumber() >= 1) {
                        isValid = true;
                    }
                    break;
                case 3:
                    long time2 = this.stats.batchRealTimeInfo.getTime();
                    if (time2 >= 60 && this.stats.batchRealTimeInfo.getDistance() >= 100) {
                        isValid = true;
                    }
                    break;
                case 4:
                    long time3 = this.stats.batchRealTimeInfo.getTime();
                    if (time3 >= 60 && this.stats.batchRealTimeInfo.getNumber() >= 50) {
                        isValid = true;
                    }
                    break;
                case 1:
                    if (this.stats.batchRealTimeInfo.getTime() >= 60 && this.stats.batchRealTimeInfo.getDistance() >= 100) {
                        isValid = true;
                    }
                    break;
            }
            // A workout that is too short is not uploaded, but its full unfiltered samples are
            // still stored as JSON (recordList for treadmills, record for others) so the report
            // screen can show them; serialisation errors are printed and ignored.
            if (!isValid) {
                try {
                    if (stats != null) {
                        if (deviceType == 1) {
                            record.setRecordList(AppUtils.toJsonArray(stats.getRealTimeInfoArray()).toJSONString());
                        } else {
                            record.setRecord(AppUtils.toJsonArray(stats.getRealTimeInfoArray()).toJSONString());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // The user id falls back to "0" when no user or no user id is present.
                record.setMac(DeviceUtils.getMacAddress());
                record.setUserId(SessionManager.getInstance(null).userInfo != null
                        && SessionManager.getInstance(null).userInfo.getId() != null
                        ? SessionManager.getInstance(null).userInfo.getId() : "0");
                record.setStartTime(this.stats.batchRealTimeInfo.getStartTime());

                if (this.stats.batchRealTimeInfo != null) {
                    try {
                        // Uploaded records carry the samples filtered by filterRealTimeInfo for
                        // this device type, not the raw list.
                        if (deviceType == 1) {
                            record.setRecordList(AppUtils.toJsonArray(this.stats.filterRealTimeInfo(deviceType)).toJSONString());
                        } else {
                            record.setRecord(AppUtils.toJsonArray(this.stats.filterRealTimeInfo(deviceType)).toJSONString());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    int mode = this.mode.getModeType();
                    int type = 0;
                    // Mode types 4, 5, 6 and 7 are the ones that take the sport id from the mode
                    // instead of a derived run type.
                    if (mode == 5 || mode == 6 || mode == 4 || mode == 7) {
                        type = 1;
                    }
                    switch (deviceType) {
                        case 1:
                            // The run type is the mode plus 101, so mode 2 gives 103; modes 1 to 3
                            // repeat it as runTypeId, modes 4 to 7 use the sport id, and modes 0
                            // and 8 set neither.
                            int runType = mode + 101;
                            record.setRunType(runType);
                            Long sportsId = this.mode.getSportId();
                            if (mode == 2 || mode == 1 || mode == 3) {
                                record.setRunTypeId((long) runType);
                            } else if (type == 1) {
                                record.setRunTypeId(sportsId);
                            }
                            record.setHeight(this.stats.batchRealTimeInfo.getAltitude());
                            record.setSteps(this.stats.batchRealTimeInfo.getSteps());
                            break;
                        case 3:
                            // Bicycles put the same offset into type and send the sport id as
                            // programId instead of runTypeId.
                            int runTypeB = mode + 101;
                            record.setType(runTypeB);
                            Long sportsIdB = this.mode.getSportId();

                            if (mode == 2 || mode == 1 || mode == 3) {
                                record.setRunTypeId((long) runTypeB);
                            } else if (type == 1) {
                                record.setProgramId(sportsIdB);
                            }
                            break;
                        case 4:
                        case 5:
                            // Rope and pull map mode 0 to type 0, 2 to 1 and 8 to 2; other modes
                            // leave the type unset.
                            if (mode == 0) {
                                record.setType(mode);
                            } else if (mode == 2) {
                                record.setType(1);
                            } else if (mode == 8) {
                                record.setType(2);
                            }
                            break;
                    }
                }

                // The callback gets the stats and device type and is handed to DcResponseObserver,
                // which handles the upload result.
                RecordCallback saver = new RecordCallback(this.stats, deviceType);
                String recordType = null;
                switch (deviceType) {
                    case 5:
                        recordType = "pull";
                        break;
                    case 4:
                        recordType = "jump";
                        break;
                    case 1:
                        recordType = "running";
                        break;
                    case 3:
                        recordType = "bicycle";
                        break;
                    case 2:
                        recordType = "strength";
                        break;
                    default:
                        break;
                }
                // Only types with a known record path are posted, on an io thread with results
                // observed on the main thread.
                if (recordType != null) {
                    ApiFactory.createTokenService()
                            .postRecord(record, recordType)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe(new DcResponseObserver(saver));
                }
            }
        }
        // Runs on every path that passes the early return, including when there is no batch.
        stopSpeech();

        // Waiting requests state 2 unless this is a lesson (mode type 7) that has not yet been
        // safety-warned.
        if (needWaiting && (this.mode.getModeType() != 7 || this.mode.isSafeWarned())) {
            changeState(2);
        }

        // Poll until the report screen can be opened
        CountdownMapper progressObservable = new CountdownMapper(this);

        // interval starts at once and ticks every 50 ms; each tick is flatMapped through
        // CountdownMapper, and the first String emitted opens the report screen.
        Observable<String> progressReportObservable = Observable.interval(0L, 50L, TimeUnit.MILLISECONDS)
                .flatMap(progressObservable);

        // The ticks come from interval's own computation scheduler, while observeOn moves every
        // callback onto the main thread where activities can be started.
        progressReportObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onComplete() {
                        // Disposes the stored handle when the chain completes.
                        NetworkUtils.disposeQuietly(subscription);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // An error also opens the report screen once, after disposing the poll.
                        NetworkUtils.disposeQuietly(subscription);
                        openReportScreen(SportsController.this, record, course);
                    }

                    @Override
                    public void onNext(@NonNull String s) {
                        // Disposing here stops further ticks, so only the first emission opens the
                        // report.
                        NetworkUtils.disposeQuietly(subscription);
                        openReportScreen(SportsController.this, record, course);
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // onSubscribe runs before the first tick, so the handle is already stored
                        // when onNext needs to dispose it.
                        SportsController.this.subscription = d;
                    }
                });
    }

    /**
     * Static, taking the controller explicitly. The report screen comes from the mode and device
     * type, and the samples JSON held in the record is parsed into a sticky RealTimeHolder. Needs
     * controller.mode to be non-null.
     */
    public static void openReportScreen(SportsController controller, PostRecordInfo record, CourseInfo course) {
        Activity activity = SessionManager.getInstance(null).getActivity();
        Context context = SessionManager.getInstance(null).getContext();


        Intent intent = new Intent();
        Class<?> activityClass;
        switch (controller.mode.getModeType()) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 8: {
                int deviceType = controller.mode.getDevType();
                String recordList;
                switch (deviceType) {
                    case 1:
                        activityClass = TreadmillSportsReportActivity.class;
                        // Treadmill samples were stored in recordList and the other devices'
                        // samples in record, matching saveRecord.
                        recordList = record.getRecordList();
                        break;
                    case 3:
                        activityClass = BicycleSportsReportActivity.class;
                        recordList = record.getRecord();
                        break;
                    case 5:
                        activityClass = PullSportsReportActivity.class;
                        recordList = record.getRecord();
                        break;
                    case 4:
                        activityClass = RopeSportsReportActivity.class;
                        recordList = record.getRecord();
                        break;
                    default:
                        // An unknown device type returns without finishing the activity or
                        // clearing mode.
                        return;
                }
                RealTimeHolder realTimeHolder = new RealTimeHolder();
                realTimeHolder.items = JSON.parseArray(recordList, RealTimeInfo.class);
                EventBus.getDefault().postSticky(realTimeHolder);
                // Scene mode (4) opens no report: the record is parked in pendingRecord and the
                // current activity finishes; mode stays set and the batch is not reset on this
                // path.
                if (controller.mode.getModeType() == 4) {
                    record.setRecordList(null);
                    controller.pendingRecord = record;
                    activity.finish();
                    return;
                } else {
                    intent.setClass(context, activityClass);
                }
                break;
            }
            case 7:
                intent.setClass(context, LessonReportActivity.class);
                if (course != null) {
                    intent.putExtra("course", course);
                }
                break;
            // Mode types outside the cases leave the intent without a target class.
            default:
                break;
        }

        // recordList is cleared before the record goes into the intent, so treadmill samples reach
        // the report only through the sticky holder, while other devices keep theirs in record.
        if (record != null) {
            record.setRecordList(null);
            intent.putExtra("report", record);
        }
        activity.finish();

        intent.putExtra("mode", controller.mode);
        // The start goes through the application context, which Android only allows with
        // FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        // Clearing mode makes later saveRecord, changeState and sendText calls return early until
        // the next launch; the batch is then emptied.
        controller.mode = null;

        BatchRealTimeInfo batch = controller.stats.batchRealTimeInfo;
        if (batch != null) {
            batch.resetRealTimeInfo();
        }
    }


    /**
     * With true, connectionState 2 drops to 1 when the current device exists and its status is not
     * 1, then both codes match; with false, connectionState takes sessionState. Example:
     * connectionState 2 and device status 0 set both to 1, which lets ReportObservable emit.
     */
    public final void syncState(boolean fromDevice) {
        if (fromDevice) {

            BatchDeviceInfo deviceInfo = SessionManager.getInstance(null).deviceManager.currentDevice;
            if (this.connectionState == 2) {
                if (null != deviceInfo) {
                    if (deviceInfo.deviceInfo.status != 1) {
                        this.connectionState = 1;
                    }
                }
            }
            this.sessionState = this.connectionState;
        } else {
            this.connectionState = this.sessionState;
        }
    }

    /**
     * Ignored when there is no mode, no connected device or a suspended session. A request equal
     * to the current connectionState only shows a toast; otherwise connectionState is stored and a
     * command is sent only if sessionState differs.
     */
    public void changeState(int connectionState) {
        if (this.mode == null || !this.mode.isDevConnected() || isSuspended()) {
            return;
        }

        if (this.connectionState == connectionState) {
            Context context = SessionManager.getInstance(null).getContext();
            // The toast text is a base string resource with a suffix chosen for states 3, 2 and 4;
            // other states show the base alone.
            String msg = context.getString(2131755152);
            switch (connectionState) {
                case 3:
                    msg += context.getString(2131755110);
                    break;

                case 2:
                    msg += context.getString(2131755111);
                    break;

                case 4:
                    msg += context.getString(2131755109);
                    break;
            }
            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
            return;
        }
        this.connectionState = connectionState;

        if (this.sessionState != connectionState) {
            // A request for 2 from sessionState 0 is dropped, though connectionState already holds
            // 2.
            if (this.sessionState == 0 && connectionState == 2) {
                return;
            }

            switch (connectionState) {
                case 3:
                    // Starting from sessionState 0 resets every accumulator before the first
                    // update; from any other state only the reference time moves.
                    if (this.sessionState == 0) {
                        // Start a fresh recording from the current training targets
                        SportsStats stats = this.stats;
                        WorkoutState targets = SessionManager.getInstance(null).deviceManager.deviceTimer;

                        int iniIncline = 0;
                        // The start incline is targets.inclineX truncated to int when
                        // targets.flagB is set, else 0; the start speed is targets.speedX when
                        // targets.flagA is set, else 0.
                        if (targets.flagB) {
                            iniIncline = (int) targets.inclineX;
                        }
                        stats.incline = iniIncline;

                        float iniSpeed = 0;
                        if (targets.flagA) {
                            iniSpeed = targets.speedX;
                        }
                        stats.lastSpeed = iniSpeed;
                        stats.inclineSum = 0;
                        stats.distance = 0.0F;
                        stats.inclineCount = 0;
                        stats.heartRateSum = 0;
                        stats.heartRateCount = 0;
                        stats.speedCount = 0;
                        stats.previousIncline = stats.incline;
                        stats.previousSpeed = 0.0F;
                        stats.previousValue = 0.0F;
                        stats.accumulatedComponent = 0.0F;
                        stats.lastComponent = 0.0F;
                        stats.valueBean = null;
                        stats.batchRealTimeInfo = null;

                        // Runs after the reset so the first statistics pass begins from these
                        // starting values with no batch.
                        stats.updateStatistics(true);
                    } else if (stats.batchRealTimeInfo != null && stats.batchRealTimeInfo.getOldTime() != 0) {
                        // A pause isn't ridden: the reckoning by cadence goes on from now.
                        stats.batchRealTimeInfo.setOldTime(System.currentTimeMillis());
                    }

                    // Bicycles (3) and pull devices (5) sync sessionState here at once; pull
                    // devices then return without sending any command, while other types leave
                    // sessionState as it was.
                    if (this.mode.getDevType() == 3
                            || this.mode.getDevType() == 5) {
                        syncState(true);
                        if (this.mode.getDevType() == 5) return;
                    }

                    if (this.mode.getDevType() == 4) {
                        // A target type of 2 is multiplied by 60, so a target of 5 becomes 300;
                        // the time-changed flag is set only when resuming from sessionState 4.
                        int target = (int) this.mode.getTargetValue();

                        if (this.mode.getTargetType() == 2) {
                            target = target * 60;
                        }
                        int targetType = this.mode.getTargetType();
                        boolean isTimeChanged = false;
                        if (this.sessionState == 4) {
                            isTimeChanged = true;
                        }
                        AppUtils.sendCommandWithTarget(this.mode.getDevType(), isTimeChanged, targetType, target, true);

                    } else {
                        // Non-rope devices are sent the start command with target type -1 and
                        // value 0.
                        AppUtils.sendCommandWithTarget(this.mode.getDevType(), true, -1, 0, true);
                    }

                    break;
                case 2:
                    if (this.mode.getDevType() == 3 || this.mode.getDevType() == 5) {
                        syncState(true);
                        if (this.mode.getDevType() == 5) return;
                    }

                    // Sends command code 13 after the bicycle and pull sync; pull devices have
                    // returned already.
                    AppUtils.sendCommand(this.mode.getDevType(), true, 13, 0, null);
                    break;

                case 4:
                    if (this.mode.getDevType() == 3 || this.mode.getDevType() == 5) {
                        syncState(true);
                        if (mode.getDevType() == 5) return;
                    }

                    // Sends command code 11 after the same sync rule as state 2.
                    AppUtils.sendCommand(this.mode.getDevType(), true, 11, 0, null);
                    break;
            }
        }
    }

    /**
     * Shows a lesson text (countdown, step) on the console of the connected device.
     */
    public void sendText(String text) {
        // Does nothing without a mode or a connected device.
        if (this.mode != null && this.mode.isDevConnected()) {
            AppUtils.sendText(this.mode.getDevType(), text);
        }
    }

    public void stopSpeech() {
        if (tts != null && tts.isSpeaking()) {
            // Stops only when speech is playing, and does nothing before initTts has run.
            tts.stop();
        }
    }

    /**
     * Re-applies the language only when the engine exists, is ready, has a locale, and that locale
     * differs in language or country from the argument; applyLanguage then uses getLocale, not the
     * passed locale.
     */
    public void onLocaleChanged(Locale locale) {
        if (tts == null) {
            return;
        }
        boolean ttsAvailable = ttsReady;
        if (!ttsAvailable) {
            return;
        }
        Locale currentLocale = ttsLocale;
        if (currentLocale == null) {
            return;
        }
        boolean sameLocale = NetworkUtils.sameLanguageAndCountry(currentLocale, locale);
        if (sameLocale) {
            return;
        }
        applyLanguage();
    }
}
