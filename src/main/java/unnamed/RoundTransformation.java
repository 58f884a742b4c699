/*
 * Draws the source onto a new bitmap of the same size, in ARGB_8888, through a shader-filled
 * rounded rectangle. Only the inside of the rounded shape is painted and the corners stay
 * transparent. key() names the result for Picasso's cache.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

/**
 * A Picasso transformation that rounds an image's corners, each by a tenth of its shorter side.
 */
public class RoundTransformation implements Transformation {

    private static final float CORNER_FRACTION = 0.1f;

    @Override
    public Bitmap transform(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The rectangle matches the source's bounds exactly, so the image is drawn unscaled and
        // CLAMP never comes into play.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // Example: a 400×300 image gets a radius of 300 × 0.1 = 30 px on every corner.
        float radius = Math.min(width, height) * CORNER_FRACTION;
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        // Picasso wants the source recycled when a new bitmap is returned.
        source.recycle();
        return result;
    }

    @Override
    public String key() {
        // The key includes the fraction, so Picasso reuses a cached result only for the same
        // corner rule.
        return "RoundTransformation(" + CORNER_FRACTION + ")";
    }
}
