/*
 * Yields a ModuleAdapter from ListModule.createCourseList, handing the given q_2 owner straight
 * through.
 */
package app.di2;

import app.course4.ModuleAdapter;

import Sf.b_2;
import Sf.c_2;

import androidx.lifecycle.q_2;

public abstract class CreateCourseListFactory implements c_2 {
  public static ModuleAdapter provide(ListModule module, q_2 owner) {
    return (ModuleAdapter) b_2.d(module.createCourseList(owner));
  }
}
