/*
 * Wraps team game operations over a local store and a remote API. Each remote call returns an
 * Observable whose map step writes the server's answer into Realm, opening and closing its own
 * realm on whatever thread emits the response. A failed request therefore skips the write and
 * reaches the subscriber as an error. The singleton keeps the store and API from its first
 * getInstance call.
 */
package unnamed;

import com.ixbetia.eaglesoccer.database.entity.local.Game;
import com.ixbetia.eaglesoccer.database.entity.local.Team;
import com.ixbetia.eaglesoccer.database.entity.remote.GameResponseInfo;
import com.ixbetia.eaglesoccer.database.entity.remote.TeamProfileEntity;
import com.ixbetia.eaglesoccer.network.request.CreateSoccerTeamGameRequest;
import com.ixbetia.eaglesoccer.network.request.FetchTeamProfileRequest;
import com.ixbetia.eaglesoccer.network.request.UpdateSoccerGameRequest;

import io.realm.Realm;
import io.realm.RealmObject;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class TeamGameRepository {
    private static TeamGameRepository instance;
    private final TeamLocalStore localStore;
    private final SoccerApi remoteApi;

    public static TeamGameRepository getInstance(TeamLocalStore localStore, SoccerApi remoteApi) {
        // Later calls return the first instance and ignore their arguments.
        if (instance == null) {
            instance = new TeamGameRepository(localStore, remoteApi);
        }
        return instance;
    }

    private TeamGameRepository(TeamLocalStore localStore, SoccerApi remoteApi) {
        this.localStore = localStore;
        this.remoteApi = remoteApi;
    }


    //LOCAL
    public List<Team> getTeams() {
        // Delegates straight to the local store; nothing is fetched.
        return this.localStore.getTeams();
    }


    //REMOTE
    public Observable<Boolean> createTeamGame(String teamId,
                                              long startTime,
                                              long endTime,
                                              String opponent,
                                              boolean isLive,
                                              String location,
                                              String[] startingLineupIds) {
        // Every field goes into the request as given; no checks are made here.
        CreateSoccerTeamGameRequest request = new CreateSoccerTeamGameRequest(teamId,
                startTime,
                endTime,
                opponent,
                isLive,
                location,
                startingLineupIds);

        return this.remoteApi.createTeamGame(request)
                .map(new Func1<GameResponseInfo, Boolean>() {
                    @Override
                    public Boolean call(GameResponseInfo gameResponseInfo) {
                        // The saved game gets s_id set to its own id before it is written, and the
                        // observable emits true once the save returns.
                        Game game = gameResponseInfo.getResult().getGame();
                        game.setS_id(game.getId());
                        Realm insertRealm = RealmManager.getInstance().openRealm();
                        RealmManager.getInstance().save(insertRealm, (RealmObject) game);
                        insertRealm.close();
                        return true;
                    }
                });
    }

    public Observable<Boolean> fetchTeamProfile(String teamId) {
        // When offline, no request is made and false is emitted at once.
        if (NetworkUtils.isNetworkConnected()) {
            FetchTeamProfileRequest request = new FetchTeamProfileRequest(teamId);
            return remoteApi.fetchTeamProfile(request)
                    .map(new Func1<TeamProfileEntity, Boolean>() {
                         @Override
                         public Boolean call(TeamProfileEntity teamProfileEntity) {
                             // A response without a team still emits true; only a complete result
                             // is saved.
                             if (teamProfileEntity != null &&
                                     teamProfileEntity.getResult() != null &&
                                     teamProfileEntity.getResult().getTeam() != null) {
                                 Realm realm = RealmManager.getInstance().openRealm();
                                 RealmManager.getInstance().save(realm, teamProfileEntity.getResult().getTeam());
                                 realm.close();
                             }

                             return true;
                         }
                    });
        } else {
            return Observable.just(false);
        }
    }

    public Observable<Boolean> updateTeamGame(String gameId,
                                 String opponent,
                                 boolean isLive,
                                 String location,
                                 long startTime,
                                 String[] starting,
                                 long endTime) {
        UpdateSoccerGameRequest.Property property = new UpdateSoccerGameRequest.Property();
        property.setOpponent(opponent);
        property.setIsLive(isLive);
        property.setLocation(location);
        property.setStartTime(startTime);
        property.setStartingLineup(starting);
        // The endTime argument is sent as the duration time of the update.
        property.setDurationTime(endTime);

        UpdateSoccerGameRequest request = new UpdateSoccerGameRequest(gameId, property);

        return remoteApi.updateGame(request)
                .map(new Func1<GameResponseInfo, Boolean>() {
                    @Override
                    public Boolean call(GameResponseInfo gameResponseInfo) {
                        // As in createTeamGame, the returned game is stored with s_id equal to its
                        // id, and true is emitted.
                        Game game = gameResponseInfo.getResult().getGame();
                        game.setS_id(game.getId());
                        Realm realm = RealmManager.getInstance().openRealm();
                        RealmManager.getInstance().save(realm, (RealmObject) game);
                        realm.close();
                        return true;
                    }
                });
    }

    public Observable<Object> deleteGame(final String gameId) {
        // The server call comes first, so a failed deletion leaves the local game in place.
        return remoteApi.deleteGame(gameId)
                .map(new Func1<Object, Object>() {
                    @Override
                    public Object call(Object o) {
                        // The local game is removed only after the server call emits, and the
                        // mapping emits null rather than the server's answer.
                        RealmManager.getInstance().deleteGame(gameId);
                        return null;
                    }
                });
    }
}
