/*
 * Wraps a view tree from the item_container_concept layout, keeping its ConstraintLayout root and
 * the RecyclerView with id rvConcept. inflate builds the tree and hands it to bind, which looks
 * the list up once and either returns the binding or throws when the list is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.R;

public final class ItemContainerConceptBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView conceptList;

    private ItemContainerConceptBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull RecyclerView conceptList) {
        this.rootView = rootView;
        this.conceptList = conceptList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemContainerConceptBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the call returns the new view, not the parent; parent must be
        // non-null when attachToParent is true, since the view is then added to it by hand.
        View root = inflater.inflate(R.layout.item_container_concept, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemContainerConceptBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the view that is not found.
        int id;
        missingId: {
            id = R.id.rvConcept;
            RecyclerView conceptList = ViewBindings.findChildViewById(rootView, id);
            if (conceptList == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new ItemContainerConceptBinding((ConstraintLayout) rootView, conceptList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
