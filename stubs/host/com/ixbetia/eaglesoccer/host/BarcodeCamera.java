/*
 * Stand-in for what the phone's camera shows ZXing's barcode scanner (the camera can't run here):
 * a QR code with the given text, handed to the scanner's view as its decoder thread hands over a
 * decoded code (the zxing_decode_succeeded message to the BarcodeView's result handler), so the
 * view's own rules (decoding on or off, single or continuous) and the app's scan callback follow.
 */
package com.ixbetia.eaglesoccer.host;

import android.os.Handler;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import java.nio.charset.StandardCharsets;

import org.robolectric.util.ReflectionHelpers;

/**
 * Skips camera and decoding, posting a QR result of the text, lacking result points and source
 * image, to the view's result handler.
 */
public final class BarcodeCamera {

    private BarcodeCamera() {
    }

    /** The camera of that scanner sees a QR code holding the text. */
    public static void show(DecoratedBarcodeView scanner, String text) {
        Handler results = ReflectionHelpers.getField(scanner.getBarcodeView(), "resultHandler");
        Result decoded = new Result(text, text.getBytes(StandardCharsets.UTF_8), new ResultPoint[0],
                BarcodeFormat.QR_CODE);
        Message.obtain(results, com.google.zxing.client.android.R.id.zxing_decode_succeeded,
                new BarcodeResult(decoded, null)).sendToTarget();
    }
}
