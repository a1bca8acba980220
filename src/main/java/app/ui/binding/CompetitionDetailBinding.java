/*
 * Gives typed, final references to the views of the activity_competition_detail layout: buttons,
 * image and text views, progress bars, shimmer containers, guidelines, a NestedScrollView and the
 * ConstraintLayout root. Both inflate overloads end in bind, which resolves each child by ID in a
 * fixed order inside a labeled block; the first failed lookup breaks out to a single throw that
 * names that ID. Two included sections are not kept as raw views but handed to
 * ConstraintRootBinding.bind and ContestInfoBinding.bind, so their children are exposed as nested
 * bindings. bind returns a binding only after every lookup has succeeded.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * View binding for the activity_competition_detail layout.
 */

public final class CompetitionDetailBinding implements ViewBinding {
    /**
     * The root view passed to bind; the same object is also stored in rootLayout, so getRoot() and
     * rootLayout are interchangeable.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final AppCompatButton btnCompetition;

    @NonNull
    public final AppCompatButton btnPracticeNow;

    @NonNull
    public final AppCompatButton btnShareOthers;

    @NonNull
    public final AppCompatButton btnShareWhatsApp;

    @NonNull
    public final ConstraintLayout clBtnRegister;

    @NonNull
    public final AppCompatImageView clBtnRegisterIcon;

    @NonNull
    public final ConstraintLayout clCompetition;

    @NonNull
    public final ConstraintLayout clCompetitionBtn;

    @NonNull
    public final ConstraintLayout clCompetitionCompleted;

    @NonNull
    public final ConstraintLayout clCompetitionDetail;

    @NonNull
    public final ConstraintLayout clCompetitionNotCompleted;

    @NonNull
    public final ConstraintLayout clGetXP;

    /**
     * Not found by ID: bind casts the root view itself into this field. If the layout's root
     * becomes another type, that cast fails with a ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout clPlayVideo;

    @NonNull
    public final ConstraintLayout clShareBanner;

    /**
     * Looked up with the ID competitionBannerShimmerFrameLayout, not an ID matching this field's
     * name. Renaming that ID in the layout means updating the lookup in bind.
     */
    @NonNull
    public final ShimmerFrameLayout competitionBannerShimmer;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatImageView ivCalender;

    @NonNull
    public final AppCompatImageView ivClock;

    @NonNull
    public final AppCompatImageView ivCompetitionBanner;

    @NonNull
    public final AppCompatImageView ivFlag;

    @NonNull
    public final AppCompatImageView ivPlayIcon;

    @NonNull
    public final AppCompatImageView ivShareCompetition;

    @NonNull
    public final AppCompatImageView ivTimer;

    @NonNull
    public final AppCompatImageView ivXP;

    /**
     * Wraps the view found at layoutCompetitionCompleted. Its own child views are resolved by
     * ConstraintRootBinding.bind, not by this class.
     */
    @NonNull
    public final ConstraintRootBinding completedSection;

    /**
     * Wraps the view found at layoutCompetitionsNotCompleted (with an s, unlike the completed
     * section's ID); ContestInfoBinding.bind resolves its children.
     */
    @NonNull
    public final ContestInfoBinding notCompletedSection;

    @NonNull
    public final NestedScrollView nsvCompetition;

    @NonNull
    public final Guideline outerVerticalGuideline4;

    @NonNull
    public final Guideline outerVerticalGuideline96;

    @NonNull
    public final ProgressBar pbCompetition;

    @NonNull
    public final ProgressBar pbLoading;

    @NonNull
    public final AppCompatTextView pbText;

    @NonNull
    public final ShimmerFrameLayout shimmerFrameLayout;

    @NonNull
    public final AppCompatTextView tvContestDetails;

    @NonNull
    public final AppCompatTextView tvDate;

    @NonNull
    public final AppCompatTextView tvDescription;

    @NonNull
    public final AppCompatTextView tvDurationValue;

    @NonNull
    public final AppCompatTextView tvGetXP;

    @NonNull
    public final AppCompatTextView tvMonth;

    @NonNull
    public final AppCompatTextView tvPlayVideo;

    @NonNull
    public final AppCompatTextView tvRegistered;

    @NonNull
    public final AppCompatTextView tvShareSubTitle;

    @NonNull
    public final AppCompatTextView tvShareTitle;

    @NonNull
    public final AppCompatTextView tvStartAtTime;

    @NonNull
    public final AppCompatTextView tvSubjectName;

    @NonNull
    public final Guideline verticalGuideline4;

    @NonNull
    public final Guideline verticalGuideline96;

    @NonNull
    public final View view;

    /**
     * Typed as plain View. It is looked up last, so a layout missing only this view still runs
     * every other lookup, including both nested binds, before throwing.
     */
    @NonNull
    public final View viewFullPage;

    /**
     * Only bind calls this. Every argument is positional and many share a type, so swapping two of
     * the same type in the call still compiles but wires fields to the wrong views. Keep the
     * parameter order, the assignments and that call in step.
     */
    private CompetitionDetailBinding(
            @NonNull ConstraintLayout root,
            @NonNull AppCompatButton btnCompetition,
            @NonNull AppCompatButton btnPracticeNow,
            @NonNull AppCompatButton btnShareOthers,
            @NonNull AppCompatButton btnShareWhatsApp,
            @NonNull ConstraintLayout clBtnRegister,
            @NonNull AppCompatImageView clBtnRegisterIcon,
            @NonNull ConstraintLayout clCompetition,
            @NonNull ConstraintLayout clCompetitionBtn,
            @NonNull ConstraintLayout clCompetitionCompleted,
            @NonNull ConstraintLayout clCompetitionDetail,
            @NonNull ConstraintLayout clCompetitionNotCompleted,
            @NonNull ConstraintLayout clGetXP,
            @NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout clPlayVideo,
            @NonNull ConstraintLayout clShareBanner,
            @NonNull ShimmerFrameLayout competitionBannerShimmer,
            @NonNull AppCompatImageView ivBack,
            @NonNull AppCompatImageView ivCalender,
            @NonNull AppCompatImageView ivClock,
            @NonNull AppCompatImageView ivCompetitionBanner,
            @NonNull AppCompatImageView ivFlag,
            @NonNull AppCompatImageView ivPlayIcon,
            @NonNull AppCompatImageView ivShareCompetition,
            @NonNull AppCompatImageView ivTimer,
            @NonNull AppCompatImageView ivXP,
            @NonNull ConstraintRootBinding completedSection,
            @NonNull ContestInfoBinding notCompletedSection,
            @NonNull NestedScrollView nsvCompetition,
            @NonNull Guideline outerVerticalGuideline4,
            @NonNull Guideline outerVerticalGuideline96,
            @NonNull ProgressBar pbCompetition,
            @NonNull ProgressBar pbLoading,
            @NonNull AppCompatTextView pbText,
            @NonNull ShimmerFrameLayout shimmerFrameLayout,
            @NonNull AppCompatTextView tvContestDetails,
            @NonNull AppCompatTextView tvDate,
            @NonNull AppCompatTextView tvDescription,
            @NonNull AppCompatTextView tvDurationValue,
            @NonNull AppCompatTextView tvGetXP,
            @NonNull AppCompatTextView tvMonth,
            @NonNull AppCompatTextView tvPlayVideo,
            @NonNull AppCompatTextView tvRegistered,
            @NonNull AppCompatTextView tvShareSubTitle,
            @NonNull AppCompatTextView tvShareTitle,
            @NonNull AppCompatTextView tvStartAtTime,
            @NonNull AppCompatTextView tvSubjectName,
            @NonNull Guideline verticalGuideline4,
            @NonNull Guideline verticalGuideline96,
            @NonNull View view,
            @NonNull View viewFullPage
    ) {
        this.root = root;
        this.btnCompetition = btnCompetition;
        this.btnPracticeNow = btnPracticeNow;
        this.btnShareOthers = btnShareOthers;
        this.btnShareWhatsApp = btnShareWhatsApp;
        this.clBtnRegister = clBtnRegister;
        this.clBtnRegisterIcon = clBtnRegisterIcon;
        this.clCompetition = clCompetition;
        this.clCompetitionBtn = clCompetitionBtn;
        this.clCompetitionCompleted = clCompetitionCompleted;
        this.clCompetitionDetail = clCompetitionDetail;
        this.clCompetitionNotCompleted = clCompetitionNotCompleted;
        this.clGetXP = clGetXP;
        this.rootLayout = rootLayout;
        this.clPlayVideo = clPlayVideo;
        this.clShareBanner = clShareBanner;
        this.competitionBannerShimmer = competitionBannerShimmer;
        this.ivBack = ivBack;
        this.ivCalender = ivCalender;
        this.ivClock = ivClock;
        this.ivCompetitionBanner = ivCompetitionBanner;
        this.ivFlag = ivFlag;
        this.ivPlayIcon = ivPlayIcon;
        this.ivShareCompetition = ivShareCompetition;
        this.ivTimer = ivTimer;
        this.ivXP = ivXP;
        this.completedSection = completedSection;
        this.notCompletedSection = notCompletedSection;
        this.nsvCompetition = nsvCompetition;
        this.outerVerticalGuideline4 = outerVerticalGuideline4;
        this.outerVerticalGuideline96 = outerVerticalGuideline96;
        this.pbCompetition = pbCompetition;
        this.pbLoading = pbLoading;
        this.pbText = pbText;
        this.shimmerFrameLayout = shimmerFrameLayout;
        this.tvContestDetails = tvContestDetails;
        this.tvDate = tvDate;
        this.tvDescription = tvDescription;
        this.tvDurationValue = tvDurationValue;
        this.tvGetXP = tvGetXP;
        this.tvMonth = tvMonth;
        this.tvPlayVideo = tvPlayVideo;
        this.tvRegistered = tvRegistered;
        this.tvShareSubTitle = tvShareSubTitle;
        this.tvShareTitle = tvShareTitle;
        this.tvStartAtTime = tvStartAtTime;
        this.tvSubjectName = tvSubjectName;
        this.verticalGuideline4 = verticalGuideline4;
        this.verticalGuideline96 = verticalGuideline96;
        this.view = view;
        this.viewFullPage = viewFullPage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static CompetitionDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CompetitionDetailBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is false even when attaching, because inflate would then return the parent
        // instead of the layout root that bind needs. A given parent still supplies layout params
        // for the root.
        View root = inflater.inflate(R.layout.activity_competition_detail, parent, false);
        // Passing true requires a non-null parent, as addView is called on it directly. The view
        // is attached before bind runs, so if bind then throws, the view stays in the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Can also be called on a tree inflated elsewhere; rootView must be this layout's
     * ConstraintLayout root.
     */
    @NonNull
    public static CompetitionDetailBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so the throw after the block can name the one
        // that failed.
        int id;
        // Each lookup that returns null breaks out of this labeled block; the block's only other
        // exit is the return at its end. Lookups run in the order written, so if several views are
        // missing, only the first in this order is reported.
        missingId: {
            // findChildViewById searches rootView's descendants and returns null rather than
            // throwing when no view has the ID. A view of another class at that ID fails at this
            // assignment with a ClassCastException instead.
            id = R.id.btnCompetition;
            AppCompatButton btnCompetition =  ViewBindings.findChildViewById(rootView, id);
            if (btnCompetition == null) {
                break missingId;
            }

            id = R.id.btnPracticeNow;
            AppCompatButton btnPracticeNow =  ViewBindings.findChildViewById(rootView, id);
            if (btnPracticeNow == null) {
                break missingId;
            }

            id = R.id.btnShareOthers;
            AppCompatButton btnShareOthers =  ViewBindings.findChildViewById(rootView, id);
            if (btnShareOthers == null) {
                break missingId;
            }

            id = R.id.btnShareWhatsApp;
            AppCompatButton btnShareWhatsApp =  ViewBindings.findChildViewById(rootView, id);
            if (btnShareWhatsApp == null) {
                break missingId;
            }

            id = R.id.clBtnRegister;
            ConstraintLayout clBtnRegister =  ViewBindings.findChildViewById(rootView, id);
            if (clBtnRegister == null) {
                break missingId;
            }

            id = R.id.clBtnRegisterIcon;
            AppCompatImageView clBtnRegisterIcon =  ViewBindings.findChildViewById(rootView, id);
            if (clBtnRegisterIcon == null) {
                break missingId;
            }

            id = R.id.clCompetition;
            ConstraintLayout clCompetition =  ViewBindings.findChildViewById(rootView, id);
            if (clCompetition == null) {
                break missingId;
            }

            id = R.id.clCompetitionBtn;
            ConstraintLayout clCompetitionBtn =  ViewBindings.findChildViewById(rootView, id);
            if (clCompetitionBtn == null) {
                break missingId;
            }

            // This is a separate ID from layoutCompetitionCompleted, which is looked up further
            // down; both must exist.
            id = R.id.clCompetitionCompleted;
            ConstraintLayout clCompetitionCompleted =  ViewBindings.findChildViewById(rootView, id);
            if (clCompetitionCompleted == null) {
                break missingId;
            }

            id = R.id.clCompetitionDetail;
            ConstraintLayout clCompetitionDetail =  ViewBindings.findChildViewById(rootView, id);
            if (clCompetitionDetail == null) {
                break missingId;
            }

            id = R.id.clCompetitionNotCompleted;
            ConstraintLayout clCompetitionNotCompleted =  ViewBindings.findChildViewById(rootView, id);
            if (clCompetitionNotCompleted == null) {
                break missingId;
            }

            id = R.id.clGetXP;
            ConstraintLayout clGetXP =  ViewBindings.findChildViewById(rootView, id);
            if (clGetXP == null) {
                break missingId;
            }

            // A cast, not a lookup, so it has no null check. It runs only once the twelve lookups
            // above succeed, so if one of those fails, the NullPointerException is reported
            // instead of a ClassCastException.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            id = R.id.clPlayVideo;
            ConstraintLayout clPlayVideo =  ViewBindings.findChildViewById(rootView, id);
            if (clPlayVideo == null) {
                break missingId;
            }

            id = R.id.clShareBanner;
            ConstraintLayout clShareBanner =  ViewBindings.findChildViewById(rootView, id);
            if (clShareBanner == null) {
                break missingId;
            }

            // The ID differs from the field name competitionBannerShimmer, and this line is the
            // only link between them.
            id = R.id.competitionBannerShimmerFrameLayout;
            ShimmerFrameLayout competitionBannerShimmer =  ViewBindings.findChildViewById(rootView, id);
            if (competitionBannerShimmer == null) {
                break missingId;
            }

            id = R.id.ivBack;
            AppCompatImageView ivBack =  ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivCalender;
            AppCompatImageView ivCalender =  ViewBindings.findChildViewById(rootView, id);
            if (ivCalender == null) {
                break missingId;
            }

            id = R.id.ivClock;
            AppCompatImageView ivClock =  ViewBindings.findChildViewById(rootView, id);
            if (ivClock == null) {
                break missingId;
            }

            id = R.id.ivCompetitionBanner;
            AppCompatImageView ivCompetitionBanner =  ViewBindings.findChildViewById(rootView, id);
            if (ivCompetitionBanner == null) {
                break missingId;
            }

            id = R.id.ivFlag;
            AppCompatImageView ivFlag =  ViewBindings.findChildViewById(rootView, id);
            if (ivFlag == null) {
                break missingId;
            }

            id = R.id.ivPlayIcon;
            AppCompatImageView ivPlayIcon =  ViewBindings.findChildViewById(rootView, id);
            if (ivPlayIcon == null) {
                break missingId;
            }

            id = R.id.ivShareCompetition;
            AppCompatImageView ivShareCompetition =  ViewBindings.findChildViewById(rootView, id);
            if (ivShareCompetition == null) {
                break missingId;
            }

            id = R.id.ivTimer;
            AppCompatImageView ivTimer =  ViewBindings.findChildViewById(rootView, id);
            if (ivTimer == null) {
                break missingId;
            }

            id = R.id.ivXP;
            AppCompatImageView ivXP =  ViewBindings.findChildViewById(rootView, id);
            if (ivXP == null) {
                break missingId;
            }

            // The included section is first found as a plain View and then handed to its nested
            // binding. Only this outer lookup reports its failure through missingId.
            id = R.id.layoutCompetitionCompleted;
            View layoutCompetitionCompleted =  ViewBindings.findChildViewById(rootView, id);
            if (layoutCompetitionCompleted == null) {
                break missingId;
            }
            // Any exception from ConstraintRootBinding.bind propagates straight out of this method
            // without passing through the throw below.
            ConstraintRootBinding completedSection = ConstraintRootBinding.bind(layoutCompetitionCompleted);

            // Same two steps as the completed section: find the container by ID, then let
            // ContestInfoBinding.bind resolve its children.
            id = R.id.layoutCompetitionsNotCompleted;
            View layoutCompetitionsNotCompleted =  ViewBindings.findChildViewById(rootView, id);
            if (layoutCompetitionsNotCompleted == null) {
                break missingId;
            }
            // Runs only after the completed section has bound without throwing. If both sections
            // fail, the exception from ConstraintRootBinding surfaces first.
            ContestInfoBinding notCompletedSection = ContestInfoBinding.bind(layoutCompetitionsNotCompleted);

            id = R.id.nsvCompetition;
            NestedScrollView nsvCompetition =  ViewBindings.findChildViewById(rootView, id);
            if (nsvCompetition == null) {
                break missingId;
            }

            id = R.id.outerVerticalGuideline4;
            Guideline outerVerticalGuideline4 =  ViewBindings.findChildViewById(rootView, id);
            if (outerVerticalGuideline4 == null) {
                break missingId;
            }

            id = R.id.outerVerticalGuideline96;
            Guideline outerVerticalGuideline96 =  ViewBindings.findChildViewById(rootView, id);
            if (outerVerticalGuideline96 == null) {
                break missingId;
            }

            id = R.id.pbCompetition;
            ProgressBar pbCompetition =  ViewBindings.findChildViewById(rootView, id);
            if (pbCompetition == null) {
                break missingId;
            }

            id = R.id.pbLoading;
            ProgressBar pbLoading =  ViewBindings.findChildViewById(rootView, id);
            if (pbLoading == null) {
                break missingId;
            }

            id = R.id.pbText;
            AppCompatTextView pbText =  ViewBindings.findChildViewById(rootView, id);
            if (pbText == null) {
                break missingId;
            }

            // A different shimmer container from competitionBannerShimmer, with its own ID; both
            // are required.
            id = R.id.shimmerFrameLayout;
            ShimmerFrameLayout shimmerFrameLayout =  ViewBindings.findChildViewById(rootView, id);
            if (shimmerFrameLayout == null) {
                break missingId;
            }

            id = R.id.tvContestDetails;
            AppCompatTextView tvContestDetails =  ViewBindings.findChildViewById(rootView, id);
            if (tvContestDetails == null) {
                break missingId;
            }

            id = R.id.tvDate;
            AppCompatTextView tvDate =  ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            AppCompatTextView tvDescription =  ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tvDurationValue;
            AppCompatTextView tvDurationValue =  ViewBindings.findChildViewById(rootView, id);
            if (tvDurationValue == null) {
                break missingId;
            }

            id = R.id.tvGetXP;
            AppCompatTextView tvGetXP =  ViewBindings.findChildViewById(rootView, id);
            if (tvGetXP == null) {
                break missingId;
            }

            id = R.id.tvMonth;
            AppCompatTextView tvMonth =  ViewBindings.findChildViewById(rootView, id);
            if (tvMonth == null) {
                break missingId;
            }

            id = R.id.tvPlayVideo;
            AppCompatTextView tvPlayVideo =  ViewBindings.findChildViewById(rootView, id);
            if (tvPlayVideo == null) {
                break missingId;
            }

            id = R.id.tvRegistered;
            AppCompatTextView tvRegistered =  ViewBindings.findChildViewById(rootView, id);
            if (tvRegistered == null) {
                break missingId;
            }

            id = R.id.tvShareSubTitle;
            AppCompatTextView tvShareSubTitle =  ViewBindings.findChildViewById(rootView, id);
            if (tvShareSubTitle == null) {
                break missingId;
            }

            id = R.id.tvShareTitle;
            AppCompatTextView tvShareTitle =  ViewBindings.findChildViewById(rootView, id);
            if (tvShareTitle == null) {
                break missingId;
            }

            id = R.id.tvStartAtTime;
            AppCompatTextView tvStartAtTime =  ViewBindings.findChildViewById(rootView, id);
            if (tvStartAtTime == null) {
                break missingId;
            }

            id = R.id.tvSubjectName;
            AppCompatTextView tvSubjectName =  ViewBindings.findChildViewById(rootView, id);
            if (tvSubjectName == null) {
                break missingId;
            }

            id = R.id.verticalGuideline4;
            Guideline verticalGuideline4 =  ViewBindings.findChildViewById(rootView, id);
            if (verticalGuideline4 == null) {
                break missingId;
            }

            id = R.id.verticalGuideline96;
            Guideline verticalGuideline96 =  ViewBindings.findChildViewById(rootView, id);
            if (verticalGuideline96 == null) {
                break missingId;
            }

            // The ID here is simply view, matching the field. Because the variable is typed as
            // plain View, any view class with that ID is accepted.
            id = R.id.view;
            View view =  ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            id = R.id.viewFullPage;
            View viewFullPage =  ViewBindings.findChildViewById(rootView, id);
            if (viewFullPage == null) {
                break missingId;
            }

            // rootLayout is passed twice, first as root and again in rootLayout's own slot, which
            // is why the two fields hold the same object.
            return new CompetitionDetailBinding(rootLayout, btnCompetition, btnPracticeNow,
                    btnShareOthers, btnShareWhatsApp, clBtnRegister, clBtnRegisterIcon, clCompetition,
                    clCompetitionBtn, clCompetitionCompleted, clCompetitionDetail,
                    clCompetitionNotCompleted, clGetXP, rootLayout, clPlayVideo, clShareBanner,
                    competitionBannerShimmer, ivBack, ivCalender, ivClock, ivCompetitionBanner, ivFlag,
                    ivPlayIcon, ivShareCompetition, ivTimer, ivXP, completedSection, notCompletedSection,
                    nsvCompetition, outerVerticalGuideline4, outerVerticalGuideline96, pbCompetition,
                    pbLoading, pbText, shimmerFrameLayout, tvContestDetails, tvDate, tvDescription,
                    tvDurationValue, tvGetXP, tvMonth, tvPlayVideo, tvRegistered, tvShareSubTitle,
                    tvShareTitle, tvStartAtTime, tvSubjectName, verticalGuideline4, verticalGuideline96,
                    view, viewFullPage);
        }
        // Reached only through break missingId, with id holding the lookup that failed. The
        // message uses the full resource name in package:type/entry form, for example "Missing
        // required view with ID: com.fendavo:id/ivBack".
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
