/*
 * Looks up five child views of the fragment_store layout by id and keeps them, with the root
 * ConstraintLayout, in final fields. Both inflate overloads inflate the layout unattached,
 * optionally add it to the parent, and pass it to bind. bind is also the entry point for an
 * already-inflated root, and it throws on the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.fendavo.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Typed view references for the fragment_store layout (the app store's section tabs and pages).
 */
public final class StoreBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final FrameLayout noConnectivityContainer;

  public final ProgressBar pbLoading;

  public final TextView pbText;

  public final TabLayout tabLayout;

  public final ViewPager2 viewPager;

  private StoreBinding(ConstraintLayout rootView, FrameLayout noConnectivityContainer,
      ProgressBar pbLoading, TextView pbText, TabLayout tabLayout, ViewPager2 viewPager) {
    this.rootView = rootView;
    this.noConnectivityContainer = noConnectivityContainer;
    this.pbLoading = pbLoading;
    this.pbText = pbText;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static StoreBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static StoreBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root, which bind casts,
    // rather than the parent. The view is then added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static StoreBinding bind(View rootView) {
    // Set before each look-up so that, after a break out of the labelled block, it names the view
    // that was missing.
    int id;
    missingId: {
      id = R.id.noConnectivityContainer;
      FrameLayout noConnectivityContainer = ViewBindings.findChildViewById(rootView, id);
      if (noConnectivityContainer == null) break missingId;
      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) break missingId;
      id = R.id.pbText;
      TextView pbText = ViewBindings.findChildViewById(rootView, id);
      if (pbText == null) break missingId;
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) break missingId;
      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) break missingId;
      // The cast assumes rootView is the layout's ConstraintLayout root.
      return new StoreBinding((ConstraintLayout) rootView, noConnectivityContainer, pbLoading, pbText,
          tabLayout, viewPager);
    }
    // Reached only by a break; getResourceName turns the failing id into its full resource name
    // for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
