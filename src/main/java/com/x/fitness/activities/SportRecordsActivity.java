/*
 * Shows a user's workout statistics for one sport and one period (day, week, month or year), with
 * a bar chart, summary figures and a paged list of past sessions. contentType picks the sport and
 * sportType picks the period. Choosing a tab or a sport calls loadStatistics. Selecting a chart
 * bar calls bindRecord, which works out that bar's date span, fills in the summary views and
 * restarts loadHistory for that span. loadHistory and loadStatistics share one Disposable, so
 * starting either request disposes whatever request came before it. Tapping a listed session opens
 * that sport's report screen, and the Bluetooth hooks either start a session on the connected
 * device or open device search.
 */
package com.x.fitness.activities;

import io.reactivex.schedulers.Schedulers;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.loader.R;

import app.util.AppUtils;
import app.ble.session.AppSession;
import app.util.io.ByteUtils;
import app.adapter.SportRecordItemBinder;
import app.bluetooth.callback.SportsMode;
import app.bluetooth.callback.SessionManager;
import b.i.a.callback.TagMarker;
import app.holder.RealTimeHolder;
import app.listeners.SportRecordsObserver;
import app.model.DateParts;
import app.model.TimeSpan;
import app.net.api.ApiFactory;
import app.net.api.DcResponseObserver;
import app.net.api.ResultCallback;
import b.i.a.util.NetworkUtils;
import b.i.a.util.ThreadSafeDateFormat;
import b.i.a.util.TimeFormatter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import com.alibaba.fastjson.JSON;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.x.fitness.databinding.AcSportRecordsBinding;
import com.x.fitness.entities.BatchDeviceInfo;
import com.x.fitness.servdatas.PageInfo;
import com.x.fitness.servdatas.PostRecordInfo;
import com.x.fitness.servdatas.RealTimeInfo;
import com.x.fitness.servdatas.RecordHistoryInfo;
import com.x.fitness.servdatas.RecordInfo;
import com.x.fitness.views.CustomRadioButton;
import com.x.fitness.views.CustomTabItem;
import com.x.fitness.views.SmartScrollView;

import org.greenrobot.eventbus.EventBus;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Handles its own radio-button checks, list item binds, chart selection and scroll callbacks.
 * Views are reached through the data-binding object that the base activity supplies.
 */
public class SportRecordsActivity
        extends BluetoothPermissionsActivity<AcSportRecordsBinding>
        implements CustomRadioButton.CheckListener, TagMarker, OnChartValueSelectedListener, SmartScrollView.SmartScrollListener {
    public static final int MODE_SELECTABLE = 0;
    /**
     * Period code used for the statistics request and as the label type in bindRecord: 1 day, 2
     * week, 3 month, 4 year, as set by selectTab.
     */
    public int sportType;
    public String today;
    /**
     * View id of the period tab now selected, so that tapping the same tab again does nothing.
     */
    public int selectedTabId = 0;
    public int contentType = DEFAULT_MODE;// 打开该界面时选择的内容
    private final static int DEFAULT_MODE = 1;
    /**
     * Next page of session history to request, counting from 1. onNothingSelected and bindRecord
     * reset it.
     */
    public int pageNo = 1;
    /**
     * True while a history page request is in flight. It stops overlapping page loads and stops
     * bindRecord from restarting the list mid-load.
     */
    public boolean loading = false;
    /**
     * Set once the server reports the last page, after which loadHistory only dismisses the
     * dialog.
     */
    public boolean reachedLastPage = false;
    /**
     * Millisecond bounds of the period being viewed. loadStatistics does nothing while this is
     * null, and the week branch of bindRecord reads it.
     */
    public TimeSpan timeRange;
    /**
     * Statistic entries behind the chart bars, read with a one-based chart x. For example, x = 1
     * reads index 0.
     */
    public final ArrayList<RecordInfo> records = new ArrayList<>();
    /**
     * Period tabs keyed by view id, so selectTab can mark the chosen tab and clear the rest.
     */
    public final HashMap<Integer, CustomTabItem> tabItems = new HashMap<>();
    /**
     * Subscription of the most recent history or statistics request. It is disposed before each
     * new request and in onPauseCleanup.
     */
    public Disposable disposable = null;
    public String startDate = null;
    public String endDate = null;
    /**
     * Every history item loaded so far for the current span. Pages are appended, and the list is
     * cleared when the span or the filter changes.
     */
    public final ArrayList<RecordHistoryInfo> historyList = new ArrayList<>();
    public SportRecordItemBinder adapter;
    /**
     * Only in edit mode can the title bar's right icon and title open the sport selector.
     */
    public boolean editMode = false;

    @Override
    public int getLayoutId() {
        return 2131492929;
    }

    @Override
    public void initViews() {
        binding.titleBar.ivLeft.setImageResource(2131558473);
        binding.titleBar.tvTitle.setTextColor(ContextCompat.getColor(this, 2131099884));
        binding.titleBar.setHandler(this);
        Intent intent = getIntent();
        if (intent != null) {
            // A missing "content" extra leaves the default of 1.
            contentType = intent.getIntExtra("content", DEFAULT_MODE);
        }
        tabItems.put(binding.tabDay.getId(), binding.tabDay);
        tabItems.put(binding.tabWeek.getId(), binding.tabWeek);
        tabItems.put(binding.tabMonth.getId(), binding.tabMonth);
        tabItems.put(binding.tabYear.getId(), binding.tabYear);
        // A content value of 0 turns on edit mode. It then falls back to the default sport, and
        // the sport radio buttons are wired up so the user can switch.
        if (contentType == DEFAULT_MODE - 1) {
            // 编辑模式
            editMode = true;
            contentType = DEFAULT_MODE;
            binding.rbTreadmill.setOnCheckedChangeListener(this);
            binding.rbBicycle.setOnCheckedChangeListener(this);
            binding.rbRope.setOnCheckedChangeListener(this);
            binding.rbSitUp.setOnCheckedChangeListener(this);
            binding.rbPull.setOnCheckedChangeListener(this);
            binding.titleBar.ivRight.setImageResource(2131230902);
            NetworkUtils.setVisibilityIfChanged(binding.titleBar.ivRight, View.VISIBLE);
        }
        binding.setHandler(this);
        binding.labelSelectView.setHandler(this);
        binding.labelSelectView.setOnLabelSelectCallback(this);
        binding.scrollView.setSmartScrollChangedListener(this);
        binding.btnChartAction.setOnClickListener(this::onClickView);
        // Today's date is kept as text because the year view asks for statistics up to today.
        today = TimeFormatter.formatNow("yyyy-MM-dd");
        int mainColor = ContextCompat.getColor(this, 2131099884);
        // 统计
        binding.barChart.setOnChartValueSelectedListener(this);
        binding.barChart.setDrawBarShadow(false);
        binding.barChart.setDrawValueAboveBar(true);
        binding.barChart.getDescription().setEnabled(false);
        binding.barChart.setMaxVisibleValueCount(60);
        binding.barChart.setPinchZoom(false);
        binding.barChart.setDrawGridBackground(false);
        binding.barChart.getLegend().setEnabled(false);
        binding.barChart.setMinOffset(getResources().getDimensionPixelSize(2131168894));
        Description description = new Description();
        description.setTextColor(mainColor);
        description.setTextSize(getResources().getDimensionPixelSize(2131168616));
        binding.barChart.setDescription(description);

        int tickTextSize = getResources().getDimensionPixelSize(2131168672);
        XAxis xAxis = binding.barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // A granularity of 1 keeps x labels on whole bar indices.
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(12);
        xAxis.setTextColor(mainColor);
        xAxis.setTextSize(tickTextSize);

        YAxis leftAxis = binding.barChart.getAxisLeft();
        binding.barChart.getAxisRight().setEnabled(false);
        // Six evenly spaced labels are forced on the left axis, and it starts at 0 because every
        // plotted quantity is a count, distance or duration.
        leftAxis.setLabelCount(6, true);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(getResources().getDimensionPixelOffset(2131168084));
        leftAxis.setAxisMinimum(0f);
        leftAxis.setTextColor(mainColor);
        leftAxis.setTextSize(tickTextSize);
        leftAxis.setGridColor(Color.parseColor("#1ADFDFDF"));
        leftAxis.setGridLineWidth(getResources().getDimensionPixelSize(2131168560));

        // On the first call a new adapter is made over historyList. On a later call the current
        // history is pushed into the existing adapter.
        if (adapter == null) {
            adapter = new SportRecordItemBinder(this, historyList, 2131492998, 14);
            adapter.itemListener = this;
            binding.lvRecords.setAdapter(adapter);
        } else {
            adapter.addItems(historyList, true);
        }
        // Selects the day tab, which already calls loadStatistics, before the sport radio buttons
        // are synced to contentType.
        selectTab(binding.tabDay.getId());
        checkTab(contentType);
    }

    @Override
    public void onItemBound(@NonNull View view, Object record) {
        int id = view.getId();
        // Only a click on the item view with this id opens a report. Other bound views are
        // ignored.
        if (id == 2131296435) {
            if (record instanceof RecordHistoryInfo) {
                RecordHistoryInfo rec = (RecordHistoryInfo) record;
                //报告页面所需数据
                PostRecordInfo info = new PostRecordInfo(
                        rec.getDuration(),
                        rec.getDistance(),
                        rec.getSteps(),
                        rec.getCalorie());
                info.setAvgSpeed(rec.getAvgSpeed());
                info.setMaxSpeed(rec.getMaxSpeed());
                info.setMaxFrequency(rec.getMaxFrequency());
                info.setAvgFrequency(rec.getAvgFrequency());
                info.setNumber(rec.getNumber());
                info.setAvgPower(rec.getAvgPower());
                info.setMaxPower(rec.getMaxPower());
                info.setGroupNum(rec.getGroupNum());
                info.setGroupData(rec.getGroupData());
                // A start time that is absent or fails to parse is left unset on the report
                // summary.
                if (rec.getStartTime() != null) {
                    Date parsed = TimeFormatter.parseDateWithPattern(rec.getStartTime(), "yyyy-MM-dd HH:mm:ss");
                    if (parsed != null) {
                        info.setStartTime(parsed.getTime());
                    }
                }
                //历史数据实时列表
                RealTimeHolder holder = new RealTimeHolder();
                List<RealTimeInfo> hisDatas;
                Class<?> toCls;
                // Treadmill records keep their real-time samples in getRecordList, while rope,
                // pull and bicycle records use getRecord. Any other sport, sit-up (2) included,
                // returns here, so no report opens.
                switch (contentType) {
                    case 4:
                        hisDatas = JSON.parseArray(rec.getRecord(), RealTimeInfo.class);
                        toCls = RopeSportsReportActivity.class;
                        break;
                    case 5:
                        hisDatas = JSON.parseArray(rec.getRecord(), RealTimeInfo.class);
                        toCls = PullSportsReportActivity.class;
                        break;
                    case 3:
                        hisDatas = JSON.parseArray(rec.getRecord(), RealTimeInfo.class);
                        toCls = BicycleSportsReportActivity.class;
                        break;
                    case 1:
                        hisDatas = JSON.parseArray(rec.getRecordList(), RealTimeInfo.class);
                        toCls = TreadmillSportsReportActivity.class;
                        break;
                    default:
                        return;
                }
                holder.items = hisDatas;
                // The parsed real-time list travels through EventBus rather than the intent. Only the
                // summary in PostRecordInfo goes in as an extra.
                EventBus.getDefault().postSticky(holder);
                Intent intent = new Intent(this, toCls);
                intent.putExtra("report", info);
                intent.putExtra("backToHome", false);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onBluetoothReady() {
        // A session starts at once only when the device that is already connected has the same
        // type as the chosen sport. Otherwise the search screen gets the same mode object, with
        // its connected flag left unset.
        BatchDeviceInfo bdInfo = SessionManager.getInstance(null).deviceManager.currentDevice;
        SportsMode connectParams = new SportsMode(contentType, 0, 0f, null);
        if (bdInfo != null && bdInfo.deviceInfo.type == contentType) {
            connectParams.setDevConnected(true);
            SessionManager.getInstance(null).deviceState.startSession(this, connectParams, null, null, null, null, null);
        } else {
            Intent intent = new Intent();
            intent.setClass(this, BluetoothSearchActivity.class);
            intent.putExtra("mode", connectParams);
            startActivity(intent);
        }
    }

    /**
     * Pads to at least two digits, e.g. 7 gives "07" and 12 gives "12".
     */
    public final String formatTwoDigits(int value) {
        return new DecimalFormat("00").format(value);
    }

    @Nullable
    public final DateParts buildDateParts(@NonNull RecordInfo statistics, int timeLabelType) {
        DateParts dateParts = new DateParts();
        switch (timeLabelType) {
            case 1:
                Date date = TimeFormatter.parseDateWithPattern(statistics.getDateStr(), "yyyy-MM-dd");
                if (date != null) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    dateParts.setYear(calendar.get(Calendar.YEAR));
                    dateParts.setMonth(calendar.get(Calendar.MONTH) + 1);
                    dateParts.setWeek(calendar.get(Calendar.WEEK_OF_YEAR));
                    dateParts.setDay(calendar.get(Calendar.DAY_OF_MONTH));
                }
                break;
            case 2:
                // Types 2 and 3 need at least five characters, and types 2 to 4 need numeric text;
                // anything else throws NumberFormatException out of this method.
                dateParts.setYear(Integer.parseInt(statistics.getDateStr().substring(0, 4)));
                dateParts.setWeek(Integer.parseInt(statistics.getDateStr().substring(5)));
                break;
            case 3:
                dateParts.setYear(Integer.parseInt(statistics.getDateStr().substring(0, 4)));
                dateParts.setMonth(Integer.parseInt(statistics.getDateStr().substring(5)));
                break;
            case 4:
                dateParts.setYear(Integer.parseInt(statistics.getDateStr()));
                break;
            case 0:
            default:
                return null;
        }
        return dateParts;
    }

    /**
     * Requests one page of eight history items for contentType between the two dates. Each
     * successful page is appended to historyList and the adapter, and pageNo advances until the
     * server flags the last page.
     */
    public final void loadHistory(@NonNull String startTime, @NonNull String endTime) {
        // A call made while a page is in flight, or after the last page, only dismisses the
        // loading dialog.
        if (reachedLastPage || loading) {
            dismissDialog();
            return;
        }
        loading = true;
        startDate = startTime;
        endDate = endTime;
        // Disposes the previous request, which may be a statistics request, before the new
        // subscription is stored in onSubscribe.
        NetworkUtils.disposeQuietly(disposable);
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
            }

            @Override
            public void onSuccess(Object data) {
                PageInfo pageInfo = (PageInfo) data;
                // Pages are appended, never replaced, so the caller must clear historyList and
                // reset pageNo when the span changes.
                historyList.addAll(pageInfo.getList());
                updateEmptyView(historyList);
                adapter.addItems(pageInfo.getList(), false);
                adapter.notifyDataSetChanged();
                if (!pageInfo.getIsLastPage()) {
                    pageNo++;
                } else {
                    reachedLastPage = true;
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                showToast(2131755245);
            }

            @Override
            public void onError(Throwable e) {
                showToast(2131755245);
            }

            @Override
            public void onComplete() {
                // loading is cleared in onComplete, and by onPauseCleanup for a request disposed
                // before it completes.
                loading = false;
                dismissDialog();
            }
        };
        // The network work runs on the io scheduler, and the callbacks arrive on the main thread,
        // where touching the views is allowed.
        ApiFactory.createTokenService().getRecordHistory(pageNo, 8, contentType, startTime, endTime)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new DcResponseObserver(callback));
    }

    /**
     * Asks the server for the chart statistics of the current sport and period over timeRange,
     * formatted as dates, with page 1 and size 12. The response goes to SportRecordsObserver.
     */
    public final void loadStatistics() {
        if (timeRange == null) {
            return;
        }
        Date startDate = new Date(timeRange.start);
        Date endDate = new Date(timeRange.end);
        ThreadSafeDateFormat timeFormat = TimeFormatter.DATE_FORMAT;
        String startTime = timeFormat.format(startDate);
        String endTime = timeFormat.format(endDate);
        if (sportType == 4) {
            // 获取全部数据
            startTime = "2021-01-01";
            endTime = today;
        }
        int type = contentType;
        showLoadingMessage(getString(2131755718));
        // Clears the session list and the paging state first, so the list for the old span is not
        // left showing beside the new chart.
        onNothingSelected();
        NetworkUtils.disposeQuietly(disposable);
        SportRecordsObserver observer = new SportRecordsObserver(this);
        ApiFactory.createTokenService().getStatistics(1, 12, sportType, type, startTime, endTime)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new DcResponseObserver(observer));
    }

    /**
     * Hides the dialog, shows the chart and statistics blocks again, and empties the session list.
     */
    public final void resetView() {
        dismissDialog();
        setChartVisible(true);
        onNothingSelected();
    }

    /**
     * Checks exactly one sport radio button and copies its label into the title. Codes outside 1
     * to 5 change nothing.
     */
    public final void checkTab(int sportType) {
        switch (sportType) {
            case 1:
                binding.rbTreadmill.setChecked(true);
                binding.rbBicycle.setChecked(false);
                binding.rbRope.setChecked(false);
                binding.rbSitUp.setChecked(false);
                binding.rbPull.setChecked(false);
                binding.titleBar.tvTitle.setText(binding.rbTreadmill.getText().toString());
                break;
            case 4:
                binding.rbTreadmill.setChecked(false);
                binding.rbBicycle.setChecked(false);
                binding.rbRope.setChecked(true);
                binding.rbSitUp.setChecked(false);
                binding.rbPull.setChecked(false);
                binding.titleBar.tvTitle.setText(binding.rbRope.getText().toString());
                break;
            case 3:
                binding.rbTreadmill.setChecked(false);
                binding.rbBicycle.setChecked(true);
                binding.rbRope.setChecked(false);
                binding.rbSitUp.setChecked(false);
                binding.rbPull.setChecked(false);
                binding.titleBar.tvTitle.setText(binding.rbBicycle.getText().toString());
                break;
            case 2:
                binding.rbTreadmill.setChecked(false);
                binding.rbBicycle.setChecked(false);
                binding.rbRope.setChecked(false);
                binding.rbSitUp.setChecked(true);
                binding.rbPull.setChecked(false);
                binding.titleBar.tvTitle.setText(binding.rbSitUp.getText().toString());
                break;
            case 5:
                binding.rbTreadmill.setChecked(false);
                binding.rbBicycle.setChecked(false);
                binding.rbRope.setChecked(false);
                binding.rbSitUp.setChecked(false);
                binding.rbPull.setChecked(true);
                binding.titleBar.tvTitle.setText(binding.rbPull.getText().toString());
                break;
            default:
                break;
        }
    }

    /**
     * The list view is hidden whenever there is nothing to show, whether the list is null or
     * empty.
     */
    public final void updateEmptyView(List<RecordHistoryInfo> historyList) {
        if (historyList == null || historyList.size() == 0) {
            NetworkUtils.setVisibilityIfChanged(binding.lvRecords, View.GONE);
        } else {
            NetworkUtils.setVisibilityIfChanged(binding.lvRecords, View.VISIBLE);
        }
    }

    /**
     * Fills in the date, value, duration, count and calorie views for one statistic entry, then
     * reloads the session list for that entry's date span. With dateParts null the parts are built
     * here and given a value and unit for the sport. A non-null dateParts is expected to already
     * hold its value, and only the title is chosen. A missing date string, unparsable parts or an
     * unknown sport stops early.
     */
    public final void bindRecord(@NonNull RecordInfo statistics, @Nullable DateParts dateParts, int timeLabelType) {
        String unit = null;
        String dateTitle;
        if (statistics.getDateStr() == null) {
            dismissDialog();
            return;
        }
        if (dateParts == null) {
            dateParts = buildDateParts(statistics, timeLabelType);
            if (dateParts == null) {
                dismissDialog();
                return;
            }
            // Unit type 0 means metric, and any other value is treated as imperial.
            boolean metric = AppUtils.getUnitType(this) == 0;
            switch (contentType) {
                case 4:
                    dateTitle = getString(2131755594);
                    Integer times = statistics.getNumber();
                    if (times != null) {
                        dateParts.setValue(String.valueOf(times));
                        unit = getString(2131755459);
                        dateParts.setUnit(unit);
                    }
                    break;
                case 2:
                case 5:
                    dateTitle = getString(2131755596);
                    times = statistics.getNumber();
                    if (times != null) {
                        dateParts.setValue(String.valueOf(times));
                        unit = getString(2131755460);
                        dateParts.setUnit(unit);
                    }
                    break;
                case 3:
                case 1:
                    dateTitle = getString(2131755593);
                    Integer meters = statistics.getDistance();
                    if (meters != null) {
                        if (metric) {
                            // Distance comes in metres, e.g. 5000 m gives 5000 / 1000 = 5 km
                            // before rounding.
                            dateParts.setValue(String.valueOf(ByteUtils.round(meters / 1000.0F)));
                            dateParts.setUnit(unit = getString(2131755180));
                        } else {
                            // Imperial distance turns metres into miles with 0.6214 per km, e.g.
                            // 5000 m gives 3.107 miles before rounding.
                            dateParts.setValue(String.valueOf(ByteUtils.round(meters * 0.6214F / 1000.0F)));
                            dateParts.setUnit(unit = getString(2131755182));
                        }
                    }
                    break;
                default:
                    dismissDialog();
                    return;
            }
        } else {
            // This branch leaves the value and unit to whatever the given dateParts already holds.
            switch (contentType) {
                case 1:
                    dateTitle = getString(2131755593);
                    break;
                case 4:
                    dateTitle = getString(2131755594);
                    break;
                case 3:
                    dateTitle = getString(2131755593);
                    break;
                case 2:
                case 5:
                    dateTitle = getString(2131755596);
                    break;
                default:
                    return;
            }
        }
        String startTime, endTime;
        // Works out the first and last day of the entry's period, formatted as yyyy-MM-dd, for the
        // title and the history request.
        switch (timeLabelType) {
            case 4:
                // Year span: January 1 of the year, then one day before January 1 of the next
                // year. For example, 2023 gives 2023-01-01 to 2023-12-31.
                Calendar startCal = Calendar.getInstance();
                startCal.set(Calendar.YEAR, dateParts.getYear());
                startCal.set(Calendar.DAY_OF_MONTH, 1);
                startCal.set(Calendar.MONTH, 0);
                startCal.set(Calendar.HOUR, 0);
                startCal.set(Calendar.MINUTE, 0);
                startCal.set(Calendar.SECOND, 0);
                startTime = TimeFormatter.formatMillis(startCal.getTimeInMillis(), "yyyy-MM-dd");
                startCal.add(Calendar.YEAR, 1);
                endTime = TimeFormatter.formatMillis(startCal.getTimeInMillis() - 86400000L, "yyyy-MM-dd");
                break;
            case 2:
                // 根据周计算日期
                Calendar startTimeCal = Calendar.getInstance();
                startTimeCal.set(Calendar.YEAR, dateParts.getYear());
                startTimeCal.set(Calendar.WEEK_OF_YEAR, dateParts.getWeek());
                startTimeCal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
                // maxDays is how many days the span runs past its start. Each day the start moves
                // forward to reach timeRange.start takes one off, so the end still lands on the
                // same Sunday. For example, a Monday two days before the range gives start
                // Wednesday, maxDays 4, end Sunday.
                int maxDays = 6;
                // Needs timeRange to be set. If seven steps still leave the start before
                // timeRange.start, maxDays ends at -1 and the week is dropped.
                for (int i = 0; i < 7; i++) {
                    if (startTimeCal.getTimeInMillis() >= timeRange.start) {
                        break;
                    }
                    startTimeCal.add(Calendar.DAY_OF_MONTH, 1);
                    maxDays -= 1;
                }
                if (maxDays < 0) {
                    dismissDialog();
                    return;
                }
                int startMonth = startTimeCal.get(Calendar.MONTH);
                int startDay = startTimeCal.get(Calendar.DAY_OF_MONTH);
                // Calendar fields are lenient, so a day past the month's end rolls into the next
                // month. The end date below is formatted from the calendar itself, so it carries
                // the rolled month.
                startTimeCal.set(Calendar.DAY_OF_MONTH, startDay + maxDays);
                // Clips the end to timeRange.end, e.g. start day 28 with the range ending on the
                // 30th ends on the 30th.
                if (startTimeCal.getTimeInMillis() >= timeRange.end) {
                    startTimeCal.setTimeInMillis(timeRange.end);
                }
                String monthValue = formatTwoDigits(startMonth + 1);
                // The start date is built from the entry's year plus the month and day found
                // above.
                startTime = dateParts.getYear() + "-" + monthValue + "-" + formatTwoDigits(startDay);
                endTime = TimeFormatter.formatMillis(startTimeCal.getTimeInMillis(), "yyyy-MM-dd");
                break;
            case 3:
                Calendar endCal = Calendar.getInstance();
                endCal.set(Calendar.YEAR, dateParts.getYear());
                // Month span: the first of the month, then one day before the first of the next
                // month. For example, month 2 of 2024 gives 2024-02-01 to 2024-02-29.
                endCal.set(Calendar.MONTH, dateParts.getMonth() - 1);
                endCal.set(Calendar.DAY_OF_MONTH, 1);
                endCal.set(Calendar.HOUR, 0);
                endCal.set(Calendar.MINUTE, 0);
                endCal.set(Calendar.SECOND, 0);
                startTime = TimeFormatter.formatMillis(endCal.getTimeInMillis(), "yyyy-MM-dd");
                endCal.add(Calendar.MONTH, 1);
                endTime = TimeFormatter.formatMillis(endCal.getTimeInMillis() - 86400000L, "yyyy-MM-dd");
                break;
            // Day span: one date used as both start and end.
            case 1:
                startTime = dateParts.getYear() + "-"
                        + formatTwoDigits(dateParts.getMonth()) + "-"
                        + formatTwoDigits(dateParts.getDay());
                endTime = startTime;
                break;
            default:
                return;
        }
        String time;
        // A single day shows one date, and longer spans show "start~end" with the title text added
        // at the end.
        if (startTime.equals(endTime)) {
            time = startTime + dateTitle;
        } else {
            time = startTime + "~" + endTime + dateTitle;
        }
        binding.tvDate.setText(time);
        SpannableString timeSpan;
        if (dateParts.getValue() != null && dateParts.getUnit() != null) {
            timeSpan = new SpannableString(dateParts.getValue() + " " + dateParts.getUnit());
            // endIndex covers only the number in "value unit". For example, "12 km" has length 5,
            // minus the unit length 2, minus 1 for the space, which gives 2.
            int endIndex = timeSpan.length() - dateParts.getUnit().length() - 1;
            timeSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, 2131099699)), 0, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            timeSpan.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(2131167951), false), 0, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            timeSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            binding.tvValue.setText(timeSpan);
        } else {
            binding.tvValue.setText("");
        }

        // Duration is split into value and unit parts, and each value is styled inside the joined
        // text.
        List<TimeFormatter.DurationPart> parts = TimeFormatter.splitDuration(this, statistics.getDuration());
        StringBuilder builder = NetworkUtils.joinDurationParts(parts);
        timeSpan = new SpannableString(builder.toString());

        int textSize = getResources().getDimensionPixelSize(2131169116);
        int color = ContextCompat.getColor(this, 2131099697);
        int startIndex = 0;
        for (TimeFormatter.DurationPart item : parts) {
            int endIndex = startIndex + String.valueOf(item.value).length();
            timeSpan.setSpan(new ForegroundColorSpan(color), startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            timeSpan.setSpan(new AbsoluteSizeSpan(textSize, false), startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            timeSpan.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            // The next value starts past this value, its unit and two more characters, so this
            // stepping relies on each part taking exactly that much room in the joined string.
            startIndex = endIndex + String.valueOf(item.unit).length() + 2;
        }
        binding.tvDuration.setText(timeSpan);

        // The builder is reused for the count and calorie lines after the duration text has been
        // taken from it.
        builder.delete(0, builder.length());
        unit = getString(2131755460);
        builder.append(statistics.getTimes()).append(" ").append(unit);
        setStyledText(builder, textSize, unit, binding.tvTimes);

        builder.delete(0, builder.length());
        unit = getString(2131755303);
        // A record without calories is shown as 0.
        builder.append(ByteUtils.round(statistics.getCalorie() == null ? 0 : statistics.getCalorie().intValue())).append(" ").append(unit);
        setStyledText(builder, textSize, unit, binding.tvCalorie);

        // If a page is still loading, the list is left alone and no new request is made for the
        // new span.
        if (!loading) {
            pageNo = 1;
            historyList.clear();
            adapter.clear(true);
            reachedLastPage = false;
            updateEmptyView(historyList);
            loadHistory(startTime, endTime);
        }
    }

    /**
     * Styles everything before the final " unit" in bold, with the given size and highlight
     * colour, and leaves the unit plain. The builder must end with a space and then the unit.
     */
    public final void setStyledText(@NonNull StringBuilder builder, int textSize, @NonNull String unit, @NonNull TextView textView) {
        SpannableString builderSpan = new SpannableString(builder.toString());
        int endIndex = builder.length() - unit.length() - 1;
        builderSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, 2131099697)), 0, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builderSpan.setSpan(new AbsoluteSizeSpan(textSize, false), 0, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builderSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(builderSpan);
    }

    /**
     * Marks the chosen period tab as selected, sets sportType to 1 day, 2 week, 3 month or 4 year,
     * and always ends by reloading the statistics.
     */
    public void selectTab(int id) {
        selectedTabId = id;
        for (Map.Entry<Integer, CustomTabItem> child : tabItems.entrySet()) {
            if (id == child.getKey()) {
                child.getValue().setSelected(true);
                // The year view hides the label selector, since loadStatistics asks for everything
                // from a fixed start up to today.
                if (id == 2131296469) {
                    // 年
                    NetworkUtils.setVisibilityIfChanged(binding.labelSelectView, View.GONE);
                    sportType = 4;
                } else {
                    NetworkUtils.setVisibilityIfChanged(binding.labelSelectView, View.VISIBLE);
                    int type;
                    if (id == 2131296468) {
                        // 周
                        sportType = 2;
                        type = 1;
                    } else if (id == 2131296467) {
                        // 月
                        sportType = 3;
                        type = 2;
                    } else {
                        // 日
                        sportType = 1;
                        type = 0;
                    }
                    // The label type is pushed to the selector only when it changed or no range
                    // exists yet, so a repeated tab leaves the current range in place.
                    if (type != binding.labelSelectView.getTimeLabelType() || timeRange == null) {
                        binding.labelSelectView.setTimeLabelType(type);
                    }
                }
            } else {
                child.getValue().setSelected(false);
            }
        }
        loadStatistics();
    }

    @Override
    public void onChecked(View checkView, boolean isChecked) {
        int oldContentType = contentType;
        int id = checkView.getId();
        if (id == 2131296387) {
            // 跑步机
            contentType = 1;
            checkTab(contentType);
        } else if (id == 2131296371) {
            // 自行车
            contentType = 3;
            checkTab(contentType);
        } else if (id == 2131296391) {
            // 跳绳
            contentType = 4;
            checkTab(contentType);
        } else if (id == 2131296394) {
            contentType = 2;
            checkTab(contentType);
        } else if (id == 2131296385) {
            contentType = 5;
            checkTab(contentType);
        }
        setControlsVisible(false);
        if (oldContentType != contentType) {
            loadStatistics();
        }
    }

    /**
     * Shows or hides the sport selector and its shade together. The right icon's selected state
     * mirrors whether it is open, which onClickView reads to toggle it.
     */
    public final void setControlsVisible(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        NetworkUtils.setVisibilityIfChanged(binding.typeSelectorLayout, visibility);
        NetworkUtils.setVisibilityIfChanged(binding.rbTreadmill, visibility);
        NetworkUtils.setVisibilityIfChanged(binding.rbBicycle, visibility);
        NetworkUtils.setVisibilityIfChanged(binding.rbRope, visibility);
        NetworkUtils.setVisibilityIfChanged(binding.rbPull, visibility);
        NetworkUtils.setVisibilityIfChanged(binding.rbSitUp, visibility);
        NetworkUtils.setVisibilityIfChanged(binding.typeSelectorShade, visibility);
        binding.titleBar.ivRight.setSelected(visible);
    }

    /**
     * Shows or hides the divider, chart, statistics block and chart action button as one group.
     */
    public final void setChartVisible(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        NetworkUtils.setVisibilityIfChanged(binding.statsDivider, visibility);
        NetworkUtils.setVisibilityIfChanged(binding.chartLayout, visibility);
        NetworkUtils.setVisibilityIfChanged(binding.statsLayout, visibility);
        NetworkUtils.setVisibilityIfChanged(binding.btnChartAction, visibility);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1000:
                if (AppSession.getInstance().isLoggedIn()) {
                    if (!AppUtils.isBluetoothEnabled(this)) {
                        showBluetoothDialog(this, bluetoothListener);
                    } else {
                        onBluetoothReady();
                    }
                } else {
                    showToast(2131755080);
                }
                break;
            case 1102:
                checkPermissions(true, false);
                break;
        }
    }

    @Override
    public void onClickView(@NonNull View view) {
        int id = view.getId();
        if (id == 2131296918) {
            finish();
        } else if (id == 2131296643 || id == R.id.title) {
            if (editMode) {
                boolean selected = binding.titleBar.ivRight.isSelected();
                binding.titleBar.ivRight.setSelected(!selected);
                setControlsVisible(!selected);
            }
        } else if (id == 2131297250) {
            // 隐藏
            setControlsVisible(false);
        } else if (id == 2131296466 || id == 2131296468
                || id == 2131296467 || id == 2131296469) {
            // 切换周期
            if (selectedTabId == id) {
                // Tapping the current tab again returns early, so the statistics are not fetched
                // twice.
                return;
            }
            selectTab(id);
        } else if (id == 2131296611) {
            // Each label type calls its own range update. This button passes 1 and the next one
            // passes 2, while type 3 and above do nothing.
            switch (binding.labelSelectView.timeLabelType) {
                case 0:
                    binding.labelSelectView.updateWeekRange(1);
                    break;
                case 1:
                    binding.labelSelectView.updateDayRange(1);
                    break;
                case 2:
                    binding.labelSelectView.updateYearRange(1);
                    break;
            }
        } else if (id == 2131296631) {
            switch (binding.labelSelectView.timeLabelType) {
                case 0:
                    binding.labelSelectView.updateWeekRange(2);
                    break;
                case 1:
                    binding.labelSelectView.updateDayRange(2);
                    break;
                case 2:
                    binding.labelSelectView.updateYearRange(2);
                    break;
            }
        } else if (id == 2131296398) {
            checkPermissions(false, false);
        }
    }

    @Override
    public void onNothingSelected() {
        historyList.clear();
        adapter.clear(true);
        reachedLastPage = false;
        loading = false;
        pageNo = 1;
        updateEmptyView(historyList);
    }

    @Override
    public void onPause() {
        super.onPause();
        setControlsVisible(false);
    }

    @Override
    public void onPauseCleanup() {
        NetworkUtils.disposeQuietly(disposable);
        loading = false;
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        if (e == null) {
            return;
        }
        int index = (int) h.getX();
        if (index < 1 || index > records.size()) {
            return;
        }
        // sportType is passed as the label type because both use the same codes: 1 day, 2 week, 3
        // month, 4 year.
        bindRecord(records.get(index - 1), null, sportType);
    }
}
