/*
 * Binds a small item layout of one icon and two text views, giving typed access to each. inflate
 * creates the tree and delegates to bind. bind checks the three children in order and throws with
 * the first missing id.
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

/**
 * ViewBinding for item_concepts.xml.
 */
public final class ConceptsItemBinding implements ViewBinding {

    /**
     * Obtained by casting the view passed to bind, so the layout root must be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final AppCompatImageView conceptsIcon;

    @NonNull
    public final AppCompatTextView conceptsText;

    @NonNull
    public final AppCompatTextView percentageText;

    private ConceptsItemBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView conceptsIcon,
                                @NonNull AppCompatTextView conceptsText, @NonNull AppCompatTextView percentageText) {
        this.root = root;
        this.conceptsIcon = conceptsIcon;
        this.conceptsText = conceptsText;
        this.percentageText = percentageText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * parent may be null only when attachToParent is false. Otherwise addView is called on it.
     */
    @NonNull
    public static ConceptsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_concepts, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ConceptsItemBinding bind(@NonNull View view) {
        // The order is icon, then concept text, then percentage. The first null skips the rest and
        // falls through to the throw, with id still naming that view.
        int id = R.id.ivConcepts;
        AppCompatImageView conceptsIcon = ViewBindings.findChildViewById(view, id);
        if (conceptsIcon != null) {
            id = R.id.tvConcepts;
            AppCompatTextView conceptsText = ViewBindings.findChildViewById(view, id);
            if (conceptsText != null) {
                id = R.id.tvPercentage;
                AppCompatTextView percentageText = ViewBindings.findChildViewById(view, id);
                if (percentageText != null) {
                    // Reached only when all three lookups succeed; the root cast is done last.
                    return new ConceptsItemBinding((ConstraintLayout) view, conceptsIcon, conceptsText, percentageText);
                }
            }
        }

        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
