/*
 * Pairs a nearby-games view, which supplies the device location and shows the list, with a
 * presenter that starts the query.
 */
package unnamed;

import android.location.Location;

import com.ixbetia.eaglesoccer.feature.game.data.viewmodel.NearByItem;

import java.util.List;

public interface NearbyGameContract {

    interface Presenter extends BasePresenter {

        void showLoading(boolean loading);
    }

    interface View2 extends PresenterView<Presenter> {

        void showNearbyGames(List<NearByItem> nearByItemList);

        Location getLocation();
    }
}
