/*
 * Binds the activity_video layout. inflate creates the tree and passes it to bind, which checks
 * the eight required child views in a fixed order. bind then builds the holder, or throws naming
 * the first ID it could not find. The root is exposed twice, privately through getRoot and
 * publicly as rootView, and both point at the same ConstraintLayout. Callers then use the fields
 * to reach the back and next buttons, the animation view, the video container, the loading bar and
 * its text, the title and the control panel.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.fendavo.R;

public final class ActivityVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Same object as root; both are set from rootView in bind.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatImageView nextButton;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final FrameLayout nativeVideoContainer;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final AppCompatTextView pbText;

  @NonNull
  public final AppCompatTextView videoTitle;

  @NonNull
  public final ConstraintLayout controlPanel;

  private ActivityVideoBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull AppCompatImageView nextButton,
      @NonNull LottieAnimationView lottie, @NonNull FrameLayout nativeVideoContainer,
      @NonNull ProgressBar pbLoading, @NonNull AppCompatTextView pbText,
      @NonNull AppCompatTextView videoTitle, @NonNull ConstraintLayout controlPanel) {
    this.root = root;
    this.rootView = rootView;
    this.backButton = backButton;
    this.nextButton = nextButton;
    this.lottie = lottie;
    this.nativeVideoContainer = nativeVideoContainer;
    this.pbLoading = pbLoading;
    this.pbText = pbText;
    this.videoTitle = videoTitle;
    this.controlPanel = controlPanel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the attach flag false, so the parent only supplies layout params. When
    // attachToParent is true, parent must be non-null because the root is added to it by hand.
    View root = inflater.inflate(R.layout.activity_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException even if all child IDs exist.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.ivBack;
      // The view type comes from the assignment target. A view with this ID but of another class
      // fails here with ClassCastException rather than giving null.
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.ivNext;
      AppCompatImageView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.nativeVideoContainer;
      FrameLayout nativeVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeVideoContainer == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.pbText;
      AppCompatTextView pbText = ViewBindings.findChildViewById(rootView, id);
      if (pbText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      id = R.id.vdoControlPanel;
      ConstraintLayout controlPanel = ViewBindings.findChildViewById(rootView, id);
      if (controlPanel == null) {
        break missingId;
      }

      // Both root arguments are the same view, so getRoot and rootView return one object.
      return new ActivityVideoBinding((ConstraintLayout) rootView, rootView2, backButton, nextButton,
          lottie, nativeVideoContainer, pbLoading, pbText, videoTitle, controlPanel);
    }
    // Reached only by a break. id then holds the last ID tried, which is the missing one, and
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
