/*
 * Binds the item_concept layout to typed final fields. inflate creates the hierarchy and passes
 * its root to bind. bind looks up each required child by ID in order and builds the object only
 * when all are present; otherwise it throws, naming the first missing ID. The root
 * ConstraintLayout is cast rather than looked up, and it is exposed both through getRoot and
 * publicly as rootLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fendavo.R;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemConceptBinding implements ViewBinding {
    /**
     * Same instance as rootLayout, because bind casts the one root view for both.
     */
    private final ConstraintLayout rootView;

    public final ConstraintLayout rootLayout;

    public final AppCompatImageView completedIcon;

    public final AppCompatImageView lanreDexIcon;

    public final AppCompatImageView lockIcon;

    public final AppCompatImageView nextIcon;

    public final MaterialCardView card;

    public final MaterialCardView lockBgCard;

    public final AppCompatTextView lanreDexName;

    public final View bottomDivider;

    public final View topDivider;

    private ItemConceptBinding(ConstraintLayout rootView, ConstraintLayout rootLayout,
            AppCompatImageView completedIcon, AppCompatImageView lanreDexIcon,
            AppCompatImageView lockIcon, AppCompatImageView nextIcon, MaterialCardView card,
            MaterialCardView lockBgCard, AppCompatTextView lanreDexName, View bottomDivider,
            View topDivider) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.completedIcon = completedIcon;
        this.lanreDexIcon = lanreDexIcon;
        this.lockIcon = lockIcon;
        this.nextIcon = nextIcon;
        this.card = card;
        this.lockBgCard = lockBgCard;
        this.lanreDexName = lanreDexName;
        this.bottomDivider = bottomDivider;
        this.topDivider = topDivider;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * This class has only the three-argument inflate, so callers must always supply the parent and
     * the attach flag. attachToRoot is forced to false and addView does the attach, which needs a
     * non-null parent when attachToParent is true.
     */
    public static ItemConceptBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_concept, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemConceptBinding bind(View rootView) {
        int id;
        missingId: {
            // Cast before id is first assigned, so a root that is not a ConstraintLayout throws
            // ClassCastException rather than reaching the missing-ID path. findChildViewById never
            // matches the root itself, so the cast is the only way to get it.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            // From here on, each lookup stores its ID before searching, so a break leaves id
            // naming the view that was absent. For example, a missing mcvLockBg stops the chain
            // before tvLanreDexName is checked, and the message names mcvLockBg.
            id = R.id.ivCompleted;
            AppCompatImageView completedIcon = ViewBindings.findChildViewById(rootView, id);
            if (completedIcon == null) {
                break missingId;
            }

            id = R.id.ivLanreDexIcon;
            AppCompatImageView lanreDexIcon = ViewBindings.findChildViewById(rootView, id);
            if (lanreDexIcon == null) {
                break missingId;
            }

            id = R.id.ivLock;
            AppCompatImageView lockIcon = ViewBindings.findChildViewById(rootView, id);
            if (lockIcon == null) {
                break missingId;
            }

            id = R.id.ivNext;
            AppCompatImageView nextIcon = ViewBindings.findChildViewById(rootView, id);
            if (nextIcon == null) {
                break missingId;
            }

            id = R.id.mcv;
            // The lookup result is cast to MaterialCardView on assignment, so a view with this ID
            // but another class fails with ClassCastException rather than taking the missing-ID
            // path.
            MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }

            id = R.id.mcvLockBg;
            MaterialCardView lockBgCard = ViewBindings.findChildViewById(rootView, id);
            if (lockBgCard == null) {
                break missingId;
            }

            id = R.id.tvLanreDexName;
            AppCompatTextView lanreDexName = ViewBindings.findChildViewById(rootView, id);
            if (lanreDexName == null) {
                break missingId;
            }

            id = R.id.viewBottom;
            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }

            id = R.id.viewTop;
            View topDivider = ViewBindings.findChildViewById(rootView, id);
            if (topDivider == null) {
                break missingId;
            }

            return new ItemConceptBinding((ConstraintLayout) rootView, rootLayout, completedIcon, lanreDexIcon, lockIcon, nextIcon, card, lockBgCard, lanreDexName, bottomDivider, topDivider);
        }
        // Reached only after a break; getResourceName turns the stored numeric ID into its
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
