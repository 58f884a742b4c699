package unnamed;

import com.ixbetia.eaglesoccer.feature.gamereport.data.viewmodel.video.HighlightVideoItem;

import java.util.List;

public interface GameReportContract {

    /**
     * GameReportPresenter's constructor calls setPresenter, so the view receives its presenter as
     * soon as one is built.
     */
    interface ReportView extends PresenterView<ReportPresenterContract> {

        /**
         * Showing report with data
         */
        void showReport();
    }

    interface ReportPresenterContract extends BasePresenter {

        /**
         * Load the game report
         *
         * @param gameId  Target game Id
         */
        void loadGameReport(String gameId);

        /**
         * Request the game report and load the local game data
         *
         * @param gameId  Target game Id
         */
        void refreshGameReport(String gameId);

        /**
         * Return all tag filter items
         */
        List<TopMenuItem> getTagFilterItems(String tagId);

        /**
         * Return all highlight videos
         */
        List<HighlightVideoItem> getAllHighlights();

        List<TopMenuItem> getPlayerFilterItems(String playerId);

        /**
         * The values set here are read by getFilteredHighlights; the presenter starts with "-1"
         * and -1.
         */
        void setFilter(String currentTagType, long selectedEventTime);

        List<HighlightVideoItem> getFilteredHighlights();
    }
}
