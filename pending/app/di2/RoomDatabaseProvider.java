/*
 * Supplies a JumbleChoiceListAdapter from DashboardViewModels.createLifecycleDispatcher, cast
 * after passing through b_2.d.
 */
package app.di2;

import Sf.b_2;
import Sf.c_2;

import app.jumble.ui2.JumbleChoiceListAdapter;

public abstract class RoomDatabaseProvider implements c_2 {
  public static JumbleChoiceListAdapter provideRoomDatabase(DashboardViewModels viewModels) {
    return (JumbleChoiceListAdapter) b_2.d(viewModels.createLifecycleDispatcher());
  }
}
