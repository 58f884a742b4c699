/*
 * Carries one raw sensor packet and its time range to TagEventHandler.
 */
package unnamed;

public class TagMessage {

    public String sensorId;

    public long startTime;

    public long endTime;

    public byte payloadType;

    public byte[] payload;

    public byte[] extraData;

    public TagMessage(String sensorId, long startTime, long endTime, byte[] payload, byte[] extraData) {
        this.sensorId = sensorId;
        this.startTime = startTime;
        this.endTime = endTime;
        // The type is the payload's first byte, so payload must be non-null and non-empty or
        // construction throws.
        this.payloadType = payload[0];
        this.payload = payload;
        this.extraData = extraData;
    }
}
