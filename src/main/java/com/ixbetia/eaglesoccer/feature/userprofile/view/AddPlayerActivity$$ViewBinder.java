/*
 * Connects the add-player screen's layout to AddPlayerActivity. bind looks up each view by id,
 * casts it to the field's type and stores it on the activity. For every tappable view it also
 * keeps the view in a Holder and installs a debouncing listener that forwards the click to the
 * activity's single onClick method. The base activity binder runs first and supplies the Holder,
 * so base-class views are bound before these. Holder.releaseViews reverses the work by clearing
 * each listener it set and nulling each field, so bind must have completed before the Holder is
 * released.
 */
package com.ixbetia.eaglesoccer.feature.userprofile.view;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.aigestudio.wheelpicker.WheelPicker;
import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.ui.widget.CommonCellView;
import com.ixbetia.z3a.common.view.FontEditText;
import com.ixbetia.z3a.common.view.FontTextView;

/**
 * The type parameter is bounded by AddPlayerActivity, so the same binding applies to that activity
 * or a subclass. Extending the base activity binder lets the parent bind the fields declared in
 * BaseActivity before the ones below.
 */
public class AddPlayerActivity$$ViewBinder<T extends com.ixbetia.eaglesoccer.feature.userprofile.view.AddPlayerActivity> extends com.ixbetia.eaglesoccer.feature.BaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast relies on the base bind returning the unbinder built by createUnbinder below, which
    // is a Holder. The Holder collects the views whose listeners must be cleared later.
    Holder holder = (Holder) super.bind(finder, target, source);
    // findRequiredView fails with an error containing this description if the id is absent from
    // the activity's layout, so every id looked up in this method must exist there. The text names
    // both the field and onClick because this view serves both.
    View topBarLeft = finder.findRequiredView(source, R.id.iv_top_bar_left,
        "field 'mIvTopBarLeft' and method 'onClick'");
    // castView checks the found view against the field's type and fails with a similar message if
    // the layout declares an incompatible widget.
    target.mIvTopBarLeft = (ImageView) finder.castView(topBarLeft, R.id.iv_top_bar_left, "field 'mIvTopBarLeft'");
    // Kept on the Holder only so releaseViews can remove the listener set next; the activity field
    // is nulled separately.
    holder.topBarLeftView = topBarLeft;
    // The debouncing listener drops a second click that arrives before the main thread re-arms it,
    // so a quick double tap reaches onClick once. Each listener passes the tapped view on, so
    // onClick can switch on its id.
    topBarLeft.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views without a click handler are found and cast in one expression and never touch the
    // Holder, since there is no listener to clear for them.
    target.mTvTopBarTitle = (FontTextView) finder.castView(finder.findRequiredView(source, R.id.tv_top_bar_title,
        "field 'mTvTopBarTitle'"), R.id.tv_top_bar_title, "field 'mTvTopBarTitle'");
    View topBarRight = finder.findRequiredView(source, R.id.iv_top_bar_right_tv,
        "field 'mTvTopBarRight' and method 'onClick'");
    target.mTvTopBarRight = (TextView) finder.castView(topBarRight, R.id.iv_top_bar_right_tv, "field 'mTvTopBarRight'");
    holder.topBarRightView = topBarRight;
    topBarRight.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mGivenName = (CommonCellView) finder.castView(finder.findRequiredView(source, R.id.view_given_name,
        "field 'mGivenName'"), R.id.view_given_name, "field 'mGivenName'");
    target.mSurname = (CommonCellView) finder.castView(finder.findRequiredView(source, R.id.view_surname,
        "field 'mSurname'"), R.id.view_surname, "field 'mSurname'");
    View height = finder.findRequiredView(source, R.id.view_height, "field 'mHeight' and method 'onClick'");
    target.mHeight = (CommonCellView) finder.castView(height, R.id.view_height, "field 'mHeight'");
    holder.heightView = height;
    height.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    View weight = finder.findRequiredView(source, R.id.view_weight, "field 'mWeight' and method 'onClick'");
    target.mWeight = (CommonCellView) finder.castView(weight, R.id.view_weight, "field 'mWeight'");
    holder.weightView = weight;
    weight.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    View position = finder.findRequiredView(source, R.id.view_position, "field 'mPosition' and method 'onClick'");
    target.mPosition = (CommonCellView) finder.castView(position, R.id.view_position, "field 'mPosition'");
    holder.positionView = position;
    position.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    View gender = finder.findRequiredView(source, R.id.view_gender, "field 'mGender' and method 'onClick'");
    target.mGender = (CommonCellView) finder.castView(gender, R.id.view_gender, "field 'mGender'");
    holder.genderView = gender;
    gender.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    View age = finder.findRequiredView(source, R.id.view_age, "field 'mAge' and method 'onClick'");
    target.mAge = (CommonCellView) finder.castView(age, R.id.view_age, "field 'mAge'");
    holder.ageView = age;
    age.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTvNumber = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_player_number,
        "field 'mTvNumber'"), R.id.tv_player_number, "field 'mTvNumber'");
    target.mIvJerseyIcon = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_player_icon,
        "field 'mIvJerseyIcon'"), R.id.iv_player_icon, "field 'mIvJerseyIcon'");
    View assignSensor = finder.findRequiredView(source, R.id.layout_assign_sensor,
        "field 'mLayoutAssignSensor' and method 'onClick'");
    target.mLayoutAssignSensor = (LinearLayout) finder.castView(assignSensor, R.id.layout_assign_sensor,
        "field 'mLayoutAssignSensor'");
    holder.assignSensorView = assignSensor;
    assignSensor.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mLayoutEmptySensor = (FrameLayout) finder.castView(finder.findRequiredView(source, R.id.empty_sensor,
        "field 'mLayoutEmptySensor'"), R.id.empty_sensor, "field 'mLayoutEmptySensor'");
    target.mTvSensorLeft = (FontTextView) finder.castView(finder.findRequiredView(source, R.id.tv_sensor_left,
        "field 'mTvSensorLeft'"), R.id.tv_sensor_left, "field 'mTvSensorLeft'");
    target.mLayoutLeftSelect = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.layout_left_select,
        "field 'mLayoutLeftSelect'"), R.id.layout_left_select, "field 'mLayoutLeftSelect'");
    target.mTvSensorRight = (FontTextView) finder.castView(finder.findRequiredView(source, R.id.tv_sensor_right,
        "field 'mTvSensorRight'"), R.id.tv_sensor_right, "field 'mTvSensorRight'");
    target.mLayoutRightSelect = (LinearLayout) finder.castView(finder.findRequiredView(source,
        R.id.layout_right_select, "field 'mLayoutRightSelect'"), R.id.layout_right_select,
        "field 'mLayoutRightSelect'");
    // This one wheel picker serves height, weight, number, gender, age and position; the activity
    // swaps its data each time a picker is opened.
    target.mWheelPicker = (WheelPicker) finder.castView(finder.findRequiredView(source, R.id.wheel_date_picker_day,
        "field 'mWheelPicker'"), R.id.wheel_date_picker_day, "field 'mWheelPicker'");
    target.mRLayoutPicker = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.layout_picker,
        "field 'mRLayoutPicker'"), R.id.layout_picker, "field 'mRLayoutPicker'");
    View sendInvitation = finder.findRequiredView(source, R.id.tv_send_invitation,
        "field 'mTvSendInvitation' and method 'onClick'");
    target.mTvSendInvitation = (TextView) finder.castView(sendInvitation, R.id.tv_send_invitation, "field 'mTvSendInvitation'");
    holder.sendInvitationView = sendInvitation;
    sendInvitation.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mEtEmail = (FontEditText) finder.castView(finder.findRequiredView(source, R.id.et_email, "field 'mEtEmail'"),
        R.id.et_email, "field 'mEtEmail'");
    target.mTvSyncAccount = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_sync_account,
        "field 'mTvSyncAccount'"), R.id.tv_sync_account, "field 'mTvSyncAccount'");
    View deleteUser = finder.findRequiredView(source, R.id.tv_delete_user,
        "field 'mTvRemovePlayer' and method 'onClick'");
    target.mTvRemovePlayer = (TextView) finder.castView(deleteUser, R.id.tv_delete_user, "field 'mTvRemovePlayer'");
    holder.deleteUserView = deleteUser;
    deleteUser.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTvAssignSensor = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_assign_sensor,
        "field 'mTvAssignSensor'"), R.id.tv_assign_sensor, "field 'mTvAssignSensor'");
    target.mTvSyncedEmail = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_synced_email,
        "field 'mTvSyncedEmail'"), R.id.tv_synced_email, "field 'mTvSyncedEmail'");
    target.mLayoutSendInvitation = (LinearLayout) finder.castView(finder.findRequiredView(source,
        R.id.layout_send_invitation, "field 'mLayoutSendInvitation'"), R.id.layout_send_invitation,
        "field 'mLayoutSendInvitation'");
    View userAvatar = finder.findRequiredView(source, R.id.iv_user_avatar,
        "field 'mIvUserAvatar' and method 'onClick'");
    target.mIvUserAvatar = (ImageView) finder.castView(userAvatar, R.id.iv_user_avatar, "field 'mIvUserAvatar'");
    holder.userAvatarView = userAvatar;
    userAvatar.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mIvUserCamera = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_user_camera,
        "field 'mIvUserCamera'"), R.id.iv_user_camera, "field 'mIvUserCamera'");
    // mViewSyncAccount, mLayoutBindPhone and mViewLineUnderBindPhone are declared as plain View,
    // so they are stored without a cast.
    target.mViewSyncAccount = finder.findRequiredView(source, R.id.layout_sync_account, "field 'mViewSyncAccount'");
    target.mScrollView = (ScrollView) finder.castView(finder.findRequiredView(source, R.id.scroll_view,
        "field 'mScrollView'"), R.id.scroll_view, "field 'mScrollView'");
    target.mTvBindPhoneStatus = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_bind_phone_status,
        "field 'mTvBindPhoneStatus'"), R.id.tv_bind_phone_status, "field 'mTvBindPhoneStatus'");
    target.mEtBindPhone = (EditText) finder.castView(finder.findRequiredView(source, R.id.et_bind_phone,
        "field 'mEtBindPhone'"), R.id.et_bind_phone, "field 'mEtBindPhone'");
    View sendPhoneInvt = finder.findRequiredView(source, R.id.tv_send_phone_invitation,
        "field 'mTvSendPhoneInvt' and method 'onClick'");
    target.mTvSendPhoneInvt = (TextView) finder.castView(sendPhoneInvt, R.id.tv_send_phone_invitation,
        "field 'mTvSendPhoneInvt'");
    holder.sendPhoneInvtView = sendPhoneInvt;
    sendPhoneInvt.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mLayoutBindPhone = finder.findRequiredView(source, R.id.layout_bind_phone, "field 'mLayoutBindPhone'");
    target.mViewLineUnderBindPhone = finder.findRequiredView(source, R.id.view_line_under_bind_phone,
        "field 'mViewLineUnderBindPhone'");
    // The picker's cancel and done buttons and the jersey-number row have no activity field. They
    // are looked up only to attach click handling, so the Holder reference is the only place they
    // are kept.
    holder.pickCancelView = finder.findRequiredView(source, R.id.tv_pick_cancel, "method 'onClick'");
    holder.pickCancelView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    holder.pickDoneView = finder.findRequiredView(source, R.id.tv_pick_done, "method 'onClick'");
    holder.pickDoneView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    holder.jerseyNumberView = finder.findRequiredView(source, R.id.layout_jersey_number, "method 'onClick'");
    holder.jerseyNumberView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Returned to the caller, whose later unbind call reaches releaseViews.
    return holder;
  }

  /**
   * Supplies the Holder type to the base binder; the cast at the top of bind depends on this
   * override returning a Holder.
   */
  @Override
  protected Holder<T> createUnbinder(T target) {
    return new Holder<>(target);
  }

  /**
   * Extends the base activity unbinder so that releasing also clears the base-class views. Its
   * fields are package-private and are written directly by bind.
   */
  public static class Holder<T extends com.ixbetia.eaglesoccer.feature.userprofile.view.AddPlayerActivity> extends com.ixbetia.eaglesoccer.feature.BaseActivity$$ViewBinder.ActivityUnbinder<T> {
    /**
     * Each of these fields holds a view that received a listener in bind. A null here when
     * releaseViews runs would throw, so bind must have set all of them.
     */
    View topBarLeftView;
    View topBarRightView;
    View heightView;
    View weightView;
    View positionView;
    View genderView;
    View ageView;
    View assignSensorView;
    View sendInvitationView;
    View deleteUserView;
    View userAvatarView;
    View sendPhoneInvtView;
    View pickCancelView;
    View pickDoneView;
    View jerseyNumberView;

    protected Holder(T target) {
      super(target);
    }

    @Override
    protected void releaseViews(T target) {
      // The parent's release runs first, then this class clears its own views. Each listener is
      // set to null because the anonymous listener captures the activity, and leaving it in place
      // would keep the destroyed activity reachable from the view.
      super.releaseViews(target);
      topBarLeftView.setOnClickListener(null);
      target.mIvTopBarLeft = null;
      target.mTvTopBarTitle = null;
      topBarRightView.setOnClickListener(null);
      target.mTvTopBarRight = null;
      target.mGivenName = null;
      target.mSurname = null;
      heightView.setOnClickListener(null);
      target.mHeight = null;
      weightView.setOnClickListener(null);
      target.mWeight = null;
      positionView.setOnClickListener(null);
      target.mPosition = null;
      genderView.setOnClickListener(null);
      target.mGender = null;
      ageView.setOnClickListener(null);
      target.mAge = null;
      target.mTvNumber = null;
      target.mIvJerseyIcon = null;
      assignSensorView.setOnClickListener(null);
      target.mLayoutAssignSensor = null;
      target.mLayoutEmptySensor = null;
      target.mTvSensorLeft = null;
      target.mLayoutLeftSelect = null;
      target.mTvSensorRight = null;
      target.mLayoutRightSelect = null;
      target.mWheelPicker = null;
      target.mRLayoutPicker = null;
      sendInvitationView.setOnClickListener(null);
      target.mTvSendInvitation = null;
      target.mEtEmail = null;
      target.mTvSyncAccount = null;
      deleteUserView.setOnClickListener(null);
      target.mTvRemovePlayer = null;
      target.mTvAssignSensor = null;
      target.mTvSyncedEmail = null;
      target.mLayoutSendInvitation = null;
      userAvatarView.setOnClickListener(null);
      target.mIvUserAvatar = null;
      target.mIvUserCamera = null;
      target.mViewSyncAccount = null;
      target.mScrollView = null;
      target.mTvBindPhoneStatus = null;
      target.mEtBindPhone = null;
      sendPhoneInvtView.setOnClickListener(null);
      target.mTvSendPhoneInvt = null;
      target.mLayoutBindPhone = null;
      target.mViewLineUnderBindPhone = null;
      // These three views were never stored on the activity, so clearing their listeners is all
      // that is needed.
      pickCancelView.setOnClickListener(null);
      pickDoneView.setOnClickListener(null);
      jerseyNumberView.setOnClickListener(null);
    }
  }
}
