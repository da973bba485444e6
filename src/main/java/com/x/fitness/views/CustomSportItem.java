/*
 * Shows a sport entry with an icon, a title and, once setRecordInfo is called, a record's calories
 * and a second detail chosen by record type. The constructor inflates the bound layout, sets title
 * and icon from attributes and stores an optional integer type as the root layout's tag.
 * setRecordInfo builds each detail as "number unit" in one reused StringBuilder, and
 * appendStyledText colors, sizes and bolds the number part before setting it on a TextView.
 */
package com.x.fitness.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.util.AppUtils;
import app.util.io.ByteUtils;
import b.i.a.callback.ViewEventListener;

import com.x.fitness.R;
import com.x.fitness.databinding.ItemSportBinding;
import com.x.fitness.servdatas.RecordInfo;

/**
 * 文件：CustomSportItem
 * 描述：项目图标+标题+简介
 */
public class CustomSportItem extends ConstraintLayout {
    public ItemSportBinding binding;

    public CustomSportItem(Context context) {
        this(context, null);
    }

    public CustomSportItem(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint("SetTextI18n")
    public CustomSportItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = ItemSportBinding.inflate(inflater, this, true);

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CustomSportItem);
        String name = typedArray.getString(2);
        Drawable resId = typedArray.getDrawable(0);
        // -1 means the attribute is absent; only a type of 0 or more is stored as the root
        // layout's tag.
        int type = typedArray.getInteger(1, -1);
        typedArray.recycle();

        binding.textViewHeader.setText(name);
        binding.imageViewLogo.setImageDrawable(resId);

        if (type >= 0) {
            binding.rootLayout.setTag(type);
        }
    }

    /**
     * The three spans cover from the start up to the character before the separator space, so only
     * the number is styled and the space plus unit keep the TextView's style.
     */
    public final void appendStyledText(@NonNull StringBuilder details, int textSize, @NonNull String suffix, @NonNull TextView target) {
        SpannableString text = new SpannableString(details.toString());
        // For "120 kcal" the length is 8 and the suffix 4, so lastIndex is 3 and the spans cover
        // "120".
        int lastIndex = details.length() - suffix.length() - 1;
        text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), 2131099697)),
                0, lastIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        text.setSpan(new AbsoluteSizeSpan(textSize, false),
                0, lastIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        text.setSpan(new StyleSpan(Typeface.BOLD),
                0, lastIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        target.setText(text);
    }

    public void setHandler(ViewEventListener listener) {
        binding.setHandler(listener);
    }

    @SuppressLint("SetTextI18n")
    public void setRecordInfo(@NonNull RecordInfo record) {
        // One pixel size serves every styled number, passed to AbsoluteSizeSpan as pixels (dip
        // false).
        int textSize = getContext().getResources().getDimensionPixelSize(2131168982);

        StringBuilder details = new StringBuilder();
        String unit_kcals = getContext().getString(2131755303);
        // The calorie value is cut to an int before ByteUtils.format formats it.
        details.append(ByteUtils.format(record.getCalorie().intValue()));
        details.append(" ");
        details.append(unit_kcals);
        appendStyledText(details, textSize, unit_kcals, binding.textViewDetails1);

        // Clearing is safe because appendStyledText copied the text into a SpannableString
        // already.
        details.delete(0, details.length());
        // Types 2 and 5 show a count with steps, 4 a count with hours, 1 and 3 a distance; any
        // other type leaves the type label and second detail unchanged.
        switch (record.getType()) {
            case 2:
            case 5:
                binding.textViewType.setText(2131755671);
                String unit_steps = getContext().getString(2131755460);
                details.append(record.getNumber());
                details.append(" ");
                details.append(unit_steps);
                appendStyledText(details, textSize, unit_steps, binding.textViewDetails2);
                break;
            case 4:
                binding.textViewType.setText(2131755668);
                String unit_hrs = getContext().getString(2131755459);
                details.append(record.getNumber());
                details.append(" ");
                details.append(unit_hrs);
                appendStyledText(details, textSize, unit_hrs, binding.textViewDetails2);
                break;
            case 1:
            case 3:
                binding.textViewType.setText(record.getType() == 1 ? 2131755670 : 2131755663);
                // 0 表示公制单位
                if (AppUtils.getUnitType(getContext()) == 0) {
                    String unit_km = getContext().getString(2131755180);
                    // The distance is divided by 1000 for kilometres, so 5000 becomes 5.
                    details.append(ByteUtils.format(record.getDistance() / 1000f));
                    details.append(" ");
                    details.append(unit_km);
                    appendStyledText(details, textSize, unit_km, binding.textViewDetails2);
                } else {
                    String unit_mi = getContext().getString(2131755182);
                    // 0.6214 miles per kilometre; a distance of 5000 gives 3.107 before
                    // formatting.
                    details.append(ByteUtils.format(record.getDistance() * 0.6214f / 1000f));
                    details.append(" ");
                    details.append(unit_mi);
                    appendStyledText(details, textSize, unit_mi, binding.textViewDetails2);
                }
                break;
        }
    }
}
