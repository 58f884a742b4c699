/*
 * Shows a team's QR code image. When its view is created the fragment builds a
 * QRCodeDisplayPresenter, which is kept only after it calls setPresenter, and in onViewCreated
 * passes it the teamId argument. showSelectedName is the view callback that receives a name,
 * builds a share URL around it and loads the QR image from that URL into the image view.
 */
package com.ixbetia.eaglesoccer.feature.teammanager.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.meg7.widget.CustomShapeImageView;
import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.app.ZeppApplication;
import com.ixbetia.eaglesoccer.feature.BaseFragment;
import com.ixbetia.z3a.common.view.FontTextView;

import java.net.URLEncoder;

import unnamed.AppLogger;
import unnamed.BasePresenter;
import unnamed.ImageLoader2;
import unnamed.QRCodeDisplayPresenter;
import unnamed.StringSelectContract;

public class QRCodeDisplayFragment extends BaseFragment implements StringSelectContract.StringSelectView {

    /**
     * Package-private so the generated binder can assign them; they are null before binding and
     * after unbinding.
     */
    ImageView mIvQrcodeDisplay;
    CustomShapeImageView mCsivCustomImage;
    FontTextView mFtvTitle;
    FontTextView mFtvContent;

    private StringSelectContract.StringSelectPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View root = layoutInflater.inflate(R.layout.fragment_qrdisplay, viewGroup, false);
        ButterKnife.bind(this, root);
        // the presenter registers itself through setPresenter
        new QRCodeDisplayPresenter(this);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTopLeftIcon(R.drawable.common_topnav_close);
        // Requires arguments with teamId; a missing bundle throws here.
        String teamId = getArguments().getString("teamId");
        // presenter is already set, because onCreateView runs before onViewCreated.
        presenter.selectName(teamId);
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public String getTitle() {
        return getString(R.string.s_team_qr_code);
    }

    @Override
    public void setPresenter(StringSelectContract.StringSelectPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showSelectedName(String name) {
        // For base B and name t1 the inner link is B/t1, which is encoded to B%2Ft1, giving
        // B/share/qrcode?url=B%2Ft1.
        String prefix = ZeppApplication.getConfig().getBaseUrl();
        String unEncodedQRCodeUrl = prefix + "/share/qrcode?url=";
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(prefix).append("/").append(name);
        // The one-argument encode uses the platform default charset and turns spaces into plus
        // signs.
        String qrUrl = unEncodedQRCodeUrl + URLEncoder.encode(stringBuilder.toString());
        AppLogger.logDebugIfVerbose(CLASS_NAME, "qrUrl = " + qrUrl);
        ImageLoader2.loadImage(getActivity(), mIvQrcodeDisplay, qrUrl, false);
    }
}
