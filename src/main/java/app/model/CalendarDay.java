/*
 * Describes one calendar day by its year, month and day numbers, with a rest-day flag, a selection
 * flag and an optional week-day label.
 */
package app.model;

import com.x.fitness.servdatas.BaseInfo;

public class CalendarDay extends BaseInfo {
    private int day;// 日
    private int month;// 月
    private int year;// 年
    private boolean selected=false;//选中
    private boolean rest;//休息日

    private String weekDay;

    /**
     * Values are stored as given, with no range checks. Selected starts false and weekDay stays
     * null until setWeekDay is called.
     */
    public CalendarDay(int year,int month,int day,boolean rest){
         this.year=year;
         this.month=month;
         this.day=day;
         this.rest=rest;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

        public String getWeekDay() {
        return weekDay;
    }

    public void setWeekDay(String weekDay) {
        this.weekDay = weekDay;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public boolean isRest() {
        return rest;
    }

    public void setRest(boolean rest) {
        this.rest = rest;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
