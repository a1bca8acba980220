/*
 * Gives typed access to seven views inside a row inflated from item_telrenia. inflate builds the
 * row, optionally adds it to a parent, and hands it to bind. bind finds each child by id in a
 * fixed order and passes them, with the root, to the private constructor. The constructor fills
 * the final public fields, so every field of a returned binding refers to a view in that row.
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

import com.fendavo.AppResources;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for item_telrenia. rootView is the view given to bind, while quizContainer comes from a
 * lookup by clQuiz. Both must be ConstraintLayout.
 */
public final class TelreNiaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Comes from a search below rootView, so it is a different view from the root even though both
   * are ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout quizContainer;

  @NonNull
  public final MaterialCardView telreNiaCard;

  @NonNull
  public final AppCompatImageView completedIcon;

  @NonNull
  public final AppCompatImageView telreNiaIcon;

  /**
   * Cast from a plain View in bind. The layout view with id shimmerFrameLayout must be a
   * ShimmerFrameLayout or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final AppCompatTextView quizTitle;

  @NonNull
  public final AppCompatTextView totalQuestions;

  private TelreNiaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout quizContainer, @NonNull MaterialCardView telreNiaCard,
      @NonNull AppCompatImageView completedIcon, @NonNull AppCompatImageView telreNiaIcon,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull AppCompatTextView quizTitle,
      @NonNull AppCompatTextView totalQuestions) {
    this.rootView = rootView;
    this.quizContainer = quizContainer;
    this.telreNiaCard = telreNiaCard;
    this.completedIcon = completedIcon;
    this.telreNiaIcon = telreNiaIcon;
    this.shimmerLayout = shimmerLayout;
    this.quizTitle = quizTitle;
    this.totalQuestions = totalQuestions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TelreNiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout parameters for the root; attach
    // stays false. When attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(AppResources.layout.item_telrenia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TelreNiaBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing ends in the exception below.
    int id;
    missingId: {
      // clQuiz is tried first. If rootView is not a ViewGroup, this lookup returns null, and the
      // message names clQuiz even though every child is unreachable.
      id = AppResources.ViewIds.clQuiz;
      ConstraintLayout quizContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (quizContainer == null) {
        break missingId;
      }

      id = AppResources.ViewIds.cvTelreNia;
      // If the tree holds more than one view with a given id, the search returns the first it
      // meets, and only that one is bound.
      MaterialCardView telreNiaCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (telreNiaCard == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ivCompleted;
      AppCompatImageView completedIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (completedIcon == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ivTelreNiaIcon;
      AppCompatImageView telreNiaIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (telreNiaIcon == null) {
        break missingId;
      }

      id = AppResources.ViewIds.shimmerFrameLayout;
      ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvQuizTitle;
      AppCompatTextView quizTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (quizTitle == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvTotalQuestions;
      AppCompatTextView totalQuestions = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (totalQuestions == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups succeed, so a root of the wrong type fails
      // here with ClassCastException, not with the missing-view message.
      return new TelreNiaBinding((ConstraintLayout) rootView, quizContainer, telreNiaCard,
          completedIcon, telreNiaIcon, shimmerLayout, quizTitle, totalQuestions);
    }
    // Because id is reassigned before each lookup, it still holds the failing one. For example, a
    // row without tvTotalQuestions produces "Missing required view with ID: " followed by that
    // id's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
