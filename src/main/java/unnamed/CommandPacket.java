/*
 * BLE command packet that reads its type from byte 2 and, for connecting commands, a target
 * address from byte 4, and counts retries against a fixed limit.
 */
package unnamed;

/**
 * Ble命令包
 */

public class CommandPacket {
    /**
     * Stays -1 unless the command type is a connecting code.
     */
    public byte address = -1; //连接指令具有的字段

    public byte[] data;
    public byte commandType;

    public int retryCount; //已重试的数量

    public long timestamp; //时间戳

    public CommandPacket(byte[] data) {
        this.data = data;
        // data must hold at least 3 bytes, and at least 5 when the type is a connecting code, or
        // the indexing throws.
        commandType = this.data[2];
        if (BleConstants.isConnectingCode(commandType)) {
            address = data[4];
        }
        // Marks when the packet object was built, not when it was sent.
        timestamp = System.currentTimeMillis();
    }

    public boolean canRetry() {
        // True while fewer than 5 retries have been made, so retryCount values 0 through 4 allow
        // another attempt.
        return retryCount < 5;
    }

    @Override
    public String toString() {
        return "cmd type = " + commandType + ", addr = " + address + ", retryCnt = " + retryCount + ", content = " + BleAdvUtils.bytesToHex(data, " ");
    }
}
