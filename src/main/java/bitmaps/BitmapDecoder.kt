package bitmaps

import android.graphics.Bitmap
import android.graphics.BitmapFactory

/**
 * Decodes image files at a reduced size.
 */
object BitmapDecoder {

    /**
     * Decodes the file, halving its size as often as needed for it to fit within maxWidth by
     * maxHeight. Null when the path is null or the file can't be decoded.
     */
    @JvmStatic
    fun decodeSampled(path: String?, maxWidth: Int, maxHeight: Int): Bitmap? {
        if (path == null) return null
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)
        var sampleSize = 1
        while (options.outWidth / sampleSize > maxWidth || options.outHeight / sampleSize > maxHeight) {
            sampleSize *= 2
        }
        options.inJustDecodeBounds = false
        options.inSampleSize = sampleSize
        return BitmapFactory.decodeFile(path, options)
    }
}
