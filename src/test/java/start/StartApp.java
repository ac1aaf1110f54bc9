package start;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.TestApp;

/**
 * The README's start command (not part of the test run): the TMDB stand-in runs, MyApplication is
 * created, the manifest's launcher activity is launched and what its screen shows is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp extends TestApp {
    @Test
    public void start() throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        String launcher = pm.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()).getComponent().getClassName();
        Activity activity = Robolectric.buildActivity(Class.forName(launcher).asSubclass(Activity.class)).setup().get();
        idleUntil(() -> true);
        System.out.println("Started " + RuntimeEnvironment.getApplication().getClass().getName() + ", launcher " + launcher + ", the screen shows:");
        print(activity.getWindow().getDecorView(), "  ");
        shown(activity);
    }

    /** The screenshot subclass saves the screen too. */
    protected void shown(Activity activity) throws Exception {
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent);
        }
    }
}
