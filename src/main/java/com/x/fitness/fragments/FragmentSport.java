/*
 * Shows a sport panel with a record, the device connection status and a course list, and switches
 * its labels, icons and record among four sport types picked from tabs. loadData builds the tabs
 * and selects the one matching the inherited layoutResId, and each tab change restyles the panel
 * and calls refreshList. refreshList starts a cycle: loadRecord reads a record cached in
 * SessionManager or fetches it, while loadCourses fetches courses only once. The completion
 * callbacks set bits in loadState, and checkLoadComplete ends the cycle. Events from
 * SessionManager's mediator arrive in onChanged, and QR scan results in onActivityResult either
 * connect a device or open the scan-login screen.
 */
package com.x.fitness.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import app.util.AppUtils;
import app.util.io.ByteUtils;
import app.adapter.CourseAdapter;
import app.bluetooth.callback.SessionManager;
import app.net.api.ApiFactory;
import app.net.api.DcResponseObserver;
import app.net.api.ResultCallback;
import b.i.a.util.NetworkUtils;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import com.google.android.material.tabs.TabLayout;
import com.x.fitness.R;
import com.x.fitness.activities.AllCourseActivity;
import com.x.fitness.activities.BluetoothPermissionsActivity;
import com.x.fitness.activities.HomeActivity;
import com.x.fitness.activities.LessonDetailActivity;
import com.x.fitness.activities.ScanLoginResultActivity;
import com.x.fitness.databinding.FragmentSportBinding;
import com.x.fitness.entities.BatchDeviceInfo;
import com.x.fitness.servdatas.CourseInfo;
import com.x.fitness.servdatas.PageInfo;
import com.x.fitness.servdatas.RecordInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The fragment observes integers from SessionManager's mediator, registered at the end of loadData
 * with itself as lifecycle owner. Throughout this class the inherited layoutResId holds the sport
 * type (1, 3, 4 or 5 from the tabs), not a layout resource id, and it is what record requests,
 * cache lookups and device matching use.
 */
public class FragmentSport extends BaseFragment<FragmentSportBinding> implements Observer<Integer>  {
    public static final int DEFAULT_TYPE = 0;
    /**
     * Built on the first successful course response and null until then, which is why refreshList
     * and onResume check it before clearing.
     */
    public CourseAdapter adapter;
    /**
     * Filled by addAll in loadCourses and handed to the adapter. Its size decides whether courses
     * are fetched again and whether checkLoadComplete still needs bit 4.
     */
    public final List<CourseInfo> courses = new ArrayList<>();
    /**
     * Set in onSubscribe of the record request. It is passed to disposeQuietly before each new
     * record request and in cancelRequest.
     */
    public Disposable recordDisposable = null;
    /**
     * Same handling as recordDisposable, for the course request.
     */
    public Disposable pageDisposable = null;

    // bit 1: loading started, bit 2: record loaded, bit 4: courses loaded
    public int loadState = 0;
    /**
     * Guards refreshList against starting a second cycle. Set before the requests go out, and
     * reset only by checkLoadComplete or cancelRequest.
     */
    public boolean loading = false;

    /**
     * A public no-argument constructor lets the framework recreate the fragment. layoutResId then
     * keeps whatever BaseFragment sets by default.
     */
    public FragmentSport() {
    }

    /**
     * Runs as the adapter's itemListener. Only a tap on a course item's root with CourseInfo data
     * opens the lesson screen, passing the course under the "course" key; any other view or data
     * does nothing.
     */
    @Override
    public void onItemBound(@NonNull View view, Object data) {
        if ((view.getId() == R.id.course_item_root) && (data instanceof CourseInfo)) {
            CourseInfo info = (CourseInfo)data;
            Intent intent = new Intent();
            intent.setClass(getContext(), LessonDetailActivity.class);
            intent.putExtra("course", info);
            startActivity(intent);
        }
    }

    @Override
    public void inflateBinding(@NonNull LayoutInflater inflater,  @Nullable ViewGroup container) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        binding = FragmentSportBinding.inflate(inflater, container, false);
    }

    // 停止加载数据
    @Override
    public void cancelRequest() {
        // Both requests are dropped and loading is reset so the next refreshList can start a
        // cycle. loadState is left as is because refreshList resets it to 1.
        NetworkUtils.disposeQuietly(recordDisposable);
        NetworkUtils.disposeQuietly(pageDisposable);
        loading = false;
    }

    @Override
    public void loadData() {
        // Both click listeners route to onClickView, which dispatches on the view id.
        binding.setFragment(this);
        binding.tvFsMore.setOnClickListener(this::onClickView);
        binding.btDisconnect.setOnClickListener(this::onClickView);

        Context context = getContext();
        // Without a context nothing below runs: no tabs, no tab listener and no observer
        // registration.
        if (context == null) {
            return;
        }
        // The cast assumes btDisconnect's parent is a LinearLayout. Tablets let the button wrap
        // its content, and phones get a fixed width from a dimension resource.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.btDisconnect.getLayoutParams();
        if (AppUtils.isTablet(context)) {
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            layoutParams.width = context.getResources().getDimensionPixelSize(2131168588);
        }
        binding.btDisconnect.setLayoutParams(layoutParams);

        int selIndex = 0;

        // Builds four tabs, each tagged with its position 0 to 3. onTabSelected reads the tag back
        // to pick the type.
        for (int i = 0; i < 4; i++) {
            TabLayout.Tab tab = binding.tabLayout.newTab();
            // The tab's view is passed as parent only so the inflated view gets matching layout
            // params. It is not attached; setCustomView attaches it.
            View tabView = LayoutInflater.from(getContext()).inflate(2131492999, tab.view, false);
            TextView tbTitle = tabView.findViewById(R.id.tv_tab);

            switch (i) {
                case 0:
                    tbTitle.setText(2131755543);
                    break;
                case 1:
                    tbTitle.setText(2131755142);
                    break;
                case 2:
                    tbTitle.setText(2131755578);
                    break;
                case 3:
                    tbTitle.setText(2131755514);
                    break;
            }

            tab.setTag(i);
            tab.setCustomView(tabView);
            binding.tabLayout.addTab(tab);
        }
        // Maps layoutResId to a tab position, the reverse of the mapping in onTabSelected; unknown
        // types select nothing.
        switch(layoutResId) {
            case 1:
                selIndex = 0;
                break;
            case 3:
                selIndex = 1;
                break;
            case 4:
                selIndex = 2;
                break;
            case 5:
                selIndex = 3;
                break;
            default:
                selIndex = -1;
                break;
        }

        // The listener is added after all tabs exist, so picking the first tab during addTab does
        // not run it.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Tags map to types: 0 to 1, 1 to 3, 2 to 4, 3 to 5. Selecting the type
                    // already in layoutResId returns early, which skips restyling and refreshList.
                    if (tab.getTag() instanceof Integer) {
                        int type;
                        switch ((int) tab.getTag()) {
                            case 0:
                                type = 1;
                                break;
                            case 1:
                                type = 3;
                                break;
                            case 2:
                                type = 4;
                                break;
                            case 3:
                                type = 5;
                                break;
                            default:
                                return;
                        }
                        if (layoutResId == type) {
                            return;
                        }
                        // Storing the type here makes the later record request, cache lookup and
                        // device match use the new tab.
                        layoutResId = type;
                        // HomeActivity.mode mirrors the tab type and is later passed to
                        // connectDevice after a QR scan.
                        if (getActivity() instanceof  HomeActivity) {
                            ((HomeActivity)getActivity()).mode = layoutResId;
                        }
                        // Defaults for this switch, where -1 means leave the view unchanged. Each
                        // case overrides only what its type shows differently.
                        String forcedNumber = "0";
                        int forcedNumberText = -1;
                        int forcedDistUnit = 2131755653;

                        int titleText = -1;
                        int numberText = -1, distanceText = -1;
                        int iconRes1 = -1, iconRes2 = -1, iconRes3 = 2131558518, iconRes4 = -1;

                        // Types 1 and 3 share a distance layout and differ only in title, subtitle
                        // and two icons. Type 4 shows a count with its own unit. Type 5 clears the
                        // unit label directly and keeps the placeholder "0".
                        switch (layoutResId) {
                            case 1:
                            case 3:
                                titleText = (layoutResId == 1) ? 2131755543 : 2131755142;
                                numberText = (layoutResId == 1) ? 2131755545 : 2131755144;
                                iconRes1 = (layoutResId == 1) ? 2131558418 : 2131558415;
                                // km or mile label, depending on the unit setting
                                forcedNumberText = (getContext() != null)
                                        ? ((AppUtils.getUnitType(getContext()) == 0) ? 2131755180 : 2131755182)
                                        : -1;
                                forcedDistUnit = 2131755371;
                                iconRes4 = (layoutResId == 1) ? 2131558507 : 2131558459;
                                distanceText = 2131755632;
                                iconRes2 = 2131558517;
                                iconRes3 = 2131558479;
                                forcedNumber = "0.0";
                                break;
                            case 4:
                                titleText = 2131755578;
                                numberText = 2131755538;
                                forcedNumberText = 2131755459;
                                iconRes1 = 2131558417;
                                distanceText = 2131755457;
                                iconRes2 = 2131558457;
                                iconRes4 = 2131558504;
                                break;
                            case 5:
                                titleText = 2131755514;
                                numberText = 2131755515;
                                binding.tvRecordUnit.setText("");
                                iconRes4 = 2131558492;
                                iconRes2 = 2131558519;
                                distanceText = 2131755657;
                                iconRes1 = 2131558416;
                                forcedNumberText = -1;
                                break;
                            case 2:
                                binding.tvSportTitle.setText(2131755625);
                                // falls through
                            default:
                                forcedNumber = null;
                                forcedDistUnit = -1;
                                iconRes3 = -1;
                                break;
                        }
                        // This placeholder value stays until updateRecordDisplay writes the real
                        // one once the record arrives.
                        if (forcedNumber != null) {
                            binding.tvRecordValue.setText(forcedNumber);
                        }
                        if (titleText >= 0) {
                            binding.tvSportTitle.setText(titleText);
                        }
                        // Skipped when no context was available for types 1 and 3, or for type 5,
                        // which set forcedNumberText to -1.
                        if (forcedNumberText != -1) {
                            if (forcedNumberText >= 0) {
                                binding.tvRecordUnit.setText(forcedNumberText);
                            }
                        }

                        if (numberText >= 0) {
                            binding.tvSportSubtitle.setText(numberText);
                        }
                        if (distanceText >= 0) {
                            binding.tvFirstItem.setText(distanceText);
                        }
                        if (forcedDistUnit >= 0) {
                            binding.tvSecondItem.setText(forcedDistUnit);
                        }
                        if (iconRes1 >= 0) {
                            binding.ivSport.setImageResource(iconRes1);
                        }
                        if (iconRes2 >= 0) {
                            binding.ivFirstItem.setImageResource(iconRes2);
                        }
                        if (iconRes3 >= 0) {
                            binding.ivSecondItem.setImageResource(iconRes3);
                        }
                        if (iconRes4 >= 0) {
                            binding.ivThirdItem.setImageResource(iconRes4);
                        }
                        // refreshList returns at once while loading is true. The new type's record
                        // is fetched through this call only when no earlier cycle is still
                        // running.
                        refreshList();
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
        // The layout shows the treadmill's (type 1) labels and icons, and the first tab is picked
        // as the tabs are added: another type's tab is picked with the listener on, so its own
        // replace them.
        if (selIndex > 0 && selIndex < binding.tabLayout.getTabCount()) {
            // With selIndex 2, from layoutResId 4, layoutResId becomes 1, and selecting tab 2
            // yields type 4, which differs from 1, so the listener restyles the panel and
            // refreshes. selIndex 0 needs no call because type 1 matches the layout's defaults,
            // and -1 skips selection.
            layoutResId = 1;
            binding.tabLayout.selectTab(binding.tabLayout.getTabAt(selIndex));
        }
        // Registered on each loadData call with the fragment as lifecycle owner, so events stop
        // when its lifecycle ends.
        SessionManager.getInstance(null).liveData.mediator.observe(this,this);
    }

    @Override
    public void refreshList() {
        // lazyInit is cleared even when a cycle is running. onResume reads it to decide between a
        // full refresh and a light one.
        lazyInit = false;
        if (loading)
            return;
        // The connection row is updated before the user check, so it refreshes even without a
        // logged-in user.
        updateConnectStatus(SessionManager.getInstance(null).deviceManager.currentDevice);
        if (SessionManager.getInstance(null).userInfo == null) {
            return;
        }
        loading = true;
        setLoading(false, null);
        // Resets the bits to "started only". With a cached record, loadRecord sets bit 2
        // synchronously during this call.
        loadState = 1;
        loadRecord();

        // Courses are fetched once per fragment instance; a non-empty list is reused across tab
        // switches because the course request does not depend on layoutResId.
        if (courses.size() <= 0) {
            if (adapter != null) adapter.clear(true);
            loadCourses();
        }
    }

    /**
     * 7 means started, record and courses all done. With courses already held, 3 is enough because
     * loadCourses returns without a request and never sets bit 4. Example: on a tab switch with
     * courses present, 1 becomes 3 after the record and the cycle ends; on a first load, 3 waits
     * until onComplete adds 4.
     */
    public final void checkLoadComplete() {
        if (((loadState & 7) == 7) || ((courses.size() > 0) && ((loadState & 3) == 3))) {
            loading = false;
            hideLoading();
        }
    }

    public final void loadCourses() {
        if (SessionManager.getInstance(null).userInfo == null) {
            return;
        }
        // These early returns make no request, so bit 4 is never set. checkLoadComplete's second
        // clause covers the case of courses already held.
        if (courses.size() > 0) return;
        // Any earlier course request is dropped so only one callback writes to courses.
        NetworkUtils.disposeQuietly(pageDisposable);
        // The arguments 1, 4 and null are passed through unchanged to AppUtils.getCourseList.
        AppUtils.getCourseList(1, 4, null, new ResultCallback() {
            @Override
            public void onSubscribe(Disposable d) {
                pageDisposable = d;
            }

            @Override
            public void onSuccess(Object data) {
                // Assumes the response body is a PageInfo. Its items are appended to the shared
                // list the adapter displays.
                PageInfo pageInfo = (PageInfo) data;
                if (pageInfo.getList() != null) courses.addAll(pageInfo.getList());
                if (adapter == null) {
                    // The adapter is created once, on the list this fragment owns, with the
                    // fragment as item listener so taps reach onItemBound.
                    adapter = new CourseAdapter(getContext(), courses, 2131492986, 2);
                    binding.rvCourses.setAdapter(adapter);
                    adapter.itemListener = FragmentSport.this;
                } else {
                    adapter.setItems(courses, true);
                }
                // getList is read again here and null is tolerated, as it is at addAll above.
                if ((pageInfo.getList() != null) && (pageInfo.getList().size() > 0)) {
                    NetworkUtils.setVisibilityIfChanged(binding.ivEmpty, View.GONE);
                    NetworkUtils.setVisibilityIfChanged(binding.tvEmpty, View.GONE);
                } else {
                    NetworkUtils.setVisibilityIfChanged(binding.ivEmpty, View.VISIBLE);
                    NetworkUtils.setVisibilityIfChanged(binding.tvEmpty, View.VISIBLE);
                }
            }

            @Override
            public void onFailure(int code, String error) {
                // Failure and error show the same toast and the empty placeholder. courses stays
                // empty, so the next refreshList asks again.
                showToast(2131755223);
                NetworkUtils.setVisibilityIfChanged(binding.ivEmpty, View.VISIBLE);
                NetworkUtils.setVisibilityIfChanged(binding.tvEmpty, View.VISIBLE);
            }

            @Override
            public void onError(Throwable e) {
                showToast(2131755223);
                NetworkUtils.setVisibilityIfChanged(binding.ivEmpty, View.VISIBLE);
                NetworkUtils.setVisibilityIfChanged(binding.tvEmpty, View.VISIBLE);
            }

            @Override
            public void onComplete() {
                // Bit 4 is set in onComplete rather than onSuccess; DcResponseObserver also calls
                // onComplete after onFailure and onError, so a failed course request ends the cycle.
                loadState |= 4;
                checkLoadComplete();
            }
        });
    }

    /**
     * A record cached for the current type avoids the network entirely. Bit 2 and
     * checkLoadComplete run before the display update, so the loading view can end first.
     */
    public final void loadRecord() {
        if (SessionManager.getInstance(null).userInfo == null) {
            return;
        }
        RecordInfo info = SessionManager.getInstance(null).getRecord(layoutResId);
        if (info != null) {
            loadState |= 2;
            checkLoadComplete();
            updateRecordDisplay(info);
        } else {
            // Drops any earlier record request so a stale response cannot overwrite the display
            // after a tab switch.
            NetworkUtils.disposeQuietly(recordDisposable);
            // A tab switch while the request is out changes layoutResId, so the asked type is kept.
            final int type = layoutResId;
            ResultCallback callback = new ResultCallback() {
                @Override
                public void onSubscribe(Disposable d) {
                    recordDisposable = d;
                }

                @Override
                public void onSuccess(Object data) {
                    RecordInfo info = (RecordInfo)data;
                    // A null body still caches an empty RecordInfo for the asked type, so the
                    // next loadRecord takes the cached branch instead of hitting the network
                    // again. The display then falls back to zero values.
                    if (info != null) {
                        // The record is cached under the type the response reports, not under the
                        // requested type.
                        SessionManager.getInstance(null).liveData.records.put(info.getType(), info);
                    }
                    else {
                        RecordInfo emptyInfo = new RecordInfo(type);
                        SessionManager.getInstance(null).liveData.records.put(emptyInfo.getType(), emptyInfo);
                    }
                    // The display uses the current layoutResId and the possibly null info; for
                    // null it shows zero values.
                    updateRecordDisplay(info);
                }

                @Override
                public void onFailure(int code, String error) {
                    // Nothing is cached on failure or error, so the next loadRecord for this type
                    // goes to the network again.
                    showToast(2131755247);
                }

                @Override
                public void onError(Throwable e) {
                    showToast(2131755247);
                }

                @Override
                public void onComplete() {
                    // Same rule for the record: bit 2 is set on completion, which a failed record
                    // request also reaches.
                    loadState |= 2;
                    checkLoadComplete();
                }
            };

            // Work runs on the io scheduler and results are delivered on the main thread, so the
            // callbacks can touch views directly.
            ApiFactory.createTokenService().getTodaySports(layoutResId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new DcResponseObserver(callback));
        }
    }

    /**
     * Formats the record for the current layoutResId, treating a null record as zero. A missing
     * context makes this a no-op.
     */
    public final void updateRecordDisplay(@Nullable RecordInfo info) {
        Context context = getContext();
        if (context == null)
            return;
        String forcedNumber = null;
        int forcedDistanceText = -1;

        // Types 4 and 5 show the record's number, and only type 4 sets a unit label. Any other
        // type leaves the views unchanged.
        switch(layoutResId)
        {
            case 1:
            case 3:
                // Example: a distance of 2500 gives 2.5 km. With a non-zero unit setting it
                // becomes 2.5 × 0.6214 = 1.5535 before ByteUtils.round.
                float distance = (info != null ? info.getDistance() : 0)/1000.0f; // 公里单位
                if (AppUtils.getUnitType(context) == 0) {
                    forcedNumber = String.valueOf(ByteUtils.round(distance));
                    forcedDistanceText = 2131755180;
                } else {
                    forcedNumber = String.valueOf(ByteUtils.round(distance * 0.6214f));
                    forcedDistanceText = 2131755182;
                }
                break;
            case 5:
                forcedNumber = String.valueOf(info != null ? info.getNumber() : 0);
                break;
            case 4:
                forcedNumber = String.valueOf(info != null ? info.getNumber() : 0);
                forcedDistanceText = 2131755459;
                break;
        }

        if (forcedNumber != null) {
            binding.tvRecordValue.setText(forcedNumber);
        }
        if (forcedDistanceText != -1) {
            if (forcedDistanceText >= 0) {
                // The unit text is set only when its string differs from what is already shown.
                if (!context.getString(forcedDistanceText).equals(binding.tvRecordUnit.getText().toString()))
                    binding.tvRecordUnit.setText(forcedDistanceText);
            }
        }
    }

    public final void updateConnectStatus(BatchDeviceInfo info) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        // hideLoading is called on every status update. refreshList calls this method just before
        // it calls setLoading.
        hideLoading();

        // Device details show only when the current device is in state 2 and its type matches the
        // tab's layoutResId; a device of another type is treated as disconnected here.
        if (info != null && info.deviceInfo.connectState == 2 && info.deviceInfo.deviceType == layoutResId) {
            // The label reads as the device name followed by its MAC in parentheses.
            String grp = info.deviceInfo.name + "(" + info.deviceInfo.getMac() + ")";
            // Width, colour, text and button are restyled only on the change to connected. While
            // already connected, only a changed label is rewritten.
            if (binding.btDisconnect.getVisibility() != View.VISIBLE) {
                if (AppUtils.isTablet(getContext())) {
                    binding.tvDeviceName.setMaxWidth(context.getResources().getDimensionPixelOffset(2131168911));
                } else {
                    binding.tvDeviceName.setMaxWidth(context.getResources().getDimensionPixelOffset(2131168761));
                }
                binding.tvDeviceName.setTextColor(ContextCompat.getColor(context, 2131099697));
                binding.tvDeviceName.setText(grp);
                NetworkUtils.setVisibilityIfChanged(binding.btDisconnect, View.VISIBLE);
            } else {
                if (!binding.tvDeviceName.getText().equals(grp))
                    binding.tvDeviceName.setText(grp);
            }
        } else {
            String msg = "home updateConnectStatus++++" + (info != null ? info.deviceInfo.connectState : "null");
            // The disconnected style is applied only when the button is not already GONE, so
            // repeated calls leave the views as they are.
            if (binding.btDisconnect.getVisibility() != View.GONE) {
                binding.tvDeviceName.setMaxWidth(context.getResources().getDimensionPixelOffset(2131169006));
                binding.tvDeviceName.setTextColor(ContextCompat.getColor(context, 2131099699));
                NetworkUtils.setVisibilityIfChanged(binding.btDisconnect, View.GONE);
                binding.tvDeviceName.setText(2131755697);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 111 with RESULT_OK is handled. The scanned text comes from the
        // "SCAN_RESULT" extra, and an empty value shows the same toast as other unusable codes.
        if (requestCode == 111) {
            if (resultCode == Activity.RESULT_OK) {
                String qrCore = data.getStringExtra("SCAN_RESULT");
                if (TextUtils.isEmpty(qrCore)) {
                    showToast(2131755165);
                } else {
                    boolean connect = false;
                    // Both device codes and device links lead to the same MAC-based connect path.
                    if (AppUtils.isDeviceCode(qrCore)) {
                        connect = true;
                    } else if (AppUtils.isDeviceLink(qrCore)) {
                        connect = true;
                    } else {
                        connect = false;
                    }

                    if (connect) {
                        String mac =  AppUtils.formatMac(qrCore);
                        if (TextUtils.isEmpty(mac)) {
                            showToast(2131755165);
                        } else {
                            BatchDeviceInfo info = SessionManager.getInstance(null).deviceManager.currentDevice;
                            // Compares MACs case-insensitively and connects only if the scanned
                            // device is not the current one, using HomeActivity's mode as the
                            // type.
                            boolean connected = (info != null) && info.deviceInfo.getMac().equalsIgnoreCase(mac);
                            if (!connected) {
                                if (getActivity() instanceof HomeActivity) {
                                    ((HomeActivity)getActivity()).connectDevice(mac, ((HomeActivity) getActivity()).mode);
                                }
                            }

                        }
                    } else {
                        Map<String,String> params = new HashMap<>();
                        // Lowercasing applies to keys and values alike. Example:
                        // "login?MAC=ab&timestamp=12" gives the segment "mac=ab&timestamp=12" and
                        // the map {mac=ab, timestamp=12}. Only the text between the first and
                        // second "?" is read.
                        qrCore = qrCore.trim().toLowerCase();
                        String[] kvs = qrCore.split("[?]");
                        String suffix = null;
                        if (qrCore.length() > 1 && kvs.length > 1) {
                            suffix = kvs[1];
                        }
                        if (suffix != null) {
                            String[] params_ = suffix.split("[&]");
                            for (String text : params_) {
                                String[] kv_ = text.split("[=]");
                                // Pairs with no value after "=" are skipped. For "a=b=c" only "b"
                                // is kept, and a repeated key keeps its last value.
                                if (kv_.length > 1)
                                    params.put(kv_[0], kv_[1]);
                            }
                        }
                        // Both keys must be present and non-empty to open the scan-login screen
                        // with them as extras. Otherwise the same toast is shown.
                        if (params.containsKey("mac") && params.containsKey("timestamp")) {
                            String mac = params.get("mac");
                            String timestamp = params.get("timestamp");
                            if (TextUtils.isEmpty(mac) || TextUtils.isEmpty(timestamp)) {
                                showToast(2131755165);
                            } else {
                                Intent intent = new Intent();
                                intent.setClass(getContext(), ScanLoginResultActivity.class);
                                intent.putExtra("mac", mac);
                                intent.putExtra("timestamp", timestamp);
                                startActivity(intent);
                            }
                        } else {
                            showToast(2131755165);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onChanged(Integer typeInt) {
        String msg = "onChanged+++" + typeInt;
        if (typeInt != null) {
            // Event 1 marks a pending refresh. It refreshes at once only when this fragment is the
            // activity's current one and permissions are granted; otherwise onResume does it,
            // because lazyInit stays true.
            if (typeInt == 1) {
                lazyInit = true;
                if ((getActivity() instanceof HomeActivity) && ((HomeActivity) getActivity()).isCurrentFragment(this)) {
                    if (((HomeActivity) getActivity()).permissionsGranted) {
                        refreshList();
                    }
                }
            } else if (typeInt != 2) {
                // Event 2 is ignored. For any value except 0, the type sits above the low three
                // bits: 33 >> 3 is 4, so the record reloads only while the tab type is 4. Values 3
                // to 7 shift to 0.
                if ((typeInt == 0) || (typeInt >> 3 == layoutResId)) { // 运动记录, 当前的
                    if (typeInt == 0) {
                        // Event 0 only redisplays a cached record and makes no request when none
                        // exists.
                        RecordInfo info = SessionManager.getInstance(null).getRecord(layoutResId);
                        if (info != null) {
                            updateRecordDisplay(info);
                        }
                    } else {
                        loadRecord();
                    }
                }
            }
        }
    }

    @Override
    public void onClickView(@NonNull View view) {
        // The disconnect button ends the current device session. "More" opens the course list for
        // the current tab type, passed as the "type" extra.
        int id = view.getId();
        if (id == R.id.bt_disconnect) {
            SessionManager.getInstance(null).deviceManager.disconnectCurrent();
        } else if (id == R.id.tv_fs_more) {
            Intent intent = new Intent();
            intent.setClass(getContext(), AllCourseActivity.class);
            intent.putExtra("type", layoutResId);
            startActivity(intent);
        } else if ((id == R.id.home_run) || (id == R.id.home_ride) ||
                (id == R.id.home_strength) || (id == R.id.home_more) || (id == 2131296379)) {
            if ((getContext()) != null && (getActivity() instanceof HomeActivity)) {
                // The view ids map to request types 1, 0, 2, 3 and 5, which differ from the
                // layoutResId values used by the tabs.
                BluetoothPermissionsActivity homeActivity = (HomeActivity) getActivity();
                // Example: home_strength gives requestType 2, and checkPermissions then runs on
                // the activity with both flags false.
                int type = 0;
                if (id == R.id.home_run) {
                    type = 1;
                } else if (id == R.id.home_ride) {
                    type = 0;
                } else if (id == R.id.home_strength) {
                    type = 2;
                } else if (id == 2131296379) {
                    type = 3;
                } else if (id == R.id.home_more) {
                    type = 5;
                }
                homeActivity.requestType = type;
                homeActivity.checkPermissions(false, false);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Nothing refreshes here until HomeActivity reports granted permissions.
        if ((getActivity() instanceof  HomeActivity) && ((HomeActivity) getActivity()).permissionsGranted) {
            // With a cached record and no pending event-1 refresh, only the connection row and, if
            // still empty, the courses are refreshed, and no loading cycle starts. Otherwise a
            // full refreshList runs.
            if ((SessionManager.getInstance(null).getRecord(layoutResId) != null) && (!lazyInit)) {
                updateConnectStatus(SessionManager.getInstance(null).deviceManager.currentDevice);
                if (courses.size() <= 0) {
                    if (adapter != null) adapter.clear(true);
                    loadCourses();
                }
            } else {
                refreshList();
            }
        }
    }

    /**
     * The value given here becomes layoutResId, the initial sport type that loadData maps to a
     * tab.
     */
    public FragmentSport(int layoutResId) {
        super(layoutResId);
    }
}
