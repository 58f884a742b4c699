/*
 * Binds twelve view fields of a game-history item holder to views looked up by resource id under a
 * source, and returns an unbinder that later nulls those same fields. bind gets each view with
 * findRequiredView, which in ButterKnife throws when the id is absent, then casts it to the
 * field's type with castView. The error strings name the field, so a failure points at the field
 * that could not be bound. The unbinder holds the holder until unbind clears the fields through
 * releaseViews and drops its own reference, so a second unbind throws.
 */
package com.ixbetia.eaglesoccer.feature.gamehistory.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixbetia.eaglesoccer.R;

public class GameHistoryRecyclerViewAdapter$GameItemViewHolder$$ViewBinder<T extends GameHistoryRecyclerViewAdapter.GameItemViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, so a subclass that overrides createUnbinder can
    // supply its own releaseViews.
    GameItemUnbinder<T> unbinder = createUnbinder(target);
    target.mFtvTitle = finder.castView(finder.findRequiredView(source, R.id.ftv_title, "field 'mFtvTitle'"), R.id.ftv_title, "field 'mFtvTitle'");
    target.mFtvSecondTitle = finder.castView(finder.findRequiredView(source, R.id.ftv_second_title, "field 'mFtvSecondTitle'"), R.id.ftv_second_title, "field 'mFtvSecondTitle'");
    target.mIvStatus = finder.castView(finder.findRequiredView(source, R.id.iv_status, "field 'mIvStatus'"), R.id.iv_status, "field 'mIvStatus'");
    target.mIvCardPic = finder.castView(finder.findRequiredView(source, R.id.iv_card_pic, "field 'mIvCardPic'"), R.id.iv_card_pic, "field 'mIvCardPic'");
    target.mFlCardPicContainer = finder.castView(finder.findRequiredView(source, R.id.fl_card_pic_container, "field 'mFlCardPicContainer'"), R.id.fl_card_pic_container, "field 'mFlCardPicContainer'");
    target.mLayoutTitle = finder.castView(finder.findRequiredView(source, R.id.layout_title, "field 'mLayoutTitle'"), R.id.layout_title, "field 'mLayoutTitle'");
    target.mFlHead = finder.castView(finder.findRequiredView(source, R.id.fl_head, "field 'mFlHead'"), R.id.fl_head, "field 'mFlHead'");
    target.mFlGameMember = finder.castView(finder.findRequiredView(source, R.id.fl_game_member, "field 'mFlGameMember'"), R.id.fl_game_member, "field 'mFlGameMember'");
    target.mFtvGameMemberDescription = finder.castView(finder.findRequiredView(source, R.id.ftv_game_member_description, "field 'mFtvGameMemberDescription'"), R.id.ftv_game_member_description, "field 'mFtvGameMemberDescription'");
    target.mLlGameMemberContainer = finder.castView(finder.findRequiredView(source, R.id.ll_game_member_container, "field 'mLlGameMemberContainer'"), R.id.ll_game_member_container, "field 'mLlGameMemberContainer'");
    target.mIvDeleteGameItem = finder.castView(finder.findRequiredView(source, R.id.iv_delete_game_history_item, "field 'mIvDeleteGameItem'"), R.id.iv_delete_game_history_item, "field 'mIvDeleteGameItem'");
    // This field is typed as a plain View, so the castView step used for the other fields is not
    // needed.
    target.mLayoutContainerGameItemDetail = finder.findRequiredView(source, R.id.layout_container_game_item_detail, "field 'mLayoutContainerGameItemDetail'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return an unbinder subclass that also clears extra fields.
   */
  protected GameItemUnbinder<T> createUnbinder(T target) {
    return new GameItemUnbinder<>(target);
  }

  public static class GameItemUnbinder<T extends GameHistoryRecyclerViewAdapter.GameItemViewHolder> implements Unbinder {
    private T target;

    /**
     * The constructor is protected, so instances come from createUnbinder or from subclasses.
     */
    protected GameItemUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind has already run, and a repeated call is treated as an error
      // rather than ignored.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);

      // Dropping the reference lets the holder be collected and arms the check above for any later
      // call.
      target = null;
    }

    /**
     * Must null every field assigned in bind, or the holder keeps references to the views.
     */
    protected void releaseViews(T target) {
      // The order here follows bind, and a field added there needs a matching line here.
      target.mFtvTitle = null;
      target.mFtvSecondTitle = null;
      target.mIvStatus = null;
      target.mIvCardPic = null;
      target.mFlCardPicContainer = null;
      target.mLayoutTitle = null;
      target.mFlHead = null;
      target.mFlGameMember = null;
      target.mFtvGameMemberDescription = null;
      target.mLlGameMemberContainer = null;
      target.mIvDeleteGameItem = null;
      target.mLayoutContainerGameItemDetail = null;
    }
  }
}
