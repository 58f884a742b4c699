/*
 * Lets the user crop an image whose Uri arrives in the "uri" intent extra, and hands the cropped
 * file back to the caller. onCreate binds the CropView and the two text buttons and loads the
 * image. A tap on crop runs cropImage, which writes the file on an IO thread and then sets the
 * result and finishes on the main thread. The one subscription sits in a composite that onDestroy
 * unsubscribes, so no result callback runs after the screen is destroyed.
 */
package com.ixbetia.eaglesoccer;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lyft.android.scissors.CropView;

import java.io.File;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class CropImageActivity extends Activity implements View.OnClickListener {

    private CropView cropView;

    private TextView cropButton;

    private TextView cancelButton;

    /**
     * Holds the crop subscription so onDestroy can cancel it in one call.
     */
    CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.activity_crop_image);

        cropView = (CropView) findViewById(R.id.crop_view);

        cancelButton = (TextView) findViewById(R.id.tv_cancel);
        cropButton = (TextView) findViewById(R.id.tv_crop);
        cropButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        Intent intent = getIntent();
        Uri uri = intent.getParcelableExtra("uri");
        cropView.extensions().load(uri);
    }

    public void cropImage() {
        // A new name per crop, taken from the current time in milliseconds, keeps earlier crops in
        // the cache directory from being overwritten.
        final File outputFile = new File(getCacheDir(), System.currentTimeMillis() + ".jpg");
        // Crops to a 256 by 256 JPEG at quality 100. Observable.from wraps the returned Future, so
        // it emits once the file has been written.
        Observable<Void> result = Observable.from(cropView.extensions().crop().outputSize(256, 256).quality(100).format(Bitmap.CompressFormat.JPEG).into(outputFile));

        // The blocking wait on the Future runs on the IO scheduler, and the callback returns to
        // the main thread, where setResult and finish may be called.
        final Observable<Void> supply = result.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        subscriptions.add(
                supply.subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        returnCroppedImage(aVoid);
                    }

                    public void returnCroppedImage(Void o) {
                        Intent intent = getIntent();
                        // The caller gets the plain file path as the intent data, and the
                        // launching intent itself is reused as the result.
                        intent.setData(Uri.parse(outputFile.toString()));
                        CropImageActivity.this.setResult(Activity.RESULT_OK, intent);
                        CropImageActivity.this.close();
                    }
        }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // The crop failed; the screen stays open so the user can retry or cancel.
                    }
        }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        subscriptions.unsubscribe();
    }

    public void close() {
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        close();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_cancel) {
            // Cancel finishes without calling setResult, so the caller receives Android's default
            // RESULT_CANCELED.
            close();
        } else if (v.getId() == R.id.tv_crop) {
            cropImage();
        }
    }
}
