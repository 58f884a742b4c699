/*
 * Uploads a game's report when the game is not yet synced, then hands the game id to the callback
 * whether an upload ran, succeeded or failed. The upload runs on the io scheduler and its result
 * is observed on the Android main thread. prepareUpload and finishUpload from the parent class
 * bracket the upload.
 */
package unnamed;

import com.ixbetia.eaglesoccer.database.entity.local.Game;

import io.realm.Realm;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GameUploadTask extends GameReportCallbacks {

    public GameUploadTask(Game game) {
        super(game);
    }

    /**
     * Upload the game report unless the game is already synced, then call back with the game id.
     */
    public void run(final GameReportCallbacks.Callback callback) {
        final Realm realm = RealmManager.getInstance().getRealm();

        if (!GameHelper.isGameSynced(game)) {
            prepareUpload();

            GameUploader.getInstance().uploadReport(game.getId(), realm)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Object>() {
                        @Override
                        public void onCompleted() {
                            finishUpload();
                            callback.onFinished(game.getId());
                        }

                        @Override
                        public void onError(Throwable e) {
                            // An error still reports the id but skips finishUpload, which only a
                            // completed upload reaches.
                            callback.onFinished(game.getId());
                        }

                        @Override
                        public void onNext(Object o) {
                            // do nothing
                        }
                    });
        } else {
            // Already synced: the callback fires at once, on the caller's thread.
            callback.onFinished(game.getId());
        }

        realm.close();
    }
}
