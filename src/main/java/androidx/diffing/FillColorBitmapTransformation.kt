/*
 * A Glide bitmap transformation that fits the source inside the requested size, keeping its aspect
 * ratio. It centers the result on a white canvas of exactly that size, so any unused margins are
 * white. Equality and hash depend on the fill color, while the disk cache key is the class ID
 * bytes.
 */
package androidx.diffing

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

class FillColorBitmapTransformation : BitmapTransformation() {

    private val color = Color.WHITE

    final override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
    }

    final override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        // The output is a fresh ARGB_8888 bitmap rather than one taken from the pool.
        val newBitmap = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888)
        val fittedBitmap = TransformationUtils.fitCenter(pool, toTransform, outWidth, outHeight)

        val canvas = Canvas(newBitmap)
        canvas.drawColor(color)
        // These offsets center the fitted image; e.g. a 200x100 output with a 100x100 fitted
        // bitmap draws it at x 50, y 0.
        canvas.drawBitmap(
            fittedBitmap,
            (outWidth - fittedBitmap.width) / 2f,
            (outHeight - fittedBitmap.height) / 2f,
            null
        )
        return newBitmap
    }

    final override fun equals(other: Any?): Boolean {
        return other is FillColorBitmapTransformation && color == other.color
    }

    // Combines the fill color with a fixed per-class constant
    final override fun hashCode(): Int = (color + 527) * 31 - 1182117309

    companion object {
        val ID = "com.melbelia.common.util.FillColorBitmapTransformation"
        private val ID_BYTES = ID.toByteArray(Key.CHARSET)
    }
}
