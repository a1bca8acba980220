/*
 * Gathers typed references to the twenty-six children of a larger screen layout. That layout has a
 * coin area, an invite area with steps and arrows, a scroll container, three lists, loading views
 * and several guidelines. Both inflate overloads end in bind. bind walks the children in one fixed
 * chain, records each id before looking it up, and throws naming the first one not found. The
 * private constructor runs only after every lookup succeeded, so each public field is non-null for
 * the binding's lifetime.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.R;
import com.google.android.material.card.MaterialCardView;

/**
 * ViewBinding for fragment_reward_home.xml.
 */
public final class RewardHomeBinding implements ViewBinding {

    /**
     * Set by casting the view given to bind, so the layout root must be a ConstraintLayout, or
     * bind throws ClassCastException after all lookups pass.
     */
    @NonNull
    private final ConstraintLayout root;

    /**
     * Set from the id clCoin. Several public fields here keep the layout's id-style names, while
     * others use descriptive names. The constructor maps between the two.
     */
    @NonNull
    public final ConstraintLayout coinLayout;

    /**
     * Receives the constructor parameter inviteLayout. Renaming either side needs the assignment
     * below kept in step.
     */
    @NonNull
    public final ConstraintLayout clInvite;

    @NonNull
    public final MaterialCardView coinCard;

    @NonNull
    public final AppCompatImageView ivArrowLeft1;

    @NonNull
    public final AppCompatImageView ivArrowLeft2;

    @NonNull
    public final AppCompatImageView ivArrowRight1;

    @NonNull
    public final AppCompatImageView ivArrowRight2;

    /**
     * Views placed inside this scroll container are still found by bind, because findChildViewById
     * searches each child's whole subtree, not just direct children.
     */
    @NonNull
    public final NestedScrollView nsv;

    /**
     * One of six guidelines, each under its own id: outerVerticalGuideline4/96,
     * verticalGuideline4/96 and verticalGuidelineLeft4/Right96. Each field must keep its own id.
     */
    @NonNull
    public final Guideline outerStartGuideline;

    @NonNull
    public final Guideline outerEndGuideline;

    /**
     * Receives the constructor parameter loadingBar, and pbText below receives loadingText. The
     * field names match the ids pbLoading and pbText.
     */
    @NonNull
    public final ProgressBar pbLoading;

    @NonNull
    public final AppCompatTextView pbText;

    /**
     * Filled from the constructor parameter externalCommodityList. rvInAppCommodity takes
     * inAppCommodityList in the same way.
     */
    @NonNull
    public final RecyclerView rvExternalCommodity;

    @NonNull
    public final RecyclerView rvInAppCommodity;

    /**
     * Bound from the id rvRewardPathway, one of three RecyclerViews passed to the constructor by
     * position.
     */
    @NonNull
    public final RecyclerView rewardPathwayList;

    @NonNull
    public final AppCompatTextView coinsCountText;

    @NonNull
    public final AppCompatTextView tvExternalTitle;

    @NonNull
    public final AppCompatTextView tvInAppTitle;

    @NonNull
    public final AppCompatTextView inviteText;

    @NonNull
    public final AppCompatTextView step1Text;

    @NonNull
    public final AppCompatTextView tvStep2;

    /**
     * Bound from verticalGuideline4, distinct from outerStartGuideline (outerVerticalGuideline4)
     * and leftGuideline (verticalGuidelineLeft4).
     */
    @NonNull
    public final Guideline startGuideline;

    @NonNull
    public final Guideline endGuideline;

    /**
     * Bound from verticalGuidelineLeft4, and rightGuideline from verticalGuidelineRight96. Both
     * ids also appear in CalneTecItemBinding, but lookups stay within each binding's own tree.
     */
    @NonNull
    public final Guideline leftGuideline;

    @NonNull
    public final Guideline rightGuideline;

    /**
     * Bound from the id named view. It is typed as plain View, so any widget class with that id
     * passes bind.
     */
    @NonNull
    public final View separatorView;

    /**
     * Arguments are positional, with many sharing a type: six Guidelines, three RecyclerViews,
     * eight text views and four arrow images. Swapping two same-typed arguments here or in bind's
     * call still compiles but binds the wrong widget. The parameter order must match the call in
     * bind exactly.
     */
    private RewardHomeBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout coinLayout,
                              @NonNull ConstraintLayout inviteLayout, @NonNull MaterialCardView coinCard,
                              @NonNull AppCompatImageView arrowLeft1, @NonNull AppCompatImageView arrowLeft2,
                              @NonNull AppCompatImageView arrowRight1, @NonNull AppCompatImageView arrowRight2,
                              @NonNull NestedScrollView scrollView, @NonNull Guideline outerStartGuideline,
                              @NonNull Guideline outerEndGuideline, @NonNull ProgressBar loadingBar,
                              @NonNull AppCompatTextView loadingText, @NonNull RecyclerView externalCommodityList,
                              @NonNull RecyclerView inAppCommodityList, @NonNull RecyclerView rewardPathwayList,
                              @NonNull AppCompatTextView coinsCountText, @NonNull AppCompatTextView externalTitleText,
                              @NonNull AppCompatTextView inAppTitleText, @NonNull AppCompatTextView inviteText,
                              @NonNull AppCompatTextView step1Text, @NonNull AppCompatTextView step2Text,
                              @NonNull Guideline startGuideline, @NonNull Guideline endGuideline,
                              @NonNull Guideline leftGuideline, @NonNull Guideline rightGuideline,
                              @NonNull View separatorView) {
        this.root = root;
        this.coinLayout = coinLayout;
        // The parameter name differs from the field name. Several assignments below, such as nsv
        // and pbLoading, follow the same pattern.
        this.clInvite = inviteLayout;
        this.coinCard = coinCard;
        this.ivArrowLeft1 = arrowLeft1;
        this.ivArrowLeft2 = arrowLeft2;
        this.ivArrowRight1 = arrowRight1;
        this.ivArrowRight2 = arrowRight2;
        this.nsv = scrollView;
        this.outerStartGuideline = outerStartGuideline;
        this.outerEndGuideline = outerEndGuideline;
        this.pbLoading = loadingBar;
        this.pbText = loadingText;
        this.rvExternalCommodity = externalCommodityList;
        this.rvInAppCommodity = inAppCommodityList;
        this.rewardPathwayList = rewardPathwayList;
        this.coinsCountText = coinsCountText;
        this.tvExternalTitle = externalTitleText;
        this.tvInAppTitle = inAppTitleText;
        this.inviteText = inviteText;
        this.step1Text = step1Text;
        this.tvStep2 = step2Text;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.leftGuideline = leftGuideline;
        this.rightGuideline = rightGuideline;
        this.separatorView = separatorView;
    }

    /**
     * Returns the view that bind received. It is the single object to attach to a hierarchy.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * No parent and no attachment, so the root gets no parent-derived layout params. The caller
     * must add it to a hierarchy.
     */
    @NonNull
    public static RewardHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, since addView is called on it.
     */
    @NonNull
    public static RewardHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // false stops the inflater from returning the parent, so bind gets the layout root. A
        // non-null parent still shapes the root's layout params.
        View view = inflater.inflate(R.layout.fragment_reward_home, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Each of the twenty-six steps stores its id before the lookup. The first null therefore
     * leaves id naming that view and skips every later lookup. For example, if ivArrowRight1 is
     * missing, the chain stops at the sixth check and the message names ivArrowRight1, even if
     * later views are also absent.
     */
    @NonNull
    public static RewardHomeBinding bind(@NonNull View view) {
        // The chain starts with the coin layout. Adding a new required view means one more nested
        // check here, a new constructor parameter at the matching position, and a field.
        int id = R.id.clCoin;
        ConstraintLayout coinLayout = ViewBindings.findChildViewById(view, id);
        if (coinLayout != null) {
            id = R.id.clInvite;
            ConstraintLayout inviteLayout = ViewBindings.findChildViewById(view, id);
            if (inviteLayout != null) {
                id = R.id.cvCoin;
                MaterialCardView coinCard = ViewBindings.findChildViewById(view, id);
                if (coinCard != null) {
                    id = R.id.ivArrowLeft1;
                    AppCompatImageView arrowLeft1 = ViewBindings.findChildViewById(view, id);
                    if (arrowLeft1 != null) {
                        id = R.id.ivArrowLeft2;
                        AppCompatImageView arrowLeft2 = ViewBindings.findChildViewById(view, id);
                        if (arrowLeft2 != null) {
                            id = R.id.ivArrowRight1;
                            AppCompatImageView arrowRight1 = ViewBindings.findChildViewById(view, id);
                            if (arrowRight1 != null) {
                                id = R.id.ivArrowRight2;
                                AppCompatImageView arrowRight2 = ViewBindings.findChildViewById(view, id);
                                if (arrowRight2 != null) {
                                    // Views nested inside this NestedScrollView are looked up
                                    // against the same root in later steps, which works because
                                    // the search is recursive.
                                    id = R.id.nsv;
                                    NestedScrollView scrollView = ViewBindings.findChildViewById(view, id);
                                    if (scrollView != null) {
                                        // The outer guidelines are checked before the loading
                                        // views. This order decides which id is reported when
                                        // several views are missing at once.
                                        id = R.id.outerVerticalGuideline4;
                                        Guideline outerStartGuideline = ViewBindings.findChildViewById(view, id);
                                        if (outerStartGuideline != null) {
                                            id = R.id.outerVerticalGuideline96;
                                            Guideline outerEndGuideline = ViewBindings.findChildViewById(view, id);
                                            if (outerEndGuideline != null) {
                                                // The ids pbLoading and pbText are shared with the
                                                // page bindings. Only this tree is searched, so the
                                                // names do not clash.
                                                id = R.id.pbLoading;
                                                ProgressBar loadingBar = ViewBindings.findChildViewById(view, id);
                                                if (loadingBar != null) {
                                                    id = R.id.pbText;
                                                    AppCompatTextView loadingText = ViewBindings.findChildViewById(view, id);
                                                    if (loadingText != null) {
                                                        id = R.id.rvExternalCommodity;
                                                        RecyclerView externalCommodityList = ViewBindings.findChildViewById(view, id);
                                                        if (externalCommodityList != null) {
                                                            id = R.id.rvInAppCommodity;
                                                            RecyclerView inAppCommodityList = ViewBindings.findChildViewById(view, id);
                                                            if (inAppCommodityList != null) {
                                                                id = R.id.rvRewardPathway;
                                                                RecyclerView rewardPathwayList = ViewBindings.findChildViewById(view, id);
                                                                if (rewardPathwayList != null) {
                                                                    id = R.id.tvCoinsCount;
                                                                    AppCompatTextView coinsCountText = ViewBindings.findChildViewById(view, id);
                                                                    if (coinsCountText != null) {
                                                                        id = R.id.tvExternalTitle;
                                                                        AppCompatTextView externalTitleText = ViewBindings.findChildViewById(view, id);
                                                                        if (externalTitleText != null) {
                                                                            id = R.id.tvInAppTitle;
                                                                            AppCompatTextView inAppTitleText = ViewBindings.findChildViewById(view, id);
                                                                            if (inAppTitleText != null) {
                                                                                id = R.id.tvInvite;
                                                                                AppCompatTextView inviteText = ViewBindings.findChildViewById(view, id);
                                                                                if (inviteText != null) {
                                                                                    id = R.id.tvStep1;
                                                                                    AppCompatTextView step1Text = ViewBindings.findChildViewById(view, id);
                                                                                    if (step1Text != null) {
                                                                                        id = R.id.tvStep2;
                                                                                        AppCompatTextView step2Text = ViewBindings.findChildViewById(view, id);
                                                                                        if (step2Text != null) {
                                                                                            // The inner guideline pair is checked after the step
                                                                                            // texts and before the left/right pair.
                                                                                            id = R.id.verticalGuideline4;
                                                                                            Guideline startGuideline = ViewBindings.findChildViewById(view, id);
                                                                                            if (startGuideline != null) {
                                                                                                id = R.id.verticalGuideline96;
                                                                                                Guideline endGuideline = ViewBindings.findChildViewById(view, id);
                                                                                                if (endGuideline != null) {
                                                                                                    id = R.id.verticalGuidelineLeft4;
                                                                                                    Guideline leftGuideline = ViewBindings.findChildViewById(view, id);
                                                                                                    if (leftGuideline != null) {
                                                                                                        id = R.id.verticalGuidelineRight96;
                                                                                                        Guideline rightGuideline = ViewBindings.findChildViewById(view, id);
                                                                                                        if (rightGuideline != null) {
                                                                                                            // The last lookup. Passing it means all twenty-six
                                                                                                            // children exist.
                                                                                                            id = R.id.view;
                                                                                                            View separatorView = ViewBindings.findChildViewById(view, id);
                                                                                                            if (separatorView != null) {
                                                                                                                // The root cast happens here, after every lookup. A
                                                                                                                // wrong root class throws ClassCastException rather
                                                                                                                // than the missing-view exception below.
                                                                                                                return new RewardHomeBinding((ConstraintLayout) view,
                                                                                                                        coinLayout, inviteLayout, coinCard, arrowLeft1, arrowLeft2, arrowRight1, arrowRight2,
                                                                                                                        scrollView, outerStartGuideline, outerEndGuideline, loadingBar, loadingText,
                                                                                                                        externalCommodityList, inAppCommodityList, rewardPathwayList, coinsCountText,
                                                                                                                        externalTitleText, inAppTitleText, inviteText, step1Text, step2Text,
                                                                                                                        startGuideline, endGuideline, leftGuideline, rightGuideline, separatorView);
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
                            }
                        }
                    }
                }
            }
        }

        // Reached only after a failed lookup, because full success returns above. getResourceName
        // gives a package:type/entry string, for example "com.fendavo:id/tvStep2" when step2Text
        // is absent.
        String missingId = view.getResources().getResourceName(id);
        // Unchecked, so callers need no try block, and a layout that drifts from this class fails
        // at its first bind.
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
