/*
 * Binds the 18 required views of R.layout.activity_publish_app to typed, final fields. The flow
 * matches the other binding class: inflate builds the tree, bind looks each view up by ID in a
 * fixed order, and the private constructor stores the results. A missing view ends binding with a
 * NullPointerException that names the first absent ID. The root ConstraintLayout is reachable only
 * through getRoot, with no public field of its own.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Each instance is fixed after construction; bind is the only caller of the constructor.
 */
public final class ActivityPublishAppBinding implements ViewBinding {
    /**
     * The only reference to the root, returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatButton btnPublishOnAppStore;
    /**
     * A card view from the Material Components library; the layout view with this ID must be a
     * MaterialCardView or a subclass of it.
     */
    @NonNull
    public final MaterialCardView cvAppIcon;
    @NonNull
    public final AppCompatEditText etAboutApp;
    @NonNull
    public final AppCompatEditText etAppName;
    @NonNull
    public final AppCompatImageView ivAppIcon;
    @NonNull
    public final AppCompatImageView ivBack;
    @NonNull
    public final NestedScrollView nsv;
    @NonNull
    public final ProgressBar pbAppPublish;
    @NonNull
    public final ProgressBar pbLoading;
    /**
     * Typed AppCompatTextView despite the pb prefix, so ProgressBar methods are not available on
     * it.
     */
    @NonNull
    public final AppCompatTextView pbText;
    /**
     * Guidelines draw nothing but are still required IDs, so dropping one from the layout makes
     * bind throw.
     */
    @NonNull
    public final Guideline topHorizontalGuideline96;
    @NonNull
    public final Guideline topVerticalGuideline4;
    @NonNull
    public final Guideline topVerticalGuideline96;
    @NonNull
    public final AppCompatTextView tvAppDetails;
    @NonNull
    public final AppCompatTextView tvAppName;
    @NonNull
    public final AppCompatTextView tvDescription;
    @NonNull
    public final Guideline verticalGuideline4;
    @NonNull
    public final Guideline verticalGuideline96;

    /**
     * Adjacent parameters often share a type, for example the four Guidelines or the two
     * ProgressBars, so a swapped argument compiles yet binds the wrong field.
     */
    private ActivityPublishAppBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatButton btnPublishOnAppStore, @NonNull MaterialCardView cvAppIcon, @NonNull AppCompatEditText etAboutApp, @NonNull AppCompatEditText etAppName, @NonNull AppCompatImageView ivAppIcon, @NonNull AppCompatImageView ivBack, @NonNull NestedScrollView nsv, @NonNull ProgressBar pbAppPublish, @NonNull ProgressBar pbLoading, @NonNull AppCompatTextView pbText, @NonNull Guideline topHorizontalGuideline96, @NonNull Guideline topVerticalGuideline4, @NonNull Guideline topVerticalGuideline96, @NonNull AppCompatTextView tvAppDetails, @NonNull AppCompatTextView tvAppName, @NonNull AppCompatTextView tvDescription, @NonNull Guideline verticalGuideline4, @NonNull Guideline verticalGuideline96) {
        this.rootLayout = rootLayout;
        this.btnPublishOnAppStore = btnPublishOnAppStore;
        this.cvAppIcon = cvAppIcon;
        this.etAboutApp = etAboutApp;
        this.etAppName = etAppName;
        this.ivAppIcon = ivAppIcon;
        this.ivBack = ivBack;
        this.nsv = nsv;
        this.pbAppPublish = pbAppPublish;
        this.pbLoading = pbLoading;
        this.pbText = pbText;
        this.topHorizontalGuideline96 = topHorizontalGuideline96;
        this.topVerticalGuideline4 = topVerticalGuideline4;
        this.topVerticalGuideline96 = topVerticalGuideline96;
        this.tvAppDetails = tvAppDetails;
        this.tvAppName = tvAppName;
        this.tvDescription = tvDescription;
        this.verticalGuideline4 = verticalGuideline4;
        this.verticalGuideline96 = verticalGuideline96;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * With a null parent, the root's layout_ attributes produce no LayoutParams until a container
     * adds it.
     */
    @NonNull
    public static ActivityPublishAppBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPublishAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the call returns the layout root itself, while the parent
        // still supplies matching LayoutParams.
        View root = inflater.inflate(R.layout.activity_publish_app, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it before
        // binding.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The rootView cast happens only in the constructor call, after all 18 lookups. A missing view
     * is therefore reported before a wrong root type would raise ClassCastException.
     */
    @NonNull
    public static ActivityPublishAppBinding bind(@NonNull View rootView) {
        int id;
        // Only a break leaves this block without returning, so the throw below runs solely for a
        // missing view.
        missingId: {
            // id is set before each lookup so that, after a break, it names the view that was not
            // found.
            id = R.id.btnPublishOnAppStore;
            // A view with this ID but another class fails the cast and throws ClassCastException
            // rather than the missing-view error.
            AppCompatButton btnPublishOnAppStore = ViewBindings.findChildViewById(rootView, id);
            if (btnPublishOnAppStore == null) {
                break missingId;
            }

            id = R.id.cvAppIcon;
            MaterialCardView cvAppIcon = ViewBindings.findChildViewById(rootView, id);
            if (cvAppIcon == null) {
                break missingId;
            }

            id = R.id.etAboutApp;
            AppCompatEditText etAboutApp = ViewBindings.findChildViewById(rootView, id);
            if (etAboutApp == null) {
                break missingId;
            }

            id = R.id.etAppName;
            AppCompatEditText etAppName = ViewBindings.findChildViewById(rootView, id);
            if (etAppName == null) {
                break missingId;
            }

            id = R.id.ivAppIcon;
            AppCompatImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivAppIcon == null) {
                break missingId;
            }

            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.nsv;
            NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
            if (nsv == null) {
                break missingId;
            }

            // Both progress bars are required even while hidden, because GONE views remain in the
            // tree and are still found.
            id = R.id.pbAppPublish;
            ProgressBar pbAppPublish = ViewBindings.findChildViewById(rootView, id);
            if (pbAppPublish == null) {
                break missingId;
            }

            id = R.id.pbLoading;
            ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
            if (pbLoading == null) {
                break missingId;
            }

            id = R.id.pbText;
            AppCompatTextView pbText = ViewBindings.findChildViewById(rootView, id);
            if (pbText == null) {
                break missingId;
            }

            id = R.id.topHorizontalGuideline96;
            Guideline topHorizontalGuideline96 = ViewBindings.findChildViewById(rootView, id);
            if (topHorizontalGuideline96 == null) {
                break missingId;
            }

            id = R.id.topVerticalGuideline4;
            Guideline topVerticalGuideline4 = ViewBindings.findChildViewById(rootView, id);
            if (topVerticalGuideline4 == null) {
                break missingId;
            }

            id = R.id.topVerticalGuideline96;
            Guideline topVerticalGuideline96 = ViewBindings.findChildViewById(rootView, id);
            if (topVerticalGuideline96 == null) {
                break missingId;
            }

            id = R.id.tvAppDetails;
            AppCompatTextView tvAppDetails = ViewBindings.findChildViewById(rootView, id);
            if (tvAppDetails == null) {
                break missingId;
            }

            id = R.id.tvAppName;
            AppCompatTextView tvAppName = ViewBindings.findChildViewById(rootView, id);
            if (tvAppName == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.verticalGuideline4;
            Guideline verticalGuideline4 = ViewBindings.findChildViewById(rootView, id);
            if (verticalGuideline4 == null) {
                break missingId;
            }

            id = R.id.verticalGuideline96;
            Guideline verticalGuideline96 = ViewBindings.findChildViewById(rootView, id);
            if (verticalGuideline96 == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order exactly.
            return new ActivityPublishAppBinding((ConstraintLayout) rootView, btnPublishOnAppStore,
                    cvAppIcon, etAboutApp, etAppName, ivAppIcon, ivBack, nsv, pbAppPublish, pbLoading,
                    pbText, topHorizontalGuideline96, topVerticalGuideline4, topVerticalGuideline96,
                    tvAppDetails, tvAppName, tvDescription, verticalGuideline4, verticalGuideline96);
        }
        // Converts the numeric ID into its resource name so the exception message identifies the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
