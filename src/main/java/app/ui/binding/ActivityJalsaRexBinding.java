/*
 * Gives typed access to the views of the activity_competition_practice layout: inflate builds the
 * view tree and hands it to bind, which looks up each required child by id and either returns a
 * binding holding them all or throws naming the first id it could not find. The nested suggestion
 * block is wrapped in its own CodeSuggestionBinding, built from the child view found under
 * layoutCodeSuggestion.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.fendavo.R;

public final class ActivityJalsaRexBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; bind casts the passed view to ConstraintLayout, so the
   * layout's root must be one.
   */
  private final ConstraintLayout rootView;

  /**
   * Built from the view with id layoutCodeSuggestion rather than found as a single widget.
   */
  public final CodeSuggestionBinding codeSuggestion;

  public final LottieAnimationView lottieView;

  public final ProgressBar pbLoading;

  public final AppCompatTextView pbText;

  public final WebView webView;

  private ActivityJalsaRexBinding(ConstraintLayout rootView,
      CodeSuggestionBinding codeSuggestion, LottieAnimationView lottieView, ProgressBar pbLoading,
      AppCompatTextView pbText, WebView webView) {
    this.rootView = rootView;
    this.codeSuggestion = codeSuggestion;
    this.lottieView = lottieView;
    this.pbLoading = pbLoading;
    this.pbText = pbText;
    this.webView = webView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityJalsaRexBinding inflate(LayoutInflater inflater) {
    // With no parent the root's layout attributes are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  public static ActivityJalsaRexBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's own root, which bind needs; a
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_competition_practice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityJalsaRexBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.layoutCodeSuggestion;
      View layoutCodeSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (layoutCodeSuggestion == null) {
        break missingId;
      }
      CodeSuggestionBinding codeSuggestion = CodeSuggestionBinding.bind(layoutCodeSuggestion);

      id = R.id.lottie;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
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

      // The cast to ConstraintLayout happens only here, after all five lookups succeeded, so a
      // missing id is reported before a wrong root type.
      return new ActivityJalsaRexBinding((ConstraintLayout) rootView, codeSuggestion,
          lottieView, pbLoading, pbText, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
