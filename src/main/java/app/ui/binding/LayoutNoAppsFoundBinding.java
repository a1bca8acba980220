/*
 * Binds an already inflated empty-state view whose button and inner ConstraintLayout must both be
 * found. bind uses nested ifs instead of a labeled block, but keeps the same rule: id names the
 * lookup that failed.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.R;

/**
 * ViewBinding for layout_no_apps_found.xml (the empty state of the user's apps list).
 */
public final class LayoutNoAppsFoundBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnNoApps;

    @NonNull
    public final ConstraintLayout clParent;

    private LayoutNoAppsFoundBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnNoApps,
                                     @NonNull ConstraintLayout clParent) {
        this.rootView = rootView;
        this.btnNoApps = btnNoApps;
        this.clParent = clParent;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutNoAppsFoundBinding bind(@NonNull View rootView) {
        int id = R.id.btnNoApps;
        AppCompatButton btnNoApps = ViewBindings.findChildViewById(rootView, id);
        if (btnNoApps != null) {
            // id is overwritten only after btnNoApps is found. A missing button therefore reports
            // btnNoApps, and a missing clParent reports clParent.
            id = R.id.clParent;
            ConstraintLayout clParent = ViewBindings.findChildViewById(rootView, id);
            if (clParent != null) {
                // This line is reached only when both lookups succeed. Every other path falls
                // through to the throw, with id holding the failing name.
                return new LayoutNoAppsFoundBinding((ConstraintLayout) rootView, btnNoApps, clParent);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
