/*
 * Fetches a player profile from the server. As each response passes through map, the cached stat
 * row for the request's user and team is replaced with the new stats and user info, both
 * serialized to JSON, and the response is passed on unchanged.
 */
package unnamed;

import com.google.gson.Gson;
import com.ixbetia.eaglesoccer.database.entity.local.PlayerStatRealm;
import com.ixbetia.eaglesoccer.database.entity.remote.PlayerStatEntity;
import com.ixbetia.eaglesoccer.network.request.FetchUserProfileRequest;
import com.ixbetia.eaglesoccer.network.response.PlayerProfileEntity;

import io.realm.Realm;

import rx.Observable;
import rx.functions.Func1;

public class PlayerProfileRemoteSource implements ProfileDataSource<PlayerProfileEntity, FetchUserProfileRequest> {
    private Realm realm;

    public PlayerProfileRemoteSource(Realm realm) {
        this.realm = realm;
    }

    @Override
    public Observable<PlayerProfileEntity> observe(final FetchUserProfileRequest request) {
        return ApiClient.getInstance().fetchUserProfile(request)
                .map(new Func1<PlayerProfileEntity, PlayerProfileEntity>() {
                    @Override
                    public PlayerProfileEntity call(PlayerProfileEntity playerProfileEntity) {
                        // Changes the caller's request object: a null teamId stays "-1" after this
                        // call returns.
                        if (request.teamId == null) request.teamId = "-1";
                        // The old row is removed before checking for stats. A response without
                        // stats therefore leaves no cached row, and the local source then emits
                        // null.
                        RealmManager.getInstance().deletePlayerStat(request.userId, request.teamId);
                        PlayerStatEntity playerStatJson = playerProfileEntity.getResult().getStats();
                        if (playerStatJson != null) {
                            PlayerStatRealm t = new PlayerStatRealm();
                            // The row is saved under the request's keys, the ones the clear
                            // above and PlayerProfileLocalSource use.
                            t.realmSet$id(playerStatJson.getId());
                            t.realmSet$teamId(request.teamId);
                            t.realmSet$userId(request.userId);
                            Gson gson = new Gson();
                            String stats = gson.toJson(playerStatJson);
                            String userInfo = gson.toJson(playerProfileEntity.getResult().getUserInfo());
                            t.realmSet$stats(stats);
                            t.realmSet$userinfo(userInfo);
                            RealmManager.getInstance().saveObject(t);
                        }
                        return playerProfileEntity;
                    }
                });
    }
}
