/*
 * Decides which scanned sensors need new firmware, keeps the bundled firmware zip copied into
 * app-private storage, and converts a sensor address to and from its neighbouring address.
 * filterUpgradable looks up each address's scan record and checks it with isOlderVersion against
 * the three static target version bytes. prepareFirmwareFile copies the asset only when the copy
 * is missing and returns its path, and clearFirmwareCache deletes that copy and then copies it
 * again. nextAddress and previousAddress both go through shiftAddress, which treats the
 * colon-separated address as a 48-bit number.
 */
package unnamed;

import com.ixbetia.eaglesoccer.app.ZeppApplication;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

public class FirmwareHelper {

    /**
     * Target version checked by isOlderVersion. A device version is older when it sorts below
     * these three bytes, comparing major, then minor, then patch.
     */
    public static byte majorVersion = 22;
    public static byte minorVersion = 17;
    public static byte patchVersion = 17;

    public static String firmwareFileName = "soccer_20161111.zip";
    public static String fakeFirmwareFileName = "soccer_20161141_FAKE_DATA.zip";

    /**
     * Keeps input order. Addresses without a scan record are dropped. An address is kept when its
     * DFU flag equals STATE_DISCONNECTED, or when its sensor status equals STATE_CONNECTED and its
     * firmware bytes are older than the target.
     */
    public static List<String> filterUpgradable(List<String> addresses) {
        List<String> upgradeList = new ArrayList<>();
        for (String addr : addresses) {
            ScanRecord2 record = BleScanner.getInstance().getDevice(addr);
            if (record != null) {
                if (record.getDfuFlag() == BleConstants.STATE_DISCONNECTED
                        || (record.getSensorStatus() == BleConstants.STATE_CONNECTED && isOlderVersion(record.getFirmwareVersionBytes()))) {
                    upgradeList.add(addr);
                }
            }
        }
        return upgradeList;
    }

    /**
     * Compares field by field, and a later field counts only when every earlier one is equal. With
     * target 22.17.17, {22,16,30} is older because the minor 16 is below 17, and {22,17,17} is
     * not, because an equal version is not older. A null array, or one whose length is not 3,
     * gives false.
     */
    public static boolean isOlderVersion(byte[] version) {
        boolean isOlder = false;
        if (version != null && version.length == 3) {
            if (version[0] < majorVersion) {
                isOlder = true;
            } else if (version[0] == majorVersion) {
                if (version[1] < minorVersion) {
                    isOlder = true;
                } else if (version[1] == minorVersion && version[2] < patchVersion) {
                    isOlder = true;
                }
            }
        }
        return isOlder;
    }

    /**
     * Deleting the copy makes prepareFirmwareFile copy the asset again, so the next upgrade reads
     * a fresh copy of the zip.
     */
    public static void clearFirmwareCache() {
        String internalFile = ZeppApplication.getAppContext().getFilesDir() + "/firmware/" + firmwareFileName;
        if (FileUtils.fileExists(internalFile)) {
            FileUtils.deleteFile(internalFile);
        }
        FirmwareHelper.prepareFirmwareFile();
    }

    /**
     * An existing file is reused, so a copy already on disk is not replaced. The path is returned
     * whether or not the copy was made.
     */
    public static String prepareFirmwareFile() {
        String firmwareAssetPath = firmwareFileName;
        String targetInternalPath = ZeppApplication.getAppContext().getFilesDir() + "/firmware/" + firmwareAssetPath;
        if (!FileUtils.fileExists(targetInternalPath)) {
            BitmapSaver2.copyAssetFile("firmware/" + firmwareAssetPath, targetInternalPath, false);
        }
        return targetInternalPath;
    }

    public static String nextAddress(String address) {
        return shiftAddress(address, 1);
    }

    // Adds the offset to the 6-byte MAC address read as a number
    private static String shiftAddress(String address, int offset) {
        // Colons are removed before hex decoding, so the input is expected to be six
        // colon-separated hex pairs. Fewer than six decoded bytes make the indexing below throw
        // ArrayIndexOutOfBoundsException.
        byte[] originalAddress = BleAdvUtils.hexToBytes(address.replaceAll(":", ""));
        // The two leading zero bytes pad the six address bytes to eight, so getLong reads them as
        // a non-negative 48-bit value.
        byte[] macByte2 = new byte[8];
        macByte2[0] = 0;
        macByte2[1] = 0;
        macByte2[2] = originalAddress[0];
        macByte2[3] = originalAddress[1];
        macByte2[4] = originalAddress[2];
        macByte2[5] = originalAddress[3];
        macByte2[6] = originalAddress[4];
        macByte2[7] = originalAddress[5];

        long long_mac = ByteBuffer.wrap(macByte2)
                .order(ByteOrder.BIG_ENDIAN)
                .getLong() + offset;

        // %012x pads to twelve hex digits, and the carry runs through the whole value. For
        // example, AA:BB:CC:DD:EE:FF with offset 1 becomes aabbccddef00, which is then returned as
        // AA:BB:CC:DD:EF:00.
        String str_mac = String.format("%012x", long_mac);
        StringBuffer strBuf = new StringBuffer();
        for (int i = 0; i < str_mac.length(); i += 2) {
            if (i <= str_mac.length()) {
                if (i + 2 > str_mac.length()) {
                    break;
                }
                strBuf.append(str_mac.substring(i, i + 2));
                // A colon follows every pair except the one that starts two characters before the
                // end, so the result has no trailing colon.
                if (i != str_mac.length() - 2) {
                    strBuf.append(":");
                }
            }
        }
        String nextAddress = strBuf.toString();

        return nextAddress.toUpperCase();
    }

    public static String previousAddress(String address) {
        return shiftAddress(address, -1);
    }
}
