/*
 * Binds the multiple-choice quiz screen layout: a root ConstraintLayout with a question statement
 * container, an image and text for the statement, a RecyclerView for the options, a title and two
 * vertical guidelines. Either inflate overload builds the tree from the layout resource and passes
 * it to bind. bind looks up the seven children by id in declaration order and returns a binding
 * holding all of them, or throws naming the first id not found. Callers then reach the views
 * through the public fields and the root through getRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.R;

/**
 * Concrete ViewBinding implementation for: fragment_mcq_quiz.xml
 */
public final class McqQuizBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clQuestionStatement;

    @NonNull
    public final AppCompatImageView ivQuestionStatement;

    /**
     * The binding only holds the RecyclerView; nothing here sets an adapter or layout manager on
     * it.
     */
    @NonNull
    public final RecyclerView rvOptions;

    @NonNull
    public final AppCompatTextView tvQuestionStatement;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final Guideline verticalGuideline4;

    @NonNull
    public final Guideline verticalGuideline96;

    private McqQuizBinding(@NonNull ConstraintLayout rootView,
                           @NonNull ConstraintLayout clQuestionStatement,
                           @NonNull AppCompatImageView ivQuestionStatement,
                           @NonNull RecyclerView rvOptions,
                           @NonNull AppCompatTextView tvQuestionStatement,
                           @NonNull AppCompatTextView tvTitle,
                           @NonNull Guideline verticalGuideline4,
                           @NonNull Guideline verticalGuideline96) {
        this.rootView = rootView;
        this.clQuestionStatement = clQuestionStatement;
        this.ivQuestionStatement = ivQuestionStatement;
        this.rvOptions = rvOptions;
        this.tvQuestionStatement = tvQuestionStatement;
        this.tvTitle = tvTitle;
        this.verticalGuideline4 = verticalGuideline4;
        this.verticalGuideline96 = verticalGuideline96;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut with no parent and no attaching, so the root gets no layout params from a parent.
     */
    @NonNull
    public static McqQuizBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static McqQuizBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        // attachToParent is always false here so the view is created unattached; when the caller
        // asks to attach, addView does it, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_mcq_quiz, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static McqQuizBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out with id still set to the view that failed; for example, if
        // rvOptions is absent the two earlier lookups pass, the exception names rvOptions, and
        // later ids are never checked.
        missingId: {
        id = R.id.clQuestionStatement;
        ConstraintLayout clQuestionStatement = ViewBindings.findChildViewById(rootView, id);
        if (clQuestionStatement == null) {
            break missingId;
        }
        id = R.id.ivQuestionStatement;
        AppCompatImageView ivQuestionStatement = ViewBindings.findChildViewById(rootView, id);
        if (ivQuestionStatement == null) {
            break missingId;
        }
        id = R.id.rvOptions;
        RecyclerView rvOptions = ViewBindings.findChildViewById(rootView, id);
        if (rvOptions == null) {
            break missingId;
        }
        id = R.id.tvQuestionStatement;
        AppCompatTextView tvQuestionStatement = ViewBindings.findChildViewById(rootView, id);
        if (tvQuestionStatement == null) {
            break missingId;
        }
        id = R.id.tvTitle;
        AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvTitle == null) {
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

        // Reached only when all seven lookups succeeded; the cast throws ClassCastException if the
        // root is not a ConstraintLayout.
        return new McqQuizBinding((ConstraintLayout) rootView, clQuestionStatement,
                ivQuestionStatement, rvOptions, tvQuestionStatement, tvTitle, verticalGuideline4,
                verticalGuideline96);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
