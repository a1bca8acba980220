/*
 * Wraps the audio assistance toggle screen's layout and exposes six of its child views as final
 * fields: a switch, a back icon, two text views and two guidelines. The inflate overloads build
 * the view tree and pass its root to bind. bind looks up each child by id in a fixed order and
 * returns a fully populated instance, or throws naming the first id it could not find. getRoot
 * hands back the root that bind was given.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class AudioAssistanceToggleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field name differs from the layout id it is found by, which is audioAssistanceToggle, so a
   * search for that id leads to the constructor parameter rather than to this field.
   */
  @NonNull
  public final SwitchMaterial switchAudioAssistance;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatTextView tvAudioAssistance;

  @NonNull
  public final AppCompatTextView tvAudioAssistanceDetails;

  @NonNull
  public final Guideline verticalGuideline4;

  @NonNull
  public final Guideline verticalGuideline96;

  private AudioAssistanceToggleBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchMaterial audioAssistanceToggle, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatTextView tvAudioAssistance,
      @NonNull AppCompatTextView tvAudioAssistanceDetails,
      @NonNull Guideline verticalGuideline4, @NonNull Guideline verticalGuideline96) {
    this.rootView = rootView;
    this.switchAudioAssistance = audioAssistanceToggle;
    this.ivBack = ivBack;
    this.tvAudioAssistance = tvAudioAssistance;
    this.tvAudioAssistanceDetails = tvAudioAssistanceDetails;
    this.verticalGuideline4 = verticalGuideline4;
    this.verticalGuideline96 = verticalGuideline96;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioAssistanceToggleBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes are not resolved against any container, and
    // the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioAssistanceToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attachment is always false here and is done by hand below, so attachToParent true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_audio_assistance_toggle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioAssistanceToggleBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so that a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks to the lines after this block with id still holding the failing id,
    // which skips the constructor. Because lookups run top to bottom, only the first missing view
    // is reported.
    missingId: {
      id = R.id.audioAssistanceToggle;
      SwitchMaterial audioAssistanceToggle = ViewBindings.findChildViewById(rootView, id);
      if (audioAssistanceToggle == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvAudioAssistance;
      AppCompatTextView tvAudioAssistance = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioAssistance == null) {
        break missingId;
      }

      id = R.id.tvAudioAssistanceDetails;
      AppCompatTextView tvAudioAssistanceDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioAssistanceDetails == null) {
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

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when every
      // child was found.
      return new AudioAssistanceToggleBinding((ConstraintLayout) rootView, audioAssistanceToggle,
          ivBack, tvAudioAssistance, tvAudioAssistanceDetails, verticalGuideline4,
          verticalGuideline96);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message, and
    // throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
