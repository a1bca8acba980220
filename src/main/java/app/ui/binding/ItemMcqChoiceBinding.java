/*
 * Binds the three required child views of the item_mcq_choice layout, whose root is a
 * ConstraintLayout, to typed final fields. inflate creates the hierarchy and passes the root to
 * bind. bind checks clOptionImage, ivOption and tvOption in that order and returns an instance
 * only if all three exist; otherwise it throws a NullPointerException naming the first one
 * missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fendavo.R;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemMcqChoiceBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ConstraintLayout optionLayout;

    public final ShapeableImageView optionImage;

    public final AppCompatTextView optionText;

    private ItemMcqChoiceBinding(ConstraintLayout rootView, ConstraintLayout optionLayout,
            ShapeableImageView optionImage, AppCompatTextView optionText) {
        this.rootView = rootView;
        this.optionLayout = optionLayout;
        this.optionImage = optionImage;
        this.optionText = optionText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemMcqChoiceBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent only supplies layout parameters. Attaching is done
        // by addView below, which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_mcq_choice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemMcqChoiceBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.clOptionImage;
            ConstraintLayout optionLayout = ViewBindings.findChildViewById(rootView, id);
            if (optionLayout == null) {
                break missingId;
            }

            id = R.id.ivOption;
            ShapeableImageView optionImage = ViewBindings.findChildViewById(rootView, id);
            if (optionImage == null) {
                break missingId;
            }

            id = R.id.tvOption;
            AppCompatTextView optionText = ViewBindings.findChildViewById(rootView, id);
            if (optionText == null) {
                break missingId;
            }

            // The root cast throws ClassCastException, instead of the missing-view error, when the
            // root is not a ConstraintLayout.
            return new ItemMcqChoiceBinding((ConstraintLayout) rootView, optionLayout, optionImage, optionText);
        }
        // Reached only through a break, with id still holding the ID that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
