/*
 * Text listener for the plan time screen that copies each new value into the second time text view
 * as it changes.
 */
package app.listeners;

import b.i.a.callback.OnTextListener;

import com.x.fitness.activities.PlanTimeActivity;

public final class PlanTimeTextSetter implements OnTextListener {

    public final PlanTimeActivity activity;

    public PlanTimeTextSetter(final PlanTimeActivity activity) {

        this.activity = activity;
    }

    @Override
    public final void onTextChanged(final String text) {


        activity.binding.secondTimeText.setText(text);

    }
}
