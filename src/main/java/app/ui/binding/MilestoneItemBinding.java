/*
 * Maps one item_milestone row onto typed fields for its card, picture, title and tick. inflate
 * parses the layout with the given parent but unattached, attaches it on request, then defers to
 * bind. bind walks the four ids in order, card first and tick last. It stops at the first absent
 * id and throws with that id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fendavo.R;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds R.layout.item_milestone, one selectable milestone row.
 */
public final class MilestoneItemBinding implements ViewBinding {
    /**
     * These fields carry no nullness annotations. Even so, bind constructs an instance only after
     * every lookup has returned non-null.
     */
    private final ConstraintLayout rootView;

    public final MaterialCardView cardMilestone;

    public final AppCompatImageView ivImage;

    public final TextView tvTitle;

    public final AppCompatImageView ivTick;

    private MilestoneItemBinding(ConstraintLayout rootView, MaterialCardView cardMilestone,
            AppCompatImageView ivImage, TextView tvTitle, AppCompatImageView ivTick) {
        this.rootView = rootView;
        this.cardMilestone = cardMilestone;
        this.ivImage = ivImage;
        this.tvTitle = tvTitle;
        this.ivTick = ivTick;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static MilestoneItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_milestone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MilestoneItemBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.cardMilestone;
            MaterialCardView cardMilestone = ViewBindings.findChildViewById(rootView, id);
            if (cardMilestone == null) {
                break missingId;
            }

            id = R.id.ivImage;
            AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            // tvTitle is typed as a plain TextView, so any TextView subclass at this id is
            // accepted. ivImage and ivTick must be AppCompatImageView, or the assignment throws
            // ClassCastException.
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.ivTick;
            AppCompatImageView ivTick = ViewBindings.findChildViewById(rootView, id);
            if (ivTick == null) {
                break missingId;
            }

            return new MilestoneItemBinding((ConstraintLayout) rootView, cardMilestone, ivImage, tvTitle, ivTick);
        }
        // This line is reached only through a break, so id is the id whose lookup returned null.
        // For example, a row missing only ivTick reports ivTick after the other three were found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
