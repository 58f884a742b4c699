/*
 * Lets the user pick between the standard and the team case, then opens ChargingFragment for that
 * choice. Clicks reach onClick through the view binder. The back icon goes back, and the two
 * frames call showChargingFragment with 1 or 2. That value goes into the new fragment's arguments
 * under choose_type, and the fragment is handed on for the layout_help container.
 */
package com.ixbetia.eaglesoccer.feature.setting;

import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.BaseFragment;

import unnamed.ActivityNavigator;
import unnamed.BasePresenter;

public class ChooseTypeFragment extends BaseFragment {

    TextView mTvTeam;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_choosetype, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTopLeftIcon(R.drawable.common_topnav_back);
    }

    @Override
    public String getTitle() {
        return getString(R.string.s_choose_type);
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.iv_top_bar_left:
                goBack();

                break;
            case R.id.fl_standard:
                // 1 makes ChargingFragment show its standard layout; 2, or any other value, makes
                // it show the team layout.
                showChargingFragment(1);
                break;
            case R.id.fl_team:
                showChargingFragment(2);
                break;
        }
    }

    private void showChargingFragment(int option) {


        ChargingFragment fragment = new ChargingFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("choose_type", option);
        fragment.setArguments(bundle);

        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // The transaction is not committed in this method. It is handed over together with the
        // fragment and the layout_help container id.
        ActivityNavigator.addFragment(transaction, fragment, R.id.layout_help);
    }
}
