/*
 * Yields a CtaLinkAdapter from ListModule.createQuizList, passing the q_2 owner through untouched.
 */
package app.di2;

import app.cta.CtaLinkAdapter;

import androidx.lifecycle.q_2;

import Sf.b_2;
import Sf.c_2;

public abstract class CreateQuizListFactory implements c_2 {
  public static CtaLinkAdapter provide(ListModule module, q_2 owner) {
    return (CtaLinkAdapter) b_2.d(module.createQuizList(owner));
  }
}
