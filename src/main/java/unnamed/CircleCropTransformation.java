/*
 * Crops a bitmap to a circle for Picasso. The largest centred square of the source is painted as
 * an anti-aliased disc into a new square ARGB bitmap. A 3-pixel white ring with a soft dark shadow
 * is then stroked on the same circle, and the source is recycled.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

public class CircleCropTransformation implements Transformation {
    private float density;

    public CircleCropTransformation(Context context) {
        this.density = context.getResources().getDisplayMetrics().density;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        int size = Math.min(width, height);
        // Centre offsets: a 200x100 source gives size 100, x 50 and y 0, so the crop keeps columns
        // 50 to 149.
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;
        Bitmap newBmp = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBmp);
        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        if (x != 0 || y != 0) {
            Matrix matrix = new Matrix();
            // Shifting the shader by -x,-y puts the centred square of the source at the new
            // bitmap's origin.
            matrix.setTranslate(-x, -y);
            shader.setLocalMatrix(matrix);
        }
        paint.setShader(shader);
        paint.setAntiAlias(true);
        int w = (int) ((size / 2f) + 0.5f);
        // For size 100, w is 50 and r is 44. The 6-pixel inset equals the shadow's blur of 4 plus
        // its downward offset of 2.
        float r = w - 4 - 2;
        canvas.drawCircle(w, w, r, paint);
        Paint border = new Paint();
        border.setColor(Color.WHITE);
        border.setStrokeWidth((3));
        border.setAntiAlias(true);
        border.setStyle(Paint.Style.STROKE);
        border.setShadowLayer(4, 0, 2, Color.parseColor("#80000000"));
        canvas.drawCircle(w, w, r, border);
        // Picasso expects the source to be recycled when a different bitmap is returned.
        source.recycle();
        return newBmp;
    }

    @Override
    public String key() {
        return "ZeppCropCircleTransformation()";
    }

}
