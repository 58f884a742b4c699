package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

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

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(createRow(R.string.s_add_player, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                ActivityNavigator.openAddPlayer(InvitationMenu.this.context, InvitationMenu.this.teamId, true, null);
            }
        }));
        root.addView(createRow(R.string.s_send_invitation, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                shareInvitation();
            }
        }));
        View divider = new View(context);
        divider.setBackgroundColor(ContextCompat.getColor(context, R.color.common_gray_background));
        root.addView(divider, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, DimenUtils.dpToPx(context, 8)));
        root.addView(createRow(R.string.str_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        }));
        dialog.setContentView(root);

        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private TextView createRow(int textId, View.OnClickListener listener) {
        TextView row = new TextView(context);
        row.setText(textId);
        row.setGravity(Gravity.CENTER);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        row.setTextColor(ContextCompat.getColor(context, R.color.common_dark_1));
        row.setMinHeight(DimenUtils.dpToPx(context, 52));
        row.setOnClickListener(listener);
        return row;
    }

    public void show() {
        dialog.show();
    }

    /**
     * The server makes the link; a failure shows a toast.
     */
    private void shareInvitation() {
        final LoadingDialog loading = DialogHelper.showLoadingDialog(context);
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
                        loading.dismiss();
                        ToastUtils.showFailToast(context, R.string.s_failed);
                    }

                    @Override
                    public void onNext(SoccerInviteToTeamResponse response) {
                        loading.dismiss();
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
