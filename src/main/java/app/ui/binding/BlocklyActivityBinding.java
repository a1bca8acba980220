/*
 * Binds the views of the activity_blockly layout to typed fields, so callers reach them without
 * their own ID lookups. Either inflate overload creates the view tree and hands its root to bind.
 * bind finds each required child by ID, checks that it is present and builds the instance, which
 * then only holds those references. A missing child ends binding with a NullPointerException that
 * names the absent ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.fendavo.R;

public final class BlocklyActivityBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and returned by getRoot; it is the same object as
   * rootLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding built from the layoutCodeSuggestion child rather than the raw view.
   */
  @NonNull
  public final CodeSuggestionBinding layoutCodeSuggestion;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final AppCompatTextView pbText;

  @NonNull
  public final WebView webView;

  private BlocklyActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull CodeSuggestionBinding layoutCodeSuggestion, @NonNull ConstraintLayout rootLayout,
      @NonNull LottieAnimationView lottie, @NonNull ProgressBar pbLoading,
      @NonNull AppCompatTextView pbText, @NonNull WebView webView) {
    this.rootView = rootView;
    this.layoutCodeSuggestion = layoutCodeSuggestion;
    this.rootLayout = rootLayout;
    this.lottie = lottie;
    this.pbLoading = pbLoading;
    this.pbText = pbText;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlocklyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's root gets no container layout params and is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlocklyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, and parent only shapes the layout params, so bind
    // always receives the layout's own root. With attachToParent true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_blockly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlocklyActivityBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when a required view is missing.
    int id;
    missingId: {
      // The root itself serves as rootLayout. This cast runs before any lookup, so a root that is
      // not a ConstraintLayout fails with ClassCastException rather than the missing-view error.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.layoutCodeSuggestion;
      View layoutCodeSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (layoutCodeSuggestion == null) {
        break missingId;
      }
      CodeSuggestionBinding layoutCodeSuggestionBinding =
          CodeSuggestionBinding.bind(layoutCodeSuggestion);

      id = R.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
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

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new BlocklyActivityBinding((ConstraintLayout) rootView, layoutCodeSuggestionBinding,
          rootLayout, lottie, pbLoading, pbText, webView);
    }
    // id still holds the last ID tried, which is the first missing one in lookup order. If both
    // lottie and webView are absent, the message names lottie, in the form package:id/lottie.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
