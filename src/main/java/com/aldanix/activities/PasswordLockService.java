/*
 * Lock screen activity that inflates the password_lock_service layout and adds it to the
 * WindowManager as a full-screen overlay instead of calling setContentView. initViews fills in the
 * clock, battery, carrier name and themed background and registers broadcast receivers whose
 * callbacks update those views; gestures drawn on the overlay go to PasswordLockGestureListener. A
 * menu icon leads to the pattern or PIN screens, and each of these finishes this activity.
 * dismissLockScreen and onDestroy undo the registrations and remove the overlays, while onPause
 * releases the camera and finishes, so the screen does not outlive leaving the foreground.
 */
package com.aldanix.activities;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.gesture.GestureOverlayView;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v7.widget.PopupMenu;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvanex.designdemo.AdManager;
import com.telterio.loginscreen.LoginScreen;
import com.telterio.settings.PreferenceHelper;
import com.callevex.lockscre.Changepincode;
import com.sm.mallowpattnerlock.SampleConfirmPatternActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

import supers.applock2.patternlock.applock.R;

public class PasswordLockService extends Activity implements View.OnClickListener {
  public static final String ACTION_APPLICATION_PASSED =
      "com.example.designdemo.applicationpassedtest";
  public static final int RESULT_FORGOT_PASSWORD = 1;
  public static final String EXTRA_PACKAGE_NAME =
      "com.inglax.AppzLock.extra.package.name";

  TextView dateText;
  /**
   * Static so other classes can repaint the lock background; it is reassigned in both initViews
   * and onCreate.
   */
  public static RelativeLayout backgroundLayout;
  private Typeface lightTypeface;
  private Typeface mainTypeface;
  /**
   * Incremented on every onClick.
   */
  int clickCount = 0;
  int state = 1;
  StringBuilder inputBuilder = new StringBuilder();
  /**
   * Bundle key under which failedAttempts survives the activity being recreated.
   */
  private static final String KEY_NUM_FAILED_ATTEMPTS = "num_failed_attempts";
  /**
   * Seeded from the clock and used only by startClock to pick a text colour.
   */
  private final Random random = new Random(System.currentTimeMillis());
  /**
   * Abbreviated weekday, two-digit day of month and abbreviated month name.
   */
  final SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, dd MMM");
  protected int failedAttempts;
  TextView timeText;
  Context appContext;
  BroadcastReceiver timeTickReceiver;
  BroadcastReceiver clockReceiver;
  Camera camera;
  Camera.PictureCallback pictureCallback;
  ImageView batteryIcon;
  TextView batteryText;
  WindowManager windowManager;
  /**
   * Assigned in createCameraPreview from appContext and the camera field, and used again by
   * PictureSaveCallback after each capture.
   */
  me.zhanghai.android.patternlock.CameraPreview cameraPreview;
  private ViewGroup rootView;

  /**
   * In the "TWO" theme this array is indexed by PreferenceHelper.getCounter. An out-of-range
   * counter is caught in initViews, which falls back to the first entry.
   */
  public static int[] backgrounds = {R.drawable.ct1, R.drawable.ct2, R.drawable.ct3, R.drawable.ct4,R.drawable.img1,R.drawable.img2,R.drawable.img3,R.drawable.img4,R.drawable.img5,R.drawable.img6,R.drawable.img7,R.drawable.img8};


  public static PasswordLockService instance;

  ViewGroup forgotView;

  /**
   * Set to true by findFrontCamera on a match and never set back to false here.
   */
  private boolean frontCameraFound = false;
  /**
   * Created at field initialisation so it already exists when initViews registers it.
   */
  public BroadcastReceiver batteryReceiver = new BatteryReceiver(this);


    /**
     * Builds a centred popup from gesmenu anchored to the tapped view; item taps are routed to
     * MenuItemListener.
     */
    void showPopupMenu(View v) {
        PopupMenu m = new PopupMenu(this, v);
        MenuInflater menuInflater = m.getMenuInflater();
        menuInflater.inflate(R.menu.gesmenu, m.getMenu());
        m.setGravity(Gravity.CENTER);
        m.setOnMenuItemClickListener(new MenuItemListener(this));
        m.show();
    }

    private boolean hasCameraFeature(Context context) {
        PackageManager packageManager = context.getPackageManager();
        if(packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA)){

            return true;
        } else {
            return false;
        }
    }
    public static boolean firstPatternSet=false;

    /**
     * Proceeds only when the "Firstpattern" flag is stored as true. It then records "PATTERN" in
     * MyPrefsFile, opens SampleConfirmPatternActivity with the package name under "PAKAGENAME",
     * and finishes this lock screen. Otherwise it only shows a toast.
     */
    final void launchPatternConfirm(String pkgname, String imagePath) {
        boolean pre = PreferenceHelper.getBoolean2(this,"Firstpattern");
        if(pre) {
            firstPatternSet=false;
            PreferenceHelper.saveString(getApplicationContext(), "MyPrefsFile", "PATTERN");
            Intent i = new Intent(getApplicationContext(), SampleConfirmPatternActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            i.putExtra("PAKAGENAME", pkgname);
            startActivity(i);
            finish();
        }
        else {
            Toast.makeText(getApplicationContext(), "Please set pattern under setting for first time.", Toast.LENGTH_SHORT).show();

        }
    }

    // Returns the id of the front-facing camera, or -1 if there is none.
    final int findFrontCamera() {
        // Returns the first front-facing index it finds. With no front camera the loop ends and
        // the result is -1.
        int numberOfCameras = Camera.getNumberOfCameras();
        for (int i = 0; i < numberOfCameras; i++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                frontCameraFound = true;
                return i;
            }
        }
        return -1;
    }

    static String imagePath;
    private static File imageFile;

    /**
     * Ensures an "Applock Camera" folder under external storage exists and returns null if it cannot
     * be created. The path is stored in the static imagePath, which PictureSaveCallback decodes after
     * writing.
     */
    static File createImageFile() {

        File mediaStorageDir = new File(Environment.getExternalStorageDirectory(), "Applock Camera");
        if(!mediaStorageDir.exists()) {
            if(!mediaStorageDir.mkdirs()){
                return null;
            }
        }

        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());

        // The file name is fixed, so each capture overwrites the previous image.
        imageFile = new File(mediaStorageDir.getPath() + File.separator + "image" + ".jpg");

        System.out.println("----------" +imageFile);


        imagePath = imageFile.getAbsolutePath();
        System.out.println("--------path maro che " +imagePath);

        return imageFile;
    }

    public static Bitmap capturedBitmap = null;

    /**
     * Nulling the field after release makes a second call a no-op.
     */
    private void releaseCamera() {

            if (camera != null) {
                camera.release();
                camera = null;
            }


    }
    /**
     * Must run after rootView is inflated, because startClock and every lookup here search that
     * view tree.
     */
    private void initViews() {
        startClock();
        batteryIcon = (ImageView) rootView.findViewById(R.id.img_battery);
        batteryText = (TextView) rootView.findViewById(R.id.txt_battery);
        // ACTION_BATTERY_CHANGED is sticky, so the receiver is called with the current level at
        // registration and the battery views fill at once.
        registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        registerReceiver(clockReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));
        TextView mob_network = (TextView) rootView.findViewById(R.id.txt_mobilenetwork);

        TelephonyManager manager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);

        lightTypeface= Typeface.createFromAsset(getAssets(),"lightfont.otf");
        mainTypeface = Typeface.createFromAsset(getAssets(),"HelveticaNeueLTStd-Lt-large-less-greater.otf");
        mob_network.setText(manager.getNetworkOperatorName().toString());
        mob_network.setTypeface(mainTypeface);
        batteryText.setTypeface(mainTypeface);
        ImageView background = (ImageView) rootView.findViewById(R.id.background);

        backgroundLayout = (RelativeLayout) rootView.findViewById(R.id.relatie);
        String themetype = PreferenceHelper.getThemeType(getApplicationContext());
        // The "TWO" theme picks a drawable by counter; any other theme parses a colour string from
        // LoginScreen.themeColors at getColorTheme. The catch blocks cover a bad index or an
        // unparsable colour by using entry 0.
        if (themetype.equalsIgnoreCase("TWO")) {
            try {
                backgroundLayout.setBackgroundResource(backgrounds[PreferenceHelper.getCounter(getApplicationContext())]);
            } catch (Exception e) {
                backgroundLayout.setBackgroundResource(backgrounds[0]);
            }
        } else {
            try {
                backgroundLayout.setBackgroundColor(Color.parseColor(LoginScreen.themeColors[PreferenceHelper.getColorTheme(getApplicationContext())]));
            } catch (Exception e) {
                backgroundLayout.setBackgroundColor(Color.parseColor(LoginScreen.themeColors[0]));
            }
        }

        final GestureOverlayView gestureOverlayView = (GestureOverlayView) rootView.findViewById(R.id.gesture_onscreen);
        // Strokes drawn on the overlay are delivered to PasswordLockGestureListener.
        gestureOverlayView.addOnGesturePerformedListener(new PasswordLockGestureListener(this));

        startClock();
    }
    /**
     * Uses appContext and camera as they are at call time, so onCreate calls it only after
     * appContext is set.
     */
    public void createCameraPreview() {
        cameraPreview = new me.zhanghai.android.patternlock.CameraPreview(appContext, camera);
    }
    /**
     * Records "PASSWORD" in MyPrefsFile, opens Changepincode with the package name under
     * "PAKAGENAME", then finishes this lock screen.
     */
    public void openPinSetup(String pkgName,String imagePath) {
        PreferenceHelper.saveString(getApplicationContext(), "MyPrefsFile", "PASSWORD");
        Intent i = new Intent(getApplicationContext(), Changepincode.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        i.putExtra("PAKAGENAME",pkgName);

        startActivity(i);
        finish();
    }
    public Camera.PictureCallback createPictureCallback() {
        return new PictureSaveCallback(this);
    }
    /**
     * Picks one colour for both date and time, each channel 0–255, for example rgb(12, 200, 87).
     * It unregisters any earlier TimeTickReceiver, then registers a new one for minute ticks.
     */
    public void startClock() {
        int color = Color.rgb(random.nextInt(256), random.nextInt(256), random.nextInt(256));

        dateText = (TextView) rootView.findViewById(R.id.txt_date);
        timeText = (TextView) rootView.findViewById(R.id.txt_time);

        dateText.setText(this.dateFormat.format(new Date()));
        timeText.setText(this.timeFormat.format(new Date()));


        dateText.setTextColor(color);
        timeText.setTextColor(color);
        stopClock();
        timeTickReceiver = new TimeTickReceiver(this);
        registerReceiver(timeTickReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));
    }
    /**
     * Order is clock receiver, battery receiver, overlay removal, finish. windowManager is nulled
     * so a second call skips removal, and any exception (such as unregistering a receiver twice)
     * is swallowed.
     */
    public void dismissLockScreen() {
        try {
            stopClock();
            unregisterReceiver(batteryReceiver);
            if (windowManager != null) {
                windowManager.removeView(rootView);
                finish();
                windowManager = null;

            }
        } catch (Exception e)
        {

        }

    }
    /**
     * The null check plus nulling lets this be called repeatedly without unregistering twice.
     */
    public void stopClock() {
        if (timeTickReceiver != null) {
            unregisterReceiver(timeTickReceiver);
            timeTickReceiver = null;
        }
    }
    /**
     * 24-hour hours and minutes.
     */
    final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
    Handler uiHandler = new Handler();
    Handler delayHandler = new Handler();
    /**
     * Adds a second overlay from the forgot layout on top of the lock screen and replaces the
     * windowManager field. Unlike the main overlay it lacks FLAG_NOT_FOCUSABLE, so its EditText
     * can take keyboard focus. Only button1 gets a listener, which removes this overlay again.
     */
    public void forgot(View v) {

        windowManager = (WindowManager) getSystemService(
                Context.WINDOW_SERVICE);

        forgotView = (ViewGroup) LayoutInflater.from(this).inflate(
              R.layout.forgot, null);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_BLUR_BEHIND, PixelFormat.TRANSLUCENT);


        params.gravity = Gravity.CENTER;
        params.x = 0;
        // The window is full-size and centred; the y offset of 100 is passed along with the centre
        // gravity.
        params.y = 100;
        windowManager.addView(forgotView, params);

        TextView tv = (TextView) forgotView.findViewById(R.id.textView1);
        EditText ans = (EditText) forgotView.findViewById(R.id.answer);
        Button savedata = (Button) forgotView.findViewById(R.id.savedata);




        Button dis = (Button) forgotView.findViewById(R.id.button1);
        dis.setOnClickListener(new ForgotDismissListener(this));



    }

    /**
     * Sends the user to the home screen instead of back to the locked app, then tears down the
     * overlay.
     */
    @Override
    public void onBackPressed() {
        Intent startMain = new Intent(Intent.ACTION_MAIN);
        startMain.addCategory(Intent.CATEGORY_HOME);
        startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(startMain);
        dismissLockScreen();

    }

    @Override
    public void onClick(View v) {
        // Only counts taps; no view id is acted on.
        clickCount++;
        int id = v.getId();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

            me.zhanghai.android.patternlock.PatternLockScreen.close();
        // Called before this overlay is built, so any lock screen that method handles is dealt
        // with first.
        Changepincode.closeLockScreen();
            windowManager = (WindowManager) getSystemService(
                    Context.WINDOW_SERVICE);
            rootView = (ViewGroup) LayoutInflater.from(this).inflate(
                    R.layout.password_lock_service, null);


            View adlayout = rootView.findViewById(R.id.adlay);
            AdManager.loadBanner(getApplicationContext(), adlayout);

            initViews();
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.TYPE_PHONE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
            // Hides the status bar while the overlay is showing; FLAG_NOT_FOCUSABLE lets key
            // events pass to the window below.
            params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;


            params.gravity = Gravity.CENTER;
            params.x = 0;
            params.y = 100;
            // A TYPE_PHONE window needs the system overlay permission; the view stays on screen
            // until removeView is called.
            windowManager.addView(rootView, params);

            backgroundLayout = (RelativeLayout) rootView.findViewById(R.id.relatie);

            ImageView gesforget = (ImageView) rootView.findViewById(R.id.gesforget);

            // The forgot icon starts hidden and is shown only if LoginScreen.lockShown is already
            // true at creation.
            gesforget.setVisibility(View.INVISIBLE);
            if (LoginScreen.lockShown)
                gesforget.setVisibility(View.VISIBLE);
            gesforget.setOnClickListener(new MenuClickListener(this));


            // If the activity is being terminated and re-started we want to
            // recall the number of previous attempts
            if (savedInstanceState == null) {
                failedAttempts = 0;
            } else {
                // Restore the previous failed attempts
                failedAttempts = savedInstanceState.getInt(KEY_NUM_FAILED_ATTEMPTS);
            }
            // Must be set before createCameraPreview and onResume, both of which read appContext.
            appContext = this;

            createCameraPreview();


    }
    @Override
    public void onDestroy(){
        try
        {
            // All steps share one try, so a failing step does not propagate out of onDestroy.
            super.onDestroy();
            stopClock();
            unregisterReceiver(batteryReceiver);

            if (rootView != null) {
                windowManager.removeView(rootView);
            }
            if (forgotView != null && forgotView.getParent() != null) {
                windowManager.removeView(forgotView);
            }


            System.gc();
        } catch (Exception e)
        {

        }


    }


    @Override
    protected void onPause() {
        super.onPause();
        // Finishing on pause means switching away always ends this lock screen instead of leaving
        // it paused.
        releaseCamera();
        finish();
    }
    @Override
    public void onResume() {

        // Without a camera feature the user is told and the lock screen finishes.
        super.onResume();
        // finish gracefully if no camera hardware

            if (!hasCameraFeature(appContext)) {
                Toast.makeText(appContext, "Sorry, your phone does not have a camera!",
                        Toast.LENGTH_LONG).show();
                finish();
            }

    }
    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);

        // Pairs with the restore branch in onCreate so the attempt count survives recreation.
        savedInstanceState.putInt(KEY_NUM_FAILED_ATTEMPTS, failedAttempts);
    }
}
