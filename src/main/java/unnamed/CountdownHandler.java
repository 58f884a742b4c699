package unnamed;

import android.os.Handler;
import android.os.Message;

/**
 * Handler that counts down from 60, driven by message 1001 once per second.
 */
public class CountdownHandler extends Handler {
    private CountdownListener listener;

    private int countdown = 60;

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1001:
                // The next message is queued while countdown is above one. The decrement happens
                // only when a listener is set, so the first tick reports 59.
                if (countdown > 1) {
                    sendEmptyMessageDelayed(1001, 1000);
                }

                if (listener != null) {
                    listener.onTick(--countdown);
                }
                break;
        }
    }

    public void setListener(CountdownListener listener) {
        this.listener = listener;
    }

    public interface CountdownListener {

        public void onTick(int countdown);
    }
}
