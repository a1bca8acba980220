/*
 * Returns a ChapterAdapter from ViewHolderModule.createAnswerList, given a q_2 argument, and
 * passes the result through b_2.d.
 */
package app.di2;

import app.chapters.ChapterAdapter;
import androidx.lifecycle.q_2;
import Sf.b_2;
import Sf.c_2;

public abstract class ViewHolderModule_CreateAnswerListFactory implements c_2<ChapterAdapter> {
  public static ChapterAdapter provide(ViewHolderModule instance, q_2 LifecycleOwner) {
    return b_2.d(
        instance.createAnswerList(LifecycleOwner));
  }
}
