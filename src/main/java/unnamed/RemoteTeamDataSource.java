/*
 * Builds server requests for a user's team list, a team profile and leaving a team, and returns
 * the API client's observables unchanged. Nothing is cached here; TeamDataRepository writes
 * results to Realm.
 */
package unnamed;

import com.ixbetia.eaglesoccer.database.entity.remote.TeamListEntity;
import com.ixbetia.eaglesoccer.database.entity.remote.TeamProfileEntity;
import com.ixbetia.eaglesoccer.network.request.FetchTeamListRequest;
import com.ixbetia.eaglesoccer.network.request.FetchTeamProfileRequest;

import rx.Observable;

public class RemoteTeamDataSource {

    public RemoteTeamDataSource() {
    }

    public Observable<TeamListEntity> fetchTeamList(String userId) {

        FetchTeamListRequest request = new FetchTeamListRequest(userId);
        return ApiClient.getInstance().fetchTeamList(request);
    }

    public Observable<TeamProfileEntity> fetchTeamProfile(String teamId) {
        FetchTeamProfileRequest request = new FetchTeamProfileRequest(teamId);
        return ApiClient.getInstance().fetchTeamProfile(request);
    }

    /**
     * Calls the service directly, without a request object. In TeamProfilePresenterImpl.quitTeam
     * each emitted value triggers deletion of the local Team row.
     */
    public Observable<Object> quitTeam(String teamId) {
        return ApiClient.getService().quitTeam(teamId);
    }
}
