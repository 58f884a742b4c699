/*
 * Static helpers that load images into ImageViews through Picasso. The private request method
 * turns a string into a Picasso request, treating a string without a URI scheme as a file path.
 * The public overloads add placeholders, a circle crop or a blur before into(view). Picasso loads
 * in the background and sets the view when done, so the calls return at once.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.utils.blurbehind.BlurBehind;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Transformation;

import java.io.File;

/**
 * Loads images into ImageViews with Picasso, optionally as a circle or blurred.
 */
public class ImageLoader {

    private static final int DEFAULT_AVATAR = R.drawable.common_defaulf_avatar;

    /**
     * A web address or a file path; the default avatar shows meanwhile and on failure.
     */
    public static void loadImage(Context context, ImageView view, String url) {
        loadImage(context, view, url, DEFAULT_AVATAR);
    }

    /**
     * A web address or a file path; the given drawable shows meanwhile and on failure.
     */
    public static void loadImage(Context context, ImageView view, String url, int placeholderRes) {
        // Zero means no placeholder was given, so the default avatar is used; an empty url shows
        // that drawable at once and makes no request.
        if (placeholderRes == 0) placeholderRes = DEFAULT_AVATAR;
        if (TextUtils.isEmpty(url)) {
            view.setImageResource(placeholderRes);
            return;
        }
        request(context, url).placeholder(placeholderRes).error(placeholderRes).into(view);
    }

    /**
     * A web address or a file path, cropped to a circle when circle is set.
     */
    public static void loadImage(Context context, ImageView view, String url, boolean circle) {
        // Unlike the placeholder overload, an empty url here leaves the view showing whatever it
        // had.
        if (TextUtils.isEmpty(url)) return;
        RequestCreator request = request(context, url);
        if (circle) request.transform(new CircleCropTransformation(context));
        request.into(view);
    }

    /**
     * A drawable, cropped to a circle when circle is set.
     */
    public static void loadImage(Context context, ImageView view, int resId, boolean circle) {
        if (resId == 0) return;
        RequestCreator request = Picasso.with(context).load(resId);
        if (circle) request.transform(new CircleCropTransformation(context));
        request.into(view);
    }

    public static void loadResource(Context context, ImageView view, int resId) {
        loadImage(context, view, resId, false);
    }

    public static void loadResourceImage(Context context, ImageView view, int resId, boolean circle) {
        loadImage(context, view, resId, circle);
    }

    /**
     * A file on this device, cropped to a circle when circle is set.
     */
    public static void loadLocalImage(Context context, ImageView view, String path, boolean circle) {
        if (TextUtils.isEmpty(path)) return;
        RequestCreator request = Picasso.with(context).load(new File(path));
        if (circle) request.transform(new CircleCropTransformation(context));
        request.into(view);
    }

    /**
     * A team's (or user's) avatar: the image at url, or, without one, the preset avatar the
     * fallback names (its index, 1 to 23), or the default avatar when fallback is null too.
     *
     * @param big    the big preset icon rather than the small one
     * @param circle crop to a circle
     * @param blur   blur the image, for a backdrop
     */
    public static void loadImageWithFallback(Context context, ImageView view, String url, String fallback,
                                             boolean big, boolean circle, boolean blur) {
        // ResourceMapper maps the fallback name to a preset icon; a 0 from it, meaning no such
        // icon, also falls back to the default avatar.
        int fallbackRes = fallback == null ? DEFAULT_AVATAR
                : ResourceMapper.getTeamAvatarIcon(context, fallback, big);
        if (fallbackRes == 0) fallbackRes = DEFAULT_AVATAR;
        // Without a url the fallback drawable is itself loaded, so the circle and blur transforms
        // still apply to it; with a url it serves only as placeholder and error image.
        RequestCreator request = TextUtils.isEmpty(url)
                ? Picasso.with(context).load(fallbackRes)
                : request(context, url).placeholder(fallbackRes).error(fallbackRes);
        if (circle) request.transform(new CircleCropTransformation(context));
        // Transforms run in the order added, so the circle crop happens before the blur.
        if (blur) request.transform(new BlurTransformation());
        request.into(view);
    }

    /**
     * For data binding: the image at url, with the placeholder (may be null) meanwhile.
     */
    public static void setImageUrl(ImageView view, String url, Drawable placeholder) {
        if (TextUtils.isEmpty(url)) {
            view.setImageDrawable(placeholder);
            return;
        }
        RequestCreator request = request(view.getContext(), url);
        if (placeholder != null) request.placeholder(placeholder).error(placeholder);
        request.into(view);
    }

    private static RequestCreator request(Context context, String url) {
        Uri uri = Uri.parse(url);
        // Uri.parse gives no scheme for a plain path such as /sdcard/a.jpg, which is loaded as a
        // File; strings with a scheme go to Picasso as URIs.
        if (uri.getScheme() == null) {
            return Picasso.with(context).load(new File(url));
        }
        return Picasso.with(context).load(uri);
    }

    /**
     * A box blur over a quarter-size copy of the image.
     */
    private static class BlurTransformation implements Transformation {

        private static final int RADIUS = 4;

        @Override
        public Bitmap transform(Bitmap source) {
            // Blurring a quarter-size copy costs less and spreads the blur wider relative to the
            // image; a 400×300 image is blurred at 100×75, and max keeps each side at least 1 for
            // tiny images.
            int w = Math.max(1, source.getWidth() / 4);
            int h = Math.max(1, source.getHeight() / 4);
            Bitmap small = Bitmap.createScaledBitmap(source, w, h, true);
            Bitmap result = BlurBehind.blur(small, RADIUS);
            // createScaledBitmap can hand back the source itself, so the copy is recycled only
            // when it is a distinct bitmap; Picasso expects the source recycled when a new bitmap
            // is returned.
            if (small != source) small.recycle();
            source.recycle();
            return result;
        }

        @Override
        public String key() {
            // Picasso caches transformed images under this key, so naming the radius keeps results
            // for different radii apart.
            return "BlurTransformation(" + RADIUS + ")";
        }
    }
}
