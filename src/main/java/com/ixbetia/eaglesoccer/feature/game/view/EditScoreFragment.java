/*
 * Lets the user adjust the two scores of a stored game and report the result. onViewCreated loads
 * the Game from Realm by the "gameId" argument, copies its scores into working counters and
 * remembers the starting values, then fills team names and avatars. onClick changes the counters
 * and refreshes the digits through initTopBar. Done posts a ValuePair of both scores as strings on
 * the EventBus only when either score changed. Close and Done both pop the back stack.
 * onCreateView must bind the views before onViewCreated touches them.
 */
package com.ixbetia.eaglesoccer.feature.game.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.database.entity.local.Game;
import com.ixbetia.eaglesoccer.feature.BaseFragment;
import com.ixbetia.z3a.common.view.FontTextView;
import com.ixbetia.z3a.common.view.widget.CommonTwoRowIconText;

import unnamed.BasePresenter;
import unnamed.RealmManager;
import unnamed.EventBus;
import unnamed.ImageLoader;
import unnamed.ResourceMapper;
import unnamed.ValuePair;

public class EditScoreFragment extends BaseFragment {

	FontTextView mTvOurTeamName;
	FontTextView mTvTheirTeamName;
	ImageView mIvOurScoreMinus;
	FontTextView mTvOurScore;
	ImageView mIvOurScorePlus;
	ImageView mIvTheirScoreMinus;
	FontTextView mTvTheirScore;
	ImageView mIvTheirScorePlus;
	ImageView mIvClose;
	FontTextView mTvDone;
	CommonTwoRowIconText mLTeamLeftContainer;
	CommonTwoRowIconText mLTeamRightContainer;
	/**
	 * Starting scores, kept only so Done can tell whether anything changed.
	 */
	private int initialOurScore;
	private int initialTheirScore;
	private int scoreOurs;
	private int scoreTheirs;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_edit_score, container, false);
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public BasePresenter getPresenter() {
		return null;
	}

	@Override
	public String getTitle() {
		return null;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Arguments must be present and hold a gameId matching a stored game, since both are used
		// without null checks.
		Bundle args = getArguments();
		String gameId = args.getString("gameId");
		Game game = RealmManager.getInstance().findFirst(getRealm(), Game.class, "id", gameId);

		scoreOurs = game.getScoreOurs();
		scoreTheirs = game.getScoreTheirs();

		initialOurScore = scoreOurs;
		initialTheirScore = scoreTheirs;

		// With no team attached, generic labels are shown instead of names, and the opponent label
		// is upper-cased.
		if (game.getTeam() == null) {
			mTvOurTeamName.setText(getResources().getString(R.string.s_your_team));
			String s_opponent = getResources().getString(R.string.s_opponent);
			mTvTheirTeamName.setText(s_opponent.toUpperCase());
		} else {
			mTvOurTeamName.setText(game.getTeam().getName());
			mTvTheirTeamName.setText(game.getOpponent());
		}

		mLTeamLeftContainer.getTextViewContent().setVisibility(View.GONE);
		if (game.getTeam() != null) {
			// An empty avatar makes the left container show the team name as its title; the image
			// loader is still called and given the preset avatar as a fallback value.
			if (TextUtils.isEmpty(game.getTeam().getAvatar())) {
				mLTeamLeftContainer.setTitleText(game.getTeam().getName());
			}
			ImageLoader.loadImageWithFallback(getActivity(), mLTeamLeftContainer.getIconView(),
					game.getTeam().getAvatar(), String.valueOf(game.getTeam().getPresetAvatar()), false, true, false);
		}

		// The right side always uses the opponent name and the default team avatar, whatever the
		// game holds.
		mLTeamRightContainer.getTextViewContent().setVisibility(View.GONE);
		mLTeamRightContainer.setTitleText(game.getOpponent());
		ImageLoader.loadImage(getActivity(), mLTeamRightContainer.getIconView(),
			ResourceMapper.getTeamAvatarIcon(getActivity(), getString(R.string.str_default_team_avatar), false), false);

		initTopBar();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.iv_our_score_minus:
				// A score never goes below zero: at 3 a minus tap gives 2, while at 0 it stays 0.
				if (scoreOurs > 0) {
					scoreOurs--;
				}
				scoreOurs = scoreOurs < 0 ? scoreOurs = 0 : scoreOurs;
				initTopBar();
				break;
			case R.id.iv_our_score_plus:
				// Plus taps have no upper bound.
				scoreOurs++;
				initTopBar();
				break;

			case R.id.iv_their_score_minus:
				if (scoreTheirs > 0) {
					scoreTheirs--;
				}
				scoreTheirs = scoreTheirs < 0 ? scoreTheirs = 0 : scoreTheirs;
				initTopBar();
				break;
			case R.id.iv_their_score_plus:
				scoreTheirs++;
				initTopBar();
				break;
			case R.id.iv_close:
				getActivity().getSupportFragmentManager().popBackStack();
				break;

			case R.id.tv_done:
				// Only the final values are compared, so 2–1 changed to 3–1 and back to 2–1 posts
				// nothing.
				if (initialOurScore != scoreOurs || initialTheirScore != scoreTheirs) {
					EventBus.getInstance().post(new ValuePair(String.valueOf(scoreOurs), String.valueOf(scoreTheirs)));
				}
				getActivity().getSupportFragmentManager().popBackStack();
				break;
		}
	}

	private void initTopBar() {
		mTvOurScore.setText(String.valueOf(scoreOurs));
		mTvTheirScore.setText(String.valueOf(scoreTheirs));
	}
}
