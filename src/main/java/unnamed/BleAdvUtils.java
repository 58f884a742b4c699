/*
 * Decodes the raw bytes of a sensor's BLE advertisement and turns sensor state into UI text and
 * icons. parseRecord reads fixed offsets of a record of at least 31 bytes into a ScanRecord2,
 * using parseLocalName, the bit helpers and the hex formatters. parseServiceUuids walks the same
 * bytes as length-type advertising structures so containsServiceUuid can match the sensor service.
 * The status queries and the text and icon updaters all read the latest ScanRecord2 that
 * BleScanner holds for a MAC address, so they show whatever was last parsed. When no record exists
 * they fall back to a 14-second connection timeout, and the QR helpers look up stored sensor info
 * through Realm.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.app.ZeppApplication;
import com.ixbetia.eaglesoccer.database.entity.local.SensorInfo;

import io.realm.Realm;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class BleAdvUtils {

    private static final String TAG = BleAdvUtils.class.getSimpleName();

    /**
     * gets the HEX CHARS information
     */
    public static final char[] HEX_CHARS = "0123456789ABCDEF".toCharArray();

    /**
     * parses the record(ex: hex string converted to bytes) and returns the Record2 bean
     *
     * @param record data bytes we received in BleScanCallback
     * @return ScanRecord Record2 bean
     */
    public static ScanRecord2 parseRecord(byte[] record) {
        // Offsets up to 21 are read below without further checks, so null or shorter input yields
        // null instead of an index error.
        if (record == null || record.length < 31) {
            return null;
        }

        ScanRecord2 scanRecord = new ScanRecord2();

        /* Begin of the manufacturer data format */
        byte[] macAddrBytes = new byte[6];
        // Bytes 5 to 10 are the MAC address in the order received; bytes 0A 1B 2C 3D 4E 5F give
        // "0A:1B:2C:3D:4E:5F", with no trailing colon.
        macAddrBytes[0] = record[5];
        macAddrBytes[1] = record[6];
        macAddrBytes[2] = record[7];
        macAddrBytes[3] = record[8];
        macAddrBytes[4] = record[9];
        macAddrBytes[5] = record[10];
        String macAddrStr = bytesToHexSeparated(macAddrBytes, ":", false);
        scanRecord.setMacAddress(macAddrStr);

        // Byte 11 packs two values: the top bit is the charge status and the low 7 bits are the
        // battery level, so 0xB2 gives charge status 1 and battery level 0x32, which is 50.
        scanRecord.setChargeStatus(getHighBit(record[11]));
        scanRecord.setBatteryLevel(getLowBits(record[11]));

        // Byte 12 is the raw status byte that the STATE_* constants and isEventCode are compared
        // against.
        scanRecord.setSensorStatus(record[12]);

        // Bytes 13 to 16 hold a little-endian count of seconds; 10 0E 00 00 is 3600 seconds.
        byte[] timeBytes = new byte[4];
        timeBytes[0] = record[13];
        timeBytes[1] = record[14];
        timeBytes[2] = record[15];
        timeBytes[3] = record[16];

        int timeSec = bytesToInt(timeBytes);
        // Widening to long before multiplying keeps the millisecond value from overflowing int,
        // which would happen above about 2,147,483 seconds.
        long time = ((long) timeSec) * 1000;

        scanRecord.setMatchTime(time);

        // The firmware bytes are stored reversed, so record bytes 17, 18 and 19 land at indexes 2,
        // 1 and 0.
        byte[] fwBytes = new byte[3];
        fwBytes[0] = record[19];
        fwBytes[1] = record[18];
        fwBytes[2] = record[17];

        scanRecord.setFirmwareVersionBytes(fwBytes);

        // Byte 20 is the DFU flag, which isConnectionLost and the UI helpers compare with
        // STATE_DISCONNECTED.
        scanRecord.setDfuFlag(record[20]);

        /* End of the manufacturer data format */

        String deviceName = parseLocalName(record);
        scanRecord.setSensorName(deviceName);

        // The 16 bytes 5 to 20, everything decoded above from the manufacturer data, are kept as
        // one hex string prefixed with "0x" for inspection.
        byte[] inspectBytes = new byte[16];
        for (int i = 5; i <= 20; i++) {
            inspectBytes[i - 5] = record[i];
        }

        String previewLog = "0x" + bytesToHexCompact(inspectBytes);
        scanRecord.setLastAdvInfo(previewLog);

        return scanRecord;
    }

    /**
     * parses the record and returns local name
     *
     * @param record data bytes we received in BleScanCallback
     * @return local name
     */
    public static String parseLocalName(byte[] record) {
        // Same 31-byte minimum as parseRecord, which calls this method.
        if (record == null || record.length < 31) {
            return null;
        }

        String deviceName = null;

        // Byte 21 is the length of an advertising structure that covers a type byte at 22 plus the
        // name from byte 23, so the name is nameLen - 1 bytes long. The byte is signed, so a value
        // of 0x80 or above is negative and, like 0 or 1, takes the null return below.
        int nameLen = record[21];

        if(nameLen - 1 < 1) {
            return null;
        }

        byte[] nameBytes = new byte[nameLen - 1];
        int cntRealLength = 0;

        // With nameLen 5 the loop reads bytes 23 to 26; if the name would run past the record's
        // end, the whole name is rejected with null.
        for (int i = 0; i < nameLen - 1; i++) {
            if (i + 23 >= record.length) {
                return null;
            }

            // Zero bytes are dropped rather than treated as an end marker, so later non-zero bytes
            // still join the name; cntRealLength counts only the kept bytes.
            if(record[23 + i] != (byte)0x00){
                nameBytes[cntRealLength] = record[23 + i];
                ++cntRealLength;
            }
        }

        byte[] realNameBytes = new byte[cntRealLength];
        System.arraycopy(nameBytes, 0, realNameBytes, 0 , cntRealLength);

        // Decoded with the platform default charset.
        deviceName = new String(realNameBytes);

        return deviceName;
    }

    /**
     * Little-endian: bytes[0] is the lowest byte, so {0x10, 0x0E, 0x00, 0x00} gives 3600. Each
     * mask after a shift removes the sign extension a negative byte gets when promoted to int.
     * Null or any length other than four gives 0, which callers cannot tell apart from a real
     * zero.
     */
    public static int bytesToInt(byte[] bytes) {
        if(bytes == null || bytes.length != 4) {
            return 0;
        }

        return bytes[0] & 0x000000FF
                | (bytes[1] << 8) & 0x0000FF00
                | (bytes[2] << 16) & 0x00FF0000
                | (bytes[3] << 24) & 0xFF000000;
    }

    /**
     * The delimiter follows every byte including the last, so {0x0A, 0xFF} with " " gives "0A FF
     * ". The & 0x0F after the shift drops the sign extension of negative bytes, so 0xFF maps to
     * "FF"; an empty array gives "".
     */
    public static String bytesToHex(byte[] data, String delimeter) {
        if (data == null) {
            return null;
        }
        final StringBuilder stringBuilder = new StringBuilder(data.length * 2);

        for (byte byteChar : data) {
            stringBuilder.append(HEX_CHARS[(byteChar >> 4) & 0x0F]);
            stringBuilder.append(HEX_CHARS[byteChar & 0x0F]);
            stringBuilder.append(delimeter);
        }
        return stringBuilder.toString();
    }

    /**
     * bytes to hex, split by the delimiter; the trailing delimiter only if needLastDelimeter
     */
    public static String bytesToHexSeparated(byte[] data, String delimeter, boolean needLastDelimeter) {
        // Unlike bytesToHex, the delimiter goes only between bytes unless needLastDelimeter asks
        // for a trailing one: {0x0A, 0xFF} with ":" gives "0A:FF", or "0A:FF:" when the flag is
        // set.
        if (data == null) {
            return null;
        }

        final StringBuilder stringBuilder = new StringBuilder(data.length * 2);

        for (int idx = 0; idx < data.length; idx++) {
            byte byteChar = data[idx];
            stringBuilder.append(HEX_CHARS[(byteChar >> 4) & 0x0F]);
            stringBuilder.append(HEX_CHARS[byteChar & 0x0F]);

            if (idx != data.length - 1) {
                stringBuilder.append(delimeter);
            }

            if (idx == data.length - 1 && needLastDelimeter) {
                stringBuilder.append(delimeter);
            }
        }

        return stringBuilder.toString();
    }

    public static String bytesToHexCompact(byte[] data) {
        if (data == null) {
            return null;
        }

        // An empty delimiter makes the digits run together, as in "0AFF".
        return bytesToHex(data, "");
    }

    /**
     * hex string to bytes
     *
     * @param s hex string
     * @return bytes
     */
    public static byte[] hexToBytes(String s) {
        if (s == null) return null;

        // Only space characters are stripped, so "0A FF" and "0AFF" parse alike.
        s = s.replace(" ", "");

        // Odd lengths get a leading zero so the first digit stands alone: "ABC" becomes "0ABC",
        // giving {0x0A, 0xBC}.
        if (s.length() % 2 != 0) {
            s = "0" + s;
        }

        int bytesLength = s.length() / 2;

        byte[] bytes = new byte[bytesLength];

        for (int i = 0; i < s.length(); i += 2) {
            bytes[i / 2] =
                    (byte) ((Character.digit(s.charAt(i), 16) << 4)
                            + Character.digit(s.charAt(i + 1), 16));
        }
        return bytes;
    }

    /**
     * whether the ScanRecord contains sensor service uuid
     *
     * @param record ScanRecord bytes
     * @return true, contains service uuid
     */
    public static boolean containsServiceUuid(String address, byte[] record) {
        if (record == null) {
            return false;
        }

        List<UUID> uuidList = parseServiceUuids(address, record);

        boolean result = false;

        // Stops at the first UUID equal to the sensor service UUID; an empty list, from no
        // structures or an early parse failure, gives false.
        for (UUID uuid : uuidList) {
            if (uuid.equals(BleConstants.SERVICE_UUID)) {
                result = true;
                break;
            }
        }

        return result;
    }

    /**
     * parses the ScanRecord advertiser data and returns the service UUIDs
     *
     * @param record ScanRecord bytes
     * @return uuid list
     */
    public static List<UUID> parseServiceUuids(String address, byte[] record) {
        // Returns the UUIDs read before any failure; a null record makes wrap throw, and the catch
        // turns that into an empty list.
        List<UUID> uuids = new ArrayList<>();

        try {
            // Little-endian order matters because getShort and getLong below read UUID bytes
            // least-significant first, as they appear in the advertisement.
            ByteBuffer buf = ByteBuffer.wrap(record).order(ByteOrder.LITTLE_ENDIAN);
            while (buf.remaining() > 2) {
                // Each structure starts with a length byte that counts the type byte plus the
                // data; a length of 0 marks padding and ends the walk.
                int length = buf.get() & 0xFF;

                if (length == 0) break;


                byte type = buf.get();
                switch (type) {
                    case 0x02: // Partial list of 16-bit UUIDs
                    case 0x03: // Complete list of 16-bit UUIDs
                        // length still includes the type byte read above, so the loop stops at 1:
                        // a length of 5 reads two 16-bit UUIDs and leaves 1. Each 16-bit value
                        // fills the first group of the Bluetooth base UUID, so 0x180F gives
                        // 0000180f-0000-1000-8000-00805f9b34fb.
                        while (length >= 2) {
                            uuids.add(UUID.fromString(String.format(
                                    "%08x-0000-1000-8000-00805f9b34fb", buf.getShort())));
                            length -= 2;
                        }
                        break;

                    case 0x06: // Partial list of 128-bit UUIDs
                    case 0x07: // Complete list of 128-bit UUIDs
                        // A length of 17 reads one 128-bit UUID and leaves 1; the first 8 bytes
                        // read form the least significant half.
                        while (length >= 16) {
                            long lsb = buf.getLong();
                            long msb = buf.getLong();
                            uuids.add(new UUID(msb, lsb));
                            length -= 16;
                        }
                        break;

                    default:
                        // Skips the data of other types; the - 1 accounts for the type byte
                        // already consumed.
                        buf.position(buf.position() + length - 1);
                        break;
                }
            }
        } catch (Exception e) {
            // A structure whose length runs past the buffer end throws an underflow that lands
            // here; the record is logged as hex with its address, and the UUIDs found so far are
            // still returned.
            e.printStackTrace();
            AppLogger.logDebug(TAG, address + " === address,,,, " + "parseUUIDs occur exception!!! " + bytesToHex(record, " "));
        }

        return uuids;
    }

    /**
     * whether the application supports ble
     */
    public static boolean isBleSupported() {
        // Requires API level 18 or later, the first with BLE APIs, and the device must also
        // declare the BLE feature.
        return Build.VERSION.SDK_INT >= 18 && ZeppApplication.getAppContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    /**
     * whether the system ble is enabled
     */
    public static boolean isBluetoothEnabled() {
        return BluetoothAdapter.getDefaultAdapter().isEnabled();
    }

    // low battery
    public static boolean isBatteryLow(int batteryLevel) {
        // Strictly below: with the threshold at 50, a level of 50 is not low and 49 is.
        return batteryLevel < BleConstants.LOW_BATTERY_LEVEL;
    }

    // more than 14 seconds since startTime
    public static boolean isConnectionTimedOut(long startTime) {
        // Strictly more than 14 seconds: exactly 14,000 ms elapsed is not yet a timeout.
        return System.currentTimeMillis() - startTime > 14000;
    }

    public static boolean hasSensorRecord(String macAddress) {
        BleScanner scanner = BleScanner.getInstance();
        ScanRecord2 record = scanner.getDevice(macAddress);

        return record != null ? true : false;

    }

    public static boolean isInGame(String macAddress) {
        BleScanner scanner = BleScanner.getInstance();
        ScanRecord2 record = scanner.getDevice(macAddress);

        return record != null && record.getSensorStatus() == BleConstants.STATE_IN_GAME;

    }

    /**
     * True for a scanned sensor whose status is anything but STATE_CONNECTED; no record gives
     * false.
     */
    public static boolean isActive(String macAddress) {
        BleScanner scanner = BleScanner.getInstance();
        ScanRecord2 record = scanner.getDevice(macAddress);

        return record != null && record.getSensorStatus() != BleConstants.STATE_CONNECTED;

    }

    /**
     * No record gives false, so a sensor that was never seen counts neither as in game nor as not
     * in game.
     */
    public static boolean isNotInGame(String macAddress) {

        BleScanner scanner = BleScanner.getInstance();
        ScanRecord2 record = scanner.getDevice(macAddress);

        return record != null && record.getSensorStatus() != BleConstants.STATE_IN_GAME;

    }

    /**
     * Compares the DFU flag byte, not the sensor status, with STATE_DISCONNECTED.
     */
    public static boolean isConnectionLost(String macAddress) {

        BleScanner scanner = BleScanner.getInstance();
        ScanRecord2 record = scanner.getDevice(macAddress);

        return record != null && record.getDfuFlag() == BleConstants.STATE_DISCONNECTED;

    }

    /**
     * A null sensorInfo looks up a null address. The view is shown, and hidden in the DFU state.
     */
    public static void updateStatusText(TextView statusText, long startTime, SensorInfo sensorInfo) {

        String macAddress = null;

        if (sensorInfo != null) {
            macAddress = sensorInfo.getMacAddress();
        }

        BleScanner scanner = BleScanner.getInstance();
        ScanRecord2 record = scanner.getDevice(macAddress);
        // Made visible first on every call, so a view hidden by an earlier DFU-flag match shows
        // again once the flag changes.
        statusText.setVisibility(View.VISIBLE);

        if (record != null) {

            if (record.getDfuFlag() == BleConstants.STATE_DISCONNECTED) {
                // Hidden while the DFU flag matches; the text keeps its previous value.
                statusText.setVisibility(View.INVISIBLE);
            } else {
                // Produces the localized battery label followed by the level, as in ": 73%".
                statusText.setText(statusText.getContext().getResources().getString(R.string.s_battery) + ": " + record.getBatteryLevel() + "%");
            }

        } else {

            // With no record, the connecting message holds until more than 14 s have passed since
            // startTime, then the trouble message replaces it.
            int resId = R.string.s_connecting_now;

            if (isConnectionTimedOut(startTime)) {
                resId = R.string.s_trouble_connection;
            }

            statusText.setText(resId);
        }
    }

    public static String resolveQrCode(String address) {

        // Null or empty addresses return "" without opening Realm.
        if(TextUtils.isEmpty(address)) {
            return "";
        }

        // The Realm instance is opened per call and closed before returning, so only the QR string
        // leaves this method, not the SensorInfo.
        Realm realm = RealmManager.getInstance().openRealm();
        SensorInfo info = RealmManager.getInstance().getSensorInfoByMac(realm, address);

        String qrCode = "";
        if(info != null) {
            qrCode = info.getSensorQRCode();
        }

        realm.close();

        // A null or empty QR code falls back to the address itself.
        return TextUtils.isEmpty(qrCode)?address:qrCode;
    }

    public static List<String> resolveQrCodes(List<String> addresses) {

        List<String> codes = new ArrayList<>();

        if(addresses == null) {
            return codes;
        }

        // One Realm instance serves the whole list and is closed after the loop; the result keeps
        // the input order and size.
        Realm realm = RealmManager.getInstance().openRealm();

        for (String address : addresses) {
            SensorInfo info = RealmManager.getInstance().getSensorInfoByMac(realm, address);

            String qrCode = null;

            if (info != null) {
                qrCode = info.getSensorQRCode();
            }

            // Only a null code falls back to the address; an empty stored code is returned as is,
            // unlike in resolveQrCode.
            codes.add(qrCode != null ? qrCode : address);
        }

        realm.close();

        return codes;
    }

    public static void updatePairStatusText(TextView statusText, long startTime, SensorInfo info1, SensorInfo info2) {

        String mac1 = null;
        String mac2 = null;

        if (info1 != null) {
            mac1 = info1.getMacAddress();
        }

        if (info2 != null) {
            mac2 = info2.getMacAddress();
        }

        BleScanner scanner = BleScanner.getInstance();
        ScanRecord2 record1 = scanner.getDevice(mac1);
        ScanRecord2 record2 = scanner.getDevice(mac2);

        // Default message; each branch below either keeps it or replaces it.
        int resId = R.string.s_connecting_now;

        // With both slots filled, checks run in order: both records must exist, then both
        // batteries must be at or above the low threshold, then neither status may be STATE_ERROR
        // or an event code; the first failing step picks the message.
        if (info1 != null && info2 != null) {
            if (record1 != null && record2 != null) {
                if (!isBatteryLow(record1.getBatteryLevel())
                        && !isBatteryLow(record2.getBatteryLevel())) {

                    if (record1.getSensorStatus() != BleConstants.STATE_ERROR
                            && !isEventCode(record1.getSensorStatus())
                            && record2.getSensorStatus() != BleConstants.STATE_ERROR
                            && !isEventCode(record2.getSensorStatus())) {

                        statusText.setText(R.string.str_connected);

                    } else {

                        resId = R.string.s_trouble_connection;

                        statusText.setText(resId);

                    }

                } else {

                    resId = R.string.s_low_battery;

                    statusText.setText(resId);

                }


            } else if (record1 == null && record2 == null) {

                // The case of neither sensor found and the case of only one found behave alike:
                // the connecting message stays until the 14-second timeout.
                if (isConnectionTimedOut(startTime)) {
                    resId = R.string.s_trouble_connection;
                }

                statusText.setText(resId);

            } else {

                if (isConnectionTimedOut(startTime)) {
                    resId = R.string.s_trouble_connection;
                }

                statusText.setText(resId);

            }
        } else if (info1 != null || info2 != null) {

            // With one slot filled, record2 overrides record1 if both were found.
            ScanRecord2 scanRecord = null;

            if (record1 != null) {
                scanRecord = record1;
            }

            if (record2 != null) {
                scanRecord = record2;
            }

            if (scanRecord != null) {

                // Low battery wins over status; a status that is not connected, in game, error or
                // an event code leaves the text unchanged.
                if (isBatteryLow(scanRecord.getBatteryLevel())) {

                    resId = R.string.s_low_battery;

                    statusText.setText(resId);

                } else if (scanRecord.getSensorStatus() == BleConstants.STATE_CONNECTED
                        || scanRecord.getSensorStatus() == BleConstants.STATE_IN_GAME) {

                    statusText.setText(R.string.str_connected);

                } else if (scanRecord.getSensorStatus() == BleConstants.STATE_ERROR
                        || isEventCode(scanRecord.getSensorStatus())) {

                    resId = R.string.s_trouble_connection;

                    statusText.setText(resId);

                }


            } else {

                if (isConnectionTimedOut(startTime)) {
                    resId = R.string.s_trouble_connection;
                }

                statusText.setText(resId);

            }

        }
    }

    /**
     * Drives two layers of the ImageView: the image resource is a status badge and the background
     * is the sensor picture, both chosen by isSingle and index.
     */
    public static void updateStatusIcon(boolean isSingle, ImageView iconImage, long startTime, int index, SensorInfo sensorInfo) {

        if (iconImage == null) {
            return;
        }

        boolean hasSensor = true;

        if (sensorInfo == null) {
            hasSensor = false;
        }

        if (!hasSensor) {
            // No sensor assigned: the badge is cleared and the empty-slot picture is shown.
            iconImage.setImageDrawable(null);

            int resId = ResourceMapper.getEmptySensorIcon(isSingle, index);

            iconImage.setBackgroundResource(resId);

        } else {

            BleScanner scanner = BleScanner.getInstance();
            ScanRecord2 scanRecord = scanner.getDevice(sensorInfo.getMacAddress());

            if (scanRecord == null) {

                // Sensor assigned but not yet scanned: before the 14-second timeout it shows the
                // setup picture with no badge, and after it the failed badge on the troubled
                // picture.
                if (isConnectionTimedOut(startTime)) {
                    iconImage.setImageResource(ResourceMapper.getConnectionFailedIcon(isSingle));

                    iconImage.setBackgroundResource(ResourceMapper.getTroubledIcon(isSingle, index));

                } else {
                    iconImage.setImageDrawable(null);

                    iconImage.setBackgroundResource(ResourceMapper.getSetupSensorIcon(isSingle, index));
                }

            } else {

                // Badge precedence is the DFU flag first, then low battery, then status; a status
                // that matches none of them leaves the previous badge in place.
                if (scanRecord.getDfuFlag() == BleConstants.STATE_DISCONNECTED) {
                    iconImage.setImageResource(ResourceMapper.getConnectedIcon(isSingle));

                } else if (isBatteryLow(scanRecord.getBatteryLevel())) {

                    iconImage.setImageResource(ResourceMapper.getLowBatteryIcon(isSingle, scanRecord.getBatteryLevel()));

                } else if (scanRecord.getSensorStatus() == BleConstants.STATE_CONNECTED) {

                    iconImage.setImageResource(ResourceMapper.getConnectedIcon(isSingle));

                } else if (scanRecord.getSensorStatus() == BleConstants.STATE_IN_GAME) {

                    iconImage.setImageResource(ResourceMapper.getConnectionBusyIcon(isSingle));

                } else if (isEventCode(scanRecord.getSensorStatus())
                        || scanRecord.getSensorStatus() == BleConstants.STATE_ERROR) {
                    iconImage.setImageResource(ResourceMapper.getConnectionFailedIcon(isSingle));

                }

                // The background follows the status; for any other status it changes only when the
                // DFU flag matches, otherwise the previous background stays.
                if (scanRecord.getSensorStatus() == BleConstants.STATE_CONNECTED) {

                    iconImage.setBackgroundResource(ResourceMapper.getConnectedSensorIcon(isSingle, index));

                } else if (scanRecord.getSensorStatus() == BleConstants.STATE_IN_GAME) {


                    iconImage.setBackgroundResource(ResourceMapper.getYellowSensorIcon(isSingle, index));

                } else if (scanRecord.getSensorStatus() == BleConstants.STATE_ERROR
                        || isEventCode(scanRecord.getSensorStatus())) {
                    iconImage.setBackgroundResource(ResourceMapper.getTroubledIcon(isSingle, index));

                } else {
                    if (scanRecord.getDfuFlag() == BleConstants.STATE_DISCONNECTED) {
                        iconImage.setBackgroundResource(ResourceMapper.getConnectedSensorIcon(isSingle, index));
                    }
                }
            }
        }
    }

    public static boolean isEventCode(byte sensorStatus) {
        // Inclusive range 0x21 to 0x29, nine codes; both bounds are positive, so the signed byte
        // compares directly.
        return sensorStatus >= 0x21 && sensorStatus <= 0x29;
    }

    /**
     * Little-endian inverse of bytesToInt: 3600 gives {0x10, 0x0E, 0x00, 0x00}.
     */
    public static byte[] intToBytes(int value) {
        byte[] bytes = new byte[4];

        bytes[0] = (byte) (value & 0xFF);
        bytes[1] = (byte) (value >>> 8 & 0xFF);
        bytes[2] = (byte) (value >>> 16 & 0xFF);
        bytes[3] = (byte) (value >>> 24 & 0xFF);

        return bytes;
    }

    // every byte 8 bits in java, so here we can decode like this directly
    // get the low 7 bits to be the int
    public static int getLowBits(byte src) {
        // The result ranges from 0 to 127 even for negative bytes: (byte) 0xB2 gives 0x32, which
        // is 50.
        return src & 127;
    }

    public static int getHighBit(byte number) {
        // The byte is sign-extended to int before the shift, but & 0x01 keeps only bit 7 of the
        // original: (byte) 0xB2 gives 1 and 0x32 gives 0.
        return number >>> 7 & 0x01;
    }

    public static boolean isDeviceFiltered(String macAddress) {
        return false;
    }
}
