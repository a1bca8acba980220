/*
 * Binds the reward screen's layout, whose only required child is a fragment container, and exposes
 * it along with the root ConstraintLayout; inflate builds the tree and delegates to bind, which
 * throws if the container is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.fendavo.AppResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityRewardBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final FragmentContainerView fragmentContainer;

    private ActivityRewardBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull FragmentContainerView fragmentContainer) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
    }

    @NonNull
    public static ActivityRewardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // The parent only supplies layout params here; the view is attached by hand afterwards,
        // which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(AppResources.layout.activity_reward, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRewardBinding bind(@NonNull View rootView) {
        int id = AppResources.ViewIds.fragment_container;
        FragmentContainerView fragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
        // A missing container fails here with the resource name in the message rather than leaving
        // a null field.
        if (fragmentContainer == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root must itself be a ConstraintLayout or this cast throws ClassCastException.
        return new ActivityRewardBinding((ConstraintLayout) rootView, fragmentContainer);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

}
