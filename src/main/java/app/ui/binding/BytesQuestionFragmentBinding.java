/*
 * Inflates the question screen layout, or binds an existing root, and exposes each required child
 * as a typed public field for the caller to fill and wire up. Both inflate overloads end in bind.
 * bind looks up thirteen ids in a fixed order and stops at the first one that is absent, throwing
 * a NullPointerException that carries that id's resource name. Several fields have names that
 * differ from the ids they hold, and the constructor is the one place where ids are mapped to
 * field names.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class BytesQuestionFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout checkLayout;

  /**
   * This view is not looked up by id. bind passes the cast root view here, so it is the same
   * object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final AppCompatImageView crossImage;

  @NonNull
  public final ShapeableImageView ivTitle;

  @NonNull
  public final RecyclerView optionsList;

  @NonNull
  public final AppCompatTextView checkText;

  @NonNull
  public final AppCompatTextView questionText;

  @NonNull
  public final AppCompatTextView tvQuestionType;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView xpCountText;

  @NonNull
  public final Guideline verticalGuideline4;

  @NonNull
  public final Guideline verticalGuideline96;

  /**
   * Only bind calls this private constructor, and only after every lookup has returned a non-null
   * view.
   */
  private BytesQuestionFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnCheck, @NonNull ConstraintLayout constraintLayout5,
      @NonNull ConstraintLayout clQuestion, @NonNull AppCompatImageView ivCross,
      @NonNull ShapeableImageView ivTitle, @NonNull RecyclerView rvOptions,
      @NonNull AppCompatTextView tvCheck, @NonNull AppCompatTextView tvQuestion,
      @NonNull AppCompatTextView tvQuestionType, @NonNull AppCompatTextView tvTime,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvXPCount,
      @NonNull Guideline verticalGuideline4, @NonNull Guideline verticalGuideline96) {
    this.rootView = rootView;
    // Parameters keep the layout id names while the fields use other names. btnCheck becomes
    // checkLayout, clQuestion becomes clParent, ivCross becomes crossImage and rvOptions becomes
    // optionsList. tvCheck, tvQuestion, tvTime, tvTitle and tvXPCount become checkText,
    // questionText, timeText, titleText and xpCountText.
    this.checkLayout = btnCheck;
    this.constraintLayout5 = constraintLayout5;
    this.clParent = clQuestion;
    this.crossImage = ivCross;
    this.ivTitle = ivTitle;
    this.optionsList = rvOptions;
    this.checkText = tvCheck;
    this.questionText = tvQuestion;
    this.tvQuestionType = tvQuestionType;
    this.timeText = tvTime;
    this.titleText = tvTitle;
    this.xpCountText = tvXPCount;
    this.verticalGuideline4 = verticalGuideline4;
    this.verticalGuideline96 = verticalGuideline96;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BytesQuestionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is created without a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BytesQuestionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added only afterward when attachToParent is
    // true. In that case parent must be non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_bytes_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BytesQuestionFragmentBinding bind(@NonNull View rootView) {
    // id keeps the last requested view id so a missing view can be reported by name.
    int id;
    // Each step assigns id before its lookup, so the labelled break leaves id pointing at the view
    // that was missing.
    missingId: {
      id = R.id.btnCheck;
      ConstraintLayout btnCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnCheck == null) {
        break missingId;
      }

      // The cast comes after btnCheck is found, so a missing btnCheck is reported before a root of
      // the wrong type raises ClassCastException.
      ConstraintLayout constraintLayout5 = (ConstraintLayout) rootView;

      id = R.id.clQuestion;
      ConstraintLayout clQuestion = ViewBindings.findChildViewById(rootView, id);
      if (clQuestion == null) {
        break missingId;
      }

      id = R.id.ivCross;
      AppCompatImageView ivCross = ViewBindings.findChildViewById(rootView, id);
      if (ivCross == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      ShapeableImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.rvOptions;
      RecyclerView rvOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvOptions == null) {
        break missingId;
      }

      id = R.id.tvCheck;
      AppCompatTextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      AppCompatTextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tvQuestionType;
      AppCompatTextView tvQuestionType = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionType == null) {
        break missingId;
      }

      id = R.id.tvTime;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvXPCount;
      AppCompatTextView tvXPCount = ViewBindings.findChildViewById(rootView, id);
      if (tvXPCount == null) {
        break missingId;
      }

      id = R.id.verticalGuideline4;
      Guideline verticalGuideline4 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline4 == null) {
        break missingId;
      }

      id = R.id.verticalGuideline96;
      Guideline verticalGuideline96 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline96 == null) {
        break missingId;
      }

      // This line runs only when all thirteen lookups succeed. The root is cast again for the
      // rootView argument, and that argument and constraintLayout5 end up as the same object.
      return new BytesQuestionFragmentBinding((ConstraintLayout) rootView, btnCheck,
          constraintLayout5, clQuestion, ivCross, ivTitle, rvOptions, tvCheck, tvQuestion,
          tvQuestionType, tvTime, tvTitle, tvXPCount, verticalGuideline4, verticalGuideline96);
    }
    // Because later ids are never assigned, the message names the view whose lookup failed. For
    // example, if tvTime is absent and the earlier views exist, it names tvTime's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
