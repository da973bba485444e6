package com.x.fitness.views;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Vertical LinearLayoutManager used by the user plan list.
 */
public class MyLinearLayoutManager extends LinearLayoutManager {

    /**
     * The one-argument constructor gives a vertical, non-reversed layout.
     */
    public MyLinearLayoutManager(Context context) {
        super(context);
    }
}
