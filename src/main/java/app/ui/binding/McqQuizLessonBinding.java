/*
 * Binds the quiz lesson layout (fragment_mcq_quiz_lesson) to typed references. These cover a next
 * button, earned-message and question-statement areas, a question image, an options RecyclerView,
 * three text views, two guidelines and a nested RewardBinding. inflate builds the tree and passes
 * the root to bind, which looks up eleven children in a fixed order and throws at the first
 * missing one. The reward child is wrapped by RewardBinding.bind as soon as it is found, so the
 * result exposes that nested binding rather than the raw view.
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
import androidx.recyclerview.widget.RecyclerView;

import com.fendavo.AppResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class McqQuizLessonBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final AppCompatButton nextButton;

    public final ConstraintLayout earnedMsgLayout;

    public final ConstraintLayout questionStatementLayout;

    public final AppCompatImageView questionStatementImage;

    /**
     * A nested binding rather than a View; callers reach the reward view through this binding
     * object.
     */
    public final RewardBinding lessonRewardLayout;

    /**
     * Options list view; this binding sets no adapter on it.
     */
    public final RecyclerView optionsRecycler;

    public final AppCompatTextView earnedMsgText;

    public final AppCompatTextView questionStatementText;

    public final AppCompatTextView titleText;

    /**
     * Start and end guidelines from verticalGuideline4 and verticalGuideline96, the same IDs the
     * new-feature dialog binding uses.
     */
    public final Guideline startGuideline, endGuideline;

    /**
     * Private, so instances come only from bind once all eleven lookups have passed.
     */
    private McqQuizLessonBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton nextButton,
                                 @NonNull ConstraintLayout earnedMsgLayout,
                                 @NonNull ConstraintLayout questionStatementLayout,
                                 @NonNull AppCompatImageView questionStatementImage,
                                 @NonNull RewardBinding lessonRewardLayout,
                                 @NonNull RecyclerView optionsRecycler, @NonNull AppCompatTextView earnedMsgText,
                                 @NonNull AppCompatTextView questionStatementText,
                                 @NonNull AppCompatTextView titleText, @NonNull Guideline startGuideline,
                                 @NonNull Guideline endGuideline) {
        this.rootView = rootView;
        this.nextButton = nextButton;
        this.earnedMsgLayout = earnedMsgLayout;
        this.questionStatementLayout = questionStatementLayout;
        this.questionStatementImage = questionStatementImage;
        this.lessonRewardLayout = lessonRewardLayout;
        this.optionsRecycler = optionsRecycler;
        this.earnedMsgText = earnedMsgText;
        this.questionStatementText = questionStatementText;
        this.titleText = titleText;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
    }

    @NonNull
    public static McqQuizLessonBinding inflate(@NonNull LayoutInflater inflater) {
        // Single-argument form: with no parent the root gets no parent-derived layout params and
        // is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static McqQuizLessonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // Parent only supplies layout params; attaching is done by hand and only when requested,
        // which then requires a non-null parent.
        View root = inflater.inflate(AppResources.layout.fragment_mcq_quiz_lesson, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static McqQuizLessonBinding bind(@NonNull View rootView) {
        // id is set before each lookup and left unchanged on failure, so the exception names the
        // missing view. For example, a missing rvOptions after five successful lookups leaves id
        // at rvOptions.
        int id;
        id = AppResources.ViewIds.btnNext;
        // Each cast lookup throws ClassCastException if a view with the ID exists but has another
        // class, rather than reaching the missing-view message.
        AppCompatButton nextButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
        if (nextButton != null) {
            id = AppResources.ViewIds.clEarnedMsg;
            ConstraintLayout earnedMsgLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (earnedMsgLayout != null) {
                id = AppResources.ViewIds.clQuestionStatement;
                ConstraintLayout questionStatementLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                if (questionStatementLayout != null) {
                    id = AppResources.ViewIds.ivQuestionStatement;
                    AppCompatImageView questionStatementImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                    if (questionStatementImage != null) {
                        id = AppResources.ViewIds.layoutLessonReward;
                        // Kept as a plain View because RewardBinding.bind wraps it right
                        // after the null check, before the remaining lookups run.
                        View lessonRewardLayout = ViewBindings.findChildViewById(rootView, id);
                        if (lessonRewardLayout != null) {
                            // Runs before rvOptions and the later lookups, so the nested binding
                            // is built even when one of those later lookups fails and the throw
                            // discards it.
                            RewardBinding binding_lessonReward =
                                    RewardBinding.bind(lessonRewardLayout);
                            // id moves on only after RewardBinding.bind returns, so the final
                            // throw here never names a view inside the reward layout.
                            id = AppResources.ViewIds.rvOptions;
                            RecyclerView optionsRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                            if (optionsRecycler != null) {
                                id = AppResources.ViewIds.tvEarnedMsg;
                                AppCompatTextView earnedMsgText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                if (earnedMsgText != null) {
                                    id = AppResources.ViewIds.tvQuestionStatement;
                                    AppCompatTextView questionStatementText =
                                            (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                    if (questionStatementText != null) {
                                        id = AppResources.ViewIds.tvTitle;
                                        AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                        if (titleText != null) {
                                            id = AppResources.ViewIds.verticalGuideline4;
                                            Guideline startGuideline =
                                                    (Guideline) ViewBindings.findChildViewById(rootView, id);
                                            if (startGuideline != null) {
                                                id = AppResources.ViewIds.verticalGuideline96;
                                                Guideline endGuideline =
                                                        (Guideline) ViewBindings.findChildViewById(rootView, id);
                                                if (endGuideline != null) {
                                                    // The nested RewardBinding, not the raw reward view,
                                                    // is stored; the root must be a ConstraintLayout for
                                                    // the cast.
                                                    return new McqQuizLessonBinding((ConstraintLayout) rootView,
                                                                                    nextButton, earnedMsgLayout,
                                                                                    questionStatementLayout,
                                                                                    questionStatementImage,
                                                                                    binding_lessonReward,
                                                                                    optionsRecycler, earnedMsgText,
                                                                                    questionStatementText,
                                                                                    titleText, startGuideline,
                                                                                    endGuideline);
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
        // Shared failure path for all eleven null checks; getResourceName turns the numeric id
        // into the resource name shown in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

}
