/*
 * Shows the more sensor guidance screen with six underlined text entries and a back icon.
 * ButterKnife.bind in onCreateView fills the six fields through
 * MoreSensorGuidanceFragment$$ViewBinder before onViewCreated styles them, and every bound view
 * routes its clicks to onClick.
 */
package com.ixbetia.eaglesoccer.feature.setting;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.BaseFragment;
import com.ixbetia.z3a.common.view.FontTextView;

import unnamed.BasePresenter;

public class MoreSensorGuidanceFragment extends BaseFragment {

    FontTextView mTvAddSensor;
    FontTextView mTvCreateTeam;
    FontTextView mTvStartQuickGame;
    FontTextView mTvHaveTeamGame;
    FontTextView mTvFirmwareUpdate;
    FontTextView mTvDealError;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_more_sensor_guidance, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTopLeftIcon(R.drawable.common_topnav_back);
        // setFlags sets the paint's whole flag set to UNDERLINE_TEXT_FLAG alone, replacing the
        // flags it had, so each label draws underlined.
        mTvAddSensor.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mTvCreateTeam.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mTvStartQuickGame.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mTvHaveTeamGame.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mTvFirmwareUpdate.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mTvDealError.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

    }

    @Override
    public String getTitle() {
        return getString(R.string.s_more_sensor_guidance);
    }

    public void onClick(View view) {
        // Only the back icon has a case; clicks on the six text entries reach this method but
        // match no case and do nothing.
        switch (view.getId()){
            case R.id.iv_top_bar_left:
                goBack();
                break;
        }
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }
}
