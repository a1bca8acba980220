/*
 * Holds typed references to the views of the activity_admin layout, so callers reach them through
 * fields instead of repeated lookups. The inflate overloads build the view tree from that layout
 * and pass its root to bind. bind finds each required child by id and throws, naming the first one
 * that is absent. Otherwise it builds the holder, whose final fields are set once, so a binding
 * exists only when every listed view was found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.fendavo.AppResources;

public final class AdminActivityBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to ConstraintLayout, so any other root type
   * fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCheckDeeplink;

  @NonNull
  public final AppCompatButton btnSwitchEnvironment;

  @NonNull
  public final AppCompatEditText etDeeplink;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatTextView tvAdmin;

  @NonNull
  public final AppCompatTextView tvDeeplink;

  @NonNull
  public final AppCompatTextView tvEnv;

  @NonNull
  public final Guideline guidelineLeft4;

  @NonNull
  public final Guideline guidelineRight96;

  private AdminActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCheckDeeplink, @NonNull AppCompatButton btnSwitchEnvironment,
      @NonNull AppCompatEditText etDeeplink, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatTextView tvAdmin, @NonNull AppCompatTextView tvDeeplink,
      @NonNull AppCompatTextView tvEnv, @NonNull Guideline guidelineLeft4,
      @NonNull Guideline guidelineRight96) {
    this.rootView = rootView;
    this.btnCheckDeeplink = btnCheckDeeplink;
    this.btnSwitchEnvironment = btnSwitchEnvironment;
    this.etDeeplink = etDeeplink;
    this.ivBack = ivBack;
    this.tvAdmin = tvAdmin;
    this.tvDeeplink = tvDeeplink;
    this.tvEnv = tvEnv;
    this.guidelineLeft4 = guidelineLeft4;
    this.guidelineRight96 = guidelineRight96;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdminActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdminActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested. The parent only supplies layout
    // parameters and the addView below does the attaching, so bind always receives the inflated
    // root rather than the parent.
    View root = inflater.inflate(AppResources.layout.activity_admin, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null; with null this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdminActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from this labeled block skips the return and lands at the throw below, with id still
    // holding the lookup that failed. Lookups run in field order, so only the first absent view is
    // reported: if etDeeplink and ivBack were both absent, the message names etDeeplink and ivBack
    // is never checked.
    missingId: {
      id = AppResources.ViewIds.btnCheckDeeplink;
      // If a view exists under the id but has another type, the cast throws ClassCastException.
      // Only a null result goes through the missing-id report.
      AppCompatButton btnCheckDeeplink = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnCheckDeeplink == null) {
        break missingId;
      }

      id = AppResources.ViewIds.btnSwitchEnvironment;
      AppCompatButton btnSwitchEnvironment = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchEnvironment == null) {
        break missingId;
      }

      id = AppResources.ViewIds.etDeeplink;
      AppCompatEditText etDeeplink = (AppCompatEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (etDeeplink == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ivBack;
      AppCompatImageView ivBack = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvAdmin;
      AppCompatTextView tvAdmin = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvAdmin == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvDeeplink;
      AppCompatTextView tvDeeplink = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvDeeplink == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvEnv;
      AppCompatTextView tvEnv = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvEnv == null) {
        break missingId;
      }

      // The guideline found under verticalGuidelineLeft4 is stored in the field guidelineLeft4.
      id = AppResources.ViewIds.verticalGuidelineLeft4;
      Guideline guidelineLeft4 = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft4 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.verticalGuidelineRight96;
      Guideline guidelineRight96 = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight96 == null) {
        break missingId;
      }

      return new AdminActivityBinding((ConstraintLayout) rootView, btnCheckDeeplink,
          btnSwitchEnvironment, etDeeplink, ivBack, tvAdmin, tvDeeplink, tvEnv, guidelineLeft4,
          guidelineRight96);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. It
    // throws Resources.NotFoundException if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
