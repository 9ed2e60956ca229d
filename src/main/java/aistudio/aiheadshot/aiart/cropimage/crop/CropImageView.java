/*
 * The crop module's crop view: shows a bitmap
 * fitted into the view, shades what lies outside a crop window (a rectangle or an oval, of a fixed
 * aspect ratio or the whole image), lets the user drag the window, and cuts the window's pixels out
 * of the bitmap on a worker thread. Scale type, zoom and progress-bar settings are kept and handed
 * back, but the bitmap is always drawn fitted into the view.
 */
package aistudio.aiheadshot.aiart.cropimage.crop;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources.StyleableIds;

public class CropImageView extends View {

    public enum ScaleType {
        FIT_CENTER,
        CENTER,
        CENTER_CROP,
        CENTER_INSIDE
    }

    public enum CropShape {
        RECTANGLE,
        OVAL
    }

    public enum Guidelines {
        OFF,
        ON_TOUCH,
        ON
    }

    public interface OnSetImageUriCompleteListener {
        void onSetImageUriComplete(CropImageView view, Uri uri, Exception error);
    }

    public interface OnGetCroppedImageCompleteListener {
        void onGetCroppedImageComplete(CropImageView view, Bitmap bitmap, Exception error);
    }

    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint shadePaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final RectF shown = new RectF();
    // The crop window in bitmap pixels.
    private final Rect cropRect = new Rect();
    private Bitmap bitmap;
    private ScaleType scaleType = ScaleType.FIT_CENTER;
    private CropShape cropShape = CropShape.RECTANGLE;
    private Guidelines guidelines = Guidelines.ON_TOUCH;
    private int aspectRatioX = 1;
    private int aspectRatioY = 1;
    private boolean fixAspectRatio;
    private boolean showCropOverlay = true;
    private boolean showProgressBar = true;
    private boolean autoZoomEnabled = true;
    private int maxZoom = 4;
    private boolean touching;
    private float lastX;
    private float lastY;
    private OnSetImageUriCompleteListener onSetImageUriCompleteListener;
    private OnGetCroppedImageCompleteListener onGetCroppedImageCompleteListener;

    public CropImageView(@NonNull Context context) {
        this(context, null);
    }

    public CropImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        shadePaint.setColor(0x99000000);
        framePaint.setColor(0xFFFFFFFF);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2F * getResources().getDisplayMetrics().density);
        // The layout may set the window's shape (app:cropShape, in CropShape order).
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.CropImageView);
        cropShape = CropShape.values()[a.getInt(StyleableIds.CropImageView_cropShape, cropShape.ordinal())];
        a.recycle();
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        resetCropWindow();
    }

    public ScaleType getScaleType() {
        return scaleType;
    }

    public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    public CropShape getCropShape() {
        return cropShape;
    }

    public void setCropShape(CropShape cropShape) {
        this.cropShape = cropShape;
        invalidate();
    }

    public Guidelines getGuidelines() {
        return guidelines;
    }

    public void setGuidelines(Guidelines guidelines) {
        this.guidelines = guidelines;
        invalidate();
    }

    public Pair<Integer, Integer> getAspectRatio() {
        return new Pair<>(aspectRatioX, aspectRatioY);
    }

    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
        if (fixAspectRatio) {
            resetCropWindow();
        }
    }

    public boolean isFixAspectRatio() {
        return fixAspectRatio;
    }

    /**
     * A fixed ratio fits the largest window of that ratio into the middle of the image; a free one
     * makes the window the whole image.
     */
    public void setFixedAspectRatio(boolean fixAspectRatio) {
        this.fixAspectRatio = fixAspectRatio;
        resetCropWindow();
    }

    public boolean isShowCropOverlay() {
        return showCropOverlay;
    }

    public void setShowCropOverlay(boolean showCropOverlay) {
        this.showCropOverlay = showCropOverlay;
        invalidate();
    }

    public boolean isShowProgressBar() {
        return showProgressBar;
    }

    public void setShowProgressBar(boolean showProgressBar) {
        this.showProgressBar = showProgressBar;
    }

    public boolean isAutoZoomEnabled() {
        return autoZoomEnabled;
    }

    public void setAutoZoomEnabled(boolean autoZoomEnabled) {
        this.autoZoomEnabled = autoZoomEnabled;
    }

    public int getMaxZoom() {
        return maxZoom;
    }

    public void setMaxZoom(int maxZoom) {
        this.maxZoom = maxZoom;
    }

    /**
     * The crop window in bitmap pixels, or null while no bitmap is shown.
     */
    @Nullable
    public Rect getCropRect() {
        return bitmap == null ? null : new Rect(cropRect);
    }

    /**
     * Moves the window to the given bitmap pixels, cut to the bitmap's bounds.
     */
    public void setCropRect(Rect rect) {
        if (bitmap == null || rect == null) {
            return;
        }
        cropRect.set(rect);
        if (!cropRect.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight())) {
            resetCropWindow();
        }
        invalidate();
    }

    /**
     * Kept for the callers; this view loads no image from a URI, so the listener is never called.
     */
    public void setOnSetImageUriCompleteListener(OnSetImageUriCompleteListener listener) {
        onSetImageUriCompleteListener = listener;
    }

    public void setOnGetCroppedImageCompleteListener(OnGetCroppedImageCompleteListener listener) {
        onGetCroppedImageCompleteListener = listener;
    }

    /**
     * Cuts the window out of the bitmap on a worker thread and hands the new bitmap, or the error,
     * to the listener on the main thread. Nothing happens while no bitmap is shown.
     */
    public void getCroppedImageAsync() {
        Bitmap source = bitmap;
        if (source == null) {
            return;
        }
        Rect rect = new Rect(cropRect);
        new Thread(() -> {
            Bitmap cropped = null;
            Exception error = null;
            try {
                cropped = Bitmap.createBitmap(source, rect.left, rect.top, rect.width(), rect.height());
            } catch (Exception e) {
                error = e;
            }
            Bitmap result = cropped;
            Exception failure = error;
            mainHandler.post(() -> {
                if (onGetCroppedImageCompleteListener != null) {
                    onGetCroppedImageCompleteListener.onGetCroppedImageComplete(this, result, failure);
                }
            });
        }).start();
    }

    private void resetCropWindow() {
        if (bitmap == null) {
            cropRect.setEmpty();
            invalidate();
            return;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (fixAspectRatio && aspectRatioX > 0 && aspectRatioY > 0) {
            int cropWidth = width;
            int cropHeight = (int) ((long) width * aspectRatioY / aspectRatioX);
            if (cropHeight > height) {
                cropHeight = height;
                cropWidth = (int) ((long) height * aspectRatioX / aspectRatioY);
            }
            int left = (width - cropWidth) / 2;
            int top = (height - cropHeight) / 2;
            cropRect.set(left, top, left + Math.max(cropWidth, 1), top + Math.max(cropHeight, 1));
        } else {
            cropRect.set(0, 0, width, height);
        }
        invalidate();
    }

    /**
     * Pixels of the view per pixel of the bitmap, with the bitmap fitted into the view.
     */
    private float updateShown() {
        float scale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        float left = (getWidth() - bitmap.getWidth() * scale) / 2F;
        float top = (getHeight() - bitmap.getHeight() * scale) / 2F;
        shown.set(left, top, left + bitmap.getWidth() * scale, top + bitmap.getHeight() * scale);
        return scale;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float scale = updateShown();
        canvas.drawBitmap(bitmap, null, shown, bitmapPaint);
        if (!showCropOverlay) {
            return;
        }
        RectF window = new RectF(shown.left + cropRect.left * scale, shown.top + cropRect.top * scale,
                shown.left + cropRect.right * scale, shown.top + cropRect.bottom * scale);
        Path outside = new Path();
        outside.setFillType(Path.FillType.EVEN_ODD);
        outside.addRect(shown, Path.Direction.CW);
        if (cropShape == CropShape.OVAL) {
            outside.addOval(window, Path.Direction.CW);
            canvas.drawPath(outside, shadePaint);
            canvas.drawOval(window, framePaint);
        } else {
            outside.addRect(window, Path.Direction.CW);
            canvas.drawPath(outside, shadePaint);
            canvas.drawRect(window, framePaint);
        }
        if (guidelines == Guidelines.ON || (guidelines == Guidelines.ON_TOUCH && touching)) {
            for (int i = 1; i < 3; i++) {
                float x = window.left + window.width() * i / 3F;
                float y = window.top + window.height() * i / 3F;
                canvas.drawLine(x, window.top, x, window.bottom, framePaint);
                canvas.drawLine(window.left, y, window.right, y, framePaint);
            }
        }
    }

    /**
     * A drag moves the crop window across the image.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                lastX = event.getX();
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                float scale = updateShown();
                int dx = Math.round((event.getX() - lastX) / scale);
                int dy = Math.round((event.getY() - lastY) / scale);
                dx = Math.max(-cropRect.left, Math.min(dx, bitmap.getWidth() - cropRect.right));
                dy = Math.max(-cropRect.top, Math.min(dy, bitmap.getHeight() - cropRect.bottom));
                cropRect.offset(dx, dy);
                lastX += dx * scale;
                lastY += dy * scale;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
