/*
 * Binds the item_profile_frame layout to typed fields for a card, two images, a lock overlay and a
 * title. Only the three-argument inflate exists, so callers always pass a parent, which supplies
 * layout params even when the view is not attached. bind treats the root as a ConstraintLayout and
 * checks five required children in order, throwing with the first missing id's name; the instance
 * is created only when all are present.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.R;
import com.google.android.material.card.MaterialCardView;

public final class ProfileFrameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the private root; exposed as a public field so callers can reach the root
   * without getRoot.
   */
  @NonNull
  public final ConstraintLayout frameRoot;

  @NonNull
  public final ConstraintLayout clLocked;

  @NonNull
  public final MaterialCardView cvFrame;

  @NonNull
  public final AppCompatImageView frameImage;

  @NonNull
  public final AppCompatImageView profileImage;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Private so every instance comes from bind; frameImage and profileImage share a type, so their
   * order must match bind's call.
   */
  private ProfileFrameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout frameRoot, @NonNull ConstraintLayout clLocked,
      @NonNull MaterialCardView cvFrame, @NonNull AppCompatImageView frameImage,
      @NonNull AppCompatImageView profileImage, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.frameRoot = frameRoot;
    this.clLocked = clLocked;
    this.cvFrame = cvFrame;
    this.frameImage = frameImage;
    this.profileImage = profileImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; a non-null parent still provides layout params for
    // the root.
    View root = inflater.inflate(R.layout.item_profile_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing id throws with the view possibly already in
    // parent.
    return bind(root);
  }

  @NonNull
  public static ProfileFrameBinding bind(@NonNull View rootView) {
    // Updated before each lookup so a break leaves the failing id for the message.
    int id;
    // Breaks out with the id of the first required view that is not found.
    missingId: {
      // Cast before any lookup, so a root of another type fails here with ClassCastException
      // rather than with the missing-view message.
      ConstraintLayout frameRoot = (ConstraintLayout) rootView;

      id = R.id.clLocked;
      ConstraintLayout clLocked = ViewBindings.findChildViewById(rootView, id);
      if (clLocked == null) {
        break missingId;
      }

      id = R.id.cvFrame;
      MaterialCardView cvFrame = ViewBindings.findChildViewById(rootView, id);
      if (cvFrame == null) {
        break missingId;
      }

      // If an id sits on a view of another class, the cast in this assignment throws
      // ClassCastException instead of breaking.
      id = R.id.ivProfileFrame;
      AppCompatImageView frameImage = ViewBindings.findChildViewById(rootView, id);
      if (frameImage == null) {
        break missingId;
      }

      id = R.id.ivProfileImage;
      AppCompatImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.tvProfileFrameTitle;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all five children were found; frameRoot and the first argument are the
      // same view.
      return new ProfileFrameBinding((ConstraintLayout) rootView, frameRoot, clLocked,
          cvFrame, frameImage, profileImage, titleText);
    }
    // The package-qualified name, for example one ending in id/cvFrame, points to the id absent
    // from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
