/*
 * Fetches a team's invitation link and hands it to the view. The constructor binds this presenter
 * to the view, and selectName starts the request, which runs on the io scheduler and delivers on
 * the main thread. subscribe and unSubscribe do nothing, so the presenter holds no subscription of
 * its own.
 */
package unnamed;

import com.ixbetia.eaglesoccer.network.response.SoccerInviteToTeamResponse;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter of the team QR code: asks the server for the team's invitation link and hands its
 * path to the view, which draws the QR code of it.
 */
public class QRCodeDisplayPresenter implements StringSelectContract.StringSelectPresenter {

    private static final String TAG = QRCodeDisplayPresenter.class.getSimpleName();

    private StringSelectContract.StringSelectView view;

    public QRCodeDisplayPresenter(StringSelectContract.StringSelectView view) {
        this.view = view;
        // Registering here means the view can call selectName as soon as the presenter exists.
        view.setPresenter(this);
    }

    /**
     * teamId is the team to invite to. The path given to the view is relative to the server's base
     * URL. A failed request or an answer without a link leaves the view as it is.
     */
    @Override
    public void selectName(String teamId) {
        // The returned subscription is not stored, so nothing in this class cancels the request.
        ApiClient.getService().inviteToTeam(teamId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SoccerInviteToTeamResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure is only logged; the view gets no callback and keeps what it
                        // showed.
                        AppLogger.logDebugIfVerbose(TAG, "inviteToTeam failed: " + e);
                    }

                    @Override
                    public void onNext(SoccerInviteToTeamResponse response) {
                        // Both the result and its link must be present; otherwise the answer is
                        // ignored.
                        if (response.getResult() != null
                                && response.getResult().getInvitationUrl() != null) {
                            view.showSelectedName(response.getResult().getInvitationUrl());
                        }
                    }
                });
    }

    @Override
    public void subscribe() {

    }

    /**
     * The request is made once, from the view's creation, so a stop does not cancel it.
     */
    @Override
    public void unSubscribe() {

    }
}
