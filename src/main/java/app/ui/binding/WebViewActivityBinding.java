/*
 * Gives typed access to the children of a screen layout: a back control, a loading bar with text,
 * two guidelines and a web view. The one-argument inflate builds the tree with no parent. The
 * three-argument form can also attach it, and both hand the root to bind. bind resolves six
 * children in a fixed order and returns only when every one is found; otherwise it throws, naming
 * the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.R;

/**
 * ViewBinding for activity_webview.xml.
 */
public final class WebViewActivityBinding implements ViewBinding {

    /**
     * Set by casting the view given to bind, so the layout root must be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final ProgressBar loadingBar;

    @NonNull
    public final AppCompatTextView loadingText;

    @NonNull
    public final Guideline startGuideline;

    @NonNull
    public final Guideline endGuideline;

    /**
     * A platform WebView. This binding only locates it; settings, clients and page loading are
     * left to the caller.
     */
    @NonNull
    public final WebView webView;

    private WebViewActivityBinding(@NonNull ConstraintLayout root,
                                   @NonNull AppCompatImageView backButton,
                                   @NonNull ProgressBar loadingBar,
                                   @NonNull AppCompatTextView loadingText,
                                   @NonNull Guideline startGuideline,
                                   @NonNull Guideline endGuideline,
                                   @NonNull WebView webView) {
        this.root = root;
        this.backButton = backButton;
        this.loadingBar = loadingBar;
        this.loadingText = loadingText;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.webView = webView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * A null parent means the root gets no parent layout params and is not attached. The caller
     * places it, for example through setContentView.
     */
    @NonNull
    public static WebViewActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, since addView is called on it
     * directly.
     */
    @NonNull
    public static WebViewActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // false keeps the inflater from returning the parent, so bind always receives the layout's
        // own root.
        View view = inflater.inflate(R.layout.activity_webview, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static WebViewActivityBinding bind(@NonNull View view) {
        // The order is back control, loading bar, loading text, the two guidelines, then the web
        // view. The first null ends the chain with id naming that view.
        int id = R.id.ivBack;
        AppCompatImageView backButton = ViewBindings.findChildViewById(view, id);
        if (backButton != null) {
            id = R.id.pbLoading;
            ProgressBar loadingBar = ViewBindings.findChildViewById(view, id);
            if (loadingBar != null) {
                id = R.id.pbText;
                AppCompatTextView loadingText = ViewBindings.findChildViewById(view, id);
                if (loadingText != null) {
                    id = R.id.verticalGuideline4;
                    Guideline startGuideline = ViewBindings.findChildViewById(view, id);
                    if (startGuideline != null) {
                        id = R.id.verticalGuideline96;
                        Guideline endGuideline = ViewBindings.findChildViewById(view, id);
                        if (endGuideline != null) {
                            id = R.id.webView;
                            WebView webView = ViewBindings.findChildViewById(view, id);
                            if (webView != null) {
                                // Reached only after all six lookups succeed. The root cast here
                                // can still throw ClassCastException.
                                return new WebViewActivityBinding((ConstraintLayout) view,
                                        backButton,
                                        loadingBar,
                                        loadingText,
                                        startGuideline,
                                        endGuideline,
                                        webView);
                            }
                        }
                    }
                }
            }
        }

        // For example, if webView is absent, id holds R.id.webView from the step before the final
        // lookup, so the message names the web view.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
