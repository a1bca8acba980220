/*
 * Gives typed access to a list-item layout made of an icon, a title and a text view under a
 * ConstraintLayout root. inflate inflates the layout resource against an optional parent and
 * passes the root to bind. bind checks the three ids in order and throws, naming the first one
 * that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.AppResources;

public final class FeatureIconRightBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView featureIcon;

    @NonNull
    public final AppCompatTextView featureText;

    @NonNull
    public final AppCompatTextView featureTitle;

    /**
     * Called only from bind, once all three child views are known to be non-null.
     */
    private FeatureIconRightBinding(@NonNull ConstraintLayout rootView,
        @NonNull AppCompatImageView featureIcon, @NonNull AppCompatTextView featureText,
        @NonNull AppCompatTextView featureTitle) {
        this.rootView = rootView;
        this.featureIcon = featureIcon;
        this.featureText = featureText;
        this.featureTitle = featureTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Only the three-argument form exists, so callers always pass a parent and an attach flag. The
     * inflater never attaches the root itself, and addView runs only when attachToParent is true,
     * which then needs a non-null parent.
     */
    @NonNull
    public static FeatureIconRightBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(AppResources.layout.item_features_icon_right, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FeatureIconRightBinding bind(@NonNull View rootView) {
        // A missing child view leaves the block with its id for the error below.
        int id;
        missingId: {
            // Setting id before each lookup lets a break report the view that was not found.
            id = AppResources.ViewIds.ivFeatureIcon;
            AppCompatImageView featureIcon = ViewBindings.findChildViewById(rootView, id);
            if (featureIcon == null) {
                break missingId;
            }

            id = AppResources.ViewIds.tvFeatureText;
            AppCompatTextView featureText = ViewBindings.findChildViewById(rootView, id);
            if (featureText == null) {
                break missingId;
            }

            id = AppResources.ViewIds.tvFeatureTitle;
            AppCompatTextView featureTitle = ViewBindings.findChildViewById(rootView, id);
            if (featureTitle == null) {
                break missingId;
            }

            // The root cast happens only here, after the three lookups, so a root of another type
            // fails with ClassCastException rather than with the missing-view error.
            return new FeatureIconRightBinding((ConstraintLayout) rootView, featureIcon, featureText,
                    featureTitle);
        }
        // Reached only through a break; for example, if tvFeatureText is absent, ivFeatureIcon has
        // already passed and the message names tvFeatureText.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
