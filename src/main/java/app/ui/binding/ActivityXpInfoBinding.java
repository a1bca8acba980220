/*
 * Binds R.layout.activity_xp_info. inflate builds the tree, optionally attaches it, and passes the
 * root straight to the constructor, which fetches the navigation bar and back button with
 * findViewById. findViewById returns null for an absent id, and neither field is annotated
 * @NonNull.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fendavo.R;

/**
 * Binds the views of R.layout.activity_xp_info.
 */
public final class ActivityXpInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  public final LinearLayout llNavigationBar;
  public final AppCompatButton btnBack;

  /**
   * Private; its only caller is inflate, which has already cast the root to ConstraintLayout.
   */
  private ActivityXpInfoBinding(@NonNull ConstraintLayout root) {
    rootView = root;
    llNavigationBar = root.findViewById(R.id.llNavigationBar);
    btnBack = root.findViewById(R.id.btnBack);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityXpInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXpInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_xp_info, parent, false);
    // A true attachToParent needs a non-null parent. Inflation itself never attaches, so the
    // constructor always receives the layout's own root.
    if (attachToParent) {
      parent.addView(root);
    }
    return new ActivityXpInfoBinding((ConstraintLayout) root);
  }
}
