/*
 * Gives typed access to the views of the profile frame screen, so callers do not repeat id
 * lookups. Callers get an instance from inflate, which builds R.layout.activity_profile_frame and
 * passes its root to bind, or by calling bind on a view tree that is already inflated. bind looks
 * up each required child by id in a fixed order. It either returns a holder whose fields are all
 * set once and never change, or throws with the name of the first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.R;

/**
 * Each field refers to a view inside the tree returned by getRoot, so binding a different tree
 * needs a new instance from bind.
 */
public final class ActivityProfileFrameBinding implements ViewBinding {
  /**
   * Kept private so callers reach the root only through getRoot, which the ViewBinding interface
   * requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnApplyFrame;

  /**
   * This is not a child: bind sets it to the root view itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout clProfileFrame;

  @NonNull
  public final ConstraintLayout clShareProfileFrame;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivProfileFrame;

  @NonNull
  public final AppCompatImageView ivProfileImage;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final AppCompatImageView ivShareWhatsapp;

  @NonNull
  public final AppCompatTextView tvCommonFrameDescription;

  @NonNull
  public final AppCompatTextView tvCongratulations;

  @NonNull
  public final AppCompatTextView tvDontApplyFrame;

  @NonNull
  public final AppCompatTextView tvFrameDescription;

  @NonNull
  public final AppCompatTextView tvMoreFrames;

  @NonNull
  public final AppCompatTextView tvShareProfileFrame;

  /**
   * A guideline only positions other views, but bind still requires it, so removing it from the
   * layout makes bind throw.
   */
  @NonNull
  public final Guideline verticalGuideline4;

  @NonNull
  public final Guideline verticalGuideline96;

  /**
   * Typed as a plain View, so bind accepts a view of any class under this id.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Private, so every instance comes through bind and has passed all of its null checks. The
   * constructor itself checks nothing.
   */
  private ActivityProfileFrameBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnApplyFrame, @NonNull ConstraintLayout contentLayout,
      @NonNull ConstraintLayout clProfileFrame, @NonNull ConstraintLayout clShareProfileFrame,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivProfileFrame,
      @NonNull AppCompatImageView ivProfileImage, @NonNull AppCompatImageView ivShare,
      @NonNull AppCompatImageView ivShareWhatsapp,
      @NonNull AppCompatTextView tvCommonFrameDescription,
      @NonNull AppCompatTextView tvCongratulations, @NonNull AppCompatTextView tvDontApplyFrame,
      @NonNull AppCompatTextView tvFrameDescription, @NonNull AppCompatTextView tvMoreFrames,
      @NonNull AppCompatTextView tvShareProfileFrame, @NonNull Guideline verticalGuideline4,
      @NonNull Guideline verticalGuideline96, @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.btnApplyFrame = btnApplyFrame;
    this.contentLayout = contentLayout;
    this.clProfileFrame = clProfileFrame;
    this.clShareProfileFrame = clShareProfileFrame;
    this.ivClose = ivClose;
    this.ivProfileFrame = ivProfileFrame;
    this.ivProfileImage = ivProfileImage;
    this.ivShare = ivShare;
    this.ivShareWhatsapp = ivShareWhatsapp;
    this.tvCommonFrameDescription = tvCommonFrameDescription;
    this.tvCongratulations = tvCongratulations;
    this.tvDontApplyFrame = tvDontApplyFrame;
    this.tvFrameDescription = tvFrameDescription;
    this.tvMoreFrames = tvMoreFrames;
    this.tvShareProfileFrame = tvShareProfileFrame;
    this.verticalGuideline4 = verticalGuideline4;
    this.verticalGuideline96 = verticalGuideline96;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileFrameBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no container to build the root's layout params
    // from and ignores the root's layout attributes. Use the three-argument form when the parent
    // is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. The inflater still uses parent to build the root's
    // layout params, this method does any attaching itself, and the returned root is the layout's
    // own root rather than parent.
    View root = inflater.inflate(R.layout.activity_profile_frame, parent, false);
    // When attachToParent is true, parent must be non-null; with a null parent the addView call
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing, the root is already inside parent when
    // the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityProfileFrameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // The labelled block works as a forward jump. Each failed lookup breaks out with id still
    // holding the failing id, and the success path returns from inside the block, so the code
    // after it runs only on failure.
    missingId: {
      id = R.id.btnApplyFrame;
      // findChildViewById searches the root's descendants and returns null when no view has the
      // id. Its generic result is cast to the declared type, so a view of the wrong class under
      // this id throws ClassCastException instead of breaking out.
      AppCompatButton btnApplyFrame = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyFrame == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws ClassCastException. It comes after
      // the first lookup, so a missing btnApplyFrame is still reported first.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.clProfileFrame;
      ConstraintLayout clProfileFrame = ViewBindings.findChildViewById(rootView, id);
      if (clProfileFrame == null) {
        break missingId;
      }

      id = R.id.clShareProfileFrame;
      ConstraintLayout clShareProfileFrame = ViewBindings.findChildViewById(rootView, id);
      if (clShareProfileFrame == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivProfileFrame;
      AppCompatImageView ivProfileFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileFrame == null) {
        break missingId;
      }

      id = R.id.ivProfileImage;
      AppCompatImageView ivProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileImage == null) {
        break missingId;
      }

      id = R.id.ivShare;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivShareWhatsapp;
      AppCompatImageView ivShareWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (ivShareWhatsapp == null) {
        break missingId;
      }

      id = R.id.tvCommonFrameDescription;
      AppCompatTextView tvCommonFrameDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonFrameDescription == null) {
        break missingId;
      }

      id = R.id.tvCongratulations;
      AppCompatTextView tvCongratulations = ViewBindings.findChildViewById(rootView, id);
      if (tvCongratulations == null) {
        break missingId;
      }

      id = R.id.tvDontApplyFrame;
      AppCompatTextView tvDontApplyFrame = ViewBindings.findChildViewById(rootView, id);
      if (tvDontApplyFrame == null) {
        break missingId;
      }

      id = R.id.tvFrameDescription;
      AppCompatTextView tvFrameDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvFrameDescription == null) {
        break missingId;
      }

      id = R.id.tvMoreFrames;
      AppCompatTextView tvMoreFrames = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreFrames == null) {
        break missingId;
      }

      id = R.id.tvShareProfileFrame;
      AppCompatTextView tvShareProfileFrame = ViewBindings.findChildViewById(rootView, id);
      if (tvShareProfileFrame == null) {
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

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so rootView and contentLayout hold the same
      // view.
      return new ActivityProfileFrameBinding((ConstraintLayout) rootView, btnApplyFrame, contentLayout,
          clProfileFrame, clShareProfileFrame, ivClose, ivProfileFrame, ivProfileImage, ivShare,
          ivShareWhatsapp, tvCommonFrameDescription, tvCongratulations, tvDontApplyFrame,
          tvFrameDescription, tvMoreFrames, tvShareProfileFrame, verticalGuideline4,
          verticalGuideline96, view1, view2);
    }
    // Turns the numeric id into its full package:type/entry resource name for the message. For
    // example, if tvMoreFrames is absent, every earlier lookup has passed, id still holds
    // R.id.tvMoreFrames, and the message ends with that id's name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a holder with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
