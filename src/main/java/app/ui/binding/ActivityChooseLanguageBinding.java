/*
 * Holds typed references to the views of the language-choice screen layout, so callers can reach
 * them without their own lookups. A caller either inflates the layout through one of the two
 * inflate methods, both of which end in bind, or passes an already inflated root straight to bind.
 * bind resolves eight children in a fixed order and wraps the four language rows in nested
 * ArrowTitleItemBinding objects. Only then does it call the private constructor, so a returned
 * instance has every field set. If any child is absent, no instance is made and a
 * NullPointerException names the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.R;

public final class ActivityChooseLanguageBinding implements ViewBinding {
  /**
   * The inflated root itself, kept private and exposed only through getRoot; bind requires it to
   * be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each language row is held as its own binding, built by ArrowTitleItemBinding.bind from the
   * child view with the matching id rather than as a plain view.
   */
  @NonNull
  public final ArrowTitleItemBinding layoutEnglish;

  @NonNull
  public final ArrowTitleItemBinding layoutHindi;

  @NonNull
  public final ArrowTitleItemBinding layoutTamil;

  @NonNull
  public final ArrowTitleItemBinding layoutTelugu;

  @NonNull
  public final AppCompatTextView tvChooseLanguage;

  @NonNull
  public final AppCompatTextView tvTAndC;

  @NonNull
  public final Guideline verticalGuideline4;

  @NonNull
  public final Guideline verticalGuideline96;

  private ActivityChooseLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ArrowTitleItemBinding layoutEnglish, @NonNull ArrowTitleItemBinding layoutHindi,
      @NonNull ArrowTitleItemBinding layoutTamil, @NonNull ArrowTitleItemBinding layoutTelugu,
      @NonNull AppCompatTextView tvChooseLanguage, @NonNull AppCompatTextView tvTAndC,
      @NonNull Guideline verticalGuideline4, @NonNull Guideline verticalGuideline96) {
    this.rootView = rootView;
    this.layoutEnglish = layoutEnglish;
    this.layoutHindi = layoutHindi;
    this.layoutTamil = layoutTamil;
    this.layoutTelugu = layoutTelugu;
    this.tvChooseLanguage = tvChooseLanguage;
    this.tvTAndC = tvTAndC;
    this.verticalGuideline4 = verticalGuideline4;
    this.verticalGuideline96 = verticalGuideline96;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container supplies layout params for the root and nothing is
   * attached; the caller places getRoot() itself.
   */
  @NonNull
  public static ActivityChooseLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent is still passed so the root's layout
    // params are created for that container, and attachment, when requested, happens below through
    // addView.
    View root = inflater.inflate(R.layout.activity_choose_language, parent, false);
    // Passing attachToParent as true with a null parent reaches addView on null, so callers that
    // attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseLanguageBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the missing view can be named in the exception.
    int id;
    // Every failed check breaks out of this labeled block; the success path returns from inside
    // it, so code after the block runs only when a lookup came back null.
    missingId: {
      id = R.id.layoutEnglish;
      // findChildViewById searches the views below the root, including nested ones, but never the
      // root itself.
      View layoutEnglish = ViewBindings.findChildViewById(rootView, id);
      if (layoutEnglish == null) {
        break missingId;
      }
      ArrowTitleItemBinding binding_layoutEnglish = ArrowTitleItemBinding.bind(layoutEnglish);

      id = R.id.layoutHindi;
      View layoutHindi = ViewBindings.findChildViewById(rootView, id);
      if (layoutHindi == null) {
        break missingId;
      }
      ArrowTitleItemBinding binding_layoutHindi = ArrowTitleItemBinding.bind(layoutHindi);

      id = R.id.layoutTamil;
      View layoutTamil = ViewBindings.findChildViewById(rootView, id);
      if (layoutTamil == null) {
        break missingId;
      }
      ArrowTitleItemBinding binding_layoutTamil = ArrowTitleItemBinding.bind(layoutTamil);

      id = R.id.layoutTelugu;
      View layoutTelugu = ViewBindings.findChildViewById(rootView, id);
      if (layoutTelugu == null) {
        break missingId;
      }
      ArrowTitleItemBinding binding_layoutTelugu = ArrowTitleItemBinding.bind(layoutTelugu);

      id = R.id.tvChooseLanguage;
      AppCompatTextView tvChooseLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseLanguage == null) {
        break missingId;
      }

      id = R.id.tvTAndC;
      AppCompatTextView tvTAndC = ViewBindings.findChildViewById(rootView, id);
      if (tvTAndC == null) {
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

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout.
      return new ActivityChooseLanguageBinding((ConstraintLayout) rootView, binding_layoutEnglish,
          binding_layoutHindi, binding_layoutTamil, binding_layoutTelugu, tvChooseLanguage, tvTAndC,
          verticalGuideline4, verticalGuideline96);
    }
    // Lookups run in field order, so if both layoutHindi and tvTAndC were absent, the search stops
    // at layoutHindi and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
