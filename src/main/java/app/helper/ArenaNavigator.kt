package app.helper

import android.app.Activity
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * For the full-screen web screens (code editor, competition arenas): a full-screen window is not
 * resized for the soft keyboard, so the content view takes the keyboard's height as its bottom
 * padding and the page stays above the keyboard. The arenas ask for it in portrait mode only.
 */
object ArenaNavigator {

    fun register(activity: Activity) {
        ViewCompat.setOnApplyWindowInsetsListener(ActivityCompat.requireViewById<View>(activity, android.R.id.content)) { view, insets ->
            view.setPadding(0, 0, 0, insets.getInsets(WindowInsetsCompat.Type.ime()).bottom)
            insets
        }
    }

    fun navigate(activity: Activity) = register(activity)

    fun navigateToArena(activity: Activity) = register(activity)
}
