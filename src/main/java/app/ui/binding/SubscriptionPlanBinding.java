/*
 * Binds the subscription plan screen layout, exposing its buttons, pricing and trial panels,
 * scroll container, loading indicator, two RecyclerViews and text labels as final fields. Either
 * inflate overload builds the view tree and then calls bind, which looks up all nineteen children
 * by ID in a fixed order and stops at the first one missing with a NullPointerException naming it.
 * Only bind calls the private constructor, so every field of a returned instance is non-null. The
 * root is cast to ConstraintLayout when the instance is created and is returned by getRoot.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.R;

public final class SubscriptionPlanBinding implements ViewBinding
{
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from the layout ID btnCTA; the field's casing differs from the ID, so a search for
   * btnCta in the layout resources will not find it.
   */
  @NonNull
  public final AppCompatButton btnCta;

  @NonNull
  public final AppCompatButton btnMakePayment;

  @NonNull
  public final ConstraintLayout clBottomActions;

  @NonNull
  public final ConstraintLayout clSubscriptionPricing;

  @NonNull
  public final ConstraintLayout clTrialInfo;

  @NonNull
  public final AppCompatImageView ivBackLeft;

  @NonNull
  public final AppCompatImageView ivBackRight;

  @NonNull
  public final AppCompatImageView ivBarChart;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final ProgressBar pbLoading;

  /**
   * Despite the pb prefix this is a text view, not a progress bar.
   */
  @NonNull
  public final AppCompatTextView pbText;

  @NonNull
  public final RecyclerView rvHowTrialWorks;

  @NonNull
  public final RecyclerView rvPricing;

  @NonNull
  public final AppCompatTextView tvCancelOnPlayStore;

  @NonNull
  public final AppCompatTextView tvChoosePlan;

  @NonNull
  public final AppCompatTextView tvContinueLearning;

  @NonNull
  public final AppCompatTextView tvHowTrialWorks;

  @NonNull
  public final AppCompatTextView tvNoPaymentNow;

  @NonNull
  public final AppCompatTextView tvTryFendaVo;

  /**
   * Private so that bind's null checks are the only way to build an instance.
   */
  private SubscriptionPlanBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnCta,
      @NonNull AppCompatButton btnMakePayment, @NonNull ConstraintLayout clBottomActions,
      @NonNull ConstraintLayout clSubscriptionPricing, @NonNull ConstraintLayout clTrialInfo,
      @NonNull AppCompatImageView ivBackLeft, @NonNull AppCompatImageView ivBackRight,
      @NonNull AppCompatImageView ivBarChart, @NonNull NestedScrollView nsv,
      @NonNull ProgressBar pbLoading, @NonNull AppCompatTextView pbText,
      @NonNull RecyclerView rvHowTrialWorks, @NonNull RecyclerView rvPricing,
      @NonNull AppCompatTextView tvCancelOnPlayStore, @NonNull AppCompatTextView tvChoosePlan,
      @NonNull AppCompatTextView tvContinueLearning, @NonNull AppCompatTextView tvHowTrialWorks,
      @NonNull AppCompatTextView tvNoPaymentNow, @NonNull AppCompatTextView tvTryFendaVo) {
    this.rootView = rootView;
    this.btnCta = btnCta;
    this.btnMakePayment = btnMakePayment;
    this.clBottomActions = clBottomActions;
    this.clSubscriptionPricing = clSubscriptionPricing;
    this.clTrialInfo = clTrialInfo;
    this.ivBackLeft = ivBackLeft;
    this.ivBackRight = ivBackRight;
    this.ivBarChart = ivBarChart;
    this.nsv = nsv;
    this.pbLoading = pbLoading;
    this.pbText = pbText;
    this.rvHowTrialWorks = rvHowTrialWorks;
    this.rvPricing = rvPricing;
    this.tvCancelOnPlayStore = tvCancelOnPlayStore;
    this.tvChoosePlan = tvChoosePlan;
    this.tvContinueLearning = tvContinueLearning;
    this.tvHowTrialWorks = tvHowTrialWorks;
    this.tvNoPaymentNow = tvNoPaymentNow;
    this.tvTryFendaVo = tvTryFendaVo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root's layout attributes are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attachment is done separately so the
    // returned view is the inflated root.
    View root = inflater.inflate(R.layout.activity_subscription_plan, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionPlanBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // The labeled block lets any failed lookup break out with id still set to the ID that was not
    // found.
    missingId: {
      // Checks run top to bottom, so if both btnMakePayment and tvChoosePlan are missing, only
      // btnMakePayment is reported and the later lookups are never attempted.
      id = R.id.btnCTA;
      AppCompatButton btnCta = ViewBindings.findChildViewById(rootView, id);
      if (btnCta == null) {
        break missingId;
      }

      id = R.id.btnMakePayment;
      AppCompatButton btnMakePayment = ViewBindings.findChildViewById(rootView, id);
      if (btnMakePayment == null) {
        break missingId;
      }

      id = R.id.clBottomActions;
      ConstraintLayout clBottomActions = ViewBindings.findChildViewById(rootView, id);
      if (clBottomActions == null) {
        break missingId;
      }

      id = R.id.clSubscriptionPricing;
      ConstraintLayout clSubscriptionPricing = ViewBindings.findChildViewById(rootView, id);
      if (clSubscriptionPricing == null) {
        break missingId;
      }

      id = R.id.clTrialInfo;
      ConstraintLayout clTrialInfo = ViewBindings.findChildViewById(rootView, id);
      if (clTrialInfo == null) {
        break missingId;
      }

      id = R.id.ivBackLeft;
      AppCompatImageView ivBackLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivBackLeft == null) {
        break missingId;
      }

      id = R.id.ivBackRight;
      AppCompatImageView ivBackRight = ViewBindings.findChildViewById(rootView, id);
      if (ivBackRight == null) {
        break missingId;
      }

      id = R.id.ivBarChart;
      AppCompatImageView ivBarChart = ViewBindings.findChildViewById(rootView, id);
      if (ivBarChart == null) {
        break missingId;
      }

      id = R.id.nsv;
      // Assigned as NestedScrollView, so a child with this ID of another type throws
      // ClassCastException instead of reaching the null check.
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      // findChildViewById searches the root's children, so the root's own ID would not satisfy
      // this lookup.
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.pbText;
      AppCompatTextView pbText = ViewBindings.findChildViewById(rootView, id);
      if (pbText == null) {
        break missingId;
      }

      id = R.id.rvHowTrialWorks;
      RecyclerView rvHowTrialWorks = ViewBindings.findChildViewById(rootView, id);
      if (rvHowTrialWorks == null) {
        break missingId;
      }

      id = R.id.rvPricing;
      RecyclerView rvPricing = ViewBindings.findChildViewById(rootView, id);
      if (rvPricing == null) {
        break missingId;
      }

      id = R.id.tvCancelOnPlayStore;
      AppCompatTextView tvCancelOnPlayStore = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelOnPlayStore == null) {
        break missingId;
      }

      id = R.id.tvChoosePlan;
      AppCompatTextView tvChoosePlan = ViewBindings.findChildViewById(rootView, id);
      if (tvChoosePlan == null) {
        break missingId;
      }

      id = R.id.tvContinueLearning;
      AppCompatTextView tvContinueLearning = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueLearning == null) {
        break missingId;
      }

      id = R.id.tvHowTrialWorks;
      AppCompatTextView tvHowTrialWorks = ViewBindings.findChildViewById(rootView, id);
      if (tvHowTrialWorks == null) {
        break missingId;
      }

      id = R.id.tvNoPaymentNow;
      AppCompatTextView tvNoPaymentNow = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPaymentNow == null) {
        break missingId;
      }

      id = R.id.tvTryFendaVo;
      AppCompatTextView tvTryFendaVo = ViewBindings.findChildViewById(rootView, id);
      if (tvTryFendaVo == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed; the root is cast here, after the lookups,
      // so a wrong root type fails only once every child was found.
      return new SubscriptionPlanBinding((ConstraintLayout) rootView, btnCta, btnMakePayment,
          clBottomActions, clSubscriptionPricing, clTrialInfo, ivBackLeft, ivBackRight, ivBarChart,
          nsv, pbLoading, pbText, rvHowTrialWorks, rvPricing, tvCancelOnPlayStore, tvChoosePlan,
          tvContinueLearning, tvHowTrialWorks, tvNoPaymentNow, tvTryFendaVo);
    }
    // With id still holding the failed lookup, for example R.id.rvPricing, this yields that
    // resource's full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
