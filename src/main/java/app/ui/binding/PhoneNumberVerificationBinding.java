/*
 * Gives typed, non-null access to the views of the activity_phone_number_verification layout. Both
 * inflate overloads create the tree and call bind, which looks the views up one by one below the
 * root. bind keeps the id of the current lookup so that a failure can name it, and constructs the
 * binding only after every lookup succeeds. Every field is final, so a binding always reflects the
 * tree it was created from, and each new bind produces a separate binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.AppResources;
import com.fendavo.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class PhoneNumberVerificationBinding implements ViewBinding {
  /**
   * Private; code outside this class reaches the root only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final AppCompatButton btnSendSms;

  @NonNull
  public final ConstraintLayout clNext;

  @NonNull
  public final ConstraintLayout clPhoneNumber;

  @NonNull
  public final ConstraintLayout clWhatsappLogin;

  @NonNull
  public final AppCompatEditText etCountryCode;

  @NonNull
  public final AppCompatEditText etPhoneNumber;

  @NonNull
  public final View leftLine;

  @NonNull
  public final View rightLine;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  @NonNull
  public final AppCompatTextView tvLoginWhatsapp;

  @NonNull
  public final AppCompatTextView tvMsgVerifyNumber;

  @NonNull
  public final AppCompatTextView tvMultipleCountry;

  @NonNull
  public final AppCompatTextView tvOr;

  @NonNull
  public final AppCompatTextView tvSelectCountry;

  @NonNull
  public final AppCompatTextView tvSendSmsHint;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTruecallerLogin;

  @NonNull
  public final AppCompatTextView tvVerifyNumber;

  /**
   * Held as an AppCompatImageView; the view bind finds under this id must be of that class, or the
   * assignment there throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView tvWhatsapp;

  /**
   * Guidelines are required like every other view: removing one from the layout makes bind throw
   * even if no code reads this field.
   */
  @NonNull
  public final Guideline verticalGuideline4;

  @NonNull
  public final Guideline verticalGuideline96;

  @NonNull
  public final View viewPhone;

  @NonNull
  public final AppCompatCheckBox whatsAppCheckbox;

  /**
   * Arguments must arrive in the order bind passes them. Nine are AppCompatTextView and four are
   * ConstraintLayout, so a swap would compile and bind views to the wrong fields.
   */
  private PhoneNumberVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull AppCompatButton btnSendSms,
      @NonNull ConstraintLayout clNext,
      @NonNull ConstraintLayout clPhoneNumber, @NonNull ConstraintLayout clWhatsappLogin,
      @NonNull AppCompatEditText etCountryCode, @NonNull AppCompatEditText etPhoneNumber,
      @NonNull View leftLine, @NonNull View rightLine,
      @NonNull ShimmerFrameLayout shimmerFrameLayout, @NonNull AppCompatTextView tvLoginWhatsapp,
      @NonNull AppCompatTextView tvMsgVerifyNumber, @NonNull AppCompatTextView tvMultipleCountry,
      @NonNull AppCompatTextView tvOr, @NonNull AppCompatTextView tvSelectCountry,
      @NonNull AppCompatTextView tvSendSmsHint, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvTruecallerLogin, @NonNull AppCompatTextView tvVerifyNumber,
      @NonNull AppCompatImageView tvWhatsapp, @NonNull Guideline verticalGuideline4,
      @NonNull Guideline verticalGuideline96, @NonNull View viewPhone,
      @NonNull AppCompatCheckBox whatsAppCheckbox) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnSendSms = btnSendSms;
    this.clNext = clNext;
    this.clPhoneNumber = clPhoneNumber;
    this.clWhatsappLogin = clWhatsappLogin;
    this.etCountryCode = etCountryCode;
    this.etPhoneNumber = etPhoneNumber;
    this.leftLine = leftLine;
    this.rightLine = rightLine;
    this.shimmerFrameLayout = shimmerFrameLayout;
    this.tvLoginWhatsapp = tvLoginWhatsapp;
    this.tvMsgVerifyNumber = tvMsgVerifyNumber;
    this.tvMultipleCountry = tvMultipleCountry;
    this.tvOr = tvOr;
    this.tvSelectCountry = tvSelectCountry;
    this.tvSendSmsHint = tvSendSmsHint;
    this.tvTitle = tvTitle;
    this.tvTruecallerLogin = tvTruecallerLogin;
    this.tvVerifyNumber = tvVerifyNumber;
    this.tvWhatsapp = tvWhatsapp;
    this.verticalGuideline4 = verticalGuideline4;
    this.verticalGuideline96 = verticalGuideline96;
    this.viewPhone = viewPhone;
    this.whatsAppCheckbox = whatsAppCheckbox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneNumberVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no layout params from a container
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneNumberVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while attachToRoot stays false. Attaching happens below only
    // on request, and then parent must not be null or addView throws NullPointerException.
    View root = inflater.inflate(AppResources.layout.activity_phone_number_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneNumberVerificationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id always holds the id of the lookup in progress, so a break leaves it naming the missing
    // view. If btnNext and btnSendSms exist but clNext does not, the message names clNext's id.
    missingId: {
      id = AppResources.ViewIds.btnNext;
      // findChildViewById searches the descendants of rootView and returns null when nothing
      // matches, which triggers the break.
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // This id and the one for tvSendSmsHint come from R.id, while the other lookups use
      // AppResources.ViewIds or AppResources.view; the search and error reporting treat any int
      // alike.
      id = R.id.btnSendSms;
      AppCompatButton btnSendSms = ViewBindings.findChildViewById(rootView, id);
      if (btnSendSms == null) {
        break missingId;
      }

      id = AppResources.ViewIds.clNext;
      ConstraintLayout clNext = ViewBindings.findChildViewById(rootView, id);
      if (clNext == null) {
        break missingId;
      }

      id = AppResources.ViewIds.clPhoneNumber;
      ConstraintLayout clPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (clPhoneNumber == null) {
        break missingId;
      }

      id = AppResources.ViewIds.clWhatsappLogin;
      ConstraintLayout clWhatsappLogin = ViewBindings.findChildViewById(rootView, id);
      if (clWhatsappLogin == null) {
        break missingId;
      }

      id = AppResources.ViewIds.etCountryCode;
      AppCompatEditText etCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (etCountryCode == null) {
        break missingId;
      }

      id = AppResources.ViewIds.etPhoneNumber;
      AppCompatEditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = AppResources.ViewIds.leftLine;
      View leftLine = ViewBindings.findChildViewById(rootView, id);
      if (leftLine == null) {
        break missingId;
      }

      id = AppResources.ViewIds.rightLine;
      View rightLine = ViewBindings.findChildViewById(rootView, id);
      if (rightLine == null) {
        break missingId;
      }

      id = AppResources.ViewIds.shimmerFrameLayout;
      // The ShimmerFrameLayout found under this id is bound as it is; its shimmer state is not
      // changed here.
      ShimmerFrameLayout shimmerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFrameLayout == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvLoginWhatsapp;
      AppCompatTextView tvLoginWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginWhatsapp == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvMsgVerifyNumber;
      AppCompatTextView tvMsgVerifyNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgVerifyNumber == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvMultipleCountry;
      AppCompatTextView tvMultipleCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvMultipleCountry == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvOr;
      AppCompatTextView tvOr = ViewBindings.findChildViewById(rootView, id);
      if (tvOr == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvSelectCountry;
      AppCompatTextView tvSelectCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCountry == null) {
        break missingId;
      }

      id = R.id.tvSendSmsHint;
      AppCompatTextView tvSendSmsHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSendSmsHint == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvTruecallerLogin;
      AppCompatTextView tvTruecallerLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvTruecallerLogin == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvVerifyNumber;
      AppCompatTextView tvVerifyNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyNumber == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvWhatsapp;
      AppCompatImageView tvWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatsapp == null) {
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

      // This id and the next are read from AppResources.view; the lookup works the same whichever
      // class holds the int.
      id = AppResources.view.viewPhone;
      View viewPhone = ViewBindings.findChildViewById(rootView, id);
      if (viewPhone == null) {
        break missingId;
      }

      id = AppResources.view.whatsAppCheckbox;
      AppCompatCheckBox whatsAppCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (whatsAppCheckbox == null) {
        break missingId;
      }

      // Reached only when all 24 lookups found a view. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout, even when every child was found.
      return new PhoneNumberVerificationBinding((ConstraintLayout) rootView, btnNext, btnSendSms,
          clNext, clPhoneNumber, clWhatsappLogin, etCountryCode, etPhoneNumber, leftLine, rightLine,
          shimmerFrameLayout, tvLoginWhatsapp, tvMsgVerifyNumber, tvMultipleCountry, tvOr,
          tvSelectCountry, tvSendSmsHint, tvTitle, tvTruecallerLogin, tvVerifyNumber, tvWhatsapp, verticalGuideline4,
          verticalGuideline96, viewPhone, whatsAppCheckbox);
    }
    // getResourceName returns the package:type/entry form of id. It throws
    // Resources.NotFoundException if id is unknown, and that exception would replace the
    // NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
