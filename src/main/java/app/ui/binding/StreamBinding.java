/*
 * Gathers the views of the stream screen into one holder: a coach card with image and name, icon,
 * play and back images, title, heading, description and progress-percent texts, three
 * RecyclerViews, a NestedScrollView, a loading spinner with its text, a no-connectivity container
 * and three guidelines. inflate creates the layout and passes its root to bind, which casts the
 * root to ConstraintLayout first and then resolves twenty children in a fixed order. Any absent
 * child stops the chain with a NullPointerException naming its id, so a returned instance has
 * every field set. The root is stored twice, as rootView behind getRoot and as the public
 * rootLayout field.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.AppResources;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class StreamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView coachCard;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatImageView coachImage;

  @NonNull
  public final ShapeableImageView iconImage;

  /**
   * Found by outerVerticalGuideline96, which is a different id from endGuideline's
   * verticalGuideline96.
   */
  @NonNull
  public final Guideline outerGuideline;

  @NonNull
  public final AppCompatImageView playButton;

  /**
   * A plain ProgressBar found by pbLoading, paired by id with loadingText from pbText.
   */
  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final AppCompatTextView loadingText;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView milestoneList;

  @NonNull
  public final RecyclerView moduleInfoList;

  @NonNull
  public final RecyclerView streamTitleList;

  @NonNull
  public final FrameLayout noConnectivityContainer;

  /**
   * The same object as rootView: bind casts the root once and passes it into both slots.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * coachName is the text view tvCoach, looked up separately from coachImage and coachCard.
   */
  @NonNull
  public final AppCompatTextView coachName;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final AppCompatTextView headingText;

  @NonNull
  public final AppCompatTextView progressPercentText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * startGuideline and endGuideline come from verticalGuideline4 and verticalGuideline96.
   */
  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  /**
   * Parameter order differs from field declaration order, with rootLayout second and the
   * guidelines last. bind must pass arguments in this parameter order, because swapping two
   * arguments of the same type would still compile.
   */
  private StreamBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout rootLayout,
      @NonNull MaterialCardView coachCard,
      @NonNull AppCompatImageView backButton, @NonNull AppCompatImageView coachImage,
      @NonNull ShapeableImageView iconImage, @NonNull AppCompatImageView playButton,
      @NonNull FrameLayout noConnectivityContainer, @NonNull NestedScrollView scrollView,
      @NonNull Guideline outerGuideline, @NonNull ProgressBar loadingProgress,
      @NonNull AppCompatTextView loadingText, @NonNull RecyclerView milestoneList,
      @NonNull RecyclerView moduleInfoList, @NonNull RecyclerView streamTitleList,
      @NonNull AppCompatTextView coachName, @NonNull AppCompatTextView descriptionText,
      @NonNull AppCompatTextView headingText, @NonNull AppCompatTextView progressPercentText,
      @NonNull AppCompatTextView titleText, @NonNull Guideline startGuideline,
      @NonNull Guideline endGuideline) {
    this.rootView = rootView;
    this.coachCard = coachCard;
    this.backButton = backButton;
    this.coachImage = coachImage;
    this.iconImage = iconImage;
    this.playButton = playButton;
    this.noConnectivityContainer = noConnectivityContainer;
    this.scrollView = scrollView;
    this.outerGuideline = outerGuideline;
    this.loadingProgress = loadingProgress;
    this.loadingText = loadingText;
    this.milestoneList = milestoneList;
    this.moduleInfoList = moduleInfoList;
    this.streamTitleList = streamTitleList;
    this.rootLayout = rootLayout;
    this.coachName = coachName;
    this.descriptionText = descriptionText;
    this.headingText = headingText;
    this.progressPercentText = progressPercentText;
    this.titleText = titleText;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
  }

  /**
   * Returns the same instance as the rootLayout field.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the root gets no layout params from a container and is not attached.
   */
  @NonNull
  public static StreamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false, the inflater uses parent only for layout params and leaves
    // attaching to the next step, so the view is added at most once.
    View root = inflater.inflate(AppResources.layout.fragment_stream, parent, false);
    // Requires a non-null parent when true, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // The cast comes before every lookup, so a root of another type fails with
      // ClassCastException before any child is searched for, and never with the missing-view
      // message.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = AppResources.ViewIds.cvCoach;
      MaterialCardView coachCard = ViewBindings.findChildViewById(rootView, id);
      if (coachCard == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ivBack;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ivCoach;
      AppCompatImageView coachImage = ViewBindings.findChildViewById(rootView, id);
      if (coachImage == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ivIcon;
      ShapeableImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ivPlay;
      AppCompatImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = AppResources.ViewIds.noConnectivityContainer;
      FrameLayout noConnectivityContainer = ViewBindings.findChildViewById(rootView, id);
      if (noConnectivityContainer == null) {
        break missingId;
      }

      // Views that are only hidden still count as present. Only a view absent from the tree breaks
      // out here.
      id = AppResources.ViewIds.nsv;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = AppResources.ViewIds.outerVerticalGuideline96;
      Guideline outerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (outerGuideline == null) {
        break missingId;
      }

      id = AppResources.ViewIds.pbLoading;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = AppResources.ViewIds.pbText;
      AppCompatTextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      // The three RecyclerViews are fetched one after another. If rvMilestone is absent, the
      // message names it and rvModuleInfo and rvStreamTitle are never searched for.
      id = AppResources.ViewIds.rvMilestone;
      RecyclerView milestoneList = ViewBindings.findChildViewById(rootView, id);
      if (milestoneList == null) {
        break missingId;
      }

      id = AppResources.ViewIds.rvModuleInfo;
      RecyclerView moduleInfoList = ViewBindings.findChildViewById(rootView, id);
      if (moduleInfoList == null) {
        break missingId;
      }

      id = AppResources.ViewIds.rvStreamTitle;
      RecyclerView streamTitleList = ViewBindings.findChildViewById(rootView, id);
      if (streamTitleList == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvCoach;
      AppCompatTextView coachName = ViewBindings.findChildViewById(rootView, id);
      if (coachName == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvDescription;
      AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvHeading;
      AppCompatTextView headingText = ViewBindings.findChildViewById(rootView, id);
      if (headingText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvProgressPct;
      AppCompatTextView progressPercentText = ViewBindings.findChildViewById(rootView, id);
      if (progressPercentText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvTitle;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // These are the last two lookups, so reaching the return means all twenty children were
      // found.
      id = AppResources.ViewIds.verticalGuideline4;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = AppResources.ViewIds.verticalGuideline96;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      // rootLayout appears twice because the constructor takes the root once for getRoot and once
      // for the public field.
      return new StreamBinding(rootLayout, rootLayout, coachCard, backButton, coachImage,
          iconImage, playButton, noConnectivityContainer, scrollView, outerGuideline,
          loadingProgress, loadingText, milestoneList, moduleInfoList, streamTitleList, coachName,
          descriptionText, headingText, progressPercentText, titleText, startGuideline, endGuideline
          );
    }
    // id holds the id of the lookup that broke out, for example tvTitle if every earlier view was
    // found. getResourceName turns it into a readable package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
