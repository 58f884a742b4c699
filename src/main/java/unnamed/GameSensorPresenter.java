/*
 * Collects the user's sensor addresses for a game and sorts them after a scan into busy,
 * low-battery, no-game, idle, activated and failed lists, then runs activation or check workflows
 * on them. A scan started by startScanSensor2 ends in onScanComplete. That method either hands the
 * view a map of unuploaded games to their sensors or goes straight to startGameActivation, whose
 * callbacks move addresses between the lists. The lists are fields shared by all these paths, and
 * the getters return them by reference, so the view reads the live lists. subscribe must run
 * before subscribeBus, because it creates the subscriptions container; event-bus messages and
 * remote sensor info arrive on the main thread.
 */
package unnamed;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.database.entity.local.Game;
import com.ixbetia.eaglesoccer.database.entity.local.Player;
import com.ixbetia.eaglesoccer.database.entity.local.RealmString;
import com.ixbetia.eaglesoccer.database.entity.local.Sensor;
import com.ixbetia.eaglesoccer.database.entity.local.SensorInfo;
import com.ixbetia.eaglesoccer.database.entity.local.UserSensor;
import com.ixbetia.eaglesoccer.database.entity.remote.GameResponseInfo;
import com.ixbetia.eaglesoccer.database.entity.remote.SensorsInfoObject;
import com.ixbetia.eaglesoccer.feature.game.gameuploaddata.QuickGameSensorInfo;
import com.ixbetia.eaglesoccer.feature.sensor.data.SensorListItemEntity;

import io.realm.RealmList;
import io.realm.RealmResults;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class GameSensorPresenter implements GameSensorContract.Presenter {
    private GameSensorContract.View view;
    private String tag = GameSensorPresenter.class.getSimpleName();
    /**
     * Holds the most recent activation workflow; each startGameActivation replaces it, and
     * stopActivation stops only this one.
     */
    private BaseWorkflow activator;
    @Override
    public List getIdleAddresses() {
        // Recomputes the idle list on every call rather than returning a cached snapshot.
        return collectIdleAddresses();
    }

    @Override
    public List getBusyAddresses() {
        return getBusyList();
    }

    @Override
    public List getLowBatteryAddresses() {
        return getLowBatteryList();
    }

    @Override
    public List getActivatedAddresses() {
        return getActivatedList();
    }

    /**
     * Rebuilt by updateIdleAddresses from the user's addresses minus the three scan-classified
     * lists, so it also holds addresses the scanner never saw.
     */
    private ArrayList<String> idleAddresses = new ArrayList<>();
    private ArrayList<String> busyAddresses = new ArrayList<>();
    //电量低的地址
    private ArrayList<String> lowBatteryAddresses = new ArrayList<>();
    //没有比赛的地址
    private ArrayList<String> noGameAddresses = new ArrayList<>();
    private ArrayList<String> activatedAddresses = new ArrayList<>();
    /**
     * Addresses whose last activation attempt failed; they are added back into the idle list by
     * collectIdleAddresses until they succeed or turn busy.
     */
    private ArrayList<String> failedAddresses = new ArrayList<>();
    /**
     * Maps a game id to the user's sensor addresses that appear in that unuploaded game and have a
     * sensor record; replaced, not cleared, on each scan.
     */
    private HashMap<String, ArrayList<String>> gameSensorMap = new HashMap<>();
    /**
     * Created lazily by subscribe, observeLocalSensors or createQuickGame, and set back to null by
     * unSubscribe.
     */
    private CompositeSubscription subscriptions;
    /**
     * Zero means activation has not started yet; once set, the same value is passed to every later
     * GameTask.
     */
    private long startTime;
    /**
     * Created on the first startScanSensor2 and kept for the presenter's lifetime; resetScan
     * clears its work but does not drop it.
     */
    private ScanHandler scanHandler;

    public GameSensorPresenter(GameSensorContract.View view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    /**
     * Needs subscriptions to exist already, which subscribe guarantees by creating it just before
     * calling here.
     */
    private void subscribeBus()
    {
        Subscription subscription =  EventBus.getInstance().getObservable()
            .subscribeOn(Schedulers.io())//指定 subscribe() 发生在 IO 线程
            .observeOn(AndroidSchedulers.mainThread())//指定 Subscriber 的回调发生在主线程
            .subscribe(new Action1<Object>(){
                @Override
                public void call(Object o) {
                    if (o instanceof IndexedName)
                    {
                        IndexedName indexedName = (IndexedName)o;
                        // Only indexes 4, 1 and 5 change state or show something; an event with
                        // index 4 also drops that address from the busy list before the view shows
                        // it.
                        if (indexedName.index == 4)
                        {
                            busyAddresses.remove(indexedName.name);
                            view.showSensorAddress(indexedName.name);
                        }else if(indexedName.index == 1)
                        {
                            view.showSensorAddress(null);
                        }else if (indexedName.index == 5)
                        {
                            view.showMessage(R.string.s_failed,false);
                        }
                        // Runs for every IndexedName, including ones whose index matched none of
                        // the branches above.
                        view.refreshView();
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

    @Override
    public void startBinding(List<String> list) {

        // Loading stays visible until onWorkflowFinished; the per-address callback does nothing
        // here.
        view.showLoading();

        CheckWorkflow checkWorkflow = new CheckWorkflow(list,new BaseWorkflow.WorkflowCallback(){

            @Override
            public void onWorkflowStarted() {

            }

            @Override
            public void onAddressFinished(String address, boolean isSuccess) {

            }

            @Override
            public void onWorkflowFinished(List<String> successAddresses, List<String> failAddresses) {
                // Both result lists are ignored, so the view shows success once the workflow
                // finishes, with no per-address outcome.
                view.hideLoading();
                view.showSuccess();
            }
        });

        checkWorkflow.startWorkflow2();

    }

    @Override
    public ArrayList<String> getPairedAddresses() {
        ArrayList<String> bindAddressList = new ArrayList<>();

        // Returns zero, one or two addresses, left before right, depending on which sides of the
        // view's sensor entity are set.
        SensorListItemEntity entity = view.getSensorEntity();

        if (entity.leftSensorInfo != null)
        {
            bindAddressList.add(entity.leftSensorInfo.getMacAddress());
        }

        if (entity.rightSensorInfo != null)
        {
            bindAddressList.add(entity.rightSensorInfo.getMacAddress());
        }

        return bindAddressList;
    }

    @Override
    public void stopActivation() {
        // Does nothing before the first startGameActivation, since activator is still null.
        if (activator != null) {
            activator.stopWorkflow();
        }
    }

    private void startGameActivation() {

        // Only record start time once
        if (startTime == 0) {
            startTime = System.currentTimeMillis();
        }

        // Addresses already activated are left out, so rerunning activation after a partial
        // failure only retries the others.
        activator = new GameTask( startTime, getActivatableAddresses(), new BaseWorkflow.WorkflowCallback() {
            @Override
            public void onWorkflowStarted() {

            }

            @Override
            public void onAddressFinished(String address, boolean isSuccess) {
                // A success moves the address out of busy, idle and failed into activated, so the
                // view's lists stay disjoint for that address.
                if (isSuccess) {
                    busyAddresses.remove(address);
                    idleAddresses.remove(address);
                    failedAddresses.remove(address);
                    addIfAbsent(activatedAddresses, address);
                }else{
                    // A failure leaves the address in whatever other list holds it; addIfAbsent
                    // keeps the failed list free of repeats. For example, an address that fails on
                    // the first run and succeeds on the second goes into failed, then moves out of
                    // it into activated.
                    addIfAbsent(failedAddresses, address);
                }

                AppLogger.logDebugIfVerbose(tag, "game activate onSingleEnd "
                        + address + " issuccess " + isSuccess);

                view.hideProgress();
            }

            @Override
            public void onWorkflowFinished(List<String> syncedSensorAddresses, List<String> syncFailedList) {
                AppLogger.logDebugIfVerbose(tag, "game activate onEnd "
                        + syncFailedList.size());
                view.hideProgress();
                view.showActivated();
            }
        });

        activator.startWorkflow2();
    }

    /**
     * The handler is created once; each call gives it the addresses computed here.
     */
    @Override
    public void startScanSensor2() {
        AppLogger.logDebugIfVerbose(tag, "startScanSensor()");
        // Recomputed on each call, so a changed team or pairing replaces the scanner's required
        // keys even when the handler already exists.
        ArrayList<String> addressList = getUserSensorAddresses();

        //对已配对的传感器进行扫描
        if (scanHandler == null){
            scanHandler = new ScanHandler(addressList);
        }
        scanHandler.setRequiredKeys(addressList);

        // The listener is attached only once, so repeated calls do not stack several
        // onScanComplete callbacks.
        if (scanHandler.getStopListener() == null){
            AppLogger.logDebugIfVerbose(tag,"setScanCompleteListener");
            scanHandler.setStopListener(new ScanHandler.ScanStopListener() {
                @Override
                public void onStop() {
                    onScanComplete();
                }
            });
        }

        //正在扫描
        if (!scanHandler.isScanning()){
            AppLogger.logDebugIfVerbose(tag,"isScanning false");
            // Message 1 is sent only when the handler is idle; a call during a running scan just
            // updates the required keys.
            scanHandler.sendEmptyMessage(1);
        }else {
            AppLogger.logDebugIfVerbose(tag,"isScanning true");
        }
    }

    @Override
    public void resetScan() {
        // Clears all pending callbacks and messages on the handler, which is kept, so the next
        // startScanSensor2 reuses it.
        if (scanHandler != null){
            AppLogger.logDebugIfVerbose(tag,"resetListener");
            scanHandler.release();
            scanHandler.removeCallbacksAndMessages(null);
        }
    }


    /**
     * Runs when the scan handler stops, and builds the game map before classifying devices,
     * because the branch at the end depends on the map.
     */
    public void onScanComplete() {
        // A fresh map each scan, so a map already shown is left untouched.
        gameSensorMap = new HashMap<>();
        ArrayList<String> addressList = getUserSensorAddresses();

        // An address goes into a game's entry only when it is one of the user's sensors, it
        // belongs to that unuploaded game and it has a sensor record.
        List<Game> unuploadgames = GameHelper.findUnuploadedGames();
        for (Game game : unuploadgames)
        {
            //查找游戏的传感器地址
            List<String> gamesensors = GameUploader.getInstance().getSensorMacAddresses(view.getRealm(),game);
            for (String address : gamesensors)
            {
                if (addressList.contains(address))
                {
                    //传感器必须有记录
                    if (BleAdvUtils.hasSensorRecord(address))
                        addToGameMap(game.getId(),address);
                }
            }
        }


        // These three lists reflect only the latest scan; idle, activated and failed are kept
        // across scans.
        busyAddresses.clear();
        lowBatteryAddresses.clear();
        noGameAddresses.clear();

        for (String address : addressList) {
            ScanRecord2 scanRecord = BleScanner.getInstance().getDevice(address);
            //分类扫描到的传感器
            if (scanRecord != null) {
               // Busy takes precedence: a sensor reporting an event code or the in-game state goes
               // to busy even when its battery is low; an address the scanner did not find lands
               // in none of the three lists.
               if (BleAdvUtils.isEventCode(scanRecord.getSensorStatus())
                       || scanRecord.getSensorStatus() == BleConstants.STATE_IN_GAME){
                   addIfAbsent(busyAddresses,address);
               }else if (BleAdvUtils.isBatteryLow(scanRecord.getBatteryLevel())){
                   addIfAbsent(lowBatteryAddresses,address);
               }else {
                   addIfAbsent(noGameAddresses,address);
               }
            }
        }

        //从激活列表中移除没有比赛的地址
        for(Iterator<String> iter = activatedAddresses.iterator(); iter.hasNext();){
            String add = iter.next();
            // An activated sensor that now scans as having no game loses its activated mark, so
            // the next activation run includes it again.
            if(noGameAddresses.contains(add)){
                iter.remove();
            }
        }

        AppLogger.logDebugIfVerbose(tag, "mSyncgameidmaps size : " + gameSensorMap.size()+" mBusySensorAddress size "+busyAddresses.size()
                +" mBatteryLowAddress size "+ lowBatteryAddresses.size() +" mScanNoGameSensorAddress size "+ noGameAddresses.size());
        // With any unuploaded game matched, the view decides what to do with the map; only with an
        // empty map does activation start automatically.
        if (gameSensorMap.size() > 0) {
            view.showGameSensorMap(gameSensorMap);
        } else {
            startGameActivation();
        }

    }

    /**
     * Appends without checking for duplicates; each scan starts from an empty map.
     */
    private void addToGameMap(String game, String address) {
        // The map's list is changed in place, so a game seen twice in one scan collects both
        // addresses under one key.
        if( gameSensorMap.containsKey(game) ){
           gameSensorMap.get(game).add(address);
        }else{
            ArrayList<String> gameAddresses = new ArrayList<>();
            gameAddresses.add( address );
            gameSensorMap.put(game,gameAddresses);
        }
    }

    /**
     * Safe to change the result because getUserSensorAddresses returns a fresh list each time;
     * example: user sensors A, B, C with A activated gives B, C.
     */
    private ArrayList<String> getActivatableAddresses() {
        // Exclude addresses already activated
        ArrayList<String> activatableAddresses = getUserSensorAddresses();
        activatableAddresses.removeAll(activatedAddresses);

        return activatableAddresses;
    }

    /**
     * Example: user sensors A, B, C with A busy and B having no game gives an idle list of C, even
     * if C was not found by the scan.
     */
    private void updateIdleAddresses() {
        idleAddresses.clear();
        List<String> userSensors = getUserSensorAddresses();
        userSensors.removeAll(lowBatteryAddresses);
        userSensors.removeAll(noGameAddresses);
        userSensors.removeAll(busyAddresses);
        idleAddresses.addAll(userSensors);
    }

    /**
     * Linear contains check, so each list keeps at most one copy of an address added through here.
     */
    public void addIfAbsent(List<String> list, String address) {
        if (!list.contains(address)) list.add(address);
    }

    //查看已经配对的传感器
    private ArrayList<String> getUserSensorAddresses(){
        // Always a new list, so callers such as getActivatableAddresses and updateIdleAddresses
        // can remove from it without touching shared state.
        ArrayList<String> userSensors = new ArrayList<>();
        RealmList<Sensor> sensors = getTeamSensors();

            // No players, just check paired sensors
        if ( sensors == null ) {
            SensorListItemEntity entity = view.getSensorEntity();

            if (entity.leftSensorInfo != null)
            {
                userSensors.add(entity.leftSensorInfo.getMacAddress());
            }

            if (entity.rightSensorInfo != null)
            {
                userSensors.add(entity.rightSensorInfo.getMacAddress());
            }
        }else {

            // An empty team list takes this branch too, so a team whose players have no sensors
            // yields no addresses at all, with no fallback to the paired entity.
            for (Sensor s : sensors)
            {
                userSensors.add( s.getMacAddress());
            }
        }

        AppLogger.logDebugIfVerbose(tag, "getUserSensorAddress() size = " +userSensors.size());
        return userSensors;
    }

    @Override
    public RealmList<Sensor> getTeamSensors() {
        // Null only when the view has no player list; otherwise returns a list, possibly empty, of
        // every sensor each player has for the view's team.
        if (view.getPlayers() == null) return null;
        RealmList<Sensor> teamSensors = new RealmList<>();
        for (Player player : view.getPlayers()) {
            // Players without a sensor entry for this team are skipped instead of adding nulls.
            UserSensor userSensor = player.getSensorInfoFromTeamUser(view.getTeam().getTeamId());
            if (userSensor != null) teamSensors.addAll(userSensor.getSensors());
        }

        return teamSensors;
    }

    @Override
    public Player[][] getStartingLineupPlayers() {
        // A team with no starting lineup gives null instead of an empty grid.
        RealmList<RealmString> startingLineups = view.getTeam().getStartingLineup();
        if (startingLineups == null) return null;
        // Lineup entry i goes to row i / 5, column i % 5; for example entry 7 lands at [1][2].
        Player[][] players = new Player[4][5];

        for (int i = 0; i < startingLineups.size(); i++) {
            players[i / 5][i % 5] = null;
            for (Player player : view.getPlayers()) {
                // A null lineup entry or a user id that matches no player leaves that slot null.
                if (startingLineups.get(i) == null) continue;
                String userId = startingLineups.get(i).realmGet$name();
                if (userId != null && player.getId().equals(userId)) {
                    players[i / 5][i % 5] = player;
                    break;
                }
            }
        }

        return players;
    }

    /**
     * Builds idle as user sensors minus low-battery, no-game, busy and activated, then appends
     * failed ones; example: user A, B, C with B activated and A failed gives C, then A.
     */
    public ArrayList<String> collectIdleAddresses() {
        updateIdleAddresses();
        idleAddresses.removeAll(activatedAddresses);
        for (String failedAddress : getFailedAddresses()){
            if (!idleAddresses.contains(failedAddress))
                idleAddresses.add(failedAddress);
        }
        return idleAddresses;
    }

    /**
     * Trims activated addresses out of the shared busy list itself, so the change persists for
     * bindSensorToGame and later reads.
     */
    public ArrayList<String> getBusyList() {
        busyAddresses.removeAll(activatedAddresses);
        return busyAddresses;
    }

    public ArrayList<String> getLowBatteryList() {
        return lowBatteryAddresses;
    }

    /**
     * Trims the shared failed list in place, so an address that later activates or shows up busy
     * is no longer reported as failed.
     */
    private ArrayList<String> getFailedAddresses() {
        failedAddresses.removeAll(activatedAddresses);
        failedAddresses.removeAll(busyAddresses);
        return failedAddresses;
    }

    public ArrayList<String> getActivatedList() {
        return activatedAddresses;
    }

    @Override
    public void subscribe() {
        // Keeps an existing container, so subscriptions added earlier by observeLocalSensors stay
        // registered.
        if( subscriptions == null ) subscriptions = new CompositeSubscription();
        subscribeBus();
    }

    @Override
    public void unSubscribe() {
        // Requires a container created by subscribe or another registering method; it is nulled
        // because an unsubscribed CompositeSubscription would immediately unsubscribe anything
        // added later.
        subscriptions.unsubscribe();
        subscriptions = null;
    }

    @Override
    public void observeLocalSensors() {
        Subscriber<RealmResults<SensorInfo>> subscriber = createLocalSubscriber();
        if( subscriptions == null ) subscriptions = new CompositeSubscription();
        // Registered before observation starts, so unSubscribe ends the Realm observation too.
        subscriptions.add(subscriber);

        RealmManager.getInstance().observeAll(view.getRealm(), SensorInfo.class, subscriber);
    }

    @Override
    public void loadRemoteSensors() {
        // This subscriber is not added to subscriptions; local observation starts only after the
        // remote call completes, and an error is only logged.
        Subscriber<SensorsInfoObject> subscriber = createRemoteSubscriber();

        ApiClient.getInstance().getSensorsInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void bindSensorToGame(String gameId) {
        // Busy addresses get the game id along with activated ones; call getBusyList first if
        // activated addresses must be removed from busy.
        for (String address : activatedAddresses) {
            RealmManager.getInstance().setSensorGameId(view.getRealm(), gameId, address, 0);
        }

        for (String address : busyAddresses) {
            RealmManager.getInstance().setSensorGameId(view.getRealm(), gameId, address, 0);
        }
    }

    private Subscriber<SensorsInfoObject> createRemoteSubscriber() {
        return new Subscriber<SensorsInfoObject>() {
            @Override public void onCompleted() {
                AppLogger.logDebugIfVerbose(tag, "createRemoteSubscriber onCompleted()");
                observeLocalSensors();
            }

            @Override public void onError(Throwable e) {
                AppLogger.logDebugIfVerbose(tag, "createRemoteSubscriber onError() " + e.getMessage());
            }

            @Override public void onNext(SensorsInfoObject sensorsInfoObject) {
                handleSensorsInfo(sensorsInfoObject);
            }

            private void handleSensorsInfo(SensorsInfoObject sensorsInfoObject) {
                AppLogger.logDebugIfVerbose(tag, "createRemoteSubscriber onNext() " + sensorsInfoObject.getCode());
                // Stored sensor info is deleted before the response is saved, so rows missing from
                // the response do not survive.
                RealmManager.getInstance().deleteAll(view.getRealm(), SensorInfo.class);
                RealmManager.getInstance().saveSensorsInfo(view.getRealm(), sensorsInfoObject);
            }
        };
    }

    private Subscriber<RealmResults<SensorInfo>> createLocalSubscriber() {
        return new Subscriber<RealmResults<SensorInfo>>() {

            RealmResults<SensorInfo> results;

            @Override public void onCompleted() {
                AppLogger.logDebugIfVerbose(tag, "createLocalSubscriber onCompleted()");
            }

            @Override public void onError(Throwable e) {
                AppLogger.logDebugIfVerbose(tag, "createLocalSubscriber onError() " + e.getMessage());
            }

            @Override public void onNext(RealmResults<SensorInfo> realmResults) {
                handleResults(realmResults);
            }

            private void handleResults(RealmResults<SensorInfo> r) {
                results = r;
                // Both a null and an empty result give the view a null list rather than an empty
                // one.
                if (results == null || results.size() == 0) {
                    AppLogger.logDebugIfVerbose(tag, "if createLocalSubscriber onNext() " + results);
                    view.showSensorList((List<SensorListItemEntity>) null);
                } else {
                    AppLogger.logDebugIfVerbose(tag, "else createLocalSubscriber onNext() " + results.size());
                    List<SensorListItemEntity> items = SensorInfoUtils.groupSensorPairs(results);
                    view.showSensorList(items);
                }
            }


        };
    }

    @Override
    public void createQuickGame() {
        // The subscriber is only registered in subscriptions so unSubscribe can end it, and the
        // loading indicator is shown.
        Subscriber<GameResponseInfo> subscriber = createGameResponseSubscriber();
        if( subscriptions == null ) subscriptions = new CompositeSubscription();
        subscriptions.add(subscriber);

        view.showLoading();
    }

    private Subscriber<GameResponseInfo> createGameResponseSubscriber() {
        return new Subscriber<GameResponseInfo>() {
            @Override public void onCompleted() {

            }

            @Override public void onError(Throwable e) {
                view.hideLoading();
                // The result is tracked as failed before any message is chosen, so every error
                // path records it.
                trackResult(false);
                // An HTTP error whose body does not parse falls through to the same generic
                // failure message as other errors; only connect and unknown-host errors show the
                // network message.
                if (e instanceof HttpException) {
                    if (NetworkUtils.parseServerError(((HttpException) e)) != null) {
                        view.showMessage(R.string.s_failed,false);
                        return;
                    }
                }else if (e instanceof ConnectException || e instanceof UnknownHostException){
                    view.showMessage(R.string.s_network_error,false);
                    return;
                }
                view.showMessage(R.string.s_failed,false);
            }

            @Override public void onNext(GameResponseInfo gameResponseInfo) {
                handleGameResponse(gameResponseInfo);
            }

            private void handleGameResponse(GameResponseInfo gameResponseInfo) {
                Game game = gameResponseInfo.getResult().getGame();
                // s_id is copied from the server id before the game is saved, and loading is
                // hidden before the view gets the id.
                game.setS_id(game.getId());
                view.hideLoading();
                view.showGameId(gameResponseInfo.getResult().getGame().getId());
                RealmManager.getInstance().saveGame(view.getRealm(), gameResponseInfo.getResult().getGame());
                trackResult(true);
            }

            private void trackResult(boolean success) {
                // Any exception from building or sending the analytics event is caught and
                // printed, so tracking cannot disturb the response handling around it.
                try {
                    JSONObject properties = new JSONObject();
                    properties.put("result", success);
                    AnalyticsTracker2.trackEvent2(AnalyticsTracker2.eventCreateQuickGame, properties);
                    if(success){
                        AnalyticsTracker2.incrementUserCounter(AnalyticsTracker2.quickGamesKey);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
    }

    @Override
    public void saveQuickGameSensors(String gameId) {
        // Stores the game id with zero, one or two addresses, left before right, each wrapped in a
        // RealmString so Realm can persist the list.
        SensorListItemEntity entity = view.getSensorEntity();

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

}
