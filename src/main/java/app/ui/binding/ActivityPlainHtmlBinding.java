/*
 * Gives typed, non-null access to the views of the activity_plain_html layout: a button, a back
 * image, a progress bar, two guidelines and a WebView under a ConstraintLayout root. Callers
 * either call inflate, which builds the view tree and passes its root to bind, or call bind
 * directly on a root they already have. Both paths end in the private constructor, and only after
 * all six children have been found.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.AppResources;

public final class ActivityPlainHtmlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnRegister;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final Guideline verticalGuideline4;

  @NonNull
  public final Guideline verticalGuideline96;

  @NonNull
  public final WebView webView;

  /**
   * Private, so an instance exists only once bind has found every child and no field can be null.
   */
  private ActivityPlainHtmlBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnRegister, @NonNull AppCompatImageView ivBack,
      @NonNull ProgressBar pbLoading, @NonNull Guideline verticalGuideline4,
      @NonNull Guideline verticalGuideline96, @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.ivBack = ivBack;
    this.pbLoading = pbLoading;
    this.verticalGuideline4 = verticalGuideline4;
    this.verticalGuideline96 = verticalGuideline96;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlainHtmlBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlainHtmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params that fit it, but with false so
    // nothing is attached yet; attaching happens below only when asked. attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(AppResources.layout.activity_plain_html, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlainHtmlBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one ends the block with its id.
    int id;
    // The lookup order decides which id the error names. If ivBack and webView are both absent,
    // the block stops at ivBack and webView is never checked.
    missingId: {
      id = AppResources.ViewIds.btnRegister;
      AppCompatButton btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = AppResources.ViewIds.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = AppResources.ViewIds.verticalGuideline4;
      Guideline verticalGuideline4 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline4 == null) {
        break missingId;
      }

      id = AppResources.ViewIds.verticalGuideline96;
      Guideline verticalGuideline96 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline96 == null) {
        break missingId;
      }

      id = AppResources.view.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed, so a root of another class throws
      // ClassCastException here and not the missing-view error.
      return new ActivityPlainHtmlBinding((ConstraintLayout) rootView, btnRegister, ivBack,
          pbLoading, verticalGuideline4, verticalGuideline96, webView);
    }
    // Reached only through a break, so id holds the first absent child; getResourceName gives its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
