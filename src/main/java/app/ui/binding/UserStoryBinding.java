/*
 * Builds the fragment_user_story layout, or binds an existing tree made from it, and exposes
 * forty-one typed child references plus the root through public final fields. Both inflate
 * overloads end in bind. bind resolves forty children by id one after another, casting each to the
 * class its field declares, and leaves through a single error path at the first lookup that
 * returns null. The remaining field, container, is the root itself rather than a lookup. Nothing
 * is set after construction, so a returned binding is complete and every view can be used as soon
 * as bind returns.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.fendavo.R;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UserStoryBinding implements ViewBinding {
  /**
   * Backs getRoot. bind fills it from the same root cast that fills container, so the two fields
   * always hold one object.
   */
  private final ConstraintLayout rootView;

  public final AppCompatButton btnCTA;

  /**
   * Declared as a ConstraintLayout rather than a button class. The view under this id must be a
   * ConstraintLayout, or the cast in bind throws ClassCastException.
   */
  public final ConstraintLayout btnShare;

  public final ConstraintLayout clApps;

  public final ConstraintLayout clLevel;

  public final ConstraintLayout clName;

  public final ConstraintLayout clNameTick;

  /**
   * Not found by id. bind assigns the cast root here, so this equals getRoot().
   */
  public final ConstraintLayout container;

  public final ConstraintLayout clProfileFrame;

  public final ConstraintLayout clProfilePictureFrame;

  public final ConstraintLayout clXP;

  public final AppCompatImageView ivAppView;

  public final AppCompatImageView ivApps;

  public final AppCompatImageView ivBanner;

  public final AppCompatImageView ivCross;

  public final AppCompatImageView ivLevel;

  public final AppCompatImageView ivLike;

  public final AppCompatImageView ivProfileFrame;

  public final AppCompatImageView ivProfilePic;

  /**
   * The only ShapeableImageView among the image fields, while the others are AppCompatImageView.
   * Each cast in bind must match the class the layout actually creates.
   */
  public final ShapeableImageView ivTitle;

  public final AppCompatImageView ivUserTick;

  public final AppCompatImageView ivXP;

  public final Guideline outerVerticalGuideline4;

  public final Guideline outerVerticalGuideline96;

  /**
   * Plain platform ProgressBar, as is pbProfileCompletion, rather than an AppCompat class.
   */
  public final ProgressBar pbProfile;

  public final ProgressBar pbProfileCompletion;

  public final AppCompatTextView tvAchievementsDetail;

  public final AppCompatTextView tvAchievementsTitle;

  public final AppCompatTextView tvAppLikes;

  public final AppCompatTextView tvAppStatsTitle;

  public final AppCompatTextView tvAppViews;

  public final AppCompatTextView tvAppsTitle;

  public final AppCompatTextView tvHeading;

  public final AppCompatTextView tvLevelTitle;

  public final AppCompatTextView tvShare;

  public final AppCompatTextView tvTime;

  public final AppCompatTextView tvTitle;

  public final AppCompatTextView tvUserBio;

  public final AppCompatTextView tvUserName;

  public final AppCompatTextView tvXPTitle;

  public final Guideline verticalGuideline48;

  public final Guideline verticalGuideline52;

  /**
   * Arguments are positional and many share a type. Swapping two ConstraintLayout or
   * AppCompatTextView arguments still compiles but binds the wrong views, so keep this order in
   * step with the call at the end of bind.
   */
  private UserStoryBinding(ConstraintLayout rootView, AppCompatButton btnCTA,
      ConstraintLayout btnShare, ConstraintLayout clApps,
      ConstraintLayout clLevel, ConstraintLayout clName,
      ConstraintLayout clNameTick, ConstraintLayout container,
      ConstraintLayout clProfileFrame, ConstraintLayout clProfilePictureFrame,
      ConstraintLayout clXP, AppCompatImageView ivAppView,
      AppCompatImageView ivApps, AppCompatImageView ivBanner,
      AppCompatImageView ivCross, AppCompatImageView ivLevel,
      AppCompatImageView ivLike, AppCompatImageView ivProfileFrame,
      AppCompatImageView ivProfilePic, ShapeableImageView ivTitle,
      AppCompatImageView ivUserTick, AppCompatImageView ivXP,
      Guideline outerVerticalGuideline4, Guideline outerVerticalGuideline96,
      ProgressBar pbProfile, ProgressBar pbProfileCompletion,
      AppCompatTextView tvAchievementsDetail,
      AppCompatTextView tvAchievementsTitle, AppCompatTextView tvAppLikes,
      AppCompatTextView tvAppStatsTitle, AppCompatTextView tvAppViews,
      AppCompatTextView tvAppsTitle, AppCompatTextView tvHeading,
      AppCompatTextView tvLevelTitle, AppCompatTextView tvShare,
      AppCompatTextView tvTime, AppCompatTextView tvTitle,
      AppCompatTextView tvUserBio, AppCompatTextView tvUserName,
      AppCompatTextView tvXPTitle, Guideline verticalGuideline48,
      Guideline verticalGuideline52) {
    this.rootView = rootView;
    this.btnCTA = btnCTA;
    this.btnShare = btnShare;
    this.clApps = clApps;
    this.clLevel = clLevel;
    this.clName = clName;
    this.clNameTick = clNameTick;
    this.container = container;
    this.clProfileFrame = clProfileFrame;
    this.clProfilePictureFrame = clProfilePictureFrame;
    this.clXP = clXP;
    this.ivAppView = ivAppView;
    this.ivApps = ivApps;
    this.ivBanner = ivBanner;
    this.ivCross = ivCross;
    this.ivLevel = ivLevel;
    this.ivLike = ivLike;
    this.ivProfileFrame = ivProfileFrame;
    this.ivProfilePic = ivProfilePic;
    this.ivTitle = ivTitle;
    this.ivUserTick = ivUserTick;
    this.ivXP = ivXP;
    this.outerVerticalGuideline4 = outerVerticalGuideline4;
    this.outerVerticalGuideline96 = outerVerticalGuideline96;
    this.pbProfile = pbProfile;
    this.pbProfileCompletion = pbProfileCompletion;
    this.tvAchievementsDetail = tvAchievementsDetail;
    this.tvAchievementsTitle = tvAchievementsTitle;
    this.tvAppLikes = tvAppLikes;
    this.tvAppStatsTitle = tvAppStatsTitle;
    this.tvAppViews = tvAppViews;
    this.tvAppsTitle = tvAppsTitle;
    this.tvHeading = tvHeading;
    this.tvLevelTitle = tvLevelTitle;
    this.tvShare = tvShare;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvUserBio = tvUserBio;
    this.tvUserName = tvUserName;
    this.tvXPTitle = tvXPTitle;
    this.verticalGuideline48 = verticalGuideline48;
    this.verticalGuideline52 = verticalGuideline52;
  }

  @Override
  public ConstraintLayout getRoot() {
    // A covariant override of ViewBinding.getRoot, so callers get a ConstraintLayout without
    // casting.
    return rootView;
  }

  /**
   * Form with no parent: the root receives no layout params from a parent and is never attached,
   * so the caller decides where it goes.
   */
  public static UserStoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static UserStoryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root rather than parent.
    // A non-null parent still supplies layout params, and attaching is done by hand on the next
    // lines.
    View root = inflater.inflate(R.layout.fragment_user_story, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here. The
      // one-argument overload avoids this by passing false.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, and each of the forty ids must resolve to a view of its
   * field's class. A missing id gives the NullPointerException at the end, and a wrong class gives
   * ClassCastException at its cast.
   */
  public static UserStoryBinding bind(View rootView) {
    // id always holds the last looked-up view, so a missing one can be named in the error.
    int id;
    missingId: {
      // The order of lookups decides which id the error names. If btnCTA and tvTime are both
      // missing, the break here fires first and tvTime is never checked.
      id = R.id.btnCTA;
      AppCompatButton btnCTA = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnCTA == null) {
        break missingId;
      }

      id = R.id.btnShare;
      ConstraintLayout btnShare = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.clApps;
      ConstraintLayout clApps = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clApps == null) {
        break missingId;
      }

      id = R.id.clLevel;
      ConstraintLayout clLevel = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clLevel == null) {
        break missingId;
      }

      id = R.id.clName;
      ConstraintLayout clName = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clName == null) {
        break missingId;
      }

      id = R.id.clNameTick;
      ConstraintLayout clNameTick = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clNameTick == null) {
        break missingId;
      }

      // A root cast placed between lookups, yet never a break target. If the root is not a
      // ConstraintLayout, this throws ClassCastException once the six lookups above have passed.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.clProfileFrame;
      ConstraintLayout clProfileFrame = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clProfileFrame == null) {
        break missingId;
      }

      id = R.id.clProfilePictureFrame;
      ConstraintLayout clProfilePictureFrame = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clProfilePictureFrame == null) {
        break missingId;
      }

      id = R.id.clXP;
      ConstraintLayout clXP = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clXP == null) {
        break missingId;
      }

      id = R.id.ivAppView;
      AppCompatImageView ivAppView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAppView == null) {
        break missingId;
      }

      id = R.id.ivApps;
      AppCompatImageView ivApps = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivApps == null) {
        break missingId;
      }

      id = R.id.ivBanner;
      AppCompatImageView ivBanner = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.ivCross;
      AppCompatImageView ivCross = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCross == null) {
        break missingId;
      }

      id = R.id.ivLevel;
      AppCompatImageView ivLevel = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.ivLike;
      AppCompatImageView ivLike = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ivProfileFrame;
      AppCompatImageView ivProfileFrame = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivProfileFrame == null) {
        break missingId;
      }

      id = R.id.ivProfilePic;
      AppCompatImageView ivProfilePic = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePic == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      // Cast to the Material ShapeableImageView subclass. If the layout declares a plain image
      // view under this id, this throws ClassCastException rather than taking the break.
      ShapeableImageView ivTitle = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.ivUserTick;
      AppCompatImageView ivUserTick = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivUserTick == null) {
        break missingId;
      }

      id = R.id.ivXP;
      AppCompatImageView ivXP = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivXP == null) {
        break missingId;
      }

      id = R.id.outerVerticalGuideline4;
      Guideline outerVerticalGuideline4 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (outerVerticalGuideline4 == null) {
        break missingId;
      }

      id = R.id.outerVerticalGuideline96;
      Guideline outerVerticalGuideline96 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (outerVerticalGuideline96 == null) {
        break missingId;
      }

      id = R.id.pbProfile;
      // A view of any class other than ProgressBar under this id throws ClassCastException, not
      // the missing-view error.
      ProgressBar pbProfile = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (pbProfile == null) {
        break missingId;
      }

      id = R.id.pbProfileCompletion;
      ProgressBar pbProfileCompletion = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (pbProfileCompletion == null) {
        break missingId;
      }

      id = R.id.tvAchievementsDetail;
      AppCompatTextView tvAchievementsDetail = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAchievementsDetail == null) {
        break missingId;
      }

      id = R.id.tvAchievementsTitle;
      AppCompatTextView tvAchievementsTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAchievementsTitle == null) {
        break missingId;
      }

      id = R.id.tvAppLikes;
      AppCompatTextView tvAppLikes = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAppLikes == null) {
        break missingId;
      }

      id = R.id.tvAppStatsTitle;
      AppCompatTextView tvAppStatsTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAppStatsTitle == null) {
        break missingId;
      }

      id = R.id.tvAppViews;
      AppCompatTextView tvAppViews = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAppViews == null) {
        break missingId;
      }

      id = R.id.tvAppsTitle;
      AppCompatTextView tvAppsTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAppsTitle == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      AppCompatTextView tvHeading = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tvLevelTitle;
      AppCompatTextView tvLevelTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLevelTitle == null) {
        break missingId;
      }

      id = R.id.tvShare;
      AppCompatTextView tvShare = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvTime;
      AppCompatTextView tvTime = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUserBio;
      AppCompatTextView tvUserBio = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserBio == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      AppCompatTextView tvUserName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvXPTitle;
      AppCompatTextView tvXPTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvXPTitle == null) {
        break missingId;
      }

      // The two guidelines are checked last, so a layout lacking only these still runs all
      // thirty-eight earlier lookups before failing.
      id = R.id.verticalGuideline48;
      Guideline verticalGuideline48 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline48 == null) {
        break missingId;
      }

      id = R.id.verticalGuideline52;
      Guideline verticalGuideline52 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline52 == null) {
        break missingId;
      }

      // Reached only when all forty lookups succeeded. rootView is cast again here and yields the
      // same object as container.
      return new UserStoryBinding((ConstraintLayout) rootView, btnCTA, btnShare, clApps, clLevel,
          clName, clNameTick, container, clProfileFrame, clProfilePictureFrame, clXP, ivAppView,
          ivApps, ivBanner, ivCross, ivLevel, ivLike, ivProfileFrame, ivProfilePic, ivTitle,
          ivUserTick, ivXP, outerVerticalGuideline4, outerVerticalGuideline96, pbProfile,
          pbProfileCompletion, tvAchievementsDetail, tvAchievementsTitle, tvAppLikes,
          tvAppStatsTitle, tvAppViews, tvAppsTitle, tvHeading, tvLevelTitle, tvShare, tvTime,
          tvTitle, tvUserBio, tvUserName, tvXPTitle, verticalGuideline48, verticalGuideline52);
    }
    // Reached only through a break, so id names the first missing view. getResourceName gives the
    // "package:type/entry" form, e.g. "com.fendavo:id/btnCTA" when btnCTA is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though the cause is a layout without the
    // required id, so callers that catch by type must catch this class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
