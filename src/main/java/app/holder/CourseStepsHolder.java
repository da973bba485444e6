/*
 * Wraps a public list of CourseStepInfo entries in one object.
 */
package app.holder;

import com.x.fitness.servdatas.CourseStepInfo;

import java.util.List;

public class CourseStepsHolder  {
    public List<CourseStepInfo> steps;
}
