/*
 * Reads a cached player profile from Realm. observe maps each request emitted by
 * RealmManager.requestUserProfile, on the main thread, into a PlayerProfileEntity. That entity is
 * rebuilt from the stats JSON and user info JSON that PlayerProfileRemoteSource stored, and it is
 * null when no row matches.
 */
package unnamed;

import com.google.gson.Gson;
import com.ixbetia.eaglesoccer.database.entity.local.Player;
import com.ixbetia.eaglesoccer.database.entity.local.PlayerStatRealm;
import com.ixbetia.eaglesoccer.database.entity.remote.PlayerStatEntity;
import com.ixbetia.eaglesoccer.network.request.FetchUserProfileRequest;
import com.ixbetia.eaglesoccer.network.response.PlayerProfileEntity;

import io.realm.Realm;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public class PlayerProfileLocalSource implements ProfileDataSource<PlayerProfileEntity, FetchUserProfileRequest> {
    /**
     * The Realm in which the stored stat rows are looked up.
     */
    private Realm realm;

    public PlayerProfileLocalSource(Realm realm) {
        this.realm = realm;
    }

    @Override
    public Observable<PlayerProfileEntity> observe(final FetchUserProfileRequest request) {
        return RealmManager.getInstance().requestUserProfile(request)
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<FetchUserProfileRequest, PlayerProfileEntity>() {
                    @Override
                    public PlayerProfileEntity call(FetchUserProfileRequest fetchUserProfileRequest) {
                        // The lookup uses the request emitted by fetchProfile, not the captured
                        // request, and the key PlayerProfileRemoteSource saves under: "-1" for
                        // no team.
                        String teamId = fetchUserProfileRequest.teamId == null ? "-1" : fetchUserProfileRequest.teamId;
                        PlayerStatRealm playerStatRealm = RealmManager.getInstance().getPlayerStat(fetchUserProfileRequest.userId, teamId, realm);
                        if (playerStatRealm == null) {
                            // A null item is emitted rather than an error, so subscribers must
                            // handle null when nothing is cached yet.
                            return null;
                        } else {
                            PlayerStatEntity playerStatEntity;
                            Player player = null;
                            // Both stored strings are parsed with Gson. A malformed string throws
                            // inside map, and the stream ends with that error.
                            Gson gson = new Gson();
                            playerStatEntity = gson.fromJson(playerStatRealm.realmGet$stats(), PlayerStatEntity.class);
                            player = gson.fromJson(playerStatRealm.realmGet$userinfo(), Player.class);
                            PlayerProfileEntity profileEntity = new PlayerProfileEntity();
                            profileEntity.getResult().setStats(playerStatEntity);
                            profileEntity.getResult().setUserInfo(player);

                            return profileEntity;
                        }
                    }
                });
    }

}
