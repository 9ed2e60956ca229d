/*
 * Maps a crop rectangle given in preview coordinates onto a bitmap and cuts that region out.
 * Coordinates are shifted by originX/originY and divided by scale times previewWidth over the
 * bitmap width. The rectangle is then clamped to the bitmap bounds, and null is returned when no
 * whole pixel remains.
 */
package app.imagecrop

import android.graphics.Bitmap
import bitmaps.BitmapDecoder

class ImageCropper(
    private val scale: Float,
    private val previewWidth: Float,
    private val startY: Float,
    private val startX: Float,
    private val originY: Float,
    private val originX: Float,
    private val cropWidth: Float,
    private val cropHeight: Float
) {

    fun crop(originalBitmap: Bitmap): Bitmap? {
        // For example, scale 2, previewWidth 1000 and bitmap width 2000 give a ratio of 1, so
        // preview pixels map one to one.
        val scaleRatio = scale * (previewWidth / originalBitmap.width)

        var cropStartX = (startX - originX) / scaleRatio
        var cropStartY = (startY - originY) / scaleRatio
        var cropWidthScaled = cropWidth / scaleRatio
        var cropHeightScaled = cropHeight / scaleRatio

        if (cropStartX < 0) cropStartX = 0f
        if (cropStartY < 0) cropStartY = 0f

        if (cropStartY + cropHeightScaled > originalBitmap.height) {
            cropHeightScaled = originalBitmap.height - cropStartY
        }

        if (cropStartX + cropWidthScaled > originalBitmap.width) {
            cropWidthScaled = originalBitmap.width - cropStartX
        }

        // Sizes are truncated to Int, so a rectangle under one pixel wide or high yields null.
        return if (!(cropWidthScaled.toInt() <= 0) && !(cropHeightScaled.toInt() <= 0)) {
            Bitmap.createBitmap(
                originalBitmap,
                cropStartX.toInt(),
                cropStartY.toInt(),
                cropWidthScaled.toInt(),
                cropHeightScaled.toInt()
            )
        } else null
    }

    // helper để crop trực tiếp từ ảnh file
    fun cropFromFile(imagePath: String?): Bitmap? {
        return decodeAndCrop(imagePath, 4000)
    }

    fun decodeAndCrop(imagePath: String?, maxSize: Int): Bitmap? {
        // The decoded bitmap may be smaller than the file, and crop measures against the decoded
        // width and height.
        val sampledBitmap = BitmapDecoder.decodeSampled(imagePath, maxSize, maxSize)
        return sampledBitmap?.let { crop(it) }
    }
}
