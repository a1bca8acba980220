/*
 * Wraps an already inflated view tree whose ConstraintLayout root contains a card, two image
 * views, a progress bar and a text view. bind is the class's only factory: it looks up the five
 * ids beneath the given root in order and passes them to the private constructor, or throws naming
 * the first id with no matching view. The object holds references only.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.R;

public final class ViewingOthersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvViewingOthers;

  @NonNull
  public final AppCompatImageView ivProfileBanner;

  @NonNull
  public final AppCompatImageView ivUserProfilePic;

  /**
   * A framework ProgressBar, not an AppCompat widget. The view under this id must be of a matching
   * class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ProgressBar pbProfileCompletion;

  @NonNull
  public final AppCompatTextView tvDetail;

  private ViewingOthersBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvViewingOthers, @NonNull AppCompatImageView ivProfileBanner,
      @NonNull AppCompatImageView ivUserProfilePic, @NonNull ProgressBar pbProfileCompletion,
      @NonNull AppCompatTextView tvDetail) {
    this.rootView = rootView;
    this.cvViewingOthers = cvViewingOthers;
    this.ivProfileBanner = ivProfileBanner;
    this.ivUserProfilePic = ivUserProfilePic;
    this.pbProfileCompletion = pbProfileCompletion;
    this.tvDetail = tvDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root is cast only when building the binding, after all five lookups. A root of another
   * class then fails with ClassCastException.
   */
  @NonNull
  public static ViewingOthersBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    // cvViewingOthers is checked first and tvDetail last. If several views are absent, only the
    // first in this order is reported.
    missingId: {
      id = R.id.cvViewingOthers;
      CardView cvViewingOthers = ViewBindings.findChildViewById(rootView, id);
      if (cvViewingOthers == null) {
        break missingId;
      }

      id = R.id.ivProfileBanner;
      AppCompatImageView ivProfileBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileBanner == null) {
        break missingId;
      }

      id = R.id.ivUserProfilePic;
      AppCompatImageView ivUserProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (ivUserProfilePic == null) {
        break missingId;
      }

      id = R.id.pbProfileCompletion;
      ProgressBar pbProfileCompletion = ViewBindings.findChildViewById(rootView, id);
      if (pbProfileCompletion == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      AppCompatTextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      return new ViewingOthersBinding((ConstraintLayout) rootView, cvViewingOthers, ivProfileBanner,
          ivUserProfilePic, pbProfileCompletion, tvDetail);
    }
    // Resolves the failed id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
