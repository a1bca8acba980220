/*
 * Gives typed access to the four required views of fragment_video_option under the names a
 * language picker uses. The one-argument inflate forwards with no parent and no attaching. The
 * three-argument inflate inflates unattached and hands the root to bind. bind checks the title,
 * subtitle, list and close views in that order before building the binding.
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

/**
 * Binding for fragment_video_option, the sheet layout as the language sheet binds it.
 */
public final class LanguagePickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final RecyclerView rvLanguageMain;

  @NonNull
  public final AppCompatImageView ivClose;

  private LanguagePickerBinding(@NonNull ConstraintLayout root, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvDescription, @NonNull RecyclerView rvLanguageMain,
      @NonNull AppCompatImageView ivClose) {
    this.root = root;
    this.tvTitle = tvTitle;
    this.tvDescription = tvDescription;
    this.rvLanguageMain = rvLanguageMain;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LanguagePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // false is required here, because attaching would call addView on the null parent. With no
    // parent, the inflater also has nothing to build the root's layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguagePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_video_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguagePickerBinding bind(@NonNull View rootView) {
    // Field names differ from the ids they are read from: tvTitle comes from R.id.title,
    // tvDescription from R.id.subtitle, rvLanguageMain from R.id.recyclerView and ivClose from
    // R.id.closeButton. The layout must carry those ids, not ids matching the field names.
    int id;
    missingId: {
      id = R.id.title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.subtitle;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView rvLanguageMain = ViewBindings.findChildViewById(rootView, id);
      if (rvLanguageMain == null) {
        break missingId;
      }

      // If both the list and the close button are missing, id still holds R.id.recyclerView when
      // the block is left, so only that name reaches the message.
      id = R.id.closeButton;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      return new LanguagePickerBinding((ConstraintLayout) rootView, tvTitle, tvDescription, rvLanguageMain, ivClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
