/*
 * Connects IOSReportTesterActivity to its layout. bind looks up four text views and four buttons
 * by id, stores the text views in the activity's fields, and sends each button's debounced click
 * to the matching activity method. The buttons are kept on a ViewBinderHolder that the base binder
 * creates through createUnbinder; releaseViews later uses it to null the fields and detach the
 * listeners. bind needs the activity's content view set first, since every id is looked up in the
 * inflated layout.
 */
package com.ixbetia.eaglesoccer.feature.sensor;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.BaseActivity$$ViewBinder;

public class IOSReportTesterActivity$$ViewBinder<T extends com.ixbetia.eaglesoccer.feature.sensor.IOSReportTesterActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Binds base views first. The cast requires the base bind to return a ViewBinderHolder.
    ViewBinderHolder unbinder = (ViewBinderHolder) super.bind(finder, target, source);

    // findRequiredView fails with the quoted field name if the id is missing, and castView checks
    // the view against the field's TextView type.
    target.mTvSensorsFilePath = finder.castView((View) finder.findRequiredView(source, R.id.tv_sensors_file_path, "field 'mTvSensorsFilePath'"), R.id.tv_sensors_file_path, "field 'mTvSensorsFilePath'");
    target.mTvRawDataFilePath = finder.castView((View) finder.findRequiredView(source, R.id.tv_raw_data_file_path, "field 'mTvRawDataFilePath'"), R.id.tv_raw_data_file_path, "field 'mTvRawDataFilePath'");
    target.mTvIOSReportFilePath = finder.castView((View) finder.findRequiredView(source, R.id.tv_ios_report_file, "field 'mTvIOSReportFilePath'"), R.id.tv_ios_report_file, "field 'mTvIOSReportFilePath'");
    target.mTvIOSReportResult = finder.castView((View) finder.findRequiredView(source, R.id.tv_ios_report_result, "field 'mTvIOSReportResult'"), R.id.tv_ios_report_result, "field 'mTvIOSReportResult'");
    // Buttons are held on the holder rather than on the activity, so releaseViews can clear their
    // listeners later.
    unbinder.chooseSensorsButton = (android.view.View) finder.findRequiredView(source, R.id.btn_choose_sensors_file, "method 'onClickSensorsFile'");
    // The debouncing listener collapses rapid repeated taps into one call, so a double tap opens
    // one picker.
    unbinder.chooseSensorsButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSensorsFile();
      }
    });
    unbinder.chooseRawDataButton = (android.view.View) finder.findRequiredView(source, R.id.btn_choose_raw_data_file, "method 'onClickRawDataFile'");
    unbinder.chooseRawDataButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRawDataFile();
      }
    });
    unbinder.chooseReportButton = (android.view.View) finder.findRequiredView(source, R.id.btn_choose_report_file, "method 'onClickReportFile'");
    unbinder.chooseReportButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickReportFile();
      }
    });
    unbinder.syncDataButton = (android.view.View) finder.findRequiredView(source, R.id.btn_sync_data, "method 'onClickSyncData'");
    unbinder.syncDataButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSyncData();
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
   * Per-binding state: the four button views whose click listeners have to be removed on unbind.
   */
  public static class ViewBinderHolder<T extends com.ixbetia.eaglesoccer.feature.sensor.IOSReportTesterActivity> extends ActivityUnbinder<T> {
    View chooseSensorsButton;
    View chooseRawDataButton;
    View chooseReportButton;
    View syncDataButton;

    protected ViewBinderHolder(T target) {
      super(target);
    }

    /**
     * The base release runs first. Then the four text view fields are nulled so the activity no
     * longer refers to them, and every button listener is detached.
     */
    @Override protected void releaseViews(T target) {
      super.releaseViews(target);
      target.mTvSensorsFilePath = null;
      target.mTvRawDataFilePath = null;
      target.mTvIOSReportFilePath = null;
      target.mTvIOSReportResult = null;

      chooseSensorsButton.setOnClickListener(null);
      chooseRawDataButton.setOnClickListener(null);
      chooseReportButton.setOnClickListener(null);
      syncDataButton.setOnClickListener(null);
    }
  }
}
