/*
 * Binds the item_subject_list layout, a ConstraintLayout root with a MaterialCardView and a title
 * text view, into typed fields. inflate inflates the layout, attaches it if asked, and passes it
 * to bind, which requires both children and throws, naming the first one missing.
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

/**
 * ViewBinding for [item_subject_list.xml]
 */
public final class ItemSubjectListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final MaterialCardView cvSubject;

    @NonNull
    public final AppCompatTextView tvTitle;

    private ItemSubjectListBinding(@NonNull ConstraintLayout root,
                                   @NonNull MaterialCardView cvSubject,
                                   @NonNull AppCompatTextView tvTitle) {
        this.root = root;
        this.cvSubject = cvSubject;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemSubjectListBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // Inflating with attach set to false returns the item's own root; when attachToParent is
        // true, parent must be non-null for addView.
        View view = inflater.inflate(AppResources.layout.item_subject_list, parent, false);
        if (attachToParent) {
            parent.addView(view);
    }
        return bind(view);
   }

    @NonNull
    public static ItemSubjectListBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // cvSubject is checked first, so a layout missing both views reports cvSubject.
            id = AppResources.ViewIds.cvSubject;
            MaterialCardView cvSubject = ViewBindings.findChildViewById(rootView, id);
            if (cvSubject == null) {
                break missingId;
    }
            id = AppResources.ViewIds.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
    }
        // The root is cast only here, after both lookups, so a missing child is reported before a
        // wrong root type would cause ClassCastException.
        return new ItemSubjectListBinding((ConstraintLayout) rootView, cvSubject, tvTitle);
        }
        // id holds the id of whichever lookup returned null, and getResourceName turns it into the
        // name the message shows.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
