/*
 * Reads finished games from the local store each time the observable from getZeroCountObservable
 * emits, and wraps them in a GameHistoryEntity. Both the emitted integer and the request are
 * ignored. Games are de-duplicated by id after trimming, keeping one game per trimmed id.
 */
package unnamed;

import com.ixbetia.eaglesoccer.database.entity.local.Game;
import com.ixbetia.eaglesoccer.database.entity.remote.GameHistoryEntity;
import com.ixbetia.eaglesoccer.network.request.FetchGameHistoryRequest;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

@SuppressWarnings("checkstyle:DesignForExtension")
public class LocalGameHistoryDataSource implements GameHistoryDataSource<GameHistoryEntity, FetchGameHistoryRequest> {
    private static final String TAG = LocalGameHistoryDataSource.class.getClass().getCanonicalName();


    @Override
    public Observable<GameHistoryEntity> observe(FetchGameHistoryRequest request) {
        RealmManager manager = RealmManager.getInstance();
        return manager.getZeroCountObservable()
                .map(new Func1<Integer, GameHistoryEntity>() {
                    @Override
                    public GameHistoryEntity call(Integer result) {
                        // A Realm is opened for each emission and closed after the entity is
                        // built.
                        Realm realm = RealmManager.getInstance().getRealm();
                        List<Game> games = RealmManager.getInstance().getFinishedGames(realm);
                        RealmList<Game> list = new RealmList<Game>();
                        // Holds every id seen so far between commas, starting with a lone comma,
                        // e.g. ",a,b," after ids a and b, so the check on "," + id + "," matches
                        // whole ids only.
                        StringBuilder builder = new StringBuilder(",");
                        for (Game game : games) {
                            String strAll = builder.toString();
                            String id = game.getId();
                            AppLogger.logDebug("GameHistoryDataSource", "print() id local" + id);
                            if(id.contains("local_")){
                                // Ids containing local_ are cut at their first underscore, which
                                // is kept: local_42 becomes _42, so a later game with id _42
                                // counts as a duplicate.
                                id = id.substring(id.indexOf("_"),id.length());
                            }
                            // A game is skipped when its whole id is among the comma-joined ids
                            // already seen. The first occurrence in getGames order wins.
                            if (!strAll.contains("," + id + ",")) {
                                list.add(game);
                            }
                            // Appended even when the game was skipped.
                            builder.append(id);
                            builder.append(",");
                        }

                        GameHistoryEntity entity = new GameHistoryEntity();
                        entity.getResult().setGames(list);
                        realm.close();
                        return entity;
                    }
                });

    }
}
