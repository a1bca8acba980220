/*
 * Gives callers typed references to the views of one inflated screen layout, so they don't have to
 * look up ids again. Both inflate overloads produce a root view and hand it to bind. bind looks up
 * 23 child views by id in a fixed order and builds the object only when every one of them is
 * present. The first id that finds nothing ends the chain and becomes a NullPointerException
 * naming that resource. Every field is final and is set once by the private constructor, so an
 * instance keeps pointing at the same views after bind returns.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.fendavo.AppResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot without knowing this
 * concrete type.
 */
public final class ActivityLearningStreakBinding implements ViewBinding {
    /**
     * Private, unlike the other fields; it is exposed only through getRoot. It is the same object
     * that was passed to bind, cast to ConstraintLayout.
     */
    private final ConstraintLayout rootLayout;
    public final ConstraintLayout clLearningStreakInfo;
    /**
     * Found among the children of the root rather than being the root itself, so it is a different
     * object from the one getRoot returns.
     */
    public final ConstraintLayout clParentLayout;
    public final ConstraintLayout clStreakReminder;
    public final ConstraintLayout clStreakReminderImageView;
    public final FragmentContainerView currentStreakContainer;
    public final CardView cvLearningStreakVideo;
    public final FrameLayout flLearningStreakInfoVideo;
    public final AppCompatImageView ivBack;
    public final AppCompatImageView ivStreakReminder;
    public final NestedScrollView nsv;
    /**
     * Like every other field, the four guideline references are required: bind refuses to build
     * the object if either of this pair or the later pair is absent.
     */
    public final Guideline outerVerticalGuideline4;
    public final Guideline outerVerticalGuideline96;
    public final ProgressBar pbLoading;
    public final AppCompatTextView pbText;
    public final RecyclerView rvYourStreak;
    public final AppCompatTextView tvLearningStreakInfo;
    public final AppCompatTextView tvStreakReminderSubTitle;
    public final AppCompatTextView tvStreakReminderTitle;
    public final AppCompatTextView tvWhatIsLearningStreak;
    public final AppCompatTextView tvYourStreak;
    public final Guideline verticalGuidelineLeft4;
    public final Guideline verticalGuidelineRight96;
    /**
     * Typed as plain View, so bind stores whatever view carries this id without a cast; any View
     * subclass is accepted here.
     */
    public final View view;
    /**
     * Private, and within this class only bind calls it, after checking that all 23 lookups
     * returned non-null. No field of a built instance is therefore null.
     */
    private ActivityLearningStreakBinding(ConstraintLayout rootLayout, ConstraintLayout clLearningStreakInfo, ConstraintLayout clParentLayout, ConstraintLayout clStreakReminder, ConstraintLayout clStreakReminderImageView, FragmentContainerView currentStreakContainer, CardView cvLearningStreakVideo, FrameLayout flLearningStreakInfoVideo, AppCompatImageView ivBack, AppCompatImageView ivStreakReminder, NestedScrollView nsv, Guideline outerVerticalGuideline4, Guideline outerVerticalGuideline96, ProgressBar pbLoading, AppCompatTextView pbText, RecyclerView rvYourStreak, AppCompatTextView tvLearningStreakInfo, AppCompatTextView tvStreakReminderSubTitle, AppCompatTextView tvStreakReminderTitle, AppCompatTextView tvWhatIsLearningStreak, AppCompatTextView tvYourStreak, Guideline verticalGuidelineLeft4, Guideline verticalGuidelineRight96, View view) {
        this.rootLayout = rootLayout;
        this.clLearningStreakInfo = clLearningStreakInfo;
        this.clParentLayout = clParentLayout;
        this.clStreakReminder = clStreakReminder;
        this.clStreakReminderImageView = clStreakReminderImageView;
        this.currentStreakContainer = currentStreakContainer;
        this.cvLearningStreakVideo = cvLearningStreakVideo;
        this.flLearningStreakInfoVideo = flLearningStreakInfoVideo;
        this.ivBack = ivBack;
        this.ivStreakReminder = ivStreakReminder;
        this.nsv = nsv;
        this.outerVerticalGuideline4 = outerVerticalGuideline4;
        this.outerVerticalGuideline96 = outerVerticalGuideline96;
        this.pbLoading = pbLoading;
        this.pbText = pbText;
        this.rvYourStreak = rvYourStreak;
        this.tvLearningStreakInfo = tvLearningStreakInfo;
        this.tvStreakReminderSubTitle = tvStreakReminderSubTitle;
        this.tvStreakReminderTitle = tvStreakReminderTitle;
        this.tvWhatIsLearningStreak = tvWhatIsLearningStreak;
        this.tvYourStreak = tvYourStreak;
        this.verticalGuidelineLeft4 = verticalGuidelineLeft4;
        this.verticalGuidelineRight96 = verticalGuidelineRight96;
        this.view = view;
    }

    /**
     * Narrows the return type from View to ConstraintLayout, so callers get the concrete root type
     * without casting.
     */
    @Override
    public ConstraintLayout getRoot() {
        // This is the view given to bind. On the inflate path it is the freshly inflated layout,
        // not the container.
        return this.rootLayout;
    }

    /**
     * Precondition: rootView must be a ConstraintLayout that contains every id below. The root is
     * cast only at the final return, after all lookups succeed. A missing child therefore gives
     * the NullPointerException below before any ClassCastException on the root.
     */
    public static ActivityLearningStreakBinding bind(View rootView) {
        // Always holds the id of the most recent lookup; the error path after the nested ifs reads
        // it to name the view that was not found.
        int id;
        ConstraintLayout clLearningStreakInfo;
        ConstraintLayout clParentLayout;
        ConstraintLayout clStreakReminder;
        ConstraintLayout clStreakReminderImageView;
        FragmentContainerView currentStreakContainer;
        CardView cvLearningStreakVideo;
        FrameLayout flLearningStreakInfoVideo;
        AppCompatImageView ivBack;
        AppCompatImageView ivStreakReminder;
        NestedScrollView nsv;
        Guideline outerVerticalGuideline4;
        Guideline outerVerticalGuideline96;
        ProgressBar pbLoading;
        AppCompatTextView pbText;
        RecyclerView rvYourStreak;
        AppCompatTextView tvLearningStreakInfo;
        AppCompatTextView tvStreakReminderSubTitle;
        AppCompatTextView tvStreakReminderTitle;
        AppCompatTextView tvWhatIsLearningStreak;
        AppCompatTextView tvYourStreak;
        Guideline verticalGuidelineLeft4;
        Guideline verticalGuidelineRight96;
        View view;
        // ViewBindings.findChildViewById searches the children of rootView, not rootView itself,
        // so an id carried only by the root would not satisfy this lookup.
        id = AppResources.ViewIds.clLearningStreakInfo;
        // The cast is checked at run time: a view that has this id but is of another class throws
        // ClassCastException here instead of reaching the missing-view error.
        clLearningStreakInfo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        // Each nested if moves on only when its view was found. On the first null, control skips
        // every remaining lookup and falls through to the error path with id still set to the id
        // that failed.
        if (clLearningStreakInfo != null) {
            id = AppResources.ViewIds.clParentLayout;
            clParentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clParentLayout != null) {
                id = AppResources.ViewIds.clStreakReminder;
                clStreakReminder = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                if (clStreakReminder != null) {
                    id = AppResources.ViewIds.clStreakReminderImageView;
                    clStreakReminderImageView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                    if (clStreakReminderImageView != null) {
                        id = AppResources.ViewIds.currentStreakContainer;
                        currentStreakContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
                        if (currentStreakContainer != null) {
                            id = AppResources.ViewIds.cvLearningStreakVideo;
                            cvLearningStreakVideo = (CardView) ViewBindings.findChildViewById(rootView, id);
                            if (cvLearningStreakVideo != null) {
                                id = AppResources.ViewIds.flLearningStreakInfoVideo;
                                flLearningStreakInfoVideo = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                if (flLearningStreakInfoVideo != null) {
                                    id = AppResources.ViewIds.ivBack;
                                    ivBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (ivBack != null) {
                                        id = AppResources.ViewIds.ivStreakReminder;
                                        ivStreakReminder = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                        if (ivStreakReminder != null) {
                                            id = AppResources.ViewIds.nsv;
                                            // NestedScrollView is an androidx class, so the layout
                                            // has to declare that class (or a subclass) for this
                                            // id or the cast fails.
                                            nsv = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
                                            if (nsv != null) {
                                                id = AppResources.ViewIds.outerVerticalGuideline4;
                                                outerVerticalGuideline4 = (Guideline) ViewBindings.findChildViewById(rootView, id);
                                                if (outerVerticalGuideline4 != null) {
                                                    id = AppResources.ViewIds.outerVerticalGuideline96;
                                                    outerVerticalGuideline96 = (Guideline) ViewBindings.findChildViewById(rootView, id);
                                                    if (outerVerticalGuideline96 != null) {
                                                        id = AppResources.ViewIds.pbLoading;
                                                        pbLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                                                        if (pbLoading != null) {
                                                            id = AppResources.ViewIds.pbText;
                                                            pbText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (pbText != null) {
                                                                id = AppResources.ViewIds.rvYourStreak;
                                                                // RecyclerView is cast like the others; the binding
                                                                // only stores it and sets up no adapter or layout
                                                                // manager.
                                                                rvYourStreak = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                                if (rvYourStreak != null) {
                                                                    id = AppResources.ViewIds.tvLearningStreakInfo;
                                                                    tvLearningStreakInfo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (tvLearningStreakInfo != null) {
                                                                        id = AppResources.ViewIds.tvStreakReminderSubTitle;
                                                                        tvStreakReminderSubTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (tvStreakReminderSubTitle != null) {
                                                                            id = AppResources.ViewIds.tvStreakReminderTitle;
                                                                            tvStreakReminderTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (tvStreakReminderTitle != null) {
                                                                                id = AppResources.ViewIds.tvWhatIsLearningStreak;
                                                                                tvWhatIsLearningStreak = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (tvWhatIsLearningStreak != null) {
                                                                                    id = AppResources.ViewIds.tvYourStreak;
                                                                                    tvYourStreak = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (tvYourStreak != null) {
                                                                                        id = AppResources.ViewIds.verticalGuidelineLeft4;
                                                                                        verticalGuidelineLeft4 = (Guideline) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (verticalGuidelineLeft4 != null) {
                                                                                            id = AppResources.ViewIds.verticalGuidelineRight96;
                                                                                            verticalGuidelineRight96 = (Guideline) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (verticalGuidelineRight96 != null) {
                                                                                                id = AppResources.ViewIds.view;
                                                                                                // No cast is needed because the target is plain
                                                                                                // View.
                                                                                                view = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (view != null) {
                                                                                                    // The only successful exit: it is reached only when
                                                                                                    // all 23 lookups returned non-null. Here rootView is
                                                                                                    // cast to ConstraintLayout and passed first,
                                                                                                    // becoming rootLayout.
                                                                                                    return new ActivityLearningStreakBinding((ConstraintLayout) rootView, clLearningStreakInfo, clParentLayout, clStreakReminder, clStreakReminderImageView, currentStreakContainer, cvLearningStreakVideo, flLearningStreakInfoVideo, ivBack, ivStreakReminder, nsv, outerVerticalGuideline4, outerVerticalGuideline96, pbLoading, pbText, rvYourStreak, tvLearningStreakInfo, tvStreakReminderSubTitle, tvStreakReminderTitle, tvWhatIsLearningStreak, tvYourStreak, verticalGuidelineLeft4, verticalGuidelineRight96, view);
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
        // Example: if clLearningStreakInfo and clParentLayout are found but clStreakReminder is
        // not, id still equals ViewIds.clStreakReminder. getResourceName then turns it into its
        // full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so a caller never receives a binding with some fields
        // unset.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Convenience overload: it passes a null container and false, so the inflated root gets no
     * layout params from a parent and is not attached anywhere.
     */
    public static ActivityLearningStreakBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * container may be null only when root is false; with root true and a null container, addView
     * throws a NullPointerException.
     */
    public static ActivityLearningStreakBinding inflate(LayoutInflater inflater, ViewGroup container, boolean root) {
        // attachToRoot is always false here, yet container still supplies layout params. With
        // attachToRoot true, inflate would return the container instead of the layout's own root,
        // and bind would then search and cast the wrong view.
        View rootView = inflater.inflate(AppResources.layout.activity_learning_streak, container, false);
        if (root) {
            // The view is added before bind runs, so it is already inside container during the
            // lookups and stays there if bind throws.
            container.addView(rootView);
        }
        // Any failure inside bind propagates from here unchanged.
        return bind(rootView);
    }
}
