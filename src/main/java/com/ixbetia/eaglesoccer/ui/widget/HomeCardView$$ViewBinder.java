/*
 * Fills the nine view fields of a HomeCardView from its inflated layout. Each view is looked up as
 * required by id and, except for mLayoutContainer, cast to the field's type. No listeners are
 * attached, so the returned unbinder keeps only the target and nulls every field on unbind; a
 * second unbind throws IllegalStateException.
 */
package com.ixbetia.eaglesoccer.ui.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixbetia.eaglesoccer.R;

public class HomeCardView$$ViewBinder<T extends com.ixbetia.eaglesoccer.ui.widget.HomeCardView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    HomeCardViewUnbinder<T> unbinder = createUnbinder(target);

    View view;
    // findRequiredView fails for a missing id, and its message names the field, so a layout
    // lacking any of these ids fails at bind time instead of later on a null field.
    view = finder.findRequiredView(source, R.id.iv_background, "field 'mIvBackground'");
    target.mIvBackground = finder.castView(view, R.id.iv_background, "field 'mIvBackground'");
    view = finder.findRequiredView(source, R.id.iv_left_icon, "field 'mIvLeftIcon'");
    target.mIvLeftIcon = finder.castView(view, R.id.iv_left_icon, "field 'mIvLeftIcon'");
    view = finder.findRequiredView(source, R.id.tv_card_title, "field 'mTvCardTitle'");
    target.mTvCardTitle = finder.castView(view, R.id.tv_card_title, "field 'mTvCardTitle'");
    view = finder.findRequiredView(source, R.id.tv_card_hint, "field 'mTvCardHint'");
    target.mTvCardHint = finder.castView(view, R.id.tv_card_hint, "field 'mTvCardHint'");
    view = finder.findRequiredView(source, R.id.layout_container, "field 'mLayoutContainer'");
    // Stored without castView because the field is declared as a plain View.
    target.mLayoutContainer = view;
    view = finder.findRequiredView(source, R.id.ll_icons_container, "field 'mPlayerContainer'");
    target.mPlayerContainer = finder.castView(view, R.id.ll_icons_container, "field 'mPlayerContainer'");
    view = finder.findRequiredView(source, R.id.layout_team, "field 'mLayoutTeam'");
    target.mLayoutTeam = finder.castView(view, R.id.layout_team, "field 'mLayoutTeam'");
    view = finder.findRequiredView(source, R.id.ll_team_left_container, "field 'mLayoutLeftContainer'");
    target.mLayoutLeftContainer = finder.castView(view, R.id.ll_team_left_container, "field 'mLayoutLeftContainer'");
    view = finder.findRequiredView(source, R.id.ll_team_right_container, "field 'mLayoutRightContainer'");
    target.mLayoutRightContainer = finder.castView(view, R.id.ll_team_right_container, "field 'mLayoutRightContainer'");
    return unbinder;
  }

  /**
   * Protected factory, so a subclass can supply its own unbinder type.
   */
  protected HomeCardViewUnbinder<T> createUnbinder(T target) {
    return new HomeCardViewUnbinder<>(target);
  }

  public static class HomeCardViewUnbinder<T extends com.ixbetia.eaglesoccer.ui.widget.HomeCardView>
      implements Unbinder {
    /**
     * Held only so the unbinder knows what to release; it is nulled after unbind to mark the
     * bindings as cleared.
     */
    private T target;

    protected HomeCardViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);

      target = null;
    }

    /**
     * Must null every field that bind sets, so a field added to bind needs a matching line here.
     */
    protected void releaseViews(T target) {
      target.mIvBackground = null;
      target.mIvLeftIcon = null;
      target.mTvCardTitle = null;
      target.mTvCardHint = null;
      target.mLayoutContainer = null;
      target.mPlayerContainer = null;
      target.mLayoutTeam = null;
      target.mLayoutLeftContainer = null;
      target.mLayoutRightContainer = null;
    }
  }
}
