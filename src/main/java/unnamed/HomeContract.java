/*
 * Contract between the home presenter, which loads recommendations, and a view that displays home
 * data and supplies the current location.
 */
package unnamed;

import android.location.Location;

import com.ixbetia.eaglesoccer.feature.game.data.HomeViewData;

public interface HomeContract {
    interface Presenter extends BasePresenter {
        void loadRecommendations(boolean remote);
    }

    interface View2 extends PresenterView<Presenter> {


        void showHomeData(HomeViewData data);

        Location getLocation();

    }
}
