/*
 * Abstract binding for fragment_sport that holds twenty-two view references and a nullable
 * FragmentSport variable. The constructor receives the raw bindings array and reads each view from
 * a fixed slot itself, so slots 1 to 22 must follow the order of the subclass's id table.
 * setFragment is left abstract; the subclass records the fragment and schedules a rebind. inflate
 * obtains an instance through DataBindingUtil and R.layout.fragment_sport.
 */
package com.x.fitness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.x.fitness.R;
import com.x.fitness.fragments.FragmentSport;

/**
 * Base binding of the Sport tab: device label, today's totals per type, the action buttons and the
 * recommended courses.
 */
public abstract class FragmentSportBinding extends ViewDataBinding {
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView tvDeviceName, btDisconnect, tvSportTitle, tvSportSubtitle, tvRecordValue, tvRecordUnit,
            tvFirstItem, tvSecondItem, tvFsMore, tvEmpty;
    @NonNull
    public final ImageView ivSport, ivFirstItem, ivSecondItem, ivThirdItem, ivEmpty, homeRun, homeRide, homeStrength,
            homeMore, btnMode;
    @NonNull
    public final ListView rvCourses;
    /**
     * Read by the subclass when it wires the click listeners; it stays null until setFragment is
     * called.
     */
    @Nullable
    protected FragmentSport mFragment;

    /**
     * b must hold at least 23 entries, and slot 0, the root, is not read here. Each cast throws
     * ClassCastException if the view found in that slot has another type.
     */
    public FragmentSportBinding(Object _bindingComponent, View _root, int _localFieldCount, Object[] b) {
        super(_bindingComponent, _root, _localFieldCount);
        // Slot 1 is tab_layout because the subclass maps IDS[0] to index 0 + 1.
        tabLayout = (TabLayout) b[1];
        tvDeviceName = (TextView) b[2];
        btDisconnect = (TextView) b[3];
        tvSportTitle = (TextView) b[4];
        tvSportSubtitle = (TextView) b[5];
        tvRecordValue = (TextView) b[6];
        tvRecordUnit = (TextView) b[7];
        tvFirstItem = (TextView) b[8];
        tvSecondItem = (TextView) b[9];
        tvFsMore = (TextView) b[10];
        tvEmpty = (TextView) b[11];
        ivSport = (ImageView) b[12];
        ivFirstItem = (ImageView) b[13];
        ivSecondItem = (ImageView) b[14];
        ivThirdItem = (ImageView) b[15];
        ivEmpty = (ImageView) b[16];
        // Slots 17 to 21 hold the five views the subclass points at the fragment's click handler.
        homeRun = (ImageView) b[17];
        homeRide = (ImageView) b[18];
        homeStrength = (ImageView) b[19];
        homeMore = (ImageView) b[20];
        btnMode = (ImageView) b[21];
        rvCourses = (ListView) b[22];
    }

    /**
     * The subclass stores the value and requests a rebind instead of binding at once.
     */
    public abstract void setFragment(@Nullable FragmentSport fragment);

    @NonNull
    public static FragmentSportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_sport, root, attachToRoot);
    }
}
