/*
 * Loads and updates one game for the edit screen. loadGame reads the game straight from the given
 * Realm and hands it to the view at once. updateGame sends the request on an IO thread; back on
 * the main thread, it stores the game the server returns in the same Realm and then tells the
 * view. The presenter keeps no subscription, so subscribe and unSubscribe do nothing.
 */
package unnamed;

import com.ixbetia.eaglesoccer.database.entity.local.Game;
import com.ixbetia.eaglesoccer.database.entity.remote.GameResponseInfo;
import com.ixbetia.eaglesoccer.network.request.UpdateSoccerGameRequest;

import io.realm.Realm;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GameEditPresenter implements GameEditContract.Presenter {
    private GameEditContract.View view;

    public GameEditPresenter(GameEditContract.View view) {
        this.view = view;
    }

    @Override
    public void updateGame(UpdateSoccerGameRequest updateSoccerGameRequest,final Realm realm) {
        ApiClient.getInstance().updateSoccerGame(updateSoccerGameRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GameResponseInfo>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error from the request ends here, and nothing is saved.
                        view.onUpdateFailure();
                    }

                    @Override
                    public void onNext(GameResponseInfo gameResponseInfo) {
                        handleResponse(gameResponseInfo);
                    }

                    private void handleResponse(GameResponseInfo responseInfo) {
                        Game game = responseInfo
                                .getResult()
                                .getGame();
                        // The game is saved before onUpdateSuccess, so the view sees the updated
                        // game if it reads it back from the Realm.
                        RealmManager.getInstance().saveGame(realm, game);
                        view.onUpdateSuccess();
                    }
                });
    }
    @Override
    public void loadGame(String gameID,final Realm realm){
        view.showGame(RealmManager.getInstance().getGame(gameID,realm));


    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }
}
