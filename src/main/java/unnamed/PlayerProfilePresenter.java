/*
 * Presents a player's profile and collected game videos to a PlayerStatsView. loadStats reads the
 * profile through the local repository path and refreshProfile through the remote one. Results
 * reach this class through the overridden onData, onSuccess and onFailure hooks: onData stores the
 * entity and writes the player into Realm, and the other two update the view. fetchProfile adds to
 * subscriptions, which unSubscribe sets to null, so subscribe must run again before fetching after
 * an unSubscribe. The getters return parts of the last stored profile, or null before one arrives.
 */
package unnamed;

import com.ixbetia.eaglesoccer.database.entity.local.Player;
import com.ixbetia.eaglesoccer.database.entity.local.User;
import com.ixbetia.eaglesoccer.database.entity.local.Video;
import com.ixbetia.eaglesoccer.database.entity.remote.GameVideoResponse;
import com.ixbetia.eaglesoccer.database.entity.remote.PlayerStatEntity;
import com.ixbetia.eaglesoccer.database.entity.remote.TeamInfo;
import com.ixbetia.eaglesoccer.network.request.FetchUserProfileRequest;
import com.ixbetia.eaglesoccer.network.response.PlayerProfileEntity;

import io.realm.RealmResults;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class PlayerProfilePresenter extends BaseSubscriberPresenter<PlayerProfileEntity> implements PlayerStatsContract.PlayerStatsPresenter {

    private static final String TAG = PlayerProfilePresenter.class.getCanonicalName();

    /**
     * This is built from the view's Realm in the constructor, so the view must have its Realm
     * available before the presenter is created.
     */
    PlayerProfileRepository profileRepository;

    PlayerStatsContract.PlayerStatsView view;

    /**
     * Holds the last value passed to onData. It may be null, and every getter checks for that.
     */
    private PlayerProfileEntity profileEntity;

    public PlayerProfilePresenter(PlayerStatsContract.PlayerStatsView view) {

        this.view = view;
        profileRepository = new PlayerProfileRepository(view.getRealm());

        // Registers this presenter with the view only after both fields are set.
        this.view.setPresenter(this);
    }

    @Override
    public void loadStats(String userId, String teamId) {
        // Mode 0 selects the local read in fetchProfile.
        fetchProfile(userId, teamId, 0);
    }

    @Override
    public void refreshProfile(String userId, String teamId) {
        // Any mode other than 0 takes the remote branch in fetchProfile.
        fetchProfile(userId, teamId, 1);
    }

    @Override
    public void saveGameVideos(String userId, String currentUserId) {

        // Results are observed on the main thread, so updateVideos runs there with the view's
        // Realm. Errors are only printed, and onVideosLoaded fires only on completion, never after
        // an error.
        ApiClient.getInstance().fetchGameVideos(userId, currentUserId)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<GameVideoResponse>() {
                    @Override
                    public void onCompleted() {
                        view.onVideosLoaded();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(GameVideoResponse gameVideoResponse) {

                        saveVideos(gameVideoResponse);
                    }

                    public void saveVideos(GameVideoResponse gameVideoResponse) {
                        // A response without a result is skipped, so completion still notifies the
                        // view even though nothing was stored.
                        if (gameVideoResponse != null && gameVideoResponse.getResult() != null) {
                            RealmManager.getInstance().updateVideos(view.getRealm(), gameVideoResponse.getResult().collections);
                        }
                    }
                });
    }

    @Override
    public List<Video> getVideos(String userId, String currentUserId) {
        // Reads directly from the view's Realm on the calling thread, without fetching anything.
        return RealmManager.getInstance().getCollectedVideos(view.getRealm(), userId, currentUserId);
    }

    private void fetchProfile(String userId, String teamId, int mode) {

        Subscriber<PlayerProfileEntity> subscriber = createSubscriber();
        // Tracking the subscriber lets unSubscribe cancel a load that is still in flight.
        subscriptions.add(subscriber);
        FetchUserProfileRequest request = new FetchUserProfileRequest(userId, teamId);

        if (mode == 0) {

            profileRepository.fetchLocal(request)
                    .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                    .subscribe(subscriber);
        } else {
            profileRepository.fetchRemote(request)
                    .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                    .subscribe(subscriber);
        }
    }

    @Override
    public void subscribe() {
        if (null == subscriptions) {
            subscriptions = new CompositeSubscription();
        }
    }

    @Override
    public void unSubscribe() {
        if (subscriptions != null) {
            subscriptions.unsubscribe();
        }
        // The set is nulled after cancelling so that subscribe builds a fresh one. A cancelled
        // CompositeSubscription would immediately unsubscribe anything added to it later.
        subscriptions = null;
    }

    @Override
    protected void onSuccess(PlayerProfileEntity playerProfileEntity) {
        view.showPlayerInfo();
        view.showStatsInfo();
    }

    @Override
    protected void onData(PlayerProfileEntity playerProfileEntity) {
        profileEntity = playerProfileEntity;

        if (null != profileEntity) {
            // Saves the player info first. It then copies the matching User records out of Realm
            // so their soccer position can be set and saved back.
            RealmManager.getInstance().saveRealmObject(view.getRealm(), playerProfileEntity.getResult().getUserInfo());

            // 添加或更新用户信息
            Player player = playerProfileEntity.getResult().getUserInfo();
            RealmResults rr = RealmManager.getInstance().findAllWhere(view.getRealm(), User.class, "id", player.getId());
            List list = RealmManager.getInstance().copyResults(rr, view.getRealm());
            // Only the first User with the player's id is updated, and only when one exists.
            if (list != null && list.size() > 0) {
                User user = (User) list.get(0);
                user.setSoccerPosition(player.getSoccerPosition());
                RealmManager.getInstance().saveRealmObject(view.getRealm(), user);
            }
        }
    }

    @Override
    protected void onFailure(Throwable throwable) {
        // Logs the failure message, then tells the view to show its error state.
        AppLogger.logDebugIfVerbose(TAG, throwable.getMessage());
        view.showLoadError();
    }

    @Override
    public Player getPlayer() {
        // Returns null until onData has stored a profile; each later fetch replaces it.
        if (profileEntity != null) {
            return profileEntity.getResult().getUserInfo();
        }
        return null;
    }

    @Override
    public PlayerStatEntity getStats() {
        if (profileEntity != null) {
            return profileEntity.getResult().getStats();
        }
        return null;
    }

    @Override
    public TeamInfo getTeamInfo() {
        if (profileEntity != null) {
            return profileEntity.getResult().getTeam();
        }
        return null;
    }
}
