/*
 * Returns a ConceptHomePreviewAdapter from ViewHolderModule.createProgressList. It hands over the
 * q_2 argument unchanged and returns the b_2.d result.
 */
package app.di2;

import app.concept.ConceptHomePreviewAdapter;
import androidx.lifecycle.q_2;
import Sf.b_2;
import Sf.c_2;

public abstract class ViewHolderModule_CreateProgressListFactory implements c_2<ConceptHomePreviewAdapter> {
  public static ConceptHomePreviewAdapter provide(ViewHolderModule viewHolderModule,
      q_2 LifecycleOwner) {
    return b_2.d(
        viewHolderModule.createProgressList(LifecycleOwner));
  }
}
