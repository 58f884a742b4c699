/*
 * Connects SensorTestActivity to its layout. It finds eight required buttons and sends each
 * debounced click to an activity method: reset, game start and end, DFU, data sync or discard,
 * firmware upgrade, or opening the iOS report tester. No views are stored on the activity. The
 * buttons live on a ViewBinderHolder created through createUnbinder, so releaseViews can detach
 * every listener when the activity unbinds. bind needs the content view set first; a missing id
 * makes findRequiredView fail with the quoted method name.
 */
package com.ixbetia.eaglesoccer.feature.sensor;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.BaseActivity$$ViewBinder;

public class SensorTestActivity$$ViewBinder<T extends com.ixbetia.eaglesoccer.feature.sensor.SensorTestActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Binds base views first. The cast requires the base bind to return a ViewBinderHolder.
    ViewBinderHolder unbinder = (ViewBinderHolder) super.bind(finder, target, source);

    // The quoted method name appears in the failure when this button id is missing from the
    // layout.
    unbinder.resetButton = (android.view.View) finder.findRequiredView(source, R.id.btn_test_reset, "method 'onClickReset'");
    // The debouncing listener collapses rapid repeated taps into one call, so a double tap starts
    // one workflow.
    unbinder.resetButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickReset();
      }
    });
    unbinder.startGameButton = (android.view.View) finder.findRequiredView(source, R.id.btn_test_start_game, "method 'onClickStartGame'");
    unbinder.startGameButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickStartGame();
      }
    });
    unbinder.endGameButton = (android.view.View) finder.findRequiredView(source, R.id.btn_test_end_game, "method 'onClickEndGame'");
    unbinder.endGameButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEndGame();
      }
    });
    unbinder.gotoDfuButton = (android.view.View) finder.findRequiredView(source, R.id.btn_test_go_to_dfu, "method 'onClickGotoDfu'");
    unbinder.gotoDfuButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGotoDfu();
      }
    });
    unbinder.syncDataButton = (android.view.View) finder.findRequiredView(source, R.id.btn_test_sync_data, "method 'onClickSyncData'");
    unbinder.syncDataButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSyncData();
      }
    });
    unbinder.discardDataButton = (android.view.View) finder.findRequiredView(source, R.id.btn_test_discard_data, "method 'onClickDiscardData'");
    unbinder.discardDataButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDiscardData();
      }
    });
    unbinder.firmwareUpgradeButton = (android.view.View) finder.findRequiredView(source, R.id.btn_test_firmware_upgrade, "method 'onClickFirmwareUpgrade'");
    unbinder.firmwareUpgradeButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFirmwareUpgrade();
      }
    });
    // The activity handles this click by opening the iOS report tester screen.
    unbinder.syncTestDataButton = (android.view.View) finder.findRequiredView(source, R.id.btn_sync_test_data, "method 'onClickSyncTestData'");
    unbinder.syncTestDataButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSyncTestData();
      }
    });
    // Goes back through ButterKnife.bind, and the activity keeps it as its unbinder.
    return unbinder;
  }

  /**
   * Builds the holder type that bind casts the base result to.
   */
  @Override
  protected ViewBinderHolder<T> createUnbinder(T target) {
    return new ViewBinderHolder<>(target);
  }

  /**
   * Holds one view per bound button; the activity itself keeps no references to them.
   */
  public static class ViewBinderHolder<T extends com.ixbetia.eaglesoccer.feature.sensor.SensorTestActivity> extends ActivityUnbinder<T> {
    View resetButton;
    View startGameButton;
    View endGameButton;
    View gotoDfuButton;
    View syncDataButton;
    View discardDataButton;
    View firmwareUpgradeButton;
    View syncTestDataButton;

    protected ViewBinderHolder(T target) {
      super(target);
    }

    /**
     * Base views are released first, then each of the eight listeners is removed so the buttons no
     * longer call into the activity.
     */
    @Override protected void releaseViews(T target) {
      super.releaseViews(target);

      resetButton.setOnClickListener(null);
      startGameButton.setOnClickListener(null);
      endGameButton.setOnClickListener(null);
      gotoDfuButton.setOnClickListener(null);
      syncDataButton.setOnClickListener(null);
      discardDataButton.setOnClickListener(null);
      firmwareUpgradeButton.setOnClickListener(null);
      syncTestDataButton.setOnClickListener(null);
    }
  }
}
