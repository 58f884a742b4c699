package unnamed;

import com.ixbetia.eaglesoccer.database.entity.remote.TeamListEntity;
import com.ixbetia.eaglesoccer.network.request.FetchTeamListRequest;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Fetches the signed-in user's teams and stores them in Realm.
 */
public class TeamListPresenter implements TeamListContract.Presenter {

    private TeamListContract.View2 view;
    private CompositeSubscription subscriptions;

    public TeamListPresenter(TeamListContract.View2 view) {
        this.view = view;
        this.view.setPresenter(this);
        // The container is created once here. onStart clears it and onStop unsubscribes it.
        subscriptions = new CompositeSubscription();
    }

    @Override
    public void subscribe() {
        subscriptions.clear();
    }

    @Override
    public void unSubscribe() {
        subscriptions.unsubscribe();
    }

    @Override
    public void loadTeamList() {
        view.showLoading();

        ApiClient.getInstance()
                .fetchTeamList(new FetchTeamListRequest(UserSession.getInstance().getUserId()))
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object response) {
                        handleTeamList((TeamListEntity) response);
                    }

                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();

                        if (e instanceof HttpException) {
                            NetworkUtils.parseServerError((HttpException) e);
                        }

                        // Every failure ends by hiding the loading state. No error message is
                        // shown.
                        view.hideLoading();
                    }

                    public void handleTeamList(TeamListEntity response) {
                        // When a result is present, its team list must be non-null.
                        if (response.getResult() != null &&
                                response.getResult().getTeams().size() > 0) {
                            // The teams are stored twice, as teams and as a team list, before the
                            // view is notified.
                            RealmManager.getInstance().saveTeams(view.getRealm(), response.getResult().getTeams());
                            RealmManager.getInstance().removeStaleTeams(view.getRealm(), response.getResult().getTeams());
                            view.onTeamListLoaded(true);
                        } else {
                            view.onTeamListLoaded(false);
                        }
                    }
                });
    }

}
