package com.x.fitness;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.view.SurfaceView;

import androidx.core.content.FileProvider;

import app.ble.session.AppSession;
import app.bluetooth.callback.DeviceManager;
import app.bluetooth.callback.SessionManager;
import app.bluetooth.command.BleManager;
import app.net.api.ApiFactory;
import app.util.AppUtils;
import cloudstub.Account;
import cloudstub.CloudStub;
import devicestub.Camera;
import devicestub.FitnessMachine;

import com.dc.fitness.bluetooth.device.BleService;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.qrcode.QRCodeWriter;
import com.x.fitness.activities.QrcodeScanActivity;
import com.x.fitness.servdatas.UserInfo;

import java.io.IOException;
import java.time.Duration;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Test support: the cloud stand-in started in-process, a fresh session, and the app's server
 * setting pointed at the stand-in.
 */
public final class Cloud {
    private Cloud() {
    }

    public static CloudStub start() throws IOException {
        CloudStub stub = new CloudStub();
        stub.start(0);
        Application app = RuntimeEnvironment.getApplication();
        SessionManager.instance = null;
        SessionManager.getInstance(app);
        ApiFactory.setServerUrl(app, stub.url());
        // The start-up update check is switched off, as its own test is the one that wants it.
        AppUtils.putBoolean(app, "update_checked", true);
        // FileProvider keeps its roots in a static map: drop the previous test's folders.
        try {
            java.lang.reflect.Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((java.util.Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return stub;
    }

    /** Bluetooth prepared, the stand-in started and the seed's first user logged in. */
    public static CloudStub startLoggedIn() throws IOException {
        prepareBluetooth();
        CloudStub stub = start();
        loginAs(stub, "13800000001");
        return stub;
    }

    /** A seeded user logged in: the stub holds the token, the session stores it and the user. */
    public static String loginAs(CloudStub stub, String account) {
        JsonObject user = new Account(stub).find(account);
        String token = UUID.randomUUID().toString();
        stub.tokens.put(token, user);
        SessionManager session = SessionManager.getInstance(null);
        session.setToken(token);
        session.setUserInfo(new Gson().fromJson(Account.publicView(user), UserInfo.class));
        shadowOf(Looper.getMainLooper()).idle();
        return token;
    }

    /** Runs the main looper until the condition holds: answers come back from OkHttp's threads. */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for the server's answer");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * The phone's side of Bluetooth as the app expects it: permissions granted, the adapter on,
     * the app's BleService bound, and fresh Bluetooth managers. Call before start().
     */
    public static void prepareBluetooth() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BleService.class),
                Robolectric.setupService(BleService.class).onBind(null));
        BleManager.instance = null;
        AppSession.instance = null;
    }

    /**
     * A machine stand-in of the given kind advertised, then found and connected until it is
     * ready, once the app has started Bluetooth.
     */
    public static FitnessMachine connectMachine(int kind) throws Exception {
        FitnessMachine machine = new FitnessMachine(kind, "XM-1", "C0:11:22:33:44:55");
        machine.advertise();
        DeviceManager devices = SessionManager.getInstance(null).deviceManager;
        devices.startSearch(kind, null, null, null);
        awaitClock(() -> devices.connectedDevices.size() == 1);
        devices.connectDevice(devices.connectedDevices.get(0), 3);
        awaitClock(() -> devices.isDevicePaused(kind));
        return machine;
    }

    /** The QR scan screen the intent opens, with its preview surface made as a phone's window would. */
    public static ActivityController<QrcodeScanActivity> openScanner(Intent intent) {
        ActivityController<QrcodeScanActivity> screen = Robolectric.buildActivity(QrcodeScanActivity.class, intent).setup();
        shadowOf((SurfaceView) screen.get().findViewById(R.id.preview_view)).getFakeSurfaceHolder()
                .emitSurfaceChanged(PixelFormat.OPAQUE, 360, 640);
        return screen;
    }

    /** The scan screen the caller started sees the code through the camera; its result goes back to the caller. */
    public static void scan(Activity caller, String code) throws WriterException {
        Intent intent = shadowOf(caller).getNextStartedActivity();
        QrcodeScanActivity screen = openScanner(intent).get();
        Camera.show(new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, 240, 240));
        shadowOf(caller).receiveResult(intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /** Runs the main looper and its clock in 100 ms steps until the condition holds. */
    public static void awaitClock(BooleanSupplier done) {
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(2);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        if (!done.getAsBoolean()) {
            fail("timed out");
        }
    }
}
