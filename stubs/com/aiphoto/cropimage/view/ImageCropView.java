/*
 * Stand-in for the image crop view library, which is not served here: the crop module's
 * CropImageView with its window held to the chosen aspect ratio (a ratio term of 0 takes the whole
 * image), showing the image file it is given and cutting the window out of it as a new Bitmap.
 */
package com.aiphoto.cropimage.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import aistudio.aiheadshot.aiart.cropimage.crop.CropImageView;

public class ImageCropView extends CropImageView {
    private Bitmap bitmap;

    public ImageCropView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setFixedAspectRatio(true);
    }

    /**
     * Decodes the image file and shows it. A file that cannot be decoded leaves the view empty.
     */
    public void setImageFilePath(String path) {
        bitmap = BitmapFactory.decodeFile(path);
        setImageBitmap(bitmap);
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
     * A new bitmap holding the crop window's pixels, or null when no bitmap is shown. It is always
     * a copy, so the caller may recycle it.
     */
    public Bitmap getCroppedImage() {
        Rect crop = getCropRect();
        if (crop == null) {
            return null;
        }
        Bitmap cropped = Bitmap.createBitmap(crop.width(), crop.height(), Bitmap.Config.ARGB_8888);
        new Canvas(cropped).drawBitmap(bitmap, crop, new Rect(0, 0, crop.width(), crop.height()), null);
        return cropped;
    }
}
