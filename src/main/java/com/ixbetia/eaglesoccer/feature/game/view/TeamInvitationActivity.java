/*
 * Shows an invitation to join a team, built from the query string of a URL passed in the launching
 * intent, and lets the user accept or dismiss it. onCreate reads the team id, timestamp and token,
 * plus URL-decoded user and team names, into fields and writes the invitation text. The top button
 * calls acceptInvitation, which hides the invitation layout, shows a loading dialog and sends the
 * three stored values to the API. The request runs on an IO thread and its callbacks run on the
 * main thread. Success shows a toast, then opens the team manager and finishes; failure shows a
 * toast, then finishes.
 */
package com.ixbetia.eaglesoccer.feature.game.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.BaseActivity;
import com.ixbetia.eaglesoccer.network.response.SimpleResponse;

import java.net.URLDecoder;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.ActivityNavigator;
import unnamed.ApiClient;
import unnamed.BasePresenter;
import de.keyboardsurfer.android.widget.crouton.LifecycleCallback;
import unnamed.DialogHelper;
import unnamed.LoadingDialog;
import unnamed.StringUtils;
import unnamed.ToastUtils;

public class TeamInvitationActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Hidden when accepting starts and never shown again, because both outcomes finish the
     * activity once their toast is removed.
     */
    private View layoutTeamInvitation;

    private TextView contentText;

    /**
     * These three values are passed unchanged to acceptTeamInvitation; the two names below are
     * only used in displayed text.
     */
    private String teamId;
    private String timestamp;
    private String token;
    private String userName;
    private String teamName;

    /**
     * Created on the first accept and reused on any later one.
     */
    private LoadingDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_invitation);

        layoutTeamInvitation = findViewById(R.id.layout_team_invitation);

        View top = findViewById(R.id.btn_top);
        View bottom = findViewById(R.id.btn_bottom);
        bottom.setOnClickListener(this);
        top.setOnClickListener(this);

        contentText = (TextView) findViewById(R.id.tv_content);

        Intent intent = getIntent();
        if (intent != null) {
            // Each value is looked up in the URL's query string by its parameter name; uname and
            // tname hold the display names.
            String url = intent.getStringExtra("key_url");
            teamId = StringUtils.getQueryParam(url, "teamId");
            timestamp = StringUtils.getQueryParam(url, "timestamp");
            token = StringUtils.getQueryParam(url, "token");
            userName = StringUtils.getQueryParam(url, "uname");
            teamName = StringUtils.getQueryParam(url, "tname");
            // Only the two names are decoded, so "Red%20Eagles" becomes "Red Eagles"; the null
            // checks skip decoding when getQueryParam returns null.
            if (userName != null) {
                userName = URLDecoder.decode(userName);
            }
            if (teamName != null) {
                teamName = URLDecoder.decode(teamName);
            }
            contentText.setText(getResources().getString(R.string.s_invites_you_to, userName, teamName));
        } else {
            // With no intent there is no invitation to show, so the screen closes at once.
            finish();
        }
    }

    @Override
    public BasePresenter getPresenter() {
        // No presenter is used; the request is made straight through ApiClient.
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_top:
                acceptInvitation();
                break;
            case R.id.btn_bottom:
                finish();
        }
    }

    /**
     * Hides the invitation, shows the loading dialog and sends the acceptance; what happens next
     * depends on which terminal callback the request reaches.
     */
    private void acceptInvitation() {
        layoutTeamInvitation.setVisibility(View.INVISIBLE);
        if (loadingDialog == null) {
            loadingDialog = DialogHelper.showLoadingDialog(this);
        }
        // show is only called when the reused dialog is not already visible.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        // subscribeOn moves the network call onto the IO scheduler, and observeOn delivers the
        // callbacks on the main thread so they can touch the dialog, toasts and activity.
        ApiClient.getInstance()
                 .acceptTeamInvitation(teamId, timestamp, token)
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribeOn(Schedulers.io())
                 .subscribe(new Subscriber<SimpleResponse>() {
                     @Override
                     public void onCompleted() {
                         // Success is judged by the stream completing; the response body from
                         // onNext is not read.
                         loadingDialog.dismiss();
                         ToastUtils.showSuccessToast(TeamInvitationActivity.this, getResources().getString(R.string.s_team_invitation_success, teamName))
                                   .setLifecycleCallback(new LifecycleCallback() {
                                       @Override
                                       public void onRemoved() {
                                           // Navigation waits until the toast is removed so the
                                           // message stays visible; finishing after the team
                                           // manager opens takes this screen off the back stack.
                                           ActivityNavigator.openTeamManager(TeamInvitationActivity.this, teamId);
                                           finish();
                                       }
                                       @Override
                                       public void onDisplayed() {

                                       }
                                   });
                     }
                     @Override
                     public void onError(Throwable e) {
                         e.printStackTrace();
                         // The error path also dismisses the dialog but only closes the screen,
                         // with no navigation.
                         loadingDialog.dismiss();
                         ToastUtils.showFailToast(TeamInvitationActivity.this, R.string.s_failed)
                                 .setLifecycleCallback(new LifecycleCallback() {
                                     @Override
                                     public void onRemoved() {
                                         finish();
                                     }
                                     @Override
                                     public void onDisplayed() {

                                     }
                                 });
                     }
                     @Override
                     public void onNext(SimpleResponse simpleResponse) {

                     }
                 });

    }
}
