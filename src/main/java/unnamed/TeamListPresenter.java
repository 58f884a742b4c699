/*
 * Fetches the session user's teams from the server, stores them in the view's Realm and tells the
 * view whether any came back. The loading flag survives view pauses: unSubscribe clears the
 * running request but leaves the flag set, and subscribe restarts the load while the flag is still
 * set. clear is used rather than unsubscribe so the one container stays usable.
 */
package unnamed;

import com.ixbetia.eaglesoccer.database.entity.remote.TeamListEntity;
import com.ixbetia.eaglesoccer.network.request.FetchTeamListRequest;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class TeamListPresenter implements TeamListContract.Presenter {

    private TeamListContract.View2 view;
    private CompositeSubscription subscriptions;
    /**
     * True from loadTeamList until the request completes or fails; a cancelled request leaves it
     * true.
     */
    private boolean loading;

    public TeamListPresenter(TeamListContract.View2 view) {
        this.view = view;
        this.view.setPresenter(this);
        // The container is created once here. onStop clears it, and onStart starts a load that it
        // cut short again.
        subscriptions = new CompositeSubscription();
    }

    @Override
    public void subscribe() {
        // Clearing first drops any request still registered before a new one may be started.
        subscriptions.clear();
        if (loading) {
            loadTeamList();
        }
    }

    @Override
    public void unSubscribe() {
        subscriptions.clear();
        if (loading) {
            view.hideLoading();
        }
    }

    @Override
    public void loadTeamList() {
        loading = true;
        view.showLoading();

        subscriptions.add(ApiClient.getInstance()
                .fetchTeamList(new FetchTeamListRequest(UserSession.getInstance().getUserId()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object response) {
                        handleTeamList((TeamListEntity) response);
                    }

                    @Override
                    public void onCompleted() {
                        // The flag is reset on both end paths, so subscribe does not restart a
                        // finished load.
                        loading = false;
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        loading = false;
                        e.printStackTrace();

                        if (e instanceof HttpException) {
                            NetworkUtils.parseServerError((HttpException) e);
                        }

                        view.hideLoading();
                    }

                    public void handleTeamList(TeamListEntity response) {
                        if (response.getResult() != null &&
                                response.getResult().getTeams().size() > 0) {
                            // New teams are saved before stale ones are removed, against the same
                            // received list; a result with no teams changes nothing stored.
                            RealmManager.getInstance().saveTeams(view.getRealm(), response.getResult().getTeams());
                            RealmManager.getInstance().removeStaleTeams(view.getRealm(), response.getResult().getTeams());
                            view.onTeamListLoaded(true);
                        } else {
                            view.onTeamListLoaded(false);
                        }
                    }
                }));
    }

}
