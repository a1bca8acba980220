/*
 * Gives typed access to the views of an item layout holding a title, a RecyclerView list, a
 * shimmer placeholder and two vertical guidelines. inflate builds the layout and always ends in
 * bind, which resolves each child by ID and fails on the first one absent; the private constructor
 * then stores them in final fields. The root is cast to ConstraintLayout and exposed both through
 * getRoot and as rootLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class MyAppsAndCoursesItemBinding implements ViewBinding
{
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView rvMyAppsAndGames;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final Guideline verticalGuideline4;

  @NonNull
  public final Guideline verticalGuideline96;

  private MyAppsAndCoursesItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull RecyclerView rvMyAppsAndGames,
      @NonNull ShimmerFrameLayout shimmerFrameLayout, @NonNull AppCompatTextView tvTitle,
      @NonNull Guideline verticalGuideline4, @NonNull Guideline verticalGuideline96) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.rvMyAppsAndGames = rvMyAppsAndGames;
    this.shimmerFrameLayout = shimmerFrameLayout;
    this.tvTitle = tvTitle;
    this.verticalGuideline4 = verticalGuideline4;
    this.verticalGuideline96 = verticalGuideline96;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyAppsAndCoursesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params from the parent
    // while still returning the root itself; attaching, if asked, is done by addView below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_my_apps_and_courses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyAppsAndCoursesItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // Any failed lookup breaks out here with id left at the ID that was missing, which the code
    // after the block turns into the error message.
    missingId: {
      // Cast before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before a missing child can be reported.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.rvMyAppsAndGames;
      RecyclerView rvMyAppsAndGames = ViewBindings.findChildViewById(rootView, id);
      if (rvMyAppsAndGames == null) {
        break missingId;
      }

      id = R.id.shimmerFrameLayout;
      ShimmerFrameLayout shimmerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFrameLayout == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The guidelines are required like every other view here; a layout without them fails to
      // bind.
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

      return new MyAppsAndCoursesItemBinding((ConstraintLayout) rootView, rootLayout,
          rvMyAppsAndGames, shimmerFrameLayout, tvTitle, verticalGuideline4, verticalGuideline96);
    }
    // A missing tvTitle, for example, leaves id at R.id.tvTitle, and the thrown message ends with
    // that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
