/*
 * Loads every binding class whose source file sits in src/main/java/app/ui/binding and inflates
 * each by reflection into a fresh FrameLayout. A binding with the three-argument inflate is
 * inflated detached; one with only the two-argument form, which merge layouts get, is inflated
 * into the parent; one with neither is skipped. checkFields then walks each result's public
 * fields, nested bindings included, and all failures are gathered into one list so a single run
 * reports every broken binding.
 */
package app.ui.binding;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Every binding of app/ui/binding in the build inflates its layout through its own inflate, in
 * the manifest's application theme, and binds every view it names (include bindings through
 * their includers).
 */
@RunWith(RobolectricTestRunner.class)
public class BindingsInflateTest {
  @Test
  public void everyBindingInflatesAndBindsItsLayout() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    LayoutInflater inflater =
        LayoutInflater.from(new ContextThemeWrapper(app, app.getApplicationInfo().theme));
    // fragment_vdo_cipher hosts a fragment: it inflates through a FragmentActivity's inflater
    LayoutInflater host = LayoutInflater.from(new ContextThemeWrapper(
        Robolectric.setupActivity(FragmentActivity.class), app.getApplicationInfo().theme));
    List<String> broken = new ArrayList<>();
    int inflated = 0;
    // The path is relative to the working directory, so the test must run from the module folder;
    // if the folder is missing, list returns null and the loop throws. Each .java file name maps
    // to a class of the same name.
    for (String file : new File("src/main/java/app/ui/binding").list()) {
      Class<?> c = Class.forName("app.ui.binding." + file.replace(".java", ""));
      FrameLayout parent = new FrameLayout(inflater.getContext());
      try {
        Object binding;
        try {
          // VdoPlayerBinding alone gets the FragmentActivity inflater; passing false means parent
          // only supplies layout params and the view is not added.
          binding = c.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
              .invoke(null, c == VdoPlayerBinding.class ? host : inflater, parent, false);
        } catch (NoSuchMethodException e) {
          Method merge = method(c, "inflate", LayoutInflater.class, ViewGroup.class);
          if (merge == null) {
            continue; // an include binding: bound by its includer
          }
          // A merge layout has no root of its own, so its views are added straight into parent.
          binding = merge.invoke(null, inflater, parent);
        }
        inflated++;
        checkFields(binding, c.getSimpleName(), broken);
      } catch (ReflectiveOperationException | RuntimeException e) {
        // Method.invoke wraps failures in InvocationTargetException, so the cause is reported when
        // there is one.
        Throwable t = e.getCause() != null ? e.getCause() : e;
        broken.add(c.getSimpleName() + ": " + t);
      }
    }
    assertTrue("broken bindings:\n" + String.join("\n", broken), broken.isEmpty());
    // Keeps a wrong or empty folder from passing with nothing checked.
    assertTrue(inflated > 0);
  }

  private static Method method(Class<?> c, String name, Class<?>... types) {
    try {
      return c.getMethod(name, types);
    } catch (NoSuchMethodException e) {
      return null;
    }
  }

  /**
   * path grows with each nesting level: a field header holding a binding with an unset field title
   * is reported as the binding's name followed by .header.title not set.
   */
  private static void checkFields(Object binding, String path, List<String> broken)
      throws IllegalAccessException {
    for (Field f : binding.getClass().getFields()) {
      // Static fields belong to the class, not to the inflated layout, so they are skipped.
      if (Modifier.isStatic(f.getModifiers())) {
        continue;
      }
      Object v = f.get(binding);
      if (v == null) { // no binding field is @Nullable
        broken.add(path + "." + f.getName() + " not set");
      } else if (v instanceof ViewBinding) {
        // Nested bindings are checked field by field in turn, under the path extended by this
        // field's name.
        checkFields(v, path + "." + f.getName(), broken);
      }
    }
  }
}
