/*
 * Supplies recommended team and nearby games, serving a cached result unless invalidateCache was
 * called or nothing has been cached yet. Fresh results come from the store provider and pass
 * through processRecommendGames. That method merges them with games stored in Realm, sorts both
 * lists and clears the refresh flag. The team game presenter also calls
 * processRecommendGames(null) to build the lists from local games alone.
 */
package unnamed;

import android.location.Location;

import com.ixbetia.eaglesoccer.database.entity.local.Game;
import com.ixbetia.eaglesoccer.database.entity.local.Team;
import com.ixbetia.eaglesoccer.database.entity.remote.RecommendGame;
import com.ixbetia.eaglesoccer.database.entity.remote.RecommendGameResponseInfo;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * Singleton holding one cached RecommendGameInfo. processRecommendGames refills that same instance
 * with new lists, so earlier holders see the new contents.
 */
public class NearbyGameRepository {
    private static NearbyGameRepository instance;
    /**
     * Set by invalidateCache and cleared only at the end of processRecommendGames, whether that
     * ran on server data or on null.
     */
    private boolean refreshRequested;
    private NearbyStoreProvider storeProvider;
    private RecommendGameResponseInfo.RecommendGameInfo cachedInfo;
    private NearbyClientProvider clientProvider;

    private NearbyGameRepository(NearbyClientProvider clientProvider, NearbyStoreProvider storeProvider) {
        this.clientProvider = Checks.checkNotNull(clientProvider);
        this.storeProvider = Checks.checkNotNull(storeProvider);
    }

    /**
     * Arguments from the first call build the instance; later calls return it and ignore their
     * arguments.
     */
    public static NearbyGameRepository getInstance(NearbyClientProvider clientProvider, NearbyStoreProvider storeProvider) {
        if (instance == null) {
            instance = new NearbyGameRepository(clientProvider, storeProvider);
        }
        return instance;
    }

    /**
     * Fetches when a refresh was requested or when nothing is cached. Otherwise it emits the
     * cached object at once, without a request.
     */
    public Observable<RecommendGameResponseInfo.RecommendGameInfo> getRecommendGames(Location location) {
        if (refreshRequested) {
            return fetchRecommendGames(location);
        } else {
            if (cachedInfo != null) {
                return Observable.just(cachedInfo);
            } else {
                return fetchRecommendGames(location);
            }
        }
    }

    private Observable<RecommendGameResponseInfo.RecommendGameInfo> fetchRecommendGames(Location location) {
        return storeProvider.requestRecommendGames(location)
                .map(new Func1<RecommendGameResponseInfo.RecommendGameInfo, RecommendGameResponseInfo.RecommendGameInfo>() {
                    @Override
                    public RecommendGameResponseInfo.RecommendGameInfo call(RecommendGameResponseInfo.RecommendGameInfo response) {
                        return mapRecommendGames(response);
                    }

                    public RecommendGameResponseInfo.RecommendGameInfo mapRecommendGames(RecommendGameResponseInfo.RecommendGameInfo response) {
                        return processRecommendGames(response);
                    }
                });
    }

    public void invalidateCache() {
        refreshRequested = true;
    }

    public Observable<Boolean> observeHasTeam() {
        return storeProvider.requestHasTeam();
    }

    public List<Team> getTeams(Realm realm) {
        return (List<Team>) RealmManager.getInstance().findAll(realm, Team.class);
    }

    /**
     * Merges the server recommendation with locally stored games; with no server result,
     * unfinished local games are used instead.
     */
    public RecommendGameResponseInfo.RecommendGameInfo processRecommendGames(RecommendGameResponseInfo.RecommendGameInfo results) {
        // Opens its own realm on whatever thread runs the mapping, and closes it just before
        // returning.
        Realm realm = RealmManager.getInstance().openRealm();
        List<Game> games = RealmManager.getInstance().getAllGames(realm);

        if (cachedInfo == null) {
            cachedInfo = new RecommendGameResponseInfo.RecommendGameInfo();
        }

        List<RecommendGame> teamGames = new ArrayList<>();
        List<RecommendGame> nearbyGames = new ArrayList<>();

        if (results != null) {
            List<RecommendGame> recommendTeamGames = results.getTeamGames();
            // A server team game is replaced by its local copy when that copy has the same id, was
            // created by the current user and has endTime 0.
            for (RecommendGame recommendGame : recommendTeamGames) {
                boolean exist = false;
                for (Game game : games) {
                    if (recommendGame.getId().equals(game.getId()) &&
                            game.getCreatorId().equals(UserSession.getInstance().getUserId()) &&
                            game.getEndTime() == 0) {
                        teamGames.add(RecommendGame.convertTo(game));
                        exist = true;
                    }
                }

                // With no such local match, the server game is kept only if it is not practice,
                // has endTime 0, and has either no local copy or one with endTime 0.
                if (!exist) {
                    if (!recommendGame.isPractice() && recommendGame.getEndTime() == 0) {
                        Game localGame = RealmManager.getInstance().findGameById(recommendGame.getId(), realm);
                        if (localGame == null || localGame.getEndTime() == 0) {
                            teamGames.add(recommendGame);
                        }
                    }
                }
            }

            List<RecommendGame> recommendPartyGames = results.getNearbyGames();
            for (RecommendGame recommendGame : recommendPartyGames) {
                boolean exist = false;
                for (Game game : games) {
                    // For nearby games the creator check reads the server game, not the local one,
                    // and the local game's end time is not checked before the local copy is used.
                    if (recommendGame.getId().equals(game.getId()) && recommendGame.getCreatorId().equals(UserSession.getInstance().getUserId())) {
                        nearbyGames.add(RecommendGame.convertTo(game));
                        exist = true;
                    }
                }

                if (!exist) {
                    // Without a match, only server games that carry a game code are kept, again
                    // dropping those whose local copy has a nonzero end time.
                    if (recommendGame.getGameCode() != null) {
                        Game localGame = RealmManager.getInstance().findGameById(recommendGame.getId(), realm);
                        if (localGame == null || localGame.getEndTime() == 0) {
                            nearbyGames.add(recommendGame);
                        }
                    }
                }
            }
        } else {
            // With no server result, local games with endTime 0 are split by gameType: 2 goes to
            // nearby, and 1 goes to team only when not practice. Every other type is dropped.
            for (Game game : games) {
                if (game.getGameType() == 2 && game.getEndTime() == 0) {
                    nearbyGames.add(RecommendGame.convertTo(game));
                } else if (game.getGameType() == 1 && !game.isPractice() && game.getEndTime() == 0) {
                    teamGames.add(RecommendGame.convertTo(game));
                }
            }
        }

        // Both lists are sorted by RecommendGame's own ordering, then stored in cachedInfo as new
        // ArrayList copies.
        Collections.sort(nearbyGames);
        Collections.sort(teamGames);
        cachedInfo.setNearbyGames(new ArrayList<>(nearbyGames));
        cachedInfo.setTeamGames(new ArrayList<>(teamGames));
        refreshRequested = false;
        realm.close();

        return cachedInfo;
    }
}
