/*
 * Drives the add or edit player screen. savePlayer validates the form, uploads a local avatar if
 * there is one, and then submitPlayer sends a create or update request built from the view's
 * getters; on success, refreshTeam stores the fetched team in Realm and closes the screen.
 * selectedSensor is shared state: it is set by sensor-select events from the event bus and by
 * chooseSensor after syncSensors replaces the stored sensor info, and submitPlayer reads it.
 * Subscriptions from syncSensors, loadLocalSensors and observeSensorSelection go into one
 * CompositeSubscription, which unSubscribe disposes and clears.
 */
package unnamed;

import android.text.TextUtils;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.database.entity.local.Player;
import com.ixbetia.eaglesoccer.database.entity.local.Sensor;
import com.ixbetia.eaglesoccer.database.entity.local.SensorInfo;
import com.ixbetia.eaglesoccer.database.entity.local.Team;
import com.ixbetia.eaglesoccer.database.entity.local.UserSensor;
import com.ixbetia.eaglesoccer.database.entity.remote.SensorsInfoObject;
import com.ixbetia.eaglesoccer.database.entity.remote.TeamProfileEntity;
import com.ixbetia.eaglesoccer.feature.sensor.data.SensorListItemEntity;
import com.ixbetia.eaglesoccer.network.request.EditPlayerRequest;
import com.ixbetia.eaglesoccer.network.request.FetchTeamProfileRequest;
import com.ixbetia.eaglesoccer.network.request.SocccerCreateSubserRequest;
import com.ixbetia.eaglesoccer.network.response.ServerCodeError;

import io.realm.RealmResults;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class AddPlayerPresenterImpl implements AddPlayerContract.AddPlayerPresenter {
    /**
     * Set once in the constructor. It supplies every form value and the Realm that all database
     * lookups here use.
     */
    private AddPlayerContract.AddPlayerView view;

    private String tag = AddPlayerPresenterImpl.class.getSimpleName();
    /**
     * Created lazily by syncSensors or observeSensorSelection and set to null by unSubscribe.
     * loadLocalSensors and unSubscribe do not create it, so subscribe or syncSensors has to run
     * before them.
     */
    private CompositeSubscription subscriptions;
    /**
     * The sensor pair sent with the save. While it is null, an empty pair id is sent instead.
     */
    private SensorListItemEntity selectedSensor;

    /**
     * Hands this presenter to the view straight away, so the view can call it as soon as
     * construction returns.
     */
    public AddPlayerPresenterImpl(AddPlayerContract.AddPlayerView view) {
        this.view = view;
        view.setPresenter(this);
    }

    /**
     * Callers show loading first. Every path out of this request hides it, either through the
     * error branch here or through refreshTeam.
     */
    private void submitPlayer(boolean bindContact) {
        SocccerCreateSubserRequest request = new SocccerCreateSubserRequest();
        request.setName(view.getNickName());
        request.setTeamId(view.getTeamId());
        request.setAge(view.getAge());
        request.setHeight(view.getHeight());
        request.setWeight(view.getWeight());
        request.setNumber(view.getNumber());
        int position = view.getPosition();
        // a position of Integer.MAX_VALUE means role 2 and no position is sent
        if (position == Integer.MAX_VALUE) {
            request.setRole(2);
        } else {
            // For role 1 the position is read from the view a second time rather than reusing the
            // local value.
            request.setRole(1);
            request.setPosition(view.getPosition());
        }
        request.setGender(view.getGender());
        // Without bindContact, the email and phone are left unset on the request even if the form
        // has them.
        if (bindContact) {
            if (!TextUtils.isEmpty(view.getEmail())) {
                request.setEmail(view.getEmail());
            }
            if (!TextUtils.isEmpty(view.getPhoneNumber())) {
                request.setPhoneNumber(view.getPhoneNumber());
            }
        }
        if (!TextUtils.isEmpty(view.getAvatarFileId())) {
            request.setAvatarFileId(view.getAvatarFileId());
        }

        // Both branches set a pair id, so the request carries a pair id whether or not a sensor
        // was chosen.
        if (selectedSensor != null) {
            request.setSensorPairId(selectedSensor.pairId);
        }else {
            request.setSensorPairId("");
        }
        Observable<Object> observable;
        // A new player is created. Otherwise the existing player's id is added and an update is
        // sent instead.
        if (view.isNewPlayer()) observable = ApiClient.getInstance().createSubuser(request);
        else {
            request.setUserId(view.getPlayerId());
            observable = ApiClient.getInstance().updateSubuser(request);
        }
        // The network call runs on the io scheduler, and the callbacks run on the main thread
        // because they touch the view.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                        // The response body is ignored because onNext does nothing. Completion
                        // moves on to the team refresh, and loading stays visible until that
                        // refresh ends.
                        refreshTeam();
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLogger.logDebugIfVerbose(tag, "add player soccerCreateSubuser onError");
                        view.hideLoading();
                        // Passes false for shouldFinish, unlike the refresh outcomes.
                        view.showMessage(R.string.s_failed, false);
                    }

                    @Override
                    public void onNext(Object s) {
                        AppLogger.logDebugIfVerbose(tag, "add player soccerCreateSubuser onNext");

                    }
                });

    }

    /**
     * Runs only after a successful create or update. Completion and error both hide loading, show
     * a message with shouldFinish true, and call finish2, so the screen closes even when only the
     * refresh failed.
     */
    private void refreshTeam() {
        FetchTeamProfileRequest param = new FetchTeamProfileRequest(view.getTeamId());
        ApiClient.getInstance().fetchTeamProfile(param).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Subscriber<TeamProfileEntity>() {
            @Override
            public void onCompleted() {
                view.hideLoading();
                view.showMessage(R.string.s_completed, true);
                view.finish2();
            }

            @Override
            public void onError(Throwable e) {
                view.hideLoading();
                view.showMessage(R.string.s_failed, true);
                view.finish2();
            }

            @Override
            public void onNext(TeamProfileEntity teamProfileEntity) {
                saveTeam(teamProfileEntity);
            }

            // Stores nothing when the response, its result or its team is null.
            public void saveTeam(TeamProfileEntity object) {
                if (object != null && object.getResult() != null && object.getResult().getTeam() != null)
                    RealmManager.getInstance().saveTeam(view.getRealm(), object.getResult().getTeam());
            }
        });
    }

    /**
     * Validation runs first and stops everything on failure. With a local avatar, the upload key
     * is the last path segment: "/sdcard/pics/me.jpg" gives "me.jpg". "head_photo" remains only
     * when split yields no parts, as for a path of "/", where split drops the trailing empty
     * strings.
     */
    @Override
    public void savePlayer(final boolean bindContact) {
        if (!validateInput()) return;
        String localAvatar = view.getAvatarPath();
        if (!TextUtils.isEmpty(localAvatar)) {

            String[] strings = localAvatar.split("/");
            String key = "head_photo";
            if (strings.length > 0) {
                key = strings[strings.length - 1];
            }
            view.showLoading();
            FileUploader.upload(key, localAvatar, new WorkflowErrorListener() {
                @Override
                public void onResult(String key, String remoteAvatar) {
                    // The avatar is shown by its upload key, and submission continues with loading
                    // still visible.
                    view.showAvatar(key);
                    submitPlayer(bindContact);
                }

                @Override
                public void onError(Exception e) {
                    // A failed upload sends no player request at all.
                    view.hideLoading();
                    view.showMessage(R.string.s_failed, false);
                }
            });
        } else {
            view.showLoading();
            submitPlayer(bindContact);
        }
    }

    /**
     * Checks run in order and stop at the first failure, so only one message appears. The phone
     * number is optional, but if it is given it must be exactly 11 characters: a 10-character
     * number is rejected with the invalid mobile message.
     */
    private boolean validateInput() {
        if (TextUtils.isEmpty(view.getNickName())) {
            view.showToast(R.string.s_nick_name);
            return false;
        } else if (TextUtils.isEmpty(view.getHeight())) {
            view.showToast(R.string.str_my_account_height);
            return false;
        } else if (TextUtils.isEmpty(view.getWeight())) {
            view.showToast(R.string.str_my_account_weight);
            return false;
        } else if (!TextUtils.isEmpty(view.getPhoneNumber()) && view.getPhoneNumber().length() != 11) {
            view.showMessage(R.string.s_invalid_mobile_number, false);
            return false;
        }
        return true;
    }

    /**
     * Sends the user id and team id as an edit request. Success hides loading and calls
     * onEditSuccess; an error only hides loading and shows no message.
     */
    @Override
    public void bindPlayer(String currentTeamId, String userId) {
        EditPlayerRequest body = new EditPlayerRequest();
        body.setUserId(userId);
        body.setTeamId(currentTeamId);

        view.showLoading();
        ApiClient.getInstance().editPlayer(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                        view.onEditSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                    }

                    @Override
                    public void onNext(Object o) {

                    }
                });
    }

    /**
     * Delegates to RealmManager.isTeamCreator with the given team and pair ids, read synchronously
     * from the view's Realm on the caller's thread.
     */
    @Override
    public boolean isPairUsed(String teamId, String pairId) {
        return RealmManager.getInstance().isTeamCreator(view.getRealm(), teamId, pairId);
    }

    /**
     * Claims the current player for the given email and phone, using the view's player id and team
     * id. On success, the same email and phone that were passed in are shown.
     */
    @Override
    public void claimSubuser(final String email, final String phone) {
        view.showLoading();
        ApiClient.getInstance().claimSubuser(email, phone, view.getPlayerId(), view.getTeamId())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Object>() {
            @Override
            public void onCompleted() {
                view.hideLoading();
                view.showClaimed(email, phone);
            }

            @Override
            public void onError(Throwable e) {
                view.hideLoading();

                // An HTTP error is parsed for a server code, and each listed code selects its own
                // message. An unparsable body or an unlisted code falls back to the generic
                // failure message.
                if (e instanceof HttpException) {
                    ServerCodeError error = NetworkUtils.parseServerError((HttpException) e);
                    if (error != null) {
                        if (error.getCode() == 3008) {
                            view.showMessage(R.string.s_email_already_claimed_by_another_subuser, false);
                        } else if (error.getCode() == 3006) {
                            view.showMessage(R.string.s_subuser_been_claimed, false);
                        } else if (error.getCode() == 3007) {
                            view.showMessage(R.string.s_subuser_not_found, false);
                        } else if (error.getCode() == 3009) {
                            view.showMessage(R.string.s_phone_already_claimed_by_another_subuser, false);
                        } else if (error.getCode() == 601 || error.getCode() == 602) {
                            view.showMessage(R.string.s_operation_frequently, false);
                        } else if (error.getCode() == 127) {
                            view.showMessage(R.string.s_invalid_mobile_number, false);
                        } else {
                            view.showMessage(R.string.s_failed, false);
                        }
                    } else {
                        view.showMessage(R.string.s_failed, false);
                    }
                } else if (e instanceof ConnectException
                        || e instanceof UnknownHostException) {
                    view.showMessage(R.string.s_network_error, false);
                } else {
                    view.showMessage(R.string.s_failed, false);
                }

            }

            @Override
            public void onNext(Object o) {

            }
        });
    }

    /**
     * Rebuilds SensorInfo objects from the player's sensor record for the view's team. Each Sensor
     * becomes one SensorInfo that carries the record's name and pairId plus the sensor's own mac,
     * id, side and QR code. These are grouped into pair entries, and the first group is returned.
     * The result is null when there is no player, no record for the team, or no group.
     */
    @Override
    public SensorListItemEntity getPlayerSensor() {
        List<SensorInfo> mockList = new ArrayList<>();
        Player player = getPlayer();
        if (player != null && player.getSensorInfoFromTeamUser(view.getTeamId()) != null) {
            UserSensor sensorInfo = player.getSensorInfoFromTeamUser(view.getTeamId());
            for (Sensor sensor : sensorInfo.getSensors()) {
                SensorInfo si = new SensorInfo();
                si.setName(sensorInfo.getName());
                si.setPairId(sensorInfo.getPairId());
                si.setMacAddress(sensor.getMacAddress());
                si.setSensorId(sensor.getId());
                si.setSide(sensor.getSide());
                si.setSensorQRCode(sensor.getSensorQRCode());
                mockList.add(si);
            }
        }
        // groupSensorPairs is called even with an empty list, and a null or empty result gives
        // null.
        List<SensorListItemEntity> groups = SensorInfoUtils.groupSensorPairs(mockList);
        if (groups != null && groups.size() > 0) {
            return groups.get(0);
        }
        return null;
    }

    /**
     * Fetches sensors from the server. On success, the stored SensorInfo rows are replaced and
     * then loadLocalSensors reads them. Adding the subscriber to the composite lets unSubscribe
     * cancel the request.
     */
    @Override
    public void syncSensors() {
        if (subscriptions == null) subscriptions = new CompositeSubscription();

        Subscriber<SensorsInfoObject> remoteSubscriber = createRemoteSubscriber();
        ApiClient.getInstance().fetchSensors()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(remoteSubscriber);
        subscriptions.add(remoteSubscriber);
    }

    /**
     * Because onError only logs, a failed fetch leaves the stored sensors untouched and the local
     * load never starts.
     */
    private Subscriber<SensorsInfoObject> createRemoteSubscriber() {
        return new Subscriber<SensorsInfoObject>() {
            @Override
            public void onNext(SensorsInfoObject object) {
                handleSensorsInfo(object);
            }

            @Override
            public void onCompleted() {
                AppLogger.logDebugIfVerbose(tag, "createRemoteSubscriber onCompleted()");

                loadLocalSensors();
            }

            @Override
            public void onError(Throwable e) {
                AppLogger.logDebugIfVerbose(tag, "createRemoteSubscriber onError() " + e.getMessage());
            }

            public void handleSensorsInfo(SensorsInfoObject object) {
                AppLogger.logDebugIfVerbose(tag, "createRemoteSubscriber onNext() " + object.getCode());
                // Deleting all rows before saving keeps sensors the server no longer returns from
                // lingering in the local list.
                RealmManager.getInstance().deleteAll(view.getRealm(), SensorInfo.class);
                RealmManager.getInstance().saveSensorsInfo(view.getRealm(), object);
            }
        };
    }

    /**
     * An empty or null result is only logged. Any other result goes to chooseSensor. The results
     * field holds the latest emission.
     */
    private Subscriber<RealmResults<SensorInfo>> createLocalSubscriber() {
        return new Subscriber<RealmResults<SensorInfo>>() {
            RealmResults<SensorInfo> results = null;

            @Override
            public void onCompleted() {
                AppLogger.logDebugIfVerbose(tag, "createLocalSubscriber onCompleted()");
            }

            @Override
            public void onError(Throwable e) {
                AppLogger.logDebugIfVerbose(tag, "createLocalSubscriber onError() " + e.getMessage());
            }

            @Override
            public void onNext(RealmResults<SensorInfo> sensorInfoRealmResults) {
                handleResults(sensorInfoRealmResults);
            }

            public void handleResults(RealmResults<SensorInfo> sensorInfoRealmResults) {
                results = sensorInfoRealmResults;
                if (results == null || results.size() == 0) {
                    AppLogger.logDebugIfVerbose(tag, "if createLocalSubscriber onNext() " + results);
                } else {
                    AppLogger.logDebugIfVerbose(tag, "else createLocalSubscriber onNext() " + results.size());
                    chooseSensor(sensorInfoRealmResults);
                }
            }
        };
    }

    private void chooseSensor(RealmResults<SensorInfo> sensorInfoRealmResults) {
        // Groups the stored SensorInfo rows into pair entries. When no pair is picked,
        // selectedSensor keeps its previous value.
        List<SensorListItemEntity> sensors = SensorInfoUtils.groupSensorPairs(sensorInfoRealmResults);
        // New players get a pair picked automatically. Existing players take the pair from their
        // own record unless one was picked meanwhile (a sync that ends after the pick keeps it),
        // and the view is not updated here.
        Team team = getTeam3(view.getTeamId());
        if (view.isNewPlayer()) {
            if (sensors == null || sensors.size() == 0) {
                //no available sensor
            } else if (team == null || team.getMembers().size() == 0) {
                selectedSensor = sensors.get(0);
                view.showSelectedSensor(selectedSensor);
            } else {
                // pick the first sensor pair not assigned to any team member
                for (SensorListItemEntity sensor : sensors) {
                    boolean isUsedSensor = false;
                    // A pair counts as used when any member's sensor record for this team has the
                    // same pairId. For pairs A, B and C with members holding A and C, B is chosen;
                    // if every pair is used, nothing is chosen.
                    for (Player mem : team.getMembers()) {
                        UserSensor sensorInfo = mem.getSensorInfoFromTeamUser(view.getTeamId());
                        if (sensorInfo != null && sensorInfo.getPairId().equals(sensor.pairId)) {
                            isUsedSensor = true;
                            break;
                        }
                    }
                    if (!isUsedSensor) {
                        selectedSensor = sensor;
                        view.showSelectedSensor(selectedSensor);
                        break;
                    }
                }
            }
        } else if (selectedSensor == null) {
            selectedSensor = getPlayerSensor();

        }
    }

    /**
     * Requires subscriptions to exist already. The subscriber is added before observeAll starts,
     * so unSubscribe also stops the Realm observation.
     */
    @Override
    public void loadLocalSensors() {
        Subscriber<RealmResults<SensorInfo>> localSubscriber = createLocalSubscriber();
        subscriptions.add(localSubscriber);
        RealmManager.getInstance().observeAll(view.getRealm(), SensorInfo.class, localSubscriber);
    }

    /**
     * Looks up the team in the view's Realm. chooseSensor treats a null result as "no team".
     */
    public Team getTeam3(String teamId) {
        return RealmManager.getInstance().findTeam(view.getRealm(), teamId);
    }

    /**
     * Returns the first Player whose "id" field equals the view's player id, cast from the generic
     * lookup.
     */
    @Override
    public Player getPlayer() {
        Player p = (Player) RealmManager.getInstance().findFirst(view.getRealm(), Player.class, "id", view.getPlayerId());
        return p;
    }

    /**
     * Only SensorSelectEvent items are acted on; other bus events are ignored. A selection
     * replaces selectedSensor, even one chosen automatically, and is shown through setSensor on
     * the main thread.
     */
    private void observeSensorSelection() {
        Subscription subscription = EventBus.getInstance().getObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        if (o instanceof SensorSelectEvent) {
                            selectedSensor = ((SensorSelectEvent) o).sensor;
                            view.setSensor(selectedSensor);
                        }
                    }
                });

        // Creates the composite here too, because subscribe can run before syncSensors.
        if (subscriptions == null) subscriptions = new CompositeSubscription();
        subscriptions.add(subscription);
    }

    /**
     * Starts only the event-bus observation; sensor syncing is started separately through
     * syncSensors.
     */
    @Override
    public void subscribe() {
        observeSensorSelection();
    }

    @Override
    public void unSubscribe() {
        // After this, the next subscribe or syncSensors creates a fresh composite. A second
        // unSubscribe without one of them in between has no composite to dispose.
        subscriptions.unsubscribe();
        subscriptions = null;
    }
}
