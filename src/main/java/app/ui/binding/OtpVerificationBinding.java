/*
 * Keeps the children of the activity_otp_verification layout in final fields, so callers can reach
 * the button, layouts, digit inputs, shimmer container, texts and guidelines without repeated
 * lookups. Calls flow from inflate to bind, and only bind calls the private constructor, once
 * every child is found. Several fields carry names unlike both their layout ids and their
 * constructor parameters. The lookups in bind and the assignments in the constructor are where to
 * check when a field seems to hold the wrong widget.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Binds the OTP verification screen: four digit inputs named etOne to etFour, the verify
 * and resend sections, a shimmer layout and several text views, all required.
 */
public final class OtpVerificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under the id btnVerify and passed in as verifyButton.
   */
  @NonNull
  public final AppCompatButton btnVerify;

  @NonNull
  public final ConstraintLayout otpLayout;

  /**
   * Comes from the layout id clResentOtp, which differs from the field name.
   */
  @NonNull
  public final ConstraintLayout resendOtpLayout;

  @NonNull
  public final ConstraintLayout verifyLayout;

  /**
   * The digit fields are declared and looked up in the order four, one, three, two. Each still
   * gets the view with its own id, so etOne holds the view with id etOne whatever its position in
   * the lists.
   */
  @NonNull
  public final AppCompatEditText etFour;

  @NonNull
  public final AppCompatEditText etOne;

  @NonNull
  public final AppCompatEditText etThree;

  @NonNull
  public final AppCompatEditText etTwo;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  /**
   * Holds the view with id tvInfo. The name optMsg matches neither that id nor the constructor
   * parameter infoText.
   */
  @NonNull
  public final AppCompatTextView optMsg;

  @NonNull
  public final AppCompatTextView noOtpMessage;

  /**
   * Holds the view with id tvPhoneNumberTitle, passed in as phoneNumberTitle.
   */
  @NonNull
  public final AppCompatTextView enterOtp;

  /**
   * Holds the view with id tvResendSms, passed in as resendSmsText.
   */
  @NonNull
  public final AppCompatTextView resend;

  /**
   * Holds the view with id tvSubtitle, passed in as subtitleText.
   */
  @NonNull
  public final AppCompatTextView optDesc;

  @NonNull
  public final AppCompatTextView tvTimer;

  @NonNull
  public final Guideline verticalGuidelineLeft4;

  @NonNull
  public final Guideline verticalGuidelineRight96;

  /**
   * Parameter names differ from field names; for example, fourthDigit is stored in etFour and
   * subtitleText in optDesc. The assignments below are the only link, so renaming either side must
   * keep them in step.
   */
  private OtpVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton verifyButton, @NonNull ConstraintLayout otpLayout,
      @NonNull ConstraintLayout resendOtpLayout, @NonNull ConstraintLayout verifyLayout,
      @NonNull AppCompatEditText fourthDigit, @NonNull AppCompatEditText firstDigit,
      @NonNull AppCompatEditText thirdDigit, @NonNull AppCompatEditText secondDigit,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull AppCompatTextView infoText,
      @NonNull AppCompatTextView noOtpMessage, @NonNull AppCompatTextView phoneNumberTitle,
      @NonNull AppCompatTextView resendSmsText, @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatTextView timerText, @NonNull Guideline verticalGuidelineLeft4,
      @NonNull Guideline verticalGuidelineRight96) {
    this.rootView = rootView;
    this.btnVerify = verifyButton;
    this.otpLayout = otpLayout;
    this.resendOtpLayout = resendOtpLayout;
    this.verifyLayout = verifyLayout;
    this.etFour = fourthDigit;
    this.etOne = firstDigit;
    this.etThree = thirdDigit;
    this.etTwo = secondDigit;
    this.shimmerFrameLayout = shimmerLayout;
    this.optMsg = infoText;
    this.noOtpMessage = noOtpMessage;
    this.enterOtp = phoneNumberTitle;
    this.resend = resendSmsText;
    this.optDesc = subtitleText;
    this.tvTimer = timerText;
    this.verticalGuidelineLeft4 = verticalGuidelineLeft4;
    this.verticalGuidelineRight96 = verticalGuidelineRight96;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtpVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the root detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtpVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the return value so bind can cast it. Attaching with
    // a null parent would fail at addView.
    View root = inflater.inflate(R.layout.activity_otp_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtpVerificationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.btnVerify;
      AppCompatButton verifyButton = ViewBindings.findChildViewById(rootView, id);
      if (verifyButton == null) {
        break missingId;
      }

      id = R.id.clOtp;
      ConstraintLayout otpLayout = ViewBindings.findChildViewById(rootView, id);
      if (otpLayout == null) {
        break missingId;
      }

      id = R.id.clResentOtp;
      ConstraintLayout resendOtpLayout = ViewBindings.findChildViewById(rootView, id);
      if (resendOtpLayout == null) {
        break missingId;
      }

      id = R.id.clVerify;
      ConstraintLayout verifyLayout = ViewBindings.findChildViewById(rootView, id);
      if (verifyLayout == null) {
        break missingId;
      }

      // Digits are checked in the order four, one, three, two. If etOne and etTwo are both absent,
      // the error names etOne, since it is looked up earlier.
      id = R.id.etFour;
      AppCompatEditText fourthDigit = ViewBindings.findChildViewById(rootView, id);
      if (fourthDigit == null) {
        break missingId;
      }

      id = R.id.etOne;
      AppCompatEditText firstDigit = ViewBindings.findChildViewById(rootView, id);
      if (firstDigit == null) {
        break missingId;
      }

      id = R.id.etThree;
      AppCompatEditText thirdDigit = ViewBindings.findChildViewById(rootView, id);
      if (thirdDigit == null) {
        break missingId;
      }

      id = R.id.etTwo;
      AppCompatEditText secondDigit = ViewBindings.findChildViewById(rootView, id);
      if (secondDigit == null) {
        break missingId;
      }

      // The lookup result is assigned to a ShimmerFrameLayout variable, so the layout must declare
      // that type here. A view of another class under this id fails with ClassCastException rather
      // than the missing-view error.
      id = R.id.shimmerFrameLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      AppCompatTextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.tvMsgNoOtpReceived;
      AppCompatTextView noOtpMessage = ViewBindings.findChildViewById(rootView, id);
      if (noOtpMessage == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumberTitle;
      AppCompatTextView phoneNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberTitle == null) {
        break missingId;
      }

      id = R.id.tvResendSms;
      AppCompatTextView resendSmsText = ViewBindings.findChildViewById(rootView, id);
      if (resendSmsText == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      AppCompatTextView timerText = ViewBindings.findChildViewById(rootView, id);
      if (timerText == null) {
        break missingId;
      }

      id = R.id.verticalGuidelineLeft4;
      Guideline verticalGuidelineLeft4 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuidelineLeft4 == null) {
        break missingId;
      }

      id = R.id.verticalGuidelineRight96;
      Guideline verticalGuidelineRight96 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuidelineRight96 == null) {
        break missingId;
      }

      // Arguments follow constructor order, which lists the digits as four, one, three, two. A
      // swap between same-typed arguments compiles yet binds the wrong view.
      return new OtpVerificationBinding((ConstraintLayout) rootView, verifyButton, otpLayout,
          resendOtpLayout, verifyLayout, fourthDigit, firstDigit, thirdDigit, secondDigit,
          shimmerLayout, infoText, noOtpMessage, phoneNumberTitle, resendSmsText, subtitleText,
          timerText, verticalGuidelineLeft4, verticalGuidelineRight96);
    }
    // Reached only by a break, with id left at the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
