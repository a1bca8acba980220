/*
 * Binds the fragment_show_text_image layout. inflate builds the tree and calls bind, or bind is
 * used directly on a tree that already exists. bind looks up ten children by id, takes the root
 * itself as rootContainer, and passes everything to the private constructor, which stores each
 * view in a final field. If any required child is missing, bind throws a NullPointerException
 * naming the first one in lookup order, and no binding is created.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.fendavo.R;

public final class ShowTextImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton codeButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final ConstraintLayout textLayout;

  @NonNull
  public final AppCompatTextView bodyText;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LottieAnimationView celebrateAnimation;

  /**
   * The same object as the root returned by getRoot, because bind passes rootView in both
   * positions.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final NestedScrollView textScroll;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Parameter order differs from the field order. There are three ConstraintLayout, two
   * AppCompatImageView and two AppCompatTextView parameters, so swapping same-typed arguments in
   * bind compiles and silently mislabels views.
   */
  private ShowTextImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton codeButton, @NonNull ConstraintLayout contentLayout,
      @NonNull ConstraintLayout textLayout, @NonNull ConstraintLayout rootContainer,
      @NonNull CardView cardView, @NonNull AppCompatImageView closeIcon,
      @NonNull AppCompatImageView image, @NonNull LottieAnimationView celebrateAnimation,
      @NonNull NestedScrollView textScroll, @NonNull AppCompatTextView bodyText,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.codeButton = codeButton;
    this.contentLayout = contentLayout;
    this.textLayout = textLayout;
    this.bodyText = bodyText;
    this.cardView = cardView;
    this.closeIcon = closeIcon;
    this.celebrateAnimation = celebrateAnimation;
    this.rootContainer = rootContainer;
    this.image = image;
    this.textScroll = textScroll;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowTextImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to generate layout params from, and the
    // tree is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowTextImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only consulted for layout params; the view is added explicitly afterwards,
    // which needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_show_text_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowTextImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btnCode;
      AppCompatButton codeButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (codeButton == null) {
        break missingId;
      }

      id = R.id.clContent;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.clText;
      ConstraintLayout textLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      // Reached only after the first three lookups succeed; a root that is not a ConstraintLayout
      // throws ClassCastException here before cv and the later ids are checked.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.cv;
      CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView closeIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.ivImage;
      AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.lottieCelebrate;
      LottieAnimationView celebrateAnimation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (celebrateAnimation == null) {
        break missingId;
      }

      id = R.id.textScrollView;
      NestedScrollView textScroll = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (textScroll == null) {
        break missingId;
      }

      // tvText is stored as bodyText and tvTitle as titleText; both have the same class, so
      // exchanging these two ids would still compile.
      id = R.id.tvText;
      AppCompatTextView bodyText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // rootView appears twice, as the root and as rootContainer, so both fields hold the same
      // view.
      return new ShowTextImageBinding((ConstraintLayout) rootView, codeButton, contentLayout,
          textLayout, rootContainer, cardView, closeIcon, image, celebrateAnimation, textScroll,
          bodyText, titleText);
    }
    // For example, a tree without the animation view reports a resource name ending in
    // id/lottieCelebrate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
