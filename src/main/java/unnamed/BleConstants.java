/*
 * Holds the sensor's service and characteristic UUIDs, command and payload bytes, status code sets
 * and thresholds that the scanning and workflow code share. Some status names share a value, so a
 * check against either name matches the same byte.
 */
package unnamed;

import java.util.UUID;

public class BleConstants {

    /**
     * containsServiceUuid compares parsed advertisement UUIDs against this one.
     */
    public static final UUID SERVICE_UUID = UUID.fromString("7F400001-B5A3-F393-E0A9-E50E24DCCA9E");
    public static final UUID CHARACTERISTIC_UUID = UUID.fromString("7F400002-B5A3-F393-E0A9-E50E24DCCA9E");

    public static byte CMD_ON = 0x01;
    public static byte CMD_OFF = 0x00;

    public static byte PAD_BYTE = (byte)0x09;

    public static byte[] PAYLOAD_A = new byte[]{PAD_BYTE, 0, PAD_BYTE, 0};
    public static byte[] PAYLOAD_B = new byte[]{PAD_BYTE, PAD_BYTE, PAD_BYTE, PAD_BYTE};


    public static boolean isKnownCode(byte errorCode) {
        // Membership test over 18 fixed codes; values above 0x7F are cast so they match the signed
        // byte argument, since (byte) 0x88 is -120.
        return (errorCode == (byte)0x02)
                || (errorCode == (byte)0x01)
                || (errorCode == (byte)0x04)
                || (errorCode == (byte)0x12)
                || (errorCode == (byte)0x11)
                || (errorCode == (byte)0x64)
                || (errorCode == (byte)0x74)
                || (errorCode == (byte)0x65)
                || (errorCode == (byte)0x75)
                || (errorCode == (byte)0x0C)
                || (errorCode == (byte)0x1C)
                || (errorCode == (byte)0x23)
                || (errorCode == (byte)0x33)
                || (errorCode == (byte)0x0B)
                || (errorCode == (byte)0x60)
                || (errorCode == (byte)0x70)
                || (errorCode == (byte)0x88)
                || (errorCode == (byte)0x98);
    }

    public static boolean isErrorCode(byte errorCode) {
        return (errorCode == (byte)0x14)
                || (errorCode == (byte)0x15)
                || (errorCode == (byte)0x1B);
    }

    public static boolean isConnectingCode(byte errorCode) {
        // Each of these three codes is also accepted by isKnownCode.
        return (errorCode == (byte)0x02)
                || (errorCode == (byte)0x01)
                || (errorCode == (byte)0x04);
    }

    public static byte STATE_IDLE = 5;
    public static byte STATE_SCANNING = 6;

    /**
     * STATE_OFFLINE equals STATE_CONNECTED (0x11), and STATE_DISCONNECTED equals STATE_IN_GAME
     * (0x12); BleAdvUtils compares the DFU flag against STATE_DISCONNECTED and the sensor status
     * against the others.
     */
    public static byte STATE_OFFLINE = 0x11; // 17
    public static byte STATE_DISCONNECTED = 0x12; // 18

    public static byte STATE_CONNECTED = 0x11; // 17
    public static byte STATE_IN_GAME = 0x12; // 18
    public static byte STATE_ERROR = 0x13; // 19

    /**
     * isBatteryLow treats levels below this, 0 to 49, as low.
     */
    public static int LOW_BATTERY_LEVEL = 50;

    public static int LOW_SIGNAL_THRESHOLD = 30;
}
