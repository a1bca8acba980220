/*
 * Holds the views of the loading dialog layout, R.layout.fragment_loading_dialog: a progress bar,
 * title and subtitle text, and three Guidelines. Both inflate forms end in bind, which finds the
 * six children by id. bind stops at the first missing one and throws with its resource name.
 * Otherwise it passes them, with the root cast to ConstraintLayout, to the private constructor.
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

import com.fendavo.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LoadingDialogBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline horizontalGuidelineBottom96;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Declared as plain TextView, unlike title, so the tvSubtitle view may be any TextView subclass.
   */
  @NonNull
  public final TextView subtitle;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final Guideline verticalGuidelineLeft8;

  @NonNull
  public final Guideline verticalGuidelineRight96;

  private LoadingDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline horizontalGuidelineBottom96, @NonNull ProgressBar progressBar,
      @NonNull TextView subtitle, @NonNull AppCompatTextView title,
      @NonNull Guideline verticalGuidelineLeft8, @NonNull Guideline verticalGuidelineRight96) {
    this.rootView = rootView;
    this.horizontalGuidelineBottom96 = horizontalGuidelineBottom96;
    this.progressBar = progressBar;
    this.subtitle = subtitle;
    this.title = title;
    this.verticalGuidelineLeft8 = verticalGuidelineLeft8;
    this.verticalGuidelineRight96 = verticalGuidelineRight96;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflated root gets no layout params from a container and is not
   * attached.
   */
  @NonNull
  public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, the parent must be non-null or addView throws a
   * NullPointerException; false leaves attaching to the caller.
   */
  @NonNull
  public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_loading_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingDialogBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // Lookups run top to bottom. A break from any of them skips the return and lands on the throw,
    // with id still set to the failing entry.
    missingId: {
      id = R.id.horizontalGuidelineBottom96;
      Guideline horizontalGuidelineBottom96 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (horizontalGuidelineBottom96 == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.verticalGuidelineLeft8;
      Guideline verticalGuidelineLeft8 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (verticalGuidelineLeft8 == null) {
        break missingId;
      }

      id = R.id.verticalGuidelineRight96;
      Guideline verticalGuidelineRight96 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (verticalGuidelineRight96 == null) {
        break missingId;
      }

      // The root is cast only after every child is found; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new LoadingDialogBinding((ConstraintLayout) rootView, horizontalGuidelineBottom96,
          progressBar, subtitle, title, verticalGuidelineLeft8, verticalGuidelineRight96);
    }
    // For example, a layout lacking progressBar produces "Missing required view with ID: "
    // followed by a name ending in id/progressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
