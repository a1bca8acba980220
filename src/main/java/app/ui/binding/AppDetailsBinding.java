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

/**
 * Holds direct references to the views of the app details layout, so callers skip repeated
 * findViewById calls. Instances come only from inflate or bind, because the constructor is
 * private. Every field is non-null, since bind refuses to build a binding while any view is
 * missing.
 */
public final class AppDetailsBinding implements ViewBinding {
  /**
   * The layout root, kept private and exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatButton btnCourse;

  @NonNull
  public final MaterialCardView btnLikeApp;

  @NonNull
  public final ConstraintLayout btnShareApp;

  @NonNull
  public final AppCompatButton btnViewNow;

  @NonNull
  public final ChipGroup cgTags;

  @NonNull
  public final CardView cvAppIcon;

  @NonNull
  public final AppCompatImageView ivAppIcon;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivLike;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final AppCompatImageView ivWhatsApp;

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

  @NonNull
  public final AppCompatTextView tvAppName;

  @NonNull
  public final AppCompatTextView tvDevelopedBy;

  @NonNull
  public final AppCompatTextView tvDevelopedByDetail;

  @NonNull
  public final AppCompatTextView tvDeveloperName;

  @NonNull
  public final AppCompatTextView tvEdit;

  @NonNull
  public final AppCompatTextView tvLike;

  @NonNull
  public final AppCompatTextView tvLikes;

  @NonNull
  public final AppCompatTextView tvLikesCount;

  @NonNull
  public final AppCompatTextView tvReleasedOn;

  @NonNull
  public final AppCompatTextView tvReleasedOnDetail;

  @NonNull
  public final AppCompatTextView tvShare;

  @NonNull
  public final AppCompatTextView tvUpdatedOn;

  @NonNull
  public final AppCompatTextView tvUpdatedOnDetail;

  @NonNull
  public final AppCompatTextView tvVersion;

  @NonNull
  public final AppCompatTextView tvVersionDetail;

  @NonNull
  public final AppCompatTextView tvViews;

  @NonNull
  public final AppCompatTextView tvViewsCount;

  /**
   * The guideline fields are bound like the other views. They fail the same way if absent, even
   * though they only position other views.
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
   * View, viewOne and viewTwo are bound as plain View, so any view type with their IDs satisfies
   * the lookup.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View viewOne;

  @NonNull
  public final View viewTwo;

  /**
   * Only assigns fields. Non-null values are guaranteed by bind, not checked here. Parameter order
   * must match the call in bind, and several neighbours share a type, so a swap would still
   * compile but wire the wrong view.
   */
  private AppDetailsBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatButton btnCourse,
      @NonNull MaterialCardView btnLikeApp, @NonNull ConstraintLayout btnShareApp,
      @NonNull AppCompatButton btnViewNow, @NonNull ChipGroup cgTags, @NonNull CardView cvAppIcon,
      @NonNull AppCompatImageView ivAppIcon, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivLike, @NonNull AppCompatImageView ivShare,
      @NonNull AppCompatImageView ivWhatsApp, @NonNull NestedScrollView nsv,
      @NonNull ProgressBar pbAppDetails, @NonNull AppCompatTextView tvAboutApp,
      @NonNull AppCompatTextView tvAboutAppDetails, @NonNull AppCompatTextView tvAppDetails,
      @NonNull AppCompatTextView tvAppInfo, @NonNull AppCompatTextView tvAppName,
      @NonNull AppCompatTextView tvDevelopedBy, @NonNull AppCompatTextView tvDevelopedByDetail,
      @NonNull AppCompatTextView tvDeveloperName, @NonNull AppCompatTextView tvEdit,
      @NonNull AppCompatTextView tvLike, @NonNull AppCompatTextView tvLikes,
      @NonNull AppCompatTextView tvLikesCount, @NonNull AppCompatTextView tvReleasedOn,
      @NonNull AppCompatTextView tvReleasedOnDetail, @NonNull AppCompatTextView tvShare,
      @NonNull AppCompatTextView tvUpdatedOn, @NonNull AppCompatTextView tvUpdatedOnDetail,
      @NonNull AppCompatTextView tvVersion, @NonNull AppCompatTextView tvVersionDetail,
      @NonNull AppCompatTextView tvViews, @NonNull AppCompatTextView tvViewsCount,
      @NonNull Guideline verticalGuideline4, @NonNull Guideline verticalGuideline48,
      @NonNull Guideline verticalGuideline50, @NonNull Guideline verticalGuideline52,
      @NonNull Guideline verticalGuideline96, @NonNull View view, @NonNull View viewOne,
      @NonNull View viewTwo) {
    this.rootLayout = rootLayout;
    this.btnCourse = btnCourse;
    this.btnLikeApp = btnLikeApp;
    this.btnShareApp = btnShareApp;
    this.btnViewNow = btnViewNow;
    this.cgTags = cgTags;
    this.cvAppIcon = cvAppIcon;
    this.ivAppIcon = ivAppIcon;
    this.ivBack = ivBack;
    this.ivLike = ivLike;
    this.ivShare = ivShare;
    this.ivWhatsApp = ivWhatsApp;
    this.nsv = nsv;
    this.pbAppDetails = pbAppDetails;
    this.tvAboutApp = tvAboutApp;
    this.tvAboutAppDetails = tvAboutAppDetails;
    this.tvAppDetails = tvAppDetails;
    this.tvAppInfo = tvAppInfo;
    this.tvAppName = tvAppName;
    this.tvDevelopedBy = tvDevelopedBy;
    this.tvDevelopedByDetail = tvDevelopedByDetail;
    this.tvDeveloperName = tvDeveloperName;
    this.tvEdit = tvEdit;
    this.tvLike = tvLike;
    this.tvLikes = tvLikes;
    this.tvLikesCount = tvLikesCount;
    this.tvReleasedOn = tvReleasedOn;
    this.tvReleasedOnDetail = tvReleasedOnDetail;
    this.tvShare = tvShare;
    this.tvUpdatedOn = tvUpdatedOn;
    this.tvUpdatedOnDetail = tvUpdatedOnDetail;
    this.tvVersion = tvVersion;
    this.tvVersionDetail = tvVersionDetail;
    this.tvViews = tvViews;
    this.tvViewsCount = tvViewsCount;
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
    // Returns the same view passed to bind, so its parent is whatever inflate attached it to, or
    // none.
    return rootLayout;
  }

  @NonNull
  public static AppDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no layout params from a container. The
    // caller must add it to a view hierarchy itself, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent,
    // which bind needs as rootView. When a parent is given, it still supplies layout params for
    // that root.
    View root = inflater.inflate(AppResources.layout.activity_app_details, parent, false);
    // Attaching is done by hand after inflation. With attachToParent true, a non-null parent is
    // required.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing-view failure can leave the inflated root already
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static AppDetailsBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so the first missing view can be reported by name.
    int id;
    // Every lookup below runs in this fixed order, so when several views are absent only the first
    // one in this order is reported. A break leaves the block with id still holding the failed
    // lookup, and control falls through to the throw after the block.
    missingId: {
      id = AppResources.ViewIds.btnCourse;
      // The search covers the views under rootView, not rootView itself. If a view with this ID
      // exists but has another type, the assignment throws ClassCastException instead of taking
      // the missing-view path.
      AppCompatButton btnCourse = ViewBindings.findChildViewById(rootView, id);
      if (btnCourse == null) {
        break missingId;
      }

      id = AppResources.ViewIds.btnLikeApp;
      MaterialCardView btnLikeApp = ViewBindings.findChildViewById(rootView, id);
      if (btnLikeApp == null) {
        break missingId;
      }

      id = AppResources.ViewIds.btnShareApp;
      ConstraintLayout btnShareApp = ViewBindings.findChildViewById(rootView, id);
      if (btnShareApp == null) {
        break missingId;
      }

      id = AppResources.ViewIds.btnViewNow;
      AppCompatButton btnViewNow = ViewBindings.findChildViewById(rootView, id);
      if (btnViewNow == null) {
        break missingId;
      }

      id = AppResources.ViewIds.cgTags;
      ChipGroup cgTags = ViewBindings.findChildViewById(rootView, id);
      if (cgTags == null) {
        break missingId;
      }

      id = AppResources.ViewIds.cvAppIcon;
      CardView cvAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (cvAppIcon == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ivAppIcon;
      AppCompatImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ivLike;
      AppCompatImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ivShare;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ivWhatsApp;
      AppCompatImageView ivWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (ivWhatsApp == null) {
        break missingId;
      }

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
      AppCompatTextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvDevelopedBy;
      AppCompatTextView tvDevelopedBy = ViewBindings.findChildViewById(rootView, id);
      if (tvDevelopedBy == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvDevelopedByDetail;
      AppCompatTextView tvDevelopedByDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDevelopedByDetail == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvDeveloperName;
      AppCompatTextView tvDeveloperName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeveloperName == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvEdit;
      AppCompatTextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvLike;
      AppCompatTextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvLikes;
      AppCompatTextView tvLikes = ViewBindings.findChildViewById(rootView, id);
      if (tvLikes == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvLikesCount;
      AppCompatTextView tvLikesCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikesCount == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvReleasedOn;
      AppCompatTextView tvReleasedOn = ViewBindings.findChildViewById(rootView, id);
      if (tvReleasedOn == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvReleasedOnDetail;
      AppCompatTextView tvReleasedOnDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvReleasedOnDetail == null) {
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
      AppCompatTextView tvUpdatedOnDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdatedOnDetail == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvVersion;
      AppCompatTextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvVersionDetail;
      AppCompatTextView tvVersionDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionDetail == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvViews;
      AppCompatTextView tvViews = ViewBindings.findChildViewById(rootView, id);
      if (tvViews == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvViewsCount;
      AppCompatTextView tvViewsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvViewsCount == null) {
        break missingId;
      }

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

      // The cast runs only after all lookups succeed, so a layout whose root is not a
      // ConstraintLayout fails here with ClassCastException, not with the missing-view message.
      return new AppDetailsBinding((ConstraintLayout) rootView, btnCourse, btnLikeApp,
          btnShareApp, btnViewNow, cgTags, cvAppIcon, ivAppIcon, ivBack, ivLike, ivShare,
          ivWhatsApp, nsv, pbAppDetails, tvAboutApp, tvAboutAppDetails, tvAppDetails, tvAppInfo,
          tvAppName, tvDevelopedBy, tvDevelopedByDetail, tvDeveloperName, tvEdit, tvLike, tvLikes,
          tvLikesCount, tvReleasedOn, tvReleasedOnDetail, tvShare, tvUpdatedOn, tvUpdatedOnDetail,
          tvVersion, tvVersionDetail, tvViews, tvViewsCount, verticalGuideline4, verticalGuideline48,
          verticalGuideline50, verticalGuideline52, verticalGuideline96, view, viewOne, viewTwo);
    }
    // The name comes back in package:type/entry form, for example "<package>:id/btnCourse", which
    // names the layout ID to restore.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view always ends in this exception, so bind never returns a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
