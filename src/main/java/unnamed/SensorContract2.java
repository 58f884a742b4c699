/*
 * Declares the view and presenter contracts for the sensor connection screen: the view shows the
 * pair list, a chosen pair, connection state, pairId and a game-to-sensors map, while the
 * presenter handles refresh, connect, disconnect and game choice.
 */
package unnamed;

import com.ixbetia.eaglesoccer.feature.sensor.data.SensorListItemEntity;
import com.ixbetia.eaglesoccer.utils.ConnState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public interface SensorContract2 {

    interface SensorListView extends PresenterView<SensorListPresenter> {

        void showSensorList( List<SensorListItemEntity> entityList);

        void showSensor(SensorListItemEntity sensorListItemEntity);

        /**
         * SensorConnectPresenter passes null here when no sensor rows are stored.
         */
        void showConnState(ConnState set);

        void showPairId(String pairId);

        void showGameSensorMap(HashMap<String, ArrayList<String>> gameSensorMap);

        void hideLoading();
    }


    interface SensorListPresenter extends BasePresenter {

        void onSensorSelected(String gameId);

        void onGameSelected(String gameId);

        void onRefresh();

        void onConnect();

        void onDisconnect();
    }

}
