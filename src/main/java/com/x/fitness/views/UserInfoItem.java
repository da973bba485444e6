/*
 * Builds a settings-style row with a label, a value shown as text, an image or an editable field,
 * an optional top divider and an optional arrow. initView inflates the binding and applies the
 * styled attributes once; afterwards setValue, setImage, setImageCutBitmap and showEditText switch
 * which value widget is visible. getValue relies on that visibility to decide whether the cached
 * value or the edit field's text is the result.
 */
package com.x.fitness.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import app.util.AppUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import b.i.a.callback.ViewEventListener;
import common.fitness.app.ui.FocusChangeListener;
import b.i.a.util.NetworkUtils;

import com.x.fitness.R;
import com.x.fitness.databinding.ItemUserInfoBinding;

public class UserInfoItem extends ConstraintLayout {

    /**
     * Last non-empty text passed to setValue; getValue returns it while the text value is showing.
     */
    public String value;

    public ItemUserInfoBinding binding;

    public UserInfoItem(@NonNull Context context) {
        super(context);
        initView(context, null);
    }

    public UserInfoItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public UserInfoItem(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * Called by each constructor; with the one-argument constructor attrs is null and every
     * attribute falls back to its default.
     */
    public void initView(@NonNull Context context, AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = ItemUserInfoBinding.inflate(inflater, this, true);
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.UserInfoItem);
        // Attributes are read by index within the UserInfoItem styleable; divider and arrow
        // default to shown, and the tag is applied only when it is zero or more.
        final String labelText = ta.getString(6);
        final String valueText = ta.getString(7);
        final Drawable value_drawable = ta.getDrawable(4);
        final boolean needDivider = ta.getBoolean(3, true);
        final boolean needArrow = ta.getBoolean(2, true);
        final int value_text_color = ta.getColor(8, ContextCompat.getColor(context, 2131099703));
        final int line_color = ta.getColor(1, ContextCompat.getColor(context, 2131099710));
        final int item_tag = ta.getInteger(5, -1);
        if (item_tag >= 0) {
            binding.rootLayout.setTag(item_tag);
        }
        binding.ivLineTop.setBackgroundColor(line_color);

        final int item_bg = ta.getColor(0, ContextCompat.getColor(context, 2131099884));
        binding.rootLayout.setBackgroundColor(item_bg);

        binding.tvValue.setTextColor(value_text_color);
        if (!TextUtils.isEmpty(labelText)) {
            binding.tvLabel.setText(labelText);
        }
        if (!TextUtils.isEmpty(valueText)) {
            binding.tvValue.setText(valueText);
        }
        binding.ivLineTop.setVisibility(needDivider ? VISIBLE : GONE);
        // A value drawable shows the image slot and hides the text slot; without one the reverse
        // holds.
        if (value_drawable != null) {
            binding.ivValue.setVisibility(VISIBLE);
            binding.tvValue.setVisibility(GONE);
        } else {
            binding.ivValue.setVisibility(GONE);
            binding.tvValue.setVisibility(VISIBLE);
        }
        // A hidden arrow uses INVISIBLE rather than GONE, so the row keeps the arrow's space.
        binding.ivArrow.setVisibility(needArrow ? VISIBLE : INVISIBLE);
        ta.recycle();

        binding.etValue.setOnFocusChangeListener(new FocusChangeListener(this) );

    }

    public void hideContent() {
        NetworkUtils.setVisibilityIfChanged(binding.ivArrow, View.INVISIBLE);
    }

    /**
     * The text value turns INVISIBLE so its space is kept while the edit field takes its place;
     * the caret then moves to the end of any existing text.
     */
    public void showEditText() {
        if (binding.etValue.getVisibility() != View.VISIBLE) {
            binding.tvValue.setVisibility(View.INVISIBLE);
            binding.etValue.setVisibility(View.VISIBLE);
        }
        binding.etValue.requestFocus();
        if (binding.etValue.getText() != null) {
            binding.etValue.setSelection(binding.etValue.getText().length());
        }
    }

    /**
     * Picks the result by which widget is visible: the cached value while the text shows, except
     * that a value equal to one fixed string resource counts as none; the typed text while the
     * edit field shows, empty giving null; otherwise the cached value.
     */
    public String getValue() {
        if (binding.tvValue.getVisibility() == View.VISIBLE) {
            if (value != null && value.equals(binding.tvValue.getContext().getString(2131755478))) {
                return null;
            }
            return value;
        } else if (binding.etValue.getVisibility() == View.VISIBLE) {
            String content = binding.etValue.getText().toString();
            if (TextUtils.isEmpty(content)) {
                return null;
            }
            return content;
        }
        return value;
    }

    /**
     * null clears the field to an empty string rather than passing null to setText.
     */
    public void setEtValue(String content) {
        if (content != null) {
            binding.etValue.setText(content);
        } else {
            binding.etValue.setText("");
        }
    }

    public void setHandler(@NonNull ViewEventListener handler) {
        binding.setHandler(handler);
    }

    public void setImage(String url) {
        binding.tvValue.setVisibility(GONE);
        binding.ivValue.setVisibility(VISIBLE);
        AppUtils.loadAvatar(binding.getRoot().getContext(), binding.ivValue, url);
    }

    /**
     * A null bitmap leaves the row unchanged; otherwise it is shown circle-cropped in the image
     * slot.
     */
    public void setImageCutBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            binding.tvValue.setVisibility(GONE);
            binding.ivValue.setVisibility(VISIBLE);
            ((com.bumptech.glide.RequestBuilder) Glide.with(binding.getRoot().getContext()).asDrawable()
                    .load(bitmap)
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)).circleCrop()).into(binding.ivValue);
        }
    }

    /**
     * null or empty content is ignored, so the cached value and the shown text keep their previous
     * contents.
     */
    public void setValue(String content) {
        if (content != null && !content.isEmpty()) {
            value = content;
            binding.tvValue.setText(content);
        }
    }
}
