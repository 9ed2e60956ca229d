package utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;

import app.gallery2.ScreenUtils;

/**
 * Bitmaps of the before/after slide views, cached by level. A level names one image of one
 * slide (the slides use slide id * 10 for the left image and + 1 for the right), so a view can
 * draw its images on every frame without rendering them again.
 */
public class ImageUtils {
    private static ImageUtils instance;

    private SparseArray<Bitmap> bitmaps;
    private SparseArray<Drawable> sources;

    public static synchronized ImageUtils getInstance() {
        if (instance == null) {
            instance = new ImageUtils();
        }
        return instance;
    }

    /**
     * Sets up the caches on first use; later calls keep what is cached.
     */
    public void prepare() {
        if (bitmaps == null) {
            bitmaps = new SparseArray<>();
            sources = new SparseArray<>();
        }
    }

    public int toPixels(Context context, int dp) {
        return Math.round(ScreenUtils.dpToPx(context.getResources(), dp));
    }

    /**
     * Sizes the drawable to cover width x height at its own aspect ratio, and drops the cached
     * bitmap of the level when the size changed. Example: a 1000x500 drawable in a 300x300 view
     * gets bounds 600x300. A zero size (before the first measure) changes nothing.
     */
    public void fitDrawable(Drawable drawable, int level, int width, int height) {
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        if (width <= 0 || height <= 0 || w <= 0 || h <= 0) {
            return;
        }
        float scale = Math.max((float) width / w, (float) height / h);
        int fittedW = Math.round(w * scale);
        int fittedH = Math.round(h * scale);
        Rect current = drawable.getBounds();
        if (current.width() != fittedW || current.height() != fittedH) {
            drawable.setBounds(0, 0, fittedW, fittedH);
            remove(level);
        }
    }

    /**
     * The drawable rendered at the size of its bounds (its own size while it has none). It is
     * rendered again when the level was last given another drawable. Null when it has no size.
     */
    public Bitmap getBitmap(int level, Drawable drawable) {
        Bitmap bitmap = bitmaps.get(level);
        if (bitmap != null && sources.get(level) == drawable) {
            return bitmap;
        }
        remove(level);
        Rect rect = drawable.getBounds();
        int w = rect.width() > 0 ? rect.width() : drawable.getIntrinsicWidth();
        int h = rect.height() > 0 ? rect.height() : drawable.getIntrinsicHeight();
        if (w <= 0 || h <= 0) {
            return null;
        }
        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Rect saved = new Rect(rect);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(new Canvas(bitmap));
        drawable.setBounds(saved);
        bitmaps.put(level, bitmap);
        sources.put(level, drawable);
        return bitmap;
    }

    /**
     * Where the bitmap goes on a canvas of the given size: scaled to cover it and centred, so
     * the overflow is cut off equally on both sides. Example: 600x300 on 300x300 gives
     * (-150, 0, 450, 300). The rect follows from the sizes alone, whatever the level.
     */
    public Rect computeBounds(Bitmap bitmap, int level, int canvasWidth, int canvasHeight) {
        float scale = Math.max((float) canvasWidth / bitmap.getWidth(), (float) canvasHeight / bitmap.getHeight());
        int w = Math.round(bitmap.getWidth() * scale);
        int h = Math.round(bitmap.getHeight() * scale);
        int left = (canvasWidth - w) / 2;
        int top = (canvasHeight - h) / 2;
        return new Rect(left, top, left + w, top + h);
    }

    /**
     * The replaced bitmap is recycled; the views ask for their bitmap again on every draw and
     * check isRecycled, so none of them keeps it.
     */
    private void remove(int level) {
        Bitmap old = bitmaps.get(level);
        if (old != null) {
            old.recycle();
        }
        bitmaps.remove(level);
        sources.remove(level);
    }
}
