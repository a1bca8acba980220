/*
 * Binds the activity_extra_class layout to typed fields: buttons, two close icons, a fragment
 * container, loading indicators, guidelines and a nested ItemIconTitleBinding for an included
 * locked-state block. inflate builds the tree and calls bind, which checks nine required children
 * in a fixed order and stops at the first missing one. The locked-state view is wrapped by its own
 * binding as soon as it is found, so its inner ids are checked before the later lookups here.
 * Construction happens only through bind, so every field refers to a view found under the same
 * root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.R;

public final class ExtraClassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton gotItButton;

  /**
   * Only the container is held here; this binding adds no fragment to it.
   */
  @NonNull
  public final FragmentContainerView videoContainer;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final AppCompatImageView videoCloseIcon;

  /**
   * Built from the view found at layoutLockedState; its root is that included view.
   */
  @NonNull
  public final ItemIconTitleBinding lockedState;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final AppCompatTextView loadingText;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  /**
   * Argument order must match bind's call, because several parameters share a type, such as the
   * two image views and the two guidelines, and a swap would still compile.
   */
  private ExtraClassBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton gotItButton,
      @NonNull FragmentContainerView videoContainer, @NonNull AppCompatImageView closeIcon,
      @NonNull AppCompatImageView videoCloseIcon, @NonNull ItemIconTitleBinding lockedState,
      @NonNull ProgressBar loadingProgress, @NonNull AppCompatTextView loadingText,
      @NonNull Guideline startGuideline, @NonNull Guideline endGuideline) {
    this.rootView = rootView;
    this.gotItButton = gotItButton;
    this.videoContainer = videoContainer;
    this.closeIcon = closeIcon;
    this.videoCloseIcon = videoCloseIcon;
    this.lockedState = lockedState;
    this.loadingProgress = loadingProgress;
    this.loadingText = loadingText;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExtraClassBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is returned detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExtraClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching even when a parent is given; attachment is left to
    // the check that follows.
    View root = inflater.inflate(R.layout.activity_extra_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so on a missing id the exception is thrown while the view may
    // already sit in parent.
    return bind(root);
  }

  @NonNull
  public static ExtraClassBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the first child not found.
    int id;
    // Breaks out with the id of the first required view that is not found.
    missingId: {
      id = R.id.btnGotIt;
      AppCompatButton gotItButton = ViewBindings.findChildViewById(rootView, id);
      if (gotItButton == null) {
        break missingId;
      }

      id = R.id.flVideo;
      FragmentContainerView videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.ivVideoClose;
      AppCompatImageView videoCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoCloseIcon == null) {
        break missingId;
      }

      id = R.id.layoutLockedState;
      // Looked up as a plain View; only the nested binding knows the types of its contents.
      View lockedState = ViewBindings.findChildViewById(rootView, id);
      if (lockedState == null) {
        break missingId;
      }
      // Throws from inside ItemIconTitleBinding.bind if the included layout is missing one of its
      // own children, so the message may name an id from that layout.
      ItemIconTitleBinding binding_lockedState = ItemIconTitleBinding.bind(lockedState);

      id = R.id.pbLoading;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.pbText;
      AppCompatTextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      // The same guideline id can exist in other layouts without conflict, because each lookup
      // searches only below this rootView.
      id = R.id.verticalGuideline4;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.verticalGuideline96;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      // Reached only when all nine required views were found.
      return new ExtraClassBinding((ConstraintLayout) rootView, gotItButton, videoContainer,
          closeIcon, videoCloseIcon, binding_lockedState, loadingProgress, loadingText,
          startGuideline, endGuideline);
    }
    // The package-qualified resource name, such as one ending in id/pbLoading, makes the missing
    // view easy to locate in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
