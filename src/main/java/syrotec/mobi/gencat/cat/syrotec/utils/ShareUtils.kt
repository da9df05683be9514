/*
 * Turns the current screen into a share intent. The view's root is captured as a bitmap and saved
 * as a PNG, with a timestamped name, in the app's external pictures folder. The file is exposed
 * through FileProvider and attached to an ACTION_SEND intent, which the caller must start.
 */
package syrotec.mobi.gencat.cat.syrotec.utils

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.view.View

import androidx.core.content.FileProvider

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class ShareUtils {

    companion object {
        fun shareScreenShot(context: Context, view: View): Intent {
            return onShareItem(context, getScreenshot(view))
        }

        private fun onShareItem(context: Context, bitmap: Bitmap): Intent {
            val bmpUri = getLocalBitmapUri(bitmap, context)
            // When the file could not be written, a bare Intent with no action or stream is
            // returned instead of null.
            return if (bmpUri != null) {
                // Construct a Share intent with  link to image
                val shareIntent = Intent()
                shareIntent.action = Intent.ACTION_SEND
                shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri)
                shareIntent.type = "image/*"
                shareIntent
            } else {
                Intent()
            }
        }

        private fun getScreenshot(view: View): Bitmap {
            val rootView = view.rootView
            rootView.isDrawingCacheEnabled = true
            // The bitmap is copied before the drawing cache is turned off, because the cache's own
            // bitmap may be released at that point.
            val bmp = Bitmap.createBitmap(rootView.getDrawingCache())
            rootView.isDrawingCacheEnabled = false
            return bmp
        }

        private fun getLocalBitmapUri(bmp: Bitmap?, context: Context): Uri? {
            var bmpUri: Uri? = null
            try {
                val file = File(
                    context.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                    "share_image${System.currentTimeMillis()}.png"
                )
                val out = FileOutputStream(file)
                if (bmp != null) {
                    // PNG is lossless, so the quality value 90 has no effect.
                    bmp.compress(Bitmap.CompressFormat.PNG, 90, out)
                }
                out.close()
                // The authority must match the FileProvider authority declared in the app
                // manifest.
                bmpUri = FileProvider.getUriForFile(
                    context,
                    "syrotec.mobi.gencat.cat.syrotec.fileprovider", file
                )
            } catch (e: IOException) {
                e.printStackTrace()
            }
            return bmpUri
        }

    }
}
