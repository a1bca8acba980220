/*
 * Binds the image lesson item layout, whose root ConstraintLayout holds one required image view.
 * inflate builds the tree from the layout resource and passes it to bind, which finds the image by
 * id and wraps it together with the root, or throws naming the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.R;

/**
 * Concrete ViewBinding implementation for: item_image_lesson.xml
 */
public final class ImageLessonItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivImage;

    private ImageLessonItemBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull AppCompatImageView ivImage) {
        this.rootView = rootView;
        this.ivImage = ivImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageLessonItemBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and then added by hand, so attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_image_lesson, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageLessonItemBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup, the only id this block can break with is ivImage, so that is the
        // name the exception reports.
        missingId: {
        id = R.id.ivImage;
        AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
        if (ivImage == null) {
            break missingId;
        }

        // The cast fails with ClassCastException if the bound root is not a ConstraintLayout.
        return new ImageLessonItemBinding((ConstraintLayout) rootView, ivImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
