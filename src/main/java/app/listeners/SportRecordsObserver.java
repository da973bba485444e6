/*
 * Handles the sport-records page response and turns it into the bar chart and the latest-record
 * summary on the records screen. Each record's distance or count is converted by the activity's
 * content type into a bar value and unit. Each kept record gets an x-axis label shaped by the
 * sport type: day, week range, month or year. The activity's `records` list is rebuilt in step
 * with the chart entries. The last bar is highlighted and bound as the current record. Failures,
 * errors and empty pages reset the view.
 */
package app.listeners;

import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.util.AppUtils;
import app.model.DateParts;
import app.net.api.ResultCallback;

import app.util.io.ByteUtils;

import io.reactivex.disposables.Disposable;

import com.github.mikephil.charting.custom.BodyXAxisValueFormatter;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.x.fitness.R;
import com.x.fitness.activities.SportRecordsActivity;
import com.x.fitness.servdatas.PageInfo;
import com.x.fitness.servdatas.RecordInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

public class SportRecordsObserver implements ResultCallback {
    private final SportRecordsActivity activity;

    public SportRecordsObserver(SportRecordsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
        // The subscription is stored on the activity so it can be disposed there.
        this.activity.disposable = d;
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        // On failure the user is told and the chart area is reset, so no stale data stays on
        // screen.
        Toast.makeText(activity, R.string.toast_records_load_failed, Toast.LENGTH_LONG).show();
        this.activity.resetView();
    }

    @Override
    public void onSuccess(Object obj) {
        PageInfo pageData = (PageInfo) obj;
        // A null page, null list or empty list goes straight to `resetView`.
        if (pageData != null && pageData.getList() != null && pageData.getList().size() > 0) {
            List list = pageData.getList();
            int sportType = this.activity.sportType;
            try {
                // `records` is cleared first because it is refilled in the same order as the chart
                // entries. Index n of `records` matches bar n+1.
                activity.records.clear();
                if (list != null && list.size() > 0) {
                    ArrayList<String> labels = new ArrayList<>();
                    ArrayList<BarEntry> entries = new ArrayList<>();
                    // unit setting 0 shows kilometres, anything else miles
                    boolean metric = AppUtils.getUnitType(activity) == 0;
                    Calendar calendar = Calendar.getInstance();
                    Iterator iterator = list.iterator();
                    // `value`, `valueText` and `unitText` live outside the loop. A record with a
                    // null field keeps the previous record's values, but the filter below skips
                    // it.
                    float value = 0.0F;
                    float maxValue = 0.0F;
                    DateParts dateParts = null;
                    // Bar x positions start at 1 and only grow for kept records.
                    int index = 1;
                    String valueText = null;
                    String unitText = null;
                    while (iterator.hasNext()) {
                        RecordInfo record = (RecordInfo) iterator.next();
                        Integer number;
                        // Content types 1 and 3 use distance. Types 2, 4 and 5 use the count with
                        // different unit strings. Any other type skips every record.
                        switch (activity.contentType) {
                            case 1:
                            case 3:
                                number = record.getDistance();
                                if (number != null) {
                                    if (metric) {
                                        // Distance is in metres: 5230 becomes 5.23 before
                                        // `roundValue`.
                                        value = ByteUtils.roundValue(number.intValue() / 1000.0F);
                                        unitText = activity.getString(2131755180);
                                    } else {
                                        // Miles use 0.6214 per kilometre: 5230 becomes about 3.25
                                        // before rounding.
                                        value = ByteUtils.roundValue(number.intValue() * 0.6214F / 1000.0F);
                                        unitText = activity.getString(2131755182);
                                    }
                                    valueText = String.valueOf(value);
                                    if (maxValue < value) {
                                        maxValue = value;
                                    }
                                }
                                break;
                            case 2:
                            case 5:
                                number = record.getNumber();
                                if (number != null) {
                                    value = number.intValue();
                                    valueText = String.valueOf(number);
                                    unitText = activity.getString(2131755460);
                                    if (maxValue < value) {
                                        maxValue = value;
                                    }
                                }
                                break;
                            case 4:
                                number = record.getNumber();
                                if (number != null) {
                                    value = number.intValue();
                                    valueText = String.valueOf(number);
                                    unitText = activity.getString(2131755459);
                                    if (maxValue < value) {
                                        maxValue = value;
                                    }
                                }
                                break;
                            default:
                                number = null;
                        }
                        // Records with no value, a zero or negative value, or no date string get
                        // no bar.
                        if (number != null && number.intValue() > 0 && record.getDateStr() != null) {
                            entries.add(new BarEntry(index++, value));
                            activity.records.add(record);
                            // The label is built from the date parts. If `buildDateParts` returns
                            // null, the bar and record stay but no label is added.
                            dateParts = activity.buildDateParts(record, sportType);
                            if (dateParts != null) {
                                dateParts.setValue(valueText);
                                dateParts.setUnit(unitText);
                                if (sportType == 1) {
                                    // Day view labels look like "3.14" (month.day).
                                    labels.add(dateParts.getMonth() + "." + dateParts.getDay());
                                } else if (sportType == 3) {
                                    labels.add(dateParts.getMonth() + activity.getString(2131755375));
                                } else if (sportType == 4) {
                                    labels.add(dateParts.getYear() + activity.getString(2131755729));
                                } else if (sportType == 2) {
                                    // start at the Monday of the record's week, moved forward to the range start
                                    calendar.set(Calendar.YEAR, dateParts.getYear());
                                    calendar.set(Calendar.WEEK_OF_YEAR, dateParts.getWeek());
                                    calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
                                    // `daysLeft` counts the days of the week still ahead of the
                                    // current day. It drops by one for each day the calendar is
                                    // moved forward.
                                    int daysLeft = 6;
                                    // If Monday 10:00 falls before a range start of Wednesday
                                    // 00:00, two moves reach Wednesday 10:00. That leaves daysLeft
                                    // 4, so the label runs from Wednesday to Sunday.
                                    for (int n = 0; n < 7 && calendar.getTimeInMillis() < activity.timeRange.start; n++) {
                                        calendar.add(Calendar.DAY_OF_MONTH, 1);
                                        daysLeft--;
                                    }
                                    if (daysLeft >= 0) {
                                        int month = calendar.get(Calendar.MONTH) + 1;
                                        int startDay = calendar.get(Calendar.DAY_OF_MONTH);
                                        // `Calendar` is lenient by default, so a day past the
                                        // month end rolls into the next month. For example, 3.30
                                        // plus 4 days gives 4.3.
                                        calendar.set(Calendar.DAY_OF_MONTH, startDay + daysLeft);
                                        long endTime = activity.timeRange.end;
                                        // The end of the label is clamped to the range end, so the
                                        // last week does not run past it.
                                        if (calendar.getTimeInMillis() >= endTime) {
                                            calendar.setTimeInMillis(endTime);
                                        }
                                        int endMonth = calendar.get(Calendar.MONTH) + 1;
                                        int endDay = calendar.get(Calendar.DAY_OF_MONTH);
                                        // A single remaining day gives "3.18". Otherwise the label
                                        // is a range such as "3.12-3.18".
                                        labels.add(daysLeft == 0 ? month + "." + startDay
                                                : month + "." + startDay + "-" + endMonth + "." + endDay);
                                    } else {
                                        // the whole week lies before the range start
                                        activity.records.remove(record);
                                        // Seven moves without reaching the start leave daysLeft at
                                        // -1. The bar just added and its record are removed, and
                                        // `index` steps back so the next bar reuses that x
                                        // position.
                                        entries.remove(entries.size() - 1);
                                        index--;
                                    }
                                }
                            }
                        }
                    }
                    // If every record was filtered out, the view is reset instead of drawing an
                    // empty chart.
                    if (activity.records.size() <= 0) {
                        labels.clear();
                        activity.resetView();
                    } else {
                        BodyXAxisValueFormatter formatter = new BodyXAxisValueFormatter(activity.binding.barChart);
                        formatter.setBodyXAxisValue(labels);
                        activity.binding.barChart.getXAxis().setValueFormatter(formatter);
                        activity.binding.barChart.getAxisLeft()
                                .setAxisMaximum(Math.max(0.1F + maxValue, ByteUtils.roundAxisValue(maxValue * 6.0F / 5.0F)));
                        // Old values are cleared without a redraw, because the full refresh below
                        // draws once.
                        if (activity.binding.barChart.getData() != null
                                && activity.binding.barChart.getData().getDataSetCount() > 0) {
                            activity.binding.barChart.clearValuesNotRefresh();
                        }
                        // One dimension sets both the value text size and the bar width.
                        int textSize = activity.getResources().getDimensionPixelSize(2131168672);
                        BarDataSet dataSet = new BarDataSet(entries, "record");
                        int color = ContextCompat.getColor(activity, 2131099884);
                        dataSet.setDrawIcons(false);
                        dataSet.setColor(color);
                        dataSet.setHighLightColor(ContextCompat.getColor(activity, 2131099699));
                        dataSet.setHighLightAlpha(255);
                        dataSet.setRoundEnable(true);
                        dataSet.setRoundRadius(activity.getResources().getDimensionPixelSize(2131168084));
                        dataSet.setValueTextColor(color);
                        dataSet.setValueFormatter(new BarLabelFormatter(activity));
                        float valueTextSize = textSize;
                        dataSet.setValueTextSize(valueTextSize);
                        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
                        dataSets.add(dataSet);
                        BarData data = new BarData(dataSets);
                        data.setValueTextSize(valueTextSize);
                        data.setRealBarWidth(textSize);
                        data.setDrawValues(true);
                        activity.binding.barChart.setData(data);
                        // The default highlight is set before and after the refresh. `records` and
                        // `entries` have the same size, so both calls pick the last bar.
                        activity.binding.barChart.setDefaultHightLightIndex(entries.size() - 1);
                        activity.setChartVisible(true);
                        activity.binding.barChart.getBarData().notifyDataChanged();
                        activity.binding.barChart.notifyDataSetChanged();
                        activity.binding.barChart.invalidate();
                        activity.binding.barChart.setDefaultHightLightIndex(activity.records.size() - 1);
                        ArrayList<RecordInfo> records = activity.records;
                        // The summary shows the last kept record. `dateParts` comes from the last
                        // record that passed the value filter.
                        activity.bindRecord(records.get(records.size() - 1), dateParts, sportType);
                    }
                } else {
                    activity.resetView();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            this.activity.resetView();
        }
    }

    @Override
    public void onError(Throwable t) {
        // Stream errors are handled the same way as API failures.
        Toast.makeText(activity, R.string.toast_records_load_failed, Toast.LENGTH_LONG).show();
        this.activity.resetView();
    }

    @Override
    public void onComplete() {
    }
}
