/*
 * Builds a two-choice bottom menu for one team in the constructor and shows it on demand. The
 * first choice opens the add-player screen. The second asks the server for an invitation link,
 * shows a loading dialog meanwhile, and opens the share screen with that link. Both choices use
 * the context and team id given at construction.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.share.data.TeamInvitationShareEntity;
import com.ixbetia.eaglesoccer.network.response.SoccerInviteToTeamResponse;
import com.ixbetia.soccer.share.ShareEntity;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * A bottom menu for bringing a player into a team: add by hand, or share an invitation link.
 */
public class InvitationMenu {

    private static final String TAG = InvitationMenu.class.getSimpleName();

    private final Context context;
    private final String teamId;
    private final Dialog dialog;

    public InvitationMenu(Context context, String teamId) {
        this.context = context;
        this.teamId = teamId;

        dialog = BottomMenu.create(context, R.string.s_add_player, new Runnable() {
            @Override
            public void run() {
                ActivityNavigator.openAddPlayer(InvitationMenu.this.context, InvitationMenu.this.teamId, true, null);
            }
        }, R.string.s_send_invitation, new Runnable() {
            @Override
            public void run() {
                shareInvitation();
            }
        });
    }

    public void show() {
        dialog.show();
    }

    /**
     * The server makes the link; a failure shows a toast.
     */
    private void shareInvitation() {
        final LoadingDialog loading = DialogHelper.showLoadingDialog(context);
        // The request runs on an io thread and its result is delivered on the main thread, because
        // the loading dialog, the toasts and the navigation all touch the UI.
        ApiClient.getService().inviteToTeam(teamId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SoccerInviteToTeamResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLogger.logDebug(TAG, "inviteToTeam failed: " + e);
                        // The loading dialog is dismissed on both the error and the success path;
                        // onCompleted does nothing because onNext has already handled the
                        // response.
                        loading.dismiss();
                        ToastUtils.showFailToast(context, R.string.s_failed);
                    }

                    @Override
                    public void onNext(SoccerInviteToTeamResponse response) {
                        loading.dismiss();
                        // A reply without a result or link counts as a failure and shows the same
                        // toast as a network error.
                        if (response == null || response.getResult() == null
                                || response.getResult().getInvitationUrl() == null) {
                            ToastUtils.showFailToast(context, R.string.s_failed);
                            return;
                        }
                        ActivityNavigator.openShare(context, new TeamInvitationShareEntity(
                                ShareEntity.SHARE_TYPE_TEAM_INVITATION, teamId,
                                response.getResult().getInvitationUrl()));
                    }
                });
    }
}
