/*
 * Sets a RegionPickerActivity's layout manager and region adapter by direct field assignment, with
 * no checks, so null is stored as given and a repeat call overwrites the earlier value.
 */
package app.region.picker;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fendavo.ui.regionpicker.RegionPickerActivity;

public abstract class RegionPickerBindings {
    public static void setLinearLayoutManager(RegionPickerActivity regionPickerActivity,
            LinearLayoutManager linearLayoutManager) {
        regionPickerActivity.linearLayoutManager = linearLayoutManager;
    }

    public static void setRegionPickerAdapter(RegionPickerActivity regionPickerActivity,
            RegionPickerAdapter regionPickerAdapter) {
        regionPickerActivity.regionPickerAdapter = regionPickerAdapter;
    }
}
