/*
 * Shows a bottom sheet with year, month and day wheels, and reports the chosen date as a
 * zero-padded year-month-day string to an OnTextListener when OK is clicked. The constructor fixes
 * one of two modes. With a title it offers a wide span of past years. Without one it offers the
 * current year plus the next two, labels each day with a weekday name, and starts the lists at
 * today through minDate. Year and month changes rebuild the day list through DatePickedListener
 * and updateDays, day changes only refresh result, and setDate moves all three wheels from code.
 */
package app.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import b.i.a.callback.OnTextListener;
import app.model.CalendarDay;
import app.util.StringUtils;

import com.x.fitness.R;
import com.x.fitness.databinding.DlgDatePickerBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

public class DatePickerDialog extends BaseDialog implements View.OnClickListener {
    /**
     * One-based month numbers stored as strings and filled by the constructor loop; February is in
     * neither list, so it falls through to the leap-year check.
     */
    public final List<String> thirtyDayMonths;
    public final List<String> thirtyOneDayMonths;
    /**
     * Wheel item lists, cleared and refilled in place and handed to the wheels again whenever
     * their contents change.
     */
    public final List<String> years;
    public final List<String> months;
    public final List<String> days;
    public DlgDatePickerBinding binding;
    public OnTextListener listener;
    /**
     * Shared scratch calendar used to read currDate and to compute weekdays; updateDays overwrites
     * it, so callers read what they need from it first.
     */
    public final Calendar calendar;
    /**
     * Non-null only in the narrow mode, with no title, and its presence is the mode switch used
     * throughout. The names must start at Monday to match the weekday index computed below.
     */
    public String[] weekdayNames;
    /**
     * Set only in the narrow mode, so every read of it is guarded by a mode check first.
     */
    public CalendarDay minDate;
    public String result;

    @Override
    public void onClick(@NonNull View view) {
        int id = view.getId();
        dismiss();
        if (id == R.id.btn_ok && listener != null) {
            // If no wheel was moved, result is still empty, so it is built from the initial
            // selections before being delivered.
            if (TextUtils.isEmpty(result)) {
                updateResult(years.get(binding.yearWheel.getSelectedItem()),
                        months.get(binding.monthWheel.getSelectedItem()),
                        days.get(binding.dayWheel.getSelectedItem()));
            }
            listener.onTextChanged(result);
        }
    }

    public DatePickerDialog(@NonNull Context context, @Nullable String title, @Nullable Date currDate) {
        super(context, Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT);
        this.thirtyDayMonths = new ArrayList();
        this.thirtyOneDayMonths = new ArrayList();
        this.years = new ArrayList();
        this.months = new ArrayList();
        this.days = new ArrayList();
        this.calendar = Calendar.getInstance();
        this.weekdayNames = null;
        minDate = null;

        setCancelable(false);
        setCanceledOnTouchOutside(false);

        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dlg_date_picker, null, false);
        setContentView(binding.getRoot());
        binding.cancel.setOnClickListener(this);
        binding.confirm.setOnClickListener(this);

        if (title != null) {
            binding.title.setText(title);
        } else {
            binding.title.setText(null);
            weekdayNames = getContext().getResources().getStringArray(R.array.weekdays_short);
        }

        // Sort the months into 31-day and 30-day lists; February goes in neither.
        int i = 1;
        boolean thirtyDayFlag = false;
        while (i <= 12) {
            if (i % 2 == 0) {
                if (i != 2) {
                    if (!thirtyDayFlag) {
                        thirtyDayMonths.add(String.valueOf(i));
                    } else {
                        thirtyOneDayMonths.add(String.valueOf(i));
                    }
                }
            } else if (!thirtyDayFlag) {
                thirtyOneDayMonths.add(String.valueOf(i));
            } else {
                thirtyDayMonths.add(String.valueOf(i));
            }

            // Before the flag flips at July, odd months get 31 days and even months 30. From
            // August the pattern swaps, so 8, 10 and 12 land in the 31-day list and 9 and 11 in
            // the 30-day list.
            if (i == 7) {
                thirtyDayFlag = true;
            }

            ++i;
        }

        // Without weekday names the years run from 65 years ago; otherwise from this year, limited by minDate.
        boolean wideRange = weekdayNames == null;
        String string_year = getContext().getString(R.string.unit_year);
        String string_month = getContext().getString(R.string.unit_month);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        if (wideRange) {
            calendar.add(Calendar.YEAR, -65);
        }
        years.add(calendar.get(Calendar.YEAR) + string_year);
        if (!wideRange) {
            // The stored day is one less than today's date, so a day list that starts at getDay()
            // + 1 begins at today and earlier days cannot be picked.
            minDate = new CalendarDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE) - 1, false);
        }

        int year;
        int yearPosition;
        if (currDate == null) {
            year = calendar.get(Calendar.YEAR);
            // With no date, the wide mode selects position 51: if the current year is Y, the list
            // runs from Y-65 to Y-14 and Y-14 is preselected.
            if (wideRange) {
                year += 51;
                yearPosition = 51;
            } else {
                yearPosition = 0;
            }
        } else {
            // The field calendar holds currDate, while the local calendar still sits at the first
            // listed year. The position must be taken now, because the loop below advances that
            // local calendar.
            this.calendar.setTime(currDate);
            year = this.calendar.get(Calendar.YEAR);
            yearPosition = year - calendar.get(Calendar.YEAR);
        }

        int limit = wideRange ? 52 : 3;
        for (int offset = 1; offset < limit; ++offset) {
            calendar.add(Calendar.YEAR, 1);
            years.add(calendar.get(Calendar.YEAR) + string_year);
        }

        binding.yearWheel.setInitPosition(yearPosition);
        binding.yearWheel.setItems(years);
        binding.yearWheel.setListener(new DatePickedListener(this));

        int month;
        int day;
        if (currDate == null) {
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DATE);
        } else {
            month = this.calendar.get(Calendar.MONTH);
            day = this.calendar.get(Calendar.DATE);
        }

        int dayPosition = day - 1;
        int firstMonth;
        int monthPosition;
        // In the wide mode minDate is null, and the short circuit skips it. When the chosen year
        // is the current one, the month list starts at the current month: if that month is
        // zero-based 4, months 5 to 12 are listed, and a chosen month 6 sits at position 2.
        if (!wideRange && year == minDate.getYear()) {
            firstMonth = minDate.getMonth() + 1;
            monthPosition = month - minDate.getMonth();
            if (month == minDate.getMonth()) {
                // Within the first listed month the day list also starts later, so the position
                // drops by the stored minDate day.
                dayPosition -= minDate.getDay();
            }
        } else {
            firstMonth = 1;
            monthPosition = month;
        }

        while (firstMonth <= 12) {
            months.add(firstMonth + string_month);
            ++firstMonth;
        }

        binding.monthWheel.setInitPosition(monthPosition);
        binding.monthWheel.setItems(months);
        binding.monthWheel.setListener(new DatePickedListener(this));
        binding.dayWheel.setInitPosition(dayPosition);
        binding.dayWheel.setListener(new DateChangedListener(this));
        String string_day = getContext().getString(R.string.unit_day);
        boolean leapYear = year % 4 == 0 && year % 100 != 0 || year % 400 == 0;
        int nextMonth = month + 1;
        int dayCount;
        // The one-based month picks the list: zero-based 1 becomes 2, which is in neither list, so
        // it gets 29 or 28 from the leap-year check.
        if (thirtyOneDayMonths.contains(String.valueOf(nextMonth))) {
            dayCount = 31;
        } else if (thirtyDayMonths.contains(String.valueOf(nextMonth))) {
            dayCount = 30;
        } else if (leapYear) {
            dayCount = 29;
        } else {
            dayCount = 28;
        }

        int firstDay;
        if (weekdayNames != null && year == minDate.getYear() && month == minDate.getMonth()) {
            firstDay = minDate.getDay() + 1;
        } else {
            firstDay = 1;
        }

        if (days.size() != dayCount - firstDay + 1 || weekdayNames != null) {
            days.clear();

            for (; firstDay <= dayCount; ++firstDay) {
                if (weekdayNames != null) {
                    this.calendar.set(year, month, firstDay);
                    // Calendar numbers Sunday 1 through Saturday 7, so subtracting 2 maps Monday
                    // to 0 and Saturday to 5, and Sunday's -1 is moved to 6.
                    int weekday = this.calendar.get(Calendar.DAY_OF_WEEK) - 2;
                    if (weekday < 0) {
                        weekday = 6;
                    }
                    days.add(firstDay + string_day + weekdayNames[weekday]);
                } else {
                    days.add(firstDay + string_day);
                }
            }

            binding.dayWheel.setItems(days);
        }

        View bottomTabView = findViewById(R.id.daty_picker_box);
        ConstraintLayout.LayoutParams param = (ConstraintLayout.LayoutParams) bottomTabView.getLayoutParams();
        param.height = (int) (getContext().getResources().getDimensionPixelSize(2131169006) * Math.PI / 16);
        bottomTabView.setLayoutParams(param);
    }

    /**
     * Strips each item to its digits and zero-pads month and day to two characters, so items for
     * year YYYY, month 3 and day 7 give YYYY-03-07.
     */
    public final void updateResult(String string_year, String string_month, String string_day) {
        String year = digitsOnly(string_year);
        String month = digitsOnly(string_month);
        if (month.length() < 2) {
            month = StringUtils.concat("0", month);
        }
        String day = digitsOnly(string_day);
        if (day.length() < 2) {
            day = StringUtils.concat("0", day);
        }
        result = year + "-" + month + "-" + day;
    }

    /**
     * Removes every character that is not an ASCII digit; an item with no digits yields an empty
     * string.
     */
    public final String digitsOnly(String text) {
        Pattern pattern = Pattern.compile("[^0-9]");
        return pattern.matcher(text).replaceAll("").trim();
    }

    /**
     * Moves the wheels to the given date, or to today for null, in whichever mode the constructor
     * chose; the year position is not range-checked.
     */
    public void setDate(@Nullable Date currDate) {
        String[] names = this.weekdayNames;
        boolean limit = names == null;
        if (currDate != null) {
            calendar.setTime(currDate);
        } else {
            calendar.setTime(new Date());
        }

        int currYear = calendar.get(Calendar.YEAR);
        int yearPosition;
        // A null date reuses the constructor's default year positions: 51 in the wide mode and 0
        // in the narrow one.
        if (currDate == null) {
            yearPosition = 0;
            if (limit) {
                yearPosition = 51;
            }
        } else {
            int yearMin = limit ? Integer.parseInt(digitsOnly(years.get(0))) : minDate.getYear();
            yearPosition = currYear - yearMin;
        }

        int month = calendar.get(Calendar.MONTH);
        int monthPosition = month;
        int dayPosition = calendar.get(Calendar.DATE) - 1;
        if (!limit && currYear == minDate.getYear()) {
            monthPosition -= minDate.getMonth();
        }

        binding.yearWheel.setCurrentPosition(yearPosition);
        // In the narrow range the month wheel is set by updateDays, after any rebuild of the list.
        if (limit) {
            binding.monthWheel.setCurrentPosition(monthPosition);
        }

        this.updateDays(currYear, month, dayPosition);
    }

    /**
     * Rebuilds the day list for a zero-based month (and, in the narrow mode, the month list), then
     * moves the month and day wheels. dayPosition is the date minus one on entry, and it is
     * shifted here when the list starts after the first of the month.
     */
    public final void updateDays(int year, int month, int dayPosition) {
        String unit_day = getContext().getString(R.string.unit_day);
        int monthPosition = 0;
        boolean leapYear = year % 4 == 0 && year % 100 != 0 || year % 400 == 0;

        int dayCount;
        if (thirtyOneDayMonths.contains(String.valueOf(month + 1))) {
            dayCount = 31;
        } else if (thirtyDayMonths.contains(String.valueOf(month + 1))) {
            dayCount = 30;
        } else if (leapYear) {
            dayCount = 29;
        } else {
            dayCount = 28;
        }

        int firstDay;
        if (weekdayNames != null) {
            String months_string = getContext().getString(R.string.unit_month);
            int firstMonth;
            if (year == minDate.getYear()) {
                firstMonth = minDate.getMonth() + 1;
                // Clamped at 0, so a month before minDate's month selects the first listed month;
                // with minDate month 4, a month of 2 gives position 0.
                monthPosition = Math.max(0, month - minDate.getMonth());
                if (month == minDate.getMonth()) {
                    firstDay = minDate.getDay() + 1;
                    dayPosition -= minDate.getDay();
                } else {
                    firstDay = 1;
                }
            } else {
                monthPosition = month;
                firstMonth = 1;
                firstDay = 1;
            }

            // The month list is replaced only when its length must change; the selection is moved
            // afterwards in either case.
            if (months.size() != 12 - firstMonth + 1) {
                months.clear();
                for (; firstMonth <= 12; ++firstMonth) {
                    months.add(firstMonth + months_string);
                }

                binding.monthWheel.setItems(months);
            }
            if (monthPosition != binding.monthWheel.getSelectedItem()) {
                binding.monthWheel.setCurrentPosition(monthPosition);
            }
        } else {
            firstDay = 1;
        }

        // In the narrow mode the list is always rebuilt, because the weekday labels change with
        // year and month. Otherwise only a change of length, such as 31 days to 30, forces a
        // rebuild.
        if (days.size() != dayCount - firstDay + 1 || weekdayNames != null) {
            days.clear();

            for (; firstDay <= dayCount; ++firstDay) {
                if (weekdayNames != null) {
                    calendar.set(year, month, firstDay);
                    int weekday = calendar.get(Calendar.DAY_OF_WEEK) - 2;
                    if (weekday < 0) {
                        weekday = 6;
                    }

                    days.add(firstDay + unit_day + weekdayNames[weekday]);
                } else {
                    days.add(firstDay + unit_day);
                }
            }

            binding.dayWheel.setItems(days);
        }
        if (dayPosition != binding.dayWheel.getSelectedItem()) {
            binding.dayWheel.setCurrentPosition(dayPosition);
        }
    }

    public void setOnItemSelectedListener(OnTextListener listener) {
        this.listener = listener;
    }
}
