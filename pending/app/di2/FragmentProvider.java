package app.di2;

import Sf.b_2;
import Sf.c_2;

import androidx.lifecycle.q_2;

import layoutmanager.LanraFenPelneLinAdapter;

public abstract class FragmentProvider implements c_2 {
  public static LanraFenPelneLinAdapter provideFragment(ViewHolderModule module,
      q_2 lifecycle) {
    // Requires the lifecycle, and the result must be a LanraFenPelneLinAdapter, or this
    // cast throws.
    return (LanraFenPelneLinAdapter) b_2.d(module.createBadgeList(lifecycle));
  }
}
