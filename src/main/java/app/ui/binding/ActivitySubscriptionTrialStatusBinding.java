/*
 * Binds the subscription trial status layout, whose one required child is a FrameLayout container,
 * and exposes that child alongside the ConstraintLayout root. inflate builds the tree from the
 * layout resource and passes the root to bind, which throws a NullPointerException naming the
 * container when the lookup finds nothing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.AppResources;

public final class ActivitySubscriptionTrialStatusBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Container found by id among the root's descendants, never the root itself.
     */
    public final FrameLayout fragmentContainer;

    private ActivitySubscriptionTrialStatusBinding(ConstraintLayout rootView,
            FrameLayout fragmentContainer) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivitySubscriptionTrialStatusBinding inflate(
            LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySubscriptionTrialStatusBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the returned view is the layout root and not parent;
        // addView below attaches it only when asked, and then parent must be non-null.
        View root = inflater.inflate(AppResources.layout.activity_subscription_trial_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySubscriptionTrialStatusBinding bind(View rootView) {
        // Each lookup keeps its id so that the first missing view can be reported by name.
        int id;
        missingId: {
            id = AppResources.ViewIds.fragmentContainer;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout; any other root type
            // throws ClassCastException here.
            return new ActivitySubscriptionTrialStatusBinding((ConstraintLayout) rootView,
                    fragmentContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
