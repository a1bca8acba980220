/*
 * Binds the onboarding tile-question layout: a RecyclerView of options, a question text view and
 * two vertical guidelines, all under a ConstraintLayout root. inflate builds the tree and hands
 * its root to bind, which looks up the four children and passes them to the private constructor,
 * or throws if any is absent.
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

import com.fendavo.R;

public final class FragmentOnboardingTileQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from rvOptions; bind attaches no adapter to it.
   */
  @NonNull
  public final RecyclerView optionsList;

  /**
   * Bound from tvQuestionStatement rather than from an ID matching the field name.
   */
  @NonNull
  public final AppCompatTextView questionStatement;

  @NonNull
  public final Guideline verticalGuideline4;

  @NonNull
  public final Guideline verticalGuideline96;

  private FragmentOnboardingTileQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView optionsList, @NonNull AppCompatTextView questionStatement,
      @NonNull Guideline verticalGuideline4, @NonNull Guideline verticalGuideline96) {
    this.rootView = rootView;
    this.optionsList = optionsList;
    this.questionStatement = questionStatement;
    this.verticalGuideline4 = verticalGuideline4;
    this.verticalGuideline96 = verticalGuideline96;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingTileQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent-specific layout params are created for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingTileQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_onboarding_tile_question, parent, false);
    // parent must be non-null here, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingTileQuestionBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its resource name.
    int id;
    // The four lookups run in the order rvOptions, tvQuestionStatement, verticalGuideline4,
    // verticalGuideline96; if several are absent, only the first of these is named.
    missingId: {
      id = R.id.rvOptions;
      RecyclerView optionsList = ViewBindings.findChildViewById(rootView, id);
      if (optionsList == null) {
        break missingId;
      }

      id = R.id.tvQuestionStatement;
      AppCompatTextView questionStatement = ViewBindings.findChildViewById(rootView, id);
      if (questionStatement == null) {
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

      // The root is cast only after all four children are found, so a root that is not a
      // ConstraintLayout fails with ClassCastException rather than the NullPointerException below.
      return new FragmentOnboardingTileQuestionBinding((ConstraintLayout) rootView, optionsList,
          questionStatement, verticalGuideline4, verticalGuideline96);
    }
    // id is left at the ID of the failed lookup; getResourceName renders it as package:type/name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
