/*
 * Carries a public list of PlanStepInfo entries together with a title.
 */
package app.holder;

import com.x.fitness.servdatas.PlanStepInfo;

import java.util.List;

public class PlanStepsHolder {
    public List<PlanStepInfo> steps;
    public String title;
}
