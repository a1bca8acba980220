/*
 * Holds typed references to the views of the fragment_chapter_locked layout, so callers reach them
 * as fields instead of looking them up again and again. A binding comes either from inflate, which
 * builds the view tree and passes its root to bind, or from bind alone on a tree that already
 * exists. bind looks up all seven required children by id and calls the private constructor only
 * once every lookup has succeeded. If any child is absent, no binding is made and a
 * NullPointerException names the first missing id.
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
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Every field is final and set once in the constructor; the root is private and reached only
 * through getRoot.
 */
public final class ChapterLockedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton startButton;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final ShapeableImageView titleImage;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  /**
   * Neighbouring parameters share a type (the two text views, the two guidelines), so a swapped
   * argument in bind still compiles and silently binds the wrong view.
   */
  private ChapterLockedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton startButton, @NonNull AppCompatImageView closeIcon,
      @NonNull ShapeableImageView titleImage, @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatTextView titleText, @NonNull Guideline startGuideline,
      @NonNull Guideline endGuideline) {
    this.rootView = rootView;
    this.startButton = startButton;
    this.closeIcon = closeIcon;
    this.titleImage = titleImage;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChapterLockedBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChapterLockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params and the view is added explicitly below; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_chapter_locked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChapterLockedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btnStart;
      AppCompatButton startButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView closeIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      ShapeableImageView titleImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (titleImage == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The guideline with id verticalGuideline4 is stored as startGuideline, and the one with id
      // verticalGuideline96 as endGuideline.
      id = R.id.verticalGuideline4;
      Guideline startGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.verticalGuideline96;
      Guideline endGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      // The cast runs only after all seven lookups succeed, so a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ChapterLockedBinding((ConstraintLayout) rootView, startButton, closeIcon,
          titleImage, subtitleText, titleText, startGuideline, endGuideline);
    }
    // getResourceName gives the full resource name, so a missing close icon yields a message
    // ending in id/ivClose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
