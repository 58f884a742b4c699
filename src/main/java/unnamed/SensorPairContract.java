package unnamed;

import com.ixbetia.eaglesoccer.feature.sensor.data.SensorListItemEntity;

import java.util.List;

/**
 * Contract between the sensor pairing screen and its presenter.
 */
public class SensorPairContract {

    public interface PairView extends PresenterView<PairPresenter> {

        void showMessage(int content, boolean success);

        void showError(String errorMessage);

        void showSensorList(List<SensorListItemEntity> list);

        /**
         * The presenter shows loading around connect and bind work and hides it when that
         * work ends.
         */
        void showLoading();

        void hideLoading();
    }

    public interface PairPresenter extends BasePresenter {

        void connectSensor(String address);

        void bindSensors(String left, String right);
    }
}
