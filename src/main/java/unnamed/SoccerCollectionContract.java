/*
 * Pairs the collection-making presenter with its view. The view supplies the selected highlight
 * items and the game id, and the presenter renders the collection, reporting progress to a
 * WorkflowTicker and exposing the output path and creation time.
 */
package unnamed;

import com.ixbetia.eaglesoccer.feature.gamereport.data.viewmodel.video.HighlightVideoItem;
import com.ixbetia.platform.kantai.SoccerCollectionMaker;

import java.util.List;

public interface SoccerCollectionContract {

    interface CollectionPresenter extends BasePresenter {

        void makeCollection(String title);

        void setListener(WorkflowTicker listener);

        String getVideoPath();

        long getVideoCreatedTime();

        SoccerCollectionMaker getCollectionMaker();

    }

    interface CollectionView extends PresenterView<CollectionPresenter> {
        List<HighlightVideoItem> getHighlightItems();
        String getGameId();
    }
}
