/*
 * Gives typed references to the 25 required child views of one inflated layout, among them a
 * button, several image and text views, and two Lottie animation views. inflate produces a root
 * view and passes it to bind. bind walks a fixed chain of id lookups and constructs the object
 * only when every lookup succeeds. The first missing id ends the walk and is reported by name in a
 * NullPointerException. All fields are final and are set once by the private constructor; getRoot
 * returns the same root that bind received.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;
import com.fendavo.AppResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Implements ViewBinding so the root is reachable through the interface method getRoot as well as
 * through the typed fields.
 */
public final class FragmentChapterRewardBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot; it is the exact view passed to bind, cast to
     * ConstraintLayout at construction.
     */
    private final ConstraintLayout rootLayout;
    /**
     * AppCompatButton is the first id bind checks, so a layout that lacks it fails immediately,
     * without any other lookup being tried.
     */
    public final AppCompatButton btnNext;
    public final ConstraintLayout clBadgeImageView;
    public final ConstraintLayout clBadgeInfo;
    public final ConstraintLayout clHighlight1;
    public final ConstraintLayout clHighlight2;
    public final ConstraintLayout clHighlightImageView1;
    public final ConstraintLayout clHighlightImageView2;
    public final ConstraintLayout clTickImageView;
    public final ConstraintLayout clTickInfo;
    public final AppCompatImageView ivBack;
    public final AppCompatImageView ivBadge;
    public final AppCompatImageView ivHighlight1;
    public final AppCompatImageView ivHighlight2;
    public final AppCompatImageView ivRight;
    public final AppCompatImageView ivTick;
    /**
     * Both Lottie fields use LottieAnimationView from the Lottie library, so the layout has to
     * declare that class (or a subclass) under these ids or the casts in bind fail.
     */
    public final LottieAnimationView lottie;
    public final LottieAnimationView lottieCelebrate;
    public final AppCompatTextView tvBadgeTitle;
    public final AppCompatTextView tvHighlight1;
    public final AppCompatTextView tvHighlight2;
    public final AppCompatTextView tvMsg;
    public final AppCompatTextView tvTickTitle;
    public final AppCompatTextView tvXPKnowMore;
    /**
     * The two guideline references are required like every other field: bind throws if either is
     * absent.
     */
    public final Guideline verticalGuideline4;
    public final Guideline verticalGuideline96;
    /**
     * Private, and within this class only bind calls it, once all 25 lookups have returned
     * non-null. A built instance therefore has no null fields.
     */
    private FragmentChapterRewardBinding(ConstraintLayout rootLayout, AppCompatButton btnNext, ConstraintLayout clBadgeImageView, ConstraintLayout clBadgeInfo, ConstraintLayout clHighlight1, ConstraintLayout clHighlight2, ConstraintLayout clHighlightImageView1, ConstraintLayout clHighlightImageView2, ConstraintLayout clTickImageView, ConstraintLayout clTickInfo, AppCompatImageView ivBack, AppCompatImageView ivBadge, AppCompatImageView ivHighlight1, AppCompatImageView ivHighlight2, AppCompatImageView ivRight, AppCompatImageView ivTick, LottieAnimationView lottie, LottieAnimationView lottieCelebrate, AppCompatTextView tvBadgeTitle, AppCompatTextView tvHighlight1, AppCompatTextView tvHighlight2, AppCompatTextView tvMsg, AppCompatTextView tvTickTitle, AppCompatTextView tvXPKnowMore, Guideline verticalGuideline4, Guideline verticalGuideline96) {
        this.rootLayout = rootLayout;
        this.btnNext = btnNext;
        this.clBadgeImageView = clBadgeImageView;
        this.clBadgeInfo = clBadgeInfo;
        this.clHighlight1 = clHighlight1;
        this.clHighlight2 = clHighlight2;
        this.clHighlightImageView1 = clHighlightImageView1;
        this.clHighlightImageView2 = clHighlightImageView2;
        this.clTickImageView = clTickImageView;
        this.clTickInfo = clTickInfo;
        this.ivBack = ivBack;
        this.ivBadge = ivBadge;
        this.ivHighlight1 = ivHighlight1;
        this.ivHighlight2 = ivHighlight2;
        this.ivRight = ivRight;
        this.ivTick = ivTick;
        this.lottie = lottie;
        this.lottieCelebrate = lottieCelebrate;
        this.tvBadgeTitle = tvBadgeTitle;
        this.tvHighlight1 = tvHighlight1;
        this.tvHighlight2 = tvHighlight2;
        this.tvMsg = tvMsg;
        this.tvTickTitle = tvTickTitle;
        this.tvXPKnowMore = tvXPKnowMore;
        this.verticalGuideline4 = verticalGuideline4;
        this.verticalGuideline96 = verticalGuideline96;
    }

    /**
     * The covariant return type ConstraintLayout lets callers use root-specific methods without
     * casting.
     */
    @Override
    public ConstraintLayout getRoot() {
        // The same object given to bind; on the inflate path it is the inflated layout's own root,
        // never the container.
        return this.rootLayout;
    }

    /**
     * Precondition: rootView must be a ConstraintLayout whose children include every id looked up
     * below. The root is cast only at the final return, so a missing child is reported as a
     * NullPointerException before the root's class is ever checked.
     */
    public static FragmentChapterRewardBinding bind(View rootView) {
        // Updated before each lookup, so when the chain stops it still holds the id whose lookup
        // came back null.
        int id;
        AppCompatButton btnNext;
        ConstraintLayout clBadgeImageView;
        ConstraintLayout clBadgeInfo;
        ConstraintLayout clHighlight1;
        ConstraintLayout clHighlight2;
        ConstraintLayout clHighlightImageView1;
        ConstraintLayout clHighlightImageView2;
        ConstraintLayout clTickImageView;
        ConstraintLayout clTickInfo;
        AppCompatImageView ivBack;
        AppCompatImageView ivBadge;
        AppCompatImageView ivHighlight1;
        AppCompatImageView ivHighlight2;
        AppCompatImageView ivRight;
        AppCompatImageView ivTick;
        LottieAnimationView lottie;
        LottieAnimationView lottieCelebrate;
        AppCompatTextView tvBadgeTitle;
        AppCompatTextView tvHighlight1;
        AppCompatTextView tvHighlight2;
        AppCompatTextView tvMsg;
        AppCompatTextView tvTickTitle;
        AppCompatTextView tvXPKnowMore;
        Guideline verticalGuideline4;
        Guideline verticalGuideline96;
        // findChildViewById searches the children of rootView, not rootView itself, so an id
        // carried only by the root does not count as found.
        id = AppResources.ViewIds.btnNext;
        // The cast is checked at run time; a view under this id that is not an AppCompatButton
        // throws ClassCastException instead of reaching the missing-view error.
        btnNext = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
        // Every nested if continues only on a non-null result. The first null skips all later
        // lookups and drops through to the error path with id unchanged.
        if (btnNext != null) {
            id = AppResources.ViewIds.clBadgeImageView;
            clBadgeImageView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clBadgeImageView != null) {
                id = AppResources.ViewIds.clBadgeInfo;
                clBadgeInfo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                if (clBadgeInfo != null) {
                    id = AppResources.ViewIds.clHighlight1;
                    clHighlight1 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                    if (clHighlight1 != null) {
                        id = AppResources.ViewIds.clHighlight2;
                        clHighlight2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                        if (clHighlight2 != null) {
                            id = AppResources.ViewIds.clHighlightImageView1;
                            clHighlightImageView1 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                            if (clHighlightImageView1 != null) {
                                id = AppResources.ViewIds.clHighlightImageView2;
                                clHighlightImageView2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                if (clHighlightImageView2 != null) {
                                    id = AppResources.ViewIds.clTickImageView;
                                    clTickImageView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (clTickImageView != null) {
                                        id = AppResources.ViewIds.clTickInfo;
                                        clTickInfo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (clTickInfo != null) {
                                            id = AppResources.ViewIds.ivBack;
                                            ivBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                            if (ivBack != null) {
                                                id = AppResources.ViewIds.ivBadge;
                                                ivBadge = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                                if (ivBadge != null) {
                                                    id = AppResources.ViewIds.ivHighlight1;
                                                    ivHighlight1 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                                    if (ivHighlight1 != null) {
                                                        id = AppResources.ViewIds.ivHighlight2;
                                                        ivHighlight2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                                        if (ivHighlight2 != null) {
                                                            id = AppResources.ViewIds.ivRight;
                                                            ivRight = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                                            if (ivRight != null) {
                                                                id = AppResources.ViewIds.ivTick;
                                                                ivTick = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                                                if (ivTick != null) {
                                                                    id = AppResources.ViewIds.lottie;
                                                                    // Both animation views are only stored here; bind
                                                                    // starts no animation and loads no composition.
                                                                    lottie = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (lottie != null) {
                                                                        id = AppResources.ViewIds.lottieCelebrate;
                                                                        lottieCelebrate = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (lottieCelebrate != null) {
                                                                            id = AppResources.ViewIds.tvBadgeTitle;
                                                                            tvBadgeTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (tvBadgeTitle != null) {
                                                                                id = AppResources.ViewIds.tvHighlight1;
                                                                                tvHighlight1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (tvHighlight1 != null) {
                                                                                    id = AppResources.ViewIds.tvHighlight2;
                                                                                    tvHighlight2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (tvHighlight2 != null) {
                                                                                        id = AppResources.ViewIds.tvMsg;
                                                                                        tvMsg = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (tvMsg != null) {
                                                                                            id = AppResources.ViewIds.tvTickTitle;
                                                                                            tvTickTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (tvTickTitle != null) {
                                                                                                id = AppResources.ViewIds.tvXPKnowMore;
                                                                                                tvXPKnowMore = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (tvXPKnowMore != null) {
                                                                                                    id = AppResources.ViewIds.verticalGuideline4;
                                                                                                    verticalGuideline4 = (Guideline) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (verticalGuideline4 != null) {
                                                                                                        id = AppResources.ViewIds.verticalGuideline96;
                                                                                                        verticalGuideline96 = (Guideline) ViewBindings.findChildViewById(rootView, id);
                                                                                                        // This last check guards the only successful return;
                                                                                                        // every earlier check must have passed to get here.
                                                                                                        if (verticalGuideline96 != null) {
                                                                                                            // Casts rootView to ConstraintLayout and passes it
                                                                                                            // first, so it becomes rootLayout; the remaining 25
                                                                                                            // arguments follow the field order.
                                                                                                            return new FragmentChapterRewardBinding((ConstraintLayout) rootView, btnNext, clBadgeImageView, clBadgeInfo, clHighlight1, clHighlight2, clHighlightImageView1, clHighlightImageView2, clTickImageView, clTickInfo, ivBack, ivBadge, ivHighlight1, ivHighlight2, ivRight, ivTick, lottie, lottieCelebrate, tvBadgeTitle, tvHighlight1, tvHighlight2, tvMsg, tvTickTitle, tvXPKnowMore, verticalGuideline4, verticalGuideline96);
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
        // Example: if btnNext is present but clBadgeImageView is not, id still equals
        // ViewIds.clBadgeImageView and getResourceName turns it into that view's full
        // package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so no caller ever holds a binding with some references
        // missing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Passes a null container and false, so the inflated view has no parent and takes no layout
     * params from one.
     */
    public static FragmentChapterRewardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When root is true, container must be non-null, or addView throws a NullPointerException.
     */
    public static FragmentChapterRewardBinding inflate(LayoutInflater inflater, ViewGroup container, boolean root) {
        // attachToRoot is always false, yet container still supplies layout params. Attaching
        // separately keeps rootView as the inflated layout's root; with attachToRoot true, inflate
        // would return the container, and bind would search and cast that instead.
        View rootView = inflater.inflate(AppResources.layout.fragment_chapter_reward, container, false);
        if (root) {
            // Runs before bind, so the view is already inside container when lookups happen and
            // stays there if bind throws.
            container.addView(rootView);
        }
        // Exceptions from bind reach the caller unchanged.
        return bind(rootView);
    }
}
