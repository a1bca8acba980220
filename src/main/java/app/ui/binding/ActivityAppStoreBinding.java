/*
 * Binds the app store screen's layout to typed view references. inflate builds the view tree from
 * the layout resource and hands the root to bind. bind looks up the fragment container and the
 * toolbar by ID and throws if either is absent. The resulting object keeps fixed references to
 * views of that one tree, plus its root ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fendavo.AppResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityAppStoreBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final FrameLayout fragmentContainer;

    /**
     * Same object as the root view, cast rather than looked up, so it needs no null check and
     * equals getRoot().
     */
    public final ConstraintLayout containerLayout;

    public final Toolbar toolbar;

    private ActivityAppStoreBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout fragmentContainer,
                                    @NonNull ConstraintLayout containerLayout, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.containerLayout = containerLayout;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityAppStoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAppStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from the
        // parent without adding the view. The view is then added by hand only when asked, so
        // parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(AppResources.layout.activity_app_store, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAppStoreBinding bind(@NonNull View rootView) {
        // id is set just before each lookup, so when one returns null the exception below names
        // that view; a missing toolbar, for example, leaves id at the toolbar ID.
        int id;
        id = AppResources.ViewIds.fragment_container;
        FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (fragmentContainer != null) {
            ConstraintLayout containerLayout = (ConstraintLayout) rootView;
            id = AppResources.ViewIds.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar != null) {
                return new ActivityAppStoreBinding((ConstraintLayout) rootView, fragmentContainer,
                                                   containerLayout, toolbar);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

}
