/*
 * Gives typed access to a screen made of a ConstraintLayout root and a single WebView child.
 * inflate inflates the layout resource and passes the root to bind. bind casts the root into
 * container and requires only onlineTestWebView.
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

import com.fendavo.AppResources;

public final class OnlineTestBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The same object as the root returned by getRoot; bind fills it by casting the root, not by
     * an id lookup.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final WebView webView;

    private OnlineTestBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
                              @NonNull WebView webView) {
        this.rootView = rootView;
        this.container = container;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent and no attach, so the root is returned detached for the caller to add.
     */
    @NonNull
    public static OnlineTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it after
     * inflation.
     */
    @NonNull
    public static OnlineTestBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(AppResources.layout.activity_online_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root is cast before any id is assigned, so a root that is not a ConstraintLayout throws
     * ClassCastException at that cast. The only missing-view error possible comes from
     * onlineTestWebView.
     */
    @NonNull
    public static OnlineTestBinding bind(@NonNull View rootView) {
        // A missing child view leaves the block with its id for the error below.
        int id;
        missingId: {
            // container comes from the root itself, so it can never be the missing view.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = AppResources.ViewIds.onlineTestWebView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            return new OnlineTestBinding((ConstraintLayout) rootView, container, webView);
        }
        // Reached only when the WebView lookup returns null; id then holds onlineTestWebView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
