/*
 * Provides the screen that creates a new team or edits an existing one. The mode depends on
 * whether a teamId argument is present. onCreate builds a TeamPresenter, which the view reads
 * through getTeamName, getPresetAvatar, getAvatarPath and getTeamId. The presenter reports back
 * through onTeamCreated, onTeamUpdated, onTeamDeleted and the message and progress callbacks.
 * onCreate must run before onViewCreated, because edit mode reads the existing team from the
 * presenter. presetAvatar and avatarUrl are shared state: the avatar picker writes them through
 * showRange, and submit reads them.
 */
package com.ixbetia.eaglesoccer.feature.game.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.database.entity.local.Team;
import com.ixbetia.z3a.common.view.FontEditText;
import com.ixbetia.z3a.common.view.FontTextView;

import java.util.Random;

import unnamed.AttentionDialog;
import unnamed.BasePresenter;
import unnamed.ImageLoader2;
import unnamed.TeamEditContract;
import unnamed.TeamPresenter;
import unnamed.ToolbarFragment;

public class CreateTeamFragment extends ToolbarFragment implements TextView.OnEditorActionListener, TeamEditContract.View2 {

    ImageView mIvCreateTeamAvatar;

    ImageView mIvTopBarLeft;

    FontEditText mEtCreateTeamName;
    FontTextView mTvCreateTeamDelete;

    TextView mTvTopTitle;

    private String teamId;
    private int createFrom;

    /**
     * Built on first use in showDeleteDialog and reused for later deletes.
     */
    private AttentionDialog deleteDialog;
    private TeamEditContract.Presenter presenter;
    /**
     * Holds the preset avatar number as text. It is replaced by a random value for a new team, by
     * the team's own value in edit mode, or by the position picked in showRange.
     */
    private String presetAvatar = "1";
    /**
     * Set only when showRange receives a non-empty URL, and handed to the presenter through
     * getAvatarPath.
     */
    private String avatarUrl;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_create_team, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mEtCreateTeamName.setOnEditorActionListener(this);
        mIvTopBarLeft.setImageResource(R.drawable.common_topnav_close);
        // Without arguments, teamId stays null and createFrom stays 0. The screen then opens in
        // create mode, and onTeamCreated does not launch CreateGameActivity.
        if (getArguments() != null) {
            teamId = getArguments().getString("teamId");
            createFrom = getArguments().getInt("create_team_from");
        }
        setTopRightText(R.string.str_my_account_save, R.color.green_blue);
        if (!TextUtils.isEmpty(teamId)) {// edit team
            mTvCreateTeamDelete.setVisibility(View.VISIBLE);
            mTvTopTitle.setText(R.string.s_edit_team);
            // Depends on the presenter that was assigned during onCreate.
            Team team = presenter.getTeam2();
            if (team != null) {
                mEtCreateTeamName.setText(team.getName());
                // An uploaded avatar URL takes precedence over the preset image. presetAvatar is
                // still copied below, so saving keeps the team's preset value.
                if (!TextUtils.isEmpty(team.getAvatar())) {
                    ImageLoader2.loadImage(getActivity(), mIvCreateTeamAvatar, team.getAvatar());
                } else if (!TextUtils.isEmpty(team.getPresetAvatar())) {
                    ImageLoader2.loadImageWithFallback(getActivity(), mIvCreateTeamAvatar, null, String.valueOf(team.getPresetAvatar()), true, false, false);
                }
                presetAvatar = String.valueOf(team.getPresetAvatar());
            }
        } else {// add new team
            // nextInt(23) yields 0 to 22, so the preset ranges from "1" to "23". A draw of 0 gives
            // "1", and a draw of 22 gives "23".
            presetAvatar = String.valueOf(new Random().nextInt(23) + 1);
            ImageLoader2.loadImageWithFallback(getActivity(), mIvCreateTeamAvatar, null, presetAvatar, true, false, false);
            mTvCreateTeamDelete.setVisibility(View.GONE);
            mTvTopTitle.setText(R.string.s_create_a_team);
        }
    }

    private void showDeleteDialog() {
        if (deleteDialog == null) {
            deleteDialog = new AttentionDialog(getActivity());
            deleteDialog.setTitle(R.string.s_delete_this_team);
            deleteDialog.setMessage(R.string.s_want_to_delete_this_team);
            deleteDialog.setPositiveButtonText(R.string.str_delete);
            deleteDialog.setNegativeButtonText(getResources().getString(R.string.str_cancel).toUpperCase());
            deleteDialog.build();
        }

        // The listeners are set outside the one-time build, so every show refreshes them.
        deleteDialog.setPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.deleteTeam();
                deleteDialog.dismiss();
            }
        });

        deleteDialog.setNegativeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog.dismiss();
            }
        });
        deleteDialog.show();
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public String getTitle() {
        return getResources().getString(R.string.s_create_a_team);
    }

    @Override
    public void setPresenter(TeamEditContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The view binder sends all four clickable views here, and the view id selects the action.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_create_team_avatar:
                Intent intent = new Intent();
                intent.setClass(getActivity(), TeamAvatarActivity.class);
                startActivity(intent);
                break;

            case R.id.iv_top_bar_left:
                goBack();
                break;

            case R.id.iv_top_bar_right_tv:
                submit();
                break;

            case R.id.tv_create_team_delete:// delete team
                showDeleteDialog();
                break;

        }
    }

    private void submit() {
        // An empty teamId means create mode, which matches the choice made in onViewCreated.
        if (TextUtils.isEmpty(teamId)) {
            presenter.createTeam();
        } else {
            presenter.editTeam();
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        if (actionId == EditorInfo.IME_ACTION_DONE) {
            switch (v.getId()) {
                case R.id.et_create_team_name:
                    submit();
                    break;
            }
        }
        // Returning false reports the action as unhandled, so the editor's default handling of
        // Done still runs after submit.
        return false;
    }

    @Override
    public void subscribe2() {

    }

    @Override
    public void unsubscribe() {

    }

    @Override
    public String getPresetAvatar() {
        return presetAvatar;
    }

    @Override
    public String getTeamName() {
        return mEtCreateTeamName.getText().toString();
    }

    @Override
    public String getTeamId() {
        return teamId;
    }

    @Override
    public void onTeamDeleted() {
        // Result code 101 tells the calling activity that the team changed.
        getActivity().setResult(101);
        goBack();
    }

    @Override
    public void onTeamUpdated() {
        // Editing and deleting set the result 101. onCreateSuccess finishes without one.
        getActivity().setResult(101);//编辑完成后设置返回码
        goBack();
    }

    @Override
    public String getAvatarPath() {
        return avatarUrl;
    }

    @Override
    public void showMessage(int res, boolean isSuccess) {
        showToast(res, isSuccess);
    }

    @Override
    public void showNameError(int msg) {
        showEmptyError(msg);
    }

    @Override
    public void showProgress() {
        createLoadingDialog();
    }

    @Override
    public void onTeamCreated() {
        // createFrom is 1 only when the opener passed create_team_from with the value 1. In that
        // case the game-creation screen opens before this one closes.
        if (createFrom == 1) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), CreateGameActivity.class);
            startActivity(intent);
        }
        goBack();
    }

    @Override
    public void showRange(String avatarUrl, int resId, int position) {
        // With no URL, the drawable is shown and its position becomes the preset, so position 5
        // gives "5". Otherwise, the URL is loaded and stored for getAvatarPath, and presetAvatar
        // keeps its previous value.
        if (TextUtils.isEmpty(avatarUrl)) {
            mIvCreateTeamAvatar.setImageResource(resId);
            presetAvatar = String.valueOf(position);
        } else {
            ImageLoader2.loadImage(getActivity(), mIvCreateTeamAvatar, avatarUrl);
            this.avatarUrl = avatarUrl;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The constructed presenter is not stored here. The presenter field is filled only through
        // setPresenter, and subscribe on the next line depends on that.
        new TeamPresenter(this);
        presenter.subscribe();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the subscribe call made in onCreate.
        presenter.unSubscribe();
    }

    @Override
    public void hideProgress() {
        dismissLoadingDialog();
    }
}
