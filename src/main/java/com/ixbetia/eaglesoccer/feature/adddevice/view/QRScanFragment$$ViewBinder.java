/*
 * Binds the QR scan screen's views onto a QRScanFragment and wires its close and info buttons,
 * after the parent binder has bound the base add-device views. bind takes the holder from
 * super.bind and casts it to QRScanViewHolder, which is the type the overridden createUnbinder
 * supplies. It then fills three fields and attaches two click listeners. The holder keeps both
 * clickable views so that releaseViews can detach their listeners and clear the fields.
 */
package com.ixbetia.eaglesoccer.feature.adddevice.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixbetia.eaglesoccer.R;

public class QRScanFragment$$ViewBinder<T extends QRScanFragment> extends AddDeviceBaseFragment$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    QRScanViewHolder<T> viewHolder = (QRScanViewHolder<T>) super.bind(finder, target, source);
    View view;
    // Required lookups make bind fail when the id is missing from the layout; the quoted text
    // names the member in that error.
    view = finder.findRequiredView(source, R.id.zxing_barcode_scanner, "field 'mBarcodeScannerView'");
    target.mBarcodeScannerView = finder.castView(view, R.id.zxing_barcode_scanner, "field 'mBarcodeScannerView'");
    view = finder.findRequiredView(source, R.id.iv_torch, "field 'mToggleTorch'");
    target.mToggleTorch = finder.castView(view, R.id.iv_torch, "field 'mToggleTorch'");
    view = finder.findRequiredView(source, R.id.zxing_status_view, "field 'mTvScanTip'");
    target.mTvScanTip = finder.castView(view, R.id.zxing_status_view, "field 'mTvScanTip'");
    view = finder.findRequiredView(source, R.id.iv_close, "method 'close'");
    viewHolder.closeButton = view;
    // The debouncing listener drops taps that arrive while an earlier click is still being
    // handled, so a burst of taps calls close once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.close();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_info, "method 'go2info'");
    viewHolder.infoButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.go2info();
      }
    });
    return viewHolder;
  }

  @Override
  protected QRScanViewHolder<T> createUnbinder(T target) {
    return new QRScanViewHolder<T>(target);
  }

  public static class QRScanViewHolder<T extends QRScanFragment> extends AddDeviceViewHolder<T> {

    View closeButton;

    View infoButton;

    protected QRScanViewHolder(T target) {
      super(target);
    }

    /**
     * The parent's views are released first, then this class's fields and listeners. closeButton
     * and infoButton must have been set by bind, because the listener removal dereferences them
     * without a null check.
     */
    @Override protected void releaseViews(T target) {
      super.releaseViews(target);
      target.mBarcodeScannerView = null;
      target.mToggleTorch = null;
      target.mTvScanTip = null;

      closeButton.setOnClickListener(null);

      infoButton.setOnClickListener(null);

    }
  }
}
