/*
 * Declares the game-tracking screen's presenter and the view it drives. The presenter records
 * timeline events, video clips, half and end times for one game and sends them to the server. The
 * view supplies the game id and video url, and receives callbacks for the score, highlights,
 * toasts, loading state and refresh.
 */
package unnamed;

import android.location.Location;
import android.os.Message;

import com.ixbetia.eaglesoccer.database.entity.local.Game;
import com.ixbetia.eaglesoccer.database.entity.local.Player;
import com.ixbetia.eaglesoccer.database.entity.local.RealmString;

import io.realm.RealmList;

import java.util.ArrayList;

public interface GameContract {
    interface GamePresenter extends BasePresenter {
        /** Starts handling the game's events, from the screen's onCreate. */
        void start();

        /** Ends what start began, from the screen's onDestroy. */
        void stop();

        /**
         * Records one timeline entry of the given category; arguments that don't apply to it are
         * passed as null. For example, a score change fills only scoreOurs and scoreTheirs.
         */
        void addTagEvent(int category, String substitutePlayerId, String leftPlayerId, String scoreOurs,
                String scoreTheirs, Integer taggedEventId, RealmList<RealmString> taggedUserIds, String videoId,
                String scoreSection);

        void addVideoClip(long absoluteTime);

        void uploadVideo(long clientCreatedTime, String videoUrl, String thumbnailUrl);

        void publishQuickGame(Location location);

        void refreshGame(String gid);

        /**
         * Reloads the game from local storage by the view's game id on each call.
         */
        Game getGame3();

        void syncGame();

        RealmList<Player> getPlayers();

        Message buildTimeMessage();

        void pushGameUpdate();

        void endFirstHalf();

        void startSecondHalf();

        void endGame();

        void clearPublishCode();

        void deleteGame(String gameId);

        boolean isCreator();

        void markLive();

        void goLive();
    }

    interface GameView extends PresenterView<GamePresenter> {
        void showToast(int msgId);

        void highlightEvent(Integer taggedEventId);

        void updateScore(String ours, String theirs);

        void showPlayers(ArrayList<String> players);

        void finishView();

        void showGuide();

        String getGameId();

        void showLoading();

        void hideLoading();

        void onLiveStarted();

        String getVideoUrl();

        void onPublished();

        void refreshView();
    }
}
