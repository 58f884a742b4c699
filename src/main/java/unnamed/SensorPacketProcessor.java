/*
 * Reassembles framed packets from raw bytes received for one DeviceWorkflow and turns each packet
 * into an event or a request. preProcess appends incoming bytes to receiveBuffer and scans for the
 * 0xAA 0x55 header. It uses the type byte to choose a 16- or 168-byte frame whose last four bytes
 * must match a fixed tail, copies each match into packetBuffer and calls processPacket. Bytes
 * after the last accepted frame are kept for the next call. processPacket dispatches on the type
 * byte to a decoder that reads fixed offsets and posts a result on EventBus or passes sensor data
 * to this instance's HandlerThread, then clears the controller's current command.
 */
package unnamed;

import android.os.HandlerThread;
import android.os.Message;

import com.ixbetia.eaglesoccer.network.request.SensorRamInfoRequest;

import java.util.LinkedList;
import java.util.Queue;

/**
 * Analyzer data and handler event.
 * <p>
 * keep the method order, just add the new method to the end position
 */
public class SensorPacketProcessor {
    /**
     * Accumulates raw bytes across preProcess calls until a complete frame is present.
     */
    private ByteBufferHelper receiveBuffer;
    /**
     * Holds exactly one frame while processPacket runs. Every decoder reads it by offset counted
     * from 0, and processPacket empties it afterwards.
     */
    private ByteBufferHelper packetBuffer;
    private ByteBufferHelper tempBuffer;
    private DeviceWorkflow controller;
    private String tag = SensorPacketProcessor.class.getSimpleName();
    /**
     * Handler on this instance's own thread that receives decoded sensor data.
     */
    private TagEventHandler algorithmHandler;

    public SensorPacketProcessor(DeviceWorkflow controller) {
        this.controller = controller;
        packetBuffer = new ByteBufferHelper();
        receiveBuffer = new ByteBufferHelper(10 * 1024);
        tempBuffer = new ByteBufferHelper(10 * 1024);
        //One controller <--> One thread
        HandlerThread thread = new HandlerThread("Algorithm Thread " + System.currentTimeMillis());
        // The thread must be started before getLooper is called. Its name carries the current time
        // so that each instance gets a distinct name.
        thread.start();
        algorithmHandler = new TagEventHandler(thread.getLooper());
    }

    public void clear() {
        // Drops any partial frame, so bytes received before this call are never joined with later
        // ones.
        packetBuffer.clear();
        receiveBuffer.clear();
        tempBuffer.clear();
    }

    private void processM2PRegisterAck(byte functionCode) {
        // address
        packetBuffer.buffer.position(4);
        // Register ack layout: byte 4 is the register address, byte 5 the mask, and bytes 8 to 11
        // a 4-byte value.
        byte[] addrB = new byte[1];
        packetBuffer.buffer.get(addrB, 0, 1);
        byte addrM;
        addrM = addrB[0];
        AppLogger.logDebug(tag, ",,,, 0x11 addr ==== " + BleAdvUtils.bytesToHex(addrB, " "));

        // 屏蔽字
        packetBuffer.buffer.get(addrB, 0, 1);
        AppLogger.logDebug(tag, ",,,, 0x11 mask ==== " + BleAdvUtils.bytesToHex(addrB, " "));

        // data
        packetBuffer.buffer.position(8);
        byte[] dataB = new byte[4];
        packetBuffer.buffer.get(dataB, 0, 4);
        AppLogger.logDebug(tag, ",,,, 0x11 data ==== " + BleAdvUtils.bytesToHex(dataB, " "));

        // Only registers 21, 35 and 27 produce an event; acks for any other register are only
        // logged.
        if (addrM == (byte) 21) { // read offline cnt
            int offlineCnt = BleAdvUtils.bytesToInt(dataB);
            AppLogger.logDebugIfVerbose(tag, controller.getAddress() + " = address, offline data cnt = " + offlineCnt);
            EventBus.getInstance().post(new DefaultIntValue(controller.getAddress(), offlineCnt));
        } else if (addrM == (byte) 35) { // read error log cnt
            int errorLogCnt = BleAdvUtils.bytesToInt(dataB);
            AppLogger.logDebugIfVerbose(tag, controller.getAddress() + " = address, error log cnt = " + errorLogCnt);
            EventBus.getInstance().post(new IntValue(controller.getAddress(), errorLogCnt));
        } else if (addrM == (byte) 27) { // read sensor status
            int sensorStatus = BleAdvUtils.bytesToInt(dataB);
            AppLogger.logDebugIfVerbose(tag, controller.getAddress() + " = address, sensor status = " + sensorStatus);
            // The cast keeps only the low 8 bits of the decoded value.
            EventBus.getInstance().post(new FlagByteValue(controller.getAddress(), (byte) sensorStatus));
        }
    }

    private void processM2PReadAck() {
        // address
        packetBuffer.buffer.position(4);
        // Same offsets as the register ack; here the fields are only logged.
        byte[] addrB = new byte[1];
        packetBuffer.buffer.get(addrB, 0, 1);

        byte addrM;
        addrM = addrB[0];
        AppLogger.logDebug(tag, "0x12 addr ==== " + BleAdvUtils.bytesToHex(addrB, " "));

        // 屏蔽字
        packetBuffer.buffer.get(addrB, 0, 1);
        AppLogger.logDebug(tag, "0x12 mask ==== " + BleAdvUtils.bytesToHex(addrB, " "));

        // data
        packetBuffer.buffer.position(8);
        byte[] dataB = new byte[4];
        packetBuffer.buffer.get(dataB, 0, 4);
        AppLogger.logDebug(tag, "0x12 data ==== " + BleAdvUtils.bytesToHex(dataB, " "));
    }

    private void processM2PRedRamAck() {
        AppLogger.logDebug(tag, "processM2PRedRamAck() enterrrrr");
        // address
        packetBuffer.buffer.position(4);
        byte[] addrB = new byte[1];
        packetBuffer.buffer.get(addrB, 0, 1);
        byte addrM;
        addrM = addrB[0];
        AppLogger.logDebug(tag, ",,,, read ram ack addr ==== " + BleAdvUtils.bytesToHex(addrB, " "));

        // data length
        packetBuffer.buffer.position(8);
        // After bytes 8 to 11 are read, the position is 12.
        byte[] lengthB = new byte[4];
        packetBuffer.buffer.get(lengthB, 0, 4);
        AppLogger.logDebug(tag, ",,,, read ram ack  length ==== " + BleAdvUtils.bytesToHex(lengthB, " "));

        // data
        byte[] dataB = new byte[152];
        // The 152 bytes read here are offsets 12 to 163, which ends just before the four tail
        // bytes of a 168-byte frame.
        packetBuffer.buffer.get(dataB, 0, 152);
        AppLogger.logDebug(tag, ",,,, read ram ack  data ==== " + BleAdvUtils.bytesToHex(dataB, " "));

        SensorRamInfoRequest.Content content = new SensorRamInfoRequest.Content();
        SensorRamInfoRequest.Others others = new SensorRamInfoRequest.Others();
        SensorRamInfoRequest.Identity identity = new SensorRamInfoRequest.Identity();
        SensorRamInfoRequest.RegisterMap registerMap = new SensorRamInfoRequest.RegisterMap();
        // The nested objects are linked before they are filled, so every field set below ends up
        // inside content.
        registerMap.setIdentity(identity);
        registerMap.setOthers(others);
        content.setRegisterMap(registerMap);

        // 解析标识段
        String macUpper = readHexField(dataB, 0);
        // Each field is a 4-byte word of dataB chosen by index. Word 1 is added to the MAC list
        // before word 0.
        String macLower = readHexField(dataB, 1);
        identity.getMac().add(macLower);
        identity.getMac().add(macUpper);
        identity.setVersionHW(readHexField(dataB, 4));
        identity.setVersionSW(readHexField(dataB, 5));

        // 解析其他段
        String memsFactor0 = readHexField(dataB, 7);
        // Words 7 to 15 become the nine memsFactor entries in order. Word indices not named below
        // are never read.
        String memsFactor1 = readHexField(dataB, 8);
        String memsFactor2 = readHexField(dataB, 9);
        String memsFactor3 = readHexField(dataB, 10);
        String memsFactor4 = readHexField(dataB, 11);
        String memsFactor5 = readHexField(dataB, 12);
        String memsFactor6 = readHexField(dataB, 13);
        String memsFactor7 = readHexField(dataB, 14);
        String memsFactor8 = readHexField(dataB, 15);
        others.getMemsFactor().add(memsFactor0);
        others.getMemsFactor().add(memsFactor1);
        others.getMemsFactor().add(memsFactor2);
        others.getMemsFactor().add(memsFactor3);
        others.getMemsFactor().add(memsFactor4);
        others.getMemsFactor().add(memsFactor5);
        others.getMemsFactor().add(memsFactor6);
        others.getMemsFactor().add(memsFactor7);
        others.getMemsFactor().add(memsFactor8);
        others.setActiveTime(readHexField(dataB, 16));
        others.setActiveMsCounter(readHexField(dataB, 17));
        others.setBatteryCharge(readHexField(dataB, 18));
        others.setLastActiveTime(readHexField(dataB, 19));
        others.setSwingDetectTotal(readHexField(dataB, 20));
        others.setSwingCount(readHexField(dataB, 21));
        others.setFlashWrPointer(readHexField(dataB, 22));
        others.setFlashRdPointer(readHexField(dataB, 23));
        others.setSportType(readHexField(dataB, 26));
        others.setSensorState(readHexField(dataB, 27));
        // Word 35 covers bytes 140 to 143, which is still inside the 152-byte array.
        others.setErrorNumber(readHexField(dataB, 35));

        EventBus.getInstance().post(new ContentValue(controller.getAddress(), content));
    }

    /**
     * Returns word filedIndex of data as hex text, reading bytes 4*i to 4*i+3 with the byte at the
     * highest offset as most significant and dropping whole leading zero bytes. Null data, a word
     * past the end, or a negative index gives "0x00".
     */
    private String readHexField(byte[] data, int filedIndex) {
        if (data == null) {
            return "0x00";
        }
        int endPosition = (filedIndex + 1) * 4; // eg, 0 index is [0~3]
        int startPosition = endPosition - 4;
        // Example with the 152-byte array: index 37 ends at byte 151 and is read; index 38 would
        // need byte 155, so it returns "0x00".
        if ((endPosition - 1) >= data.length) { // check index range
            return "0x00";
        }
        if (startPosition < 0) {
            return "0x00";
        }
        byte byte3;
        byte byte2;
        byte byte1;
        byte byte0;

        byte3 = data[endPosition - 1];
        byte2 = data[endPosition - 2];
        byte1 = data[endPosition - 3];
        byte0 = data[endPosition - 4];

        // Example: word bytes 0x34, 0x12, 0x00, 0x00 fail this test, pass the next one and hand
        // {0x12, 0x34} to the formatter. An all-zero word passes only the single byte 0x00.
        if (byte3 == 0 && byte2 == 0 && byte1 == 0) { // value is eg, 0x00 00 00 bb
            return "0x" + BleAdvUtils.bytesToHexCompact(new byte[]{byte0});
        }
        if (byte3 == 0 && byte2 == 0) { // value is eg, 0x00 00 bb cc
            return "0x" + BleAdvUtils.bytesToHexCompact(new byte[]{byte1, byte0});
        }
        if (byte3 == 0) { // value is eg, 0x00 bb cc dd
            return "0x" + BleAdvUtils.bytesToHexCompact(new byte[]{byte2, byte1, byte0});
        }
        return "0x" + BleAdvUtils.bytesToHexCompact(new byte[]{byte3, byte2, byte1, byte0}); // eg, 0xaa bb cc dd
    }

    private void processM2PPreGameStart() {
        AppLogger.logDebug(tag, "processM2PPreGameStart() innnn address = " + controller.getAddress());
        long now = System.currentTimeMillis();
        // Time since the controller last sent a command. A reply more than 150 ms later is posted
        // with the timeout flag true.
        final long INTERVAL = now - controller.getLastSendTime();
        final boolean isTimeout = INTERVAL > 150L;
        EventBus.getInstance().post(new DefaultBooleanValue(controller.getAddress(), isTimeout));
        AppLogger.logDebug(tag, INTERVAL + "ms = interval, " + "processM2PPreGameStart() outtt isTimeout = " + isTimeout);
    }

    private void processM2PGameStart() {
        AppLogger.logDebug(tag, "processM2PGameStart() innnn address = " + controller.getAddress());

        // Bytes 4 to 7 hold a value in seconds.
        packetBuffer.buffer.position(4);
        byte[] timestampB = new byte[4];
        packetBuffer.buffer.get(timestampB, 0, 4);
        int timestamp = BleAdvUtils.bytesToInt(timestampB);
        // Multiplying by 1000L widens to long first. Int arithmetic would overflow for values
        // above 2147483 seconds.
        EventBus.getInstance().post(new ExtraLongValue(controller.getAddress(), timestamp * 1000L));
        AppLogger.logDebug(tag, "processM2PGameStart() outtt activeTime = " + timestamp);
    }

    private void processM2PGameEnd() {
        AppLogger.logDebug(tag, "processM2PGameEnd() innnn address = " + controller.getAddress());
        EventBus.getInstance().post(new SimpleNamedValue(controller.getAddress()));
        AppLogger.logDebug(tag, "processM2PGameEnd() outtt");
    }

    private void processM2PEraseFlash() {
        AppLogger.logDebug(tag, "processM2PEraseFlash() innnn address = " + controller.getAddress());
        EventBus.getInstance().post(new MarkerValue(controller.getAddress()));
        AppLogger.logDebug(tag, "processM2PEraseFlash() outtt");
    }

    private void processM2PFirmwareChangeLoad() {
        AppLogger.logDebug(tag, "processM2PFirmwareChangeLoad() innnn address = " + controller.getAddress());
        EventBus.getInstance().post(new PlainNamedValue(controller.getAddress()));
        AppLogger.logDebug(tag, "processM2PFirmwareChangeLoad() outtt");
    }

    private void processM2PDataResult() {
        AppLogger.logDebug(tag + "Sync_Sensor_Data", "processM2PDataResult() innnn address = " + controller.getAddress());
        // The whole 168-byte frame, header and tail included, is forwarded as senserData.
        packetBuffer.buffer.position(0);
        byte[] senserData = new byte[168];
        packetBuffer.buffer.get(senserData, 0, 168);

        packetBuffer.buffer.position(8);
        byte[] reportTimestampB = new byte[4];
        packetBuffer.buffer.get(reportTimestampB, 0, 4);
        int reportTimestamp = BleAdvUtils.bytesToInt(reportTimestampB);

        // Bytes 12 to 15 are a count of 2.5 ms steps added to the report time. Example:
        // reportTimestamp 100 with count 4 gives timestamp 100000 and happenedTime 100010.
        packetBuffer.buffer.position(12);
        byte[] flagSize = new byte[4];
        packetBuffer.buffer.get(flagSize, 0, 4);
        int compressedData = BleAdvUtils.bytesToInt(flagSize);
        double activeTime = compressedData * 2.5; // ms

        long timestamp = reportTimestamp * 1000L; // ms
        long happenedTime = (long) (timestamp + activeTime); // ms
        AppLogger.logDebugIfVerbose(tag + "Sync_Sensor_Data", reportTimestamp
                + " = matchTime, processM2PDataResult() happenedTime = " + happenedTime);

        // Bytes 24 to 151 are the 128-byte device payload.
        packetBuffer.buffer.position(24);
        byte[] deviceData = new byte[128];
        packetBuffer.buffer.get(deviceData, 0, 128);
        // The rest of the work runs on this instance's HandlerThread, not on the thread that
        // called preProcess.
        Message msg = new Message();
        msg.what = 1;
        msg.obj = new TagMessage(controller.getAddress(), timestamp, happenedTime, deviceData, senserData);
        algorithmHandler.sendMessage(msg);
        AppLogger.logDebug(tag + "Sync_Sensor_Data", "processM2PDataResult() outtt");
    }

    private void processM2PErrorLog() {
        AppLogger.logDebug(tag, "processM2PErrorLog() innnn address = " + controller.getAddress());
        // Bytes 4 to 163 are the 160-byte log. The report is sent before the completion event is
        // posted.
        packetBuffer.buffer.position(4);

        byte[] logContent = new byte[160];
        packetBuffer.buffer.get(logContent, 0, 160);
        sendErrorLog(logContent);
        AppLogger.logDebug(tag, "processM2PErrorLog() outtt");
        EventBus.getInstance().post(new NameOnlyValue(controller.getAddress()));
    }

    private void processM2PConnUpdate() {
        AppLogger.logDebug(tag, "processM2PConnUpdate() innnn address = " + controller.getAddress());
        // Bytes 5 to 8 are compared with the first four bytes of BleConstants.PAYLOAD_B; any
        // difference gives false.
        packetBuffer.buffer.position(5);
        byte[] result = new byte[4];
        packetBuffer.buffer.get(result, 0, 4);
        boolean updateResult = false;
        if (result[0] == BleConstants.PAYLOAD_B[0]
                && result[1] == BleConstants.PAYLOAD_B[1]
                && result[2] == BleConstants.PAYLOAD_B[2]
                && result[3] == BleConstants.PAYLOAD_B[3]) {
            updateResult = true;
        }
        EventBus.getInstance().post(new BooleanValue(controller.getAddress(), updateResult));
        AppLogger.logDebug(tag, " processM2PConnUpdate() outtt. conn update result = " + updateResult);
    }

    private void sendErrorLog(byte[] logContent) {
        // All 160 bytes are sent as one hex string tagged with the controller's address.
        String data = BleAdvUtils.bytesToHexCompact(logContent);
        AppLogger.logDebugIfVerbose(tag, "sendErrorLog, log content = " + data);
        SensorStatusReporter.getInstance().sendErrorLog(controller.getAddress(), data);
    }

    /**
     * Expects packetBuffer to hold one frame. Any size other than 16 or 168 is cleared and returns
     * false. Like preProcess, it is synchronized on this, and preProcess calls it while already
     * holding the lock.
     */
    private synchronized boolean processPacket() {
        if (packetBuffer.size() != 16 && packetBuffer.size() != 168) {
            AppLogger.logDebug(tag, packetBuffer.size() + "  === size,,, exception");
            packetBuffer.clear();
            return false;
        }
        AppLogger.logDebug(tag, packetBuffer.size() + "  === size,,,process(),,, process content === " + packetBuffer.toHexString(" "));

        // Offset 2 is the type byte, the same byte preProcess used to choose the frame length.
        byte typeB = packetBuffer.buffer.get(2);
        AppLogger.logDebug(tag, "type ==== " + BleAdvUtils.bytesToHexCompact(new byte[]{typeB}));
        boolean isLongPacket = packetBuffer.size() == 168;
        // Types 0x14, 0x15 and 0x1B read past offset 16, so a 16-byte frame of these types is
        // dropped instead of read out of range.
        if (!isLongPacket && (typeB == 0x14 || typeB == 0x15 || typeB == 0x1B)) {
            AppLogger.logDebug(tag, packetBuffer.size() + "  === size,,, too short for type "
                    + BleAdvUtils.bytesToHexCompact(new byte[]{typeB}));
            packetBuffer.clear();
            return false;
        }

        // find which type of receivedData
        if (typeB == 0x12) { // read ack
            // Each recognised type is decoded first and only then calls clearCurrentCmd. An
            // unrecognised type decodes nothing and leaves the command set.
            processM2PReadAck();
            controller.clearCurrentCmd();

        } else if (typeB == 0x11) { // register ack
            processM2PRegisterAck(typeB);
            controller.clearCurrentCmd();

        } else if (typeB == 0x14) { // read ram ack
            processM2PRedRamAck();
            controller.clearCurrentCmd();

        } else if (typeB == 0x70) { // pre start ack
            processM2PPreGameStart();
            controller.clearCurrentCmd();

        } else if (typeB == 0x74) { // game start ack
            processM2PGameStart();
            controller.clearCurrentCmd();

        } else if (typeB == 0x75) { // game end ack
            processM2PGameEnd();
            controller.clearCurrentCmd();

        } else if (typeB == 0x1C) { // erase flash ack
            processM2PEraseFlash();
            controller.clearCurrentCmd();

        } else if (typeB == 0x33) { // dfu ack
            processM2PFirmwareChangeLoad();
            controller.clearCurrentCmd();

        } else if (typeB == 0x15) { // sync data ack
            processM2PDataResult();
            controller.clearCurrentCmd();

        } else if (typeB == 0x1B) { // read error log ack
            processM2PErrorLog();
            controller.clearCurrentCmd();

        } else if (typeB == (byte) 0x98) { // conn update ack
            processM2PConnUpdate();
            controller.clearCurrentCmd();
        }
        // Always emptied, so the next frame is appended at offset 0, where the decoders expect it.
        packetBuffer.clear();
        return true;
    }

    /**
     * load to packetBuffer, and clear receiveBuffer.
     *
     * @param data serial port data
     */
    public synchronized void preProcess(byte[] data) {
        AppLogger.logDebug(tag, "preProcess enterrrrrrrrrrrrrrrrr ###  " + BleAdvUtils.bytesToHex(data, " "));
        // append to receiveBuffer
        receiveBuffer.append(data);

        // process all packet data
        Queue<Integer> startPositions = new LinkedList<>();
        Queue<Integer> endPositions = new LinkedList<>();
        // SIZE is fixed before the scan, so only bytes present at entry are examined.
        final int SIZE = receiveBuffer.size();
        // nextDataPosition marks the end of the last accepted frame and handlerCnt totals the
        // accepted frame bytes; both decide what is kept afterwards.
        int nextDataPosition = 0;
        int handlerCnt = 0;
        int dataPosition = 0;
        for (int i = 0; i < SIZE; i++) {
            dataPosition = i;
            // A header needs two bytes, so the final byte alone ends the scan.
            if ((dataPosition + 1) >= SIZE) {
                break;
            }
            byte byte0 = receiveBuffer.byteAt(i);
            byte byte1 = receiveBuffer.byteAt(i + 1);
            if (byte0 == (byte) 0xAA && byte1 == (byte) 0x55) { // is header?

                // Without the type byte the frame length is unknown, so the scan stops and the
                // bytes wait for the next call.
                if ((dataPosition + 2) >= SIZE) {
                    break; // little data, wait more data to come
                }
                byte byte2 = receiveBuffer.byteAt(i + 2);
                // Known codes mean a 16-byte frame with its tail at offsets 12 to 15, and error
                // codes mean a 168-byte frame with its tail at 164 to 167. Any other code is
                // skipped.
                boolean isNormalPayload = BleConstants.isKnownCode(byte2);
                if (isNormalPayload) { // check the packet validity
                    // Example: a header at 0 needs a SIZE of at least 16 so that offset 15 exists;
                    // with 10 bytes the scan stops.
                    if (SIZE <= (dataPosition + 15)) { // little data, wait more data to come
                        AppLogger.logDebug(tag, " preProcess little data  break");
                        break;
                    }
                    AppLogger.logDebug(tag, " preProcess 16 bytes enter");
                    byte byte15 = receiveBuffer.byteAt(dataPosition + 15);
                    byte byte14 = receiveBuffer.byteAt(dataPosition + 14);
                    byte byte13 = receiveBuffer.byteAt(dataPosition + 13);
                    byte byte12 = receiveBuffer.byteAt(dataPosition + 12);
                    // The tail check rejects a header-like pair inside data. On a mismatch the
                    // scan moves on by one byte.
                    if (byte15 != (byte) 0x50
                            || byte14 != (byte) 0x50
                            || byte13 != (byte) 0x45
                            || byte12 != (byte) 0x5a) {
                        AppLogger.logDebug(tag, " preProcess little data  continue!!!  size ====== " + SIZE);
                        continue; // invalid tail, analyse next byte
                    }
                } else { // check the packet validity
                    boolean isErrorLogPayload = BleConstants.isErrorCode(byte2);
                    if (isErrorLogPayload) {
                        // A header at 0 needs a SIZE of at least 168 so that offset 167 exists.
                        if (SIZE <= (dataPosition + 167)) { // little data, wait more data to come
                            AppLogger.logDebug(tag, " preProcess big data  break" + "  size ====== " + SIZE);
                            break;
                        }
                        AppLogger.logDebug(tag, " preProcess 168 bytes enter");
                        byte byte15 = receiveBuffer.byteAt(dataPosition + 167);
                        byte byte14 = receiveBuffer.byteAt(dataPosition + 166);
                        byte byte13 = receiveBuffer.byteAt(dataPosition + 165);
                        byte byte12 = receiveBuffer.byteAt(dataPosition + 164);
                        if (byte15 != (byte) 0x50
                                || byte14 != (byte) 0x50
                                || byte13 != (byte) 0x45
                                || byte12 != (byte) 0x5a) {
                            AppLogger.logDebug(tag, " preProcess big data  continue!!!  size ====== " + SIZE);
                            continue; // invalid tail, analyse next byte
                        }
                    } else {
                        // this type is neither a 16 byte nor a 168 byte packet
                        AppLogger.logDebug(tag, "warning !!!!!!!!!!!!!!!!!!!!!!!!!!!! this type is "
                                + "16byte, or " + "168byte? Do you add this type?????");
                        continue;
                    }
                }

                // load to packetBuffer
                receiveBuffer.buffer.position(dataPosition);
                // Copies the frame starting at dataPosition into packetBuffer, which is empty
                // because processPacket clears it every time.
                byte[] dataB = new byte[isNormalPayload ? 16 : 168];
                receiveBuffer.buffer.get(dataB, 0, dataB.length);
                packetBuffer.append(dataB);

                // process the packet
                processPacket();

                startPositions.add(dataPosition);
                final int PACKET_LENGTH = isNormalPayload ? 16 : 168;
                endPositions.add(dataPosition + PACKET_LENGTH - 1);
                // These values record the accepted frame for the buffer trimming after the loop.
                handlerCnt += PACKET_LENGTH;
                dataPosition += PACKET_LENGTH;
                nextDataPosition = dataPosition;
            }
        }

        // clear receiveBuffer or keep the remaining data
        if (SIZE == handlerCnt) {
            // Every scanned byte belonged to accepted frames, so nothing is kept.
            receiveBuffer.clear();
        } else if (handlerCnt != 0) {
            // Only bytes from the end of the last accepted frame are kept; unframed bytes before
            // it are discarded. Example: 20 bytes holding one 16-byte frame at 0 give handlerCnt
            // 16 and keep the last 4 bytes. When no frame was accepted, neither branch runs and
            // all bytes stay to wait for more data.
            byte[] dataRemain = new byte[SIZE - nextDataPosition];

            int inc = 0;
            AppLogger.logDebug(tag, ""+SIZE + " === mHelper size,,,, next data position === " + nextDataPosition);
            for (int t = nextDataPosition; t < SIZE; t++) {
                dataRemain[inc] = receiveBuffer.byteAt(t);
                inc++;
            }
            receiveBuffer.clear();
            receiveBuffer.append(dataRemain);
            AppLogger.logDebug(tag, " preProcess dataRemain ====== " + dataRemain.length + " ==== "
                    + BleAdvUtils.bytesToHex(dataRemain, " "));
        }
        AppLogger.logDebug(tag, "preProcess outtttttttttttttttt ###");
    }
}
