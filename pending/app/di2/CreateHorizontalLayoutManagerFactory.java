package app.di2;

import Sf.b_2;
import Sf.c_2;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Yields the LinearLayoutManager that ListModule.createHorizontalLayoutManager builds and takes no
 * other inputs.
 */
public abstract class CreateHorizontalLayoutManagerFactory implements c_2 {
  public static LinearLayoutManager provide(ListModule module) {
    return (LinearLayoutManager) b_2.d(module.createHorizontalLayoutManager());
  }
}
