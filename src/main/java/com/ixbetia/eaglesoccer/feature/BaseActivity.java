/*
 * Base activity that ties a presenter, a Realm instance and EventBus registration to the Android
 * lifecycle. onCreate opens the Realm and registers for events. onStart subscribes the presenter
 * from getPresenter and onStop unsubscribes it. onDestroy unbinds views, closes the Realm and
 * unregisters. A FinishEvent posted on the default bus finishes every BaseActivity still
 * registered. A subclass's getPresenter may return null, which skips the presenter calls.
 */
package com.ixbetia.eaglesoccer.feature;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import butterknife.Unbinder;

import com.ixbetia.eaglesoccer.R;

import io.realm.Realm;

import org.greenrobot.eventbus.Subscribe;

import unnamed.AnalyticsTracker2;
import unnamed.AppLogger;
import unnamed.AppUtils;
import unnamed.BasePresenter;
import unnamed.DialogHelper;
import org.greenrobot.eventbus.EventBus;
import unnamed.FinishEvent;
import unnamed.LoadingDialog;
import unnamed.RealmManager;
import unnamed.ToastUtils;

public abstract class BaseActivity<T extends BasePresenter>
    extends FragmentActivity {

  public final String tag = this.getClass().getSimpleName();
  protected Unbinder unbinder;
  protected LoadingDialog loadingDialog;
  public Realm realm;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    realm = RealmManager.getInstance().getRealm();
    EventBus.getDefault().register(this);
  }

  @Subscribe public void onEvent(FinishEvent event) {
    finish();
  }



  @Override public void onStart() {
    super.onStart();
    subscribe3();
  }

  public void subscribe3() {
    if (getPresenter() != null) {
      AppLogger.logDebugIfVerbose(tag, "afterOnStart subscribe");
      getPresenter().subscribe();
    }
  }

  @Override public void onStop() {
    super.onStop();
    unsubscribe();

    // After stopping, AppUtils checks whether the app is still in the foreground. Only when it
    // reports the app is not does this count one use and track the app-opened event.
    if (!AppUtils.isAppInForeground(this)) {
      AnalyticsTracker2.incrementUserValue("total_uses");
      AnalyticsTracker2.trackEvent3(AnalyticsTracker2.eventAppOpened);
    }
  }

  public void unsubscribe() {
    if (getPresenter() != null) {
      AppLogger.logDebugIfVerbose(tag, "afterOnStop unSubscribe");
      getPresenter().unSubscribe();
    }
  }

  public abstract T getPresenter();

  @Override public void onDestroy() {
    super.onDestroy();
    // This class never assigns unbinder, so the check skips unbinding unless a subclass has set
    // it.
    if (unbinder != null) unbinder.unbind();
    // Closes the Realm opened in onCreate, so getRealm's result must not be used after onDestroy.
    realm.close();
    EventBus.getDefault().unregister(this);
  }

  public Realm getRealm() {
    return realm;
  }

  public void createLoadingDialog() {
    loadingDialog = DialogHelper.showLoadingDialog(this);
  }

  public void dismissLoadingDialog() {
    if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
  }

  public void showToast(int stringId, boolean isSucceed) {
    if (isSucceed) {
      ToastUtils.showSuccessToast(this, stringId);
    } else {
      ToastUtils.showFailToast(this, stringId);
    }
  }

  public void showEmptyError(int strId) {
    String errorMsg = getString(strId);
    ToastUtils.showFailToast(this,
        getResources().getString(R.string.str_var_can_not_be_empty, errorMsg));
  }

  public void goBack() {
    finish();
  }
}
