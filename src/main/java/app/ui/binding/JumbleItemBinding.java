/*
 * Binds the jumble item layout: a card, an answer indicator icon, a shapeable option image and an
 * option label. inflate creates the view tree under an optional parent and passes it to bind. bind
 * resolves the four children by id in order and builds the instance only when all are present.
 * Otherwise it throws NullPointerException naming the first id that was absent.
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
import com.google.android.material.imageview.ShapeableImageView;

public final class JumbleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cvOption;

  @NonNull
  public final AppCompatImageView ivAnswerIndicator;

  @NonNull
  public final ShapeableImageView ivOption;

  @NonNull
  public final AppCompatTextView tvOption;

  private JumbleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cvOption, @NonNull AppCompatImageView ivAnswerIndicator,
      @NonNull ShapeableImageView ivOption, @NonNull AppCompatTextView tvOption) {
    this.rootView = rootView;
    this.cvOption = cvOption;
    this.ivAnswerIndicator = ivAnswerIndicator;
    this.ivOption = ivOption;
    this.tvOption = tvOption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JumbleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards keeps bind working on the
    // item's own root rather than on the parent, which is what the inflater would return if it
    // attached.
    View root = inflater.inflate(R.layout.item_jumble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JumbleItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so that a missing view can be named in the exception.
    int id;
    // The label lets each null check jump straight to the error path without nested ifs. The
    // lookup order is cvOption, ivAnswerIndicator, ivOption, tvOption, and the first missing one
    // wins.
    missingId: {
      id = R.id.cvOption;
      MaterialCardView cvOption = ViewBindings.findChildViewById(rootView, id);
      if (cvOption == null) {
        break missingId;
      }

      id = R.id.ivAnswerIndicator;
      AppCompatImageView ivAnswerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivAnswerIndicator == null) {
        break missingId;
      }

      id = R.id.ivOption;
      ShapeableImageView ivOption = ViewBindings.findChildViewById(rootView, id);
      if (ivOption == null) {
        break missingId;
      }

      id = R.id.tvOption;
      AppCompatTextView tvOption = ViewBindings.findChildViewById(rootView, id);
      if (tvOption == null) {
        break missingId;
      }

      // Every argument here is non-null by the checks above. The root must be a ConstraintLayout,
      // or the cast throws.
      return new JumbleItemBinding((ConstraintLayout) rootView, cvOption, ivAnswerIndicator,
          ivOption, tvOption);
    }
    // The message reads "Missing required view with ID: " followed by the resource name returned
    // by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
