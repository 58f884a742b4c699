/*
 * Fetches game history from the API and stores it locally, then answers with the local store's
 * finished games rather than with the response's own list. Demo games are saved flagged as demo
 * and regular games as non-demo before the store is read back, so newly fetched games appear in
 * the result. The read-back list is de-duplicated by trimmed id, as in the local data source.
 */
package unnamed;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.database.entity.local.Game;
import com.ixbetia.eaglesoccer.database.entity.remote.GameHistoryEntity;
import com.ixbetia.eaglesoccer.network.request.FetchGameHistoryRequest;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class RemoteGameHistoryDataSource implements GameHistoryDataSource<GameHistoryEntity, FetchGameHistoryRequest> {
    public RemoteGameHistoryDataSource() {
    }

    @Override
    public Observable<GameHistoryEntity> observe(FetchGameHistoryRequest request) {
        return ApiClient.getInstance().fetchGameHistory(request)
                .map(new Func1<GameHistoryEntity, GameHistoryEntity>() {
                    @Override
                    public GameHistoryEntity call(GameHistoryEntity entity) {
                        // One Realm serves all saves and the read-back, and is closed before the
                        // entity is returned.
                        Realm realm = RealmManager.getInstance().getRealm();

                        // Save demo games
                        RealmList<Game> demoGames = entity.getResult().getDemoGames();
                        if (demoGames != null) {
                            for (Game g : demoGames) {
                                // Set inside the loop, so the preference is cleared only when at
                                // least one demo game arrives.
                                PreferenceStore.putBooleanByResId(R.string.pref_request_demo_game, false);
                                g.setDemoGame(true);
                                RealmManager.getInstance().saveGame(realm, g);
                            }
                        }

                        RealmList<Game> games = entity.getResult().getGames();
                        // Save games
                        for (Game g : games) {
                            g.setDemoGame(false);
                            RealmManager.getInstance().saveGame(realm, g);
                        }

                        StringBuilder builder = new StringBuilder(",");
                        List<Game> localGames = RealmManager.getInstance().getFinishedGames(realm);
                        // The response's list is emptied and reused to hold the read-back games;
                        // this must follow the save loop, which walks the same list.
                        games.clear();
                        for (Game game : localGames) {
                            String strAll = builder.toString();
                            String id = game.getId();
                            AppLogger.logDebug("GameHistoryDataSource", "print() id remote" + id);
                            // Same id trimming as in LocalGameHistoryDataSource, and de-duplication
                            // by whole-id match: the first occurrence in getGames order wins.
                            if (id.contains("local_")) {
                                id = id.substring(id.indexOf("_"), id.length());
                            }
                            // Whole-id match against the ids seen so far: with ",a,b," an id b is
                            // skipped, but ab is kept.
                            if (!strAll.contains("," + id + ",")) {
                                games.add(game);
                            }
                            builder.append(id);
                            builder.append(",");
                        }

                        GameHistoryEntity returnEntity = new GameHistoryEntity();
                        returnEntity.getResult().setGames(games);

                        realm.close();

                        return returnEntity;
                    }
                });
    }
}
