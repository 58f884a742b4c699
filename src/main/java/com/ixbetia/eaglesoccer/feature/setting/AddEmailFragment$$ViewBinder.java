/*
 * Fills AddEmailFragment's view fields once the base binder has run, and later undoes that. bind
 * looks each view up by id and casts it into the matching field. For the back, close and done
 * views it also keeps the view in the AddEmailViewBindings holder and attaches a debouncing
 * listener that calls the fragment's onClick. The holder returned from bind is what later clears
 * those listeners and nulls the fields, so the views it keeps must be set during bind.
 */
package com.ixbetia.eaglesoccer.feature.setting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.BaseFragment;
import com.ixbetia.eaglesoccer.feature.BaseFragment$$ViewBinder;

public class AddEmailFragment$$ViewBinder<T extends AddEmailFragment>
    extends BaseFragment$$ViewBinder<T>
{
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source)
  {
    // The cast succeeds only if super.bind returns an AddEmailViewBindings, the type
    // createUnbinder below builds.
    AddEmailViewBindings<T> unbinder = (AddEmailViewBindings<T>) super.bind(finder, target, source);

    View view;
    // findRequiredView throws when the id is not found in source, and castView throws when the
    // view is not of the field's type; the description string names the field and method in that
    // error.
    view = finder.findRequiredView(source, R.id.iv_top_bar_left, "field 'mIvTopBarLeft' and method 'onClick'");
    target.mIvTopBarLeft = finder.castView(view, R.id.iv_top_bar_left, "field 'mIvTopBarLeft'");
    // Kept in the holder so the listener can still be removed after the fragment's own field has
    // been nulled.
    unbinder.topBarLeftView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until its posted re-enable
    // has run, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        // All three listeners call the same onClick, which tells the views apart by id.
        target.onClick(p0);
      }
    });
    target.mTvTopBarTitle = finder.castView(finder.findRequiredView(source, R.id.tv_top_bar_title, "field 'mTvTopBarTitle'"), R.id.tv_top_bar_title, "field 'mTvTopBarTitle'");
    target.mEtEmail = finder.castView(finder.findRequiredView(source, R.id.et_email, "field 'mEtEmail'"), R.id.et_email, "field 'mEtEmail'");
    view = finder.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onClick'");
    target.mIvClose = finder.castView(view, R.id.iv_close, "field 'mIvClose'");
    unbinder.closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.onClick(p0);
      }
    });
    target.mTvAddEmailTip = finder.castView(finder.findRequiredView(source, R.id.tv_add_email_tip, "field 'mTvAddEmailTip'"), R.id.tv_add_email_tip, "field 'mTvAddEmailTip'");
    view = finder.findRequiredView(source, R.id.tv_done, "field 'mTvDone' and method 'onClick'");
    target.mTvDone = finder.castView(view, R.id.tv_done, "field 'mTvDone'");
    unbinder.doneView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  @Override
  protected AddEmailViewBindings<T> createUnbinder(T target)
  {
    // The holder starts with its three saved views unset; only bind fills them.
    return new AddEmailViewBindings<>(target);
  }

  public static class AddEmailViewBindings<T extends AddEmailFragment> extends FragmentUnbinder<T>
  {
    View topBarLeftView;
    View closeView;
    View doneView;

    protected AddEmailViewBindings(T target)
    {
      super(target);
    }

    /**
     * Listeners are cleared through the saved views, and the fields are set to null. The saved
     * views are set only by bind, so this must not run before binding.
     */
    @Override protected void releaseViews(T target) {
      // The base release runs first, then this screen's listeners and fields are released.
      super.releaseViews(target);
      topBarLeftView.setOnClickListener(null);
      target.mIvTopBarLeft = null;
      target.mTvTopBarTitle = null;
      target.mEtEmail = null;
      closeView.setOnClickListener(null);
      target.mIvClose = null;
      target.mTvAddEmailTip = null;
      doneView.setOnClickListener(null);
      target.mTvDone = null;
    }
  }
}
