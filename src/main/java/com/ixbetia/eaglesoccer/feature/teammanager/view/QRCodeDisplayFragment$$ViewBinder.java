/*
 * Binds the QR code fragment's four views. After the base bind creates the holder through the
 * overridden createUnbinder, each required id is looked up, cast to its field's type and written
 * into the fragment's package-private field. On release, the holder lets the base release first
 * and then nulls the same four fields, so after unbinding the fragment holds no views.
 */
package com.ixbetia.eaglesoccer.feature.teammanager.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.meg7.widget.CustomShapeImageView;
import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.BaseFragment;
import com.ixbetia.eaglesoccer.feature.BaseFragment$$ViewBinder;
import com.ixbetia.z3a.common.view.FontTextView;

public class QRCodeDisplayFragment$$ViewBinder<T extends com.ixbetia.eaglesoccer.feature.teammanager.view.QRCodeDisplayFragment> extends BaseFragment$$ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The base binder creates the holder through createUnbinder, which this class overrides
        // to return a QRCodeDisplayBinderHolder, so this cast holds.
        QRCodeDisplayBinderHolder<T> holder = (QRCodeDisplayBinderHolder) super.bind(finder, target, source);

        View view;
        // findRequiredView throws if the id is missing, and castView throws if the view has the
        // wrong type; both put the field description in the message.
        view = finder.findRequiredView(source, R.id.iv_qrcode_display, "field 'mIvQrcodeDisplay'");
        target.mIvQrcodeDisplay = (ImageView) finder.castView(view, R.id.iv_qrcode_display, "field 'mIvQrcodeDisplay'");
        view = finder.findRequiredView(source, R.id.csiv_custom_image, "field 'mCsivCustomImage'");
        target.mCsivCustomImage = (CustomShapeImageView) finder.castView(view, R.id.csiv_custom_image, "field 'mCsivCustomImage'");
        view = finder.findRequiredView(source, R.id.ftv_title, "field 'mFtvTitle'");
        target.mFtvTitle = (FontTextView) finder.castView(view, R.id.ftv_title, "field 'mFtvTitle'");
        view = finder.findRequiredView(source, R.id.ftv_content, "field 'mFtvContent'");
        target.mFtvContent = (FontTextView) finder.castView(view, R.id.ftv_content, "field 'mFtvContent'");
        return holder;
    }

    @Override
    protected QRCodeDisplayBinderHolder<T> createUnbinder(T target) {
        return new QRCodeDisplayBinderHolder(target);
    }

    /**
     * Holds no views itself; releasing means clearing the fragment's fields.
     */
    public static class QRCodeDisplayBinderHolder<T extends QRCodeDisplayFragment> extends BaseFragment$$ViewBinder.FragmentUnbinder<T> {
        @Override
        protected void releaseViews(T target) {
            super.releaseViews(target);
            target.mIvQrcodeDisplay = null;
            target.mCsivCustomImage = null;
            target.mFtvTitle = null;
            target.mFtvContent = null;
        }

        protected QRCodeDisplayBinderHolder(T target) {
            super(target);
        }
    }
}
