/*
 * Looks up each required view of a sensor list fragment by its resource id and stores it in the
 * matching fragment field. The firmware row, the reset icon and the scan icon also get click
 * listeners that call the fragment's handlers. bind expects the parent's bind to return this
 * class's FragmentUnbinder, the type createUnbinder builds; otherwise the cast fails. The three
 * clickable views are kept on that unbinder. On release, the parent releases its views first, then
 * this class clears the kept listeners and nulls every field that bind set.
 */
package com.ixbetia.eaglesoccer.feature.sensor.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.BaseFragment;
import com.ixbetia.eaglesoccer.feature.BaseFragment$$ViewBinder;

@SuppressWarnings("ALL")
public class SensorListFragment$$ViewBinder<T extends SensorListFragment> extends BaseFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    FragmentUnbinder unbinder = (FragmentUnbinder)super.bind(finder, target, source);
    View view;
    // findRequiredView fails if the id is not in the layout, and the description string names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.container_sensor_list, "field 'mContainer'");
    target.mContainer = finder.castView(view, R.id.container_sensor_list, "field 'mContainer'");
    view = finder.findRequiredView(source, R.id.layout_firmware, "field 'mLayoutFirmware' and method 'onClickFirmwareUpdate'");
    // mLayoutFirmware is declared as a plain View, so it is stored without castView.
    target.mLayoutFirmware = view;
    // Kept on the unbinder so releaseViews can still reach the view and remove its listener.
    unbinder.layoutFirmwareView_ = view;
    // ButterKnife's debouncing listener drops a click that follows the previous one too quickly,
    // so a fast double tap runs the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(                View view
      ) {
        target.onClickFirmwareUpdate();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_firmware_update_cnt, "field 'mFirmwareUpdateCnt'");
    target.mFirmwareUpdateCnt = finder.castView(view, R.id.tv_firmware_update_cnt, "field 'mFirmwareUpdateCnt'");
    view = finder.findRequiredView(source, R.id.iv_sensor_all_scanned, "field 'mIvAllScanned'");
    target.mIvAllScanned = finder.castView(view, R.id.iv_sensor_all_scanned, "field 'mIvAllScanned'");
    view = finder.findRequiredView(source, R.id.iv_sensor_status_reset, "field 'mIvReset' and method 'onClickReset'");
    // castView converts the found view to the field's ImageView type.
    target.mIvReset = finder.castView(view, R.id.iv_sensor_status_reset, "field 'mIvReset'");
    unbinder.resetView_ = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(                View view
      ) {
        target.onClickReset();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_sensor_status_scan, "field 'mIvScan' and method 'onClickScan'");
    target.mIvScan = finder.castView(view, R.id.iv_sensor_status_scan, "field 'mIvScan'");
    unbinder.scanView_ = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(                View view
      ) {
        target.onClickScan();
      }
    });
    view = finder.findRequiredView(source, R.id.pb_sensor_status_scanning, "field 'mPbScanning'");
    target.mPbScanning = finder.castView(view, R.id.pb_sensor_status_scanning, "field 'mPbScanning'");
    view = finder.findRequiredView(source, R.id.tv_sensor_status, "field 'mTvSensorStatus'");
    target.mTvSensorStatus = finder.castView(view, R.id.tv_sensor_status, "field 'mTvSensorStatus'");
    return unbinder;
  }

  @Override
  protected FragmentUnbinder<T> createUnbinder(T target) {
    return new FragmentUnbinder<>(target);
  }

  /**
   * Holds the three views that got click listeners, so unbinding can detach those listeners from
   * the views themselves.
   */
  public static class FragmentUnbinder<T extends SensorListFragment> extends BaseFragment$$ViewBinder.FragmentUnbinder<T> {
    View layoutFirmwareView_;
    View resetView_;
    View scanView_;

    protected FragmentUnbinder(T target) {
      super(target);
    }

    @Override
    protected void releaseViews(T target) {
      super.releaseViews(target);
      target.mContainer = null;
      // Listeners are cleared through the kept views, so the target fields can be nulled
      // independently of them.
      layoutFirmwareView_.setOnClickListener(null);
      target.mLayoutFirmware = null;
      target.mFirmwareUpdateCnt = null;
      target.mIvAllScanned = null;
      resetView_.setOnClickListener(null);
      target.mIvReset = null;
      scanView_.setOnClickListener(null);
      target.mIvScan = null;
      target.mPbScanning = null;
      target.mTvSensorStatus = null;
    }
  }
}
