/*
 * Binds the new-feature dialog's layout to typed references for its button, details area,
 * thumbnail, title and details texts, two guidelines and a top view. inflate builds the tree from
 * the layout resource and passes its root to bind, which looks up the eight children in a fixed
 * order and stops at the first one absent. A finished binding therefore holds non-null references
 * for every child, all from the same tree, with the root as a ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.fendavo.AppResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentNewFeatureDialogBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final AppCompatButton tryButton;

    public final ConstraintLayout detailsLayout;

    /**
     * Field names here do not all match the constructor parameters: ivThumbnail takes
     * thumbnailImage and tvDetails takes detailsText.
     */
    public final AppCompatImageView ivThumbnail;

    public final AppCompatTextView tvDetails, titleText;

    /**
     * Guidelines for the content's start and end edges, bound from the verticalGuideline4 and
     * verticalGuideline96 IDs.
     */
    public final Guideline startGuideline, endGuideline;

    public final View topView;

    private FragmentNewFeatureDialogBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton tryButton,
                                            @NonNull ConstraintLayout detailsLayout,
                                            @NonNull AppCompatImageView thumbnailImage,
                                            @NonNull AppCompatTextView detailsText,
                                            @NonNull AppCompatTextView titleText, @NonNull Guideline startGuideline,
                                            @NonNull Guideline endGuideline, @NonNull View topView) {
        this.rootView = rootView;
        this.tryButton = tryButton;
        this.detailsLayout = detailsLayout;
        this.ivThumbnail = thumbnailImage;
        this.tvDetails = detailsText;
        this.titleText = titleText;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.topView = topView;
    }

    @NonNull
    public static FragmentNewFeatureDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNewFeatureDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable
    ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attaching happens below, and only when
        // attachToParent is true, in which case parent must not be null.
        View root = inflater.inflate(AppResources.layout.fragment_new_feature_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNewFeatureDialogBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup, so on failure it still holds the ID that was not
        // found; for example, if clDetails is missing, the nesting stops right after the btnTry
        // check and the message names clDetails.
        int id;
        id = AppResources.ViewIds.btnTry;
        AppCompatButton tryButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
        if (tryButton != null) {
            id = AppResources.ViewIds.clDetails;
            ConstraintLayout detailsLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (detailsLayout != null) {
                id = AppResources.ViewIds.ivThumbnail;
                AppCompatImageView thumbnailImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                if (thumbnailImage != null) {
                    id = AppResources.ViewIds.tvDetails;
                    AppCompatTextView detailsText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                    if (detailsText != null) {
                        id = AppResources.ViewIds.tvTitle;
                        AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                        if (titleText != null) {
                            id = AppResources.ViewIds.verticalGuideline4;
                            Guideline startGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
                            if (startGuideline != null) {
                                id = AppResources.ViewIds.verticalGuideline96;
                                Guideline endGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
                                if (endGuideline != null) {
                                    id = AppResources.view.viewTop;
                                    // topView is kept as a plain View, so any view class with this
                                    // ID passes; the other lookups cast and throw
                                    // ClassCastException on a type mismatch.
                                    View topView = ViewBindings.findChildViewById(rootView, id);
                                    if (topView != null) {
                                        // Reached only when all eight lookups succeed; the root
                                        // cast requires a ConstraintLayout root.
                                        return new FragmentNewFeatureDialogBinding((ConstraintLayout) rootView,
                                                                                   tryButton, detailsLayout,
                                                                                   thumbnailImage, detailsText,
                                                                                   titleText, startGuideline,
                                                                                   endGuideline, topView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null; getResourceName turns the integer ID into its
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

}
