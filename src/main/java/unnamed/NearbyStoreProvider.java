/*
 * Builds server requests for the nearby screen and maps their responses to what the screen needs,
 * behind one lazily created shared instance. Both methods only build and map Observables;
 * subscribing, and choosing threads, is left to the caller.
 */
package unnamed;

import android.location.Location;

import com.ixbetia.eaglesoccer.database.entity.remote.RecommendGameResponseInfo;
import com.ixbetia.eaglesoccer.database.entity.remote.TeamListEntity;
import com.ixbetia.eaglesoccer.network.request.FetchTeamListRequest;
import com.ixbetia.eaglesoccer.network.request.RecommendedSoccerGameRequest;

import java.util.ArrayList;

import rx.Observable;
import rx.functions.Func1;

/**
 * Server side of the nearby-games repository: recommended games, and whether the user has a team.
 */
public class NearbyStoreProvider {

    private static NearbyStoreProvider instance;

    private NearbyStoreProvider() {
    }

    public static synchronized NearbyStoreProvider getInstance() {
        if (instance == null) {
            instance = new NearbyStoreProvider();
        }
        return instance;
    }

    /**
     * Emits whether the server lists at least one team for the user.
     */
    public Observable<Boolean> requestHasTeam() {
        // The user id is read from UserSession when this method is called, not when the Observable
        // is subscribed.
        return ApiClient.getInstance()
                .fetchTeamList(new FetchTeamListRequest(UserSession.getInstance().getUserId()))
                .map(new Func1<TeamListEntity, Boolean>() {
                    @Override
                    public Boolean call(TeamListEntity entity) {
                        // A null response, null result, null team list or empty list all give
                        // false, so the result is never null; for example, a list of two teams
                        // gives true.
                        return entity != null && entity.getResult() != null
                                && entity.getResult().getTeams() != null
                                && entity.getResult().getTeams().size() > 0;
                    }
                });
    }

    /**
     * Emits the server's recommended games around the location, sent as [latitude, longitude] as a published game's is;
     * without a location none is sent. The result may be null.
     */
    public Observable<RecommendGameResponseInfo.RecommendGameInfo> requestRecommendGames(Location location) {
        // Without a location the list stays empty rather than null, so the request still carries a
        // list.
        ArrayList<Double> geoLocation = new ArrayList<>();
        if (location != null) {
            geoLocation.add(location.getLatitude());
            geoLocation.add(location.getLongitude());
        }
        return ApiClient.getService()
                .fetchRecommendedGames(new RecommendedSoccerGameRequest(geoLocation))
                .map(new Func1<RecommendGameResponseInfo, RecommendGameResponseInfo.RecommendGameInfo>() {
                    @Override
                    public RecommendGameResponseInfo.RecommendGameInfo call(RecommendGameResponseInfo response) {
                        // A null response maps to null instead of throwing.
                        return response == null ? null : response.getResult();
                    }
                });
    }
}
