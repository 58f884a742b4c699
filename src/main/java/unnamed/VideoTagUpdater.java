/*
 * Applies a submitted tag to a video: the event id and tagged user ids are first written to the
 * locally stored video, then the same values are sent to the server on an io thread, with the
 * result observed on the main thread.
 */
package unnamed;

import com.ixbetia.eaglesoccer.database.entity.local.RealmString;
import com.ixbetia.eaglesoccer.database.entity.local.Video;
import com.ixbetia.eaglesoccer.database.entity.remote.UpdateVideoTagResponseInfo;
import com.ixbetia.eaglesoccer.network.request.UpdateVideoTagRequest;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VideoTagUpdater {

  public static void updateVideoTag(TagSubmitEvent tagSubmitEvent, String videoTeamId, String id) {
    Integer taggedEventId = tagSubmitEvent.taggedEventId;
    // Without an event id nothing is stored or sent.
    if (taggedEventId == null) {
      return;
    }

    Realm realm = RealmManager.getInstance().getRealm();
    Video video = RealmManager.getInstance().findVideo(realm, videoTeamId, id);
    if (video == null) {
      realm.close();
      return;
    }
    // serverId is read before the realm is closed; the request below uses only this String and the
    // caller's plain list, not the video object.
    String serverId = video.getId();

    video.setTaggedEventId(taggedEventId);

    List<String> taggedUserIds = tagSubmitEvent.taggedUserIds;

    RealmList<RealmString> taggedUserIdsInRealm = new RealmList<>();
    // A null list of user ids stores an empty list locally but is passed as null in the request.
    if (tagSubmitEvent.taggedUserIds != null) {
      for (String taggedUserId : taggedUserIds) {
        RealmString realmString = new RealmString();
        realmString.setName(taggedUserId);
        taggedUserIdsInRealm.add(realmString);
      }
    }
    video.setTaggedUserIds(taggedUserIdsInRealm);
    RealmManager.getInstance().saveVideo(realm, video);
    realm.close();

    // Submit request
    UpdateVideoTagRequest request = new UpdateVideoTagRequest();
    request.setMediaId(serverId);
    request.setTaggedEventId(taggedEventId);
    request.setTaggedUserIds(taggedUserIds);

    ApiClient.getInstance().updateVideoTag(request)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber() {
          @Override
          public void onCompleted() {

          }

          @Override
          public void onError(Throwable e) {

          }

          @Override
          public void onNext(Object obj) {
            UpdateVideoTagResponseInfo responseInfo = (UpdateVideoTagResponseInfo) obj;
          }
        });
  }
}
