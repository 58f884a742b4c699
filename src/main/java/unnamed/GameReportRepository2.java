/*
 * Gives callers one entry point for game reports. Local reads come from Realm, and remote reads
 * come from the API and are merged into Realm. Both sources are built over the same Realm. Video
 * caching fetches a game's videos off the main thread, stores them and a game thumbnail in Realm,
 * then hands control back through a callback. The detail and heatmap calls return API observables
 * unchanged, so subscribing to them is left to the caller.
 */
package unnamed;

import com.ixbetia.eaglesoccer.database.entity.local.Video;
import com.ixbetia.eaglesoccer.database.entity.remote.GameReportEntity;
import com.ixbetia.eaglesoccer.database.entity.remote.GameVideoResponse;
import com.ixbetia.eaglesoccer.database.entity.remote.VideosEntity;
import com.ixbetia.eaglesoccer.feature.base.data.viewmodel.Heatmap;
import com.ixbetia.eaglesoccer.network.request.FetchGameReportRequest;
import com.ixbetia.eaglesoccer.network.request.UpdateSoccerGameReportHeatMapRequest;
import com.ixbetia.eaglesoccer.network.response.HuaMiDetailResponse;

import io.realm.Realm;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GameReportRepository2 {

  private final LocalGameReportDataSource localSource;
  private final RemoteGameReportDataSource remoteSource;

  public GameReportRepository2(Realm realm) {
    this.localSource = new LocalGameReportDataSource(realm);
    this.remoteSource = new RemoteGameReportDataSource(realm);
  }

  public Observable<GameReportEntity> getLocalGameReport(FetchGameReportRequest request) {
    return localSource.observe(request);
  }

  public Observable<GameReportEntity> getRemoteGameReport(FetchGameReportRequest request) {
    return remoteSource.observe(request);
  }

  /**
   * The result is not returned. Videos are written into the given Realm, then next runs, on error
   * too.
   */
  public void cacheGameVideos(final Realm realm, final FetchGameReportRequest request, final Runnable next) {
    // Fetching runs on the io scheduler, but every callback, and so every Realm write, runs on the
    // main thread. A Realm instance is confined to the thread that opened it, so the Realm passed
    // in has to be one opened on the main thread.
    ApiClient.getInstance().fetchGameVideos(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
        subscribe(new Subscriber() {
          @Override public void onCompleted() {
            next.run();
          }

          @Override public void onError(Throwable e) {
            next.run();
          }

          @Override public void onNext(Object o) {
            cacheVideoResponse((GameVideoResponse) o);
          }

          public void cacheVideoResponse(GameVideoResponse response) {
            VideosEntity result = response.getResult();
            if (result != null) {
              // Records whether a collection video has already set the game thumbnail, so that
              // highlights only serve as a fallback.
              boolean teamFlag = false;

              if (result.collections != null) {
                RealmManager.getInstance().updateVideos(realm, result.collections);
                // Only the first collection of type 1 or 5 sets the thumbnail, tagged 2, and the
                // loop stops there; for collection types 3, 5, 1 the type-5 video wins.
                for (Video video : result.collections) {
                  if (video.getCollectionType() == 1 ||video.getCollectionType() == 5) {
                    //更新缩略图
                    RealmManager.getInstance()
                        .saveGameThumb(realm, video.getGameId(), video.getLthumbUrl(), 2);
                    teamFlag = true;
                    break;
                  }
                }
              }

              if (result.highlights != null) {
                RealmManager.getInstance().updateVideos(realm, result.highlights);
                // Without such a collection, the first highlight's thumbnail is saved, tagged 1;
                // an empty highlight list leaves the thumbnail as it was.
                if (!teamFlag && result.highlights.size() > 0) {
                  Video video = result.highlights.get(0);
                  RealmManager.getInstance()
                      .saveGameThumb(realm, video.getGameId(), video.getLthumbUrl(), 1);
                }
              }
            }
          }
        });
  }

  public Observable<HuaMiDetailResponse> fetchHuaMiDetail(String token, String videoId) {
    return HuaMiApi.getInstance().getDetail(token, videoId);
  }

  /**
   * Wraps the game id and heatmap into a request; nothing is sent until the returned observable is
   * subscribed.
   */
  public Observable<Object> updateHeatmap(String gameId, Heatmap heatMap) {
    UpdateSoccerGameReportHeatMapRequest request = new UpdateSoccerGameReportHeatMapRequest();
    request.setGameId(gameId);
    request.setHeatMap(heatMap);
    return ApiClient.getInstance().updateGameReportHeatMap(request);
  }
}
