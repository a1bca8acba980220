/*
 * Gives typed, final references to the WebView, progress bar, button and two guidelines of the
 * activity_view_app layout, plus its ConstraintLayout root. Both inflate overloads end in bind,
 * which resolves each child by ID in a fixed order and either returns a filled binding or throws a
 * NullPointerException naming the first ID it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.R;

/**
 * View binding for the activity_view_app layout.
 */

public final class ActivityViewAppBinding implements ViewBinding {
    /**
     * The same object as the view passed to bind, exposed through getRoot.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final AppCompatButton btnCreateApp;

    @NonNull
    public final ProgressBar progressBarWebView;

    @NonNull
    public final Guideline verticalGuideline2;

    @NonNull
    public final Guideline verticalGuideline98;

    @NonNull
    public final WebView webView;

    private ActivityViewAppBinding(
            @NonNull ConstraintLayout root,
            @NonNull AppCompatButton btnCreateApp,
            @NonNull ProgressBar progressBarWebView,
            @NonNull Guideline verticalGuideline2,
            @NonNull Guideline verticalGuideline98,
            @NonNull WebView webView
    ) {
        this.root = root;
        this.btnCreateApp = btnCreateApp;
        this.progressBarWebView = progressBarWebView;
        this.verticalGuideline2 = verticalGuideline2;
        this.verticalGuideline98 = verticalGuideline98;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityViewAppBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityViewAppBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is false even when attaching, because inflate would then return the parent
        // instead of the layout root that bind needs; a given parent still supplies layout params.
        View root = inflater.inflate(R.layout.activity_view_app, parent, false);
        // Passing true requires a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityViewAppBinding bind(@NonNull View rootView) {
        // Assigned before each lookup so that, after a break, it names the lookup that failed.
        int id;
        missingId: {
            id = R.id.btnCreateApp;
            AppCompatButton btnCreateApp =  ViewBindings.findChildViewById(rootView, id);
            if (btnCreateApp == null) {
                break missingId;
            }

            id = R.id.progressBarWebView;
            ProgressBar progressBarWebView =  ViewBindings.findChildViewById(rootView, id);
            if (progressBarWebView == null) {
                break missingId;
            }

            id = R.id.verticalGuideline2;
            Guideline verticalGuideline2 =  ViewBindings.findChildViewById(rootView, id);
            if (verticalGuideline2 == null) {
                break missingId;
            }

            id = R.id.verticalGuideline98;
            Guideline verticalGuideline98 =  ViewBindings.findChildViewById(rootView, id);
            if (verticalGuideline98 == null) {
                break missingId;
            }

            id = R.id.webView;
            WebView webView =  ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a ConstraintLayout; this cast runs only
            // after all five lookups succeed.
            return new ActivityViewAppBinding((ConstraintLayout) rootView, btnCreateApp,
                    progressBarWebView, verticalGuideline2, verticalGuideline98, webView);
        }
        // For example, a missing webView gives the prefix followed by the package-qualified name,
        // such as com.fendavo:id/webView.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
