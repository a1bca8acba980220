/*
 * Gives typed access to the views of the region picker screen from
 * R.layout.activity_region_picker: a search field and icon, a back button, the region RecyclerView
 * and a heading text. Both inflate forms pass the new tree to bind, which finds the five children
 * by id in order. bind then builds the binding, or throws a NullPointerException naming the first
 * id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fendavo.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RegionPickerBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText searchEditText;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatImageView searchIcon;

  @NonNull
  public final RecyclerView regionList;

  @NonNull
  public final TextView selectCountryText;

  private RegionPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText searchEditText, @NonNull AppCompatImageView backButton,
      @NonNull AppCompatImageView searchIcon, @NonNull RecyclerView regionList,
      @NonNull TextView selectCountryText) {
    this.rootView = rootView;
    this.searchEditText = searchEditText;
    this.backButton = backButton;
    this.searchIcon = searchIcon;
    this.regionList = regionList;
    this.selectCountryText = selectCountryText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Null parent and no attach, so the root comes back detached and without container layout
   * params.
   */
  @NonNull
  public static RegionPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static RegionPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_region_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegionPickerBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // A break from any check jumps past the return to the throw, with id holding the failing
    // entry; the lookups after it are skipped.
    missingId: {
      id = R.id.etSearch;
      AppCompatEditText searchEditText = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView backButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      AppCompatImageView searchIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.rvRegionList;
      RecyclerView regionList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (regionList == null) {
        break missingId;
      }

      id = R.id.tvSelectCountry;
      // Cast to plain TextView, so any TextView subclass with id tvSelectCountry is accepted.
      TextView selectCountryText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (selectCountryText == null) {
        break missingId;
      }

      // The root cast runs only once every child is found; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new RegionPickerBinding((ConstraintLayout) rootView, searchEditText, backButton,
          searchIcon, regionList, selectCountryText);
    }
    // For instance, a layout without rvRegionList gives a message ending in id/rvRegionList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
