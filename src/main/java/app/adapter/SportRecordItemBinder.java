/*
 * Binds one workout history entry into an item_sport_record row: start time, a type title and
 * icon, a count or distance, an optional speed or frequency line, calories and duration. The
 * sports type chooses the labels and units. Each value line is built in a shared StringBuilder as
 * number, space and unit, then handed to setStyledText so only the number is drawn bold, larger
 * and in the strong text colour. The duration line is styled separately because it holds several
 * number and unit pairs.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import app.util.AppUtils;
import app.util.io.ByteUtils;
import b.i.a.util.NetworkUtils;
import b.i.a.util.TimeFormatter;

import com.x.fitness.R;
import com.x.fitness.activities.BaseActivity;
import com.x.fitness.databinding.ItemSportRecordBinding;
import com.x.fitness.servdatas.RecordHistoryInfo;

import java.util.List;

public class SportRecordItemBinder extends BindingAdapter {

    public SportRecordItemBinder(Context context, List list, int resLayout, int bindingVar) {
        super(context, list, resLayout, bindingVar);
    }

    /**
     * Precondition: sb must end with one space followed by exactly unitText. For "3.2 km"
     * numberEnd is 6 - 2 - 1 = 3, so the spans cover "3.2". A unit longer than the text makes
     * numberEnd negative, which setSpan rejects. The colour is resolved with the adapter's context
     * field.
     */
    public final void setStyledText(@NonNull StringBuilder sb, int size, @NonNull String unitText,
                               @NonNull TextView textView) {
        SpannableString spanText = new SpannableString(sb.toString());
        int numberEnd = sb.length() - unitText.length() - 1;
        spanText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_strong)),
                0, numberEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spanText.setSpan(new AbsoluteSizeSpan(size, false), 0, numberEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spanText.setSpan(new StyleSpan(Typeface.BOLD), 0, numberEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(spanText);
    }

    @Override
    public void bindItem(ViewDataBinding binding, Object bindingData, int position) {
        RecordHistoryInfo bindingModel = (RecordHistoryInfo)bindingData;
        ItemSportRecordBinding itemBinding = (ItemSportRecordBinding) binding;
        itemBinding.rootLayout.setOnFocusChangeListener(this);
        itemBinding.rootLayout.setOnClickListener(new RecordClickListener(this, bindingModel));
        Context context = itemBinding.getRoot().getContext();
        if(context instanceof BaseActivity) {
            Activity activity = ((BaseActivity)context);
            if(activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }
        String timeText = bindingModel.getStartTime();
        itemBinding.timeText.setText(timeText);
        // One pixel size, record_value_text_size, is used for every styled number in the row,
        // duration numbers included.
        int text2Size = context.getResources().getDimensionPixelSize(R.dimen.record_value_text_size);
        StringBuilder sb = new StringBuilder();
        String unitText;
        // Handled types are 1 running, 3 cycling, 2 strength, 5 pull-ups and 4 rope skipping. Any
        // other value matches no case, so title, icon, distance and speed keep what the row showed
        // before, while calories and duration are still set.
        switch (bindingModel.getSportsType()) {
            case 1:
            case 3:
                NetworkUtils.setVisibilityIfChanged(itemBinding.speedText, View.VISIBLE);
                if(bindingModel.getSportsType() == 1) {
                    itemBinding.titleText.setText(R.string.record_type_running);
                    itemBinding.iconImage.setImageResource(R.mipmap.ic_sport_treadmill);
                } else {
                    itemBinding.titleText.setText(R.string.record_type_cycling);
                    itemBinding.iconImage.setImageResource(R.mipmap.ic_sport_bike);
                }
                // Unit type 0 shows kilometres and km/h. Otherwise distance is multiplied by
                // 0.6214 per km, so 5000 becomes about 3.11 before ByteUtils.round, and speed is
                // multiplied by the same factor.
                if (AppUtils.getUnitType(context) == 0) {
                    unitText = context.getString(R.string.unit_km_short);
                    sb.append(ByteUtils.round(bindingModel.getDistance().floatValue() / 1000.0f)).append(" ").append(unitText);
                    setStyledText(sb, text2Size, unitText, itemBinding.distanceText);
                    // The builder is cleared after each styled line because setStyledText reads
                    // its whole content.
                    sb.delete(0, sb.length());

                    unitText = context.getString(R.string.unit_kmh);
                    // In metric mode the average speed is printed unformatted; only the mile
                    // branch formats it through ByteUtils.round.
                    sb.append(bindingModel.getAvgSpeed()).append(" ").append(unitText);
                    setStyledText(sb, text2Size, unitText, itemBinding.speedText);
                } else {
                    unitText = context.getString(R.string.unit_mi_short);
                    sb.append(ByteUtils.round(bindingModel.getDistance().floatValue() * 0.6214f / 1000.f)).append(" ").append(unitText);
                    setStyledText(sb, text2Size, unitText, itemBinding.distanceText);
                    sb.delete(0, sb.length());

                    unitText = context.getString(R.string.unit_mph_short);
                    sb.append(ByteUtils.round(bindingModel.getAvgSpeed() * 0.6214f)).append(" ").append(unitText);
                    setStyledText(sb, text2Size, unitText, itemBinding.speedText);
                }
                break;
            // Strength has only a repetition count, which is shown in the distance slot.
            case 2:
                unitText = context.getString(R.string.unit_times);
                sb.append(bindingModel.getNumber()).append(" ").append(unitText);
                setStyledText(sb, text2Size, unitText, itemBinding.distanceText);
                itemBinding.titleText.setText(R.string.record_type_strength);
                itemBinding.iconImage.setImageResource(R.mipmap.ic_item_mode);
                // Type 2 hides the speed line; types 1, 3, 4 and 5 show it again for a recycled row.
                NetworkUtils.setVisibilityIfChanged(itemBinding.speedText, View.GONE);
                break;
            // Pull-ups and rope skipping put the count in the distance slot and the average
            // frequency in the speed slot, per minute for pull-ups and per second for rope.
            case 5:
                unitText = context.getString(R.string.unit_times);
                sb.append(bindingModel.getNumber()).append(" ").append(unitText);
                setStyledText(sb, text2Size, unitText, itemBinding.distanceText);
                sb.delete(0, sb.length());

                unitText = context.getString(R.string.frequency_unit_per_minute);
                sb.append(bindingModel.getAvgFrequency()).append(" ").append(unitText);
                setStyledText(sb, text2Size, unitText, itemBinding.speedText);
                itemBinding.titleText.setText(R.string.lbl_pull_ups);
                itemBinding.iconImage.setImageResource(R.mipmap.ic_sport_pull);
                NetworkUtils.setVisibilityIfChanged(itemBinding.speedText, View.VISIBLE);
                break;
            case 4:
                unitText = context.getString(R.string.unit_jumps);
                sb.append(bindingModel.getNumber()).append(" ").append(unitText);
                setStyledText(sb, text2Size, unitText, itemBinding.distanceText);
                sb.delete(0, sb.length());

                unitText = context.getString(R.string.frequency_unit_per_second);
                sb.append(bindingModel.getAvgFrequency()).append(" ").append(unitText);
                setStyledText(sb, text2Size, unitText, itemBinding.speedText);
                itemBinding.titleText.setText(R.string.record_type_rope);
                itemBinding.iconImage.setImageResource(R.mipmap.ic_sport_rope);
                NetworkUtils.setVisibilityIfChanged(itemBinding.speedText, View.VISIBLE);
                break;
        }
        sb.delete(0, sb.length());
        unitText = context.getString(R.string.unit_kcal);
        // Calories go through ByteUtils.round with no division.
        sb.append(ByteUtils.round(bindingModel.getCalorie())).append(" ").append(unitText);
        setStyledText(sb, text2Size, unitText, itemBinding.calorieText);

        List<TimeFormatter.DurationPart> parts = TimeFormatter.splitDuration(context, bindingModel.getDuration());
        sb.delete(0, sb.length());
        // NetworkUtils.joinDurationParts returns a new builder that replaces sb.
        sb = NetworkUtils.joinDurationParts(parts);
        SpannableString spanText = new SpannableString(sb.toString());
        // The loop styles only each part's value and expects the joined text to place every part
        // as value, unit, then two more characters: with parts 1 "h" and 5 "min" the first span is
        // 0 to 1 and the next starts at 1 + 1 + 2 = 4. A different joined layout would shift the
        // spans.
        int start = 0;
        int end;
        for(TimeFormatter.DurationPart p : parts) {
            end = start + String.valueOf(p.value).length();
            spanText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_strong)),
                start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spanText.setSpan(new AbsoluteSizeSpan(text2Size, false), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spanText.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            start = end + String.valueOf(p.unit).length() + 2;
        }
        itemBinding.durationText.setText(spanText);
        itemBinding.rootLayout.setTag(position);
    }
}
