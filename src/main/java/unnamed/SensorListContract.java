/*
 * Pairs a sensor-list view with a presenter that loads stored sensors; the view shows grouped
 * sensor pairs, icons and loading state.
 */
package unnamed;

import com.ixbetia.eaglesoccer.feature.sensor.data.SensorListItemEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public interface SensorListContract {
    interface Presenter extends BasePresenter {
        void loadLocalSensors();
    }

    interface View2 extends PresenterView<Presenter> {
        void showSensorList(List<SensorListItemEntity> pairIds);

        /**
         * The presenter passes the map from a SyncGameMapEvent unchanged.
         */
        void showSensorIcons(HashMap<String, ArrayList<String>> map);

        /**
         * The presenter calls hideLoading and then refreshSensor to redraw the sensor.
         */
        void refreshSensor();

        void hideLoading();
    }
}
