/*
 * Pairs a sensor-pairing view with a presenter that registers a sensor pair on the server and
 * builds sensor records; the view hears of success, loading and top-bar reset.
 */
package unnamed;

import com.ixbetia.eaglesoccer.database.entity.local.Sensor;
import com.ixbetia.eaglesoccer.database.entity.local.SensorInfo;

public interface SensorPairingContract {

    interface Presenter extends BasePresenter {

        void createSubserver(final String gameId, final String account, final String teamId,
                             final String sensorPairId);

        SensorInfo buildSensorInfo(String userId, String team, Sensor sensor);
    }

    interface View2 extends PresenterView<Presenter> {
        void onPairSuccess(String sensorPairId);

        void initTopBar();

        void showLoading();
    }
}
