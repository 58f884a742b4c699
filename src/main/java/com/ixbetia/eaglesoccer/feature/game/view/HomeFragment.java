/*
 * Home screen fragment with three cards: quick game, team game and practice. onViewCreated builds
 * a HomePresenter, whose presenter arrives wrapped through setPresenter. Recommendations load on
 * onReady and, at most once every five seconds, on resume; onStop resets that timer so the next
 * resume always reloads. showHomeData fills the quick and team cards from the nearby and team game
 * lists. At most once every two seconds it may jump straight into an unfinished game the current
 * user created. Taps are routed through onViewClicks to ActivityNavigator.
 */
package com.ixbetia.eaglesoccer.feature.game.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.database.entity.local.Player;
import com.ixbetia.eaglesoccer.database.entity.remote.RecommendGame;
import com.ixbetia.eaglesoccer.feature.game.data.HomeViewData;
import com.ixbetia.eaglesoccer.ui.widget.HomeCardView;

import java.util.List;

import unnamed.ActivityNavigator;
import unnamed.AppLogger;
import unnamed.BasePresenter;
import unnamed.HomeContract;
import unnamed.HomePresenter;
import unnamed.LocationFragment;
import unnamed.PresenterWrapper;
import unnamed.TimeFormatUtil;
import unnamed.UserSession;

public class HomeFragment extends LocationFragment implements HomeContract.View2 {

    /**
     * Assigned by HomeFragment$$ViewBinder and nulled again by its unbinder.
     */
    HomeCardView mQuickGame;
    HomeCardView mTeamGame;
    HomeCardView mPractice;

    private HomeContract.Presenter presenter;

    private long lastResumeTime;
    /**
     * Passed to openQuickGame; it becomes true only after showHomeData has seen at least one
     * nearby game.
     */
    private boolean hasQuickGame = false;
    /**
     * 0 means showHomeData has not run yet, so the first result may auto-open a game.
     */
    private long lastRefreshTime = 0;

    public HomeFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Passing container with attachToRoot false resolves the layout parameters without
        // attaching the view, leaving attachment to the fragment framework.
        View contentView = inflater.inflate(R.layout.fragment_home, container, false);
        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // HomePresenter's constructor is expected to call setPresenter with this view; presenter
        // stays null until it does.
        new HomePresenter(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        initLocation();
    }

    /**
     * Only throttles loadRecommendations. With lastResumeTime 0 it reloads; a call 3000 ms after a
     * reload is skipped; a call 6000 ms after it reloads and restamps the time.
     */
    public void initLocation() {
        long currentTime = System.currentTimeMillis();
        if ((currentTime - lastResumeTime) > 1000 * 5) {
            presenter.loadRecommendations(true);
            lastResumeTime = currentTime;
        }
    }

    @Override
    public void onReady() {
        super.onReady();
        // Loads without checking or updating lastResumeTime, so a resume right afterwards can load
        // again.
        presenter.loadRecommendations(true);
    }


    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    /**
     * Opens the screen matching the tapped card; the quick game screen also receives whether a
     * nearby game was found.
     */
    public void onViewClicks(View v) {
        int viewId = v.getId();
        switch (viewId) {
            case R.id.quick_game:
                ActivityNavigator.openQuickGame(getActivity(), hasQuickGame);
                break;
            case R.id.team_game:
                ActivityNavigator.openTeamGame(getActivity());
                break;
            case R.id.practice:
                ActivityNavigator.openCreatePractice(getActivity(), 2);
                break;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clearing the timer makes the next onResume skip the five-second throttle.
        lastResumeTime = 0;
    }

    @Override
    public void setPresenter(HomeContract.Presenter presenter) {
        // The wrapper is stored, so getPresenter and every load call go through PresenterWrapper.
        this.presenter = PresenterWrapper.wrap(presenter);
    }

    @Override
    public void showHomeData(HomeViewData data) {
        AppLogger.logDebugIfVerbose(CLASS_NAME, "refresh refreshRecommendGame ");

        List<RecommendGame> nearByGames = data.getNearByGames();
        // Only the first nearby game fills the card. If its creator is null, the hint text keeps
        // whatever it showed before.
        if (nearByGames != null && nearByGames.size() > 0) {
            hasQuickGame = true;
            mQuickGame.setPlayers(nearByGames.get(0).getPlayers());
            Player creator = nearByGames.get(0).getCreator();
            if (creator != null) {
                mQuickGame.setHintText(getString(R.string.s_start_a_game_join_them, creator.getName()));
            }
        } else {
            // set default value.
            mQuickGame.setHintText(getString(R.string.s_start_game_individual_player));
            hasQuickGame = false;
            mQuickGame.hideContainer();
        }

        List<RecommendGame> teamGames = data.getTeamGames();
        if (teamGames != null && teamGames.size() > 0) {
            mTeamGame.setTeamInfo(teamGames.get(0));
            // The hint is the time of day, formatted into s_next_game, then a comma and the
            // month-day of the same start time.
            long timeSS = teamGames.get(0).getStartTime();
            mTeamGame.setHintText(getString(R.string.s_next_game, TimeFormatUtil.formatTimeOfDay(Long.valueOf(timeSS)))
                    + "," + TimeFormatUtil.formatMonthDay(Long.valueOf(timeSS)));
        } else {
            // set default value.
            mTeamGame.setHintText(getString(R.string.s_start_game_team));
            mTeamGame.hideContainer();
        }

        long time = System.currentTimeMillis();
        // Auto-open throttle: a result at 10000 ms stamps the time, a result at 11500 ms skips
        // opening, and one at 12500 ms opens again.
        if (lastRefreshTime == 0 || (time - lastRefreshTime) > 2000) {
            openGameIfNeeded(nearByGames, teamGames);
            lastRefreshTime = time;
        }
    }

    /**
     * Nearby games take precedence. Team games are checked only when there are no nearby games, or
     * when none of them matched in openOngoingGame.
     */
    private void openGameIfNeeded(List<RecommendGame> nearByGames, List<RecommendGame> teamGames) {
        boolean openNearByGame = false;
        if (nearByGames != null && nearByGames.size() > 0) {
            openNearByGame = !openOngoingGame(nearByGames);
        } else {
            openNearByGame = true;
        }

        if (openNearByGame && teamGames != null && teamGames.size() > 0) {
            openKickedOffGame(teamGames);
        }
    }

    /**
     * Opens the first nearby game with end time 0 created by the current user, then stops; returns
     * false if none match.
     */
    private boolean openOngoingGame(List<RecommendGame> nearByGames) {
        for (RecommendGame game : nearByGames) {
            if (game.getEndTime() == 0 && game.getCreatorId().equals(UserSession.getInstance().getUserId())) {
                ActivityNavigator.openFetchGame(getActivity(), game.getId(), 1);
                return true;
            }
        }
        return false;
    }

    /**
     * Like openOngoingGame, but a game also needs a nonzero kickoff time to be opened.
     */
    private boolean openKickedOffGame(List<RecommendGame> teamGames) {
        for (RecommendGame game : teamGames) {
            if (game.getKickoffTime() != 0 && game.getEndTime() == 0 && game.getCreatorId().equals(UserSession.getInstance().getUserId())) {
                ActivityNavigator.openFetchGame(getActivity(), game.getId(), 1);
                return true;
            }
        }
        return false;
    }

    @Override
    public String getTitle() {
        return null;
    }
}
