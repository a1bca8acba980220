/*
 * Binds the fragment_share_loading layout to a progress bar, two text views and three guidelines.
 * inflate builds the tree and delegates to bind, which looks up six required children in a fixed
 * order and creates the instance only when all are present. The first missing id ends the lookups,
 * and its resource name is put into the thrown exception.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.R;

public final class ShareLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Declared as plain TextView, so any TextView subclass at tvSubtitle, including
   * AppCompatTextView, passes the cast in bind.
   */
  @NonNull
  public final TextView subtitleText;

  /**
   * Declared as AppCompatTextView, so a plain TextView at tvTitle throws ClassCastException during
   * bind.
   */
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final Guideline rightGuideline;

  /**
   * Private so instances come only from bind; the three guideline parameters share a type and must
   * stay in the order bind passes them.
   */
  private ShareLoadingBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline bottomGuideline,
      @NonNull ProgressBar progressBar, @NonNull TextView subtitleText,
      @NonNull AppCompatTextView titleText, @NonNull Guideline leftGuideline,
      @NonNull Guideline rightGuideline) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.progressBar = progressBar;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.leftGuideline = leftGuideline;
    this.rightGuideline = rightGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root is detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater here; a non-null parent only provides layout params
    // until the check below.
    View root = inflater.inflate(R.layout.fragment_share_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareLoadingBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup so that, after a break, the message names the view that failed.
    int id;
    // Breaks out with the id of the first required view that is not found.
    missingId: {
      // Lookups run in this order, so when several ids are missing the error always names the
      // earliest one, here horizontalGuidelineBottom96.
      id = R.id.horizontalGuidelineBottom96;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      // The assignment casts to TextView, which succeeds for subclasses such as AppCompatTextView.
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.verticalGuidelineLeft8;
      Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.verticalGuidelineRight96;
      Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightGuideline == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root is cast to ConstraintLayout and
      // throws if it is another type.
      return new ShareLoadingBinding((ConstraintLayout) rootView, bottomGuideline, progressBar,
          subtitleText, titleText, leftGuideline, rightGuideline);
    }
    // Converts the failed id to its package-qualified name, such as one ending in id/progressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
