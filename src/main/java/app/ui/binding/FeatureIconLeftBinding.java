/*
 * Gives typed access to one image view and two text views inside a row inflated from
 * item_features_icon_left, whose root must be a ConstraintLayout. inflate builds the view tree and
 * hands it to bind. bind finds each child by id and passes them all to the private constructor, so
 * a binding never holds a null field. A missing child makes bind throw with that child's resource
 * name.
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

import com.fendavo.AppResources;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FeatureIconLeftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView featureIcon;

  @NonNull
  public final AppCompatTextView featureText;

  @NonNull
  public final AppCompatTextView featureTitle;

  private FeatureIconLeftBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView featureIcon, @NonNull AppCompatTextView featureText,
      @NonNull AppCompatTextView featureTitle) {
    this.rootView = rootView;
    this.featureIcon = featureIcon;
    this.featureText = featureText;
    this.featureTitle = featureTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatureIconLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater can build layout parameters
    // for the root from it without adding the root. Adding happens below only on request. When
    // attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(AppResources.layout.item_features_icon_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeatureIconLeftBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing ends in the exception below.
    int id;
    missingId: {
      // findChildViewById searches only below rootView, never rootView itself. If rootView is not
      // a ViewGroup, every lookup returns null, so the message would name ivFeatureIcon, the first
      // id tried.
      id = AppResources.ViewIds.ivFeatureIcon;
      AppCompatImageView featureIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (featureIcon == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvFeatureText;
      AppCompatTextView featureText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (featureText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvFeatureTitle;
      AppCompatTextView featureTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (featureTitle == null) {
        break missingId;
      }

      return new FeatureIconLeftBinding((ConstraintLayout) rootView, featureIcon, featureText,
          featureTitle);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    // getResourceName therefore gives that view's full name, in package:type/entry form, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
