/*
 * Keeps a 2D transform for zoomable content inside a content rectangle, which is set as margins
 * within the view. It clamps that transform so scale stays within per-axis limits and translation
 * stays in a range set by the scaled content size plus an optional overshoot. Callers build a
 * candidate with scaleMatrix or panTo and pass it to applyMatrix. applyMatrix stores the clamped
 * version in baseMatrix, copies it back and optionally invalidates the view. constrainMatrix also
 * records the clamped scale and translation in fields that the getters, range checks and canZoom
 * methods read, so these reflect the last clamp.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

public class ImageZoomHelper {

    /**
     * The accepted transform; every clamp writes into it, and getBaseMatrix hands out this same
     * instance.
     */
    protected final Matrix baseMatrix = new Matrix();

    /**
     * 实际响应触摸事件的content绘图区域
     */
    protected RectF contentRect = new RectF();

    /**
     * 视图的宽和高
     */
    protected float viewWidth = 0;
    protected float viewHeight = 0;

    /**
     * 限制X,Y最小和最大的放大比例
     */
    private float minScaleY = 1.0f;
    /**
     * Float.MAX_VALUE means no upper limit; the max setters map 0 to it.
     */
    private float maxScaleY = Float.MAX_VALUE;
    private float minScaleX = 1.0f;
    private float maxScaleX = Float.MAX_VALUE;
    /**
     * 用于判定当前X,Y放大的比例
     */
    private float scaleX = 1.0f;
    private float scaleY = 1.0f;

    /**
     * 用于记录和限制当前的X,Y轴的移动量
     */
    private float translateX = 0;
    private float translateY = 0;

    /** 支持移动到可视区域外的范围
     * 会在用户调用 setPaddingX/Y() 函数时被转换成对应的 pixel值 */
    private float paddingX = 0f;
    private float paddingY = 0f;

    protected float[] matrixValuesUnused = new float[9];
    /**
     * Scratch matrix used by panTo, whose contents are overwritten on each pan before going
     * through applyMatrix.
     */
    protected Matrix tempMatrix = new Matrix();
    /**
     * Scratch buffer for the getValues/setValues round trip in constrainMatrix.
     */
    protected final float[] matrixValues = new float[9];

    public void setViewSize(float width, float height) {
        // Margins are read before the size changes so they are kept: with width 100 and
        // contentRect.right 90 the right margin is 10, and a new width of 200 moves
        // contentRect.right to 190.
        float l = getContentLeft();
        float r = getContentRight();
        float t = getContentTop();
        float b = getContentBottom();

        viewHeight = height;
        viewWidth = width;
        setContentBounds(l, t, r, b);
    }

    /** @param left margin,pixels
     * @param top  margin,pixels
     * @param right margin,pixels
     * @param bottom margin,pixels */
    public void setContentBounds(float left, float top, float right, float bottom) {
        // right and bottom are distances from the view's far edges while contentRect holds
        // absolute coordinates; getContentRight and getContentBottom turn them back into margins.
        contentRect.set(left, top, viewWidth - right, viewHeight - bottom);
    }

    public float getContentLeft() {
        return contentRect.left;
    }

    public float getContentRight() {
        return viewWidth - contentRect.right;
    }

    public float getContentTop() {
        return contentRect.top;
    }

    public float getContentBottom() {
        return viewHeight - contentRect.bottom;
    }

    public float getTopBound() {
        return contentRect.top;
    }

    public float getLeftBound() {
        return contentRect.left;
    }

    public float getRightBound() {
        return contentRect.right;
    }

    public float getBottomBound() {
        return contentRect.bottom;
    }

    public float getContentWidth() {
        return contentRect.width();
    }

    public float getContentHeight() {
        return contentRect.height();
    }

    public RectF getContentRect() {
        return contentRect;
    }

    public PointF2 getCenter() {
        return PointF2.of(contentRect.centerX(), contentRect.centerY());
    }

    public float getViewHeight() {
        return viewHeight;
    }

    public float getViewWidth() {
        return viewWidth;
    }

    public float getMinDimension() {
        return Math.min(contentRect.width(), contentRect.height());
    }

    /**
     * Scales baseMatrix around the focus point into outMatrix without clamping or storing it;
     * passing the result to applyMatrix makes it take effect.
     */
    public void scaleMatrix(float scaleX, float scaleY, float focusX, float focusY, Matrix outMatrix) {
        outMatrix.reset();
        outMatrix.set(baseMatrix);
        outMatrix.postScale(scaleX, scaleY, focusX, focusY);
    }

    public void panTo(float[] xy, View view) {
        final Matrix result = tempMatrix;
        result.reset();
        result.set(baseMatrix);
        // Shifts the mapping so the view point xy lands on the content's top-left corner: xy (150,
        // 80) with margins left 10 and top 20 translates by (-140, -60) before clamping.
        result.postTranslate(-(xy[0] - getContentLeft()), -(xy[1] - getContentTop()));

        applyMatrix(result, view, true);
    }

    public Matrix applyMatrix(Matrix newOne, View view, boolean invalidate) {
        baseMatrix.set(newOne);
        constrainMatrix(baseMatrix, contentRect);
        if (invalidate) {
            view.invalidate();
        }

        // The clamped matrix is copied back so the caller's matrix matches what was stored.
        newOne.set(baseMatrix);
        return newOne;
    }

    /** 限制matrix的缩放比例和平移量，cropRect是裁剪的区域 */
    public void constrainMatrix(Matrix m, RectF cropRect) {

        m.getValues(matrixValues);

        final float x = matrixValues[Matrix.MTRANS_X];
        final float sx = matrixValues[Matrix.MSCALE_X];

        final float y = matrixValues[Matrix.MTRANS_Y];
        final float sy = matrixValues[Matrix.MSCALE_Y];

        // Scale is clamped per axis first, and the translation ranges below use the clamped
        // values.
        scaleX = Math.min(Math.max(minScaleX, sx), maxScaleX);
        scaleY = Math.min(Math.max(minScaleY, sy), maxScaleY);

        float cropWidth = 0;
        float cropHeight = 0;

        if (cropRect != null) {
            cropWidth = cropRect.width();
            cropHeight = cropRect.height();
        }

        translateX = x;
        translateY = y;

        // 平移量限制在放大后的内容范围内，并允许超出padding距离
        translateX = Math.min(Math.max(translateX, -cropWidth*(scaleX-1) - paddingX), paddingX);
        // Y range matches X, [-cropHeight*(scaleY-1) - paddingY, paddingY]; height 100
        // and scale 2 give [-100, 0].
        translateY = Math.min(Math.max(translateY, -cropHeight*(scaleY-1) - paddingY), paddingY);

        matrixValues[Matrix.MTRANS_X] = translateX;
        matrixValues[Matrix.MSCALE_X] = scaleX;
        matrixValues[Matrix.MTRANS_Y] = translateY;
        matrixValues[Matrix.MSCALE_Y] = scaleY;

        // Only the two scale and two translation entries change; skew and perspective entries read
        // from m are written back unchanged.
        m.setValues(matrixValues);
    }

    public void setMinScaleX(float minScaleX) {
        // Minimums below 1 are raised to 1, and each limit setter re-clamps baseMatrix at once
        // without invalidating the view.
        this.minScaleX = (minScaleX < 1.0f ? 1.0f : minScaleX);
        constrainMatrix(baseMatrix, contentRect);
    }

    public void setMaxScaleX(float maxScaleX) {
        // 0 removes the upper limit.
        this.maxScaleX = (maxScaleX == 0) ? Float.MAX_VALUE : maxScaleX;
        constrainMatrix(baseMatrix, contentRect);
    }

    public void setMinScaleY(float minScaleY) {
        this.minScaleY = (minScaleY < 1.0f ? 1.0f : minScaleY);
        constrainMatrix(baseMatrix, contentRect);
    }

    public void setMaxScaleY(float maxScaleY) {
        this.maxScaleY = (maxScaleY == 0) ? Float.MAX_VALUE : maxScaleY;
        constrainMatrix(baseMatrix, contentRect);
    }

    public Matrix getBaseMatrix() {
        return baseMatrix;
    }

    public boolean isHorizontallyInside(float x) {
        return isAfterLeftEdge(x) && isBeforeRightEdge(x);
    }

    public boolean isVerticallyInside(float y) {
        return isBelowTop(y) && isAboveBottom(y);
    }

    public boolean isInside(float x, float y) {
        return isHorizontallyInside(x) && isVerticallyInside(y);
    }

    public boolean isAfterLeftEdge(float x) {
        // Allows 1 pixel of slack on the left.
        return contentRect.left <= x + 1;
    }

    public boolean isBeforeRightEdge(float x) {
        // x is truncated toward zero to two decimals and given 1 pixel of slack: x 100.567 becomes
        // 100.56, so the test is right >= 99.56.
        return contentRect.right >= (int) (x * 100) / 100f - 1f;
    }

    public boolean isBelowTop(float y) {
        return contentRect.top <= y;
    }

    public boolean isAboveBottom(float y) {
        // Same two-decimal truncation as the right-edge test but with no slack, and the top test
        // has none either.
        return contentRect.bottom >= (int) (y * 100) / 100f;
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    public boolean isScaleInRange() {
        return isScaleXInRange() && isScaleYInRange();
    }

    public boolean isScaleYInRange() {
        // True only when scaleY is not above its minimum and that minimum is not above 1; given
        // the setters' clamp to at least 1, this means the Y axis sits at an unzoomed minimum of
        // 1.
        return !(scaleY > minScaleY) && !(minScaleY > 1f);
    }

    public boolean isScaleXInRange() {
        return !(scaleX > minScaleX) && !(minScaleX > 1f);
    }

    /** 设置可超出边界距离
     * 使用dp传参数，避免不同设备pixel单位错误
     * @param padding The value to be converted, DP
     * @see UnitConverter#convert(float) */
    public void setPaddingX(float padding) {
        // The converted value only takes effect at the next constrainMatrix call, since nothing
        // re-clamps here.
        paddingX = UnitConverter.convert(padding);
    }

    public void setPaddingY(float padding) {
        paddingY = UnitConverter.convert(padding);
    }

    public boolean hasNoPadding() {
        return paddingX <= 0 && paddingY <= 0;
    }

    public boolean canZoomOutX() {
        return scaleX > minScaleX;
    }

    public boolean canZoomInX() {
        return scaleX < maxScaleX;
    }

    public boolean canZoomOutY() {
        return scaleY > minScaleY;
    }

    public boolean canZoomInY() {
        return scaleY < maxScaleY;
    }
}
