/*
 * Stand-in for the image crop view library, which is not served here: shows a bitmap fitted into the
 * view, shades what lies outside a centred crop rectangle of the chosen aspect ratio, and cuts that
 * rectangle out of the bitmap as a new Bitmap.
 */
package com.aiphoto.cropimage.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ImageCropView extends View {
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint shadePaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF shown = new RectF();
    private final RectF cropShown = new RectF();
    private Bitmap bitmap;
    // A ratio term of 0 crops the whole bitmap.
    private int aspectX;
    private int aspectY;

    public ImageCropView(@NonNull Context context) {
        this(context, null);
    }

    public ImageCropView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        shadePaint.setColor(0x99000000);
        framePaint.setColor(0xFFFFFFFF);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2F * getResources().getDisplayMetrics().density);
    }

    /**
     * Decodes the image file and shows it. A file that cannot be decoded leaves the view empty.
     */
    public void setImageFilePath(String path) {
        bitmap = BitmapFactory.decodeFile(path);
        invalidate();
    }

    public void setAspectRatio(int aspectX, int aspectY) {
        this.aspectX = aspectX;
        this.aspectY = aspectY;
        invalidate();
    }

    /**
     * The whole bitmap shown, or null when there is none.
     */
    public Bitmap getViewBitmap() {
        return bitmap;
    }

    /**
     * This view has no zoom gesture, so its scale never changes under the user's fingers.
     */
    public boolean isChangingScale() {
        return false;
    }

    /**
     * A new bitmap holding the crop rectangle's pixels, or null when no bitmap is shown. It is
     * always a copy, so the caller may recycle it.
     */
    public Bitmap getCroppedImage() {
        Bitmap source = bitmap;
        if (source == null) {
            return null;
        }
        Rect crop = cropRect(source);
        Bitmap cropped = Bitmap.createBitmap(crop.width(), crop.height(), Bitmap.Config.ARGB_8888);
        new Canvas(cropped).drawBitmap(source, crop, new Rect(0, 0, crop.width(), crop.height()), bitmapPaint);
        return cropped;
    }

    /**
     * The largest rectangle of the chosen ratio that fits the bitmap, centred on it, in bitmap
     * pixels.
     */
    private Rect cropRect(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        if (aspectX > 0 && aspectY > 0) {
            if ((long) width * aspectY > (long) height * aspectX) {
                width = (int) Math.max(1L, (long) height * aspectX / aspectY);
            } else {
                height = (int) Math.max(1L, (long) width * aspectY / aspectX);
            }
        }
        int left = (source.getWidth() - width) / 2;
        int top = (source.getHeight() - height) / 2;
        return new Rect(left, top, left + width, top + height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Bitmap source = bitmap;
        if (source == null) {
            return;
        }
        float innerWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float innerHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        float scale = Math.min(innerWidth / source.getWidth(), innerHeight / source.getHeight());
        float left = getPaddingLeft() + (innerWidth - source.getWidth() * scale) / 2F;
        float top = getPaddingTop() + (innerHeight - source.getHeight() * scale) / 2F;
        shown.set(left, top, left + source.getWidth() * scale, top + source.getHeight() * scale);
        canvas.drawBitmap(source, null, shown, bitmapPaint);

        Rect crop = cropRect(source);
        cropShown.set(left + crop.left * scale, top + crop.top * scale, left + crop.right * scale, top + crop.bottom * scale);
        canvas.drawRect(shown.left, shown.top, shown.right, cropShown.top, shadePaint);
        canvas.drawRect(shown.left, cropShown.bottom, shown.right, shown.bottom, shadePaint);
        canvas.drawRect(shown.left, cropShown.top, cropShown.left, cropShown.bottom, shadePaint);
        canvas.drawRect(cropShown.right, cropShown.top, shown.right, cropShown.bottom, shadePaint);
        canvas.drawRect(cropShown, framePaint);
    }
}
