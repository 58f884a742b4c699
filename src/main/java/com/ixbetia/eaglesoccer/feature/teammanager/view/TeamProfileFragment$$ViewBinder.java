/*
 * Binds TeamProfileFragment's views on top of the base fragment bindings. The QR image and the
 * quit button become fields and also get click handlers. The share icon, edit icon and
 * show-all-members text get click handlers only. Each handler is a debouncing listener that calls
 * the matching fragment method. ProfileFragmentBindings holds all five clickable views so that
 * releaseViews can detach their listeners and null the two fields.
 */
package com.ixbetia.eaglesoccer.feature.teammanager.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.BaseFragment$$ViewBinder;

public class TeamProfileFragment$$ViewBinder<T extends TeamProfileFragment> extends BaseFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Same precondition as in the list binder: super.bind must return the ProfileFragmentBindings
    // built by createUnbinder, or the cast throws.
    ProfileFragmentBindings unbinder = (ProfileFragmentBindings) super.bind(finder, target, source);
    View view;
    // A single lookup serves both the field and the click handler, and the description string
    // names both for the error raised when the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.iv_qr_display, "field 'mIvQrDisplay' and method 'go2qrpic'");
    target.mIvQrDisplay = finder.castView(view, R.id.iv_qr_display, "field 'mIvQrDisplay'");
    unbinder.qrButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.go2qrpic();
      }
    });
    view = finder.findRequiredView(source, R.id.fb_quit_team, "field 'mFBQuitTeam' and method 'quitTeam'");
    target.mFBQuitTeam = finder.castView(view, R.id.fb_quit_team, "field 'mFBQuitTeam'");
    unbinder.quitButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.quitTeam();
      }
    });
    // The same top-bar id is wired to addTeam in the list binder, but here it belongs to this
    // fragment's own view tree and calls share.
    view = finder.findRequiredView(source, R.id.iv_top_bar_right, "method 'share'");
    unbinder.shareButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_edit, "method 'edit'");
    unbinder.editButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.edit();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_show_all_members, "method 'go2playerList'");
    unbinder.membersButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.go2playerList();
      }
    });
    return unbinder;
  }

  protected static class ProfileFragmentBindings<T extends TeamProfileFragment> extends FragmentUnbinder<T> {
    View qrButton;
    View quitButton;
    View shareButton;
    View editButton;
    View membersButton;

    protected ProfileFragmentBindings(T target) {
      super(target);
    }

    @Override protected void releaseViews(T target) {
      // The base views are released first, then each stored view loses its listener and the two
      // fields are nulled.
      super.releaseViews(target);
      qrButton.setOnClickListener(null);
      target.mIvQrDisplay = null;

      quitButton.setOnClickListener(null);
      target.mFBQuitTeam = null;

      shareButton.setOnClickListener(null);
      editButton.setOnClickListener(null);
      membersButton.setOnClickListener(null);
    }
  }

  @Override
  protected ProfileFragmentBindings<T> createUnbinder(T target) {
    return new ProfileFragmentBindings<T>(target);
  }
}
