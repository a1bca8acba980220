/*
 * Yields a LinearLayoutManager from ActivityViewModelFactory.createHorizontalLayoutManager, with
 * no input beyond the module.
 */
package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import androidx.recyclerview.widget.LinearLayoutManager;

public abstract class CreateHorizontalLayoutManagerFactory implements Factory {
  public static LinearLayoutManager provide(ActivityViewModelFactory module) {
    // checkNotNullFromProvides throws NullPointerException if createHorizontalLayoutManager
    // returns null.
    return Preconditions.checkNotNullFromProvides(module.createHorizontalLayoutManager());
  }
}
