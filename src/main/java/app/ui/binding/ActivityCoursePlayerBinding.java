/*
 * Inflates or wraps activity_course_player. Both inflate overloads end in bind, which looks up the
 * web view once and throws if it is absent, so any binding built holds both views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.R;

/**
 * ViewBinding for activity_course_player.xml: the root layout and its web view.
 */
public final class ActivityCoursePlayerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final WebView webView;

    /**
     * Private, so only bind creates an instance, and only after its lookup has succeeded.
     */
    private ActivityCoursePlayerBinding(@NonNull ConstraintLayout rootView, @NonNull WebView webView) {
        this.rootView = rootView;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCoursePlayerBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root gets no layout params from any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCoursePlayerBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed whatever attachToParent says, and addView below does the attaching, so
        // the root is added at most once. Asking to attach to a null parent throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_course_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCoursePlayerBinding bind(@NonNull View rootView) {
        int id = R.id.webView;
        // Searches the children of rootView and their descendants, not rootView itself.
        WebView webView = ViewBindings.findChildViewById(rootView, id);
        if (webView == null) {
            // Turns the integer id into its resource name, so the message names the view in the
            // layout.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast throws ClassCastException if the root is not a ConstraintLayout. It runs after
        // the lookup, so a missing web view is reported first.
        return new ActivityCoursePlayerBinding((ConstraintLayout) rootView, webView);
    }
}
