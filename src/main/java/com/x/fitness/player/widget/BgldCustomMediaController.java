package com.x.fitness.player.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.MediaController;

/**
 * Media controller placed in the video layouts and handed to BgldCustomVideoView.
 */
public class BgldCustomMediaController extends MediaController {
    /**
     * The (Context, AttributeSet) constructor lets this view be declared in XML layouts.
     */
    public BgldCustomMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
