/*
 * Wraps a programming-section list item made of a Material card, a shapeable image and a name text
 * view. inflate builds the item from its layout, attaches it to the parent only on request and
 * passes the root to bind. bind resolves the three ids in order and either returns a fully filled
 * binding or throws, naming the first absent view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.AppResources;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ProgrammingSectionItemBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;
    /**
     * The card is found by its own id beneath the root, so it is a separate view from the
     * ConstraintLayout returned by getRoot.
     */
    @NonNull public final MaterialCardView cvSection;
    @NonNull public final ShapeableImageView ivSection;
    @NonNull public final AppCompatTextView tvSectionName;
    private ProgrammingSectionItemBinding(@NonNull ConstraintLayout rootView,
        @NonNull MaterialCardView cvSection,
        @NonNull ShapeableImageView ivSection,
        @NonNull AppCompatTextView tvSectionName) {
      this.rootView = rootView;
      this.cvSection = cvSection;
      this.ivSection = ivSection;
      this.tvSectionName = tvSectionName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static ProgrammingSectionItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // With attachToParent false, the parent still shapes the root's layout params, but the root
      // stays detached for the caller to add.
      View root = inflater.inflate(AppResources.layout.item_programming_section, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ProgrammingSectionItemBinding bind(@NonNull View rootView) {
      // Stops at the first view that is missing and reports its id.
      int id;
      // Trace: if the card and image resolve but the name view does not, id holds the
      // tvSectionName id at the break, and that resource name ends the exception message.
      missingId: {
        id = AppResources.ViewIds.cvSection;
        MaterialCardView cvSection = ViewBindings.findChildViewById(rootView, id);
        if (cvSection == null) {
          break missingId;
        }

        id = AppResources.ViewIds.ivSection;
        ShapeableImageView ivSection = ViewBindings.findChildViewById(rootView, id);
        if (ivSection == null) {
          break missingId;
        }

        id = AppResources.ViewIds.tvSectionName;
        AppCompatTextView tvSectionName = ViewBindings.findChildViewById(rootView, id);
        if (tvSectionName == null) {
          break missingId;
        }

        return new ProgrammingSectionItemBinding((ConstraintLayout) rootView, cvSection, ivSection,
            tvSectionName);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
