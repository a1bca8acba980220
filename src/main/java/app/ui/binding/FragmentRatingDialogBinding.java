/*
 * Binds the fragment_rating_dialog layout, whose root is a RelativeLayout, to typed fields. The
 * fields cover a later button, a rate button, a submit button, a message input, a rating bar and
 * two LinearLayout panels. inflate builds the tree and calls bind, which looks up all seven
 * children in order. bind then returns the holder or throws a NullPointerException naming the
 * first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentRatingDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView btnLater;

  @NonNull
  public final MaterialButton rateButton;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final EditText messageInput;

  @NonNull
  public final RatingBar feedbackRating;

  @NonNull
  public final LinearLayout viewPlayStoreRating;

  @NonNull
  public final LinearLayout viewRatingMessage;

  /**
   * Parameter names differ from the fields they fill. laterButton goes into btnLater and
   * submitButton into btnSubmit. The two view parameters go into viewPlayStoreRating and
   * viewRatingMessage.
   */
  private FragmentRatingDialogBinding(@NonNull RelativeLayout root,
      @NonNull TextView laterButton, @NonNull MaterialButton rateButton,
      @NonNull TextView submitButton, @NonNull EditText messageInput,
      @NonNull RatingBar feedbackRating, @NonNull LinearLayout playStoreRatingView,
      @NonNull LinearLayout ratingMessageView) {
    this.root = root;
    this.btnLater = laterButton;
    this.rateButton = rateButton;
    this.btnSubmit = submitButton;
    this.messageInput = messageInput;
    this.feedbackRating = feedbackRating;
    this.viewPlayStoreRating = playStoreRatingView;
    this.viewRatingMessage = ratingMessageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentRatingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRatingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping the attach flag false lets the inflater build fitting layout
    // params for the root. Attaching is then done by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_rating_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRatingDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, so when several IDs are missing the message names the first of
      // them; btnLater is reported before btnRateOnPlayStore.
      id = R.id.btnLater;
      TextView laterButton = ViewBindings.findChildViewById(rootView, id);
      if (laterButton == null) {
        break missingId;
      }

      // The ID btnRateOnPlayStore is stored in the rateButton field, so the field and ID names do
      // not match.
      id = R.id.btnRateOnPlayStore;
      MaterialButton rateButton = ViewBindings.findChildViewById(rootView, id);
      if (rateButton == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      TextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.etMessage;
      EditText messageInput = ViewBindings.findChildViewById(rootView, id);
      if (messageInput == null) {
        break missingId;
      }

      id = R.id.rbFeedback;
      RatingBar feedbackRating = ViewBindings.findChildViewById(rootView, id);
      if (feedbackRating == null) {
        break missingId;
      }

      id = R.id.viewPlayStoreRating;
      LinearLayout playStoreRatingView = ViewBindings.findChildViewById(rootView, id);
      if (playStoreRatingView == null) {
        break missingId;
      }

      id = R.id.viewRatingMessage;
      LinearLayout ratingMessageView = ViewBindings.findChildViewById(rootView, id);
      if (ratingMessageView == null) {
        break missingId;
      }

      // The root cast comes last, so a wrong root type shows up as ClassCastException only after
      // all seven children were found.
      return new FragmentRatingDialogBinding((RelativeLayout) rootView, laterButton, rateButton,
          submitButton, messageInput, feedbackRating, playStoreRatingView, ratingMessageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
