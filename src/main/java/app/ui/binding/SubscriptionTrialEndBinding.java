/*
 * Gives typed access to a screen made of a payment button, a back icon, an icon, title and
 * subtitle text and two guidelines under a ConstraintLayout root. Callers call inflate, which
 * inflates the layout resource and passes the root to bind, or call bind on a root inflated
 * elsewhere. bind checks each id in a fixed order and throws, naming the first one absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.AppResources;

public final class SubscriptionTrialEndBinding implements ViewBinding {
    /**
     * Returned by getRoot; filled by bind by casting the root view after every child lookup
     * succeeds.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton paymentButton;

    @NonNull
    public final AppCompatImageView backIcon;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatTextView subTitleText;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final Guideline guideline4;

    @NonNull
    public final Guideline guideline96;

    /**
     * Called only from bind, so each argument has already passed its null check.
     */
    private SubscriptionTrialEndBinding(@NonNull ConstraintLayout rootView,
        @NonNull AppCompatButton paymentButton, @NonNull AppCompatImageView backIcon,
        @NonNull AppCompatImageView icon, @NonNull AppCompatTextView subTitleText,
        @NonNull AppCompatTextView titleText, @NonNull Guideline guideline4,
        @NonNull Guideline guideline96) {
        this.rootView = rootView;
        this.paymentButton = paymentButton;
        this.backIcon = backIcon;
        this.icon = icon;
        this.subTitleText = subTitleText;
        this.titleText = titleText;
        this.guideline4 = guideline4;
        this.guideline96 = guideline96;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * A shortcut for detached inflation: the caller must add the returned root to a container
     * itself.
     */
    @NonNull
    public static SubscriptionTrialEndBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches, so parent only supplies layout params. addView runs only when
     * attachToParent is true, and then parent must be non-null.
     */
    @NonNull
    public static SubscriptionTrialEndBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(AppResources.layout.fragment_subscription_trial_end, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Ids are checked in this order: btnMakePayment, ivBack, ivIcon, tvSubTitle, tvTitle,
     * verticalGuideline4, verticalGuideline96. For example, if both ivBack and tvTitle are absent,
     * the block breaks at ivBack, and the message names only ivBack.
     */
    @NonNull
    public static SubscriptionTrialEndBinding bind(@NonNull View rootView) {
        // A missing child view leaves the block with its id for the error below.
        int id;
        missingId: {
            // id is assigned before each lookup so that a break leaves it naming the view that was
            // not found.
            id = AppResources.ViewIds.btnMakePayment;
            AppCompatButton paymentButton = ViewBindings.findChildViewById(rootView, id);
            if (paymentButton == null) {
                break missingId;
            }

            id = AppResources.ViewIds.ivBack;
            AppCompatImageView backIcon = ViewBindings.findChildViewById(rootView, id);
            if (backIcon == null) {
                break missingId;
            }

            id = AppResources.ViewIds.ivIcon;
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = AppResources.ViewIds.tvSubTitle;
            AppCompatTextView subTitleText = ViewBindings.findChildViewById(rootView, id);
            if (subTitleText == null) {
                break missingId;
            }

            id = AppResources.ViewIds.tvTitle;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The guidelines are required like the visible views, so the layout must keep both ids
            // or bind throws.
            id = AppResources.ViewIds.verticalGuideline4;
            Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
            if (guideline4 == null) {
                break missingId;
            }

            id = AppResources.ViewIds.verticalGuideline96;
            Guideline guideline96 = ViewBindings.findChildViewById(rootView, id);
            if (guideline96 == null) {
                break missingId;
            }

            // The root is cast only here, so a root of another type fails with ClassCastException
            // after the lookups, not with the missing-view error.
            return new SubscriptionTrialEndBinding((ConstraintLayout) rootView, paymentButton,
                backIcon, icon, subTitleText, titleText, guideline4, guideline96);
        }
        // Reached only through a break; getResourceName converts the numeric id into its resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
