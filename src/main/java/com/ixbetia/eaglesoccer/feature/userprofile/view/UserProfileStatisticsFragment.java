/*
 * Shows a player's statistics inside a parent profile screen. onCreateView inflates the layout,
 * and onViewCreated builds the statistics wrapper and keeps the root view. On each resume the
 * wrapper binds to that view. Then, if the parent is a UserProfileFragment, the stats and player
 * held by the parent's presenter are wrapped in a report and pushed into the wrapper.
 * showPlayerStats depends on onViewCreated having run, because it uses the wrapper without a null
 * check.
 */
package com.ixbetia.eaglesoccer.feature.userprofile.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.database.entity.local.Player;
import com.ixbetia.eaglesoccer.database.entity.remote.PlayerStatEntity;
import com.ixbetia.eaglesoccer.feature.BaseFragment;
import com.ixbetia.eaglesoccer.feature.base.StatisticsDataViewWrapper;
import com.ixbetia.eaglesoccer.feature.gamereport.data.viewmodel.helper.ReportType;

import unnamed.BasePresenter;
import unnamed.PlayerStatReport;

public class UserProfileStatisticsFragment extends BaseFragment {

    private View rootView;
    /**
     * Package-private so the generated view binder in this package can assign and clear it.
     */
    LinearLayout mLLRoot;
    StatisticsDataViewWrapper statsWrapper;

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so no layout parameters from the container are applied to
        // the root view.
        View view = inflater.inflate(R.layout.fragment_user_profile_statistics, null);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created here, before any onResume, because onResume and showPlayerStats use the wrapper
        // without checking it for null.
        statsWrapper = new StatisticsDataViewWrapper(activity, StatisticsDataViewWrapper.MODE_TEAM);
        rootView = view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (rootView != null) {
            // Binding comes before initTopBar on every resume, so the wrapper's views exist when
            // the stats are pushed in.
            statsWrapper.bindViews(rootView);
        }
        initTopBar();
    }

    // Shows the stats held by the parent profile screen, if there is one.
    private void initTopBar() {
        Fragment parentFragment = getParentFragment();
        // instanceof is false for a null parent too, so without a profile parent nothing is shown.
        if (parentFragment instanceof UserProfileFragment) {
            UserProfileFragment fragment = (UserProfileFragment) parentFragment;
            showPlayerStats(fragment.getUserProfilePresenter().getStats(), fragment.getUserProfilePresenter().getPlayer());
        }
    }

    public void showPlayerStats(PlayerStatEntity entity, Player player) {

        // The player id falls back to null when player is null, so a missing player does not throw
        // at this point.
        PlayerStatReport bean = new PlayerStatReport(ReportType.PLAYER_PROFILE,
                entity, player, player != null ? player.getId(): null);
        bean.applyPlayerStat(entity);
        statsWrapper.bindPlayerStats(bean);
    }
}
