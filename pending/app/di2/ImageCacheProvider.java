package app.di2;

import Sf.b_2;
import Sf.c_2;

import androidx.lifecycle.q_2;

import app.ui.lanredex.LanreDexAdapter;

public abstract class ImageCacheProvider implements c_2 {
  public static LanreDexAdapter provideImageCache(ViewHolderModule module, q_2 lifecycle) {
    // The module result must be a LanreDexAdapter, or this cast throws.
    return (LanreDexAdapter) b_2.d(module.createAlbumList(lifecycle));
  }
}
