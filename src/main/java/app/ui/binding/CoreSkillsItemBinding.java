/*
 * Binds the three views of a core-skills list item, one image view and two text views, to typed
 * final fields. Only the three-argument inflate is offered, so callers pass the parent explicitly.
 * It inflates the item layout, attaches it on request and hands the root to bind, which checks all
 * three ids in order before building the binding.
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

import com.fendavo.AppResources;

public final class CoreSkillsItemBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;
    @NonNull public final AppCompatImageView ivSkill;
    @NonNull public final AppCompatTextView tvPoints;
    @NonNull public final AppCompatTextView tvSkill;
    private CoreSkillsItemBinding(@NonNull ConstraintLayout rootView,
        @NonNull AppCompatImageView ivSkill,
        @NonNull AppCompatTextView tvPoints,
        @NonNull AppCompatTextView tvSkill) {
      this.rootView = rootView;
      this.ivSkill = ivSkill;
      this.tvPoints = tvPoints;
      this.tvSkill = tvSkill;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static CoreSkillsItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent lends layout params without attaching; with attachToParent true the root is
      // added by addView, and with false it stays detached for the caller to add.
      View root = inflater.inflate(AppResources.layout.item_core_skills, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static CoreSkillsItemBinding bind(@NonNull View rootView) {
      // Stops at the first view that is missing and reports its id.
      int id;
      // Lookups run in the order ivSkill, tvPoints, tvSkill, and the first null breaks out with id
      // still set to that view's id, so a missing icon is reported ahead of a missing text view.
      missingId: {
        id = AppResources.ViewIds.ivSkill;
        AppCompatImageView ivSkill = ViewBindings.findChildViewById(rootView, id);
        if (ivSkill == null) {
          break missingId;
        }

        id = AppResources.ViewIds.tvPoints;
        AppCompatTextView tvPoints = ViewBindings.findChildViewById(rootView, id);
        if (tvPoints == null) {
          break missingId;
        }

        id = AppResources.ViewIds.tvSkill;
        AppCompatTextView tvSkill = ViewBindings.findChildViewById(rootView, id);
        if (tvSkill == null) {
          break missingId;
        }

        // The cast requires the item's top element to be a ConstraintLayout; any other root type
        // throws ClassCastException here, after all lookups have passed.
        return new CoreSkillsItemBinding((ConstraintLayout) rootView, ivSkill, tvPoints, tvSkill);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
