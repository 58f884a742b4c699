/*
 * Shows the recommended team games as a list in which each new calendar day starts with a date
 * header. loadGames gets the games from the shared NearbyGameRepository on the io scheduler.
 * buildTeamGameItems then turns only the team-game list into items on the main thread.
 * initLocation reads stored teams to tell the view whether the user has one, and init subscribes
 * to the repository's has-team observable, whose result is only logged.
 */
package unnamed;

import com.ixbetia.eaglesoccer.database.entity.local.Team;
import com.ixbetia.eaglesoccer.database.entity.remote.RecommendGame;
import com.ixbetia.eaglesoccer.database.entity.remote.RecommendGameResponseInfo;
import com.ixbetia.eaglesoccer.feature.game.data.viewmodel.TeamGameItem;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class TeamGamePresenter implements TeamGameContract.TeamGamePresenterContract {
    private final TeamGameContract.TeamGameView view;
    private CompositeSubscription subscriptions;
    private NearbyGameRepository repository;
    /**
     * Day and month of the last header emitted, kept across games while the list is built.
     * loadGames resets lastDay so that the first game always gets a header.
     */
    private int lastMonth = 0;
    private int lastDay = 0;

    public TeamGamePresenter(TeamGameContract.TeamGameView view) {
        this.view = view;
        this.view.setPresenter(this);
        repository = NearbyGameRepository.getInstance(NearbyClientProvider.getInstance(), NearbyStoreProvider.getInstance());
    }

    @Override
    public void subscribe() {
        ensureSubscriptions();
    }

    private void ensureSubscriptions() {
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
    }

    @Override
    public void unSubscribe() {
        if (subscriptions != null) {
            subscriptions.unsubscribe();
            subscriptions = null;
        }
    }

    @Override
    public void loadGames(boolean forceLoadFromAPI) {
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }

        if (forceLoadFromAPI) {
            // Forcing marks the repository cache stale, so the next getRecommendGames goes to the
            // store provider.
            repository.invalidateCache();
        }

        // DAY_OF_MONTH is never 0, so resetting lastDay guarantees a header before the first game
        // of this load, even though lastMonth is kept.
        lastDay = 0;

        subscriptions.add(repository.getRecommendGames(view.getLocation())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createGamesSubscriber()));
    }

    private Subscriber<RecommendGameResponseInfo.RecommendGameInfo> createGamesSubscriber() {
        return new Subscriber<RecommendGameResponseInfo.RecommendGameInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // On failure the list is rebuilt from local games alone. This also replaces the
                // repository's cached lists and clears its refresh flag.
                buildTeamGameItems(repository.processRecommendGames(null));
                e.printStackTrace();
            }

            @Override
            public void onNext(RecommendGameResponseInfo.RecommendGameInfo recommendGames) {
                onRecommendGames(recommendGames);
            }

            public void onRecommendGames(RecommendGameResponseInfo.RecommendGameInfo recommendGames) {
                buildTeamGameItems(recommendGames);
            }
        };
    }

    private void buildTeamGameItems(RecommendGameResponseInfo.RecommendGameInfo recommendGameInfo) {
        ArrayList<TeamGameItem> teamGameItems = new ArrayList<>();

        for (RecommendGame recommendGame : recommendGameInfo.getTeamGames()) {
            long startTime = recommendGame.getStartTime();
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(startTime);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);

            // a date header item precedes the first game of each day
            if (lastDay != day || lastMonth != month) {
                lastDay = day;
                lastMonth = month;
                TeamGameItem groupItem = new TeamGameItem(21);
                groupItem.setTimeString(TimeFormatUtil.formatRelativeDay(startTime));
                teamGameItems.add(groupItem);

            }

            TeamGameItem item = new TeamGameItem(1);
            item.setData(recommendGame);
            teamGameItems.add(item);
        }

        view.showTeamGames(teamGameItems);
    }

    @Override
    public void initLocation() {
        // Reads teams from the view's realm synchronously. A null or empty list shows no team.
        List<Team> teams = repository.getTeams(view.getRealm());
        boolean hasTeam = teams != null && teams.size() > 0;
        view.showHasTeam(hasTeam);
    }

    @Override
    public void init() {
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }

        Subscriber<Boolean> hasTeamSubscriber = createHasTeamSubscriber();
        // Added to the composite before subscribing, so unSubscribe also cancels this request.
        subscriptions.add(hasTeamSubscriber);
        repository.observeHasTeam()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(hasTeamSubscriber);
    }

    private Subscriber<Boolean> createHasTeamSubscriber() {
        return new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onNext(Boolean hasTeam) {
                onHasTeam(hasTeam);
            }

            public void onHasTeam(Boolean hasTeam) {
                AppLogger.logDebug("getTeamResponse", "hasTeam " + hasTeam);
            }
        };
    }
}
