/*
 * Finds the generated binding classes by listing the directory that holds LauncherBinding.class.
 * For each one it reflectively calls the static inflate(LayoutInflater, ViewGroup, boolean) with a
 * themed activity inflater, then checks that getRoot returns a view of its declared return type.
 * Inflation errors are collected rather than thrown, so one run reports every broken layout.
 * Classes without that inflate overload are skipped.
 */
package app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import tr.com.opet.otobilim.R;

/** Every binding in the build inflates its layout with the app theme and finds all its views. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BindingsInflateTest {

  @Test
  public void everyBindingInflatesItsLayout() throws Exception {
    // an activity's inflater: layouts that host a fragment (FragmentContainerView) need its FragmentManager
    AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).create().get();
    // Wrapping the activity in AppTheme makes the theme attributes referenced by the layouts
    // resolve against the app theme instead of the activity's default.
    LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(activity, R.style.AppTheme));
    // The directory is derived from a known binding's class file. This only works when test
    // classes sit in a directory: a class inside a jar gives a URI that File cannot take.
    File dir = new File(getClass().getClassLoader().getResource("app/binding/LauncherBinding.class").toURI())
        .getParentFile();
    List<String> failed = new ArrayList<>();
    int inflated = 0;
    for (String name : dir.list()) {
      // Accepts names like FooBinding.class and FooBinding2.class (a digit after Binding). A
      // nested class such as FooBinding$1.class matches neither pattern and is skipped.
      if (!name.endsWith("Binding.class") && !name.matches(".*Binding\\d\\.class")) continue;
      Class<?> type = Class.forName("app.binding." + name.replace(".class", ""));
      Method inflate;
      try {
        inflate = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
      } catch (NoSuchMethodException includeOnly) {
        continue;
      }
      try {
        // A null receiver because inflate is static. A null parent with attachToRoot false
        // inflates the layout detached.
        Object binding = inflate.invoke(null, inflater, null, false);
        Method getRoot = type.getMethod("getRoot");
        View root = (View) getRoot.invoke(binding);
        assertTrue(type.getSimpleName(), getRoot.getReturnType().isInstance(root));
        inflated++;
      } catch (java.lang.reflect.InvocationTargetException e) {
        failed.add(type.getSimpleName() + ": " + e.getCause());
      }
    }
    // The joined list is the assertion message, so a failure prints every binding that failed, one
    // per line.
    assertEquals(String.join("\n", failed), 0, failed.size());
    // Without this, a scan that inflated nothing would pass.
    assertTrue(inflated > 0);
  }
}
