/*
 * Starts a throwaway AppCompatActivity under Robolectric that applies the application theme and
 * inflates the splash binding, then checks that the application theme is AppTheme and that the
 * binding's root became the content view.
 */
package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.fendavo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** An AppCompatActivity in the manifest's application theme shows the splash binding's layout. */
@RunWith(RobolectricTestRunner.class)
public class AppThemeActivityTest {
  /** Test-only host: no app Activity is in the build yet. */
  public static class ThemedActivity extends AppCompatActivity {
    ActivitySplashBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
      // Applied before super.onCreate so the AppCompat theme is in place when the activity builds
      // its decor; AppCompatActivity rejects non-AppCompat themes.
      setTheme(getApplicationInfo().theme);
      super.onCreate(savedInstanceState);
      binding = ActivitySplashBinding.inflate(getLayoutInflater());
      setContentView(binding.getRoot());
    }
  }

  @Test
  public void appCompatActivityStartsInAppTheme() {
    ThemedActivity activity = Robolectric.buildActivity(ThemedActivity.class).setup().get();
    assertEquals(R.style.AppTheme, activity.getApplicationInfo().theme);
    // setContentView places the root directly inside the android.R.id.content frame, so that frame
    // must be its parent.
    assertSame(activity.findViewById(android.R.id.content), activity.binding.getRoot().getParent());
  }
}
