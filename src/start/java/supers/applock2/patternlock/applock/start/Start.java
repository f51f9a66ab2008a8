/*
 * setUpPhone, windows and screenshot are public so other Robolectric tests, such as
 * GestureLockTest, can build the same phone and read the same windows. start() runs in a fixed
 * order: prepare the phone, resolve this package's launcher activity through the package manager,
 * build it with the intent a launcher would send, then idle the main looper. Idling first ensures
 * that work posted during startup has run before any window is read. Each shown window is then
 * printed as text and drawn to its own numbered PNG.
 */
package supers.applock2.patternlock.applock.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.util.ReflectionHelpers;

import supers.applock2.patternlock.applock.R;

/**
 * The start: runs the app with Robolectric as its host. It does the phone's part (installed launcher apps,
 * a home screen, app icons, mounted storage, a front camera), starts the manifest's launcher activity as a launcher would, runs the main
 * looper, prints the texts of the windows on screen and writes a PNG of each under target/.
 * Run it with: mvn -q test-compile exec:exec
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        setUpPhone(app);

        // Restricting the query to this package leaves only the app's own launcher entries, never
        // the fake launcher apps that setUpPhone installs.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launch, 0);
        // Takes the first match; without a launcher activity in the manifest the list is empty and
        // get(0) throws.
        String name = found.get(0).activityInfo.name;
        // The explicit class plus NEW_TASK matches how a home screen starts an app.
        launch.setClassName(app.getPackageName(), name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // setup() drives the activity through create, start, resume and becoming visible.
        Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), launch).setup();
        // Runs messages posted during startup, such as windows added after resume, before anything
        // is inspected.
        shadowOf(Looper.getMainLooper()).idle();

        // n counts only shown windows, so the PNGs are named start-1, start-2 and so on with no
        // gaps for hidden ones.
        int n = 0;
        for (View window : windows()) {
            if (!window.isShown()) continue;
            File png = new File("target", "start-" + (++n) + ".png");
            System.out.println("== window " + n + " (" + png + ")");
            printTexts(window);
            screenshot(window, png);
        }
    }

    /** What a phone has: a home screen, launcher apps (Play Store and Settings among them), a package installer, a front camera. */
    public static void setUpPhone(Application app) {
        ShadowPackageManager phone = shadowOf(app.getPackageManager());
        // The home entry lets intents aimed at the home screen resolve.
        install(phone, "com.android.launcher3", "Home", Intent.CATEGORY_HOME);
        install(phone, "com.android.vending", "Play Store", Intent.CATEGORY_LAUNCHER);
        install(phone, "com.android.settings", "Settings", Intent.CATEGORY_LAUNCHER);
        // A null category installs the package with an icon but without any activity.
        install(phone, "com.android.packageinstaller", "Package installer", null);
        install(phone, "com.android.calculator2", "Calculator", Intent.CATEGORY_LAUNCHER);
        install(phone, "com.android.camera2", "Camera", Intent.CATEGORY_LAUNCHER);
        install(phone, "com.android.chrome", "Chrome", Intent.CATEGORY_LAUNCHER);
        install(phone, "com.android.contacts", "Contacts", Intent.CATEGORY_LAUNCHER);
        // The camera features plus a front-facing CameraInfo at id 0 let code that looks for a
        // front camera find one.
        phone.setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        phone.setSystemFeature(PackageManager.FEATURE_CAMERA_FRONT, true);
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, front);
        // The app's own icon is set to its launcher drawable, so icon lookups for this package
        // return a real image.
        phone.setApplicationIcon(app.getPackageName(), app.getDrawable(R.drawable.ic_launcher));
        // Mounted external storage serves code that checks the storage state before using it.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /** The root views of the windows on screen, the activities' and the overlays the app adds, oldest first. */
    public static List<View> windows() {
        // Reads the private mViews list of WindowManagerGlobal by reflection; it holds the root
        // view of each window added through a WindowManager, in the order they were added.
        return ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
    }

    /** Draws a window's view into a PNG. */
    public static void screenshot(View window, File png) throws Exception {
        // Math.max keeps each side at least 1, because createBitmap rejects a zero size, which is
        // what a window that was never laid out reports.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, window.getWidth()), Math.max(1, window.getHeight()), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value 100 has no effect; try-with-resources closes
            // the file even if compress throws.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void install(ShadowPackageManager phone, String pkg, String label, String category) {
        // Fills in the fields that package and label lookups read: the package name on both
        // objects and a fixed label.
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        phone.installPackage(info);
        // The icon color comes from the label's hash: hue is |hashCode| % 360, with saturation 0.6
        // and value 0.8, so each label keeps one color. For "Home" the hash 2255103 gives hue 63.
        phone.setApplicationIcon(pkg, new ColorDrawable(Color.HSVToColor(new float[] {Math.abs(label.hashCode()) % 360, 0.6f, 0.8f})));
        if (category == null) return;
        // Each launchable package gets one activity named package + ".Main", for example
        // com.android.calculator2.Main.
        ComponentName activity = new ComponentName(pkg, pkg + ".Main");
        phone.addActivityIfNotPresent(activity).nonLocalizedLabel = label;
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(category);
        // DEFAULT is added because startActivity resolves implicit intents only against filters
        // that carry that category.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        phone.addIntentFilterForActivity(activity, filter);
    }

    private static void printTexts(View view) {
        // A hidden view is skipped together with all of its children.
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Prints the text, or else the hint in brackets, or else nothing; for example, an
            // empty field with hint PIN prints [PIN].
            String shown = text.getText().length() > 0 ? text.getText().toString() : (text.getHint() == null ? "" : "[" + text.getHint() + "]");
            if (!shown.isEmpty()) System.out.println("  " + view.getClass().getSimpleName() + ": " + shown);
        }
        if (view instanceof ViewGroup) {
            // Recurses depth first, so texts print in layout order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
