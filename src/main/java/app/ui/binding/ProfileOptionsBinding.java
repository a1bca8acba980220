/*
 * Binds the profile options screen layout: four ConstraintLayout rows with four icons and four
 * labels, two vertical guidelines and four plain views, all held in final public fields. Callers
 * get an instance from either inflate overload or from bind directly; both inflate overloads
 * finish through bind, and bind is the only caller of the private constructor. bind checks the
 * views in a fixed order and throws on the first absent one, so a returned instance never has a
 * null field. getRoot hands back the root that bind received, cast to ConstraintLayout.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.R;

public final class ProfileOptionsBinding implements ViewBinding
{
  /**
   * Reachable only through getRoot; no public field refers to the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clChangeProfileFrame;

  @NonNull
  public final ConstraintLayout clChangeProfileImage;

  @NonNull
  public final ConstraintLayout clEditProfile;

  @NonNull
  public final ConstraintLayout clShareProfileFrame;

  @NonNull
  public final AppCompatImageView ivChangeFrame;

  @NonNull
  public final AppCompatImageView ivChangeProfileImage;

  @NonNull
  public final AppCompatImageView ivEditProfile;

  @NonNull
  public final AppCompatImageView ivShareProfileFrame;

  @NonNull
  public final AppCompatTextView tvChangeFrame;

  @NonNull
  public final AppCompatTextView tvChangeProfileImage;

  @NonNull
  public final AppCompatTextView tvEditProfile;

  @NonNull
  public final AppCompatTextView tvShareProfileFrame;

  @NonNull
  public final Guideline verticalGuideline4;

  @NonNull
  public final Guideline verticalGuideline96;

  /**
   * Typed only as View, so callers get no widget-specific methods from these four fields.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View viewTop;

  /**
   * Private so that every argument comes from bind, which has already checked each one for null.
   */
  private ProfileOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clChangeProfileFrame,
      @NonNull ConstraintLayout clChangeProfileImage, @NonNull ConstraintLayout clEditProfile,
      @NonNull ConstraintLayout clShareProfileFrame, @NonNull AppCompatImageView ivChangeFrame,
      @NonNull AppCompatImageView ivChangeProfileImage, @NonNull AppCompatImageView ivEditProfile,
      @NonNull AppCompatImageView ivShareProfileFrame, @NonNull AppCompatTextView tvChangeFrame,
      @NonNull AppCompatTextView tvChangeProfileImage, @NonNull AppCompatTextView tvEditProfile,
      @NonNull AppCompatTextView tvShareProfileFrame, @NonNull Guideline verticalGuideline4,
      @NonNull Guideline verticalGuideline96, @NonNull View view1, @NonNull View view2,
      @NonNull View view3, @NonNull View viewTop) {
    this.rootView = rootView;
    this.clChangeProfileFrame = clChangeProfileFrame;
    this.clChangeProfileImage = clChangeProfileImage;
    this.clEditProfile = clEditProfile;
    this.clShareProfileFrame = clShareProfileFrame;
    this.ivChangeFrame = ivChangeFrame;
    this.ivChangeProfileImage = ivChangeProfileImage;
    this.ivEditProfile = ivEditProfile;
    this.ivShareProfileFrame = ivShareProfileFrame;
    this.tvChangeFrame = tvChangeFrame;
    this.tvChangeProfileImage = tvChangeProfileImage;
    this.tvEditProfile = tvEditProfile;
    this.tvShareProfileFrame = tvShareProfileFrame;
    this.verticalGuideline4 = verticalGuideline4;
    this.verticalGuideline96 = verticalGuideline96;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root's own layout attributes are not turned into
    // layout params; whoever adds the root later supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attachment is handled separately
    // so the returned view is the inflated root.
    View root = inflater.inflate(R.layout.fragment_profile_options, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileOptionsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // Each step stores the ID in id before looking it up, so when a lookup returns null the break
    // leaves id naming exactly that view.
    missingId: {
      // The order of these checks decides which ID is reported when several are missing: with both
      // clEditProfile and view3 absent, the error names clEditProfile because it is checked first.
      id = R.id.clChangeProfileFrame;
      ConstraintLayout clChangeProfileFrame = ViewBindings.findChildViewById(rootView, id);
      if (clChangeProfileFrame == null) {
        break missingId;
      }

      id = R.id.clChangeProfileImage;
      ConstraintLayout clChangeProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (clChangeProfileImage == null) {
        break missingId;
      }

      id = R.id.clEditProfile;
      ConstraintLayout clEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (clEditProfile == null) {
        break missingId;
      }

      id = R.id.clShareProfileFrame;
      ConstraintLayout clShareProfileFrame = ViewBindings.findChildViewById(rootView, id);
      if (clShareProfileFrame == null) {
        break missingId;
      }

      id = R.id.ivChangeFrame;
      // The cast to AppCompatImageView happens on assignment, so a child with this ID of another
      // type fails with ClassCastException rather than the missing-view message.
      AppCompatImageView ivChangeFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeFrame == null) {
        break missingId;
      }

      id = R.id.ivChangeProfileImage;
      AppCompatImageView ivChangeProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeProfileImage == null) {
        break missingId;
      }

      id = R.id.ivEditProfile;
      AppCompatImageView ivEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivEditProfile == null) {
        break missingId;
      }

      id = R.id.ivShareProfileFrame;
      AppCompatImageView ivShareProfileFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivShareProfileFrame == null) {
        break missingId;
      }

      id = R.id.tvChangeFrame;
      AppCompatTextView tvChangeFrame = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeFrame == null) {
        break missingId;
      }

      id = R.id.tvChangeProfileImage;
      AppCompatTextView tvChangeProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeProfileImage == null) {
        break missingId;
      }

      id = R.id.tvEditProfile;
      AppCompatTextView tvEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvEditProfile == null) {
        break missingId;
      }

      id = R.id.tvShareProfileFrame;
      AppCompatTextView tvShareProfileFrame = ViewBindings.findChildViewById(rootView, id);
      if (tvShareProfileFrame == null) {
        break missingId;
      }

      id = R.id.verticalGuideline4;
      Guideline verticalGuideline4 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline4 == null) {
        break missingId;
      }

      id = R.id.verticalGuideline96;
      Guideline verticalGuideline96 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline96 == null) {
        break missingId;
      }

      id = R.id.view1;
      // Declared as View, so any widget carrying this ID is accepted.
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.viewTop;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed; the root is cast to ConstraintLayout here,
      // so a different root type fails at this point.
      return new ProfileOptionsBinding((ConstraintLayout) rootView, clChangeProfileFrame,
          clChangeProfileImage, clEditProfile, clShareProfileFrame, ivChangeFrame,
          ivChangeProfileImage, ivEditProfile, ivShareProfileFrame, tvChangeFrame,
          tvChangeProfileImage, tvEditProfile, tvShareProfileFrame, verticalGuideline4,
          verticalGuideline96, view1, view2, view3, viewTop);
    }
    // getResourceName expands the numeric ID into its package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
