/*
 * Gives typed access to a lesson screen that holds a next button, an earned-message section, a
 * fragment container and a reward child layout, all under a ConstraintLayout root. inflate
 * inflates the layout resource and passes the root to bind. bind checks each id in order and
 * throws with the first absent one. Unlike the flat lookups, the reward child goes through two
 * steps: its own view must be present here, and RewardBinding.bind then builds a nested binding
 * from it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.AppResources;

/**
 * Binding for the concept video lesson screen, including a nested RewardBinding for the
 * layoutLessonReward child.
 */
public final class ConceptVideoLessonBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the root view into this field after every child has been
     * found.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton nextButton;

    @NonNull
    public final ConstraintLayout earnedMsgLayout;

    @NonNull
    public final FragmentContainerView conceptVideoContainer;

    /**
     * Holds the nested binding built from the view under layoutLessonReward, not that view itself,
     * so the reward's children are reached through this field.
     */
    @NonNull
    public final RewardBinding lessonReward;

    @NonNull
    public final AppCompatTextView earnedMsgText;

    @NonNull
    public final Guideline guideline4;

    @NonNull
    public final Guideline guideline96;

    /**
     * Called only from bind, once each argument has passed its null check.
     */
    private ConceptVideoLessonBinding(@NonNull ConstraintLayout rootView,
        @NonNull AppCompatButton nextButton, @NonNull ConstraintLayout earnedMsgLayout,
        @NonNull FragmentContainerView conceptVideoContainer,
        @NonNull RewardBinding lessonReward, @NonNull AppCompatTextView earnedMsgText,
        @NonNull Guideline guideline4, @NonNull Guideline guideline96) {
        this.rootView = rootView;
        this.nextButton = nextButton;
        this.earnedMsgLayout = earnedMsgLayout;
        this.conceptVideoContainer = conceptVideoContainer;
        this.lessonReward = lessonReward;
        this.earnedMsgText = earnedMsgText;
        this.guideline4 = guideline4;
        this.guideline96 = guideline96;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with no parent and no attach, so the root comes back
     * detached.
     */
    @NonNull
    public static ConceptVideoLessonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches, so the parent, when given, only supplies layout params. addView
     * runs only when attachToParent is true, and then parent must be non-null.
     */
    @NonNull
    public static ConceptVideoLessonBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(AppResources.layout.fragment_concept_video_lesson, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Ids are checked in this order: btnNext, clEarnedMsg, flConceptVideo, layoutLessonReward,
     * tvEarnedMsg, then the two guidelines; only the first absent one is reported. Any exception
     * thrown inside RewardBinding.bind is not caught here, so it reaches the caller unchanged.
     */
    @NonNull
    public static ConceptVideoLessonBinding bind(@NonNull View rootView) {
        // A missing child view leaves the block with its id for the error below.
        int id;
        missingId: {
            // id is set before every lookup so that a break leaves it naming the view that was not
            // found.
            id = AppResources.ViewIds.btnNext;
            AppCompatButton nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }

            id = AppResources.ViewIds.clEarnedMsg;
            ConstraintLayout earnedMsgLayout = ViewBindings.findChildViewById(rootView, id);
            if (earnedMsgLayout == null) {
                break missingId;
            }

            id = AppResources.ViewIds.flConceptVideo;
            FragmentContainerView conceptVideoContainer = ViewBindings.findChildViewById(rootView, id);
            if (conceptVideoContainer == null) {
                break missingId;
            }

            id = AppResources.ViewIds.layoutLessonReward;
            // The reward layout is found as a plain View. Only its presence is checked here, and
            // its children are handled by RewardBinding.bind on the next line.
            View layoutLessonReward = ViewBindings.findChildViewById(rootView, id);
            if (layoutLessonReward == null) {
                break missingId;
            }
            // Runs only after the null check above, so RewardBinding.bind never receives null from
            // here.
            RewardBinding lessonReward = RewardBinding.bind(layoutLessonReward);

            // id is overwritten here, so any failure after this point reports tvEarnedMsg or a
            // guideline, not the reward layout.
            id = AppResources.ViewIds.tvEarnedMsg;
            AppCompatTextView earnedMsgText = ViewBindings.findChildViewById(rootView, id);
            if (earnedMsgText == null) {
                break missingId;
            }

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

            // The root is cast only here, so a root that is not a ConstraintLayout fails with
            // ClassCastException after all lookups have passed.
            return new ConceptVideoLessonBinding((ConstraintLayout) rootView, nextButton,
                earnedMsgLayout, conceptVideoContainer, lessonReward, earnedMsgText, guideline4,
                guideline96);
        }
        // Reached only through a break; the numeric id is turned into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
