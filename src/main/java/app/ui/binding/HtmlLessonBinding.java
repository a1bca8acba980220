/*
 * Binds the HTML lesson screen from R.layout.fragment_html_lesson to typed fields, including a
 * nested RewardBinding for the included reward sub-layout. Both inflate overloads inflate the
 * layout and delegate to bind. bind resolves eight children in order and throws on the first ID it
 * cannot find. The root is cast only when the binding is built.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.R;

public final class HtmlLessonBinding implements ViewBinding {
  /**
   * Root of the screen, returned by getRoot. Unlike the item bindings, no container alias is kept.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton nextButton;

  @NonNull
  public final ConstraintLayout earnedMsgLayout;

  /**
   * A nested binding rather than a view. bind finds the included root under
   * R.id.layoutLessonReward and passes it to RewardBinding.bind, which resolves that sub-layout's
   * own children.
   */
  @NonNull
  public final RewardBinding lessonRewardLayout;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final AppCompatTextView earnedMessage;

  @NonNull
  public final Guideline verticalGuideline4;

  @NonNull
  public final Guideline verticalGuideline96;

  @NonNull
  public final WebView webView;

  private HtmlLessonBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton nextButton,
      @NonNull ConstraintLayout earnedMsgLayout, @NonNull RewardBinding lessonRewardLayout,
      @NonNull ProgressBar loadingBar, @NonNull AppCompatTextView earnedMessage,
      @NonNull Guideline verticalGuideline4, @NonNull Guideline verticalGuideline96,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.earnedMsgLayout = earnedMsgLayout;
    this.lessonRewardLayout = lessonRewardLayout;
    this.loadingBar = loadingBar;
    this.earnedMessage = earnedMessage;
    this.verticalGuideline4 = verticalGuideline4;
    this.verticalGuideline96 = verticalGuideline96;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Standalone form: with a null parent no layout params are taken from a parent, and nothing is
   * attached.
   */
  @NonNull
  public static HtmlLessonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes attachToRoot false to the inflater and then attaches by hand. attachToParent true
   * therefore requires a non-null parent.
   */
  @NonNull
  public static HtmlLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_html_lesson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HtmlLessonBinding bind(@NonNull View rootView) {
    // Carries the ID of the current lookup so that the error path can name the view that was
    // missing.
    int id;
    missingId: {
      // Lookups run in this order, and a null at any step breaks to the error path, so the first
      // missing ID in this order is the one reported.
      id = R.id.btnNext;
      AppCompatButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.clEarnedMsg;
      ConstraintLayout earnedMsgLayout = ViewBindings.findChildViewById(rootView, id);
      if (earnedMsgLayout == null) {
        break missingId;
      }

      id = R.id.layoutLessonReward;
      // Looked up as a plain View, because only the include's root is needed here; its children
      // are bound by the nested binding.
      View layoutLessonReward = ViewBindings.findChildViewById(rootView, id);
      if (layoutLessonReward == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates out of this method unchanged, before the
      // remaining lookups run.
      RewardBinding lessonRewardLayout = RewardBinding.bind(layoutLessonReward);

      id = R.id.pbLoading;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.tvEarnedMsg;
      AppCompatTextView earnedMessage = ViewBindings.findChildViewById(rootView, id);
      if (earnedMessage == null) {
        break missingId;
      }

      id = R.id.verticalGuideline4;
      Guideline verticalGuideline4 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline4 == null) {
        break missingId;
      }

      id = R.id.verticalGuideline96;
      Guideline verticalGuideline96 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline96 == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, so a root of another class throws
      // ClassCastException after all lookups have succeeded.
      return new HtmlLessonBinding((ConstraintLayout) rootView, nextButton, earnedMsgLayout,
          lessonRewardLayout, loadingBar, earnedMessage, verticalGuideline4, verticalGuideline96,
          webView);
    }
    // Resolves the failing numeric ID to its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
