/*
 * Creates, edits and deletes a team through ApiClient, keeps the local Realm copy in step, and
 * forwards range label events to the view. Create and edit first check the name, then, if an
 * avatar file path is set, upload the file and send the request with the returned URL; otherwise
 * they send it with no URL. Each request runs on io with results on the main thread, and its
 * subscription goes into a composite created in the constructor, so requests work before
 * subscribe. subscribe adds the bus listener; unSubscribe cancels everything and nulls the
 * composite.
 */
package unnamed;

import android.text.TextUtils;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.database.entity.local.Game;
import com.ixbetia.eaglesoccer.database.entity.local.Team;
import com.ixbetia.eaglesoccer.database.entity.local.TeamUser;
import com.ixbetia.eaglesoccer.database.entity.remote.TeamResponseInfo;
import com.ixbetia.eaglesoccer.network.request.UpdateTeamPorpertiesRequest;

import java.net.ConnectException;
import java.net.UnknownHostException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class TeamPresenter implements TeamEditContract.Presenter {
    private TeamEditContract.View2 view;
    private CompositeSubscription subscriptions;
    /**
     * Log tag; the request helpers take a parameter of the same name, so they reach this one as
     * TeamPresenter.this.tag.
     */
    private String tag = getClass().getSimpleName();

    public TeamPresenter(TeamEditContract.View2 view) {
        this.view = view;
        view.setPresenter(this);
        // Created here rather than in subscribe so the request methods can add to it right away.
        subscriptions = new CompositeSubscription();
    }


    @Override
    public void createTeam() {
        final String name = view.getTeamName();
        // An empty or null name stops here with a name error, before any progress or upload.
        if (TextUtils.isEmpty(name)) {
            view.showNameError(R.string.s_team_name);
            return;
        }
        view.showProgress();
        if (view.getAvatarPath() != null) {
            String imagePath = view.getAvatarPath();
            // The upload name is the last path segment: "/storage/pics/logo.png" gives "logo.png";
            // a path with no slash is used whole.
            String[] segs = imagePath.split("/");
            String imageName = segs[segs.length - 1];
            // The request is sent from the upload callback, so it waits for the upload; a failed
            // upload only hides progress and sends nothing.
            FileUploader.upload(imageName, imagePath, new WorkflowErrorListener() {
                @Override
                public void onResult(String url, String key) {
                    // The preset avatar is read when the upload finishes, not when createTeam was
                    // called.
                    sendCreateRequest(name, url, view.getPresetAvatar());
                }

                @Override
                public void onError(Exception e) {
                    view.hideProgress();
                }
            });
        } else {
            sendCreateRequest(name, null, view.getPresetAvatar());
        }

    }

    @Override
    public void editTeam() {
        final String name = view.getTeamName();
        if (TextUtils.isEmpty(name)) {
            view.showNameError(R.string.s_team_name);
            return;
        }
        // Editing checks connectivity before starting progress and shows a network error when
        // offline.
        if (!NetworkUtils.isNetworkConnected()) {
            view.showMessage(R.string.s_network_error, false);
            return;
        }
        view.showProgress();
        if (view.getAvatarPath() != null) {
            String imagePath = view.getAvatarPath();
            String[] segs = imagePath.split("/");
            String imageName = segs[segs.length - 1];
            // Same upload-then-send flow as createTeam, ending in sendEditRequest.
            FileUploader.upload(imageName, imagePath, new WorkflowErrorListener() {
                @Override
                public void onResult(String url, String key) {
                    sendEditRequest(name, url, view.getPresetAvatar());
                }

                @Override
                public void onError(Exception e) {
                    view.hideProgress();
                }
            });
        } else {
            sendEditRequest(name, null, view.getPresetAvatar());
        }
    }

    @Override
    public void deleteTeam() {
        view.showProgress();
        // The server delete comes first; local data is removed only when a value arrives, and
        // completion or error just logs and hides progress.
        subscriptions.add(ApiClient.getInstance().deleteTeam(view.getTeamId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                        AppLogger.logDebugIfVerbose(tag, "delete team success .");
                        view.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLogger.logDebugIfVerbose(tag, "delete team error ." + e.getMessage());
                        view.hideProgress();
                    }

                    @Override
                    public void onNext(Object o) {
                        // Removes the team row, then its games and team users by teamId, before
                        // telling the view.
                        RealmManager.getInstance().deleteWhere(view.getRealm(), Team.class, "id", view.getTeamId());
                        RealmManager.getInstance().deleteWhere(view.getRealm(), Game.class, "teamId", view.getTeamId());
                        RealmManager.getInstance().deleteWhere(view.getRealm(), TeamUser.class, "teamId", view.getTeamId());
                        view.onTeamDeleted();
                    }
                }));
    }


    private void sendCreateRequest(String name, String avatarUrl, String tag) {
        // The third argument carries the preset avatar value passed in as tag.
        final UpdateTeamPorpertiesRequest request = new UpdateTeamPorpertiesRequest(name, avatarUrl, tag);
        subscriptions.add(ApiClient.getInstance().createTeam(request)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TeamResponseInfo>() {
                    @Override
                    public void onCompleted() {
                        AppLogger.logDebugIfVerbose(TeamPresenter.this.tag, "create team success .");
                        view.hideProgress();

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();
                        AppLogger.logDebugIfVerbose(TeamPresenter.this.tag, "create team error ." + e.getMessage());
                        // An HTTP error goes to parseServerError and then still shows the generic
                        // failure; connection and unknown host errors show only the network
                        // message.
                        if (e instanceof HttpException) {
                            NetworkUtils.parseServerError((HttpException) e);
                        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
                            view.showMessage(R.string.s_network_error, false);
                            return;
                        }
                        view.showMessage(R.string.s_failed, false);
                    }

                    @Override
                    public void onNext(TeamResponseInfo teamRawInfo) {
                        saveTeam(teamRawInfo);
                    }

                    public void saveTeam(TeamResponseInfo teamRawInfo) {
                        // The team from the response is saved to the view's Realm before the view
                        // is told.
                        RealmManager.getInstance().save(view.getRealm(), teamRawInfo.getResult().getTeam());
                        view.onTeamCreated();
                    }
                }));
    }


    private void sendEditRequest(String name, String avatarUrl, String tag) {
        // Same request type as create, but with the view's team id first to identify the team
        // being updated.
        UpdateTeamPorpertiesRequest request = new UpdateTeamPorpertiesRequest(view.getTeamId(), name, avatarUrl, tag);
        subscriptions.add(ApiClient.getInstance().updateTeam(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TeamResponseInfo>() {
                    @Override
                    public void onCompleted() {
                        AppLogger.logDebugIfVerbose(TeamPresenter.this.tag, "edit team success .");

                        view.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Edit failures log the message and hide progress without showing a
                        // message.
                        AppLogger.logDebugIfVerbose(TeamPresenter.this.tag, "edit team error ." + e.getMessage());
                        view.hideProgress();
                    }

                    @Override
                    public void onNext(TeamResponseInfo teamRawInfo) {
                        handleEditResponse(teamRawInfo);
                    }

                    public void handleEditResponse(TeamResponseInfo teamRawInfo) {
                        // The response body is not read; the view is only notified.
                        view.onTeamUpdated();
                    }


                }));
    }


    @Override
    public Team getTeam2() {
        // Reads the team with the view's id from the view's Realm, with no network call.
        return RealmManager.getInstance().findTeam(view.getRealm(), view.getTeamId());
    }

    private void subscribeToEvents() {
        Subscription subscription = EventBus.getInstance().getObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object event) {

                        // An empty label means a numeric range, so showRange gets null with the
                        // start and end; otherwise the label is shown with 0, 0.
                        if (event instanceof RangeLabel) {
                            RangeLabel strEvent = (RangeLabel) event;
                            if (TextUtils.isEmpty(strEvent.label)) {
                                view.showRange(null, strEvent.start, strEvent.end);
                            } else {
                                view.showRange(strEvent.label, 0, 0);
                            }
                        }
                    }
                });
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
        subscriptions.add(subscription);
    }


    @Override
    public void subscribe() {
        // Only registers the bus listener; if unSubscribe nulled the composite, subscribeToEvents
        // creates a new one.
        subscribeToEvents();
    }

    @Override
    public void unSubscribe() {
        subscriptions.unsubscribe();
        subscriptions = null;
    }
}
