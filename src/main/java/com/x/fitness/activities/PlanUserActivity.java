/*
 * Collects a user's gender, birthday, height, weight and resting heart rate before a training plan
 * is scheduled. initViews fills three linked wheels (year, month, day) and three text inputs from
 * the UserInfo held by SessionManager, and gives each wheel a listener object built with this
 * activity. updateDays rebuilds the day wheel for a year and month, and updateBirthday turns the
 * three wheel selections into a yyyy-MM-dd string in the birthday field. On confirm, onClickView
 * validates the inputs, writes changed values into that shared UserInfo, and then either sends an
 * update request or opens PlanTimeActivity with the PlanInfo received in the intent.
 */
package com.x.fitness.activities;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.util.StringUtils;
import app.util.AppUtils;
import app.listeners.PlanUserCallback;
import app.listeners.PlanUserRefresher;
import app.listeners.PlanUserReloader;
import app.listeners.PlanUserSelector;
import app.bluetooth.callback.SessionManager;
import b.i.a.util.NetworkUtils;
import b.i.a.util.TimeFormatter;

import io.reactivex.disposables.Disposable;

import com.x.fitness.R;
import com.x.fitness.databinding.AcPlanUserBinding;
import com.x.fitness.servdatas.PlanInfo;
import com.x.fitness.servdatas.UserInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PlanUserActivity extends BaseActivity<AcPlanUserBinding> {

    public static final int DEFAULT_VALUE = 0;

    // Months with 31 days
    public final List<String> monthsFirst = new ArrayList<>();
    // Months with 30 days
    public final List<String> monthsSecond = new ArrayList<>();
    /**
     * Year wheel labels: 52 entries, from 65 years before today up to 14 years before today,
     * indexed by thirdWheel's selection.
     */
    public final List<String> years = new ArrayList<>();
    /**
     * Twelve month labels in order, so wheel index 0 is January, matching the zero-based month
     * that Calendar returns.
     */
    public final List<String> monthLabels = new ArrayList<>();
    /**
     * Day wheel labels, rebuilt by updateDays with 28 to 31 entries; index i is day i + 1.
     */
    public final List<String> dayLabels = new ArrayList<>();
    /**
     * Set to the parsed stored birthday when there is one; otherwise it keeps the current date,
     * which then supplies the default month and day.
     */
    public final Calendar calendar = Calendar.getInstance();
    /**
     * Starts as the stored birthday and is replaced by updateBirthday; on confirm it is compared
     * with the stored value to decide whether a request is needed.
     */
    public String birthday = null;
    /**
     * Passed to disposeQuietly on pause and before each submission.
     */
    public Disposable disposable = null;
    /**
     * Read from the "plan" extra and forwarded unchanged to PlanTimeActivity.
     */
    public PlanInfo planInfo;

    @Override
    public void onPauseCleanup() {
        NetworkUtils.disposeQuietly(this.disposable);
    }

    /**
     * Uses each wheel's selected index to pick a label, strips the label to digits and pads month
     * and day to two characters. For example, year 1990, month label 3 and day label 7 give
     * "1990-03-07". The lists must already be filled, since the wheel index is used directly as a
     * list index.
     */
    public final void updateBirthday() {
        String year = this.years.get(this.binding.thirdWheel.getSelectedItem());
        String month = this.monthLabels.get(this.binding.secondWheel.getSelectedItem());
        String day = this.dayLabels.get(this.binding.firstWheel.getSelectedItem());
        String yearStr = this.digitsOnly(year);
        String monthStr = this.digitsOnly(month);
        String dayStr = this.digitsOnly(day);
        this.birthday = yearStr + "-"
                + (monthStr.length() < 2 ? StringUtils.concat("0", monthStr) : monthStr) + "-"
                + (dayStr.length() < 2 ? StringUtils.concat("0", dayStr) : dayStr);
    }

    /**
     * Removes every character outside 0-9, so "175cm" becomes "175" and text with no digits
     * becomes an empty string, which the confirm checks treat as missing input.
     */
    public final String digitsOnly(final String input) {
        Pattern pattern = Pattern.compile("[^0-9]");
        Matcher matcher = pattern.matcher(input);
        return matcher.replaceAll("").trim();
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_plan_user;
    }

    @Override
    public void initViews() {
        this.binding.titleBar.title.setText(R.string.basic_information);
        this.binding.titleBar.bindHandler(this);
        this.binding.confirmButton.setOnClickListener(this::onClickView);
        Date birthDate = null;
        // The session-wide UserInfo is dereferenced without a null check, so it must exist before
        // this screen opens; the same object is modified later on confirm.
        UserInfo userInfo = SessionManager.getInstance(null).userInfo;
        this.binding.firstArrow.setOnClickListener(this::onClickView);
        this.binding.secondArrow.setOnClickListener(this::onClickView);
        Integer gender = userInfo.getGender();
        // Gender 2 preselects firstArrow, the view that an iv_female click selects; null or any
        // other value preselects secondArrow. On confirm the mapping is reversed: secondArrow
        // selected gives 1, otherwise 2.
        if (gender != null && userInfo.getGender() == 2) {
            this.setGenderSelected(this.binding.firstArrow, true);
        } else {
            this.setGenderSelected(this.binding.secondArrow, true);
        }
        View view = this.findViewById(2131297233);
        ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) view.getLayoutParams();
        // Height is the dimension scaled by pi / 8
        layoutParams.height = (int) (this.getResources().getDimensionPixelSize(2131168650) * 3.141592653589793 / 8.0);
        view.setLayoutParams(layoutParams);
        String birthday = userInfo.getBirthday();
        // Seeding the field with the stored birthday means that if updateBirthday never runs, the
        // confirm step sees no birthday change.
        this.birthday = birthday;
        if (birthday != null) {
            birthDate = TimeFormatter.parseDate(birthday);
        }
        // Suffixes appended after each year number and each month number in the wheel labels.
        String yearLabel = this.getString(R.string.siks_warranty_card_fragment_n);
        String itemLabel = this.getString(R.string.siks_warranty_card_fragment_n_1);
        // secondHalf flips only after month 7 is handled, so odd months up to 7 and even months
        // from 8 land in monthsFirst (1, 3, 5, 7, 8, 10, 12). Even months before 8 and odd months
        // after 7 land in monthsSecond (4, 6, 9, 11). February goes in neither list, so updateDays
        // reaches its leap-year branch only for February.
        int secondHalf = 0;
        int month = 1;
        for (; month <= 12; ++month) {
            if (month % 2 == 0) {
                if (month != 2) {
                    if (secondHalf == 0) {
                        this.monthsSecond.add(String.valueOf(month));
                    } else {
                        this.monthsFirst.add(String.valueOf(month));
                    }
                }
            } else if (secondHalf == 0) {
                this.monthsFirst.add(String.valueOf(month));
            } else {
                this.monthsSecond.add(String.valueOf(month));
            }
            if (month == 7) {
                secondHalf = 1;
            }
        }
        // A local calendar, separate from the field, moved back 65 years; field 1 is
        // Calendar.YEAR. It marks the first year entry and is then advanced to build the rest.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.add(1, -65);
        this.years.add(calendar.get(1) + yearLabel);
        int selectedYear;
        int actualYear;
        int selectedMonth;
        // With no stored birthday, index 51 is the last year entry: for a current year Y the list
        // runs from Y-65 to Y-14, and actualYear = Y-65+51 = Y-14.
        if (birthDate == null) {
            actualYear = calendar.get(1) + 51;
            selectedYear = 51;
        } else {
            this.calendar.setTime(birthDate);
            actualYear = this.calendar.get(1);
            // The index is the birth year minus the first listed year; for example, a first year
            // of Y-65 and a birth year of Y-40 give index 25.
            selectedYear = actualYear - calendar.get(1);
        }
        // Field 2 is Calendar.MONTH, which is zero-based like the month wheel. Field 5 is
        // DAY_OF_MONTH, minus one for the zero-based day index.
        selectedMonth = this.calendar.get(2);
        int selectedDay = this.calendar.get(5) - 1;
        int i2 = 0;
        // Appends the 51 following years, leaving 52 entries in total.
        while (i2 < 51) {
            calendar.add(1, 1);
            this.years.add(calendar.get(1) + yearLabel);
            i2++;
        }

        this.binding.thirdWheel.setInitPosition(selectedYear);
        this.binding.thirdWheel.setItems(this.years);
        this.binding.thirdWheel.setListener(new PlanUserRefresher(this));

        int m = 1;
        while (m <= 12) {
            this.monthLabels.add(m + itemLabel);
            m++;
        }
        this.binding.secondWheel.setInitPosition(selectedMonth);
        this.binding.secondWheel.setItems(this.monthLabels);
        this.binding.secondWheel.setListener(new PlanUserSelector(this));
        // The day position is set before updateDays supplies items for actualYear and
        // selectedMonth, so the initial day count fits the initial month; for example, February of
        // a leap year gets 29 entries.
        this.binding.firstWheel.setInitPosition(selectedDay);
        this.updateDays(actualYear, selectedMonth);
        this.binding.firstWheel.setListener(new PlanUserReloader(this));

        if (userInfo.getHeight() != null) {
            this.binding.firstInput.setText(String.valueOf(userInfo.getHeight()));
        }
        // The displayed value uses integer division, so a stored 141 shows as 70.
        if (userInfo.getWeight() != null) {
            // Weight is stored at twice the displayed value
            this.binding.thirdInput.setText(String.valueOf(userInfo.getWeight() / 2));
        }
        if (userInfo.getHeartRate() != null) {
            this.binding.secondInput.setText(String.valueOf(userInfo.getHeartRate()));
        }
        // planInfo stays null if there is no intent or no "plan" extra, and is forwarded as it is.
        Intent intent = this.getIntent();
        if (intent != null) {
            this.planInfo = (PlanInfo) intent.getSerializableExtra("plan");
        }
    }

    /**
     * Takes a full year and a zero-based month, and looks up month + 1 in the two month lists. A
     * leap year is divisible by 4 but not by 100, or divisible by 400, so 2000 gives February 29
     * days and 1900 gives 28. Because dayLabels is cleared first, the refill below always runs and
     * resets firstWheel's items; the month parameter is then reused as the day counter.
     */
    public final void updateDays(int year, int month) {
        String dayLabel = this.getString(R.string.prs_warranty_fragment_n_1);
        boolean leapYear = false;
        if (year % 4 == 0 && year % 100 != 0 || year % 400 == 0) {
            leapYear = true;
        }
        this.dayLabels.clear();
        int dayCount;
        if (this.monthsFirst.contains(String.valueOf(month + 1))) {
            dayCount = 31;
        } else if (this.monthsSecond.contains(String.valueOf(month + 1))) {
            dayCount = 30;
        } else if (leapYear) {
            dayCount = 29;
        } else {
            dayCount = 28;
        }
        if (this.dayLabels.size() != dayCount) {
            month = 1;
            while (month <= dayCount) {
                this.dayLabels.add(month + dayLabel);
                month++;
            }
            this.binding.firstWheel.setItems(this.dayLabels);
        }
    }

    /**
     * Calls setSelected only when the state actually changes.
     */
    public final void setGenderSelected(@NonNull ImageView imageView, boolean selected) {
        if (imageView.isSelected() != selected) {
            imageView.setSelected(selected);
        }
    }

    /**
     * title_back closes the screen, iv_male and iv_female switch the two arrows as a pair,
     * btn_next validates and submits, and any other id is ignored.
     */
    @Override
    public void onClickView(@NonNull View view) {
        int id = view.getId();
        if (id == R.id.title_back) {
            this.finish();
            return;
        } else if (id == R.id.iv_male) {
            this.setGenderSelected(this.binding.firstArrow, false);
            this.setGenderSelected(this.binding.secondArrow, true);
        } else {
            if (id == R.id.iv_female) {
                this.setGenderSelected(this.binding.secondArrow, false);
                this.setGenderSelected(this.binding.firstArrow, true);
                return;
            }
            if (id != R.id.btn_next)
                return;
            // Checks run in order: height 120-220, weight 30-220, heart rate 20-150. Each failure
            // shows its own toast: people_1 for height, people_3 for weight and people_2 for heart
            // rate. Empty input fails the same way as out-of-range input; for example, height 175
            // with weight 250 shows people_3.
            String mHeightStr = this.digitsOnly(this.binding.firstInput.getText().toString());
            if (!TextUtils.isEmpty(mHeightStr)) {
                // The id variable is reused to hold the parsed height.
                id = Integer.parseInt(mHeightStr);
                if (id >= 120 && id <= 220) {
                    String mWeightStr = this.digitsOnly(this.binding.thirdInput.getText().toString());
                    if (!TextUtils.isEmpty(mWeightStr)) {
                        int mWeight = Integer.parseInt(mWeightStr);
                        if (mWeight >= 30 && mWeight <= 220) {
                            String mHrStr = this.digitsOnly(this.binding.secondInput.getText().toString());
                            if (!TextUtils.isEmpty(mHrStr)) {
                                int mHr = Integer.parseInt(mHrStr);
                                if (mHr >= 20 && mHr <= 150) {
                                    NetworkUtils.disposeQuietly(this.disposable);
                                    UserInfo userInfo = SessionManager.getInstance(null).userInfo;
                                    boolean needHttpRequest = false;
                                    int gender = !this.binding.secondArrow.isSelected() ? 2 : 1;
                                    // Each field is compared with the stored value, and only
                                    // changed fields are written and set needHttpRequest. Because
                                    // userInfo is the session-wide object, the new values are
                                    // already in it when the request is sent.
                                    if (userInfo.getGender() == null || userInfo.getGender() != gender) {
                                        needHttpRequest = true;
                                        userInfo.setGender(gender);
                                    }
                                    if (userInfo.getBirthday() == null || !userInfo.getBirthday().equals(this.birthday)) {
                                        needHttpRequest = true;
                                        userInfo.setBirthday(this.birthday);
                                    }
                                    try {
                                        int height = Integer.parseInt(mHeightStr);
                                        if (userInfo.getHeight() == null || userInfo.getHeight() != height) {
                                            needHttpRequest = true;
                                            userInfo.setHeight(height);
                                        }
                                        // Weight is stored at twice the entered value
                                        int weight = Integer.parseInt(mWeightStr) * 2;
                                        if (userInfo.getWeight() == null || userInfo.getWeight() != weight) {
                                            needHttpRequest = true;
                                            userInfo.setWeight(weight);
                                        }
                                        int heartRate = Integer.parseInt(mHrStr);
                                        if (userInfo.getHeartRate() == null || userInfo.getHeartRate() != heartRate) {
                                            needHttpRequest = true;
                                            userInfo.setHeartRate(heartRate);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // If any field changed, a loading message is shown and the
                                    // update goes through AppUtils.updateUserInfo with a
                                    // PlanUserCallback built on this activity. If nothing changed,
                                    // the request is skipped and PlanTimeActivity opens directly
                                    // with planInfo.
                                    if (needHttpRequest) {
                                        this.showLoadingMessage(this.getString(R.string.people_4));
                                        AppUtils.updateUserInfo(null, userInfo, new PlanUserCallback(this));
                                    } else {
                                        Intent intent = new Intent(this, PlanTimeActivity.class);
                                        intent.putExtra("plan", this.planInfo);
                                        this.startActivity(intent);
                                    }
                                    return;
                                }
                            }
                            this.showToast(R.string.people_2);
                            return;
                        }
                    }
                    this.showToast(R.string.people_3);
                    return;
                }
            }
            this.showToast(R.string.people_1);
            return;
        }
    }
}
