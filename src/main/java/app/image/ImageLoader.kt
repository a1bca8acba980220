/*
 * Every overload forwards to Glide.with, so each returned RequestManager starts, pauses and clears
 * its loads with whatever lifecycle Glide ties to that argument; the aliases route through the
 * matching with overload.
 */
package app.image

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

/**
 * The app's entry to Glide: a request manager bound to the lifecycle of the given context,
 * activity, fragment or view.
 */
object ImageLoader {

    /**
     * JvmStatic lets Java callers write ImageLoader.with(x) without going through INSTANCE.
     */
    @JvmStatic
    fun with(context: Context): RequestManager = Glide.with(context)

    @JvmStatic
    fun with(activity: FragmentActivity): RequestManager = Glide.with(activity)

    @JvmStatic
    fun with(fragment: Fragment): RequestManager = Glide.with(fragment)

    /**
     * Glide looks up the fragment or activity holding the view, so loads follow that owner.
     */
    @JvmStatic
    fun with(view: View): RequestManager = Glide.with(view)

    @JvmStatic
    fun get(context: Context): RequestManager = with(context)

    @JvmStatic
    fun withContext(context: Context): RequestManager = with(context)

    @JvmStatic
    fun at(context: Context): RequestManager = with(context)

    @JvmStatic
    fun withView(view: View): RequestManager = with(view)

    @JvmStatic
    fun requestManagerFor(activity: FragmentActivity): RequestManager = with(activity)
}
