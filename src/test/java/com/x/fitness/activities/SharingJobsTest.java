/*
 * Tests WeChat sharing from the workout and lesson reports, WeChat login and binding, and approval
 * of a console's scanned login QR code, against the local cloud server. A dynamic proxy stands in
 * for the WeChat SDK interface and records every request the app sends. A test reads the state
 * back from a recorded request and answers through WXEntryActivity.onResp as the SDK would.
 * Started activities are taken from the application shadow after waiting for one to appear.
 * Results are then checked in the server's account, token and scan-login records.
 */
package com.x.fitness.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import app.bluetooth.callback.SessionManager;
import app.bluetooth.callback.SportsMode;
import app.util.AppUtils;
import cloudstub.Account;
import cloudstub.CloudStub;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.x.fitness.Cloud;
import com.x.fitness.R;
import com.x.fitness.servdatas.CourseInfo;
import com.x.fitness.servdatas.PostRecordInfo;
import com.x.fitness.wxapi.WXEntryActivity;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Sharing a report to WeChat, WeChat login and binding, and confirming a console's scan login. */
@RunWith(RobolectricTestRunner.class)
public class SharingJobsTest {
    private CloudStub stub;
    private Application app;
    /** What the app handed the WeChat SDK. */
    private final List<BaseReq> sent = new ArrayList<>();
    /** The SDK's side as the WeChat app (which can't be had here) would let it answer. */
    private final IWXAPI wechat = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class},
            (proxy, method, args) -> {
                if (method.getName().equals("sendReq")) {
                    // Every sendReq argument is recorded in order, so sent.get(0) is the first
                    // request of the test.
                    sent.add((BaseReq) args[0]);
                }
                Class<?> type = method.getReturnType();
                // Boolean methods answer true, so the WeChat app counts as installed and requests
                // as sent. Int methods return this fixed value, and all other methods return null.
                return type == boolean.class ? Boolean.TRUE : type == int.class ? 0x27000D00 : null;
            });

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Bluetooth is prepared before the server starts.
        Cloud.prepareBluetooth();
        stub = Cloud.start();
        // Turned off so the privacy prompt does not cover the screens under test.
        AppUtils.putBoolean(app, "show_privacy", false);
    }

    @After
    public void tearDown() {
        stub.stop();
    }

    private Intent next() {
        Cloud.awaitClock(() -> shadowOf(app).peekNextStartedActivity() != null);
        // Waits for a start before consuming it, so asynchronous launches are not missed.
        return shadowOf(app).getNextStartedActivity();
    }

    /** A WeChat reply to a sign-in, as the SDK delivers it to WXEntryActivity. */
    private static void reply(String code, String state) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.state = state;
        // A fresh WXEntryActivity receives each reply, as the SDK would deliver it.
        Robolectric.buildActivity(WXEntryActivity.class).setup().get().onResp(resp);
    }

    @Test
    public void workoutReportSharesAnImageToMoments() {
        Cloud.loginAs(stub, "13800000001");
        PostRecordInfo record = new PostRecordInfo(900, 2400f, 0, 120f);
        TreadmillSportsReportActivity report = Robolectric.buildActivity(TreadmillSportsReportActivity.class,
                new Intent(app, TreadmillSportsReportActivity.class).putExtra("report", record)).setup().get();
        report.binding.btnShare.performClick();
        SportReportShareActivity share = Robolectric.buildActivity(SportReportShareActivity.class, next()).setup().get();
        // The proxy replaces the screen's SDK object before the share tap.
        share.wxApi = wechat;
        share.findViewById(R.id.img_iishr_pengyouquan).performClick();

        SendMessageToWX.Req req = (SendMessageToWX.Req) sent.get(0);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        // The image is shared through the app's FileProvider content URI, not a file path.
        assertTrue(((WXImageObject) req.message.mediaObject).imagePath.startsWith("content://com.x.fitness.fileprovider/"));
        assertTrue(req.message.thumbData.length > 0);
    }

    @Test
    public void lessonReportSharesToMoments() {
        Cloud.loginAs(stub, "13800000001");
        CourseInfo course = new Gson().fromJson(stub.seed.getAsJsonArray("courses").get(0), CourseInfo.class);
        Intent intent = new Intent(app, LessonReportShareActivity.class).putExtra("course", course)
                .putExtra("report", new PostRecordInfo(900, 2400f, 0, 120f)).putExtra("mode", new SportsMode(1, 0, 0, null));
        LessonReportShareActivity share = Robolectric.buildActivity(LessonReportShareActivity.class, intent).setup().get();
        share.wxApi = wechat;
        share.findViewById(R.id.img_iishr_pengyouquan).performClick();
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, ((SendMessageToWX.Req) sent.get(0)).scene);
    }

    @Test
    public void weChatReplyLogsInAndOpensHome() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.wxApi = wechat;
        login.binding.rememberCheckBox.setChecked(true);
        login.findViewById(R.id.wx_login).performClick();
        // The reply echoes the state from the request the app sent, so it matches the stored
        // pending state.
        reply("wx-code-7", ((SendAuth.Req) sent.get(0)).state);

        assertEquals(HomeActivity.class.getName(), next().getComponent().getClassName());
        // The code becomes the openId of the account behind the new session token.
        assertEquals("wx-code-7", Account.str(stub.tokens.get(SessionManager.getInstance(null).token), "openId"));
        assertTrue(login.isFinishing());
    }

    @Test
    public void weChatIsBoundAndUnboundInAccountSafety() {
        Cloud.loginAs(stub, "13800000001");
        JsonObject anna = new Account(stub).find("13800000001");
        // a reply that no request of this app asked for binds nothing
        reply("wx-forged", "sample_phone_android_oauth_" + System.currentTimeMillis());
        assertEquals(app.getString(R.string.login_failed_weixin), ShadowToast.getTextOfLatestToast());
        UserSafetyActivity safety = Robolectric.buildActivity(UserSafetyActivity.class).setup().get();
        safety.wxApi = wechat;
        safety.binding.wechatItem.binding.rootLayout.performClick();
        // The bind reply reuses the state of the request the safety screen sent.
        reply("wx-code-8", ((SendAuth.Req) sent.get(0)).state);
        Cloud.await(safety::isFinishing);
        assertEquals("wx-code-8", Account.str(anna, "openId"));

        UserSafetyActivity again = Robolectric.buildActivity(UserSafetyActivity.class).setup().get();
        // The user is bound now, so the tap shows the unbind dialog instead of sending a request;
        // no proxy is needed.
        again.binding.wechatItem.binding.rootLayout.performClick();
        again.unbindDialog.binding.confirm.performClick();
        String unbound = app.getString(R.string.lbl_wechat_not_bound);
        // The label changes only after the unbind succeeds and the user is reloaded.
        Cloud.await(() -> unbound.equals(again.binding.wechatItem.binding.tvValue.getText().toString()));
        assertFalse(anna.has("openId"));
    }

    @Test
    public void scannedConsoleLoginIsApprovedUnlessExpired() throws Exception {
        Cloud.loginAs(stub, "13800000001");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Cloud.awaitClock(() -> home.findViewById(R.id.head_device) != null);
        // Earlier starts are cleared so next returns the scan result screen.
        shadowOf(app).clearNextStartedActivities();
        long now = System.currentTimeMillis();
        // One code is ten minutes old (600,000 ms) and one is current; only the current one may
        // log the console in.
        for (long timestamp : new long[]{now - 600_000, now}) {
            home.findViewById(R.id.head_device).performClick();
            Cloud.scan(home, "https://console.example/login?mac=AA:BB:CC:DD:EE:01&timestamp=" + timestamp);
            ScanLoginResultActivity scan = Robolectric.buildActivity(ScanLoginResultActivity.class, next()).setup().get();
            scan.binding.cbAgreeCheck.setChecked(true);
            scan.findViewById(R.id.btn_auth).performClick();
            if (timestamp < now) {
                String expired = app.getString(R.string.toast_qr_code_expired);
                Cloud.await(() -> expired.equals(ShadowToast.getTextOfLatestToast()));
            } else {
                Cloud.await(scan::isFinishing);
            }
        }
        // Only the current code reached the server.
        assertEquals(1, stub.social.scanLogins.size());
        // The MAC from the QR code is stored lowercased.
        assertEquals("aa:bb:cc:dd:ee:01", stub.social.scanLogins.get(0).get("mac").getAsString());
        assertEquals("1", stub.social.scanLogins.get(0).get("userId").getAsString());
    }
}
