/*
 * Reads cached team data from the local Realm store and exposes it as RxJava observables. Each
 * method wraps its input through RealmManager, then inside the map opens a Realm, queries it,
 * builds a response entity and closes the Realm before returning. The team-list call always emits
 * an entity, which is left without teams when getAllTeams returns null. The profile call emits
 * null when no cached profile exists, and TeamProfilePresenterImpl treats that as a cache miss.
 */
package unnamed;

import com.google.gson.Gson;
import com.ixbetia.eaglesoccer.database.entity.local.Team;
import com.ixbetia.eaglesoccer.database.entity.local.TeamProfileRealm;
import com.ixbetia.eaglesoccer.database.entity.remote.PlayerStatEntity;
import com.ixbetia.eaglesoccer.database.entity.remote.TeamListEntity;
import com.ixbetia.eaglesoccer.database.entity.remote.TeamProfileEntity;

import io.realm.Realm;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * 缓存中获取球队数据源
 */
public class LocalTeamDataSource {

    /**
     * The identifier only drives the emission, because getAllTeams takes no filter and returns
     * every cached Team.
     */
    public Observable<TeamListEntity> loadTeamList(String identifier) {

        return RealmManager.getInstance().wrapString(identifier)
                .map(new Func1() {
                    @Override
                    public Object call(Object o) {
                        return readTeamList((String) o);
                    }

                    public TeamListEntity readTeamList(String identifier) {

                        Realm realm = RealmManager.getInstance().getRealm();

                        List<Team> teams = RealmManager.getInstance().getAllTeams(realm);
                        TeamListEntity entity = new TeamListEntity();

                        // A null team list still produces a non-null TeamListEntity, so
                        // TeamCardMapper downstream always receives an entity. The Realm is closed
                        // on both paths.
                        if (teams == null) {
                            realm.close();
                            return entity;
                        }

                        entity.getResult().setTeams(teams);
                        realm.close();
                        return entity;
                    }
                });
    }

    public Observable<TeamProfileEntity> loadTeamProfile(final String teamId) {
        return RealmManager.getInstance().wrapStringCopy(teamId).map(new Func1() {
            @Override
            public Object call(Object o) {
                return readTeamProfile((String) o);
            }

            public TeamProfileEntity readTeamProfile(String identifier) {

                Realm realm = RealmManager.getInstance().getRealm();
                TeamProfileRealm profileRealm = RealmManager.getInstance().getTeamProfile(realm, identifier);

                // A missing cached profile makes the whole emission null rather than an empty
                // entity.
                if (profileRealm == null) {
                    realm.close();
                    return null;
                }

                // The Team is looked up separately by the captured teamId, because the profile row
                // holds only stats.
                Team team = RealmManager.getInstance().findTeam(realm, teamId);

                TeamProfileEntity entity = new TeamProfileEntity();

                entity.getResult().setTeam(team);

                Gson gson = new Gson();
                // Team stats are cached as a JSON string, written with Gson.toJson in
                // TeamDataRepository.loadRemoteTeamProfile, and are parsed back into a
                // PlayerStatEntity here.
                PlayerStatEntity stats = gson.fromJson(profileRealm.realmGet$teamStats(), PlayerStatEntity.class);
                entity.getResult().setTeamStats(stats);

                realm.close();
                return entity;
            }
        });
    }
}
