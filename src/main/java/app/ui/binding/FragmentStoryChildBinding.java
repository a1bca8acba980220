/*
 * Binds the fragment_story_child layout, whose ConstraintLayout root doubles as clPager and wraps
 * a progress row and a ViewPager. inflate produces the tree and passes its root to bind, which
 * looks up the four child views by id and throws a NullPointerException naming the first absent
 * one. Because clPager is the cast root, getRoot and clPager return the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.fendavo.AppResources;

// androidx.viewbinding.ViewBinding
public final class FragmentStoryChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind assigns it from the cast root rather than by lookup.
   */
  @NonNull
  public final ConstraintLayout clPager;

  @NonNull
  public final LinearLayout llProgressBar;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final AppCompatTextView pbText;

  @NonNull
  public final ViewPager vpChild;

  private FragmentStoryChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPager, @NonNull LinearLayout llProgressBar,
      @NonNull ProgressBar pbLoading, @NonNull AppCompatTextView pbText,
      @NonNull ViewPager vpChild) {
    this.rootView = rootView;
    this.clPager = clPager;
    this.llProgressBar = llProgressBar;
    this.pbLoading = pbLoading;
    this.pbText = pbText;
    this.vpChild = vpChild;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoryChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoryChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; the root is attached by addView
    // below when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.fragment_story_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoryChildBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      // Taken before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any missing-view check runs.
      ConstraintLayout clPager = (ConstraintLayout) rootView;

      id = AppResources.ViewIds.llProgressBar;
      LinearLayout llProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (llProgressBar == null) {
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

      // If this last lookup fails, the message names vpChild's resource, since id was reassigned
      // just above.
      id = AppResources.view.vpChild;
      ViewPager vpChild = ViewBindings.findChildViewById(rootView, id);
      if (vpChild == null) {
        break missingId;
      }

      return new FragmentStoryChildBinding((ConstraintLayout) rootView, clPager, llProgressBar,
          pbLoading, pbText, vpChild);
    }
    // getResourceName gives the full package:type/entry form of id, which is the id of the lookup
    // that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
