/*
 * Base fragment that manages a presenter, a Realm, EventBus registration and a shared top bar
 * across the fragment lifecycle. The lifecycle steps run in this order: onAttach stores the host
 * as a BaseActivity, and onCreate opens the Realm and registers for events. onViewCreated binds
 * views and sets up the top bar. onStart subscribes the presenter and onStop unsubscribes it.
 * onDestroyView releases the bound views, and onDestroy closes the Realm and unregisters. Binding
 * fills the top-bar fields, any of which may be null, so each helper that touches them checks for
 * null first.
 */
package com.ixbetia.eaglesoccer.feature;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.z3a.common.view.FontTextView;

import io.realm.Realm;

import org.greenrobot.eventbus.Subscribe;

import unnamed.ActivityNavigator;
import unnamed.AppLogger;
import unnamed.BasePresenter;
import unnamed.DialogHelper;
import org.greenrobot.eventbus.EventBus;
import unnamed.FinishEvent;
import unnamed.FontManager2;
import unnamed.LoadingDialog;
import unnamed.RealmManager;
import unnamed.ToastUtils;

public abstract class BaseFragment extends Fragment {
  public static final String CLASS_NAME = BaseFragment.class.getName();
  protected Unbinder unbinder;
  public LoadingDialog loadingDialog;
  protected Realm realm;
  public BaseActivity activity;

  /**
   * Creates a fragment of the given class through its no-arg constructor and sets bundle as its
   * arguments. Returns null when the class cannot be instantiated or accessed. A class that is not
   * a BaseFragment fails the cast with ClassCastException instead.
   */
  public static BaseFragment newInstance2(Class aClass, Bundle bundle) {
    try {
      BaseFragment fragment = (BaseFragment) aClass.newInstance();
      fragment.setArguments(bundle);
      return fragment;
    } catch (java.lang.InstantiationException e) {
      e.printStackTrace();
    } catch (IllegalAccessException e) {
      e.printStackTrace();
    }
    return null;
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Binding must come before initTopBar, which reads the top-bar fields the binder assigns.
    unbinder = ButterKnife.bind(this, view);
    initTopBar();
  }

  @Override public void onStart() {
    super.onStart();
    subscribe2();
  }

  public void subscribe2() {
    if (getPresenter() != null) {
      AppLogger.logDebugIfVerbose(CLASS_NAME, "afterOnStart subscribe");
      getPresenter().subscribe();
    }
  }

  @Override public void onStop() {
    super.onStop();
    unsubscribe();
  }

  public void unsubscribe() {
    if (getPresenter() != null) {
      AppLogger.logDebugIfVerbose(CLASS_NAME, "afterOnStop unSubscribe");
      getPresenter().unSubscribe();
    }
  }

  public abstract BasePresenter getPresenter();

  private void initTopBar() {
    // Applies the default title font, sets the title text and sets the back icon, which
    // setTopLeftIcon also makes visible. The icon is hidden again only when shouldShowTopBarLeft
    // returns true.
    setTitleTypeface(0);
    updateTitle();
    setTopLeftIcon(R.drawable.common_topnav_back);

    if (shouldShowTopBarLeft()) {
      hideTopBarLeft();
    }
  }

  protected boolean shouldShowTopBarLeft() {
    return false;
  }

  @Override public void onAttach(Activity ctx) {
    super.onAttach(ctx);
    // The cast throws ClassCastException when the host is not a BaseActivity. activity is later
    // used by setTitleTypeface, createLoadingDialog and replaceFragment.
    this.activity = (BaseActivity) ctx;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    realm = RealmManager.getInstance().getRealm();
    EventBus.getDefault().register(this);
  }

  @Override public void onDestroy() {
    super.onDestroy();
    // onDestroyView has already run before this, so the views are released before the Realm opened
    // in onCreate is closed.
    realm.close();
    EventBus.getDefault().unregister(this);
  }

  public Realm getRealm() {
    return realm;
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    if (unbinder != null) unbinder.unbind();
  }

  public abstract String getTitle();

  public void updateTitle() {
    if (tv_top_bar_title != null) {
      tv_top_bar_title.setText(getTitle());
    }
  }

  /**
   * 设置标题的字体
   *
   * @param style 字体样式，此值为0表示使用默认字体
   */
  public void setTitleTypeface(int style) {
    // Example: setTitleTypeface(0) and setTitleTypeface(5) both ask FontManager2 for style 5; any
    // other value is passed through unchanged.
    if (style == 0) {
      style = 5;
    }
    if (tv_top_bar_title != null) {
      tv_top_bar_title.setTypeface(
          FontManager2.getInstance().getTypeface(activity, style));
    }
  }

  public void setTitleTextSize(int size) {
    if (tv_top_bar_title != null) {
      tv_top_bar_title.setTextSize(size);
    }
  }



  /**
   * The binder sets these fields in onViewCreated and nulls them in onDestroyView; each stays null
   * when the layout lacks its id.
   */
  protected ImageView iv_top_bar_left;
  protected FontTextView tv_top_bar_title;
  protected ImageView iv_top_bar_right;
  protected TextView mTvTopRight;
  protected ImageView mIvEdit;
  protected View mContainerRight;

  protected View mBottomLine;

  public void hideTopBarLeft() {
    if (iv_top_bar_left != null) {
      iv_top_bar_left.setVisibility(View.GONE);
    }
  }

  public void setTopRightText(int textId, int colorId) {
    if (mTvTopRight != null) {
      mTvTopRight.setText(getResources().getString(textId));
      mTvTopRight.setTextColor(getResources().getColor(colorId));
      mTvTopRight.setVisibility(View.VISIBLE);
    }
  }

  public void createLoadingDialog() {
    loadingDialog = DialogHelper.showLoadingDialog(activity);
  }

  public void dismissLoadingDialog() {
    if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
  }

  public void showToast(int stringId, boolean isSucceed) {
    if (isSucceed) {
      ToastUtils.showSuccessToast(getActivity(), stringId);
    } else {
      ToastUtils.showFailToast(getActivity(), stringId);
    }
  }

  public void showEmptyError(int strId) {
    String errorMsg = getString(strId);
    ToastUtils.showFailToast(getActivity(),
        getString(R.string.str_var_can_not_be_empty, errorMsg));
  }

  public void goBack() {
    // Delegates to the host activity's back handling. getActivity() is null once the fragment is
    // detached, so this must run while it is attached.
    getActivity().onBackPressed();
  }

  public void goBackView() {
    goBack();
  }

  public void onReady() {
  }

  public void setTopRightIcon(int resId) {
    if (iv_top_bar_right != null) {
      iv_top_bar_right.setVisibility(View.VISIBLE);
      iv_top_bar_right.setImageResource(resId);
    }
  }

  public void setTopLeftIcon(int resId) {
    if (iv_top_bar_left != null) {
      iv_top_bar_left.setVisibility(View.VISIBLE);
      iv_top_bar_left.setImageResource(resId);
    }
  }

  public void replaceFragment(Fragment fragment) {
    if (fragment == null) return;
    // The host's support fragment manager opens a new transaction, which
    // ActivityNavigator.replaceFragment uses with fl_root_container as the target container.
    ActivityNavigator.replaceFragment(activity.getSupportFragmentManager().beginTransaction(),
        fragment, R.id.fl_root_container);
  }

  @Subscribe public void onEvent(FinishEvent event) {

  }

  public void showEditButton() {
    if (mIvEdit != null) {
      mIvEdit.setVisibility(View.VISIBLE);
    }
  }

  public void hideEditButton(){
    if (mIvEdit != null) {
      mIvEdit.setVisibility(View.GONE);
    }
  }

  public void hideTopRight(){
    if (mContainerRight != null) {
      mContainerRight.setVisibility(View.GONE);
    }
    if (iv_top_bar_right != null) {
      iv_top_bar_right.setVisibility(View.GONE);
    }
  }

  protected void setBottomLineVisible(boolean isVisible) {
    if (mBottomLine == null) {
      return;
    }
    if (isVisible) {
      mBottomLine.setVisibility(View.VISIBLE);
    } else {
      mBottomLine.setVisibility(View.GONE);
    }
  }

  /**
   * Restores title font style 5, the same style initTopBar applies by default, and sets the title
   * text size to 14.
   */
  public void resetTopBar() {
    setTitleTypeface(5);
    setTitleTextSize(14);
  }
}
