/*
 * Binds BindPhoneFragment's top bar, phone and access-code fields and two buttons after the base
 * binder has run. Each view is looked up by id and cast into its field. The get-code view and the
 * bind button are also stored in the BindPhoneViewBindings holder, with debouncing listeners that
 * call onClickGetAccessCode and onClickBind. The holder's releaseViews later removes those two
 * listeners and nulls the five fields.
 */
package com.ixbetia.eaglesoccer.feature.setting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.BaseFragment;
import com.ixbetia.eaglesoccer.feature.BaseFragment$$ViewBinder;

public class BindPhoneFragment$$ViewBinder<T extends BindPhoneFragment>
    extends BaseFragment$$ViewBinder<T>
{
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source)
  {
    // The cast holds only when the base bind returns the holder that createUnbinder below builds.
    BindPhoneViewBindings<T> unbinder = (BindPhoneViewBindings<T>) super.bind(finder, target, source);

    target.mIvTopBarLeft = finder.castView(finder.findRequiredView(source, R.id.iv_top_bar_left, "field 'mIvTopBarLeft'"), R.id.iv_top_bar_left, "field 'mIvTopBarLeft'");
    target.mTvTopBarTitle = finder.castView(finder.findRequiredView(source, R.id.tv_top_bar_title, "field 'mTvTopBarTitle'"), R.id.tv_top_bar_title, "field 'mTvTopBarTitle'");
    target.mEtPhoneNumber = finder.castView(finder.findRequiredView(source, R.id.tv_phone_number, "field 'mEtPhoneNumber'"), R.id.tv_phone_number, "field 'mEtPhoneNumber'");
    target.mEtAccessCode = finder.castView(finder.findRequiredView(source, R.id.tv_accesscode, "field 'mEtAccessCode'"), R.id.tv_accesscode, "field 'mEtAccessCode'");
    View view;
    view = finder.findRequiredView(source, R.id.tv_get_accesscode, "field 'mBtnGetAccessCode' and method 'onClickGetAccessCode'");
    target.mBtnGetAccessCode = finder.castView(view, R.id.tv_get_accesscode, "field 'mBtnGetAccessCode'");
    unbinder.accessCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        // Both listeners call handlers that take no arguments, so the clicked view is not passed
        // on.
        target.onClickGetAccessCode();
      }
    });
    // The bind button has no field on the fragment: only its listener is set, and the view is kept
    // so that listener can be removed later.
    view = finder.findRequiredView(source, R.id.btn_bind, "method 'onClickBind'");
    unbinder.bindView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.onClickBind();
      }
    });
    return unbinder;
  }

  @Override
  protected BindPhoneViewBindings<T> createUnbinder(T target)
  {
    return new BindPhoneViewBindings<>(target);
  }

  public static class BindPhoneViewBindings<T extends BindPhoneFragment> extends FragmentUnbinder<T>
  {
    View accessCodeView;
    View bindView;

    protected BindPhoneViewBindings(T target)
    {
      super(target);
    }

    /**
     * Must run only after bind, because the two saved views it calls setOnClickListener on are set
     * only there.
     */
    @Override protected void releaseViews(T target) {
      super.releaseViews(target);
      target.mIvTopBarLeft = null;
      target.mTvTopBarTitle = null;
      target.mEtPhoneNumber = null;
      target.mEtAccessCode = null;
      accessCodeView.setOnClickListener(null);
      target.mBtnGetAccessCode = null;
      bindView.setOnClickListener(null);
    }
  }
}
