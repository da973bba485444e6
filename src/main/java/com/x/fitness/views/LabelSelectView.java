/*
 * Keeps a selectable time range in timeSpan and steps it by week, month or year, updating the
 * center label and showing or hiding the left and right arrow icons. setTimeLabelType picks the
 * unit and resets the range to the current period by calling the matching update method with
 * direction 0. Directions 1 and 2 move one period back or forward from the stored range. Each
 * update that reaches the end of its method hands the shared timeSpan to the callback's activity
 * and asks it to reload statistics. Going back stops at a hard-coded floor year, and going forward
 * stops at the current period, whose end is clamped to today or to now.
 */
package com.x.fitness.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import app.model.TimeSpan;
import b.i.a.callback.TagMarker;
import b.i.a.callback.ViewEventListener;
import b.i.a.util.NetworkUtils;

import com.x.fitness.R;
import com.x.fitness.activities.SportRecordsActivity;
import com.x.fitness.databinding.ViewLabelSelectBinding;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class LabelSelectView extends ConstraintLayout {
    /**
     * Current unit: 0 for weeks, 1 for months, 2 for years, matching the switch in
     * setTimeLabelType.
     */
    public int timeLabelType;
    /**
     * Every update method changes this object in place and hands it to the activity by reference,
     * so the activity sees later navigation without a new assignment.
     */
    public final TimeSpan timeSpan = new TimeSpan();
    /**
     * Stays null until setOnLabelSelectCallback runs, so the range set during construction
     * triggers no reload. When set, it must be a SportRecordsActivity, or the casts in the update
     * methods throw.
     */
    public TagMarker callback;
    public ViewLabelSelectBinding binding;
    /**
     * Formats a millisecond timestamp as year.month.day in the default locale and time zone,
     * building a new formatter on each call.
     */
    public final String formatDate(long start) {
        return new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).format(new Date(start));
    }

    /**
     * Moves the week range. 0 sets Monday of this week through the end of today, 1 steps one week
     * back, and 2 steps one week forward but never past the current week. A week's end is expected
     * to be the last millisecond of a day, so that end + 1 is the next midnight.
     */
    public final void updateWeekRange(int direction) {
        long now = Calendar.getInstance().getTimeInMillis();
        long TIME_OFFSET=TimeZone.getDefault().getOffset(now);
        // Floors to local midnight by subtracting the time elapsed since local midnight. For
        // example, with an offset of +8 h at 10:00 local time, (now + offset) % day is 10 h, and
        // that amount is removed.
        now = now - ((now + TIME_OFFSET) % 86400000L);
        // now becomes the last millisecond of today, the upper limit for any forward step.
        now=now+86400000L-1;
        switch (direction) {
            case 2: // next

                // target is the midnight after the current end. targetEnd is exactly seven days
                // after the current end, the last millisecond of the following week.
                long target = timeSpan.end + 1;
                long targetEnd = timeSpan.end+604800000L;
                // If the next week starts after today, the span and labels stay as they are,
                // though the callback below still runs.
                if (target <= now) { // not in the future
                    timeSpan.start = target;

                    // The next week contains today, so it is shown as the current week, cut off at
                    // the end of today, and the forward arrow is hidden.
                    if(targetEnd>=now){//当前周
                        timeSpan.end=now;//本周至今
                        Calendar currentTime=Calendar.getInstance();
                        int weekDay=currentTime.get(Calendar.DAY_OF_WEEK);
                        binding.labelView.setText(R.string.label_this_week);
                        NetworkUtils.setVisibilityIfChanged(binding.iconView, View.INVISIBLE);
                    }else{
                        timeSpan.end=targetEnd;
                        String startStamp = formatDate(target);
                        String endStamp=formatDate(targetEnd);
                        String dateLabel = startStamp+"-"+endStamp;
                        binding.labelView.setText(dateLabel);
                        NetworkUtils.setVisibilityIfChanged(binding.iconView, View.VISIBLE);
                    }

                    // After a forward step there is always an earlier week to return to, so the
                    // back arrow is shown.
                    NetworkUtils.setVisibilityIfChanged(binding.leftIconView, View.VISIBLE);
                }
                break;
            case 1: // previous
                // The previous week covers the seven days before the current start and ends one
                // millisecond before it.
                long prev = timeSpan.start - 604800000L;
                long end = timeSpan.start - 1;
                boolean leftShow=true;
                Calendar infoCalendar = Calendar.getInstance();
                infoCalendar.setTimeInMillis(prev);
                // Landing exactly on January 1 of the floor year keeps the week but hides the back
                // arrow.
                if (infoCalendar.get(Calendar.YEAR) == 2021 && infoCalendar.get(Calendar.MONTH) == 0 && infoCalendar.get(Calendar.DAY_OF_MONTH)==1) {
                    leftShow=false;//2021-1-1
                }else{
                    // A week reaching into an earlier year is trimmed to start on January 1 of the
                    // floor year. set() fixes year, month, day, hour and minute, and leaves the
                    // seconds and milliseconds from prev.
                    if(infoCalendar.get(Calendar.YEAR)<2021){
                        infoCalendar.set(2021,0,1,0,0);
                        prev=infoCalendar.getTimeInMillis();

                        infoCalendar.setTimeInMillis(end);
                        int endDay=infoCalendar.get(Calendar.DAY_OF_MONTH);

                        leftShow=false;

                    }
                }
                timeSpan.start = prev;
                timeSpan.end = end;
                String prevStartStamp = formatDate(prev);
                String preEndStamp = formatDate(end);
                String dateLabel = prevStartStamp + "-" + preEndStamp;
                binding.labelView.setText(dateLabel);
                // A backward step always leaves a later period to move to, so the forward arrow is
                // shown.
                NetworkUtils.setVisibilityIfChanged(binding.iconView, View.VISIBLE);
                NetworkUtils.setVisibilityIfChanged(binding.leftIconView, leftShow ? View.VISIBLE : View.INVISIBLE);
                break;
            case 0: // now
                Calendar calendar = Calendar.getInstance();
                int weekNums = calendar.get(Calendar.DAY_OF_WEEK);
                // 一周的开始时间为星期一
                weekNums = weekNums == 1 ? 7 : weekNums - 1;
                // The mapping above turns Sunday (1) into 7 and lowers every other day by one, so
                // Monday is 1. Adding 1 - weekNums days then reaches Monday; for example,
                // Wednesday (4) becomes 3 and moves back 2 days.
                calendar.add(Calendar.DATE, -weekNums + 1);
                long start = calendar.getTimeInMillis();
                // The offset used here is the one measured at now, not at Monday.
                start=start-(start+TIME_OFFSET)%86400000L;//当天零点
                calendar.setTimeInMillis(start);
                timeSpan.start = start;
                // 本周至今
                timeSpan.end = now;
                binding.labelView.setText(R.string.label_this_week);
                NetworkUtils.setVisibilityIfChanged(binding.leftIconView, View.VISIBLE);
                NetworkUtils.setVisibilityIfChanged(binding.iconView, View.INVISIBLE);
                break;
            default:
                return;
        }
        // Runs after every handled direction, including a forward step that changed nothing. An
        // unknown direction returns before reaching it.
        if (callback != null) {
            SportRecordsActivity activity = (SportRecordsActivity) callback;
            activity.timeRange = timeSpan;
            activity.loadStatistics();
        }
    }

    /**
     * Despite its name, this steps by calendar month. 0 gives the first of this month through the
     * end of today, 1 the whole previous month, and 2 the whole next month, falling back to the
     * current month when that month would end in the future.
     */
    public void updateDayRange(int direction) {
        long now = Calendar.getInstance().getTimeInMillis();
        long TIME_OFFSET=TimeZone.getDefault().getOffset(now);
        switch (direction) {
            case 2: // next
                // Forward movement works from the current end, and only when that end is the last
                // day of its month. Otherwise the method returns early and skips the callback.
                long next = timeSpan.end;
                Calendar tmp = Calendar.getInstance();
                tmp.setTimeInMillis(next);

                int curMonth = tmp.get(Calendar.MONTH);
                tmp.add(Calendar.DAY_OF_MONTH,1);
                if (tmp.get(Calendar.MONTH) == curMonth) { // 未到本月底
                    return;
                }
                Calendar nextEnd = Calendar.getInstance();
                nextEnd.setTimeInMillis(next);
                // Adding two months, moving to day 1 and stepping back one day gives the last day
                // of the following month, keeping the end's time of day. For example, an end on
                // January 31 goes to March 31, then March 1, then the last day of February.
                nextEnd.add(Calendar.MONTH, 2);
                nextEnd.set(Calendar.DAY_OF_MONTH, 1);
                nextEnd.add(Calendar.DAY_OF_MONTH, -1);
                // When that month ends after this moment, the current month is shown instead. The
                // recursive call notifies the callback itself, and the code after the switch
                // notifies it again.
                if (nextEnd.getTimeInMillis() > Calendar.getInstance().getTimeInMillis()) { // 到达未来
                    updateDayRange(0);
                } else {
                    Calendar cal = Calendar.getInstance();
                    // The new start is the first of the month after the current start, keeping the
                    // start's time of day.
                    cal.setTimeInMillis(timeSpan.start);
                    cal.add(Calendar.MONTH,1);
                    cal.set(Calendar.DAY_OF_MONTH,1);
                    timeSpan.start=cal.getTimeInMillis();
                    timeSpan.end = nextEnd.getTimeInMillis();
                    int endDay = nextEnd.get(Calendar.DATE);
                    int strDay = cal.get(Calendar.DATE);

                    String dateLabel = formatDate(timeSpan.start)+"-"+formatDate(timeSpan.end);
                    binding.labelView.setText(dateLabel);
                    NetworkUtils.setVisibilityIfChanged(binding.leftIconView, View.VISIBLE);
                    NetworkUtils.setVisibilityIfChanged(binding.iconView, View.VISIBLE);
                }
                break;
            case 1: // previous
                //获取上个月的日期范围
                long startTime=timeSpan.start;
                long prevStart=0,prevEnd=0;
                // start becomes the first of the month before the current start. end becomes the
                // last day before the current start's month. Both keep the current start's time of
                // day.
                Calendar start = Calendar.getInstance();
                start.setTimeInMillis(startTime);
                start.add(Calendar.MONTH,-1);
                start.set(Calendar.DAY_OF_MONTH,1);
                prevStart=start.getTimeInMillis();
                Calendar end=Calendar.getInstance();
                end.setTimeInMillis(startTime);
                end.set(Calendar.DAY_OF_MONTH,1);
                end.add(Calendar.DAY_OF_MONTH,-1);
                prevEnd=end.getTimeInMillis();

                int curDay = end.get(Calendar.DAY_OF_MONTH);
                //判断左箭头是否禁用
                boolean leftState=true;
                // Hides the back arrow once the new month is January of the floor year.
                if(start.get(Calendar.YEAR)==2021 && start.get(Calendar.MONTH)==0 ){
                    leftState=false;
                }
                timeSpan.start = prevStart;
                timeSpan.end = prevEnd;
                SimpleDateFormat sdf=new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
                String label = sdf.format(start.getTime())+"-"+sdf.format(end.getTime());
                binding.labelView.setText(label);
                NetworkUtils.setVisibilityIfChanged(binding.iconView, View.VISIBLE);
                NetworkUtils.setVisibilityIfChanged(binding.leftIconView, leftState ? View.VISIBLE : View.INVISIBLE);
                break;
            case 0: // now
                Calendar calendar = Calendar.getInstance();
                // 本月至今
                calendar.set(calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH),1,0,0);
                long startOfMonth = calendar.getTimeInMillis();
                startOfMonth=startOfMonth-(startOfMonth+TIME_OFFSET)%86400000L;
                timeSpan.start = startOfMonth;
                long endOfToday = now;
                // Uses the same midnight floor as updateWeekRange, then adds one day and subtracts
                // 1 ms to get the last millisecond of today.
                endOfToday = endOfToday - ((endOfToday + TIME_OFFSET) % 86400000L) + 86400000L - 1;
                timeSpan.end = endOfToday;
                int startDay=calendar.get(Calendar.DATE);

                binding.labelView.setText(R.string.label_this_month);
                NetworkUtils.setVisibilityIfChanged(binding.leftIconView, View.VISIBLE);
                NetworkUtils.setVisibilityIfChanged(binding.iconView, View.INVISIBLE);
                break;
        }
        if (callback != null) {
            SportRecordsActivity activity = (SportRecordsActivity) callback;
            activity.timeRange = timeSpan;
            activity.loadStatistics();
        }
    }

    /**
     * Steps by calendar year. 0 gives January 1 of this year through the end of today, 1 the whole
     * previous year, and 2 the next year. When stepping forward into the current year, the range
     * ends at this moment rather than at the end of today.
     */
    public void updateYearRange(int direction) {
        long now = Calendar.getInstance().getTimeInMillis();
        long TIME_OFFSET=TimeZone.getDefault().getOffset(now);
        switch (direction) {
            case 2: // next
                long curStart=timeSpan.start;
                Calendar prev = Calendar.getInstance();
                prev.setTimeInMillis(curStart);
                prev.add(Calendar.YEAR,1);
                Calendar current=Calendar.getInstance();
                // If the next year lies in the future, the span stays unchanged and only the
                // forward arrow is hidden.
                if(prev.get(Calendar.YEAR)>current.get(Calendar.YEAR)){
                    NetworkUtils.setVisibilityIfChanged(binding.iconView, View.INVISIBLE);
                 }else if(prev.get(Calendar.YEAR)==current.get(Calendar.YEAR)){
                    //本年至今
                    timeSpan.start = prev.getTimeInMillis();
                    // The end here is the current moment, not the end of today as in case 0.
                    timeSpan.end = current.getTimeInMillis();

                    binding.labelView.setText(R.string.label_this_year);
                    NetworkUtils.setVisibilityIfChanged(binding.iconView, View.INVISIBLE);
                }else{
                    timeSpan.start = prev.getTimeInMillis();
                    Calendar tmp = Calendar.getInstance();
                    tmp.setTimeInMillis(curStart);
                    // January 1 of two years after the current start, minus 1 ms, is the last
                    // millisecond of the new year. For example, a start in year Y gives January 1
                    // of Y+2, so the end falls in Y+1.
                    tmp.add(Calendar.YEAR, 2);
                    tmp.set(Calendar.MONTH, 0);
                    tmp.set(Calendar.DATE, 1);
                    tmp.set(Calendar.HOUR_OF_DAY, 0);
                    tmp.set(Calendar.MINUTE, 0);
                    tmp.set(Calendar.SECOND, 0);
                    timeSpan.end = tmp.getTimeInMillis() - 1;
                    String startStamp = ""+prev.get(Calendar.YEAR);
                    binding.labelView.setText(startStamp);
                    NetworkUtils.setVisibilityIfChanged(binding.iconView, View.VISIBLE);
                }
                NetworkUtils.setVisibilityIfChanged(binding.leftIconView, View.VISIBLE);
                break;
            case 1: // previous
                long start=timeSpan.start;
                Calendar prevStart = Calendar.getInstance();
                prevStart.setTimeInMillis(start);
                // The previous year starts on January 1, one year before the current start,
                // keeping its time of day. The back arrow hides once that year is at or below the
                // floor year.
                prevStart.add(Calendar.YEAR,-1);
                prevStart.set(Calendar.MONTH,0);
                prevStart.set(Calendar.DATE,1);
                boolean leftState=true;
                if(prevStart.get(Calendar.YEAR)<=2021){
                    leftState=false;
                }

                // The end is one millisecond before January 1 of the current start's year, which
                // is the last moment of the previous year.
                Calendar cal = Calendar.getInstance();
                cal.setTimeInMillis(start);
                cal.set(Calendar.MONTH, 0);
                cal.set(Calendar.DAY_OF_MONTH, 1);
                cal.set(Calendar.HOUR_OF_DAY, 0);
                cal.set(Calendar.MINUTE, 0);
                cal.set(Calendar.SECOND, 0);
                long curEnd = cal.getTimeInMillis() - 1;
                timeSpan.start=prevStart.getTimeInMillis();
                timeSpan.end = curEnd;
                NetworkUtils.setVisibilityIfChanged(binding.leftIconView, leftState ? View.VISIBLE : View.INVISIBLE);
                NetworkUtils.setVisibilityIfChanged(binding.iconView, View.VISIBLE);
                binding.labelView.setText(String.valueOf(prevStart.get(Calendar.YEAR)));
                break;
            case 0: // now
                Calendar calendar = Calendar.getInstance();
                calendar.set(calendar.get(Calendar.YEAR), 0,1,0,0);
                timeSpan.start = calendar.getTimeInMillis();
                long startOfYear = calendar.getTimeInMillis();
                // Floors the start of the year to local midnight, which also strips the seconds
                // that set() left behind. This replaces the value assigned two lines above.
                startOfYear=startOfYear-(startOfYear+TIME_OFFSET)%86400000L;
                timeSpan.start = startOfYear;
                long endOfToday = now;
                endOfToday = endOfToday - ((endOfToday + TIME_OFFSET) % 86400000L) + 86400000L - 1;
                timeSpan.end = endOfToday;

                binding.labelView.setText(R.string.label_this_year);
                // The back arrow shows only when the current year is later than the floor year.
                NetworkUtils.setVisibilityIfChanged(binding.leftIconView, calendar.get(Calendar.YEAR) <= 2021 ? View.INVISIBLE : View.VISIBLE);
                NetworkUtils.setVisibilityIfChanged(binding.iconView, View.INVISIBLE);
                break;
        }
        if (callback != null) {
            SportRecordsActivity activity = (SportRecordsActivity) callback;
            activity.timeRange = timeSpan;
            activity.loadStatistics();
        }
    }

    public LabelSelectView(Context context) {
        this(context, null);
    }

    public LabelSelectView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelSelectView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        timeLabelType = 0; // 周
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_label_select, this, true);
        // Fills timeSpan with the current week, so the getters return a valid range before any
        // navigation.
        setTimeLabelType(0);
    }

    public long getEndTimestamp() {
        return timeSpan.end;
    }

    public long getStartTimestamp() {
        return timeSpan.start;
    }

    public int getTimeLabelType() {
        return timeLabelType;
    }

    public void setHandler(@NonNull ViewEventListener handler) {
        binding.setHandler(handler);
    }

    public void setOnLabelSelectCallback(TagMarker callback) {
        this.callback = callback;
    }

    /**
     * Stores the unit and resets the range to the current period of that unit. Values other than
     * 0, 1 and 2 only store the type and leave the range as it was.
     */
    public void setTimeLabelType(int timeLabelType) {
        this.timeLabelType = timeLabelType;
        switch (timeLabelType) {
            case 0:
                updateWeekRange(0);
                break;
            case 1:
                updateDayRange(0);
                break;
            case 2:
                updateYearRange(0);
                break;
        }
    }
}
