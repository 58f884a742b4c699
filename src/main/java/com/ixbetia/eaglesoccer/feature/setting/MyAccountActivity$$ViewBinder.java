/*
 * Binds MyAccountActivity's layout views to its fields and sends clicks on twelve of them to its
 * single onClick, on top of the base activity binder. bind first runs the base bind and casts the
 * returned unbinder to ViewHolder. It then looks up each required view by id and casts it to the
 * field's type. For clickable views it also keeps the view on the ViewHolder and attaches a
 * debouncing listener. ViewHolder.releaseViews reverses this later: it detaches every listener
 * through the kept views and nulls each bound field on the activity.
 */
package com.ixbetia.eaglesoccer.feature.setting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.BaseActivity$$ViewBinder;

// Generated code from Butter Knife. Do not modify!
public class MyAccountActivity$$ViewBinder<T extends MyAccountActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast expects the base bind to return the object built by createUnbinder below, so the
    // view references stored on it here are the ones releaseViews reads back.
    ViewHolder<T> unbinder = (ViewHolder<T>) super.bind(finder, target, source);

    // One local is reused for every clickable lookup, so the same instance gets the field
    // assignment, the unbinder reference and the listener.
    View view;
    // The description names both the field and the click method, so a layout without this id fails
    // with a message that says which binding needed it.
    view = finder.findRequiredView(source, R.id.iv_top_bar_left, "field 'mIvTopBarLeft' and method 'onClick'");
    target.mIvTopBarLeft = finder.castView(view, R.id.iv_top_bar_left, "field 'mIvTopBarLeft'");
    // The activity field is nulled on release, so the unbinder keeps its own reference and can
    // still detach the listener at that point.
    unbinder.topBarLeftView = view;
    // Butter Knife's debouncing listener ignores extra clicks that arrive in quick succession, so
    // a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The title has no click handler, so it is only cast and assigned and is not kept on the
    // unbinder.
    target.mTvTopBarTitle = finder.castView(finder.findRequiredView(source, R.id.tv_top_bar_title, "field 'mTvTopBarTitle'"), R.id.tv_top_bar_title, "field 'mTvTopBarTitle'");
    view = finder.findRequiredView(source, R.id.iv_top_bar_right_tv, "field 'mTvTopBarRight' and method 'onClick'");
    target.mTvTopBarRight = finder.castView(view, R.id.iv_top_bar_right_tv, "field 'mTvTopBarRight'");
    unbinder.topBarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_user_avatar, "field 'mIvUserAvatar' and method 'onClick'");
    target.mIvUserAvatar = finder.castView(view, R.id.iv_user_avatar, "field 'mIvUserAvatar'");
    unbinder.avatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The name cell gets no listener; the activity reads and writes it through its EditText.
    target.mViewUserName = finder.castView(finder.findRequiredView(source, R.id.view_given_name, "field 'mViewUserName'"), R.id.view_given_name, "field 'mViewUserName'");
    view = finder.findRequiredView(source, R.id.view_height, "field 'mHeight' and method 'onClick'");
    target.mHeight = finder.castView(view, R.id.view_height, "field 'mHeight'");
    unbinder.heightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.view_weight, "field 'mWeight' and method 'onClick'");
    target.mWeight = finder.castView(view, R.id.view_weight, "field 'mWeight'");
    unbinder.weightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.view_position, "field 'mPosition' and method 'onClick'");
    target.mPosition = finder.castView(view, R.id.view_position, "field 'mPosition'");
    unbinder.positionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.view_gender, "field 'mGender' and method 'onClick'");
    target.mGender = finder.castView(view, R.id.view_gender, "field 'mGender'");
    unbinder.genderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvThirdInfo = finder.castView(finder.findRequiredView(source, R.id.tv_third_info, "field 'mTvThirdInfo'"), R.id.tv_third_info, "field 'mTvThirdInfo'");
    target.mTvBindPhoneNumber = finder.castView(finder.findRequiredView(source, R.id.tv_bind_phone_number, "field 'mTvBindPhoneNumber'"), R.id.tv_bind_phone_number, "field 'mTvBindPhoneNumber'");
    view = finder.findRequiredView(source, R.id.layout_bind_phone_number, "field 'mLayoutBindPhoneNumber' and method 'onClick'");
    // The field is typed as plain View, so the found view is assigned without castView.
    target.mLayoutBindPhoneNumber = view;
    unbinder.bindPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_change_password, "field 'tvChangePassword' and method 'onClick'");
    target.tvChangePassword = finder.castView(view, R.id.tv_change_password, "field 'tvChangePassword'");
    unbinder.changePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pick_cancel, "field 'mTvPickCancel' and method 'onClick'");
    target.mTvPickCancel = finder.castView(view, R.id.tv_pick_cancel, "field 'mTvPickCancel'");
    unbinder.pickCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pick_done, "field 'mTvPickDone' and method 'onClick'");
    target.mTvPickDone = finder.castView(view, R.id.tv_pick_done, "field 'mTvPickDone'");
    unbinder.pickDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The wheel and its container get no listener of their own; the cancel and done views bound
    // above open and close them through onClick.
    target.mWheelPicker = finder.castView(finder.findRequiredView(source, R.id.wheel_date_picker_day, "field 'mWheelPicker'"), R.id.wheel_date_picker_day, "field 'mWheelPicker'");
    target.mRLayoutPicker = finder.castView(finder.findRequiredView(source, R.id.layout_picker, "field 'mRLayoutPicker'"), R.id.layout_picker, "field 'mRLayoutPicker'");
    view = finder.findRequiredView(source, R.id.view_email, "field 'mEmail' and method 'onClick'");
    target.mEmail = finder.castView(view, R.id.view_email, "field 'mEmail'");
    unbinder.emailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The separator lines are plain Views, so the result of findRequiredView is stored directly.
    target.mViewLineBindPhoneNumber = finder.findRequiredView(source, R.id.view_line_below_bind_phone_number_edit, "field 'mViewLineBindPhoneNumber'");
    target.mViewLineThirdInfo = finder.findRequiredView(source, R.id.view_line_below_third_info, "field 'mViewLineThirdInfo'");
    target.mIvBindPhoneNumberEdit = finder.castView(finder.findRequiredView(source, R.id.iv_bind_phone_number_edit, "field 'mIvBindPhoneNumberEdit'"), R.id.iv_bind_phone_number_edit, "field 'mIvBindPhoneNumberEdit'");
    target.mScrollView = finder.castView(finder.findRequiredView(source, R.id.scroll_view, "field 'mScrollView'"), R.id.scroll_view, "field 'mScrollView'");
    // The caller keeps this unbinder and releases the bindings through it later.
    return unbinder;
  }

  /**
   * Returning the ViewHolder subtype here is what makes the cast at the top of bind valid.
   */
  @Override protected ViewHolder<T> createUnbinder(T target) {
    return new ViewHolder<>(target);
  }

  /**
   * Holds one reference per clickable view, twelve in all, matching the views given listeners in
   * bind, so release can detach them.
   */
  public static class ViewHolder<T extends MyAccountActivity> extends BaseActivity$$ViewBinder.ActivityUnbinder<T> {
    View topBarLeftView;
    View topBarRightView;
    View avatarView;
    View heightView;
    View weightView;
    View positionView;
    View genderView;
    View bindPhoneView;
    View changePasswordView;
    View pickCancelView;
    View pickDoneView;
    View emailView;

    protected ViewHolder(final T target) {
      super(target);
    }

    /**
     * Calls the base release first, then clears every listener set in bind and nulls each field it
     * assigned. All twelve stored views must be set, which holds once bind has run to the end.
     */
    @Override protected void releaseViews(T target) {
      super.releaseViews(target);

      // Each listener is detached through the view kept on the unbinder, and the matching activity
      // field is nulled on the next line.
      topBarLeftView.setOnClickListener(null);
      target.mIvTopBarLeft = null;
      target.mTvTopBarTitle = null;
      topBarRightView.setOnClickListener(null);
      target.mTvTopBarRight = null;
      avatarView.setOnClickListener(null);
      target.mIvUserAvatar = null;
      target.mViewUserName = null;
      heightView.setOnClickListener(null);
      target.mHeight = null;
      weightView.setOnClickListener(null);
      target.mWeight = null;
      positionView.setOnClickListener(null);
      target.mPosition = null;
      genderView.setOnClickListener(null);
      target.mGender = null;
      target.mTvThirdInfo = null;
      target.mTvBindPhoneNumber = null;
      bindPhoneView.setOnClickListener(null);
      target.mLayoutBindPhoneNumber = null;
      changePasswordView.setOnClickListener(null);
      target.tvChangePassword = null;
      pickCancelView.setOnClickListener(null);
      target.mTvPickCancel = null;
      pickDoneView.setOnClickListener(null);
      target.mTvPickDone = null;
      target.mWheelPicker = null;
      target.mRLayoutPicker = null;
      emailView.setOnClickListener(null);
      target.mEmail = null;
      target.mViewLineBindPhoneNumber = null;
      target.mViewLineThirdInfo = null;
      target.mIvBindPhoneNumberEdit = null;
      target.mScrollView = null;
    }
  }
}
