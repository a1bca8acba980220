/*
 * Binds the item_my_courses layout, whose ConstraintLayout root is exposed both privately through
 * getRoot and publicly as rootView. inflate builds the tree from the layout and calls bind. bind
 * fetches a call-to-action text view, two image views, two cards and two text views in order. The
 * first missing ID stops binding with a NullPointerException that names it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemMyCoursesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView ctaButton;

  /**
   * Same ConstraintLayout as root, kept as a public field beside getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView statusIcon;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final MaterialCardView iconCard;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView title;

  private ItemMyCoursesBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatTextView ctaButton, @NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull AppCompatImageView statusIcon,
      @NonNull MaterialCardView card, @NonNull MaterialCardView iconCard,
      @NonNull AppCompatTextView subtitle, @NonNull AppCompatTextView title) {
    this.root = root;
    this.ctaButton = ctaButton;
    this.rootView = rootView;
    this.icon = icon;
    this.statusIcon = statusIcon;
    this.card = card;
    this.iconCard = iconCard;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMyCoursesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The root is added to parent by hand only
    // when the flag is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_my_courses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyCoursesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btnCTA is checked before the root is cast, so a missing btnCTA is reported even when the
      // root has the wrong type.
      id = R.id.btnCTA;
      AppCompatTextView ctaButton = ViewBindings.findChildViewById(rootView, id);
      if (ctaButton == null) {
        break missingId;
      }

      // Casts the root view. If the layout root is not a ConstraintLayout, this throws
      // ClassCastException after btnCTA was found.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.ivIcon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      AppCompatImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      // mcv and mcvIcon are both MaterialCardView lookups; only their IDs tell them apart.
      id = R.id.mcv;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.mcvIcon;
      MaterialCardView iconCard = ViewBindings.findChildViewById(rootView, id);
      if (iconCard == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root view fills both the root and rootView slots.
      return new ItemMyCoursesBinding((ConstraintLayout) rootView, ctaButton, rootView2, icon,
          statusIcon, card, iconCard, subtitle, title);
    }
    // id still holds the last ID tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
