/*
 * Binds a concept item row from R.layout.item_home_stream_concept to typed fields, so callers can
 * reach its cards, icons, text, guideline and spacer views directly. inflate creates the row and
 * delegates to bind. bind casts the root, looks up 15 required children in a fixed order, and
 * stops with an exception naming the first missing ID. On success the private constructor stores
 * every reference once. The container field and getRoot both refer to the root itself.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.fendavo.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ConceptItemBinding implements ViewBinding {
  /**
   * The root view, returned by getRoot; it is the same object stored in container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by ID: bind assigns the cast root here, so any change to the root's class must
   * keep it a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout statusLayout;

  @NonNull
  public final ConstraintLayout subParentLayout;

  @NonNull
  public final LottieAnimationView currentLessonLottie;

  /**
   * Despite its cvCurrentLesson ID, this view is typed as ConstraintLayout, while the
   * MaterialCardView field card comes from R.id.mcv. The declared type here drives the cast in
   * bind, so changing the view's class in the layout needs a matching change in both places.
   */
  @NonNull
  public final ConstraintLayout currentLessonCard;

  @NonNull
  public final AppCompatImageView completedIcon;

  /**
   * Found under an ID whose name does not match this field; the link between the two exists only
   * in bind.
   */
  @NonNull
  public final ShapeableImageView conceptIcon;

  @NonNull
  public final AppCompatImageView lockIcon;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final AppCompatTextView conceptName;

  /**
   * A Guideline is bound like any other child and is required, so removing it from the layout
   * makes bind throw even though no code may read it.
   */
  @NonNull
  public final Guideline verticalGuideline50;

  @NonNull
  public final View endView;

  @NonNull
  public final View leftView;

  @NonNull
  public final View marginView;

  @NonNull
  public final View rightView;

  @NonNull
  public final View startView;

  /**
   * Parameters follow the field order. Several neighbours share a type, such as the three
   * ConstraintLayouts and the five plain Views, so swapped arguments would still compile and
   * silently cross-wire fields.
   */
  private ConceptItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ConstraintLayout statusLayout,
      @NonNull ConstraintLayout subParentLayout, @NonNull LottieAnimationView currentLessonLottie,
      @NonNull ConstraintLayout currentLessonCard, @NonNull AppCompatImageView completedIcon,
      @NonNull ShapeableImageView conceptIcon, @NonNull AppCompatImageView lockIcon,
      @NonNull MaterialCardView card, @NonNull AppCompatTextView conceptName,
      @NonNull Guideline verticalGuideline50, @NonNull View endView, @NonNull View leftView,
      @NonNull View marginView, @NonNull View rightView, @NonNull View startView) {
    this.rootView = rootView;
    this.container = container;
    this.statusLayout = statusLayout;
    this.subParentLayout = subParentLayout;
    this.currentLessonLottie = currentLessonLottie;
    this.currentLessonCard = currentLessonCard;
    this.completedIcon = completedIcon;
    this.conceptIcon = conceptIcon;
    this.lockIcon = lockIcon;
    this.card = card;
    this.conceptName = conceptName;
    this.verticalGuideline50 = verticalGuideline50;
    this.endView = endView;
    this.leftView = leftView;
    this.marginView = marginView;
    this.rightView = rightView;
    this.startView = startView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching, so a given parent only provides layout params, then attaches
   * manually if asked. attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static ConceptItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_stream_concept, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only when every required child exists. Otherwise it throws, so callers never
   * receive a partly filled instance.
   */
  @NonNull
  public static ConceptItemBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it still identifies the view that was not
    // found.
    int id;
    // Any null result breaks out of this block to the error path below. Lookups run in source
    // order, so the earliest missing ID in that order is the one reported.
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException
      // even if every child is present.
      ConstraintLayout container = (ConstraintLayout) rootView;
      id = R.id.clStatus;
      // findChildViewById searches only below the root. A matching view of another class fails the
      // implicit cast here instead of reaching the missing-view path.
      ConstraintLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.clSubParent;
      ConstraintLayout subParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (subParentLayout == null) {
        break missingId;
      }

      id = R.id.currentLessonLottie;
      LottieAnimationView currentLessonLottie = ViewBindings.findChildViewById(rootView, id);
      if (currentLessonLottie == null) {
        break missingId;
      }

      id = R.id.cvCurrentLesson;
      ConstraintLayout currentLessonCard = ViewBindings.findChildViewById(rootView, id);
      if (currentLessonCard == null) {
        break missingId;
      }

      id = R.id.ivCompleted;
      AppCompatImageView completedIcon = ViewBindings.findChildViewById(rootView, id);
      if (completedIcon == null) {
        break missingId;
      }

      id = R.id.ivLanreDexIcon;
      ShapeableImageView conceptIcon = ViewBindings.findChildViewById(rootView, id);
      if (conceptIcon == null) {
        break missingId;
      }

      id = R.id.ivLock;
      AppCompatImageView lockIcon = ViewBindings.findChildViewById(rootView, id);
      if (lockIcon == null) {
        break missingId;
      }

      id = R.id.mcv;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.tvLanreDexName;
      AppCompatTextView conceptName = ViewBindings.findChildViewById(rootView, id);
      if (conceptName == null) {
        break missingId;
      }

      id = R.id.verticalGuideline50;
      Guideline verticalGuideline50 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline50 == null) {
        break missingId;
      }

      id = R.id.viewEnd;
      View endView = ViewBindings.findChildViewById(rootView, id);
      if (endView == null) {
        break missingId;
      }

      id = R.id.viewLeft;
      View leftView = ViewBindings.findChildViewById(rootView, id);
      if (leftView == null) {
        break missingId;
      }

      id = R.id.viewMargin;
      View marginView = ViewBindings.findChildViewById(rootView, id);
      if (marginView == null) {
        break missingId;
      }

      id = R.id.viewRight;
      View rightView = ViewBindings.findChildViewById(rootView, id);
      if (rightView == null) {
        break missingId;
      }

      id = R.id.viewStart;
      View startView = ViewBindings.findChildViewById(rootView, id);
      if (startView == null) {
        break missingId;
      }

      // The root fills both the root and container slots. The remaining arguments must stay in
      // constructor order.
      return new ConceptItemBinding((ConstraintLayout) rootView, container, statusLayout,
          subParentLayout, currentLessonLottie, currentLessonCard, completedIcon, conceptIcon,
          lockIcon, card, conceptName, verticalGuideline50, endView, leftView, marginView, rightView,
          startView);
    }
    // The ID left from the failed lookup is resolved to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a layout that lacks a required view at bind time, naming the view, instead of
    // letting a null surface later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
