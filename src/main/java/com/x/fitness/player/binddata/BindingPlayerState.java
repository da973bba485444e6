package com.x.fitness.player.binddata;

import androidx.databinding.BaseObservable;

/**
 * Observable state of the lesson player (binding variable "state"): the activity sets the fields
 * and notifies BR 6 (currentText), 7 (totalText) or 12 (progress, in percent of the total).
 */
public class BindingPlayerState extends BaseObservable {
    /**
     * Plain fields do not notify; call notifyPropertyChanged after changing one.
     */
    public int totalSeconds;
    public int currentSeconds;
    public int stepSeconds;
    public int stepCurrentSeconds;
    /**
     * For example, 30 of 120 total seconds gives 25.
     */
    public int progress;
    /**
     * Maximum of the progress bar; 0 lets the binding fall back to 100.
     */
    public int duration;
    public String totalText;
    public String currentText;
}
