package app.di2;

import app.transaction.TransactionHistoryAdapter;
import Sf.b_2;
import Sf.c_2;

/**
 * Needs only the component, because provideDialogBuffer takes no further inputs.
 */
public abstract class ActivityComponent_ProvideDialogBufferFactory implements c_2<TransactionHistoryAdapter> {
  public static TransactionHistoryAdapter provide(ActivityComponent activityComponent) {
    return b_2.d(
        activityComponent.provideDialogBuffer());
  }
}
