package devicestub;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.io.ByteArrayOutputStream;
import java.util.UUID;

/**
 * Stands in for a Bluetooth LE fitness machine (a treadmill or an exercise bike speaking the
 * Fitness Machine Service, FTMS), which a test host can't have. Built on Robolectric's Bluetooth
 * shadows: it advertises with the service data the app's scan filter looks for (treadmill, bike,
 * rope, pull-up bar), accepts the GATT connection, holds the FTMS database (feature, ranges,
 * control point, machine status, live data) plus the vendor version characteristic, answers the
 * control point (Request Control first, then reset, targets, start, stop, pause) and sends its
 * live data every second, computed from its own state: distance from speed over time, energy,
 * heart rate from speed, a rope's jumps from time, a pull-up bar's pulls (counted once the app
 * listens to them) with its battery level, which a rope answers when asked. Replies and data go
 * out on the main looper, so a test advances them by idling it. Set refuseControl to make it answer Request Control with "control not permitted".
 */
public class FitnessMachine implements ShadowBluetoothDevice.BluetoothGattConnectionInterceptor {
    public static final int TREADMILL = 1, BIKE = 3, ROPE = 4, PULL_UP_BAR = 5;
    static final UUID CCCD = sig(0x2902);
    static final UUID FTMS = sig(0x1826), FEATURE = sig(0x2ACC), TREADMILL_DATA = sig(0x2ACD),
            BIKE_DATA = sig(0x2AD2), TRAINING_STATUS = sig(0x2AD3), SPEED_RANGE = sig(0x2AD4),
            INCLINE_RANGE = sig(0x2AD5), CONTROL_POINT = sig(0x2AD9), MACHINE_STATUS = sig(0x2ADA),
            VENDOR = sig(0xDCA5), VENDOR_SERVICE = sig(0xDCA1), ROPE_IN = sig(0xDCC1), ROPE_OUT = sig(0xDCC2),
            FACTORY_OUT = sig(0xDCA3), FACTORY_IN = sig(0xDCA4), PULL_COUNT = sig(0xDCA2);

    public final int kind;
    public final String name;
    public final BluetoothDevice device;
    public boolean refuseControl;
    public boolean hasControl;
    public boolean running;
    /** Set once a factory settings reboot frame came in. */
    public boolean rebooted;
    /** Battery level in %, which a rope and a pull-up bar report. */
    public int battery = 90;
    /** The machine type a factory style frame set, as the feature value it advertises: 0x0001 or 0x8000. */
    public int style;
    /** Target and current values: speed in km/h, incline in %. */
    public float speed, incline;
    public double distance, seconds, kcal;
    public BluetoothGatt gatt;
    final Handler main = new Handler(Looper.getMainLooper());
    long lastTick;
    BluetoothGattService service, factory;

    public FitnessMachine(int kind, String name, String mac) {
        this.kind = kind;
        this.name = name;
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        device = adapter.getRemoteDevice(mac);
        shadowOf(device).setName(name);
        shadowOf(device).setGattConnectionInterceptor(this);
    }

    static UUID sig(int id) {
        return UUID.fromString(String.format("0000%04x-0000-1000-8000-00805f9b34fb", id));
    }

    /** Makes the machine show up in the next LE scan. */
    public void advertise() throws Exception {
        ByteArrayOutputStream adv = new ByteArrayOutputStream();
        adv.write(new byte[]{2, 1, 6});
        adv.write(name.length() + 1);
        adv.write(9);
        adv.write(name.getBytes());
        switch (kind) {
            case TREADMILL: adv.write(new byte[]{6, 0x16, 0x26, 0x18, 1, 1, 0}); break;
            case BIKE: adv.write(new byte[]{6, 0x16, 0x26, 0x18, 1, 0x20, 0}); break;
            case ROPE: adv.write(new byte[]{6, 0x16, 0x26, 0x18, 1, 0, 0x40, 3, (byte) 0xFF, 0x7D, 2}); break;
            default: adv.write(new byte[]{6, 0x16, (byte) 0xA1, (byte) 0xDC, 0, 0, 0x20}); break;
        }
        ScanRecord record = (ScanRecord) ScanRecord.class.getMethod("parseFromBytes", byte[].class)
                .invoke(null, (Object) adv.toByteArray());
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter.getBluetoothLeScanner())
                .addScanResult(new ScanResult(device, record, -50, SystemClock.elapsedRealtimeNanos()));
    }

    @Override
    public void onNewGattConnection(BluetoothGatt gatt) {
        this.gatt = gatt;
        ShadowBluetoothGatt shadow = shadowOf(gatt);
        int read = BluetoothGattCharacteristic.PROPERTY_READ, notify = BluetoothGattCharacteristic.PROPERTY_NOTIFY;
        if (kind == TREADMILL || kind == BIKE) {
            // the factory settings service: name, style and reboot frames in, a result byte out
            factory = service = new BluetoothGattService(VENDOR_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
            add(FACTORY_OUT, notify, null);
            add(FACTORY_IN, BluetoothGattCharacteristic.PROPERTY_WRITE | notify, null);
            shadow.addDiscoverableService(factory);
        }
        service = new BluetoothGattService(kind == PULL_UP_BAR ? VENDOR_SERVICE : FTMS, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        if (kind == ROPE) {
            // the rope's vendor services: OTA, then data in and commands out
            service = new BluetoothGattService(sig(0xDCC8), BluetoothGattService.SERVICE_TYPE_PRIMARY);
            add(sig(0xDCC9), notify, null);
            shadow.addDiscoverableService(service);
            service = new BluetoothGattService(sig(0xDCC0), BluetoothGattService.SERVICE_TYPE_PRIMARY);
            add(ROPE_IN, notify, null);
            add(ROPE_OUT, BluetoothGattCharacteristic.PROPERTY_WRITE | notify, null);
        } else if (kind == PULL_UP_BAR) {
            // the bar's count frames on its vendor service, its version characteristic on FTMS
            add(PULL_COUNT, notify, null);
            shadow.addDiscoverableService(service);
            service = new BluetoothGattService(FTMS, BluetoothGattService.SERVICE_TYPE_PRIMARY);
            add(VENDOR, BluetoothGattCharacteristic.PROPERTY_WRITE | notify, null);
        } else {
        add(FEATURE, read, new byte[]{(byte) 0x8C, 0x16, 0, 0, 3, 0, 0, 0});
        add(kind == BIKE ? BIKE_DATA : TREADMILL_DATA, notify, null);
        add(TRAINING_STATUS, read | notify, new byte[]{0, 1});
        add(SPEED_RANGE, read, new byte[]{0x64, 0, (byte) 0xD0, 7, 0x0A, 0});
        add(INCLINE_RANGE, read, new byte[]{0, 0, (byte) 0x96, 0, 5, 0});
        add(CONTROL_POINT, BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_INDICATE, null);
        add(MACHINE_STATUS, notify, null);
        add(VENDOR, BluetoothGattCharacteristic.PROPERTY_WRITE | notify, null);
        }
        shadow.addDiscoverableService(service);
        BluetoothGattCallback app = shadow.getGattCallback();
        shadow.setGattCallback(new Tap(app));
        main.post(() -> shadow.notifyConnection(device.getAddress()));
    }

    void add(UUID uuid, int properties, byte[] value) {
        BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(uuid, properties, 0);
        if ((properties & 0x30) != 0) {
            c.addDescriptor(new BluetoothGattDescriptor(CCCD, BluetoothGattDescriptor.PERMISSION_WRITE));
            shadowOf(gatt).allowCharacteristicNotification(c);
        }
        c.setValue(value);
        service.addCharacteristic(c);
    }

    /** Passes the app's GATT calls through, answering the writes the machine understands. */
    class Tap extends BluetoothGattCallback {
        final BluetoothGattCallback app;

        Tap(BluetoothGattCallback app) {
            this.app = app;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            if (newState == 0) running = hasControl = false;
            app.onConnectionStateChange(g, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            app.onServicesDiscovered(g, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
            // the bar counts from the moment the app listens to it
            if (d.getCharacteristic().getUuid().equals(PULL_COUNT) && !running) {
                running = true;
                lastTick = SystemClock.uptimeMillis();
                main.postDelayed(FitnessMachine.this::tick, 1000);
            }
            app.onDescriptorWrite(g, d, status);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            app.onCharacteristicRead(g, c, status);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            byte[] v = c.getValue().clone();
            if (c.getUuid().equals(CONTROL_POINT)) main.post(() -> control(v));
            if (c.getUuid().equals(ROPE_OUT)) main.post(() -> rope(v));
            if (c.getUuid().equals(FACTORY_IN)) main.post(() -> factorySetting(v));
            if (c.getUuid().equals(VENDOR) && v[0] == 0x21) main.post(() -> send(VENDOR, 0x80, 0x21, 1, 5));
            // 20 starts the firmware update: no answer, the machine reboots into its bootloader
            if (c.getUuid().equals(VENDOR) && v[0] == 0x20) main.postDelayed(() -> OtaBootloader.reboot(FitnessMachine.this), 6000);
            app.onCharacteristicWrite(g, c, status);
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic c) {
            app.onCharacteristicChanged(g, c);
        }
    }

    /** The FTMS control point: answers 80 op result, then reports the new machine status. */
    void control(byte[] v) {
        int op = v[0] & 0xFF;
        int value = v.length >= 3 ? (v[1] & 0xFF | v[2] << 8) : 0;
        if (op == 0) {
            hasControl = !refuseControl;
            send(CONTROL_POINT, 0x80, 0, hasControl ? 1 : 5);
            // training status: string present, 01 idle, "Idle"
            if (hasControl) send(TRAINING_STATUS, 1, 1, 'I', 'd', 'l', 'e');
            return;
        }
        if (!hasControl) {
            send(CONTROL_POINT, 0x80, op, 5);
            return;
        }
        if (op == 2 && (value < 100 || value > 2000) || op == 3 && (value < 0 || value > 150)) {
            send(CONTROL_POINT, 0x80, op, 3);
            return;
        }
        // Op codes other than 0, 1, 2, 3, 7 and 8 are answered 01 (success) and change nothing. A
        // machine following FTMS answers 02 for op codes it does not support.
        send(CONTROL_POINT, 0x80, op, 1);
        switch (op) {
            case 1: running = false; distance = seconds = kcal = 0; send(MACHINE_STATUS, 1); break;
            case 2: speed = value / 100f; send(MACHINE_STATUS, 5, value, value >> 8); break;
            case 3: incline = value / 10f; send(MACHINE_STATUS, 6, value, value >> 8); break;
            case 7:
                if (speed == 0) speed = 1;
                running = true;
                lastTick = SystemClock.uptimeMillis();
                send(MACHINE_STATUS, 4);
                main.postDelayed(this::tick, 1000);
                break;
            case 8: running = false; send(MACHINE_STATUS, 2, v[1]); break;
        }
    }

    /** The console's Stop key: the belt stands and the machine reports "stopped by the user" (02 01). */
    public void pressStop() {
        running = false;
        send(MACHINE_STATUS, 2, 1);
    }

    /**
     * The rope's commands: 04 asks for the version (answered 09 "v1.0.5"), 02 for the battery
     * (answered 02 and the level in %), 03 starts, 03 04 and 03 06 stop and pause.
     */
    void rope(byte[] v) {
        if (v[0] == 4) send(ROPE_IN, 9, 'v', '1', '.', '0', '.', '5');
        else if (v[0] == 2) send(ROPE_IN, 2, battery);
        else if (v[0] == 3 && (v[1] == 4 || v[1] == 6)) running = false;
        else if (v[0] == 3 && !running) {
            running = true;
            lastTick = SystemClock.uptimeMillis();
            main.postDelayed(this::tick, 1000);
        }
    }

    /**
     * The factory settings frames: 01 name (zero padded) crc16 renames the machine, a 16-bit
     * little-endian type and crc16 sets its style, 02 reboots it (it drops the link after its
     * answer). Each frame is answered 00.
     */
    void factorySetting(byte[] v) {
        if (v.length == 4) {
            style = v[0] & 0xFF | (v[1] & 0xFF) << 8;
        } else if (v.length >= 22 && v[0] == 1) {
            int end = 1;
            while (end < v.length - 2 && v[end] != 0) end++;
            shadowOf(device).setName(new String(v, 1, end - 1));
        } else if (v.length == 1 && v[0] == 2) {
            rebooted = true;
        }
        send(FACTORY_IN, 0);
        if (rebooted) main.postDelayed(() -> shadowOf(gatt).notifyDisconnection(device.getAddress()), 500);
    }

    /** One second of running: moves on and sends the live data. */
    void tick() {
        if (!running || gatt == null) return;
        long now = SystemClock.uptimeMillis();
        double dt = (now - lastTick) / 1000.0;
        lastTick = now;
        seconds += dt;
        distance += speed / 3.6 * dt;
        kcal += dt * (1 + speed * 0.9) * 70 / 3600;
        int s = Math.round(speed * 100), d = (int) distance, i = Math.round(incline * 10), e = (int) kcal, t = (int) seconds;
        int hr = 70 + Math.round(speed * 6);
        if (kind == ROPE) {
            // vendor rope data: 05, status, elapsed s, jumps (two a second), jumps a minute, big-endian
            int n = t * 2;
            send(ROPE_IN, 5, 1, t >> 8, t, n >> 8, n, 0, 120, 0, 0, 0, 0, 0, 0);
        } else if (kind == PULL_UP_BAR) {
            // count frame: 76 0E 01, circle u32, pulls a minute u16, battery, elapsed s u16,
            // pulls u16 (little-endian), sum of bytes 1-13, 43; a pull every 3 s
            int n = t / 3;
            int[] f = {0x76, 14, 1, 0, 0, 0, 0, 20, 0, battery, t & 0xFF, t >> 8, n & 0xFF, n >> 8, 0, 0x43};
            for (int k = 1; k < 14; k++) f[14] += f[k];
            send(PULL_COUNT, f);
        } else if (kind == BIKE) {
            // flags 0x0B54: cadence, distance, power, energy, heart rate, elapsed time; cadence in
            // half turns a minute, at the app's 6.22 m a turn (60 rpm at 22.4 km/h)
            int c = s * 3 / 56, p = s / 20;
            send(BIKE_DATA, 0x54, 0x0B, s, s >> 8, c, c >> 8, d, d >> 8, d >> 16, p, p >> 8,
                    e, e >> 8, 0, 0, 0, hr, t, t >> 8);
        } else {
            // flags 0x058C: distance, incline and ramp, energy, heart rate, elapsed time
            send(TREADMILL_DATA, 0x8C, 0x05, s, s >> 8, d, d >> 8, d >> 16, i, i >> 8, 0, 0,
                    e, e >> 8, 0, 0, 0, hr, t, t >> 8);
        }
        main.postDelayed(this::tick, 1000);
    }

    /** Sets the characteristic's value and notifies the app, as the remote device would. */
    void send(UUID uuid, int... bytes) {
        if (gatt == null) return;
        byte[] value = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) value[i] = (byte) bytes[i];
        BluetoothGattCharacteristic c = service.getCharacteristic(uuid);
        for (BluetoothGattService other : gatt.getServices()) if (c == null) c = other.getCharacteristic(uuid);
        c.setValue(value);
        // Every value goes to the app whether or not it enabled notifications on the
        // characteristic. A real peripheral notifies only once the app has written the
        // characteristic's CCCD.
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, c);
    }
}
