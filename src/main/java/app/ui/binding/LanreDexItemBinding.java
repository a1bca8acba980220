/*
 * Holds typed references to the views of one lesson item layout, so callers can reach its start
 * button, status panels, Lottie animation, icons and labels without repeated lookups. Instances
 * come only from bind, which inflate also ends in: inflate builds the view tree, and bind finds
 * every required child by ID and hands them to the private constructor. A root that is not a
 * ConstraintLayout fails with ClassCastException rather than the missing-view error. The root is
 * stored in the private rootView field and also exposed as rootLayout, so both refer to the same
 * ConstraintLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.fendavo.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class LanreDexItemBinding implements ViewBinding
{
  /**
   * Private, so callers reach it only through getRoot; rootLayout points to the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnStart;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout clStatus;

  @NonNull
  public final ConstraintLayout clSubParent;

  @NonNull
  public final LottieAnimationView currentLessonLottie;

  @NonNull
  public final ConstraintLayout cvCurrentLesson;

  @NonNull
  public final AppCompatImageView ivCompleted;

  @NonNull
  public final ShapeableImageView ivLanreDexIcon;

  @NonNull
  public final AppCompatImageView ivLock;

  @NonNull
  public final AppCompatTextView tvLanreDexName;

  @NonNull
  public final AppCompatTextView tvYouAreHere;

  /**
   * Private, so every instance passes through bind, which has already checked that none of these
   * arguments is null.
   */
  private LanreDexItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnStart, @NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout clStatus, @NonNull ConstraintLayout clSubParent,
      @NonNull LottieAnimationView currentLessonLottie, @NonNull ConstraintLayout cvCurrentLesson,
      @NonNull AppCompatImageView ivCompleted, @NonNull ShapeableImageView ivLanreDexIcon,
      @NonNull AppCompatImageView ivLock, @NonNull AppCompatTextView tvLanreDexName,
      @NonNull AppCompatTextView tvYouAreHere) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.rootLayout = rootLayout;
    this.clStatus = clStatus;
    this.clSubParent = clSubParent;
    this.currentLessonLottie = currentLessonLottie;
    this.cvCurrentLesson = cvCurrentLesson;
    this.ivCompleted = ivCompleted;
    this.ivLanreDexIcon = ivLanreDexIcon;
    this.ivLock = ivLock;
    this.tvLanreDexName = tvLanreDexName;
    this.tvYouAreHere = tvYouAreHere;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanreDexItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes are resolved against it, but attaching
    // is left to the next step so the inflater returns the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.item_concept_lesson, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanreDexItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still
    // holding the ID that failed; if ivLock is absent, for example, the break leaves id at
    // R.id.ivLock and the message names that resource.
    missingId: {
      id = R.id.btnStart;
      // findChildViewById searches the root's children, so the root's own ID never satisfies one
      // of these lookups.
      AppCompatButton btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      // The root itself serves as rootLayout; this cast runs after the btnStart lookup, so a root
      // that is not a ConstraintLayout throws ClassCastException here instead of the missing-view
      // message.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.clStatus;
      ConstraintLayout clStatus = ViewBindings.findChildViewById(rootView, id);
      if (clStatus == null) {
        break missingId;
      }

      id = R.id.clSubParent;
      ConstraintLayout clSubParent = ViewBindings.findChildViewById(rootView, id);
      if (clSubParent == null) {
        break missingId;
      }

      id = R.id.currentLessonLottie;
      LottieAnimationView currentLessonLottie = ViewBindings.findChildViewById(rootView, id);
      if (currentLessonLottie == null) {
        break missingId;
      }

      id = R.id.cvCurrentLesson;
      ConstraintLayout cvCurrentLesson = ViewBindings.findChildViewById(rootView, id);
      if (cvCurrentLesson == null) {
        break missingId;
      }

      id = R.id.ivCompleted;
      AppCompatImageView ivCompleted = ViewBindings.findChildViewById(rootView, id);
      if (ivCompleted == null) {
        break missingId;
      }

      id = R.id.ivLanreDexIcon;
      ShapeableImageView ivLanreDexIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLanreDexIcon == null) {
        break missingId;
      }

      id = R.id.ivLock;
      AppCompatImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.tvLanreDexName;
      AppCompatTextView tvLanreDexName = ViewBindings.findChildViewById(rootView, id);
      if (tvLanreDexName == null) {
        break missingId;
      }

      id = R.id.tvYouAreHere;
      AppCompatTextView tvYouAreHere = ViewBindings.findChildViewById(rootView, id);
      if (tvYouAreHere == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded, so no field of the new instance is null.
      return new LanreDexItemBinding((ConstraintLayout) rootView, btnStart, rootLayout,
          clStatus, clSubParent, currentLessonLottie, cvCurrentLesson, ivCompleted,
          ivLanreDexIcon, ivLock, tvLanreDexName, tvYouAreHere);
    }
    // getResourceName expands the numeric ID into its package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
