/*
 * Gives typed access to the four views of the fragment_boolean_quiz layout, either by inflating it
 * or by wrapping a view tree that is already inflated. Both inflate overloads end in bind. bind
 * looks up each required view by id under the root and builds the instance only when all four are
 * present; otherwise it throws, naming the first id it could not find.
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
 * Binds fragment_boolean_quiz: the statement (text or image) and the two option views.
 */
public final class BooleanQuizBinding implements ViewBinding {
  /**
   * Same object that getRoot returns; it is the view handed to bind, cast, not one found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivQuestionStatement;

  @NonNull
  public final AppCompatTextView tvOptionOne;

  @NonNull
  public final AppCompatTextView tvOptionTwo;

  @NonNull
  public final AppCompatTextView tvQuestionStatement;

  private BooleanQuizBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivQuestionStatement, @NonNull AppCompatTextView tvOptionOne,
      @NonNull AppCompatTextView tvOptionTwo, @NonNull AppCompatTextView tvQuestionStatement) {
    this.rootView = rootView;
    this.ivQuestionStatement = ivQuestionStatement;
    this.tvOptionOne = tvOptionOne;
    this.tvOptionTwo = tvOptionTwo;
    this.tvQuestionStatement = tvQuestionStatement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BooleanQuizBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout_ attributes on the layout's root are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BooleanQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root rather than the parent, and
    // the view is added by hand below. parent must be non-null when attachToParent is true, or
    // addView throws.
    View root = inflater.inflate(R.layout.fragment_boolean_quiz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return BooleanQuizBinding.bind(root);
  }

  @NonNull
  public static BooleanQuizBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.ivQuestionStatement;
      AppCompatImageView ivQuestionStatement = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestionStatement == null) {
        break missingId;
      }

      id = R.id.tvOptionOne;
      AppCompatTextView tvOptionOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionOne == null) {
        break missingId;
      }

      id = R.id.tvOptionTwo;
      AppCompatTextView tvOptionTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionTwo == null) {
        break missingId;
      }

      id = R.id.tvQuestionStatement;
      AppCompatTextView tvQuestionStatement = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionStatement == null) {
        break missingId;
      }

      // The cast comes after every lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException only once all four children were found.
      return new BooleanQuizBinding((ConstraintLayout) rootView, ivQuestionStatement, tvOptionOne,
          tvOptionTwo, tvQuestionStatement);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
