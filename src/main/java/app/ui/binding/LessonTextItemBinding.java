/*
 * Binds the single-text lesson item: inflate builds item_text_lesson, and bind finds its one text
 * view and wraps it together with the ConstraintLayout root, throwing if that view is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fendavo.AppResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LessonTextItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvText;

  private LessonTextItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LessonTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the view is added by hand when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.item_text_lesson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LessonTextItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which then names it in the exception.
    int id;
    missingId: {
      // id is set before the lookup so the handler below can name tvText if it is missing; the
      // root cast happens only after the lookup succeeds.
      id = AppResources.ViewIds.tvText;
      AppCompatTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new LessonTextItemBinding((ConstraintLayout) rootView, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
