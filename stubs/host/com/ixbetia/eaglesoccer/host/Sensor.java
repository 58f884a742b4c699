/*
 * Stand-in for the maker's BLE foot sensor (a device): one sensor per FN code, switched on and in
 * range of the phone, with a MAC address, a name ("ZS-" and the code), a battery level and a
 * firmware version. Its frames are the ones the app's own classes write and read.
 *
 * Advertising (what unnamed.BleAdvUtils.parseRecord decodes), the 62 bytes of advertising data and
 * scan response, zero-padded:
 *   [0..2]   flags 02 01 06
 *   [3..20]  manufacturer data 11 FF, then [5..10] the MAC, [11] charging (bit 7) and battery level,
 *            [12] status (0x11 idle, 0x12 in game), [13..16] the game's start time in seconds (LE),
 *            [17..19] firmware patch, minor, major, [20] DFU flag (0x11 normal, 0x12 DFU mode)
 *   [21..]   the name (length, 09, bytes), then the service UUID of unnamed.BleConstants (11 07,
 *            16 bytes LE); in DFU mode the service is not advertised and the address is the MAC + 1
 * The phone's scanner gets an advertisement every half second while the sensor is on and no phone
 * is connected; Sensor.air() feeds the callbacks that Robolectric's ShadowBluetoothLeScanner holds.
 *
 * GATT (ShadowSensorGatt): the service 7F400001-... with the write characteristic 7F400002-... and
 * the notify characteristic 7F400003-... with its 0x2902 descriptor. Commands are 16-byte frames,
 * AA 55 type FF [4..11] parameters 5A 45 50 50 (DeviceWorkflow); each answer is a frame of type
 * + 0x10, 16 or 168 bytes (SensorPacketProcessor), sent as notifications of at most 20 bytes, one
 * per connection interval:
 *   01 read register [4]: 21 offline-record count, 27 status, 35 error-log entries -> 11 [4] register
 *      [5] mask [8..11] value
 *   04 read RAM -> 14, 168 bytes: [8..11] 152, [12..163] 38 little-endian fields (0/1 the MAC's upper
 *      and lower three bytes, 4/5 hardware and firmware version, 16 seconds on, 17 ms counter, 18
 *      battery, 19 last game start, 20/21 strikes recorded, 22/23 flash write/read pointers, 26
 *      sport type 1, 27 status, 35 error-log entries)
 *   88 connection update [4] min and [6] max interval (1.25 ms) -> 98 [5..8] the interval now in
 *      use, the smaller one if it is at least 6 and not above the other, else 0 (it keeps 30 ms)
 *   0B read error log -> 1B [4..163] the log (8 bytes an entry: seconds, code), then emptied
 *   60 pre-start [4..7] seconds, [8..11] 2.5 ms steps: the phone's time, which the sensor's clock
 *      takes -> 70
 *   64 start game -> 74 [4..7] the start time in seconds (kept while the game runs)
 *   65 end game -> 75; the game's records are kept
 *   03 read offline data -> one 15 frame (168 bytes) per record: [4..7] its number, [8..11] the
 *      game's start in seconds, [12..15] its time after the start in 2.5 ms steps, [24..151] the
 *      record
 *   0C erase -> 1C; the records are dropped
 *   23 go to DFU -> 33; when the phone lets go, the sensor restarts in DFU mode
 * Records, in the layout com.ixbetia.platform.SoccerTrackingDataProcessor reads: between a game's
 * start and its end, a step record every 10 s (one stride of its foot every 800 ms) and a strike
 * record every 60 s (one kick 30 s into the minute: 55 km/h, 8 g, instep).
 */
package com.ixbetia.eaglesoccer.host;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.zip.CRC32;

import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import unnamed.BleConstants;

public final class Sensor {

    static final UUID NOTIFY_UUID = UUID.fromString("7F400003-B5A3-F393-E0A9-E50E24DCCA9E");
    static final UUID CLIENT_CONFIG_UUID = UUID.fromString("00002902-0000-1000-8000-00805F9B34FB");

    private static final byte IDLE = 0x11;
    private static final byte IN_GAME = 0x12;
    private static final byte NORMAL = 0x11;
    private static final byte DFU = 0x12;
    private static final int STEP_RECORD_MS = 10_000;
    private static final int STRIDE_MS = 800;
    private static final int STRIKE_RECORD_MS = 60_000;

    private static final Map<String, Sensor> ON = new LinkedHashMap<>();
    private static Handler air;
    private static final Runnable ADVERTISE = new Runnable() {
        @Override
        public void run() {
            advertise();
            // Advertisements go out only as Robolectric runs the main looper's delayed tasks, so
            // scans see results only when a test advances or idles that looper, whereas a real
            // sensor advertises every half second in real time whatever the app's looper is doing.
            air.postDelayed(this, 500);
        }
    };

    /** The FN code printed on it (its QR code), its MAC address and its advertised name. */
    public final String code;
    public final String mac;
    public final String name;

    private int battery = 90;
    private final byte[] firmware = {22, 17, 17};
    private long clockOffset;
    private final long onSince = System.currentTimeMillis();
    private long gameStart;
    private boolean dfu;
    private boolean dfuRequested;
    private final List<byte[]> records = new ArrayList<>();
    private final List<long[]> gameRecords = new ArrayList<>(); // {game start s, time after it in ms, record no}
    private final List<byte[]> errorLog = new ArrayList<>();
    private int interval = 24; // the connection interval, 1.25 ms units
    private int strikes;
    private int recordsRead;
    private final List<String> heard = new ArrayList<>();
    private ShadowSensorGatt link;
    private final ByteArrayOutputStream received = new ByteArrayOutputStream();

    private Sensor(String code) {
        this.code = code;
        CRC32 crc = new CRC32();
        crc.update(code.getBytes());
        long value = crc.getValue();
        this.mac = String.format("C4:7F:%02X:%02X:%02X:%02X", value >>> 24 & 0xFF, value >>> 16 & 0xFF,
                value >>> 8 & 0xFF, value & 0xFF);
        this.name = "ZS-" + code;
    }

    /** Switches the sensor with that FN code on, in range of the phone; it starts advertising. */
    public static synchronized Sensor switchOn(String code) {
        Sensor sensor = new Sensor(code);
        ON.put(sensor.mac, sensor);
        if (air == null || air.getLooper() != Looper.getMainLooper()) {
            air = new Handler(Looper.getMainLooper());
        }
        if (!air.hasCallbacks(ADVERTISE)) {
            air.post(ADVERTISE);
        }
        return sensor;
    }

    /** Off (or out of range): it no longer advertises or connects, and a phone connected loses it. */
    public void switchOff() {
        synchronized (Sensor.class) {
            ON.remove(mac);
        }
        if (link != null) {
            link.lost();
        }
    }

    /** Back in range after switchOff, with what it held: it advertises again. */
    public Sensor backInRange() {
        synchronized (Sensor.class) {
            ON.put(mac, this);
        }
        return this;
    }

    /** Every sensor off; a test's end. */
    public static synchronized void switchAllOff() {
        ON.clear();
        if (air != null) {
            air.removeCallbacksAndMessages(null);
        }
    }

    /** The sensor answering at that address, or null. */
    static synchronized Sensor at(String address) {
        for (Sensor sensor : ON.values()) {
            if (sensor.address().equalsIgnoreCase(address)) {
                return sensor;
            }
        }
        return null;
    }

    public Sensor battery(int level) {
        battery = level;
        return this;
    }

    public Sensor firmware(int major, int minor, int patch) {
        firmware[0] = (byte) major;
        firmware[1] = (byte) minor;
        firmware[2] = (byte) patch;
        return this;
    }

    /** In a game since that time (ms), as if a phone had started it then. */
    public Sensor inGameSince(long startMillis) {
        gameStart = startMillis / 1000 * 1000;
        return this;
    }

    /** An entry in its error log (the code of what went wrong), as the firmware writes one. */
    public Sensor logError(int errorCode) {
        byte[] entry = new byte[8];
        put(entry, 0, (int) (now() / 1000));
        put(entry, 4, errorCode);
        errorLog.add(entry);
        return this;
    }

    public boolean inGame() {
        return gameStart != 0;
    }

    /** The running game's start (ms on its clock), 0 when none runs. */
    public long gameStart() {
        return gameStart;
    }

    public boolean inDfuMode() {
        return dfu;
    }

    public boolean connected() {
        return link != null;
    }

    /** The step and strike records it holds. */
    public int records() {
        return records.size();
    }

    /** The commands it was given, in order, by name (e.g. "end game", "erase"). */
    public List<String> heard() {
        return new ArrayList<>(heard);
    }

    /** The address it answers at: its MAC, or in DFU mode the MAC + 1. */
    public String address() {
        return dfu ? shift(mac, 1) : mac;
    }

    private long now() {
        return System.currentTimeMillis() + clockOffset;
    }

    /** One advertisement of every sensor on and free, to every scan running on the phone. */
    private static void advertise() {
        BluetoothLeScanner scanner = BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner();
        if (scanner == null) {
            return;
        }
        List<Sensor> free = new ArrayList<>();
        synchronized (Sensor.class) {
            for (Sensor sensor : ON.values()) {
                if (sensor.link == null) {
                    free.add(sensor);
                }
            }
        }
        for (Sensor sensor : free) {
            byte[] bytes = sensor.advertisement();
            ScanRecord record = ReflectionHelpers.callStaticMethod(ScanRecord.class, "parseFromBytes",
                    ClassParameter.from(byte[].class, bytes));
            ScanResult result = new ScanResult(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(sensor.address()),
                    record, -60, SystemClock.elapsedRealtimeNanos());
            // Every scan callback gets every sensor's result here, with any ScanFilter the app
            // passed ignored, unlike Android's BluetoothLeScanner, which delivers only the results
            // that match a scan's filters.
            for (ScanCallback callback : new ArrayList<>(shadowOf(scanner).getScanCallbacks())) {
                callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
            }
        }
    }

    byte[] advertisement() {
        byte[] adv = new byte[62];
        adv[0] = 2;
        adv[1] = 1;
        adv[2] = 6;
        adv[3] = 17;
        adv[4] = (byte) 0xFF;
        byte[] macBytes = macBytes(mac);
        System.arraycopy(macBytes, 0, adv, 5, 6);
        adv[11] = (byte) (battery & 0x7F);
        adv[12] = inGame() ? IN_GAME : IDLE;
        put(adv, 13, (int) (gameStart / 1000));
        adv[17] = firmware[2];
        adv[18] = firmware[1];
        adv[19] = firmware[0];
        adv[20] = dfu ? DFU : NORMAL;
        byte[] nameBytes = name.getBytes();
        adv[21] = (byte) (nameBytes.length + 1);
        adv[22] = 9;
        System.arraycopy(nameBytes, 0, adv, 23, nameBytes.length);
        int at = 23 + nameBytes.length;
        if (!dfu) {
            adv[at] = 17;
            adv[at + 1] = 7;
            putLong(adv, at + 2, BleConstants.SERVICE_UUID.getLeastSignificantBits());
            putLong(adv, at + 10, BleConstants.SERVICE_UUID.getMostSignificantBits());
        }
        return adv;
    }

    /** Its GATT service, as the phone discovers it. */
    BluetoothGattService service() {
        BluetoothGattService service = new BluetoothGattService(BleConstants.SERVICE_UUID,
                BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(BleConstants.CHARACTERISTIC_UUID,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                BluetoothGattCharacteristic.PERMISSION_WRITE));
        BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(NOTIFY_UUID,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        notify.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIG_UUID,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(notify);
        return service;
    }

    void connected(ShadowSensorGatt gatt) {
        link = gatt;
        interval = 24;
        received.reset();
    }

    /** Time between two connection events, when it can send one notification. */
    long intervalMillis() {
        return Math.round(interval * 1.25);
    }

    /** The phone let go (or the link dropped): it advertises again, in DFU mode if it was told to. */
    void disconnected(ShadowSensorGatt gatt) {
        if (link != gatt) {
            return;
        }
        link = null;
        if (dfuRequested) {
            dfuRequested = false;
            dfu = true;
        }
    }

    /** Bytes the phone wrote to its write characteristic; each whole command is answered. */
    void written(byte[] chunk) {
        received.write(chunk, 0, chunk.length);
        byte[] bytes = received.toByteArray();
        int start = 0;
        while (bytes.length - start >= 16) {
            if ((bytes[start] & 0xFF) != 0xAA || bytes[start + 1] != 0x55 || bytes[start + 12] != 0x5A
                    || bytes[start + 13] != 0x45 || bytes[start + 14] != 0x50 || bytes[start + 15] != 0x50) {
                start++;
                continue;
            }
            answer(Arrays.copyOfRange(bytes, start, start + 16));
            start += 16;
        }
        received.reset();
        received.write(bytes, start, bytes.length - start);
    }

    private void answer(byte[] command) {
        int type = command[2] & 0xFF;
        switch (type) {
            case 0x01: {
                int register = command[4];
                heard.add("read register " + register);
                int value = register == 21 ? records.size() : register == 27 ? (inGame() ? IN_GAME : IDLE)
                        : register == 35 ? errorLog.size() : 0;
                byte[] ack = frame(0x11, 16);
                ack[4] = command[4];
                ack[5] = command[5];
                put(ack, 8, value);
                send(ack);
                break;
            }
            case 0x04:
                heard.add("read RAM");
                send(ram());
                break;
            case 0x88: {
                heard.add("connection update");
                int min = command[4] & 0xFF;
                int max = command[6] & 0xFF;
                boolean accepted = min >= 6 && min <= max;
                if (accepted) {
                    interval = min;
                }
                byte[] ack = frame(0x98, 16);
                Arrays.fill(ack, 5, 9, (byte) (accepted ? interval : 0));
                send(ack);
                break;
            }
            case 0x0B: {
                heard.add("read error log");
                byte[] log = frame(0x1B, 168);
                for (int i = 0; i < errorLog.size() && i < 20; i++) {
                    System.arraycopy(errorLog.get(i), 0, log, 4 + 8 * i, 8);
                }
                errorLog.clear();
                send(log);
                break;
            }
            case 0x60: {
                heard.add("pre-start");
                long phoneTime = (get(command, 4) & 0xFFFFFFFFL) * 1000 + (long) (get(command, 8) * 2.5);
                clockOffset = phoneTime - System.currentTimeMillis();
                send(frame(0x70, 16));
                break;
            }
            case 0x64: {
                heard.add("start game");
                if (!inGame()) {
                    gameStart = now() / 1000 * 1000;
                }
                byte[] ack = frame(0x74, 16);
                put(ack, 4, (int) (gameStart / 1000));
                send(ack);
                break;
            }
            case 0x65:
                heard.add("end game");
                if (inGame()) {
                    record(gameStart, now());
                    gameStart = 0;
                }
                send(frame(0x75, 16));
                break;
            case 0x03:
                heard.add("read offline data");
                for (int i = 0; i < records.size(); i++) {
                    byte[] data = frame(0x15, 168);
                    long[] at = gameRecords.get(i);
                    put(data, 4, (int) at[2]);
                    put(data, 8, (int) at[0]);
                    put(data, 12, (int) (at[1] / 2.5));
                    System.arraycopy(records.get(i), 0, data, 24, 128);
                    send(data);
                }
                recordsRead = records.size();
                break;
            case 0x0C:
                heard.add("erase");
                records.clear();
                gameRecords.clear();
                recordsRead = 0;
                send(frame(0x1C, 16));
                break;
            case 0x23:
                heard.add("go to DFU");
                dfuRequested = true;
                send(frame(0x33, 16));
                break;
            default:
                heard.add("unknown " + Integer.toHexString(type));
        }
    }

    /** The step and strike records of a game from start to end (ms on its clock). */
    private void record(long start, long end) {
        for (long t = start; t < end; t += STEP_RECORD_MS) {
            byte[] steps = new byte[128];
            steps[0] = BleConstants.STATE_SCANNING;
            int n = (int) Math.min(62, (Math.min(end, t + STEP_RECORD_MS) - t) / STRIDE_MS);
            steps[1] = (byte) n;
            for (int i = 0; i < n; i++) {
                steps[4 + 2 * i] = (byte) (STRIDE_MS & 0xFF);
                steps[5 + 2 * i] = (byte) (STRIDE_MS >> 8);
            }
            if (n > 0) {
                keep(start, t, steps);
            }
            long kickAt = t + STRIKE_RECORD_MS / 2;
            if ((t - start) % STRIKE_RECORD_MS == 0 && kickAt < end) {
                byte[] kicks = new byte[128];
                kicks[0] = BleConstants.STATE_IDLE;
                kicks[1] = 1;
                short[] kick = {(short) (kickAt - t), 550, 800};
                for (int i = 0; i < kick.length; i++) {
                    kicks[4 + 2 * i] = (byte) kick[i];
                    kicks[5 + 2 * i] = (byte) (kick[i] >> 8);
                }
                kicks[10] = 2;
                kicks[11] = 1;
                strikes++;
                keep(start, t, kicks);
            }
        }
    }

    private void keep(long start, long time, byte[] record) {
        gameRecords.add(new long[] {start / 1000, time - start, records.size()});
        records.add(record);
    }

    private byte[] ram() {
        byte[] ram = frame(0x14, 168);
        put(ram, 8, 152);
        byte[] macBytes = macBytes(mac);
        int[] fields = new int[38];
        fields[0] = (macBytes[0] & 0xFF) << 16 | (macBytes[1] & 0xFF) << 8 | macBytes[2] & 0xFF;
        fields[1] = (macBytes[3] & 0xFF) << 16 | (macBytes[4] & 0xFF) << 8 | macBytes[5] & 0xFF;
        fields[4] = 1;
        fields[5] = (firmware[0] & 0xFF) << 16 | (firmware[1] & 0xFF) << 8 | firmware[2] & 0xFF;
        fields[16] = (int) ((System.currentTimeMillis() - onSince) / 1000);
        fields[17] = (int) (System.currentTimeMillis() - onSince);
        fields[18] = battery;
        fields[19] = (int) (gameStart / 1000);
        fields[20] = strikes;
        fields[21] = strikes;
        fields[22] = records.size() * 128;
        fields[23] = recordsRead * 128;
        fields[26] = 1;
        fields[27] = inGame() ? IN_GAME : IDLE;
        fields[35] = errorLog.size();
        for (int i = 0; i < fields.length; i++) {
            put(ram, 12 + 4 * i, fields[i]);
        }
        return ram;
    }

    /** The answer goes out as notifications of at most 20 bytes. */
    private void send(byte[] frame) {
        for (int i = 0; i < frame.length; i += 20) {
            link.notify(Arrays.copyOfRange(frame, i, Math.min(frame.length, i + 20)));
        }
    }

    private static byte[] frame(int type, int length) {
        byte[] frame = new byte[length];
        frame[0] = (byte) 0xAA;
        frame[1] = 0x55;
        frame[2] = (byte) type;
        frame[3] = (byte) 0xFF;
        frame[length - 4] = 0x5A;
        frame[length - 3] = 0x45;
        frame[length - 2] = 0x50;
        frame[length - 1] = 0x50;
        return frame;
    }

    private static void put(byte[] to, int at, int value) {
        for (int i = 0; i < 4; i++) {
            to[at + i] = (byte) (value >>> 8 * i);
        }
    }

    private static void putLong(byte[] to, int at, long value) {
        for (int i = 0; i < 8; i++) {
            to[at + i] = (byte) (value >>> 8 * i);
        }
    }

    private static int get(byte[] from, int at) {
        int value = 0;
        for (int i = 0; i < 4; i++) {
            value |= (from[at + i] & 0xFF) << 8 * i;
        }
        return value;
    }

    private static byte[] macBytes(String mac) {
        String[] parts = mac.split(":");
        byte[] bytes = new byte[6];
        for (int i = 0; i < 6; i++) {
            bytes[i] = (byte) Integer.parseInt(parts[i], 16);
        }
        return bytes;
    }

    private static String shift(String mac, int by) {
        long value = Long.parseLong(mac.replace(":", ""), 16) + by;
        StringBuilder shifted = new StringBuilder();
        for (int i = 5; i >= 0; i--) {
            shifted.append(String.format("%02X", value >>> 8 * i & 0xFF)).append(i > 0 ? ":" : "");
        }
        return shifted.toString();
    }
}
