package app.model;

/**
 * Date of one statistics bar split into year, month, week and day, with the value and unit shown
 * for it.
 */
public class DateParts {
    /**
     * Plain holders with no checks: fields start at 0 and null and keep whatever is set.
     */
    private int year;
    private int month;
    private int week;
    private int day;
    /**
     * Display text kept as given; nothing here parses or formats it.
     */
    private String value;
    private String unit;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getWeek() {
        return week;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
