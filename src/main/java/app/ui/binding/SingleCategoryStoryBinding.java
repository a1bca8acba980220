/*
 * Binds the single-category story screen: inflate creates activity_single_category_story, and bind
 * collects its fragment container, the loading ProgressBar and the text shown with it. Either all
 * three are found and stored in a new instance, or a NullPointerException names the first missing
 * id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.fendavo.AppResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SingleCategoryStoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fcv;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final AppCompatTextView pbText;

  private SingleCategoryStoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fcv, @NonNull ProgressBar pbLoading,
      @NonNull AppCompatTextView pbText) {
    this.rootView = rootView;
    this.fcv = fcv;
    this.pbLoading = pbLoading;
    this.pbText = pbText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleCategoryStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleCategoryStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.activity_single_category_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleCategoryStoryBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which then names it in the exception.
    int id;
    missingId: {
      // Lookups run fcv, pbLoading, pbText in that order, and that order decides which id is named
      // when more than one is missing.
      id = AppResources.ViewIds.fcv;
      FragmentContainerView fcv = ViewBindings.findChildViewById(rootView, id);
      if (fcv == null) {
        break missingId;
      }

      id = AppResources.ViewIds.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = AppResources.ViewIds.pbText;
      AppCompatTextView pbText = ViewBindings.findChildViewById(rootView, id);
      if (pbText == null) {
        break missingId;
      }

      // fcv is stored as found; this method places no fragment in it, so hosting one is left to
      // whoever uses the binding.
      return new SingleCategoryStoryBinding((ConstraintLayout) rootView, fcv, pbLoading, pbText);
    }
    // getResourceName needs an id known to rootView's resources; an unknown one makes it throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
