/*
 * Keeps typed references to the views of the activity_app_details layout so callers can reach them
 * without repeated lookups. Callers either use one of the inflate methods, which inflates the
 * layout and passes the new root to bind, or call bind directly on a root that is already
 * inflated. bind looks up 42 child views by resource ID in a fixed order, stops at the first that
 * is absent, and throws with that ID's resource name. Only when every lookup succeeds does it call
 * the private constructor, and getRoot then returns the same root view it was given.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.AppResources;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;

public final class AppDetailsBinding implements ViewBinding {
  /**
   * Reachable only through getRoot. bind sets it by casting the view it received, so it is that
   * same object and not a looked-up child.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Filled from the btnCourse ID, not from an ID that matches the field name. Several fields below
   * are like this, so search bind for the field name to see which ID it reads.
   */
  @NonNull
  public final AppCompatButton buildApp;

  /**
   * Filled from the btnLikeApp ID.
   */
  @NonNull
  public final MaterialCardView appLikeLl;

  @NonNull
  public final ConstraintLayout btnShareApp;

  /**
   * Filled from the btnViewNow ID.
   */
  @NonNull
  public final AppCompatButton viewApp;

  @NonNull
  public final ChipGroup cgTags;

  /**
   * Filled from the cvAppIcon ID.
   */
  @NonNull
  public final CardView cvIconContainer;

  @NonNull
  public final AppCompatImageView appIcon;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final AppCompatImageView likeIv;

  /**
   * Filled from the ivShare ID. The field below it is filled from ivWhatsApp.
   */
  @NonNull
  public final AppCompatImageView otherShareIcon;

  @NonNull
  public final AppCompatImageView whatsappShareIcon;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final ProgressBar pbAppDetails;

  @NonNull
  public final AppCompatTextView tvAboutApp;

  @NonNull
  public final AppCompatTextView tvAboutAppDetails;

  @NonNull
  public final AppCompatTextView tvAppDetails;

  @NonNull
  public final AppCompatTextView tvAppInfo;

  /**
   * Filled from the tvAppName ID.
   */
  @NonNull
  public final AppCompatTextView projectNameTv;

  /**
   * Filled from the tvDevelopedBy ID, despite the field name.
   */
  @NonNull
  public final AppCompatTextView developerNameIv;

  @NonNull
  public final AppCompatTextView tvDevelopedByDetail;

  /**
   * Filled from the tvDeveloperName ID, despite the field name.
   */
  @NonNull
  public final AppCompatTextView developerProfileIv;

  @NonNull
  public final AppCompatTextView tvEdit;

  @NonNull
  public final AppCompatTextView likeTv;

  @NonNull
  public final AppCompatTextView tvLikes;

  /**
   * Filled from the tvLikesCount ID.
   */
  @NonNull
  public final AppCompatTextView likesCountTv;

  @NonNull
  public final AppCompatTextView tvReleasedOn;

  /**
   * Filled from the tvReleasedOnDetail ID, so it pairs with tvReleasedOn above it.
   */
  @NonNull
  public final AppCompatTextView releaseDate;

  @NonNull
  public final AppCompatTextView tvShare;

  @NonNull
  public final AppCompatTextView tvUpdatedOn;

  /**
   * Filled from the tvUpdatedOnDetail ID, so it pairs with tvUpdatedOn above it.
   */
  @NonNull
  public final AppCompatTextView releaseEstimatedDate;

  @NonNull
  public final AppCompatTextView tvVersion;

  /**
   * Filled from the tvVersionDetail ID, so it pairs with tvVersion above it.
   */
  @NonNull
  public final AppCompatTextView releaseName;

  @NonNull
  public final AppCompatTextView tvViews;

  /**
   * Filled from the tvViewsCount ID.
   */
  @NonNull
  public final AppCompatTextView viewCountTv;

  /**
   * The five guidelines are required like every other view, so a layout without one makes bind
   * throw.
   */
  @NonNull
  public final Guideline verticalGuideline4;

  @NonNull
  public final Guideline verticalGuideline48;

  @NonNull
  public final Guideline verticalGuideline50;

  @NonNull
  public final Guideline verticalGuideline52;

  @NonNull
  public final Guideline verticalGuideline96;

  /**
   * Typed only as View, so callers must cast it before using any subclass methods.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View viewOne;

  @NonNull
  public final View viewTwo;

  private AppDetailsBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatButton buildApp,
      @NonNull MaterialCardView appLikeLl, @NonNull ConstraintLayout btnShareApp,
      @NonNull AppCompatButton viewApp, @NonNull ChipGroup cgTags, @NonNull CardView cvIconContainer,
      @NonNull AppCompatImageView appIcon, @NonNull AppCompatImageView back,
      @NonNull AppCompatImageView likeIv, @NonNull AppCompatImageView otherShareIcon,
      @NonNull AppCompatImageView whatsappShareIcon, @NonNull NestedScrollView nsv,
      @NonNull ProgressBar pbAppDetails, @NonNull AppCompatTextView tvAboutApp,
      @NonNull AppCompatTextView tvAboutAppDetails, @NonNull AppCompatTextView tvAppDetails,
      @NonNull AppCompatTextView tvAppInfo, @NonNull AppCompatTextView projectNameTv,
      @NonNull AppCompatTextView developerNameIv, @NonNull AppCompatTextView tvDevelopedByDetail,
      @NonNull AppCompatTextView developerProfileIv, @NonNull AppCompatTextView tvEdit,
      @NonNull AppCompatTextView likeTv, @NonNull AppCompatTextView tvLikes,
      @NonNull AppCompatTextView likesCountTv, @NonNull AppCompatTextView tvReleasedOn,
      @NonNull AppCompatTextView releaseDate, @NonNull AppCompatTextView tvShare,
      @NonNull AppCompatTextView tvUpdatedOn, @NonNull AppCompatTextView releaseEstimatedDate,
      @NonNull AppCompatTextView tvVersion, @NonNull AppCompatTextView releaseName,
      @NonNull AppCompatTextView tvViews, @NonNull AppCompatTextView viewCountTv,
      @NonNull Guideline verticalGuideline4, @NonNull Guideline verticalGuideline48,
      @NonNull Guideline verticalGuideline50, @NonNull Guideline verticalGuideline52,
      @NonNull Guideline verticalGuideline96, @NonNull View view, @NonNull View viewOne,
      @NonNull View viewTwo) {
    this.rootLayout = rootLayout;
    this.buildApp = buildApp;
    this.appLikeLl = appLikeLl;
    this.btnShareApp = btnShareApp;
    this.viewApp = viewApp;
    this.cgTags = cgTags;
    this.cvIconContainer = cvIconContainer;
    this.appIcon = appIcon;
    this.back = back;
    this.likeIv = likeIv;
    this.otherShareIcon = otherShareIcon;
    this.whatsappShareIcon = whatsappShareIcon;
    this.nsv = nsv;
    this.pbAppDetails = pbAppDetails;
    this.tvAboutApp = tvAboutApp;
    this.tvAboutAppDetails = tvAboutAppDetails;
    this.tvAppDetails = tvAppDetails;
    this.tvAppInfo = tvAppInfo;
    this.projectNameTv = projectNameTv;
    this.developerNameIv = developerNameIv;
    this.tvDevelopedByDetail = tvDevelopedByDetail;
    this.developerProfileIv = developerProfileIv;
    this.tvEdit = tvEdit;
    this.likeTv = likeTv;
    this.tvLikes = tvLikes;
    this.likesCountTv = likesCountTv;
    this.tvReleasedOn = tvReleasedOn;
    this.releaseDate = releaseDate;
    this.tvShare = tvShare;
    this.tvUpdatedOn = tvUpdatedOn;
    this.releaseEstimatedDate = releaseEstimatedDate;
    this.tvVersion = tvVersion;
    this.releaseName = releaseName;
    this.tvViews = tvViews;
    this.viewCountTv = viewCountTv;
    this.verticalGuideline4 = verticalGuideline4;
    this.verticalGuideline48 = verticalGuideline48;
    this.verticalGuideline50 = verticalGuideline50;
    this.verticalGuideline52 = verticalGuideline52;
    this.verticalGuideline96 = verticalGuideline96;
    this.view = view;
    this.viewOne = viewOne;
    this.viewTwo = viewTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind received. After inflate, this root is attached to a parent only
    // if attachToParent was true.
    return rootLayout;
  }

  @NonNull
  public static AppDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no layout params from a parent. The caller
    // must place getRoot() into a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static AppDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the call returns the layout's own root rather
    // than parent. When parent is present, it is still used to build the root's layout params. The
    // addView below does any attaching, so root refers to the layout's root in both cases.
    View root = inflater.inflate(AppResources.layout.activity_app_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a child view is missing, bind throws here. By then the root may already have been added
    // to parent.
    return bind(root);
  }

  /**
   * Works on any already-inflated view whose descendants carry these IDs. Each lookup searches
   * below rootView, so a view outside that subtree counts as missing.
   */
  @NonNull
  public static AppDetailsBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so the first missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips the return and lands on the throw below, with id
    // still holding the ID whose lookup returned null. For example, if the first three views are
    // found and btnViewNow is not, id equals btnViewNow at the break and the message names it.
    // Lookups after the first failure never run.
    missingId: {
      // The order of these blocks matters only when several views are absent: the one earliest in
      // this order is the one reported.
      id = AppResources.ViewIds.btnCourse;
      AppCompatButton buildApp = ViewBindings.findChildViewById(rootView, id);
      if (buildApp == null) {
        break missingId;
      }

      id = AppResources.ViewIds.btnLikeApp;
      MaterialCardView appLikeLl = ViewBindings.findChildViewById(rootView, id);
      if (appLikeLl == null) {
        break missingId;
      }

      id = AppResources.ViewIds.btnShareApp;
      ConstraintLayout btnShareApp = ViewBindings.findChildViewById(rootView, id);
      if (btnShareApp == null) {
        break missingId;
      }

      id = AppResources.ViewIds.btnViewNow;
      AppCompatButton viewApp = ViewBindings.findChildViewById(rootView, id);
      if (viewApp == null) {
        break missingId;
      }

      id = AppResources.ViewIds.cgTags;
      ChipGroup cgTags = ViewBindings.findChildViewById(rootView, id);
      if (cgTags == null) {
        break missingId;
      }

      id = AppResources.ViewIds.cvAppIcon;
      CardView cvIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvIconContainer == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ivAppIcon;
      AppCompatImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ivBack;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ivLike;
      AppCompatImageView likeIv = ViewBindings.findChildViewById(rootView, id);
      if (likeIv == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ivShare;
      AppCompatImageView otherShareIcon = ViewBindings.findChildViewById(rootView, id);
      if (otherShareIcon == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ivWhatsApp;
      AppCompatImageView whatsappShareIcon = ViewBindings.findChildViewById(rootView, id);
      if (whatsappShareIcon == null) {
        break missingId;
      }

      // The scroll view and progress bar are looked up like any other child. Nesting does not
      // affect the search, because findChildViewById covers all descendants of rootView.
      id = AppResources.ViewIds.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = AppResources.ViewIds.pbAppDetails;
      ProgressBar pbAppDetails = ViewBindings.findChildViewById(rootView, id);
      if (pbAppDetails == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvAboutApp;
      AppCompatTextView tvAboutApp = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutApp == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvAboutAppDetails;
      AppCompatTextView tvAboutAppDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutAppDetails == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvAppDetails;
      AppCompatTextView tvAppDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvAppDetails == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvAppInfo;
      AppCompatTextView tvAppInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAppInfo == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvAppName;
      AppCompatTextView projectNameTv = ViewBindings.findChildViewById(rootView, id);
      if (projectNameTv == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvDevelopedBy;
      AppCompatTextView developerNameIv = ViewBindings.findChildViewById(rootView, id);
      if (developerNameIv == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvDevelopedByDetail;
      AppCompatTextView tvDevelopedByDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDevelopedByDetail == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvDeveloperName;
      AppCompatTextView developerProfileIv = ViewBindings.findChildViewById(rootView, id);
      if (developerProfileIv == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvEdit;
      AppCompatTextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvLike;
      AppCompatTextView likeTv = ViewBindings.findChildViewById(rootView, id);
      if (likeTv == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvLikes;
      AppCompatTextView tvLikes = ViewBindings.findChildViewById(rootView, id);
      if (tvLikes == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvLikesCount;
      AppCompatTextView likesCountTv = ViewBindings.findChildViewById(rootView, id);
      if (likesCountTv == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvReleasedOn;
      AppCompatTextView tvReleasedOn = ViewBindings.findChildViewById(rootView, id);
      if (tvReleasedOn == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvReleasedOnDetail;
      AppCompatTextView releaseDate = ViewBindings.findChildViewById(rootView, id);
      if (releaseDate == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvShare;
      AppCompatTextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvUpdatedOn;
      AppCompatTextView tvUpdatedOn = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdatedOn == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvUpdatedOnDetail;
      AppCompatTextView releaseEstimatedDate = ViewBindings.findChildViewById(rootView, id);
      if (releaseEstimatedDate == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvVersion;
      AppCompatTextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvVersionDetail;
      AppCompatTextView releaseName = ViewBindings.findChildViewById(rootView, id);
      if (releaseName == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvViews;
      AppCompatTextView tvViews = ViewBindings.findChildViewById(rootView, id);
      if (tvViews == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvViewsCount;
      AppCompatTextView viewCountTv = ViewBindings.findChildViewById(rootView, id);
      if (viewCountTv == null) {
        break missingId;
      }

      // A guideline takes no visible space, but its lookup fails the same way as any other missing
      // view.
      id = AppResources.ViewIds.verticalGuideline4;
      Guideline verticalGuideline4 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline4 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.verticalGuideline48;
      Guideline verticalGuideline48 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline48 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.verticalGuideline50;
      Guideline verticalGuideline50 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline50 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.verticalGuideline52;
      Guideline verticalGuideline52 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline52 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.verticalGuideline96;
      Guideline verticalGuideline96 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline96 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = AppResources.view.viewOne;
      View viewOne = ViewBindings.findChildViewById(rootView, id);
      if (viewOne == null) {
        break missingId;
      }

      id = AppResources.view.viewTwo;
      View viewTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewTwo == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so a root of any other type throws ClassCastException
      // here even when all 42 children were found.
      return new AppDetailsBinding((ConstraintLayout) rootView, buildApp, appLikeLl,
          btnShareApp, viewApp, cgTags, cvIconContainer, appIcon, back, likeIv, otherShareIcon,
          whatsappShareIcon, nsv, pbAppDetails, tvAboutApp, tvAboutAppDetails, tvAppDetails, tvAppInfo,
          projectNameTv, developerNameIv, tvDevelopedByDetail, developerProfileIv, tvEdit, likeTv, tvLikes,
          likesCountTv, tvReleasedOn, releaseDate, tvShare, tvUpdatedOn, releaseEstimatedDate,
          tvVersion, releaseName, tvViews, viewCountTv, verticalGuideline4, verticalGuideline48,
          verticalGuideline50, verticalGuideline52, verticalGuideline96, view, viewOne, viewTwo);
    }
    // The name comes back in package:type/entry form, for example "<package>:id/buildApp", which
    // names the layout ID to restore.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break out of the labeled block, so id always holds the first ID whose
    // lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
