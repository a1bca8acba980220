/*
 * Yields a CourseListAdapter from AppComponent.createLifecycleItemList; provide takes no input
 * beyond the module.
 */
package app.di2;

import app.courses.CourseListAdapter;

import Sf.b_2;
import Sf.c_2;

public abstract class CreateLifecycleItemListFactory implements c_2 {
  public static CourseListAdapter provide(AppComponent module) {
    return (CourseListAdapter) b_2.d(module.createLifecycleItemList());
  }
}
