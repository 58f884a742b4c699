/*
 * Wraps two SoccerApi quick game calls in RxJava Observables. Each game the server returns is
 * saved through LocalStoreProvider before its id is emitted. createGame emits the new game's id,
 * and search joins by code and reports the outcome as an ItemState. One instance is kept, built
 * from the first api and store passed in.
 */
package unnamed;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.database.entity.local.Game;
import com.ixbetia.eaglesoccer.database.entity.remote.GameResponseInfo;
import com.ixbetia.eaglesoccer.network.request.CreateQuickGameRequest;

import rx.Observable;
import rx.functions.Func1;

/**
 * Quick games on the server: creating one, and finding one by its code to join it.
 */
public class GameRemoteRepository {

    private static GameRemoteRepository instance;

    private final SoccerApi api;
    private final LocalStoreProvider localStore;

    private GameRemoteRepository(SoccerApi api, LocalStoreProvider localStore) {
        this.api = api;
        this.localStore = localStore;
    }

    /**
     * One instance per process; the sources of the first call are kept.
     */
    public static synchronized GameRemoteRepository getInstance(SoccerApi api, LocalStoreProvider localStore) {
        // Later calls with other sources get the first instance unchanged.
        if (instance == null) {
            instance = new GameRemoteRepository(api, localStore);
        }
        return instance;
    }

    /**
     * Creates a quick game and emits its id.
     */
    public Observable<String> createGame(String teamName, String opponent, String location, int position) {
        // The map step saves the game before emitting its id, so the game is stored by the time a
        // subscriber receives the id.
        return api.createQuickGame(new CreateQuickGameRequest(teamName, opponent, location, position))
                .map(new Func1<GameResponseInfo, String>() {
                    @Override
                    public String call(GameResponseInfo response) {
                        Game game = response.getResult().getGame();
                        localStore.saveGame(game);
                        return game.getId();
                    }
                });
    }

    /**
     * Joins the quick game with this code. Emits an enabled state labelled with the game's id, or,
     * when the server knows no such game, a disabled state labelled with the code whose count is
     * the message to show.
     */
    public Observable<ItemState> search(final String gameCode) {
        return api.joinQuickGame(gameCode, null)
                .map(new Func1<GameResponseInfo, ItemState>() {
                    @Override
                    public ItemState call(GameResponseInfo response) {
                        // A null response, a null result and a null game all count as "not found".
                        Game game = response == null || response.getResult() == null
                                ? null : response.getResult().getGame();
                        if (game == null) {
                            // There is no game id here, so the state is labelled with the code the
                            // user typed, and the third value is the message's string resource.
                            return new ItemState(false, gameCode, R.string.s_game_not_found);
                        }
                        // The game is stored before the enabled state is emitted, so its id
                        // already refers to a stored game.
                        localStore.saveGame(game);
                        return new ItemState(true, game.getId(), 0);
                    }
                });
    }
}
