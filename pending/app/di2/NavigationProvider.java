/*
 * Supplies an ItemSelectionAdapter from DashboardViewModels.createLifecycleHolder, passing the
 * result through b_2.d before casting.
 */
package app.di2;

import Sf.b_2;
import Sf.c_2;

import app.itemselection.ItemSelectionAdapter;

public abstract class NavigationProvider implements c_2 {
  public static ItemSelectionAdapter provideNavigation(DashboardViewModels viewModels) {
    return (ItemSelectionAdapter) b_2.d(viewModels.createLifecycleHolder());
  }
}
