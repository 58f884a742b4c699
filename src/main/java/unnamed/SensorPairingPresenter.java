/*
 * Registers a sensor pair with the server and, on success, records it locally and updates the game
 * record before telling the view. The steps run as a fixed chain: createSubserver, then
 * persistSubserver on completion, then syncGameRecord. syncGameRecord either goes straight to
 * finishPairing for local games or fetches and saves the game first. A failed request stops the
 * chain and only resets the top bar, and none of these requests are held in the composite
 * subscription.
 */
package unnamed;

import com.ixbetia.eaglesoccer.database.entity.local.Sensor;
import com.ixbetia.eaglesoccer.database.entity.local.SensorInfo;
import com.ixbetia.eaglesoccer.database.entity.remote.GameResponseInfo;
import com.ixbetia.eaglesoccer.network.request.SocccerCreateSubserRequest;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class SensorPairingPresenter implements SensorPairingContract.Presenter {

    private SensorPairingContract.View2 view;
    private CompositeSubscription subscriptions;

    public SensorPairingPresenter(SensorPairingContract.View2 view) {
        this.view = view;
        this.view.setPresenter(this);
    }


    @Override
    public SensorInfo buildSensorInfo(String userId, String teamId, Sensor sensor) {
        SensorInfo sensorInfo = new SensorInfo();
        // The user id is stored as the pair id and the team id as the name; the remaining fields
        // are copied from the sensor.
        sensorInfo.setPairId(userId);
        sensorInfo.setName(teamId);
        sensorInfo.setSensorId(sensor.getId());
        sensorInfo.setBoxQRCode(sensor.getBoxQRCode());
        sensorInfo.setSensorQRCode(sensor.getSensorQRCode());
        sensorInfo.setSide(sensor.getSide());
        sensorInfo.setMacAddress(sensor.getMacAddress());
        return sensorInfo;
    }

    @Override
    public void createSubserver(final String gameId, final String account, final String teamId, final String sensorPairId) {

        view.showLoading();

        // gameId is not part of the request; it is used only after the server accepts the pair.
        SocccerCreateSubserRequest request = new SocccerCreateSubserRequest();
        request.setTeamId(teamId);
        request.setUserId(account);
        request.setSensorPairId(sensorPairId);

        ApiClient.getInstance().createSubserver(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                        // Local work waits for onCompleted rather than onNext, so it runs only
                        // after the stream ends without error.
                        persistSubserver(teamId, gameId, account, sensorPairId);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();

                        view.initTopBar();

                    }

                    @Override
                    public void onNext(Object response) {
                    }
                });
    }

    private void persistSubserver(String teamId, String gameId, String account, String sensorPairId) {
        // The binding is written before the game sync and stays even if the later fetch fails.
        RealmManager.getInstance().bindSensorToPlayer(view.getRealm(), teamId, account, sensorPairId);
        syncGameRecord(gameId, sensorPairId);
    }

    private void syncGameRecord(String gameId, final String sensorPairId) {
        // Games created on the device have no server record to fetch
        if (gameId.startsWith("local_")) {
            finishPairing(sensorPairId);
            return;
        }

        ApiClient.getInstance().fetchGame(gameId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object response) {
                        // The game is saved for each response before onCompleted moves on to
                        // finishPairing.
                        handleGame((GameResponseInfo) response);
                    }

                    @Override
                    public void onCompleted() {
                        finishPairing(sensorPairId);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.initTopBar();
                    }

                    public void handleGame(GameResponseInfo response) {
                        RealmManager.getInstance().saveGame(view.getRealm(), response.getResult().getGame());
                    }
                });
    }

    private void finishPairing(String sensorPairId) {
        // Posted on the greenrobot default bus, not the app EventBus used for events elsewhere;
        // the view hears of success last.
        org.greenrobot.eventbus.EventBus.getDefault().post(new PairingCompletedEvent());
        view.initTopBar();
        view.onPairSuccess(sensorPairId);
    }

    @Override
    public void subscribe() {
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
    }

    @Override
    public void unSubscribe() {
        subscriptions.unsubscribe();
        subscriptions = null;
    }
}
