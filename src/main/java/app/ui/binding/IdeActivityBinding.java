/*
 * Binds the IDE screen's views: a web view, a progress bar with its caption text, an animation
 * view, and an included code-suggestion layout wrapped in its own binding. inflate builds the tree
 * and passes it to bind. bind resolves each child in order and builds the nested binding from the
 * included view as soon as that view is found. This binding is constructed only when every lookup
 * succeeds.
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
import com.fendavo.AppResources;

public final class IdeActivityBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  /**
   * Same object as the root view, since bind fills both from the same cast, so work done through
   * either reference acts on one layout.
   */
  @NonNull public final ConstraintLayout rootLayout;

  @NonNull public final CodeSuggestionBinding codeSuggestion;

  @NonNull public final LottieAnimationView lottie;

  @NonNull public final ProgressBar pbLoading;

  @NonNull public final AppCompatTextView pbText;

  @NonNull public final WebView webView;

  private IdeActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull CodeSuggestionBinding codeSuggestion,
      @NonNull LottieAnimationView lottie, @NonNull ProgressBar pbLoading,
      @NonNull AppCompatTextView pbText, @NonNull WebView webView) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.codeSuggestion = codeSuggestion;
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
  public static IdeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IdeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.activity_ide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IdeActivityBinding bind(@NonNull View rootView) {
    // Stops at the first view that is missing and reports its id.
    int id;
    missingId: {
      // Casting first means a root that is not a ConstraintLayout fails with ClassCastException
      // before any child is looked up or reported missing.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = AppResources.ViewIds.layoutCodeSuggestion;
      View layoutCodeSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (layoutCodeSuggestion == null) {
        break missingId;
      }
      // The nested binding is created right here, so its own lookups run before the remaining
      // views of this layout are checked.
      CodeSuggestionBinding codeSuggestion = CodeSuggestionBinding.bind(layoutCodeSuggestion);

      id = AppResources.ViewIds.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = AppResources.ViewIds.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = AppResources.ViewIds.pbText;
      AppCompatTextView pbText = ViewBindings.findChildViewById(rootView, id);
      if (pbText == null) {
        break missingId;
      }

      id = AppResources.view.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // rootView is cast again for the first constructor argument; the result is the same object
      // already held in rootLayout.
      return new IdeActivityBinding((ConstraintLayout) rootView, rootLayout, codeSuggestion, lottie,
          pbLoading, pbText, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
