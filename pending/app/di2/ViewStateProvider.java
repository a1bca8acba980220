/*
 * Supplies a StoriesAdapter from the module's createPlaylistList for the given lifecycle, casting
 * the result after b_2.d.
 */
package app.di2;

import Sf.b_2;
import Sf.c_2;

import androidx.lifecycle.q_2;

import app.home.story.StoriesAdapter;

public abstract class ViewStateProvider implements c_2 {
  public static StoriesAdapter provideViewState(ViewHolderModule module, q_2 lifecycle) {
    return (StoriesAdapter) b_2.d(module.createPlaylistList(lifecycle));
  }
}
