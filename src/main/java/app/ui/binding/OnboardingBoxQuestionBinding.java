/*
 * Binds the fragment_onboarding_box_question layout, a ConstraintLayout root with a RecyclerView,
 * a question text view and two guidelines, into typed fields. The one-argument inflate forwards to
 * the three-argument one with no parent, which inflates the layout and passes it to bind. bind
 * finds the four required children in a fixed order and either builds the binding or throws,
 * naming the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.AppResources;

/**
 * ViewBinding for [fragment_onboarding_box_question.xml]
 */
public final class OnboardingBoxQuestionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final RecyclerView rvOptions;

    @NonNull
    public final AppCompatTextView tvQuestionStatement;

    @NonNull
    public final Guideline verticalGuideline4;

    @NonNull
    public final Guideline verticalGuideline96;

    private OnboardingBoxQuestionBinding(@NonNull ConstraintLayout root,
                                         @NonNull RecyclerView rvOptions,
                                         @NonNull AppCompatTextView tvQuestionStatement,
                                         @NonNull Guideline verticalGuideline4,
                                         @NonNull Guideline verticalGuideline96) {
        this.root = root;
        this.rvOptions = rvOptions;
        this.tvQuestionStatement = tvQuestionStatement;
        this.verticalGuideline4 = verticalGuideline4;
        this.verticalGuideline96 = verticalGuideline96;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static OnboardingBoxQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no LayoutParams from a container, and the returned root is
        // not yet in any view hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
   public static OnboardingBoxQuestionBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // false keeps the inflater from attaching, so it returns the layout's root; attaching
        // happens below and needs a non-null parent.
        View view = inflater.inflate(AppResources.layout.fragment_onboarding_box_question, parent,
            false);
        if (attachToParent) {
            parent.addView(view);
    }
        return bind(view);
   }

    @NonNull
    public static OnboardingBoxQuestionBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup being tried; a break leaves it set to the missing view's id
        // for the message after the block.
        int id;
        missingId:
        {
            id = AppResources.ViewIds.rvOptions;
            RecyclerView rvOptions = ViewBindings.findChildViewById(rootView, id);
            if (rvOptions == null) {
                break missingId;
    }
            id = AppResources.ViewIds.tvQuestionStatement;
            AppCompatTextView tvQuestionStatement = ViewBindings.findChildViewById(rootView, id);
            if (tvQuestionStatement == null) {
                break missingId;
    }
            // The guidelines are required just like the visible views, so a layout without them
            // fails binding here.
            id = AppResources.ViewIds.verticalGuideline4;
            Guideline verticalGuideline4 = ViewBindings.findChildViewById(rootView, id);
            if (verticalGuideline4 == null) {
                break missingId;
    }
            id = AppResources.ViewIds.verticalGuideline96;
            Guideline verticalGuideline96 = ViewBindings.findChildViewById(rootView, id);
            if (verticalGuideline96 == null) {
                break missingId;
    }
        // Reached only when all four lookups have succeeded; the root cast here throws
        // ClassCastException if the layout's top view is not a ConstraintLayout.
        return new OnboardingBoxQuestionBinding((ConstraintLayout) rootView, rvOptions,
            tvQuestionStatement, verticalGuideline4, verticalGuideline96);
        }
        // For example, if rvOptions is absent, the first break fires with id still set to the
        // rvOptions id, and the message carries that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
