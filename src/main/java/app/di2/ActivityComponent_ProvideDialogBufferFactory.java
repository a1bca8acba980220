/*
 * Returns a TransactionHistoryAdapter from ActivityViewModelFactory.provideDialogBuffer.
 * checkNotNullFromProvides turns a null result into a NullPointerException.
 */
package app.di2;

import app.transaction.TransactionHistoryAdapter;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class ActivityComponent_ProvideDialogBufferFactory implements Factory<TransactionHistoryAdapter> {
  public static TransactionHistoryAdapter provide(ActivityViewModelFactory activityComponent) {
    return Preconditions.checkNotNullFromProvides(
        activityComponent.provideDialogBuffer());
  }
}
