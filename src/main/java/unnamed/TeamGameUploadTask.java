/*
 * Uploads a game's report once if the game is not synced yet, wrapped in prepareUpload and
 * finishUpload from the base class. On success the game's unposted timeline events are flagged as
 * posted so later reports leave them out. The callback receives the game id whether the upload
 * succeeds, fails or is skipped.
 */
package unnamed;

import com.ixbetia.eaglesoccer.database.entity.local.Game;
import com.ixbetia.eaglesoccer.feature.game.gameuploaddata.TimeLineEvent;

import io.realm.Realm;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TeamGameUploadTask extends GameReportCallbacks {
    private String tag = TeamGameUploadTask.class.getSimpleName();

    public TeamGameUploadTask(Game game) {
        super(game);
    }

    /**
     * uploadReport builds the request synchronously while this Realm is open; only the sending
     * happens later, on an IO thread, with results delivered on the main thread.
     */
    public void upload(final Callback callback) {
        Realm realm = RealmManager.getInstance().openRealm();
        if (!GameHelper.isGameSynced(game)) {
            prepareUpload();
            GameUploader.getInstance().uploadReport(game.getId(), realm).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Object>() {
                        @Override
                        public void onCompleted() {
                            markTimelinePosted(game.getId());
                            finishUpload();
                            callback.onFinished(game.getId());
                        }

                        // A failure skips finishUpload and leaves the events unposted, so the next
                        // upload sends them again.
                        @Override
                        public void onError(Throwable e) {
                            callback.onFinished(game.getId());
                        }

                        @Override
                        public void onNext(Object o) {

                        }
                    });
        } else {
            callback.onFinished(game.getId());
        }
        realm.close();
    }

    /**
     * Opens its own Realm because it runs on the main thread after the upload, and flags every
     * unposted event of the game in one transaction. When there are none, it closes the Realm
     * without starting a transaction.
     */
    private void markTimelinePosted(String gameId) {
        Realm realm = RealmManager.getInstance().openRealm();
        List<TimeLineEvent> timeLineEvents = RealmManager.getInstance().queryAll(realm, TimeLineEvent.class)
                .where()
                .equalTo("gameId", gameId)
                .equalTo("isPosted", false)
                .findAll();

        if (timeLineEvents.size() == 0) {
            realm.close();
            return;
        }
        realm.beginTransaction();
        for (TimeLineEvent event : timeLineEvents) {
            event.setIsPosted(true);
        }
        realm.commitTransaction();
        realm.close();
    }

}
