/*
 * Runs a once-a-second tick loop on an Android Handler: each handled message reports elapsed time
 * to the TickListener as milliseconds plus minute and second strings, then posts the next message
 * 1000 ms later. TIMER_RUNNING recomputes elapsed time from the wall clock minus one pause, while
 * PRACTICE_RUNNING only adds 1000 ms per message.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

public class TimerHandler extends Handler {

    static final int TIMER_RUNNING = 0;
    static final int PRACTICE_RUNNING = 1;

    private TickListener tickListener;

    public void setTickListener(TickListener l) {
        tickListener = l;
    }

    public static class TimerState {

        private long baseTime;
        private long pausedAt;
        private long resumedAt;

        public TimerState(long baseTime, long pausedAt, long resumedAt) {

            this.baseTime = baseTime;
            this.pausedAt = pausedAt;
            this.resumedAt = resumedAt;
        }
    }

    public static class TickState {

        private long startTime;
        private long elapsed;

        public TickState(long startTime, long elapsed) {
            this.startTime = startTime;
            this.elapsed = elapsed;
        }
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case TIMER_RUNNING: {
                TimerState state = (TimerState) msg.obj;

                // A null state or a zero base time ends the loop, since no next message is posted.
                if (state == null || (state.baseTime == 0)) {
                    break;
                }
                long baseTime = state.baseTime;
                long pausedAt = state.pausedAt;
                long resumedAt = state.resumedAt;

                // Only one pause is subtracted. Example: base 10,000, paused 20,000, resumed
                // 25,000 and now 40,000 give 40,000 - 10,000 - 5,000 = 25,000 ms.
                long pauseDuration = resumedAt - pausedAt;
                long now = System.currentTimeMillis();
                long adjusted = now - baseTime - pauseDuration;

                ArrayList<String> result = TimeFormatUtil.splitMinutesSeconds(adjusted);

                if (tickListener != null) {
                    tickListener.onTick(adjusted, result.get(0), result.get(1));
                }
                Message m = new Message();
                m.what = TIMER_RUNNING;
                m.obj = state;

                sendMessageDelayed(m, 1000);
                break;
            }
            case PRACTICE_RUNNING: {
                TickState state = (TickState) msg.obj;

                // Elapsed grows by a fixed 1000 ms per message rather than from the clock, and the
                // next message is posted unconditionally.
                state.elapsed += 1000;
                Message m = Message.obtain();
                m.obj = state;
                m.what = PRACTICE_RUNNING;

                if (tickListener != null) {
                    ArrayList<String> result = TimeFormatUtil.splitMinutesSeconds(state.elapsed);
                    tickListener.onTick(state.elapsed, result.get(0), result.get(1));
                }
                sendMessageDelayed(m, 1000);

                break;
            }
        }
    }

    public interface TickListener {
        void onTick(long elapsed, String minutes, String seconds);
    }
}
