/*
 * Binds the item_suggestions layout to typed fields: a ConstraintLayout root holding an image, a
 * list of calls to action, a subtitle and a title. inflate creates the tree and passes its root to
 * bind. bind resolves the four children by ID and fails with a NullPointerException naming the
 * first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.R;

public final class SuggestionsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the private rootView, made public so callers can reach the root without
   * calling getRoot.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView ivSuggestion;

  @NonNull
  public final RecyclerView rvCTAs;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  private SuggestionsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull AppCompatImageView ivSuggestion,
      @NonNull RecyclerView rvCTAs, @NonNull AppCompatTextView tvSubTitle,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.ivSuggestion = ivSuggestion;
    this.rvCTAs = rvCTAs;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuggestionsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the root is added here, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_suggestions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuggestionsItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when a required view is missing.
    int id;
    missingId: {
      // This cast comes before any lookup, so a root of another type throws ClassCastException
      // even if every child exists.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.ivSuggestion;
      AppCompatImageView ivSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (ivSuggestion == null) {
        break missingId;
      }

      id = R.id.rvCTAs;
      // Only the presence of the RecyclerView is checked; this binding sets no adapter or items on
      // it.
      RecyclerView rvCTAs = ViewBindings.findChildViewById(rootView, id);
      if (rvCTAs == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      AppCompatTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new SuggestionsItemBinding((ConstraintLayout) rootView, rootLayout, ivSuggestion,
          rvCTAs, tvSubTitle, tvTitle);
    }
    // Reports the first absent ID in lookup order, for example package:id/rvCTAs when both rvCTAs
    // and tvTitle are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
