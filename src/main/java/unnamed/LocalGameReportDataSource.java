/*
 * Builds a game report purely from data already stored in Realm. observe maps each request emitted
 * by RealmManager into an entity assembled from the stored game, report and timeline. It opens a
 * fresh Realm for each request and closes it once the entity is built.
 */
package unnamed;

import com.ixbetia.eaglesoccer.database.entity.local.GameReport;
import com.ixbetia.eaglesoccer.database.entity.remote.GameReportEntity;
import com.ixbetia.eaglesoccer.feature.game.gameuploaddata.TimeLineEvent;
import com.ixbetia.eaglesoccer.network.request.FetchGameReportRequest;

import io.realm.Realm;

import rx.Observable;
import rx.functions.Func1;

public class LocalGameReportDataSource
    implements GameReportDataSource<GameReportEntity, FetchGameReportRequest> {

  private Realm realm;
  private static final String TAG = LocalGameReportDataSource.class.getSimpleName();

  public LocalGameReportDataSource(Realm realm) {
    this.realm = realm;
  }

  @Override public Observable<GameReportEntity> observe(FetchGameReportRequest param) {
    return RealmManager.getInstance().requestGameReport(param).map(new Func1<FetchGameReportRequest, GameReportEntity>() {
      @Override public GameReportEntity call(FetchGameReportRequest request) {

        return buildGameReport(request);
      }

      public GameReportEntity buildGameReport(FetchGameReportRequest request) {

        String gameId = request.gameId;

        Realm r = RealmManager.getInstance().getRealm();
        GameReport gameReport = RealmManager.getInstance().getGameReport(gameId, r);
        AppLogger.logDebugIfVerbose(TAG, gameId + " = gameId, gameReport = " + gameReport);

        // With no stored report, the mapping emits null rather than an empty entity.
        if (gameReport == null) {
          return null;
        }

        GameReportEntity localGameReport = new GameReportEntity();
        GameReportEntity.Result result = new GameReportEntity.Result();
        // The game and the timeline are copied out of Realm so they stay readable after the close
        // below; the timeline rows are those whose gameId matches.
        result.setGame(r.copyFromRealm(RealmManager.getInstance().getGame(gameId, r)));
        result.setPlayersReport(gameReport.getPlayersReport());
        result.setTeamReport(gameReport.getTeamReport());
        result.setTimeline(
            r.copyFromRealm(RealmManager.getInstance().queryAll(r, TimeLineEvent.class).where()
                .equalTo("gameId", gameId).findAll()));
        localGameReport.setResult(result);
        r.close();

        return localGameReport;
      }
    });
  }
}
