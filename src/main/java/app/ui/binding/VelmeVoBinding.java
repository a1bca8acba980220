/*
 * Finds the views of the fragment_code_lesson layout by id and keeps them with the root
 * ConstraintLayout: a WebView, a progress bar, a next button, an earned-message panel and two
 * included layouts. The two inflate overloads inflate unattached and then call bind, which also
 * serves an already-inflated root. bind looks up each included layout as a plain View and wraps it
 * in its own binding class, CodeSuggestionBinding or RewardBinding, so their children are reached
 * through those nested bindings. An absent id ends construction with a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.R;

/**
 * Holds the views of fragment_code_lesson; each field is named as its id.
 */
public final class VelmeVoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final ConstraintLayout clEarnedMsg;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Built in bind by CodeSuggestionBinding.bind on the view found under layoutCodeSuggestion; the
   * included layout's children are reached through this object, not as fields here.
   */
  @NonNull
  public final CodeSuggestionBinding layoutCodeSuggestion;

  @NonNull
  public final RewardBinding layoutLessonReward;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final AppCompatTextView tvEarnedMsg;

  @NonNull
  public final WebView webView;

  private VelmeVoBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnNext,
      @NonNull ConstraintLayout clEarnedMsg, @NonNull ConstraintLayout container,
      @NonNull CodeSuggestionBinding layoutCodeSuggestion, @NonNull RewardBinding layoutLessonReward,
      @NonNull ProgressBar pbLoading, @NonNull AppCompatTextView tvEarnedMsg, @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.clEarnedMsg = clEarnedMsg;
    this.container = container;
    this.layoutCodeSuggestion = layoutCodeSuggestion;
    this.layoutLessonReward = layoutLessonReward;
    this.pbLoading = pbLoading;
    this.tvEarnedMsg = tvEarnedMsg;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VelmeVoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VelmeVoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false whatever the argument, so the inflater returns the layout's root
    // rather than parent. The root is then added by hand, which needs a non-null parent when
    // attaching.
    View root = inflater.inflate(R.layout.fragment_code_lesson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first missing id ends the block and is the one reported.
   */
  @NonNull
  public static VelmeVoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnNext;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.clEarnedMsg;
      ConstraintLayout clEarnedMsg = ViewBindings.findChildViewById(rootView, id);
      if (clEarnedMsg == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.layoutCodeSuggestion;
      // The included layout is fetched as a plain View because only its wrapping binding is
      // stored.
      View layoutCodeSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (layoutCodeSuggestion == null) {
        break missingId;
      }
      // Wrapped at once so the constructor receives the binding, not the raw view.
      CodeSuggestionBinding layoutCodeSuggestionBinding = CodeSuggestionBinding.bind(layoutCodeSuggestion);

      id = R.id.layoutLessonReward;
      View layoutLessonReward = ViewBindings.findChildViewById(rootView, id);
      if (layoutLessonReward == null) {
        break missingId;
      }
      RewardBinding layoutLessonRewardBinding = RewardBinding.bind(layoutLessonReward);

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.tvEarnedMsg;
      AppCompatTextView tvEarnedMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvEarnedMsg == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast assumes rootView is the layout's ConstraintLayout root.
      return new VelmeVoBinding((ConstraintLayout) rootView, btnNext, clEarnedMsg, container,
          layoutCodeSuggestionBinding, layoutLessonRewardBinding, pbLoading, tvEarnedMsg, webView);
    }
    // Resolved through rootView's resources, so the message carries the id's full resource name
    // rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
