/*
 * Tests the sensor link's byte handling. CommandPacket parses frames built by frame.
 * DeviceWorkflow.onDataReceived posts decoded values to the EventBus, which listen collects into
 * posted. BleAdvUtils decodes advertising records, SensorInfoUtils orders sensor pairs and
 * FirmwareHelper shifts MAC addresses. The subscription is opened before each test and dropped
 * after, so posted holds only what that test's workflow posted.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixbetia.eaglesoccer.AppTestRunner;
import com.ixbetia.eaglesoccer.database.entity.local.SensorInfo;
import com.ixbetia.eaglesoccer.feature.sensor.data.SensorListItemEntity;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import rx.Subscription;
import rx.functions.Action1;

/**
 * The sensor link's byte rules: a command frame's type/address, a sensor answer turned into the
 * value posted on the EventBus, an advertising record decoded, the sensor pairs' order and the
 * firmware update's shifted address. (GameReportBuilder is left out:
 * it needs a Realm game plus sport data, not a few lines.)
 */
@RunWith(AppTestRunner.class)
public class SensorRulesTest {

    /**
     * JUnit builds a new instance per test, so the list starts empty every time.
     */
    private final List<Object> posted = new ArrayList<>();
    private Subscription subscription;

    @Before
    public void listen() {
        subscription = EventBus.getInstance().getObservable().subscribe(new Action1<Object>() {
            @Override
            public void call(Object o) {
                posted.add(o);
            }
        });
    }

    @After
    public void stop() {
        // Without this, a finished test's subscriber would stay on the shared EventBus.
        subscription.unsubscribe();
    }

    /** 16-byte frame as DeviceWorkflow.fillHeader lays it out: AA 55 type FF ... 5A 45 50 50. */
    private static byte[] frame(int type, int... body) {
        // Body values fill from index 4: a ninth to twelfth value is overwritten by the tail, and
        // a thirteenth throws.
        byte[] f = new byte[16];
        f[0] = (byte) 0xAA;
        f[1] = (byte) 0x55;
        f[2] = (byte) type;
        f[3] = (byte) 0xFF;
        for (int i = 0; i < body.length; i++) {
            f[4 + i] = (byte) body[i];
        }
        f[12] = 0x5A;
        f[13] = 0x45;
        f[14] = 0x50;
        f[15] = 0x50;
        return f;
    }

    @Test
    public void connectingCommandKeepsItsAddressOthersKeepMinusOne() {
        // Register read (type 1, register 27 = sensor status), as sendRegCmd builds it.
        CommandPacket status = new CommandPacket(frame(0x01, 27, 0xFF));
        assertEquals(1, status.commandType);
        assertEquals(27, status.address);

        // Start game (type 100) carries no address.
        CommandPacket start = new CommandPacket(frame(100));
        assertEquals(100, start.commandType);
        assertEquals(-1, start.address);
    }

    @Test
    public void commandMayBeRetriedFiveTimesOnly() {
        CommandPacket cmd = new CommandPacket(frame(100));
        // A count of 4 still allows a retry and 5 does not, so five retries is the most allowed.
        cmd.retryCount = 4;
        assertTrue(cmd.canRetry());
        cmd.retryCount = 5;
        assertFalse(cmd.canRetry());
    }

    @Test
    public void statusRegisterAnswerPostsItsLowByteAsFlag() {
        DeviceWorkflow workflow = new DeviceWorkflow();
        // Register ack 0x11, address 27, mask FF, value 0x0112 at bytes 8..11 (LE).
        workflow.onDataReceived(frame(0x11, 27, 0xFF, 0, 0, 0x12, 0x01, 0, 0));

        assertEquals(1, posted.size());
        FlagByteValue value = (FlagByteValue) posted.get(0);
        assertEquals(0x12, value.value);
    }

    @Test
    public void gameStartAnswerPostsSecondsAsMillisWithoutOverflow() {
        DeviceWorkflow workflow = new DeviceWorkflow();
        // 1,700,000,000 s = 0x6553F100, little-endian at bytes 4..7.
        byte[] f = frame(0x74, 0x00, 0xF1, 0x53, 0x65);
        // Split across two BLE chunks: the first half must be kept until the rest arrives.
        byte[] head = new byte[7];
        // head takes bytes 0..6 and tail bytes 7..15, so the frame's tail bytes only arrive with
        // the second chunk.
        byte[] tail = new byte[9];
        System.arraycopy(f, 0, head, 0, 7);
        System.arraycopy(f, 7, tail, 0, 9);
        workflow.onDataReceived(head);
        assertTrue(posted.isEmpty());
        workflow.onDataReceived(tail);

        assertEquals(1, posted.size());
        // 1,700,000,000 times 1000 passes the int range, so the expected millisecond value needs
        // long arithmetic.
        assertEquals(1700000000000L, ((ExtraLongValue) posted.get(0)).value);
    }

    @Test
    public void frameWithWrongTailIsNotProcessed() {
        DeviceWorkflow workflow = new DeviceWorkflow();
        byte[] f = frame(0x74, 1, 0, 0, 0);
        // Only the last tail byte is changed, and the otherwise valid frame posts nothing.
        f[15] = 0x00;
        workflow.onDataReceived(f);
        assertTrue(posted.isEmpty());
    }

    @Test
    public void advertisingRecordDecodesIntoSensorInfo() {
        byte[] r = new byte[31];
        int[] mac = {0x11, 0x22, 0x33, 0x44, 0x55, 0xAB};
        for (int i = 0; i < 6; i++) {
            r[5 + i] = (byte) mac[i];
        }
        // 0xE4 is 0x80 + 0x64, so the bits below the top one give the battery level 100.
        r[11] = (byte) 0xE4;           // charging bit + battery 100
        r[12] = 0x12;                   // sensor status
        // 0x0E10 is 3600; the record holds seconds, and getMatchTime is expected in milliseconds,
        // 3600000.
        r[13] = 0x10;                   // 3600 s little-endian
        r[14] = 0x0E;
        r[17] = 0x03;                   // firmware stored reversed
        r[18] = 0x02;
        r[19] = 0x01;
        r[20] = BleConstants.STATE_DISCONNECTED; // dfu flag
        // The length counts the 0x09 type byte plus the four name characters.
        r[21] = 5;                      // name length + 1
        r[22] = 0x09;
        r[23] = 'z';
        r[24] = 's';
        r[25] = '-';
        r[26] = 'A';

        ScanRecord2 rec = BleAdvUtils.parseRecord(r);
        assertEquals("11:22:33:44:55:AB", rec.getMacAddress());
        assertEquals(100, rec.getBatteryLevel());
        assertEquals(0x12, rec.getSensorStatus());
        assertEquals(3600000L, rec.getMatchTime());
        assertEquals("01.02.03", rec.getFirmwareVersion());
        assertEquals(BleConstants.STATE_DISCONNECTED, rec.getDfuFlag());
        assertEquals("zs-A", BleAdvUtils.parseLocalName(r));
        assertTrue(rec.isZsSensor());
        // The expected text is "0x", the MAC digits without colons, bytes 11 to 19 in hex, then
        // the status byte again.
        assertEquals("0x112233445" + "5AB" + "E412100E0000030201" + "12", rec.getLastAdvInfo());
    }

    @Test
    public void shortAdvertisingRecordGivesNull() {
        // 30 bytes, one short of the 31-byte record decoded above, gives null.
        assertEquals(null, BleAdvUtils.parseRecord(new byte[30]));
    }

    /**
     * A length byte of FF is 255, past the record's end: the parse ends with the UUIDs found so far.
     * (On its own daemon thread: Robolectric's timeout cannot stop a busy loop.)
     */
    @Test
    public void advertisingLengthByteOfFfEndsTheParse() throws Exception {
        // 21 bytes in all: 2 header bytes, 16 UUID bytes, then 3 bytes of a field whose length
        // byte is too large.
        ByteBuffer r = ByteBuffer.allocate(21).order(ByteOrder.LITTLE_ENDIAN);
        // Length 17 covers the type byte plus 16 UUID bytes; little-endian order makes putLong
        // write the least significant byte first.
        r.put((byte) 17).put((byte) 0x07); // complete list of 128-bit UUIDs, low half first
        r.putLong(BleConstants.SERVICE_UUID.getLeastSignificantBits());
        r.putLong(BleConstants.SERVICE_UUID.getMostSignificantBits());
        // FF as an unsigned length is 255, far past the 21 bytes, so the parse must stop here and
        // keep the UUID found.
        r.put((byte) 0xFF).put((byte) 0x09).put((byte) 'z');

        FutureTask<Boolean> parse = new FutureTask<>(
                () -> BleAdvUtils.containsServiceUuid("11:22:33:44:55:66", r.array()));
        Thread thread = new Thread(parse);
        // As a daemon thread, a parse that never ends cannot keep the JVM alive; get fails after 2
        // s with a TimeoutException.
        thread.setDaemon(true);
        thread.start();
        assertTrue(parse.get(2, TimeUnit.SECONDS));
    }

    private static SensorInfo sensor(String pairId, String name) {
        SensorInfo info = new SensorInfo();
        info.setPairId(pairId);
        info.setName(name);
        return info;
    }

    @Test
    public void unnamedSensorPairSortsBeforeANamedOne() {
        // Input order is the unnamed p1, then p2 named "Left boot"; the result must keep p1 first.
        List<SensorListItemEntity> pairs = SensorInfoUtils.groupSensorPairs(
                Arrays.asList(sensor("p1", null), sensor("p2", "Left boot")));

        assertEquals(2, pairs.size());
        assertEquals("p1", pairs.get(0).pairId);
        assertEquals("p2", pairs.get(1).pairId);
    }

    @Test
    public void shiftedAddressKeepsItsLeadingZeros() {
        // Only the last octet moves, 66 to 67, and the first octet stays "01"; previousAddress
        // undoes the step.
        assertEquals("01:22:33:44:55:67", FirmwareHelper.nextAddress("01:22:33:44:55:66"));
        assertEquals("01:22:33:44:55:66", FirmwareHelper.previousAddress("01:22:33:44:55:67"));
    }
}
