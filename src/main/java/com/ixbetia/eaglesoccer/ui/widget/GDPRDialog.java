/*
 * Shows a modal consent dialog whose accept button is tied to a terms checkbox. The constructor
 * inflates the layout, binds the views through ButterKnife, then wires the checkbox and a text
 * with two clickable spans. onClickAccept and onClickLogout are reached through the click
 * listeners that binding attaches. Accepting stores consent in PreferenceStore and closes. Logout
 * first asks for confirmation in an AttentionDialog, then ends the session, stops the collection
 * service, opens LoginActivity and resets the consent flag.
 */
package com.ixbetia.eaglesoccer.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import butterknife.ButterKnife;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.login.LoginActivity;
import com.ixbetia.z3a.common.view.FontButton;
import com.ixbetia.z3a.common.view.FontTextView;

import unnamed.ActivityNavigator;
import unnamed.AttentionDialog;
import unnamed.PreferenceStore;
import unnamed.SpanUtils;
import unnamed.UserSession;

public class GDPRDialog extends Dialog {
    private Context mContext;

    CheckBox mCheckTerms;
    FontButton mBtnAccept;
    FontTextView mTvTitleTerms;

    public GDPRDialog(Context context) {
        super(context);
        mContext = context;
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_gdpr_dialog, null);
        // Binding has to come before the listener and text setup below, because it is what fills
        // mCheckTerms, mBtnAccept and mTvTitleTerms; until then they are null.
        ButterKnife.bind(this, contentView);
        setContentView(contentView);
        // Back key and outside taps cannot close it; this class dismisses it only on accept or a
        // confirmed logout.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        // Enables accept exactly while the box is ticked; it runs only on taps, so the button's
        // state before the first tap is not set here.
        mCheckTerms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCheckTerms.isChecked()) {
                    mBtnAccept.setEnabled(true);
                } else {
                    mBtnAccept.setEnabled(false);
                }
            }
        });
        mTvTitleTerms.setLinksClickable(true);
        // LinkMovementMethod is what routes taps to the ClickableSpans' onClick; without it the
        // spans are drawn but do nothing.
        mTvTitleTerms.setMovementMethod(LinkMovementMethod.getInstance());
        mTvTitleTerms.setText(buildTermsText());
    }

    private SpannableString buildTermsText(){
        // SpanUtils gets two spans and two strings: the first span is not underlined and toggles
        // the checkbox while re-syncing the button, just like a direct tap; the second is
        // underlined and opens the terms URL in a viewing activity.
        return SpanUtils.buildClickableText(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View v) {
                mCheckTerms.setChecked(!mCheckTerms.isChecked());
                mBtnAccept.setEnabled(mCheckTerms.isChecked());
            }

        }, new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(View v) {
                String url = mContext.getString(R.string.zepp_terms_web_url);
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(url));
                // NEW_TASK is needed because mContext may not be an Activity, and starting an
                // activity from a non-Activity context requires this flag.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }

        }, mContext.getResources().getString(R.string.s_by_signup_login), mContext.getResources()
                .getString(R.string.s_term_of_services));
    }

    public void onClickAccept() {
        PreferenceStore.setGdprAccepted(true);
        dismiss();
    }

    public void onClickLogout() {
        final AttentionDialog dialog = new AttentionDialog(mContext);
        dialog.setTitle(R.string.str_common_attention);
        dialog.setMessage(R.string.s_logout_tip);
        dialog.setPositiveText(R.string.str_common_logout);
        dialog.setNegativeText(mContext.getString(R.string.str_cancel).toUpperCase());
        dialog.setupButtons();
        dialog.setPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On confirm: end the session, stop the collection service, open the login screen,
                // set consent back to false, then close the prompt and this dialog.
                UserSession.getInstance().logout();
                ActivityNavigator.stopCollectionService(mContext);
                dialog.dismiss();
                Intent intent = new Intent();
                intent.setClass(mContext, LoginActivity.class);
                mContext.startActivity(intent);
                PreferenceStore.setGdprAccepted(false);
                dialog.dismiss();
                GDPRDialog.this.dismiss();
            }
        });
        dialog.setNegativeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
