/*
 * Drives one remote sensor over a GattConnection. It connects, builds 16-byte command frames,
 * sends and retries them on a timer, and forwards incoming bytes to a SensorPacketProcessor. Only
 * one command is held in currentCommand at a time. Each send schedules a codeOne message 2 s later
 * that resends the command until CommandPacket.canRetry says no, and clearing the command cancels
 * that timer. Connection results come back through the ConnectionListener methods, which report to
 * BleControllerManager and reset state. A 10 s codeTwo watchdog started by connect2 tears the link
 * down if onReady has not arrived.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** 每个设备会对应一个工作流 DeviceWorkflow， 用来和远程设备交互 （连接设备， 发送命令， 处理响应返回的数据） */


@SuppressWarnings("unused")
public class DeviceWorkflow implements GattConnection.ConnectionListener {

    private String tag = BaseWorkflow.class.getSimpleName() + "-" + DeviceWorkflow.class.getSimpleName();

    private String address;

    private CommandPacket currentCommand;

    /**
     * True until a connect is started, and true again after an error or disconnect; onReady and a
     * successful connect2 make it false.
     */
    private boolean idle = true;

    private long lastSendTime;

    private SensorPacketProcessor dataHandler;

    private final int codeOne = 1;
    private final int codeTwo = 2;

    private GattConnection connection;

    private Handler handler;

    /**
     * Set by onReady. The connect watchdog does nothing once it is true, and reset clears it.
     */
    private boolean closed = false;


    public DeviceWorkflow() {
        dataHandler = new SensorPacketProcessor(this);
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    // The retry timer fired without the command being cleared, so the same command
                    // is sent again.
                    case codeOne:
                        sendCurrentCmd(true);
                        break;
                    // Connect timeout: if onReady has not arrived in time, disconnect and report
                    // an error.
                    case codeTwo:
                        if (closed) {
                            return;
                        }
                        disconnect2();
                        onError();
                        break;
                }
            }
        };
    }

    /**
     * Each call makes a fresh GattConnection for this address. Returns false when
     * GattConnection.connect fails, which has then already called onError; on success the 10 s
     * watchdog starts.
     */
    public boolean connect2(String address) {
        closed = false;
        connection = new GattConnection(this);
        this.address = address;
        boolean success = connection.connect(address);
        if (success) {
            idle = false;
            handler.sendEmptyMessageDelayed(codeTwo, 10 * 1000);
        }
        AppLogger.logDebugIfVerbose(tag, success + " , Workflow connect() " + address);
        return success;
    }

    public void disconnect2() {
        if (connection != null) {
            connection.disconnect3();
        }
    }

    /**
     * Bytes 4-7 carry a seconds value and bytes 8-11 a scaled milliseconds value from
     * TimeFormatUtil. If getSecondsPart gives the same value for now and for halfAimTime, the
     * current seconds and now's millis/2.5 are written; for millis 500 that is 200.
     */
    public void sendPreStartGame(long halfAimTime) {
        byte[] preCmd = new byte[16];
        fillHeader(preCmd, (byte) 96);

        int halfSeconds = TimeFormatUtil.getSecondsPart(halfAimTime);
        TimeFormatUtil.getMillisPart(halfAimTime);

        long now = System.currentTimeMillis();
        int nowSeconds = TimeFormatUtil.getSecondsPart(now);
        int nowMillis = TimeFormatUtil.getMillisPart(now);

        if (halfSeconds == nowSeconds) {
            byte[] sbytes1 = BleAdvUtils.intToBytes(nowSeconds);
            System.arraycopy(sbytes1, 0, preCmd, 4, 4);
            byte[] sbytes2 = BleAdvUtils.intToBytes((int) (nowMillis / 2.5));
            System.arraycopy(sbytes2, 0, preCmd, 8, 4);
            AppLogger.logDebugIfVerbose("AutoTagTest-" + tag, BleAdvUtils.resolveQrCode(address) + ", "
                    + address + ", " + nowSeconds + "" + nowMillis);
        } else {
            // Otherwise the target's seconds are written together with the time since then. With
            // target seconds 100, now seconds 103 and now millis 400, realRemain = 3*1000 + 400 =
            // 3400, and 3400/2.5 = 1360 goes into bytes 8-11.
            byte[] sbytes1 = BleAdvUtils.intToBytes(halfSeconds);
            System.arraycopy(sbytes1, 0, preCmd, 4, 4);
            int realRemain = (nowSeconds - halfSeconds) * 1000 + nowMillis;
            byte[] sbytes2 = BleAdvUtils.intToBytes((int) (realRemain / 2.5));
            System.arraycopy(sbytes2, 0, preCmd, 8, 4);
            AppLogger.logDebugIfVerbose("AutoTagTest-" + tag, BleAdvUtils.resolveQrCode(address) + ", "
                    + address + ", " + halfSeconds + " ,,else, " + realRemain);
        }
        // Replaces any pending command outright, unlike sendRegCmd, which keeps a pending one.
        currentCommand = new CommandPacket(preCmd);

        AppLogger.logDebug(tag, "preStartGame = " + BleAdvUtils.bytesToHex(preCmd, " "));
        sendCurrentCmd(false);
    }

    public void sendStartGame() {
        byte[] startCmd = new byte[16];
        fillHeader(startCmd, (byte) 100);
        currentCommand = new CommandPacket(startCmd);
        AppLogger.logDebug(tag, "startGame = " + BleAdvUtils.bytesToHex(startCmd, " "));
        sendCurrentCmd(false);
    }

    public void sendEndGame() {
        byte[] cmd = new byte[16];
        fillHeader(cmd, (byte) 101);
        currentCommand = new CommandPacket(cmd);
        AppLogger.logDebug(tag, "endGame = " + BleAdvUtils.bytesToHex(cmd, " "));
        sendCurrentCmd(false);
    }

    public void sendUpdateConn() {
        byte[] cmd = new byte[16];
        fillHeader(cmd, (byte) -120);

        // Bytes 4-7 are copied from BleConstants.PAYLOAD_A.
        cmd[4] = BleConstants.PAYLOAD_A[0];
        cmd[5] = BleConstants.PAYLOAD_A[1];
        cmd[6] = BleConstants.PAYLOAD_A[2];
        cmd[7] = BleConstants.PAYLOAD_A[3];

        currentCommand = new CommandPacket(cmd);
        AppLogger.logDebug(tag, "updateConn = " + BleAdvUtils.bytesToHex(cmd, " "));
        sendCurrentCmd(false);
    }

    public void sendEraseFlash() {
        byte[] cmd = new byte[16];
        fillHeader(cmd, (byte) 12);
        currentCommand = new CommandPacket(cmd);
        AppLogger.logDebug(tag, "eraseFlash = " + BleAdvUtils.bytesToHex(cmd, " "));
        sendCurrentCmd(false);
    }

    public void sendQueryInfo() {
        byte[] cmd = new byte[16];
        fillHeader(cmd, (byte) 35);

        byte[] params = new byte[4];
        System.arraycopy(params, 0, cmd, 8, 4);
        currentCommand = new CommandPacket(cmd);
        AppLogger.logDebug(tag, "" + BleAdvUtils.bytesToHex(cmd, " "));
        sendCurrentCmd(false);
    }

    /**
     * If a command is still pending, sendSimpleCmd keeps it, and this call sends that pending
     * command again instead of code 21.
     */
    public void sendCode21() {
        sendSimpleCmd((byte) 21);
        sendCurrentCmd(false);
    }

    public void sendReadOfflineData() {
        byte[] cmd = new byte[16];
        fillHeader(cmd, (byte) 3);
        // For addresses that BleAdvUtils.isDeviceFiltered accepts, bytes 4-7 hold 1024; otherwise
        // they stay zero. Bytes 8-11 always hold 3.
        if (BleAdvUtils.isDeviceFiltered(address)) {
            byte[] sbytes = BleAdvUtils.intToBytes(1024);
            System.arraycopy(sbytes, 0, cmd, 4, 4);
        }

        byte[] sbytes2 = BleAdvUtils.intToBytes(3);
        System.arraycopy(sbytes2, 0, cmd, 8, 4);
        currentCommand = new CommandPacket(cmd);

        AppLogger.logDebug(tag, "readOfflineData = " + BleAdvUtils.bytesToHex(cmd, " "));
        sendCurrentCmd(false);
    }

    public void sendCode27() {
        sendSimpleCmd((byte) 27);
        sendCurrentCmd(false);
    }

    public void sendCode35() {
        sendSimpleCmd((byte) 35);
        sendCurrentCmd(false);
    }

    public void sendReadErrorLog() {
        byte[] cmd = new byte[16];
        fillHeader(cmd, (byte) 11);
        currentCommand = new CommandPacket(cmd);
        AppLogger.logDebug(tag, "readErrorLog = " + BleAdvUtils.bytesToHex(cmd, " "));
        sendCurrentCmd(false);
    }

    public void sendReadRam() {
        byte[] cmd = new byte[16];
        fillHeader(cmd, (byte) 4);
        byte[] params = new byte[4];
        System.arraycopy(params, 0, cmd, 8, 4);
        currentCommand = new CommandPacket(cmd);
        AppLogger.logDebug(tag, "readRam = " + BleAdvUtils.bytesToHex(cmd, " "));
        sendCurrentCmd(false);
    }


    /**
     * Frames every command. Bytes 0-3 are two fixed marker bytes, the command code and 0xFF, and
     * the last four bytes are a fixed trailer; callers fill only the bytes in between.
     */
    private void fillHeader(byte[] dest, byte cmd) {
        dest[0] = (byte) 0XAA;
        dest[1] = (byte) 0X55;
        dest[2] = cmd;
        dest[3] = (byte) 0XFF;

        int length = dest.length;
        dest[length - 4] = (byte) 0X5A;
        dest[length - 3] = (byte) 0X45;
        dest[length - 2] = (byte) 0X50;
        dest[length - 1] = (byte) 0X50;
    }

    private void sendSimpleCmd(byte code) {
        sendRegCmd(code, (byte) 0xFF);
    }

    /**
     * Builds the register command but does not send it, and only when no command is pending. The 8
     * parameter bytes (code, subCode and six zeros) go into bytes 4-11 of a frame with command
     * code 1.
     */
    private void sendRegCmd(byte code, byte subCode) {
        AppLogger.logDebugIfVerbose(tag, "readReg() mCurrentCmd = " + currentCommand);
        if (currentCommand != null) {
            return;
        }
        byte[] params = new byte[]{code, subCode, 0, 0, 0, 0, 0, 0};
        byte[] cmd = new byte[16];
        fillHeader(cmd, (byte) 1);

        System.arraycopy(params, 0, cmd, 4, params.length);
        currentCommand = new CommandPacket(cmd);
        AppLogger.logDebug(tag, "read reg cmd === " + BleAdvUtils.bytesToHex(cmd, " "));
    }

    /**
     * fromTimeout is passed on to GattConnection.sendData, which then frees its write lock first
     * so a retry is not stuck behind a write that never completed.
     */
    private void sendCurrentCmd(boolean fromTimeout) {
        boolean canSend = true;
        AppLogger.logDebugIfVerbose(tag, "sendCmd() mCurrentCmd = " + currentCommand);

        if (currentCommand == null) {
            return;
        }

        if (currentCommand.canRetry()) {
            AppLogger.logDebugIfVerbose(tag, "can send");
        } else {
            AppLogger.logDebugIfVerbose(tag, "can not send! " + currentCommand);
            canSend = false;
        }

        // Once retries are used up, the failure is posted on the EventBus with the address and
        // command type, and the command is dropped.
        if (!canSend) {
            EventBus.getInstance().post(new ByteValue(address, currentCommand.commandType));
            clearCurrentCmd();
        } else {
            if (currentCommand == null) {
                disconnect2();
                onError();
                return;
            }
            // Counted before sending, so canRetry sees every attempt, the first one included.
            currentCommand.retryCount++;

            lastSendTime = System.currentTimeMillis();
            connection.sendData(fromTimeout, currentCommand.data);
            // A command sent before this one's answer replaces its retry timer, not adds another.
            handler.removeMessages(codeOne);
            handler.sendEmptyMessageDelayed(codeOne, 2000);
        }
    }

    /**
     * Called when the pending command is finished; removing codeOne stops further retries.
     */
    public void clearCurrentCmd() {
        currentCommand = null;
        handler.removeMessages(codeOne);
    }

    public boolean isIdle() {
        return idle;
    }

    /**
     * Removes every pending message, the retry and watchdog timers included, so nothing fires for
     * the old connection.
     */
    private void reset() {
        dataHandler.clear();
        closed = false;
        idle = true;
        currentCommand = null;
        handler.removeCallbacksAndMessages(null);
    }

    public long getLastSendTime() {
        return lastSendTime;
    }

    public String getAddress() {
        return address;
    }

    /**
     * Closes the GATT link, tells BleControllerManager, then resets. GattConnection calls this
     * directly when connecting or sending fails.
     */
    @Override
    public void onError() {
        idle = true;
        connection.close();
        BleControllerManager.getInstance().onError(address);
        reset();
    }

    /**
     * Setup has finished. Marking closed makes the watchdog a no-op, the watchdog message is
     * cancelled, and the connection is reported.
     */
    @Override
    public void onReady() {
        closed = true;
        idle = false;
        handler.removeMessages(codeTwo);
        BleControllerManager.getInstance().onConnected(address);
    }

    /**
     * Same teardown as onError, but reported to BleControllerManager as a disconnect.
     */
    @Override
    public void onDisconnected() {
        idle = true;
        connection.close();
        BleControllerManager.getInstance().onDisconnected(address);
        reset();
    }

    @Override
    public void onSetupDone() {
    }

    /**
     * Every received packet, whether a notification or a read, goes to the SensorPacketProcessor.
     */
    @Override
    public void onDataReceived(byte[] data) {
        dataHandler.preProcess(data);
    }

}
