/*
 * Drives a sensor connection screen: it asks the repository to connect all sensors, observes the
 * stored sensor list, groups it into SensorListItemEntity pairs, picks one pair, starts a
 * sync-manager scan for it and writes a chosen game id onto sensors. onRefresh leads to onConnect
 * whether connecting completes or fails. onConnect's local subscriber then does the grouping and
 * selection, falling back to the stored pairId when there are several pairs. Event-bus messages
 * update the connection state and game-sensor map on the main thread. subscribe must run before
 * onRefresh or selectPairedSensor, because both add to subscriptions without creating it.
 */
package unnamed;

import android.text.TextUtils;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.database.entity.local.RealmString;
import com.ixbetia.eaglesoccer.database.entity.local.SensorInfo;
import com.ixbetia.eaglesoccer.feature.game.gameuploaddata.QuickGameSensorInfo;
import com.ixbetia.eaglesoccer.feature.sensor.data.SensorListItemEntity;
import com.ixbetia.eaglesoccer.utils.ConnState;

import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class SensorConnectPresenter implements SensorContract2.SensorListPresenter {
    private final SensorContract2.SensorListView view;
    private final String tag = getClass().getSimpleName();
    /**
     * Changed only by setSelectedSensor or by the reset in handlePairId; onDisconnect passes it to
     * the sync manager to stop that pair's scan.
     */
    private SensorListItemEntity selectedSensor;
    /**
     * Kept so the next selectPairedSensor can remove it; removing from a CompositeSubscription
     * also unsubscribes it, so only one pairId listener is active at a time.
     */
    private Subscription pairIdSubscription;

    private SensorInfoRepository repository;
    private CompositeSubscription subscriptions;

    /**
     * Requires subscriptions to exist; bus objects other than ConnectionStatus and
     * SyncGameMapEvent are ignored.
     */
    private void subscribeBus()
    {
        Subscription subscription =  EventBus.getInstance().getObservable()
                .subscribeOn(Schedulers.io())//指定 subscribe() 发生在 IO 线程
                .observeOn(AndroidSchedulers.mainThread())//指定 Subscriber 的回调发生在主线程
                .subscribe(new Action1<Object>(){
                               @Override
                               public void call(Object o) {
                                   if (o instanceof ConnectionStatus)
                                   {
                                       ConnectionStatus status = (ConnectionStatus)o;
                                       view.showConnState(status.state);
                                   }else if (o instanceof SyncGameMapEvent){
                                       SyncGameMapEvent gameMapEvent = (SyncGameMapEvent)o;
                                       view.showGameSensorMap(gameMapEvent.gameSensorMap);
                                   }
                               }
                           },
                        new Action1() {
                            @Override public void call(Object t) {
                                printError((Throwable) t);
                            }

                            public void printError(Throwable throwable) {
                                throwable.printStackTrace();
                            }
                        }
                );

        subscriptions.add(subscription);
    }

    public SensorConnectPresenter(SensorContract2.SensorListView view){
        this.view = view;
        this.view.setPresenter(this);
        // The shared repository is fetched once and used for connecting, observing and converting
        // sensor rows.
        repository = SensorInfoRepository.getInstance(
                SensorInfoRepository.getInstance(),
                SensorInfoRepository.getInstance());
    }

    @Override
    public void subscribe() {
        // An existing container is kept, so subscriptions added before this call stay registered.
        if( subscriptions == null ) {
            subscriptions = new CompositeSubscription();
        }
        subscribeBus();
    }

    @Override
    public void unSubscribe() {
        // The null check makes a second call, or a call before subscribe, do nothing; nulling lets
        // the next subscribe start a fresh container.
        if( subscriptions != null) {
            subscriptions.unsubscribe();
            subscriptions = null;
        }
    }

    @Override
    public void onDisconnect() {
        // Stops the global scanner first, then resets the sync manager and stops scanning for the
        // selected pair, and finally hides loading.
        BleScanner.getInstance().requestStop();
        SensorSyncManager.getInstance().reset();
        SensorSyncManager.getInstance().stopScanning(selectedSensor);
        view.hideLoading();
    }

    @Override
    public void onRefresh() {
        // Needs subscriptions to exist, and the connect work runs on the IO thread with results
        // delivered on the main thread.
        Subscriber<Integer> connectSubscriber = createConnectSubscriber();
        subscriptions.add(
                repository
                        .connectAll()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(connectSubscriber)
        );
    }

    private Subscriber<Integer> createConnectSubscriber() {
        return new Subscriber<Integer>() {
            @Override public void onCompleted() {
                // Completion and error both lead to onConnect, so the stored sensor list is
                // observed even when connecting fails.
                onConnect();
            }

            @Override public void onError(Throwable e) {
                e.printStackTrace();
                onConnect();
            }

            @Override public void onNext(Integer result) {
                handleConnectResult(result);
            }

            private void handleConnectResult(Integer result) {
                // Only a positive result switches the view to CONNECTING; zero or negative results
                // are just logged.
                if (result > 0) view.showConnState(ConnState.CONNECTING);

                AppLogger.logDebug(tag, "result " + result);
            }

        };
    }

    @Override
    public void onConnect() {
        // Each call registers another local subscriber; earlier ones stay active until
        // unSubscribe, so the list can be handled more than once per change.
        if( subscriptions == null ) subscriptions = new CompositeSubscription();
        Subscriber<RealmResults<SensorInfo>> localSubscriber = createLocalSubscriber();
        repository.observeSensors(localSubscriber);
        subscriptions.add(localSubscriber);
    }

    @Override
    public void onSensorSelected(String gameId) {

        // Uses the sync manager's current entity, not selectedSensor, and saves zero, one or two
        // addresses, left before right, under the game id.
        SensorListItemEntity entity = SensorSyncManager.getInstance().getSensorEntity();

        QuickGameSensorInfo quickGameSensorInfo = new QuickGameSensorInfo();
        quickGameSensorInfo.setGameId(gameId);

        RealmList<RealmString> addresses = new RealmList<>();

        if (entity.leftSensorInfo != null)
        {
            String address = entity.leftSensorInfo.getMacAddress();
            RealmString s = new RealmString();
            s.realmSet$name( address );
            addresses.add((s));
        }

        if (entity.rightSensorInfo != null)
        {
            String address = entity.rightSensorInfo.getMacAddress();
            RealmString s = new RealmString();
            s.realmSet$name( address );
            addresses.add( s );
        }

        quickGameSensorInfo.setSensorAddresses( addresses );

        RealmManager.getInstance().saveRealmObject(view.getRealm(), quickGameSensorInfo);
    }

    @Override
    public void onGameSelected(String gameId) {
        // Both synced and busy sensors from the sync manager get the game id; an address in both
        // lists is written twice.
        ArrayList<String> syncaddresses = SensorSyncManager.getInstance().getSyncedSensors();

        ArrayList<String> busyaddresses = SensorSyncManager.getInstance().getBusySensors();

        for (String address : syncaddresses) {
            RealmManager.getInstance().setSensorGameId(view.getRealm(), gameId, address, 0);
        }

        for (String address : busyaddresses) {
            RealmManager.getInstance().setSensorGameId(view.getRealm(), gameId, address, 0);
        }
    }

    private Subscriber<RealmResults<SensorInfo>> createLocalSubscriber() {
        return new Subscriber<RealmResults<SensorInfo>>() {

            @Override public void onCompleted() {
                AppLogger.logDebugIfVerbose(tag, "createLocalSubscriber onCompleted()");
            }

            @Override public void onError(Throwable e) {
                AppLogger.logDebugIfVerbose(tag, "createLocalSubscriber onError() " + e.getMessage());
            }

            @Override public void onNext(RealmResults<SensorInfo> results) {
                handleResults(results);
            }

            private void handleResults(RealmResults<SensorInfo> realmResults) {

                // The repository turns the Realm rows into the list that gets grouped; a null or
                // empty result clears the connection state and the list.
                List<SensorInfo> primaries = repository.toSensorInfoList(realmResults);

                if (primaries == null || primaries.size() == 0) {
                    AppLogger.logDebugIfVerbose(tag, "if createLocalSubscriber onNext() " + primaries);
                    view.showConnState(null);
                    view.showSensorList((List<SensorListItemEntity>) null);
                } else {
                    AppLogger.logDebugIfVerbose(tag, "else createLocalSubscriber onNext() " + primaries.size());
                    List<SensorListItemEntity> items = SensorInfoUtils.groupSensorPairs(primaries);
                    view.showSensorList(items);

                    //several pairs: select the one with the stored pairId
                    if (items.size() > 1){
                        selectPairedSensor(items);
                    }else {
                        // With exactly one pair, it is selected and scanned directly without
                        // consulting the stored pairId; for example, three pairs go through
                        // selectPairedSensor instead.
                        setSelectedSensor(items.get(0));
                        SensorSyncManager.getInstance().startScanSensor(selectedSensor);
                    }
                }


            }

        };
    }

    /**
     * selectedSensor is cleared before the search, so when no item matches, NOCONNECT appears.
     * Each item's pairId must be non-null. This subscription replaces the previous one and is
     * added to subscriptions, so unSubscribe, at the screen's onDestroy, ends it.
     */
    public void selectPairedSensor(final List<SensorListItemEntity> items) {
        // Needs subscriptions to exist, since both the removal and the later add use it.
        if (pairIdSubscription != null) subscriptions.remove(pairIdSubscription);
        pairIdSubscription = PreferenceStore.observeStringByResId(R.string.pref_sensor_pairId).subscribe(new Action1<String>() {
            @Override
            public void call(String pairId) {
                handlePairId(pairId);
            }

            private void handlePairId(String pairId) {
                // An empty or missing stored pairId shows NOCONNECT but leaves any earlier
                // selectedSensor in place.
                if( !TextUtils.isEmpty(pairId) ) {
                    view.showPairId(pairId);
                    // find the pair with the stored pairId
                    selectedSensor = null;
                    for (SensorListItemEntity item : items) {
                        if (item.pairId.equals(pairId)) {
                            setSelectedSensor(item);
                            break;
                        }
                    }

                    if (selectedSensor == null) {
                        view.showConnState(ConnState.NOCONNECT);
                        return;
                    }

                    // Scanning starts only after a matching pair has been stored in selectedSensor
                    // and shown.
                    SensorSyncManager.getInstance().startScanSensor(selectedSensor);
                }else {
                    view.showConnState(ConnState.NOCONNECT);
                }
            }

        }, new Action1() {
            @Override public void call(Object t) {
                printError((Throwable) t);
            }

            public void printError(Throwable throwable) {
                throwable.printStackTrace();
            }
        });
        subscriptions.add(pairIdSubscription);
    }

    /**
     * Keeps the field and the view's displayed sensor in step; every selection in this presenter
     * goes through here.
     */
    private void setSelectedSensor(SensorListItemEntity selected) {
        selectedSensor = selected;
        view.showSensor(selectedSensor);
    }
}
