/*
 * Shows a customer service page with a back icon in the top bar. Its only action is the back click
 * forwarded by the binder, which calls goBack.
 */
package com.ixbetia.eaglesoccer.feature.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.BaseFragment;

import unnamed.BasePresenter;

public class CustomerServiceFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_customer_service, container, false);
        // Binding fills no fields here. It only wires the back icon's listener to onClick.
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
        // The title is upper-cased with the device's default locale.
        return getString(R.string.s_customer_service).toUpperCase();
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    public void onClick() {
        goBack();
    }
}
