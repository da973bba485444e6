/*
 * Keeps one pending workout start as final fields, set once by the constructor, so the answer to
 * the risk notice can run later with exactly the arguments the caller had. Only onConfirm uses
 * them; the object holds nothing else and changes no state of its own.
 */
package app.bluetooth.callback;

import android.content.Context;

import b.i.a.callback.SimpleActionListener;

import com.x.fitness.entities.DownloadSceneInfo;
import com.x.fitness.servdatas.CourseInfo;
import com.x.fitness.servdatas.PlanStepInfo;
import com.x.fitness.servdatas.ProgramDetailInfo;

import java.util.List;

/**
 * Answer to the training risk notice: agreeing carries on into the workout with everything
 * startSession was given; declining starts nothing.
 */
public class NoticeCallback implements SimpleActionListener {
    /**
     * The controller that launchSession runs on when the user agrees.
     */
    public final SportsController controller;
    public final CourseInfo course;
    public final SportsMode mode;
    public final Context context;
    public final DownloadSceneInfo scene;
    public final List<ProgramDetailInfo> programDetails;
    public final String stepTitle;
    public final List<PlanStepInfo> stepList;

    public NoticeCallback(SportsController controller, CourseInfo course, SportsMode mode, Context context,
            DownloadSceneInfo scene, List<ProgramDetailInfo> programDetails, String stepTitle,
            List<PlanStepInfo> stepList) {
        this.controller = controller;
        this.course = course;
        this.mode = mode;
        this.context = context;
        this.scene = scene;
        this.programDetails = programDetails;
        this.stepTitle = stepTitle;
        this.stepList = stepList;
    }

    @Override
    public void onConfirm() {
        // Argument order differs from the constructor's: context comes first and mode before
        // course.
        controller.launchSession(context, mode, course, scene, programDetails, stepTitle, stepList);
    }

    @Override
    public void onCancel() {
    }
}
