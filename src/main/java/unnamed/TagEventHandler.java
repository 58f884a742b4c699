/*
 * Runs queued tag messages on the given Looper's thread. For what == 1, it feeds the TagMessage's
 * raw data to the matching game processor and then posts a LongValue event.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class TagEventHandler extends Handler {
    private String tag = TagEventHandler.class.getSimpleName();

    public TagEventHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
        AppLogger.logDebugIfVerbose(tag + "AutoTagTest-", "handleMessage msg.what = " + msg.what);
        super.handleMessage(msg);
        // Other what values are only logged. The event is posted even when no processor is
        // returned, and msg.obj must be a TagMessage.
        if (msg.what == 1) {
            TagMessage message = (TagMessage) msg.obj;
            BaseSensorProcessor processor  = GameProcessorManager.getInstance().getOrCreateProcessor(message.sensorId, message.startTime);
            if (processor != null) {
                processor.processRawData(message.endTime, message.payloadType, message.payload, message.extraData);
            }
            EventBus.getInstance().post(new LongValue(message.sensorId, message.startTime));
        }
    }
}
