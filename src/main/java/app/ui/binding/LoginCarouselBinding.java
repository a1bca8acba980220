/*
 * Gives typed access to the views of one login carousel page built from
 * R.layout.fragment_login_carousel: a banner image, title, subtitle and two Guidelines. inflate
 * produces the tree, and bind looks up the five children by id. bind throws a NullPointerException
 * naming the first absent child, or else builds the binding through the private constructor.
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

import com.fendavo.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LoginCarouselBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView banner;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline96;

  private LoginCarouselBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView banner, @NonNull AppCompatTextView subtitle,
      @NonNull AppCompatTextView title, @NonNull Guideline guideline4,
      @NonNull Guideline guideline96) {
    this.rootView = rootView;
    this.banner = banner;
    this.subtitle = subtitle;
    this.title = title;
    this.guideline4 = guideline4;
    this.guideline96 = guideline96;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the page root comes back detached and carries no container layout params.
   */
  @NonNull
  public static LoginCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaches to parent only on request; passing true with a null parent throws at addView.
   */
  @NonNull
  public static LoginCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_login_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginCarouselBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // Each null check breaks out of this block, skipping the return; id keeps the last id tried,
    // which the throw below reports.
    missingId: {
      id = R.id.ivBanner;
      AppCompatImageView banner = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // The id is tvSubTitle, with a capital T, while the field is subtitle; the layout must use
      // that exact id.
      id = R.id.tvSubTitle;
      AppCompatTextView subtitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.verticalGuideline4;
      Guideline guideline4 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.verticalGuideline96;
      Guideline guideline96 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline96 == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, after all five lookups, so a wrong root
      // type shows up as ClassCastException rather than the missing-view message.
      return new LoginCarouselBinding((ConstraintLayout) rootView, banner, subtitle, title,
          guideline4, guideline96);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
