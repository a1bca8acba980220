/*
 * Returns a LanreDexAdapter from ViewHolderModule.createScoreList. It passes the q_2 argument
 * straight through and returns the b_2.d result.
 */
package app.di2;

import app.lanredex.LanreDexAdapter;
import androidx.lifecycle.q_2;
import Sf.b_2;
import Sf.c_2;

public abstract class ViewHolderModule_CreateScoreListFactory implements c_2<LanreDexAdapter> {
  public static LanreDexAdapter provide(ViewHolderModule viewHolderModule,
      q_2 LifecycleOwner) {
    return b_2.d(
        viewHolderModule.createScoreList(LifecycleOwner));
  }
}
