/*
 * Binds a list item whose root also serves as its container and holds one card. bind needs only
 * the mcvIcon child; if it is absent, bind throws naming it. Otherwise it returns a binding whose
 * root and container fields point at the same view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.R;
import com.google.android.material.card.MaterialCardView;

/**
 * ViewBinding for item_view_all.xml.
 */
public final class ViewAllItemBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout root;

    /**
     * Set in bind from the same view as root, so any change through either field affects one
     * object.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final MaterialCardView iconCard;

    private ViewAllItemBinding(@NonNull ConstraintLayout root,
                               @NonNull ConstraintLayout container,
                               @NonNull MaterialCardView iconCard) {
        this.root = root;
        this.container = container;
        this.iconCard = iconCard;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * parent must be non-null when attachToParent is true, because addView is called on it.
     */
    @NonNull
    public static ViewAllItemBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_view_all, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ViewAllItemBinding bind(@NonNull View view) {
        // The cast runs before the lookup. A root of another class fails with ClassCastException
        // even when the card exists.
        ConstraintLayout container = (ConstraintLayout) view;
        int id = R.id.mcvIcon;
        MaterialCardView iconCard = ViewBindings.findChildViewById(view, id);
        // With one required child, a single guard with an early throw replaces the nested chain
        // used elsewhere. The message still comes from getResourceName on the looked-up id.
        if (iconCard == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }

        return new ViewAllItemBinding((ConstraintLayout) view, container, iconCard);
    }
}
