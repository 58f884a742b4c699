/*
 * Binds the player-selection screen's views to SelectPlayersActivity fields and wires two clicks:
 * the top bar's right icon calls addPlayer and the select checkbox calls selectAll. Views that
 * carry a listener are also kept in the holder. After the base binder releases its own fields, the
 * holder's releaseViews removes those listeners and nulls every bound field.
 */
package com.ixbetia.eaglesoccer.feature.game.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.BaseActivity;
import com.ixbetia.eaglesoccer.feature.BaseActivity$$ViewBinder;
import com.ixbetia.z3a.common.view.FontTextView;

public class SelectPlayersActivity$$ViewBinder<T extends com.ixbetia.eaglesoccer.feature.game.view.SelectPlayersActivity> extends com.ixbetia.eaglesoccer.feature.BaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast depends on the base binder building its holder through createUnbinder, which here
    // returns a SelectPlayersViewHolder.
    SelectPlayersViewHolder<T> unbinder = (SelectPlayersViewHolder<T>) super.bind(finder, target, source);
    View view;
    // Each lookup fails at bind time if the id is missing or the view has the wrong type, rather
    // than leaving a null field.
    view = finder.findRequiredView(source, R.id.iv_top_bar_left, "field 'mIvTopBarLeft'");
    target.mIvTopBarLeft = finder.castView(view, R.id.iv_top_bar_left, "field 'mIvTopBarLeft'");
    view = finder.findRequiredView(source, R.id.tv_top_bar_title, "field 'mTvTopBarTitle'");
    target.mTvTopBarTitle = finder.castView(view, R.id.tv_top_bar_title, "field 'mTvTopBarTitle'");
    view = finder.findRequiredView(source, R.id.iv_top_bar_right, "field 'mIvTopBarRight' and method 'addPlayer'");
    target.mIvTopBarRight = finder.castView(view, R.id.iv_top_bar_right, "field 'mIvTopBarRight'");
    unbinder.topBarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View view) {
        target.addPlayer();
      }
    });
    view = finder.findRequiredView(source, R.id.cb_select, "field 'mCbSelect' and method 'selectAll'");
    target.mCbSelect = finder.castView(view, R.id.cb_select, "field 'mCbSelect'");
    unbinder.selectAllView = view;
    // On a click the checkbox flips its own checked state before selectAll runs; selectAll then
    // sets it again from the selection size.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View view) {
        target.selectAll();
      }
    });
    view = finder.findRequiredView(source, R.id.xrecyclerview, "field 'mXrecyclerview'");
    target.mXrecyclerview = finder.castView(view, R.id.xrecyclerview, "field 'mXrecyclerview'");
    view = finder.findRequiredView(source, R.id.ftv_check_title, "field 'ftv_check_title'");
    target.ftv_check_title = finder.castView(view, R.id.ftv_check_title, "field 'ftv_check_title'");
    return unbinder;
  }

  @Override
  protected SelectPlayersViewHolder<T> createUnbinder(T target) {
    return new SelectPlayersViewHolder<T>(target);
  }

  /**
   * Keeps the two clickable views so their listeners can be cleared on release.
   */
  public static class SelectPlayersViewHolder<T extends com.ixbetia.eaglesoccer.feature.game.view.SelectPlayersActivity> extends ActivityUnbinder<T> {
    View topBarRightView;

    View selectAllView;

    protected SelectPlayersViewHolder(T target) {
      super(target);
    }

    /**
     * Listeners are removed through the holder's own references, because this method nulls the
     * target fields for the same views.
     */
    @Override protected void releaseViews(T target) {
      super.releaseViews(target);
      target.mIvTopBarLeft = null;
      target.mTvTopBarTitle = null;
      this.topBarRightView.setOnClickListener(null);
      target.mIvTopBarRight = null;
      this.selectAllView.setOnClickListener(null);
      target.mCbSelect = null;
      target.mXrecyclerview = null;
      target.ftv_check_title = null;
    }
  }
}
