/*
 * Wraps fetching a game report as an RxJava Observable. The real fetch pairs the game id with the
 * current user's id, and the empty variant returns an Observable that completes without emitting
 * anything.
 */
package unnamed;

import com.ixbetia.eaglesoccer.database.entity.remote.GameReportEntity;
import com.ixbetia.eaglesoccer.network.request.FetchGameReportRequest;

import rx.Observable;

public class GameReportRepository {

    public Observable<GameReportEntity> fetchGameReport(String gameId) {
        FetchGameReportRequest request = new FetchGameReportRequest(gameId, UserSession.getInstance().getUserId());

        return ApiClient.getInstance().getGameReport(request);
    }

    public Observable<GameReportEntity> fetchEmptyGameReport(String gameId) {
        return Observable.empty();
    }

}
