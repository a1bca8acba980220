/*
 * Binds the activity_settings layout to fifty-nine typed fields plus its ConstraintLayout root.
 * The inflate overloads build the view tree and pass its root to bind. bind runs one lookup per
 * field in a fixed order, stops at the first id it cannot find and puts that id's resource name
 * into a NullPointerException. When every lookup succeeds, bind hands all the views to the private
 * constructor, so a returned binding never holds a null field and its final references never
 * change.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendavo.R;

/**
 * Eight name stems, Admin, AppLanguage, AppSetting, AppUpdate, AudioAssistance, Privacy, RateApp
 * and VideoLanguage, each recur in a cl, iv, ivRightArrow, tv and view...Line field; the other
 * nineteen fields stand alone.
 */
public final class SettingsBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout; it is never null once a binding exists.
   */
  private final ConstraintLayout rootView;

  /**
   * Declared as ConstraintLayout, so bind needs the child under this id to be one; a view of
   * another type makes the assignment in bind throw ClassCastException instead of yielding null.
   */
  public final ConstraintLayout clAdmin;

  public final ConstraintLayout clAppLanguage;

  public final ConstraintLayout clAppSetting;

  public final ConstraintLayout clAppUpdate;

  public final ConstraintLayout clAudioAssistance;

  public final ConstraintLayout clPrivacy;

  public final ConstraintLayout clRateApp;

  public final ConstraintLayout clVideoLanguage;

  /**
   * The same type rule applies to the icon fields: each view found must be an AppCompatImageView
   * or a subclass of it.
   */
  public final AppCompatImageView ivAdmin;

  public final AppCompatImageView ivAppLanguage;

  public final AppCompatImageView ivAppSetting;

  public final AppCompatImageView ivAppUpdate;

  public final AppCompatImageView ivAudioAssistance;

  /**
   * ivBack has no cl, ivRightArrow or view...Line partner; it sits between ivAudioAssistance and
   * ivPrivacy in both declaration and lookup order.
   */
  public final AppCompatImageView ivBack;

  public final AppCompatImageView ivPrivacy;

  public final AppCompatImageView ivRateApp;

  /**
   * Eight ivRightArrow fields, one per stem, declared in the same stem order as the cl fields, an
   * order that the constructor and bind also follow.
   */
  public final AppCompatImageView ivRightArrowAdmin;

  public final AppCompatImageView ivRightArrowAppLanguage;

  public final AppCompatImageView ivRightArrowAppSetting;

  public final AppCompatImageView ivRightArrowAppUpdate;

  public final AppCompatImageView ivRightArrowAudioAssistance;

  public final AppCompatImageView ivRightArrowPrivacy;

  public final AppCompatImageView ivRightArrowRateApp;

  public final AppCompatImageView ivRightArrowVideoLanguage;

  public final AppCompatImageView ivVideoLanguage;

  /**
   * Nine text fields: the eight stems plus tvSettings, which falls between tvRateApp and
   * tvVideoLanguage in declaration and lookup order.
   */
  public final AppCompatTextView tvAdmin;

  public final AppCompatTextView tvAppLanguage;

  public final AppCompatTextView tvAppSetting;

  public final AppCompatTextView tvAppUpdate;

  public final AppCompatTextView tvAudioAssistance;

  public final AppCompatTextView tvPrivacy;

  public final AppCompatTextView tvRateApp;

  public final AppCompatTextView tvSettings;

  public final AppCompatTextView tvVideoLanguage;

  /**
   * Guideline is a View subclass, so both guidelines go through the same id lookup as every other
   * child.
   */
  public final Guideline verticalGuidelineLeft4;

  public final Guideline verticalGuidelineRight96;

  /**
   * These eight lines, viewToDim and the eleven numbered fields are typed as plain View, so any
   * view class under their ids is accepted.
   */
  public final View viewAdminLine;

  public final View viewAppLanguageLine;

  public final View viewAppSettingLine;

  public final View viewAppUpdateLine;

  public final View viewAudioAssistanceLine;

  public final View viewPrivacyLine;

  public final View viewRateAppLine;

  public final View viewVideoLanguageLine;

  /**
   * viewToDim follows no stem pattern and is checked right after the eight line views.
   */
  public final View viewToDim;

  /**
   * Eleven numbered fields, View1 to View11, whose ids use the same capital-V spelling; each is a
   * separate required lookup.
   */
  public final View View1;

  public final View View2;

  public final View View3;

  public final View View4;

  public final View View5;

  public final View View6;

  public final View View7;

  public final View View8;

  public final View View9;

  public final View View10;

  public final View View11;

  /**
   * The three txt fields come last in the field list, in the constructor and in the lookup order.
   */
  public final AppCompatTextView txtAppLanguageDesc;

  public final AppCompatTextView txtVideoLanguageDesc;

  public final AppCompatTextView txtUpdate;

  /**
   * Sixty parameters in field order, root first. Many share a type, so two same-typed arguments
   * swapped in the call from bind would still compile; keep that call aligned with this list.
   */
  private SettingsBinding(ConstraintLayout rootView, ConstraintLayout clAdmin,
      ConstraintLayout clAppLanguage, ConstraintLayout clAppSetting, ConstraintLayout clAppUpdate,
      ConstraintLayout clAudioAssistance, ConstraintLayout clPrivacy, ConstraintLayout clRateApp,
      ConstraintLayout clVideoLanguage, AppCompatImageView ivAdmin,
      AppCompatImageView ivAppLanguage, AppCompatImageView ivAppSetting,
      AppCompatImageView ivAppUpdate, AppCompatImageView ivAudioAssistance,
      AppCompatImageView ivBack, AppCompatImageView ivPrivacy, AppCompatImageView ivRateApp,
      AppCompatImageView ivRightArrowAdmin, AppCompatImageView ivRightArrowAppLanguage,
      AppCompatImageView ivRightArrowAppSetting, AppCompatImageView ivRightArrowAppUpdate,
      AppCompatImageView ivRightArrowAudioAssistance, AppCompatImageView ivRightArrowPrivacy,
      AppCompatImageView ivRightArrowRateApp, AppCompatImageView ivRightArrowVideoLanguage,
      AppCompatImageView ivVideoLanguage, AppCompatTextView tvAdmin,
      AppCompatTextView tvAppLanguage, AppCompatTextView tvAppSetting,
      AppCompatTextView tvAppUpdate, AppCompatTextView tvAudioAssistance,
      AppCompatTextView tvPrivacy, AppCompatTextView tvRateApp, AppCompatTextView tvSettings,
      AppCompatTextView tvVideoLanguage, Guideline verticalGuidelineLeft4,
      Guideline verticalGuidelineRight96, View viewAdminLine, View viewAppLanguageLine,
      View viewAppSettingLine, View viewAppUpdateLine, View viewAudioAssistanceLine,
      View viewPrivacyLine, View viewRateAppLine, View viewVideoLanguageLine, View viewToDim,
      View View1, View View2, View View3, View View4, View View5, View View6, View View7, View View8,
      View View9, View View10, View View11, AppCompatTextView txtAppLanguageDesc,
      AppCompatTextView txtVideoLanguageDesc, AppCompatTextView txtUpdate) {
    // Only stores references; no view is checked or changed here, since bind has already rejected
    // every null.
    this.rootView = rootView;
    this.clAdmin = clAdmin;
    this.clAppLanguage = clAppLanguage;
    this.clAppSetting = clAppSetting;
    this.clAppUpdate = clAppUpdate;
    this.clAudioAssistance = clAudioAssistance;
    this.clPrivacy = clPrivacy;
    this.clRateApp = clRateApp;
    this.clVideoLanguage = clVideoLanguage;
    this.ivAdmin = ivAdmin;
    this.ivAppLanguage = ivAppLanguage;
    this.ivAppSetting = ivAppSetting;
    this.ivAppUpdate = ivAppUpdate;
    this.ivAudioAssistance = ivAudioAssistance;
    this.ivBack = ivBack;
    this.ivPrivacy = ivPrivacy;
    this.ivRateApp = ivRateApp;
    this.ivRightArrowAdmin = ivRightArrowAdmin;
    this.ivRightArrowAppLanguage = ivRightArrowAppLanguage;
    this.ivRightArrowAppSetting = ivRightArrowAppSetting;
    this.ivRightArrowAppUpdate = ivRightArrowAppUpdate;
    this.ivRightArrowAudioAssistance = ivRightArrowAudioAssistance;
    this.ivRightArrowPrivacy = ivRightArrowPrivacy;
    this.ivRightArrowRateApp = ivRightArrowRateApp;
    this.ivRightArrowVideoLanguage = ivRightArrowVideoLanguage;
    this.ivVideoLanguage = ivVideoLanguage;
    this.tvAdmin = tvAdmin;
    this.tvAppLanguage = tvAppLanguage;
    this.tvAppSetting = tvAppSetting;
    this.tvAppUpdate = tvAppUpdate;
    this.tvAudioAssistance = tvAudioAssistance;
    this.tvPrivacy = tvPrivacy;
    this.tvRateApp = tvRateApp;
    this.tvSettings = tvSettings;
    this.tvVideoLanguage = tvVideoLanguage;
    this.verticalGuidelineLeft4 = verticalGuidelineLeft4;
    this.verticalGuidelineRight96 = verticalGuidelineRight96;
    this.viewAdminLine = viewAdminLine;
    this.viewAppLanguageLine = viewAppLanguageLine;
    this.viewAppSettingLine = viewAppSettingLine;
    this.viewAppUpdateLine = viewAppUpdateLine;
    this.viewAudioAssistanceLine = viewAudioAssistanceLine;
    this.viewPrivacyLine = viewPrivacyLine;
    this.viewRateAppLine = viewRateAppLine;
    this.viewVideoLanguageLine = viewVideoLanguageLine;
    this.viewToDim = viewToDim;
    this.View1 = View1;
    this.View2 = View2;
    this.View3 = View3;
    this.View4 = View4;
    this.View5 = View5;
    this.View6 = View6;
    this.View7 = View7;
    this.View8 = View8;
    this.View9 = View9;
    this.View10 = View10;
    this.View11 = View11;
    this.txtAppLanguageDesc = txtAppLanguageDesc;
    this.txtVideoLanguageDesc = txtVideoLanguageDesc;
    this.txtUpdate = txtUpdate;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so no container supplies layout params and the root's own layout_ attributes
   * are dropped.
   */
  public static SettingsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because the root is handed to its addView.
   */
  public static SettingsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's root rather than
    // the parent and bind searches the right tree; a given parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so when a view is missing the exception comes with the root already
    // attached to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds all fifty-nine ids, whether or not it came from inflate, but
   * the view itself must be a ConstraintLayout for the final cast.
   */
  public static SettingsBinding bind(View rootView) {
    // Looks up each required child view; the first missing one ends the lookup with an exception.
    int id;
    // Each failed check breaks out of this labelled block and skips the return. Labels and local
    // variables live in separate namespaces, so the String below can share the name missingId.
    missingId: {
      // id is assigned before each lookup, so after a break it still names the view that failed; a
      // lookup moved without its assignment would make the message report the wrong view.
      id = R.id.clAdmin;
      // findChildViewById returns null rather than throwing when no descendant of rootView has the
      // id.
      ConstraintLayout clAdmin = ViewBindings.findChildViewById(rootView, id);
      if (clAdmin == null) {
        break missingId;
      }

      id = R.id.clAppLanguage;
      ConstraintLayout clAppLanguage = ViewBindings.findChildViewById(rootView, id);
      if (clAppLanguage == null) {
        break missingId;
      }

      id = R.id.clAppSetting;
      ConstraintLayout clAppSetting = ViewBindings.findChildViewById(rootView, id);
      if (clAppSetting == null) {
        break missingId;
      }

      id = R.id.clAppUpdate;
      ConstraintLayout clAppUpdate = ViewBindings.findChildViewById(rootView, id);
      if (clAppUpdate == null) {
        break missingId;
      }

      id = R.id.clAudioAssistance;
      ConstraintLayout clAudioAssistance = ViewBindings.findChildViewById(rootView, id);
      if (clAudioAssistance == null) {
        break missingId;
      }

      id = R.id.clPrivacy;
      ConstraintLayout clPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (clPrivacy == null) {
        break missingId;
      }

      id = R.id.clRateApp;
      ConstraintLayout clRateApp = ViewBindings.findChildViewById(rootView, id);
      if (clRateApp == null) {
        break missingId;
      }

      id = R.id.clVideoLanguage;
      ConstraintLayout clVideoLanguage = ViewBindings.findChildViewById(rootView, id);
      if (clVideoLanguage == null) {
        break missingId;
      }

      id = R.id.ivAdmin;
      AppCompatImageView ivAdmin = ViewBindings.findChildViewById(rootView, id);
      if (ivAdmin == null) {
        break missingId;
      }

      id = R.id.ivAppLanguage;
      AppCompatImageView ivAppLanguage = ViewBindings.findChildViewById(rootView, id);
      if (ivAppLanguage == null) {
        break missingId;
      }

      id = R.id.ivAppSetting;
      AppCompatImageView ivAppSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivAppSetting == null) {
        break missingId;
      }

      id = R.id.ivAppUpdate;
      AppCompatImageView ivAppUpdate = ViewBindings.findChildViewById(rootView, id);
      if (ivAppUpdate == null) {
        break missingId;
      }

      id = R.id.ivAudioAssistance;
      AppCompatImageView ivAudioAssistance = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioAssistance == null) {
        break missingId;
      }

      // Lookups follow field declaration order, so ivBack is the fourteenth view checked.
      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivPrivacy;
      AppCompatImageView ivPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivacy == null) {
        break missingId;
      }

      id = R.id.ivRateApp;
      AppCompatImageView ivRateApp = ViewBindings.findChildViewById(rootView, id);
      if (ivRateApp == null) {
        break missingId;
      }

      // If ivRightArrowAdmin and txtUpdate were both absent, the break below fires first and the
      // exception names only ivRightArrowAdmin; later ids are never checked.
      id = R.id.ivRightArrowAdmin;
      AppCompatImageView ivRightArrowAdmin = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrowAdmin == null) {
        break missingId;
      }

      id = R.id.ivRightArrowAppLanguage;
      AppCompatImageView ivRightArrowAppLanguage = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrowAppLanguage == null) {
        break missingId;
      }

      id = R.id.ivRightArrowAppSetting;
      AppCompatImageView ivRightArrowAppSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrowAppSetting == null) {
        break missingId;
      }

      id = R.id.ivRightArrowAppUpdate;
      AppCompatImageView ivRightArrowAppUpdate = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrowAppUpdate == null) {
        break missingId;
      }

      id = R.id.ivRightArrowAudioAssistance;
      AppCompatImageView ivRightArrowAudioAssistance = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrowAudioAssistance == null) {
        break missingId;
      }

      id = R.id.ivRightArrowPrivacy;
      AppCompatImageView ivRightArrowPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrowPrivacy == null) {
        break missingId;
      }

      id = R.id.ivRightArrowRateApp;
      AppCompatImageView ivRightArrowRateApp = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrowRateApp == null) {
        break missingId;
      }

      id = R.id.ivRightArrowVideoLanguage;
      AppCompatImageView ivRightArrowVideoLanguage = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrowVideoLanguage == null) {
        break missingId;
      }

      id = R.id.ivVideoLanguage;
      AppCompatImageView ivVideoLanguage = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoLanguage == null) {
        break missingId;
      }

      // Text-view lookups start here; each view found must be an AppCompatTextView or a subclass
      // of it.
      id = R.id.tvAdmin;
      AppCompatTextView tvAdmin = ViewBindings.findChildViewById(rootView, id);
      if (tvAdmin == null) {
        break missingId;
      }

      id = R.id.tvAppLanguage;
      AppCompatTextView tvAppLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvAppLanguage == null) {
        break missingId;
      }

      id = R.id.tvAppSetting;
      AppCompatTextView tvAppSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvAppSetting == null) {
        break missingId;
      }

      id = R.id.tvAppUpdate;
      AppCompatTextView tvAppUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvAppUpdate == null) {
        break missingId;
      }

      id = R.id.tvAudioAssistance;
      AppCompatTextView tvAudioAssistance = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioAssistance == null) {
        break missingId;
      }

      id = R.id.tvPrivacy;
      AppCompatTextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tvRateApp;
      AppCompatTextView tvRateApp = ViewBindings.findChildViewById(rootView, id);
      if (tvRateApp == null) {
        break missingId;
      }

      id = R.id.tvSettings;
      AppCompatTextView tvSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvSettings == null) {
        break missingId;
      }

      id = R.id.tvVideoLanguage;
      AppCompatTextView tvVideoLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoLanguage == null) {
        break missingId;
      }

      // Both guidelines are required, so a layout that lacks either id fails bind here.
      id = R.id.verticalGuidelineLeft4;
      Guideline verticalGuidelineLeft4 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuidelineLeft4 == null) {
        break missingId;
      }

      id = R.id.verticalGuidelineRight96;
      Guideline verticalGuidelineRight96 = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuidelineRight96 == null) {
        break missingId;
      }

      // From here on, apart from the three txt lookups, every lookup asks only for View, so it can
      // fail only by absence, never by type.
      id = R.id.viewAdminLine;
      View viewAdminLine = ViewBindings.findChildViewById(rootView, id);
      if (viewAdminLine == null) {
        break missingId;
      }

      id = R.id.viewAppLanguageLine;
      View viewAppLanguageLine = ViewBindings.findChildViewById(rootView, id);
      if (viewAppLanguageLine == null) {
        break missingId;
      }

      id = R.id.viewAppSettingLine;
      View viewAppSettingLine = ViewBindings.findChildViewById(rootView, id);
      if (viewAppSettingLine == null) {
        break missingId;
      }

      id = R.id.viewAppUpdateLine;
      View viewAppUpdateLine = ViewBindings.findChildViewById(rootView, id);
      if (viewAppUpdateLine == null) {
        break missingId;
      }

      id = R.id.viewAudioAssistanceLine;
      View viewAudioAssistanceLine = ViewBindings.findChildViewById(rootView, id);
      if (viewAudioAssistanceLine == null) {
        break missingId;
      }

      id = R.id.viewPrivacyLine;
      View viewPrivacyLine = ViewBindings.findChildViewById(rootView, id);
      if (viewPrivacyLine == null) {
        break missingId;
      }

      id = R.id.viewRateAppLine;
      View viewRateAppLine = ViewBindings.findChildViewById(rootView, id);
      if (viewRateAppLine == null) {
        break missingId;
      }

      id = R.id.viewVideoLanguageLine;
      View viewVideoLanguageLine = ViewBindings.findChildViewById(rootView, id);
      if (viewVideoLanguageLine == null) {
        break missingId;
      }

      id = R.id.viewToDim;
      View viewToDim = ViewBindings.findChildViewById(rootView, id);
      if (viewToDim == null) {
        break missingId;
      }

      // View1 to View11 are checked in ascending order, so when several are absent the lowest
      // number is the one reported.
      id = R.id.View1;
      View View1 = ViewBindings.findChildViewById(rootView, id);
      if (View1 == null) {
        break missingId;
      }

      id = R.id.View2;
      View View2 = ViewBindings.findChildViewById(rootView, id);
      if (View2 == null) {
        break missingId;
      }

      id = R.id.View3;
      View View3 = ViewBindings.findChildViewById(rootView, id);
      if (View3 == null) {
        break missingId;
      }

      id = R.id.View4;
      View View4 = ViewBindings.findChildViewById(rootView, id);
      if (View4 == null) {
        break missingId;
      }

      id = R.id.View5;
      View View5 = ViewBindings.findChildViewById(rootView, id);
      if (View5 == null) {
        break missingId;
      }

      id = R.id.View6;
      View View6 = ViewBindings.findChildViewById(rootView, id);
      if (View6 == null) {
        break missingId;
      }

      id = R.id.View7;
      View View7 = ViewBindings.findChildViewById(rootView, id);
      if (View7 == null) {
        break missingId;
      }

      id = R.id.View8;
      View View8 = ViewBindings.findChildViewById(rootView, id);
      if (View8 == null) {
        break missingId;
      }

      id = R.id.View9;
      View View9 = ViewBindings.findChildViewById(rootView, id);
      if (View9 == null) {
        break missingId;
      }

      id = R.id.View10;
      View View10 = ViewBindings.findChildViewById(rootView, id);
      if (View10 == null) {
        break missingId;
      }

      id = R.id.View11;
      View View11 = ViewBindings.findChildViewById(rootView, id);
      if (View11 == null) {
        break missingId;
      }

      // The txt lookups require AppCompatTextView like the tv ones and differ only in their
      // prefix.
      id = R.id.txtAppLanguageDesc;
      AppCompatTextView txtAppLanguageDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtAppLanguageDesc == null) {
        break missingId;
      }

      id = R.id.txtVideoLanguageDesc;
      AppCompatTextView txtVideoLanguageDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtVideoLanguageDesc == null) {
        break missingId;
      }

      // Last lookup; getting past it means all fifty-nine views were found.
      id = R.id.txtUpdate;
      AppCompatTextView txtUpdate = ViewBindings.findChildViewById(rootView, id);
      if (txtUpdate == null) {
        break missingId;
      }

      // The cast runs only after every lookup has passed, so a root of another type fails with
      // ClassCastException, not the missing-view message.
      return new SettingsBinding((ConstraintLayout) rootView, clAdmin, clAppLanguage, clAppSetting,
          clAppUpdate, clAudioAssistance, clPrivacy, clRateApp, clVideoLanguage, ivAdmin,
          ivAppLanguage, ivAppSetting, ivAppUpdate, ivAudioAssistance, ivBack, ivPrivacy, ivRateApp,
          ivRightArrowAdmin, ivRightArrowAppLanguage, ivRightArrowAppSetting, ivRightArrowAppUpdate,
          ivRightArrowAudioAssistance, ivRightArrowPrivacy, ivRightArrowRateApp,
          ivRightArrowVideoLanguage, ivVideoLanguage, tvAdmin, tvAppLanguage, tvAppSetting,
          tvAppUpdate, tvAudioAssistance, tvPrivacy, tvRateApp, tvSettings, tvVideoLanguage,
          verticalGuidelineLeft4, verticalGuidelineRight96, viewAdminLine, viewAppLanguageLine,
          viewAppSettingLine, viewAppUpdateLine, viewAudioAssistanceLine, viewPrivacyLine,
          viewRateAppLine, viewVideoLanguageLine, viewToDim, View1, View2, View3, View4, View5, View6,
          View7, View8, View9, View10, View11, txtAppLanguageDesc, txtVideoLanguageDesc,
          txtUpdate);
    }
    // getResourceName gives the package:type/entry form, so a missing txtUpdate yields a message
    // ending in id/txtUpdate; an id with no resource name would make this call throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so it reaches callers of bind and of both inflate
    // overloads without any throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
