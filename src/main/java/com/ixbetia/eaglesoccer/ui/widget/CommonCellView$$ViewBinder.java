/*
 * Binds the views of a CommonCellView after its layout is inflated. bind looks up each field's
 * view by id, casts it to the field's type and assigns it. It then returns an unbinder that can
 * later null every one of those fields. Subclasses can override createUnbinder and releaseViews to
 * add their own fields.
 */
package com.ixbetia.eaglesoccer.ui.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixbetia.eaglesoccer.R;

public class CommonCellView$$ViewBinder<T extends CommonCellView> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    CellViewUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails when the id is absent from the source, and the quoted field name goes
    // into that error message.
    target.mTvTitle = finder.castView(finder.<View>findRequiredView(source, R.id.tv_left_title, "field 'mTvTitle'"), R.id.tv_left_title, "field 'mTvTitle'");
    target.mEtOptional = finder.castView(finder.<View>findRequiredView(source, R.id.et_optional, "field 'mEtOptional'"), R.id.et_optional, "field 'mEtOptional'");
    target.mIvRightArrow = finder.castView(finder.<View>findRequiredView(source, R.id.right_arraw, "field 'mIvRightArrow'"), R.id.right_arraw, "field 'mIvRightArrow'");
    target.mLTeamAvatarContainer = finder.castView(finder.<View>findRequiredView(source, R.id.ll_team_avatar_container, "field 'mLTeamAvatarContainer'"), R.id.ll_team_avatar_container, "field 'mLTeamAvatarContainer'");
    // This field is declared as a plain View, so no cast is needed.
    target.mLayoutEditText = finder.findRequiredView(source, R.id.layout_edittext, "field 'mLayoutEditText'");
    target.mTvOptional = finder.castView(finder.<View>findRequiredView(source, R.id.tv_optional, "field 'mTvOptional'"), R.id.tv_optional, "field 'mTvOptional'");
    return unbinder;
  }

  protected CellViewUnbinder<T> createUnbinder(T target) {
    return new CellViewUnbinder<>(target);
  }

  /**
   * Clears the views bound to a {@link CommonCellView}.
   * @param <T> subclass of this view
   */
  public static class CellViewUnbinder<T extends CommonCellView> implements Unbinder {
    private T target;

    protected CellViewUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws, so each unbinder works once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      releaseViews(target);

      // Dropping the reference is what marks the bindings as cleared for the check above.
      this.target = null;
    }

    /**
     * any field set null here
     */
    protected void releaseViews(T target) {
      target.mTvTitle = null;
      target.mEtOptional = null;
      target.mIvRightArrow = null;
      target.mLTeamAvatarContainer = null;
      target.mLayoutEditText = null;
      target.mTvOptional = null;
    }
  }
}
