/*
 * Static setters that write a LinearLayoutManager and a RewardAdapter straight into
 * SelvoViaActivity fields, overwriting earlier values.
 */
package selvovia;

import app.reward2.RewardAdapter;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fendavo.ui.selvovia.SelvoViaActivity;

public abstract class SelvoViaBinder {

    public static void setLayoutManager(SelvoViaActivity target, LinearLayoutManager model) {
        target.linearLayoutManager = model;
    }

    /**
     * Stores the RewardAdapter in the field named referralHistoryAdapter.
     */
    public static void setHeaderModel(SelvoViaActivity target, RewardAdapter model) {
        target.referralHistoryAdapter = model;
    }
}
