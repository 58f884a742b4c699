package unnamed;

import com.ixbetia.eaglesoccer.database.entity.local.SensorInfo;

import io.realm.RealmResults;

public class LocalSensorContract {

    public interface LocalSensorView extends PresenterView<LocalSensorPresenter> {

        void showSensors(RealmResults<SensorInfo> list);

        void showNoSensorView();

        void showSensorListView();

        /**
         * The presenter checks this before showing sensors. When it is false, the presenter only
         * calls showSensorListView.
         */
        boolean isActive();
    }

    public interface LocalSensorPresenter extends BasePresenter {
        void loadSensors();
    }
}
