/*
 * Glide request listener that logs each failed drawable load with the context's class name and the
 * requested model, and changes nothing else.
 */
package imageloader

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.Log
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/** Logs a failed image load; both callbacks leave the target to Glide. */
class ImageLoadCallback(private val context: Context) : RequestListener<Drawable> {

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        Log.w("ImageLoadCallback", "${context.javaClass.simpleName}: $model", e)
        // Returning false lets Glide go on with its own failure handling for the target.
        return false
    }

    /**
     * False lets Glide put the resource on the target as usual.
     */
    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean = false
}
