/*
 * Binds the activity_order_details layout, exposing two cards, three image views, a progress bar,
 * ten text views, three guidelines and a plain view. All of these are taken from the descendants
 * of a ConstraintLayout root. inflate creates the tree and passes it to bind. bind looks up the
 * twenty children in a fixed order and builds the instance through the private constructor, or
 * throws for the first child it cannot find. Every field is final and set once in that
 * constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.R;
import com.google.android.material.card.MaterialCardView;

public final class OrderDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Taken from the layout id cvConnect, not an id matching the field name. Likewise,
   * cardOrderDetail comes from cvOrderDetail.
   */
  @NonNull
  public final MaterialCardView cardConnect;

  @NonNull
  public final MaterialCardView cardOrderDetail;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivThumbnail;

  @NonNull
  public final AppCompatImageView ivWhatsApp;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final AppCompatTextView pbText;

  @NonNull
  public final AppCompatTextView tvCommon;

  @NonNull
  public final AppCompatTextView tvNeedHelp;

  @NonNull
  public final AppCompatTextView tvOrderId;

  @NonNull
  public final AppCompatTextView tvProductName;

  @NonNull
  public final AppCompatTextView tvSubscriptionEnd;

  @NonNull
  public final AppCompatTextView tvSubscriptionStart;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTransactionValue;

  /**
   * Bound from the short id tvWA rather than an id matching the field name, so searching the
   * layout for the field name finds nothing.
   */
  @NonNull
  public final AppCompatTextView tvWhatsApp;

  /**
   * Guidelines are looked up like any other child, so removing any of the three from the layout
   * makes bind throw.
   */
  @NonNull
  public final Guideline verticalGuidelineLeft4;

  @NonNull
  public final Guideline verticalGuidelineRight50;

  @NonNull
  public final Guideline verticalGuidelineRight96;

  /**
   * Typed as plain View, so callers get only View methods. The layout id is simply view, and any
   * view class with that id satisfies the lookup.
   */
  @NonNull
  public final View view;

  /**
   * The constructor takes twenty child parameters, many of the same type. The call in bind must
   * pass them in this exact order, because swapping two AppCompatTextView arguments still compiles
   * but wires the wrong widget to a field.
   */
  private OrderDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardConnect, @NonNull MaterialCardView cardOrderDetail,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivThumbnail,
      @NonNull AppCompatImageView ivWhatsApp, @NonNull ProgressBar pbLoading,
      @NonNull AppCompatTextView pbText, @NonNull AppCompatTextView tvCommon,
      @NonNull AppCompatTextView tvNeedHelp, @NonNull AppCompatTextView tvOrderId,
      @NonNull AppCompatTextView tvProductName, @NonNull AppCompatTextView tvSubscriptionEnd,
      @NonNull AppCompatTextView tvSubscriptionStart, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvTransactionValue, @NonNull AppCompatTextView tvWhatsApp,
      @NonNull Guideline verticalGuidelineLeft4, @NonNull Guideline verticalGuidelineRight50,
      @NonNull Guideline verticalGuidelineRight96, @NonNull View view) {
    this.rootView = rootView;
    this.cardConnect = cardConnect;
    this.cardOrderDetail = cardOrderDetail;
    this.ivBack = ivBack;
    this.ivThumbnail = ivThumbnail;
    this.ivWhatsApp = ivWhatsApp;
    this.pbLoading = pbLoading;
    this.pbText = pbText;
    this.tvCommon = tvCommon;
    this.tvNeedHelp = tvNeedHelp;
    this.tvOrderId = tvOrderId;
    this.tvProductName = tvProductName;
    this.tvSubscriptionEnd = tvSubscriptionEnd;
    this.tvSubscriptionStart = tvSubscriptionStart;
    this.tvTitle = tvTitle;
    this.tvTransactionValue = tvTransactionValue;
    this.tvWhatsApp = tvWhatsApp;
    this.verticalGuidelineLeft4 = verticalGuidelineLeft4;
    this.verticalGuidelineRight50 = verticalGuidelineRight50;
    this.verticalGuidelineRight96 = verticalGuidelineRight96;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attach false, so the root gets no parent layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root itself, which
    // bind must receive. Attaching, if asked, happens on the next lines and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_order_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // Lookups run in the order of the constructor's parameters, and when several children are
      // missing the one checked first is reported. For example, with both tvTitle and view absent,
      // the message names tvTitle.
      id = R.id.cvConnect;
      MaterialCardView cardConnect = ViewBindings.findChildViewById(rootView, id);
      if (cardConnect == null) {
        break missingId;
      }

      id = R.id.cvOrderDetail;
      MaterialCardView cardOrderDetail = ViewBindings.findChildViewById(rootView, id);
      if (cardOrderDetail == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivThumbnail;
      AppCompatImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.ivWhatsApp;
      AppCompatImageView ivWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (ivWhatsApp == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.pbText;
      AppCompatTextView pbText = ViewBindings.findChildViewById(rootView, id);
      if (pbText == null) {
        break missingId;
      }

      id = R.id.tvCommon;
      AppCompatTextView tvCommon = ViewBindings.findChildViewById(rootView, id);
      if (tvCommon == null) {
        break missingId;
      }

      id = R.id.tvNeedHelp;
      AppCompatTextView tvNeedHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedHelp == null) {
        break missingId;
      }

      id = R.id.tvOrderId;
      AppCompatTextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      AppCompatTextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvSubscriptionEnd;
      AppCompatTextView tvSubscriptionEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionEnd == null) {
        break missingId;
      }

      id = R.id.tvSubscriptionStart;
      AppCompatTextView tvSubscriptionStart = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionStart == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTransactionValue;
      AppCompatTextView tvTransactionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionValue == null) {
        break missingId;
      }

      id = R.id.tvWA;
      AppCompatTextView tvWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatsApp == null) {
        break missingId;
      }

      id = R.id.verticalGuidelineLeft4;
      Guideline verticalGuidelineLeft4 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuidelineLeft4 == null) {
        break missingId;
      }

      id = R.id.verticalGuidelineRight50;
      Guideline verticalGuidelineRight50 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuidelineRight50 == null) {
        break missingId;
      }

      id = R.id.verticalGuidelineRight96;
      Guideline verticalGuidelineRight96 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuidelineRight96 == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. It runs only after all twenty
      // lookups succeed, so a wrong root type shows up as ClassCastException rather than the
      // missing-view error.
      return new OrderDetailsBinding((ConstraintLayout) rootView, cardConnect, cardOrderDetail,
          ivBack, ivThumbnail, ivWhatsApp, pbLoading, pbText, tvCommon, tvNeedHelp, tvOrderId,
          tvProductName, tvSubscriptionEnd, tvSubscriptionStart, tvTitle, tvTransactionValue,
          tvWhatsApp, verticalGuidelineLeft4, verticalGuidelineRight50, verticalGuidelineRight96,
          view);
    }
    // Only a break reaches here, so id holds the resource id of the first child not found. That id
    // is resolved through the root's Resources into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
