/*
 * Text listener for the plan user screen that refreshes the day values from two wheel selections,
 * then rebuilds the birthday.
 */
package app.listeners;

import b.i.a.callback.OnTextListener;

import com.x.fitness.activities.PlanUserActivity;

public final class PlanUserSelector implements OnTextListener {

    public final PlanUserActivity activity;

    public PlanUserSelector(final PlanUserActivity activity) {

        this.activity = activity;
    }

    @Override
    public final void onTextChanged(final String text) {

        // The year comes from activity.years at the third wheel's selection, and the new text's
        // digits minus one give the second argument, e.g. "03" yields 2.
        activity.updateDays(Integer.parseInt(activity.digitsOnly(activity.years.get(activity.binding.thirdWheel.getSelectedItem()))),
                Integer.parseInt(activity.digitsOnly(text)) -1);
        activity.updateBirthday();
    }
}
