/*
 * Runs the settings screen, which shows the app version, a Wi‑Fi-only sync switch saved to
 * preferences, the current unit system, and the local video cache size reported by a cache
 * presenter. onCreate inflates the layout and binds the views before any field is touched, then
 * creates the presenter. onResume asks the presenter for the cache size and the clear-cache dialog
 * asks it to clear, with results coming back through showCacheSize and the loading hooks. Every
 * click wired by the binder lands in onClick, which navigates, opens dialogs, or drives a unit
 * picker overlay whose done button writes the choice through applyUnitSelection.
 */
package com.ixbetia.eaglesoccer.feature.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aigestudio.wheelpicker.WheelPicker;
import com.kyleduo.switchbutton.SwitchButton;
import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.BaseActivity;
import com.ixbetia.eaglesoccer.feature.collection.autocollection.VideoCollectionQueueService;
import com.ixbetia.eaglesoccer.feature.login.LoginActivity;
import com.ixbetia.eaglesoccer.utils.UnitUtil;
import com.ixbetia.z3a.common.view.FontTextView;

import unnamed.ActivityNavigator;
import unnamed.AppUtils;
import unnamed.AttentionDialog;
import unnamed.BasePresenter;
import unnamed.CacheClearContract;
import unnamed.CacheClearPresenter;
import unnamed.DialogHelper;
import unnamed.PreferenceStore;
import unnamed.ToastUtils;
import unnamed.UnitSystemPicker;
import unnamed.UserSession;

public class SettingActivity extends BaseActivity implements CacheClearContract.View2 {

    /**
     * Package-private so the binder can assign them; they are null until ButterKnife.bind runs in
     * onCreate, and again after the unbinder releases them.
     */
    ImageView mIvTopBarLeft;
    FontTextView mTvTopBarTitle;
    FontTextView mTvMyAccount;
    FontTextView mTvVideoCachedSize;
    SwitchButton mSbSyncOnWifi;
    FontTextView mTvCaptureLength;
    LinearLayout mLayoutCaptureLength;
    FontTextView mTvHelp;
    FontTextView mTvFeedback;
    FontTextView mTvVersion;
    FontTextView mTvLogout;
    WheelPicker mWheelPicker;
    RelativeLayout mRLayoutPicker;
    TextView mTvUnitInfo;

    private CacheClearContract.Presenter presenter;
    /**
     * Both dialogs are built lazily on first use and then reused on later clicks.
     */
    private AttentionDialog clearCacheDialog;
    private AttentionDialog logoutDialog;

    private final int defaultUnit = 1;
    private UnitSystemPicker unitModel = new UnitSystemPicker();

    /**
     * Stays 0 until showUnitPicker sets it, so applyUnitSelection writes nothing unless the picker
     * was opened through that method.
     */
    private int unitPickerState;//1->unit picker

    public SettingActivity() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Must follow setContentView, because the binder's required-view lookups fail if the
        // layout is not yet inflated.
        ButterKnife.bind(this);
        // Created here rather than in onResume, so one presenter serves both the cache-size load
        // on each resume and the clear action.
        presenter = new CacheClearPresenter(this);

        mTvTopBarTitle.setText(R.string.str_common_setting);
        mIvTopBarLeft.setVisibility(View.VISIBLE);
        mIvTopBarLeft.setImageResource(R.drawable.common_topnav_back);

        String versionName = "1.6.5";

        mTvVersion.setText(getResources().getString(R.string.s_version) + versionName +
                " " + AppUtils.getBuildLabel(getApplicationContext()));

        // Falls back to true when the preference has never been stored.
        boolean canSyncOnWifi = PreferenceStore.getBooleanByResId(R.string.pref_sync_on_wifi, true);
        // The state is set before the listener is attached, so restoring it neither rewrites the
        // preference nor shows the notice dialog.
        mSbSyncOnWifi.setChecked(canSyncOnWifi);
        mSbSyncOnWifi.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PreferenceStore.putBooleanByResId(R.string.pref_sync_on_wifi, isChecked);
                // Each toggle is saved immediately; switching off also shows an OK-only notice
                // with no click action.
                if (!isChecked) {
                    DialogHelper.showSingleButtonDialog(SettingActivity.this, getString(R.string.str_setting_only_sync),
                            getString(R.string.s_turn_only_sync_wifi_off),
                            getString(R.string.s_common_ok), null);
                }
            }
        });

        // Any unit other than IMPERIAL is labelled metric.
        if (UnitUtil.getUnit() == UnitUtil.UNIT.IMPERIAL) {
            mTvUnitInfo.setText(R.string.s_imperial);
        } else {
            mTvUnitInfo.setText(R.string.s_metric);
        }
    }

    private void showClearCacheDialog() {
        // Texts and buttons are configured only on first creation, while the listeners below are
        // reassigned on every call.
        if (clearCacheDialog == null) {
            clearCacheDialog = new AttentionDialog(this);
            clearCacheDialog.setTitle(R.string.s_warning_clear_video);
            clearCacheDialog.setContentText(R.string.s_confirm_clear_local);
            clearCacheDialog.setConfirmText(R.string.s_warning_clear_video);
            clearCacheDialog.setCancelTextRes(R.string.str_cancel);
            clearCacheDialog.refreshButtons();
        }
        clearCacheDialog.setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.clearCache();
                clearCacheDialog.dismiss();
            }
        });
        clearCacheDialog.setOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearCacheDialog.dismiss();
            }
        });
        clearCacheDialog.show();
    }

    public void onClick(View view) {
        // Dispatches by view id; any id not listed falls through to the default no-op.
        switch (view.getId()) {
            case R.id.iv_top_bar_left:
                finish();
                break;
            case R.id.layout_clear_video_cache:
                // While the collection queue service still has pending collections, a failure
                // toast is shown and the clear dialog is not opened.
                if (VideoCollectionQueueService.hasPendingCollections()) {
                    ToastUtils.showFailToast(this, R.string.s_waiting_for_highlight_generate);
                    return;
                }
                showClearCacheDialog();
                break;
            case R.id.tv_my_account:
                Intent intent0 = new Intent();
                intent0.setClass(SettingActivity.this, MyAccountActivity.class);
                startActivity(intent0);
                break;
            case R.id.tv_logout:
                showLogoutDialog();
                break;
            case R.id.tv_help:
                Intent intent = new Intent();
                intent.setClass(SettingActivity.this, HelpActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_feedback: {
                FeedbackFragment fragment = new FeedbackFragment();
                // The feedback fragment is added into the r_layout_setting container instead of
                // being started as a separate activity.
                ActivityNavigator.addFragment(getSupportFragmentManager().beginTransaction(), fragment, R.id.r_layout_setting);
            }
            break;
            case R.id.tv_pick_cancel: {
                mRLayoutPicker.setVisibility(View.GONE);
                break;
            }
            case R.id.tv_pick_done: {
                // The choice is applied before the overlay is hidden; cancel only hides it,
                // leaving preferences and UnitUtil unchanged.
                applyUnitSelection();
                mRLayoutPicker.setVisibility(View.GONE);
                break;
            }
            case R.id.layout_unit: {
                mRLayoutPicker.setVisibility(View.VISIBLE);
                // Refills the wheel and preselects the current unit each time the overlay opens.
                showUnitPicker();
                break;
            }
            default:
                break;
        }
    }

    /**
     * Reads the wheel's current position; a position past the end of the data falls back to index
     * 0, so with two unit names a position of 2 saves index 0.
     */
    private void applyUnitSelection() {
        int pickerSelectedIndex = mWheelPicker.getCurrentItemPosition();
        String selectedText;
        if (mWheelPicker.getData().size() > pickerSelectedIndex) {
            selectedText = (String) mWheelPicker.getData().get(pickerSelectedIndex);
        } else {
            pickerSelectedIndex = 0;
            selectedText = (String) mWheelPicker.getData().get(0);
        }

        // The index is saved as a long, the has-been-set flag is raised, the label is refreshed
        // and UnitUtil is switched by ordinal, so the order of unitModel's names must match the
        // order of UnitUtil.UNIT.
        if (unitPickerState == UNITPICKERSTATE) {
            PreferenceStore.putLongByResId(R.string.pref_user_unit, pickerSelectedIndex);
            PreferenceStore.putBooleanByResId(R.string.pref_user_unit_has_been_set, true);
            mTvUnitInfo.setText(unitModel.getUnitLabel(pickerSelectedIndex));
            UnitUtil.setUnitByOrdinal(pickerSelectedIndex);
        }
    }

    private static final int UNITPICKERSTATE = 1;
    /**
     * Marks the picker as the unit picker, fills it with unit names and preselects the current
     * system. The tip string starts as the imperial tip and becomes the metric tip only when
     * UnitUtil reports METRIC, and unitModel maps that text to a wheel position. Cyclic scrolling
     * is off, so the list does not wrap.
     */
    private void showUnitPicker() {
        unitPickerState = UNITPICKERSTATE;
        mRLayoutPicker.setVisibility(View.VISIBLE);
        mWheelPicker.setData(unitModel.getUnitNames());
        String tip = getResources().getString(R.string.s_imperial_tip);
        if (UnitUtil.getUnit() == UnitUtil.UNIT.METRIC) {
            tip = getResources().getString(R.string.s_metric_tip);
        }
        mWheelPicker.setSelectedItemPosition(unitModel.getPosition(tip));
        mWheelPicker.setCyclic(false);
    }

    private void showLogoutDialog() {
        // Only the title is set on first creation; the content, button texts and listeners are
        // reapplied on every call, and the cancel label is upper-cased.
        if (logoutDialog == null) {
            logoutDialog = new AttentionDialog(this);
            logoutDialog.setTitle(R.string.str_common_attention);
        }
        logoutDialog.setContentText(R.string.s_logout_tip);
        logoutDialog.setConfirmText(R.string.str_common_logout);
        logoutDialog.setCancelText(getString(R.string.str_cancel).toUpperCase());
        logoutDialog.refreshButtons();
        logoutDialog.setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirming ends the user session and stops the collection service, then opens
                // the login screen, sets result code 2 with the same intent, and finishes this
                // activity.
                UserSession.getInstance().logout();
                ActivityNavigator.stopCollectionService(SettingActivity.this);
                logoutDialog.dismiss();
                Intent intent = new Intent();
                intent.setClass(SettingActivity.this, LoginActivity.class);
                startActivity(intent);
                setResult(2, intent);
                finish();
            }
        });
        logoutDialog.setOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logoutDialog.dismiss();
            }
        });
        logoutDialog.show();
    }

    @Override
    public void showCacheSize(long size) {
        // The number is shown unchanged with an MB suffix, so 120 becomes "120MB".
        mTvVideoCachedSize.setText(size + "MB");
    }

    @Override
    public void setPresenter(CacheClearContract.Presenter presenter) {
        // Replaces the presenter made in onCreate, so later loads and clears go to the new one.
        this.presenter = presenter;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void onResume() {
        // Runs on each return to this screen, so the size shown is refreshed after a clear or
        // after visiting other screens.
        super.onResume();
        presenter.loadCacheSize();
    }

    @Override
    public void showLoading() {
        // These loading hooks from the view contract map onto the base activity's loading dialog.
        createLoadingDialog();
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }
}
