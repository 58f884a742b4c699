/*
 * Fetches a game report from the server, merges it into the stored report in Realm, and emits the
 * merged result. The mapping first saves the game's team. For a game whose local data is synced,
 * it then updates or creates the stored report, stores new timeline events, and reads everything
 * back into a new entity. A fresh Realm is opened for each response and closed after the merge.
 */
package unnamed;

import com.ixbetia.eaglesoccer.database.entity.local.Game;
import com.ixbetia.eaglesoccer.database.entity.local.GameReport;
import com.ixbetia.eaglesoccer.database.entity.local.PlayerReport;
import com.ixbetia.eaglesoccer.database.entity.local.TeamReport;
import com.ixbetia.eaglesoccer.database.entity.remote.GameReportEntity;
import com.ixbetia.eaglesoccer.feature.game.gameuploaddata.TimeLineEvent;
import com.ixbetia.eaglesoccer.network.request.FetchGameReportRequest;

import io.realm.Realm;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class RemoteGameReportDataSource
    implements GameReportDataSource<GameReportEntity, FetchGameReportRequest> {

  private Realm realm;
  private static final String TAG = RemoteGameReportDataSource.class.getSimpleName();

  public RemoteGameReportDataSource(Realm realm) {
    this.realm = realm;
  }

  @Override public Observable<GameReportEntity> observe(FetchGameReportRequest param) {
    return ApiClient.getInstance().fetchGameReport(param).map(new Func1<GameReportEntity, GameReportEntity>() {
      @Override public GameReportEntity call(GameReportEntity gameReportEntity) {

        return mergeGameReport(gameReportEntity);
      }

      public GameReportEntity mergeGameReport(GameReportEntity gameReportEntity) {

        Game remoteGame = gameReportEntity.getResult().getGame();

        Realm r = RealmManager.getInstance().getRealm();

        String remoteGameId = remoteGame.getId();

        // The game's team brings its members' numbers, positions and roles, which a stored Player
        // doesn't keep: saving the team writes them to its TeamUser rows.
        RealmManager.getInstance().saveTeam(r, remoteGame.getTeam());

        Game localGame = RealmManager.getInstance().getGame(remoteGameId, r);
        // For an unsynced local game, the merge stops and null is emitted; the team save above has
        // already been written.
        if (!localGame.isDataSynced()) {
          return null;
        }

        GameReport localGameReport = RealmManager.getInstance().getGameReport(localGame.getId(), r);
        // An existing stored report is updated in place; otherwise a new one is created for this
        // game id.
        if (localGameReport == null) {
          localGameReport = new GameReport();
        }
        localGameReport.setGameID(localGame.getId());

        TeamReport teamReport = gameReportEntity.getResult().getTeamReport();
        // When the server sends no team report, the stored one is kept.
        if (teamReport != null) {
          localGameReport.setTeamReport(teamReport);
        }

        List<PlayerReport> playerReports = gameReportEntity.getResult().getPlayersReport();

        boolean userRemoteReportExisted = false;
        // Scans the server list for a report belonging to the current user.
        if (playerReports != null) {
          for (PlayerReport pr : playerReports) {
            if (UserSession.getInstance().getUserId().equals(pr.getUserId())) {
              userRemoteReportExisted = true;
              break;
            }
          }
        }

        // Keep the current user's local report when the server did not return one
        if (!userRemoteReportExisted) {
          List<PlayerReport> localReports = localGameReport.getPlayersReport();
          PlayerReport currentUserReport = null;
          if (localReports != null) {
            for (PlayerReport pr : localReports) {
              if (UserSession.getInstance().getUserId().equals(pr.getUserId())) {
                currentUserReport = pr;
                break;
              }
            }
            // The local report is appended to the server list, or the whole local list is used
            // when the server sent none. For example, server reports for A and B plus a local
            // report for current user C give A, B, C.
            if (currentUserReport != null) {
              if (playerReports != null) {
                playerReports.add(currentUserReport);
              } else {
                playerReports = localReports;
              }
            }
          }
        }

        // The server list, extended as above, replaces the stored players list before the report
        // is saved.
        localGameReport.setPlayersReport(RealmManager.getInstance().toRealmList(playerReports));

        RealmManager.getInstance().saveGameReport(r, localGameReport);
        List<TimeLineEvent> timeLineEvents = gameReportEntity.getResult().getTimeline();
        if ((timeLineEvents != null) && timeLineEvents.size() != 0) {

          List<TimeLineEvent> timeLines = RealmManager.getInstance().getTimeLineEvents(localGame.getId(), r);
          // Each event is tied to the local game and keyed by the game id joined with its time, so
          // "g1" and 120 give "g1120". It is saved only when a stored list exists and no stored
          // event has the same playing time.
          for (TimeLineEvent timeLine : timeLineEvents) {
            timeLine.setGameId(localGame.getId());
            timeLine.setPrimaryKey(localGame.getId() + timeLine.getTime());

            boolean isTimeLineExisted = false;

            if (timeLines != null) {
              for (TimeLineEvent existedTimeLine : timeLines) {
                if (existedTimeLine.getPlayingTime() == timeLine.getPlayingTime()) {
                  isTimeLineExisted = true;
                  break;
                }
              }

              if (!isTimeLineExisted) {
                RealmManager.getInstance().saveRealmObject(r, timeLine);
              }
            }
          }
        }

        GameReportEntity mergedGameReport = new GameReportEntity();

        GameReportEntity.Result result1 = new GameReportEntity.Result();
        // The game is the stored object itself. The timeline is re-read after saving, so it
        // includes newly stored events, and it is copied out of Realm before the close.
        result1.setGame(localGame);
        result1.setPlayersReport(localGameReport.getPlayersReport());
        result1.setTeamReport(localGameReport.getTeamReport());
        result1.setTimeline(
            r.copyFromRealm(RealmManager.getInstance().getTimeLineEvents(localGame.getId(), r)));
        mergedGameReport.setResult(result1);
        r.close();

        return mergedGameReport;
      }
    });
  }
}
