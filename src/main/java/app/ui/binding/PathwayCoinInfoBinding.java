/*
 * Wraps the pathway coin info item layout, holding a nested coins ConstraintLayout, an image, a
 * count text and a type text. inflate creates the tree and passes it to bind. bind finds the four
 * children by ID in order and throws naming the first one missing; otherwise it casts the root to
 * ConstraintLayout and builds the binding.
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

/**
 * ViewBinding for AppResources.layout.item_pathway_coin_info
 */
public final class PathwayCoinInfoBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    
    /**
     * Found among the root's descendants by the clCoins ID, so it is a nested layout, not the root
     * itself.
     */
    public final ConstraintLayout coinsLayout;
    public final AppCompatImageView coinsImage;
    public final AppCompatTextView coinsCountText;
    public final AppCompatTextView typeText;

    private PathwayCoinInfoBinding(
            ConstraintLayout rootView,
            ConstraintLayout coinsLayout,
            AppCompatImageView coinsImage,
            AppCompatTextView coinsCountText,
            AppCompatTextView typeText) {
        this.rootView = rootView;
        this.coinsLayout = coinsLayout;
        this.coinsImage = coinsImage;
        this.coinsCountText = coinsCountText;
        this.typeText = typeText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Only the three-argument overload is offered. Pass null as parent to inflate detached, but
     * never pair a null parent with attachToParent true, since addView is then called on null.
     */
    @NonNull
    public static PathwayCoinInfoBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(AppResources.layout.item_pathway_coin_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PathwayCoinInfoBinding bind(@NonNull View rootView) {
        // Tracks the ID under lookup so the exception can name it. With clCoins and ivCoins found
        // but tvCoinsCount missing, the break leaves id at tvCoinsCount, and tvType is never
        // checked.
        int id;
        
        missingId: {
            id = AppResources.ViewIds.clCoins;
            ConstraintLayout coinsLayout = ViewBindings.findChildViewById(rootView, id);
            if (coinsLayout == null) {
                break missingId;
            }
            
            id = AppResources.ViewIds.ivCoins;
            AppCompatImageView coinsImage = ViewBindings.findChildViewById(rootView, id);
            if (coinsImage == null) {
                break missingId;
            }
            
            id = AppResources.ViewIds.tvCoinsCount;
            AppCompatTextView coinsCountText = ViewBindings.findChildViewById(rootView, id);
            if (coinsCountText == null) {
                break missingId;
            }
            
            id = AppResources.ViewIds.tvType;
            AppCompatTextView typeText = ViewBindings.findChildViewById(rootView, id);
            if (typeText == null) {
                break missingId;
            }
            
            // The root cast comes last, after all four lookups, so a ViewGroup root of another
            // type fails with ClassCastException only once every child has been found.
            return new PathwayCoinInfoBinding(
                    (ConstraintLayout) rootView,
                    coinsLayout,
                    coinsImage,
                    coinsCountText,
                    typeText);
        }
        
        // If we get here, throw exception with missing view ID
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
