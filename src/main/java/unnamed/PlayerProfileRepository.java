package unnamed;

import com.ixbetia.eaglesoccer.network.request.FetchUserProfileRequest;
import com.ixbetia.eaglesoccer.network.response.PlayerProfileEntity;

import io.realm.Realm;

import rx.Observable;

/**
 * Gives callers two paths to the same profile: fetchLocal reads the cached Realm copy, and
 * fetchRemote asks the server, which also rewrites that cache. Both sources share the Realm given
 * to the constructor.
 */
public class PlayerProfileRepository {
    private PlayerProfileLocalSource localSource;

    private PlayerProfileRemoteSource remoteSource;

    public PlayerProfileRepository(Realm realm) {
        this.localSource = new PlayerProfileLocalSource(realm);
        this.remoteSource = new PlayerProfileRemoteSource(realm);
    }

    public Observable<PlayerProfileEntity> fetchLocal(FetchUserProfileRequest fetchUserProfileRequest) {
        return localSource.observe(fetchUserProfileRequest);
    }

    public Observable<PlayerProfileEntity> fetchRemote(FetchUserProfileRequest fetchUserProfileRequest) {
        return remoteSource.observe(fetchUserProfileRequest);
    }
}
