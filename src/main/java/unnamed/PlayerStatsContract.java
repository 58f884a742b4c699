/*
 * Pairs the player-stats presenter with its view. The presenter loads a profile from cache or
 * server and serves the player, stats, team and videos. The view is told when info, stats or
 * videos are ready, or when loading failed.
 */
package unnamed;

import com.ixbetia.eaglesoccer.database.entity.local.Player;
import com.ixbetia.eaglesoccer.database.entity.local.Video;
import com.ixbetia.eaglesoccer.database.entity.remote.PlayerStatEntity;
import com.ixbetia.eaglesoccer.database.entity.remote.TeamInfo;

import java.util.List;

public interface PlayerStatsContract {

    interface PlayerStatsPresenter extends BasePresenter {

        /**
         * PlayerProfilePresenter passes identifier on as the teamId of the profile request.
         */
        void loadStats(String userId, String identifier);

        void refreshProfile(String userId, String identifier);

        void saveGameVideos(String userId, String currentUserId);

        PlayerStatEntity getStats();

        List<Video> getVideos(String userId, String teamId);

        TeamInfo getTeamInfo();

        Player getPlayer();
    }

    interface PlayerStatsView extends PresenterView<PlayerStatsPresenter> {

        void showPlayerInfo();

        void showStatsInfo();

        void onVideosLoaded();

        void showLoadError();
    }

}
