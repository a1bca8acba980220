/*
 * Builds a DashboardAdapter from the module's createUnitList for the given lifecycle, casting the
 * result after b_2.d.
 */
package app.di2;

import Sf.b_2;
import Sf.c_2;

import androidx.lifecycle.q_2;

import app.dashboard.DashboardAdapter;

public abstract class ActivityResultProvider implements c_2 {
  public static DashboardAdapter provideActivityResult(ViewHolderModule module, q_2 lifecycle) {
    return (DashboardAdapter) b_2.d(module.createUnitList(lifecycle));
  }
}
