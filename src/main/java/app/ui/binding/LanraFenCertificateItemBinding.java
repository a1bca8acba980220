/*
 * Binds a certificate item layout: a root ConstraintLayout that holds a material card, two image
 * views, a text view and a top view. inflate builds the tree from the layout resource and passes
 * it to bind, which checks the five children by id in a fixed order. bind then returns a binding,
 * or throws an exception that names the first missing id. The root is exposed twice, as rootView
 * through getRoot and as the public field layout.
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
import com.google.android.material.card.MaterialCardView;

/**
 * ViewBinding implementation for: item_stream_preview_certificate.xml
 */
public final class LanraFenCertificateItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView; bind takes it from the root itself rather than by id lookup, so it
     * can never be reported missing.
     */
    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final MaterialCardView cvCertificate;

    @NonNull
    public final AppCompatImageView ivCertificate;

    @NonNull
    public final AppCompatImageView ivRight;

    @NonNull
    public final AppCompatTextView tvCertificate;

    @NonNull
    public final View viewTop;

    private LanraFenCertificateItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout layout, @NonNull MaterialCardView cvCertificate,
            @NonNull AppCompatImageView ivCertificate, @NonNull AppCompatImageView ivRight,
            @NonNull AppCompatTextView tvCertificate, @NonNull View viewTop) {
        this.rootView = rootView;
        this.layout = layout;
        this.cvCertificate = cvCertificate;
        this.ivCertificate = ivCertificate;
        this.ivRight = ivRight;
        this.tvCertificate = tvCertificate;
        this.viewTop = viewTop;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LanraFenCertificateItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so parent only supplies layout params; a true attachToParent with a
        // null parent fails at addView.
        View root = inflater.inflate(R.layout.item_stream_preview_certificate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LanraFenCertificateItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
            // ClassCastException rather than a missing-id error.
            ConstraintLayout layout = (ConstraintLayout) rootView;

            id = R.id.cvCertificate;
            MaterialCardView cvCertificate = ViewBindings.findChildViewById(rootView, id);
            if (cvCertificate == null) {
                break missingId;
            }

            id = R.id.ivCertificate;
            AppCompatImageView ivCertificate = ViewBindings.findChildViewById(rootView, id);
            if (ivCertificate == null) {
                break missingId;
            }

            id = R.id.ivRight;
            AppCompatImageView ivRight = ViewBindings.findChildViewById(rootView, id);
            if (ivRight == null) {
                break missingId;
            }

            id = R.id.tvCertificate;
            AppCompatTextView tvCertificate = ViewBindings.findChildViewById(rootView, id);
            if (tvCertificate == null) {
                break missingId;
            }

            id = R.id.viewTop;
            View viewTop = ViewBindings.findChildViewById(rootView, id);
            if (viewTop == null) {
                break missingId;
            }

            return new LanraFenCertificateItemBinding(layout, layout, cvCertificate, ivCertificate,
                    ivRight, tvCertificate, viewTop);
        }
        // id still holds the lookup that failed; for example, if the card and both images are
        // found but tvCertificate is not, the message carries the resource name of tvCertificate.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
