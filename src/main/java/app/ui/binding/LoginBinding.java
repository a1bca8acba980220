/*
 * Holds typed references to the login screen's button, progress bar, tabs, terms text and pager,
 * all of them required. Either inflate path ends in bind. The one-argument form delegates with no
 * parent, and the three-argument form inflates unattached and can add the root to parent. bind
 * stores each of the five ids in id before its lookup, then either returns a full binding or
 * throws naming the first id that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fendavo.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Typed handles to the views of R.layout.activity_login. Instances only come from bind, with every
 * field non-null.
 */
public final class LoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton loginButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatTextView termsText;

  @NonNull
  public final ViewPager2 viewPager;

  private LoginBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton loginButton,
      @NonNull ProgressBar progressBar, @NonNull TabLayout tabLayout,
      @NonNull AppCompatTextView termsText, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.loginButton = loginButton;
    this.progressBar = progressBar;
    this.tabLayout = tabLayout;
    this.termsText = termsText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
    // false is required here, since attaching to a null parent would call addView on null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent still matters when attachToParent is false, because the inflater uses it to build the
    // root's layout params. A null parent leaves them unset.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with the id of the first required view that is not found.
    missingId: {
      id = R.id.loginButton;
      AppCompatButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // TabLayout and ViewPager2 are only looked up here. Any linking of tabs to pages is left to
      // the code that holds the binding.
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.termsText;
      AppCompatTextView termsText = ViewBindings.findChildViewById(rootView, id);
      if (termsText == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast follows the five lookups, so a root of the wrong type shows up as
      // ClassCastException only when every id is present.
      return new LoginBinding((ConstraintLayout) rootView, loginButton, progressBar, tabLayout,
          termsText, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
