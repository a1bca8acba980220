/*
 * Binds R.layout.fragment_alert_dialog in two steps. inflate produces the root, and bind resolves
 * the animation view and four text views, returning a binding only when all are present. A labeled
 * block shares one failure path, and the thrown message names the first id that could not be
 * found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.fendavo.R;

/**
 * Views of fragment_alert_dialog: the animation, title, subtitle and the two buttons.
 */
public final class AlertDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final AppCompatTextView tvPositive;

  @NonNull
  public final AppCompatTextView tvNegative;

  /**
   * Reached only from bind, after all five lookups have succeeded.
   */
  private AlertDialogBinding(@NonNull ConstraintLayout rootView, @NonNull LottieAnimationView lottie,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvSubtitle,
      @NonNull AppCompatTextView tvPositive, @NonNull AppCompatTextView tvNegative) {
    this.rootView = rootView;
    this.lottie = lottie;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvPositive = tvPositive;
    this.tvNegative = tvNegative;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root rather than parent,
    // while a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_alert_dialog, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is lottie, title, subtitle, positive, then negative; the first absent view ends
    // the block with id still holding its value.
    missingId: {
      id = R.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      AppCompatTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvPositive;
      AppCompatTextView tvPositive = ViewBindings.findChildViewById(rootView, id);
      if (tvPositive == null) {
        break missingId;
      }

      id = R.id.tvNegative;
      AppCompatTextView tvNegative = ViewBindings.findChildViewById(rootView, id);
      if (tvNegative == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new AlertDialogBinding((ConstraintLayout) rootView, lottie, tvTitle, tvSubtitle, tvPositive,
          tvNegative);
    }
    // Converts the failing numeric id into its package:type/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
