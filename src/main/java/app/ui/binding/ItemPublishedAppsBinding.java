/*
 * Binds the item_published_apps layout, a ConstraintLayout root with an icon card, several text
 * views, a Guideline and two tag views. inflate takes a parent argument and passes the new root to
 * bind. Field names differ from the layout ids, so bind maps each id to a field: cvAppIcon to
 * appCard, ivAppIcon to appIcon, the tv-prefixed ids to the text fields and
 * verticalGuidelineRight96 to guidelineRight. The first absent id stops the bind with a
 * NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.AppResources;

// androidx.viewbinding.ViewBinding
public final class ItemPublishedAppsBinding implements ViewBinding {
  /**
   * Returned by getRoot; no public field refers to the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView appCard;

  @NonNull
  public final AppCompatImageView appIcon;

  @NonNull
  public final AppCompatTextView appName;

  @NonNull
  public final AppCompatTextView appNumber;

  @NonNull
  public final AppCompatTextView appTagOne;

  @NonNull
  public final AppCompatTextView appTagTwo;

  @NonNull
  public final AppCompatTextView appViews;

  @NonNull
  public final AppCompatTextView developerName;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final View viewTagOne;

  @NonNull
  public final View viewTagTwo;

  /**
   * Six arguments are AppCompatTextView, so their order here must match the call in bind or text
   * views would be swapped without any compile error.
   */
  private ItemPublishedAppsBinding(@NonNull ConstraintLayout rootView, @NonNull CardView appCard,
      @NonNull AppCompatImageView appIcon, @NonNull AppCompatTextView appName,
      @NonNull AppCompatTextView appNumber, @NonNull AppCompatTextView appTagOne,
      @NonNull AppCompatTextView appTagTwo, @NonNull AppCompatTextView appViews,
      @NonNull AppCompatTextView developerName, @NonNull Guideline guidelineRight,
      @NonNull View viewTagOne, @NonNull View viewTagTwo) {
    this.rootView = rootView;
    this.appCard = appCard;
    this.appIcon = appIcon;
    this.appName = appName;
    this.appNumber = appNumber;
    this.appTagOne = appTagOne;
    this.appTagTwo = appTagTwo;
    this.appViews = appViews;
    this.developerName = developerName;
    this.guidelineRight = guidelineRight;
    this.viewTagOne = viewTagOne;
    this.viewTagTwo = viewTagTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPublishedAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root is attached, when asked, by addView, which
    // needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.item_published_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPublishedAppsBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      // Looked up by the cvAppIcon id but stored as appCard; renaming the id in the layout needs a
      // change here, not in the field.
      id = AppResources.ViewIds.cvAppIcon;
      CardView appCard = ViewBindings.findChildViewById(rootView, id);
      if (appCard == null) {
        break missingId;
      }

      id = AppResources.ViewIds.ivAppIcon;
      AppCompatImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvAppName;
      AppCompatTextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvAppNumber;
      AppCompatTextView appNumber = ViewBindings.findChildViewById(rootView, id);
      if (appNumber == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvAppTagOne;
      AppCompatTextView appTagOne = ViewBindings.findChildViewById(rootView, id);
      if (appTagOne == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvAppTagTwo;
      AppCompatTextView appTagTwo = ViewBindings.findChildViewById(rootView, id);
      if (appTagTwo == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvAppViews;
      AppCompatTextView appViews = ViewBindings.findChildViewById(rootView, id);
      if (appViews == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tvDeveloperName;
      AppCompatTextView developerName = ViewBindings.findChildViewById(rootView, id);
      if (developerName == null) {
        break missingId;
      }

      // The field name drops the 96 in the id; the view found here is the one with the
      // verticalGuidelineRight96 id.
      id = AppResources.ViewIds.verticalGuidelineRight96;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      // viewTagOne and viewTagTwo take their ids from AppResources.view rather than ViewIds; the
      // lookup and failure handling are the same.
      id = AppResources.view.viewTagOne;
      View viewTagOne = ViewBindings.findChildViewById(rootView, id);
      if (viewTagOne == null) {
        break missingId;
      }

      id = AppResources.view.viewTagTwo;
      View viewTagTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewTagTwo == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all eleven lookups; a root of
      // another class throws ClassCastException at this point.
      return new ItemPublishedAppsBinding((ConstraintLayout) rootView, appCard, appIcon, appName,
          appNumber, appTagOne, appTagTwo, appViews, developerName, guidelineRight, viewTagOne,
          viewTagTwo);
    }
    // Example: with every view present except tvAppViews, id still holds the tvAppViews id here,
    // since the later lookups never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
