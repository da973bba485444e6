/*
 * Holds one training history record for a uid: a date string plus separate year, month, day and
 * week numbers, and work, duration, max kg, max power, total kg, max valid kg, calorie and times
 * values. Unlike the other data classes it does not extend BaseInfo; it is Serializable and
 * Cloneable instead. Every numeric field is a primitive int, so an unset value reads as 0, never
 * null.
 */
package com.x.fitness.servdatas;

import androidx.annotation.NonNull;

import java.io.Serializable;

public class HistoryRecordInfo implements Serializable, Cloneable {

    private int uid;
    /**
     * Stored separately from year, month and day; no setter keeps the string and the numbers in
     * step.
     */
    private String date;
    private int year;
    private int month;
    private int day;
    private int work;
    private int duration;
    private int maxKg;
    private int maxPower;
    private int totalKg;
    private int maxValidKg;
    private int calorie;
    private int week;
    private int times;

    /**
     * super.clone makes a shallow copy, but with only int fields and an immutable String the copy
     * shares no mutable state; because the class implements Cloneable, the declared exception is
     * not thrown here.
     */
    @Override
    public @NonNull Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public int getCalorie() {
        return calorie;
    }

    public String getDate() {
        return date;
    }

    public int getDay() {
        return day;
    }

    public int getDuration() {
        return duration;
    }

    public int getMaxKg() {
        return maxKg;
    }

    public int getMaxPower() {
        return maxPower;
    }

    public int getMaxValidKg() {
        return maxValidKg;
    }

    public int getMonth() {
        return month;
    }

    public int getTimes() {
        return times;
    }

    public int getTotalKg() {
        return totalKg;
    }

    public int getUid() {
        return uid;
    }

    public int getWeek() {
        return week;
    }

    public int getWork() {
        return work;
    }

    public int getYear() {
        return year;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setMaxKg(int maxKg) {
        this.maxKg = maxKg;
    }

    public void setMaxPower(int maxPower) {
        this.maxPower = maxPower;
    }

    public void setMaxValidKg(int maxValidKg) {
        this.maxValidKg = maxValidKg;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public void setTotalKg(int totalKg) {
        this.totalKg = totalKg;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    public void setWork(int work) {
        this.work = work;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
