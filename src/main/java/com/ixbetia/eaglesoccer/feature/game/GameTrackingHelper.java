/*
 * A process-wide singleton that tracks the state of one Game: not started, going, paused or ended.
 * Each transition is written both to the game's timeline and to the stored Game in Realm. setGame
 * must be called before switchState, showEndDialog or scheduleTick, since they all use the game
 * field; restoreFromGame works only on its argument. toggleTracking flips between going and paused
 * and broadcasts the new state. Confirming the end dialog records the end, saves, opens the sync
 * screen and drops the singleton. The tick methods post TimerHandler messages carrying the kickoff
 * time and accumulated duration.
 */
package com.ixbetia.eaglesoccer.feature.game;

import android.content.Context;
import android.os.Message;
import android.os.SystemClock;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.database.entity.local.Game;
import com.ixbetia.eaglesoccer.feature.game.gameuploaddata.ChangeInfo;
import com.ixbetia.eaglesoccer.feature.game.gameuploaddata.TimeLineEvent;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityFinishEvent;
import unnamed.ActivityNavigator;
import unnamed.CloseEvent;
import unnamed.DialogHelper;
import unnamed.EventBus;
import unnamed.RealmManager;
import unnamed.TimerHandler;
import unnamed.TrackingStartEvent;
import unnamed.TrackingStateHolder;

public class GameTrackingHelper {
    public enum TrackingState{
        NONE_START, GOING, PAUSE, END
    }

    public interface StateListener {
        void onStateChanged(TrackingState state);
    }

    public interface Callback{
    }

    public interface TrackingActionListener{
        void onConfirmed();
        void onEnded();
    }

    /**
     * Created lazily on first use. clearInstance drops it, so the next call builds a fresh helper
     * in NONE_START.
     */
    private static GameTrackingHelper instance;

    public static GameTrackingHelper getInstance(){
        if(instance == null){
            instance = new GameTrackingHelper();
        }

        return instance;
    }

    private TrackingState state;
    private Game game;
    /**
     * Set through setDurationTime or restoreFromGame, and copied onto the game when it is ended.
     */
    private long durationTime;
    private long baseTime;

    private TimerHandler handler = new TimerHandler();
    private List<TimerHandler.TickListener> ticks = new ArrayList<>();
    private Callback callback;

    private GameTrackingHelper(){
        state = TrackingState.NONE_START;
    }

    public void setGame(Game game){
        this.game = game;
    }

    /**
     * Each call opens its own Realm and closes it again. The event is stamped with the duration
     * currently stored on the game, not with this helper's field.
     */
    private void recordEvent(int type){
        Game game = this.game;
        Realm realm = RealmManager.getInstance().openRealm();
        RealmManager.getInstance().saveTimeLineEvent(realm, game.getId(), type, game.getDurationTime(), new ChangeInfo());
        realm.close();
    }

    /**
     * The state is posted after switchState returns, so subscribers see the new state.
     */
    public void toggleTracking(StateListener listener){
        switchState(listener);

        EventBus.getInstance().post(new TrackingStateHolder(state));
    }

    /**
     * Practice sessions and games get different title, message and button text; Cancel does
     * nothing.
     */
    public void showEndDialog(Context context, TrackingActionListener listener){

        String title;
        String content;
        String ok;

        if(game.isPractice()){
            title = context.getResources().getString(R.string.s_end_practice);
            content = context.getResources().getString(R.string.s_are_you_sure_to_end_practice);
            ok = context.getResources().getString(R.string.s_end_practice);
        }else{
            title = context.getResources().getString(R.string.s_end_game);
            content = context.getResources().getString(R.string.s_be_sure_to_end_this_game);
            ok = context.getResources().getString(R.string.s_end_game);
        }

        DialogHelper.showConfirmDialog(context, title, content, ok, context.getResources().getString(R.string.str_cancel), new DialogHelper.DialogCallback() {
            @Override
            public void onPositive() {
                // Listeners on the bus are told to finish and close before the game is saved.
                EventBus.getInstance().post(new ActivityFinishEvent());
                EventBus.getInstance().post(new CloseEvent());

                if(listener != null){
                    listener.onConfirmed();
                }

                // One timestamp serves as both the end time and the updated-at time.
                final long currentTime = System.currentTimeMillis();
                // timeline event type recorded when the game ends
                recordEvent(7);
                game.setDurationTime(durationTime);
                game.setEndTime(currentTime);
                game.setUpdatedAt(currentTime);
                state = TrackingState.END;

                Realm realm = RealmManager.getInstance().openRealm();
                RealmManager.getInstance().saveGame(realm, game);

                ActivityNavigator.openPreSync(context, 1, game.getId());
                if(listener != null){
                    listener.onEnded();
                }
                // After this, getInstance returns a new helper. This object still finishes its own
                // work and closes the Realm.
                clearInstance();
                realm.close();
            }

            @Override
            public void onNegative() {

            }
        });
    }

    /**
     * GOING becomes PAUSE and records event 8. Any other state, including NONE_START, PAUSE or
     * END, becomes GOING: it posts TrackingStartEvent and records event 9. Kickoff is set only
     * while it is still 0. Example: the first start at time T sets kickoff to T, and a later pause
     * and resume keep T.
     */
    public void switchState(StateListener listener){
        final long currentTime = System.currentTimeMillis();

        if(state == TrackingState.GOING){
            // timeline event type recorded on pause
            recordEvent(8);
            state = TrackingState.PAUSE;
        }else{
            EventBus.getInstance().post(new TrackingStartEvent());

            if(game.getKickoffTime() == 0){
                game.setKickoffTime(currentTime);
            }

            state = TrackingState.GOING;
            // timeline event type recorded on start or resume
            recordEvent(9);
        }

        // The game is saved on every transition, and the listener is called before the Realm is
        // closed.
        game.setUpdatedAt(currentTime);
        Realm realm = RealmManager.getInstance().openRealm();
        RealmManager.getInstance().saveGame(realm, game);

        if(listener != null){
            listener.onStateChanged(state);
        }
        realm.close();
    }
    /**
     * what 1 makes createMessage attach a TickState. stopTimer removes only pending messages with
     * what 1.
     */
    public void scheduleTick() {
        handler.sendMessage(createMessage(1));
    }

    public void stopTimer(){
        handler.removeMessages(1);
    }


    /**
     * what 0 carries the kickoff time and half boundaries as a TimerState; any other value carries
     * the kickoff time and duration as a TickState.
     */
    private Message createMessage(int what){
        Message message = Message.obtain();
        message.what = what;
        if(what != 0) {

            message.obj = new TimerHandler.TickState(game.getKickoffTime(), durationTime);
        }else{
            message.obj = new TimerHandler.TimerState(game.getKickoffTime(),  game.getFirstHalfEndTime(), game.getSecondHalfStartTime());
        }
        return message;
    }

    public TrackingState getState() {
        return state;
    }

    public void setState(TrackingState state) {
        this.state = state;
    }

    /**
     * This does nothing unless kickoff is set. It scans the stored timeline events in returned
     * order and stops at the first running (1 or 9) or paused (8) event. For a running event, the
     * time since that event is added to the duration: a stored 60000 ms with an event 5000 ms ago
     * gives 65000 ms. A resulting duration of 0 resets the state to NONE_START.
     */
    public void restoreFromGame(Game game){
        Realm realm = RealmManager.getInstance().openRealm();
        if(game.getKickoffTime() > 0){

            for(TimeLineEvent event : RealmManager.getInstance().getTimeLineEvents(game.getId(), realm)){
                // types 1 and 9 mean tracking is running, 8 means paused
                if(event.getType() == 1 || event.getType() == 9) {
                    long lastTime = event.getTime();
                    long extraTime = System.currentTimeMillis() - lastTime;
                    game.setDurationTime(game.getDurationTime() + extraTime);
                    GameTrackingHelper.getInstance().setState(GameTrackingHelper.TrackingState.GOING);
                    break;
                }else if(event.getType() == 8){
                    GameTrackingHelper.getInstance().setState(GameTrackingHelper.TrackingState.PAUSE);
                    break;
                }
            }

            durationTime = game.getDurationTime();
            baseTime = SystemClock.elapsedRealtime() + game.getDurationTime();
            if (durationTime == 0){
                state = GameTrackingHelper.TrackingState.NONE_START;
            }
        }

        // The state is broadcast even when kickoff was 0 and nothing was restored.
        EventBus.getInstance().post(new TrackingStateHolder(state));
        realm.close();
    }

    public  static  void  clearInstance(){
        instance = null;
    }

    public long getDurationTime() {
        return durationTime;
    }

    /**
     * Calls made before a game is set are ignored, so the field and the game's stored duration
     * stay equal.
     */
    public void setDurationTime(long durationTime) {
        if(game == null){
            return;
        }
        this.durationTime = durationTime;
        game.setDurationTime(durationTime);
    }

    public void setCallback(Callback callback){
        this.callback = callback;
    }

    public TimerHandler getHandler() {
        return handler;
    }
}
