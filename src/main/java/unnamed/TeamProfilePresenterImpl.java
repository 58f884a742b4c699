/*
 * Drives the team profile screen from TeamDataRepository. Each card or profile load creates a
 * subscriber, adds it to subscriptions and subscribes on the IO scheduler, with results observed
 * on the main thread. subscriptions starts null, so subscribe must run before any load and again
 * after unSubscribe. A local profile load that ends empty falls back to a remote refresh. The
 * hasRemoteData flag, reset by loadTeamProfile, decides whether a failed refresh closes the
 * screen.
 */
package unnamed;

import com.ixbetia.eaglesoccer.database.entity.local.Player;
import com.ixbetia.eaglesoccer.database.entity.local.Team;
import com.ixbetia.eaglesoccer.database.entity.remote.TeamProfileEntity;
import com.ixbetia.eaglesoccer.feature.base.data.viewmodel.BaseCardItem;
import com.ixbetia.eaglesoccer.feature.teammanager.data.viewmodel.PlayerCardItem;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class TeamProfilePresenterImpl implements TeamProfileContract.TeamProfilePresenter {

    private static final String TAG = TeamProfilePresenterImpl.class.getCanonicalName();

    private TeamProfileContract.TeamProfileView view;

    private TeamDataRepository repository;

    /**
     * Members of the most recent profile that had a team. It starts empty, so getPlayerCardItems
     * works before any load.
     */
    private List<Player> players = new ArrayList<>();
    /**
     * Set to true whenever a non-null profile is shown, from cache or server. Only loadTeamProfile
     * resets it.
     */
    private boolean hasRemoteData = false;
    private CompositeSubscription subscriptions;

    public TeamProfilePresenterImpl(TeamProfileContract.TeamProfileView view) {
        this.view = view;
        repository = new TeamDataRepository();

        view.setPresenter(this);
    }

    @Override
    public void loadTeamList(String teamId, int cardsType, String targetId) {
        // Mode 0 reads cards from the Realm cache. Mode 1 fetches from the server and caches the
        // result before mapping.
        fetchMembers(teamId, 0, cardsType, targetId);
    }

    @Override
    public void requestTeamList(String teamId, int cardsType, String targetId) {
        fetchMembers(teamId, 1, cardsType, targetId);
    }

    private void fetchMembers(String teamId, int mode, int cardType, String targetId) {
        Subscriber<List<BaseCardItem>> subscriber = createMemberSubscriber();
        subscriptions.add(subscriber);

        if (mode == 0) {
            repository.loadLocalTeamCards(teamId, cardType, targetId)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(subscriber);
        } else {
            repository.loadRemoteTeamCards(teamId, cardType, targetId)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(subscriber);
        }
    }

    @Override
    public void loadTeamProfile(String teamId) {
        // Resetting here means a failed remote load closes the screen unless a profile has been
        // shown since this call.
        hasRemoteData = false;
        fetchProfile(teamId, 0);
    }

    @Override
    public void refreshTeamProfile(String teamId) {
        // Leaves hasRemoteData as it is, so once a profile has been shown a failed refresh keeps
        // the screen open.
        fetchProfile(teamId, 1);
    }

    private void fetchProfile(String teamId, int mode) {
        Subscriber<TeamProfileEntity> subscriber = createProfileSubscriber(teamId, mode);
        subscriptions.add(subscriber);

        if (mode == 0) {
            repository.loadLocalTeamProfile(teamId)
                    .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                    .subscribe(subscriber);
        } else {
            repository.loadRemoteTeamProfile(teamId)
                    .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                    .subscribe(subscriber);
        }
    }

    @Override
    public void quitTeam(final String teamId) {

        // The loading indicator is hidden both on completion and on error; only completion
        // navigates back.
        view.showLoading();
        repository.quitTeam(teamId)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                        view.goBack();
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLogger.logDebugIfVerbose(TAG, e.getMessage());
                        view.hideLoading();
                    }

                    @Override
                    public void onNext(Object o) {
                        // Each emitted response removes the team row from the view's Realm, which
                        // runs on the main thread because of observeOn.
                        RealmManager.getInstance().deleteWhere(view.getRealm(), Team.class, "id", teamId);
                    }
                });
    }

    @Override
    public List<PlayerCardItem> getPlayerCardItems() {
        List<PlayerCardItem> cards = new ArrayList<>();

        for (Player p : players) {
            // Player cards use type 13 and carry both the id and the Player object.
            PlayerCardItem pc = new PlayerCardItem(13);
            pc.id = p.getId();
            pc.player = p;
            cards.add(pc);
        }

        return cards;
    }

    @Override
    public List<BaseCardItem> getTeamItems() {
        return null;
    }

    @Override
    public void subscribe() {
        if (null == subscriptions) {
            subscriptions = new CompositeSubscription();
        }
    }

    @Override
    public void unSubscribe() {
        if (null != subscriptions) {
            subscriptions.unsubscribe();
        }

        // Once nulled, the set must be recreated by subscribe before the next load.
        subscriptions = null;
    }

    /**
     * 卡片列表
     */
    Subscriber<List<BaseCardItem>> createMemberSubscriber() {
        // Keeps only the last emitted list and shows it on completion, so a stream that emits
        // nothing shows nothing. Errors are logged and leave the view unchanged.
        return new Subscriber<List<BaseCardItem>>() {

            private List<BaseCardItem> cards;

            @Override
            public void onCompleted() {
                if (cards != null) {
                    view.showCardItems(cards);
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                AppLogger.logDebugIfVerbose("onError", e.getMessage());
            }

            @Override
            public void onNext(List<BaseCardItem> baseCardItems) {
                setCards(baseCardItems);
            }

            public void setCards(List<BaseCardItem> cards) {
                this.cards = cards;
            }
        };
    }

    /**
     * 球队信息
     */
    private Subscriber<TeamProfileEntity> createProfileSubscriber(final String teamId, final int mode) {
        // Stores the profile in onNext and acts on it in onCompleted, so the view is updated at
        // most once per stream.
        return new Subscriber<TeamProfileEntity>() {

            private TeamProfileEntity profile;

            @Override
            public void onNext(TeamProfileEntity entity) {
                setProfile(entity);
            }

            @Override
            public void onCompleted() {

                if (profile != null) {

                    hasRemoteData = true;

                    view.showTeamProfile(profile);

                } else {
                    // 第一次加载本地数据为空就去加载远程
                    if (mode == 0) {
                        // The fallback runs only for mode 0, so a remote load that returns nothing
                        // does not trigger another refresh.
                        refreshTeamProfile(teamId);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                AppLogger.logDebugIfVerbose("onError", e.getMessage());
                // Only a failed remote load closes the screen, and only if no profile has been
                // shown since the last loadTeamProfile. A failed local load is only logged.
                if (mode == 1 && !hasRemoteData) {
                    view.goBack();
                }
            }

            public void setProfile(TeamProfileEntity profile) {

                // players is replaced only when the profile has a team. A null or team-less
                // profile leaves the previous members in place.
                if (profile != null && profile.getResult() != null && profile.getResult().getTeam() != null) {
                    players = profile.getResult().getTeam().getMembers();
                }

                this.profile = profile;
            }
        };
    }
}
