/*
 * Wraps an inflated results view of the competition screen in typed references to nine child
 * views: three texts, a share image, three nested layouts, a button and a list. Only bind creates
 * an instance. It looks the views up in declaration order and fails with a NullPointerException
 * naming the first id it cannot find, so every public field refers to a view that existed under
 * the root when bind ran. The caller passes a root view it has already inflated or included.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.R;

/**
 * View binding for the layout_competition_completed layout (the results part of the competition
 * detail screen).
 */
public final class CompetitionCompletedLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; the view given to bind must be a ConstraintLayout, since bind casts it to
   * that type after the lookups.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvResult;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final AppCompatTextView tvResultTitle;

  @NonNull
  public final AppCompatTextView tvResultDescription;

  /**
   * Each of the three nested ConstraintLayouts is required: bind throws if any is absent, whatever
   * its visibility, because the id lookup does not consider visibility.
   */
  @NonNull
  public final ConstraintLayout clResultNotAnnounced;

  @NonNull
  public final ConstraintLayout clCertificate;

  @NonNull
  public final ConstraintLayout clResultAnnounced;

  @NonNull
  public final AppCompatButton btnViewCertificate;

  @NonNull
  public final RecyclerView rvResults;

  private CompetitionCompletedLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvResult,
      @NonNull AppCompatImageView ivShare,
      @NonNull AppCompatTextView tvResultTitle,
      @NonNull AppCompatTextView tvResultDescription,
      @NonNull ConstraintLayout clResultNotAnnounced,
      @NonNull ConstraintLayout clCertificate,
      @NonNull ConstraintLayout clResultAnnounced,
      @NonNull AppCompatButton btnViewCertificate,
      @NonNull RecyclerView rvResults) {
    this.rootView = rootView;
    this.tvResult = tvResult;
    this.ivShare = ivShare;
    this.tvResultTitle = tvResultTitle;
    this.tvResultDescription = tvResultDescription;
    this.clResultNotAnnounced = clResultNotAnnounced;
    this.clCertificate = clCertificate;
    this.clResultAnnounced = clResultAnnounced;
    this.btnViewCertificate = btnViewCertificate;
    this.rvResults = rvResults;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompetitionCompletedLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. For example, in a layout lacking both ivShare and
    // rvResults, the break at ivShare leaves id at R.id.ivShare, and rvResults is never searched.
    int id;
    missingId: {
      id = R.id.tvResult;
      AppCompatTextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.ivShare;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.tvResultTitle;
      AppCompatTextView tvResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvResultTitle == null) {
        break missingId;
      }

      id = R.id.tvResultDescription;
      AppCompatTextView tvResultDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvResultDescription == null) {
        break missingId;
      }

      id = R.id.clResultNotAnnounced;
      ConstraintLayout clResultNotAnnounced = ViewBindings.findChildViewById(rootView, id);
      if (clResultNotAnnounced == null) {
        break missingId;
      }

      id = R.id.clCertificate;
      ConstraintLayout clCertificate = ViewBindings.findChildViewById(rootView, id);
      if (clCertificate == null) {
        break missingId;
      }

      id = R.id.clResultAnnounced;
      ConstraintLayout clResultAnnounced = ViewBindings.findChildViewById(rootView, id);
      if (clResultAnnounced == null) {
        break missingId;
      }

      id = R.id.btnViewCertificate;
      AppCompatButton btnViewCertificate = ViewBindings.findChildViewById(rootView, id);
      if (btnViewCertificate == null) {
        break missingId;
      }

      id = R.id.rvResults;
      RecyclerView rvResults = ViewBindings.findChildViewById(rootView, id);
      if (rvResults == null) {
        break missingId;
      }

      // Arguments are positional and must follow the constructor order; the three
      // ConstraintLayouts and the three text views share types, so swapping two still compiles.
      return new CompetitionCompletedLayoutBinding((ConstraintLayout) rootView, tvResult, ivShare, tvResultTitle, tvResultDescription, clResultNotAnnounced, clCertificate, clResultAnnounced, btnViewCertificate, rvResults);
    }
    // getResourceName maps the numeric id to its resource name, so the message points at the
    // layout entry that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
