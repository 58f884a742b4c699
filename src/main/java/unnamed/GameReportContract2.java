/*
 * Declares the game report screen's view and presenter. The presenter loads a report from local
 * storage or from the server, then serves players, per-player reports, timeline items and card
 * items. The view shows the result or an error code.
 */
package unnamed;

import com.ixbetia.eaglesoccer.database.entity.local.Player;
import com.ixbetia.eaglesoccer.database.entity.remote.GameReportEntity;
import com.ixbetia.eaglesoccer.feature.base.data.viewmodel.BaseCardItem;
import com.ixbetia.eaglesoccer.feature.gamereport.data.viewmodel.timeline.TimeLineBaseItem;
import com.ixbetia.eaglesoccer.network.response.HuaMiDetailResponse;

import java.util.List;

public interface GameReportContract2 {

    interface View extends PresenterView<Presenter> {

        void showReport();

        /**
         * The presenter reads this each time report data arrives, to pick which player's report to
         * load.
         */
        String getSelectedPlayerId();

        /**
         * Receives the server's error code, or Integer.MIN_VALUE when no code could be read from
         * the failure.
         */
        void showErrorCode(int code);

        void showHuaMiDetail(HuaMiDetailResponse detailResponse);
    }

    interface Presenter<T> extends BasePresenter {
        /**
         * The implementation takes a String game id here. loadGame reads the stored report and
         * loadCollections fetches it from the server.
         */
        void loadGame(T item);

        void loadCollections(T item);

        PlayerReportBase getReport(String playerKey);

        List<Player> getPlayers();

        String getGameId();

        List<TimeLineBaseItem> getTimelineItems(String gameId);

        GameReportEntity getReportEntity();

        void loadHuaMiDetail(String gameId, String teamId);

        void loadVideosAndGame();

        List<BaseCardItem> getCardItems(String gameId);
    }
}
