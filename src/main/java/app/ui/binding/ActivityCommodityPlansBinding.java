/*
 * Binds the views of the activity_commodity_plans layout to typed final fields so that callers can
 * reach them without their own ID lookups. A caller can inflate the layout through either inflate
 * method, which hands the new root to bind. A caller can also pass an already inflated root
 * straight to bind. bind looks up each required view by ID in a fixed order and constructs the
 * object only when every lookup succeeds; otherwise it throws, naming the first ID it could not
 * find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.fendavo.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCommodityPlansBinding implements ViewBinding {
    /**
     * Exposed only through getRoot and typed as ConstraintLayout, because bind casts the root to
     * that class before passing it here.
     */
    private final ConstraintLayout rootView;

    public final AppCompatImageView bannerImage;

    public final AppCompatImageView crossIcon;

    public final ProgressBar loadingProgress;

    public final AppCompatTextView progressText;

    public final RecyclerView plansList;

    public final AppCompatTextView headingText;

    public final AppCompatTextView subtitleText;

    public final Guideline startGuideline;

    public final Guideline endGuideline;

    /**
     * Private, so instances come only from bind, which calls it only after every lookup has
     * returned a non-null view.
     */
    private ActivityCommodityPlansBinding(ConstraintLayout rootView,
            AppCompatImageView bannerImage, AppCompatImageView crossIcon,
            ProgressBar loadingProgress, AppCompatTextView progressText, RecyclerView plansList,
            AppCompatTextView headingText, AppCompatTextView subtitleText, Guideline startGuideline,
            Guideline endGuideline) {
        this.rootView = rootView;
        this.bannerImage = bannerImage;
        this.crossIcon = crossIcon;
        this.loadingProgress = loadingProgress;
        this.progressText = progressText;
        this.plansList = plansList;
        this.headingText = headingText;
        this.subtitleText = subtitleText;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the root gets no layout parameters from a parent and is not
     * attached; the caller must add it to a hierarchy itself.
     */
    public static ActivityCommodityPlansBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityCommodityPlansBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching is requested, so the parent only supplies
        // layout parameters and the attach is done by addView below. With attachToParent true, a
        // null parent makes that call throw.
        View root = inflater.inflate(R.layout.activity_commodity_plans, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityCommodityPlansBinding bind(View rootView) {
        // Holds the ID being searched for; after a break it still holds the ID that failed, which
        // the error message below reports.
        int id;
        // Each failed lookup breaks out of this labelled block, which skips the return and falls
        // through to the throw. For example, if ivCross is missing, id equals R.id.ivCross at the
        // break and the message names that resource.
        missingId: {
            id = R.id.ivBanner;
            // findChildViewById searches the root's descendants, not the root itself, and returns
            // null when nothing matches. The result is cast to the declared type on assignment, so
            // a view of the wrong class fails with ClassCastException rather than null.
            AppCompatImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
            if (bannerImage == null) {
                break missingId;
            }

            id = R.id.ivCross;
            AppCompatImageView crossIcon = ViewBindings.findChildViewById(rootView, id);
            if (crossIcon == null) {
                break missingId;
            }

            id = R.id.pbLoading;
            ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
            if (loadingProgress == null) {
                break missingId;
            }

            id = R.id.pbText;
            AppCompatTextView progressText = ViewBindings.findChildViewById(rootView, id);
            if (progressText == null) {
                break missingId;
            }

            id = R.id.rvPlans;
            RecyclerView plansList = ViewBindings.findChildViewById(rootView, id);
            if (plansList == null) {
                break missingId;
            }

            id = R.id.tvHeading;
            AppCompatTextView headingText = ViewBindings.findChildViewById(rootView, id);
            if (headingText == null) {
                break missingId;
            }

            id = R.id.tvSubtitle;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.verticalGuideline4;
            Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
            if (startGuideline == null) {
                break missingId;
            }

            id = R.id.verticalGuideline96;
            Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
            if (endGuideline == null) {
                break missingId;
            }

            // The cast throws ClassCastException, not the missing-view error, if the root is not a
            // ConstraintLayout.
            return new ActivityCommodityPlansBinding((ConstraintLayout) rootView, bannerImage, crossIcon, loadingProgress, progressText, plansList, headingText, subtitleText, startGuideline, endGuideline);
        }
        // Runs only on the failure path; getResourceName turns the numeric ID into its full
        // resource name so that the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
