/*
 * Wraps an already inflated code suggestion view in typed fields for its two buttons, an inner
 * layout and a text view. bind finds each child by id in a fixed order and throws on the first one
 * missing. Only after all four are found does it cast the root and build the instance.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.R;

/**
 * Typed references for an included layout_code_suggestion. This class has no inflate method, so
 * bind must be given the included root, a ConstraintLayout.
 */
public final class CodeSuggestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnClose;

  @NonNull
  public final AppCompatButton btnHide;

  /**
   * A ConstraintLayout found by id below the root, so it is a different object from the one
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final AppCompatTextView tvSuggestion;

  private CodeSuggestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnClose, @NonNull AppCompatButton btnHide,
      @NonNull ConstraintLayout clParent, @NonNull AppCompatTextView tvSuggestion) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnHide = btnHide;
    this.clParent = clParent;
    this.tvSuggestion = tvSuggestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CodeSuggestionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are absent: a view lacking both
      // btnClose and tvSuggestion reports btnClose, and tvSuggestion is never searched.
      id = R.id.btnClose;
      AppCompatButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnHide;
      AppCompatButton btnHide = ViewBindings.findChildViewById(rootView, id);
      if (btnHide == null) {
        break missingId;
      }

      id = R.id.clParent;
      ConstraintLayout clParent = ViewBindings.findChildViewById(rootView, id);
      if (clParent == null) {
        break missingId;
      }

      id = R.id.tvSuggestion;
      AppCompatTextView tvSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestion == null) {
        break missingId;
      }

      return new CodeSuggestionBinding((ConstraintLayout) rootView, btnClose, btnHide, clParent,
          tvSuggestion);
    }
    // id still holds the lookup the block broke on, and getResourceName gives its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
