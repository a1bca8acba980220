/*
 * Gives typed, ready-made access to the children of one inflated item layout, so callers read
 * fields instead of repeating view lookups. Callers reach it through inflate, which builds the
 * view tree and hands it to bind, or through bind alone for a tree inflated elsewhere. bind looks
 * up ten children in a fixed order. It either returns a binding with every field set or throws, so
 * no instance ever holds a missing view. All fields are final, so the binding never changes after
 * construction.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

/**
 * ViewBinding for item_objective_video.xml.
 */
public final class CalneTecItemBinding implements ViewBinding {

    /**
     * The top view of the layout. bind gets it by casting the view it is given to
     * ConstraintLayout, so a layout whose root is another class fails there with
     * ClassCastException before any instance is built.
     */
    @NonNull
    private final ConstraintLayout root;

    /**
     * Bound from btnOpenCalneTec but typed MaterialCardView. The layout element must be that
     * class or a subclass, or the assignment in bind() throws ClassCastException.
     */
    @NonNull
    public final MaterialCardView openVideoButton;

    @NonNull
    public final AppCompatImageView starIcon;

    @NonNull
    public final AppCompatImageView videoIcon;

    /**
     * The field type is the shimmer library's ShimmerFrameLayout, so the element with id
     * shimmerFrameLayout must be that class or a subclass, or the generic lookup in bind fails on
     * assignment.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    @NonNull
    public final AppCompatTextView materialTypeText;

    @NonNull
    public final AppCompatTextView rewardPointsText;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final Guideline leftGuideline;

    @NonNull
    public final Guideline rightGuideline;

    /**
     * Typed as plain View, so any widget class carrying the viewCircle id satisfies bind. Callers
     * needing a specific widget API must cast it themselves.
     */
    @NonNull
    public final View circleView;

    private CalneTecItemBinding(@NonNull ConstraintLayout root,
                                      @NonNull MaterialCardView openVideoButton,
                                      @NonNull AppCompatImageView starIcon,
                                      @NonNull AppCompatImageView videoIcon,
                                      @NonNull ShimmerFrameLayout shimmerLayout,
                                      @NonNull AppCompatTextView materialTypeText,
                                      @NonNull AppCompatTextView rewardPointsText,
                                      @NonNull AppCompatTextView titleText,
                                      @NonNull Guideline leftGuideline,
                                      @NonNull Guideline rightGuideline,
                                      @NonNull View circleView) {
        this.root = root;
        this.openVideoButton = openVideoButton;
        this.starIcon = starIcon;
        this.videoIcon = videoIcon;
        this.shimmerLayout = shimmerLayout;
        this.materialTypeText = materialTypeText;
        this.rewardPointsText = rewardPointsText;
        this.titleText = titleText;
        this.leftGuideline = leftGuideline;
        this.rightGuideline = rightGuideline;
        this.circleView = circleView;
    }

    /**
     * Returns the view that bind received, as stored in the field, not a copy. Repeated calls
     * return that same object.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * When attachToParent is true, parent must be non-null because addView is called on it
     * directly. When it is false, parent may be null and is only offered to the inflater.
     */
    @NonNull
    public static CalneTecItemBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // Passing false means the inflater returns the layout's own root rather than the parent,
        // which is what bind expects. A non-null parent still lets the inflater give the root
        // layout params that fit that parent before any manual addView.
        View view = inflater.inflate(R.layout.item_objective_video, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Each step stores the next id before its lookup, so on the first null, id names exactly the
     * view that was not found and no later lookups run. For example, if ivStar is absent, the
     * chain stops at the second check with id equal to R.id.ivStar. findChildViewById searches the
     * subtrees under the given view, not the view itself.
     */
    @NonNull
    public static CalneTecItemBinding bind(@NonNull View view) {
        int id = R.id.btnOpenCalneTec;
        MaterialCardView openVideoButton = ViewBindings.findChildViewById(view, id);
        if (openVideoButton != null) {
            id = R.id.ivStar;
            AppCompatImageView starIcon = ViewBindings.findChildViewById(view, id);
            if (starIcon != null) {
                id = R.id.ivVideo;
                AppCompatImageView videoIcon = ViewBindings.findChildViewById(view, id);
                if (videoIcon != null) {
                    id = R.id.shimmerFrameLayout;
                    ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(view, id);
                    if (shimmerLayout != null) {
                        id = R.id.tvMaterialType;
                        AppCompatTextView materialTypeText = ViewBindings.findChildViewById(view, id);
                        if (materialTypeText != null) {
                            id = R.id.tvRewardPoints;
                            AppCompatTextView rewardPointsText = ViewBindings.findChildViewById(view, id);
                            if (rewardPointsText != null) {
                                id = R.id.tvTitle;
                                AppCompatTextView titleText = ViewBindings.findChildViewById(view, id);
                                if (titleText != null) {
                                    id = R.id.verticalGuidelineLeft4;
                                    Guideline leftGuideline = ViewBindings.findChildViewById(view, id);
                                    if (leftGuideline != null) {
                                        id = R.id.verticalGuidelineRight96;
                                        Guideline rightGuideline = ViewBindings.findChildViewById(view, id);
                                        if (rightGuideline != null) {
                                            id = R.id.viewCircle;
                                            View circleView = ViewBindings.findChildViewById(view, id);
                                            if (circleView != null) {
                                                return new CalneTecItemBinding((ConstraintLayout) view,
                                                        openVideoButton,
                                                        starIcon,
                                                        videoIcon,
                                                        shimmerLayout,
                                                        materialTypeText,
                                                        rewardPointsText,
                                                        titleText,
                                                        leftGuideline,
                                                        rightGuideline,
                                                        circleView);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when some lookup returned null, because full success returns from inside
        // the chain. getResourceName turns the recorded numeric id into its readable resource name
        // for the message.
        String missingId = view.getResources().getResourceName(id);
        // An unchecked exception, so callers need no try block. A mismatch between the layout file
        // and this class surfaces at the first bind instead of later as a null field.
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
