package unnamed;

import com.ixbetia.eaglesoccer.database.entity.local.Player;
import com.ixbetia.eaglesoccer.database.entity.remote.GameReportEntity;
import com.ixbetia.eaglesoccer.feature.base.data.viewmodel.BaseCardItem;
import com.ixbetia.eaglesoccer.feature.gamereport.data.viewmodel.timeline.TimeLineBaseItem;
import com.ixbetia.eaglesoccer.network.response.HuaMiDetailResponse;

import java.util.List;

/**
 * Contract for the game report screen.
 */
public interface GameReportContract2 {

    interface View extends PresenterView<Presenter> {

        void showReport();

        String getTeamId();

        void showErrorCode(int code);

        void showHuaMiDetail(HuaMiDetailResponse detailResponse);
    }

    interface Presenter<T> extends BasePresenter {
        /**
         * The implementation takes a String game id here. onBindFirst reads the stored report and
         * onBindSecond fetches it from the server.
         */
        void onBindFirst(T item);

        void onBindSecond(T item);

        PlayerReportBase getStats(String playerKey);

        List<Player> getPlayers3();

        String getGameId();

        List<TimeLineBaseItem> getTimeline(String gameId);

        GameReportEntity getReport();

        void fetchHuaMiDetail(String gameId, String teamId);

        void loadVideosAndGame();

        List<BaseCardItem> getCardItems(String gameId);
    }
}
