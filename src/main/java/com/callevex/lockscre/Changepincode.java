/*
 * Activity that shows a full-screen PIN keypad for a locked package as a window added straight to
 * the window manager, rather than as its own content view. onCreate measures the screen, builds
 * that overlay from the theme preference and wires the digit keys to PinKeypad. Forgot-password
 * controls lead to a popup menu, a dialog, or the pattern and gesture screens. The overlay view,
 * window manager and current instance are static, so closeLockScreen works from the receiver and
 * accessibility service without an activity reference. The camera, picture callback and failure
 * counter are static too, shared with the intruder photo code.
 */
package com.callevex.lockscre;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.hardware.Camera;
import android.hardware.Camera.CameraInfo;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.PopupMenu;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.aldanix.activities.PasswordLockService;
import com.telterio.loginscreen.LoginScreen;
import com.telterio.loginscreen.SessionStore;
import com.telterio.settings.PreferenceHelper;
import com.telterio.settings.Settings;
import com.sm.mallowpattnerlock.SampleConfirmPatternActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import rosenpin.androidL.dialog.AndroidLDialog;

import supers.applock2.patternlock.applock.R;

public class Changepincode extends Activity {
	public static final int RESULT_FORGOT_PASSWORD = 1;
	String packageName = "";
	RelativeLayout upperLayout;
	/**
	 * Theme TWO background images, indexed by the saved counter preference; an index outside the
	 * array is caught in showLockScreen and falls back to the first entry.
	 */
	public static int[] backgroundIds = { R.drawable.ct1, R.drawable.ct2, R.drawable.ct3, R.drawable.ct4, R.drawable.img1,
			R.drawable.img2, R.drawable.img3, R.drawable.img4, R.drawable.img5, R.drawable.img6, R.drawable.img7,
			R.drawable.img8, };
	/**
	 * Upper-area drawables for the other theme, indexed by the saved color theme in step with
	 * LoginScreen.themeColors; a failing index falls back to entry 0.
	 */
	int[] backgroundColors = { R.drawable.newrecblack1, R.drawable.lightblue, R.drawable.blue, R.drawable.green,
			R.drawable.maroon, R.drawable.pink, R.drawable.vialot, R.drawable.brown };

	/**
	 * Bundle key under which the failed-attempt count survives activity recreation.
	 */
	private static final String KEY_NUM_FAILED_ATTEMPTS = "num_failed_attempts";
	private static boolean frontCameraFound = false;
	WindowManager.LayoutParams layoutParams;
	/**
	 * Static so closeLockScreen can reach it from any class; null means no overlay is registered.
	 */
	static WindowManager windowManager;
	/**
	 * Root of the inflated lock layout, from which every keypad, label and background view is
	 * looked up.
	 */
	static View lockView;
	/**
	 * The view with id multiop, which is the root of the lock layout and so the same view as lockView;
	 * this is the view actually added to the window manager.
	 */
	public static LinearLayout multiOpLayout;

	AppIconLoader appIconHelper;

	PinKeypad pinHelper;

	TextView pinButton1;
	TextView pinButton2;
	TextView pinButton3;
	TextView pinButton4;
	TextView pinButton5;
	TextView pinButton6;
	TextView pinButton7;
	TextView pinButton8;
	TextView pinButton9;
	TextView pinButton0;

	ImageView deleteButton;
	Typeface typeface;
	TextView forgetPasswordView;
	ImageView forgotPassImage;
	ImageView exitButton;
	EditText passcodeField;
	/**
	 * Screen size in pixels, refreshed by onCreate, setupAppIcon and setupAppLabel; showLockScreen
	 * sizes the overlay window to it.
	 */
	int screenWidth;
	int screenHeight;

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The earlier lock screen is closed while instance still names it; then instance is set
		// first because showLockScreen hands it to the keypad and closeLockScreen finishes it.
		closeLockScreen();
		instance = this;
		me.zhanghai.android.patternlock.PatternLockScreen.close();
		appIconHelper = new AppIconLoader(instance);
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenHeight = dm.heightPixels;
		screenWidth = dm.widthPixels;
		// getActionBar exists only from API 11; any failure here, such as a null action bar, is
		// ignored.
		try {
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				getActionBar().hide();
			}
		} catch (Exception e) {
		}

		// A missing package in setupAppLabel stops the rest of the overlay setup, and the
		// exception is only logged.
		try {
			showLockScreen(getApplicationContext());
		} catch (NameNotFoundException e) {

			e.printStackTrace();
		}

		// A fresh launch starts the failure count at zero; a recreated activity restores the value
		// written in onSaveInstanceState.
		if (savedInstanceState == null) {
			numFailedAttempts = 0;
		} else {
			// Only valid if we're saving and restoring the state of the same
			// Activity:
			numFailedAttempts = savedInstanceState.getInt(KEY_NUM_FAILED_ATTEMPTS);
		}

		// Builds the camera preview with the static camera, which onPause sets back to null.
		initCameraPreview();

		// Home presses go to ChangePinCallback while the watcher runs.
		HomeWatcher mHomeWatcher = new HomeWatcher(this);
		mHomeWatcher.setOnHomePressedListener(new ChangePinCallback(this));
		mHomeWatcher.startWatching();

	}

	/**
	 * Shows the fpass menu centered on the given view; item clicks go to MenuPasswordListener.
	 */
	void showOverflowMenu(View v) {
		PopupMenu popupMenu = new PopupMenu(this, v);
		popupMenu.getMenuInflater().inflate(R.menu.fpass, popupMenu.getMenu());

		popupMenu.setGravity(Gravity.CENTER);

		popupMenu.setOnMenuItemClickListener(new MenuPasswordListener(this));

		popupMenu.show();

	}

	/**
	 * Removes any earlier overlay, inflates the layout chosen by the theme, wires the keypad and
	 * adds the result as a window. It depends on onCreate having filled screenWidth, screenHeight
	 * and instance, since these feed the window size and the key bindings.
	 */
	@SuppressWarnings("deprecation")
	public void showLockScreen(Context context) throws NameNotFoundException {
		// Clears any overlay still registered in the static windowManager before the field is
		// replaced.
		closeLockScreen();
		windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
		// Not focusable, so key input is not delivered to this window, and not touch modal, so
		// touches outside its bounds reach windows behind; the width and height set below make it
		// cover the screen.
		layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_PRIORITY_PHONE,
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
				PixelFormat.TRANSPARENT);
		layoutParams.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
		layoutParams.width = screenWidth;
		layoutParams.height = screenHeight;
		// Replaces the TRANSPARENT format given to the constructor.
		layoutParams.format = PixelFormat.TRANSLUCENT;
		layoutParams.gravity = Gravity.CENTER;
		LayoutInflater inflater = LayoutInflater.from(context.getApplicationContext());
		// Theme TWO uses lockscreen2, compared without regard to case; any other value uses
		// lockscreen.
		if (PreferenceHelper.getThemeType(getApplicationContext()).equalsIgnoreCase("TWO")) {
			lockView = inflater.inflate(R.layout.lockscreen2, null);
		} else {
			lockView = inflater.inflate(R.layout.lockscreen, null);
		}

		multiOpLayout = (LinearLayout) lockView.findViewById(R.id.multiop);
		upperLayout = (RelativeLayout) lockView.findViewById(R.id.uperlayout);

		typeface = Typeface.createFromAsset(getAssets(), "fonts/bold-font.ttf");

		final ImageView appIcon = (ImageView) lockView.findViewById(R.id.appiconset);
		final TextView appLabel = (TextView) lockView.findViewById(R.id.appname);

		// The launching intent must carry a PAKAGENAME extra; it names the app whose icon and
		// label are shown.
		packageName = getIntent().getExtras().getString("PAKAGENAME");

		pinHelper = new PinKeypad();

		pinButton0 = (TextView) lockView.findViewById(R.id.pin_btn0);
		pinButton1 = (TextView) lockView.findViewById(R.id.pin_btn1);
		pinButton2 = (TextView) lockView.findViewById(R.id.pin_btn2);
		pinButton3 = (TextView) lockView.findViewById(R.id.pin_btn3);
		pinButton4 = (TextView) lockView.findViewById(R.id.pin_btn4);
		pinButton5 = (TextView) lockView.findViewById(R.id.pin_btn5);
		pinButton6 = (TextView) lockView.findViewById(R.id.pin_btn6);
		pinButton7 = (TextView) lockView.findViewById(R.id.pin_btn7);
		pinButton8 = (TextView) lockView.findViewById(R.id.pin_btn8);
		pinButton9 = (TextView) lockView.findViewById(R.id.pin_btn9);

		exitButton = (ImageView) lockView.findViewById(R.id.number_button_clear);
		deleteButton = (ImageView) lockView.findViewById(R.id.number_button_ok);

		passcodeField = (EditText) lockView.findViewById(R.id.passcode);
		forgetPasswordView = (TextView) lockView.findViewById(R.id.forgetpassword);

		// setupAppIcon reads the packageName field, so that field must be assigned before this
		// call.
		setupAppIcon(appIcon);
		setupAppLabel(appLabel, packageName);

		pinButton0.setText("0");
		pinButton1.setText("1");
		pinButton2.setText("2");
		pinButton3.setText("3");
		pinButton4.setText("4");
		pinButton5.setText("5");
		pinButton6.setText("6");
		pinButton7.setText("7");
		pinButton8.setText("8");
		pinButton9.setText("9");
		pinButton0.setTypeface(typeface);
		pinButton1.setTypeface(typeface);
		pinButton2.setTypeface(typeface);
		pinButton3.setTypeface(typeface);
		pinButton4.setTypeface(typeface);
		pinButton5.setTypeface(typeface);
		pinButton6.setTypeface(typeface);
		pinButton7.setTypeface(typeface);
		pinButton8.setTypeface(typeface);
		pinButton9.setTypeface(typeface);
		forgetPasswordView.setTypeface(typeface);
		// PinKeypad receives every key, the entry field and this activity, along with the string
		// Changepincode.
		pinHelper.bindKeys(pinButton0, pinButton1, pinButton2, pinButton3, pinButton4, pinButton5, pinButton6,
				pinButton7, pinButton8, pinButton9, exitButton, deleteButton, passcodeField, instance, "Changepincode");

		// The text link stays hidden; forgotPassImage is the visible forgot-password control,
		// shown only when LoginScreen.lockShown is set.
		forgetPasswordView.setVisibility(View.INVISIBLE);
		forgetPasswordView.setOnClickListener(new ShowMenuClickListener(this));

		forgotPassImage = (ImageView) lockView.findViewById(R.id.forgtpass480);
		forgotPassImage.setVisibility(View.INVISIBLE);

		if (LoginScreen.lockShown) {
			forgotPassImage.setVisibility(View.VISIBLE);
		}

		forgotPassImage.setOnClickListener(new ChangePinClickListener(this));

		// A failing preference or index lands in the catch blocks, which apply entry 0, so the
		// overlay always gets a background. For example, a counter of 12 is past the last index 11
		// of backgroundIds and falls back to the first image.
		if (PreferenceHelper.getThemeType(getApplicationContext()).equalsIgnoreCase("TWO")) {
			try {
				multiOpLayout.setBackgroundResource(backgroundIds[PreferenceHelper
						.getCounter(getApplicationContext())]);
				ImageView backgroundTintImage = (ImageView) lockView.findViewById(R.id.imageView2);
				backgroundTintImage.setImageResource(R.drawable.rect2);
			} catch (Exception e) {
				multiOpLayout.setBackgroundResource(backgroundIds[0]);
				ImageView backgroundTintImage = (ImageView) lockView.findViewById(R.id.imageView2);
				backgroundTintImage.setImageResource(R.drawable.rect2);
			}
		} else {
			try {
				multiOpLayout.setBackgroundColor(Color.parseColor(LoginScreen.themeColors[PreferenceHelper
						.getColorTheme(getApplicationContext())]));
				upperLayout.setBackgroundResource(backgroundColors[PreferenceHelper
						.getColorTheme(getApplicationContext())]);
			} catch (Exception e) {
				multiOpLayout.setBackgroundColor(Color.parseColor(LoginScreen.themeColors[0]));
				upperLayout.setBackgroundResource(backgroundColors[0]);
			}
		}

		// Only multiOpLayout is added, with the full-screen params built above.
		windowManager.addView(multiOpLayout, layoutParams);
	}

	/**
	 * Sizes the icon to 17 percent of the screen width in integer steps: a 1080-pixel width gives
	 * 1080 / 100 = 10, and 10 × 17 = 170 pixels square. The launcher icon is set first and is then
	 * replaced with the locked app's icon from AppIconLoader.
	 */
	public void setupAppIcon(ImageView lockAppIcon) {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenHeight = dm.heightPixels;
		screenWidth = dm.widthPixels;
		lockAppIcon.setImageResource(R.drawable.ic_launcher);
		int nWidth = (screenWidth / 100) * 17;
		lockAppIcon.getLayoutParams().height = nWidth;
		lockAppIcon.getLayoutParams().width = nWidth;
		lockAppIcon.setImageDrawable(appIconHelper.loadAppIcon(packageName));
	}

	/**
	 * Looks up the label of runningApp, shortens it when needed and places it at one eighth of the
	 * width and one seventh of the height. A package that is not installed throws
	 * NameNotFoundException to the caller.
	 */
	public void setupAppLabel(TextView lockAppText, String runningApp) throws NameNotFoundException {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenHeight = dm.heightPixels;
		screenWidth = dm.widthPixels;
		typeface = Typeface.createFromAsset(getAssets(), "fonts/bold-font.ttf");
		PackageManager packageManager = getPackageManager();
		final ApplicationInfo appinfo = packageManager.getApplicationInfo(runningApp, PackageManager.GET_META_DATA);
		String applicationName = (String) packageManager.getApplicationLabel(appinfo);

		// A 13-character label keeps its first 8 characters plus two dots; a label of 10
		// characters or fewer is shown whole.
		if (applicationName.length() > 10) {
			lockAppText.setText(applicationName.subSequence(0, 8) + "..");
		} else {
			lockAppText.setText(applicationName);
		}

		lockAppText.setTextColor(Color.parseColor("#ffffff"));
		lockAppText.setMaxLines(1);
		// Screens up to 480 pixels wide get size 17 and wider ones get 20, both in the default
		// scaled-pixel unit.
		if (screenWidth <= 480)
			lockAppText.setTextSize(17);
		else
			lockAppText.setTextSize(20);
		lockAppText.setTypeface(typeface);
		int textWidth = lockAppText.getWidth();
		// These are absolute pixel offsets; on a 1080 by 1920 screen they come to x 135 and y 274.
		lockAppText.setX(screenWidth / 8);
		lockAppText.setY(screenHeight / 7);

	}

	/**
	 * Constructs a SendPasswordHandler bound to this activity without keeping a reference, then
	 * starts an IdleThread on it.
	 */
	public void startWorker(String emailId) {
		new SendPasswordHandler(this);
		new IdleThread(this).start();
	}

	/**
	 * Frees the shared camera whenever the activity leaves the foreground, so the device camera is
	 * not held open.
	 */
	@Override
	protected void onPause() {
		super.onPause();

		releaseCamera();
	}

	/**
	 * Builds the forgot-password dialog from the email id stored in SessionStore and passes that
	 * id to ApplyPinClickListener; the stored password is read into storedPassword.
	 * setCancelable(false) keeps the dialog open until Ok or Cancel is chosen.
	 */
	final void showForgotPasswordDialog() {
		String id = SessionStore.getEmailId(Changepincode.this);
		storedPassword = SessionStore.getPassword(Changepincode.this);
		System.out.println("----" + id);

		forgotDialog = new AndroidLDialog.Builder(this)
        .setTitle("Forgot Password")
        .setMessage("You'r current email id is  " + id + ".Your password will be send on this  " + id
				+ " ID")
        .setPositiveButton("Ok", new ApplyPinClickListener(this, id)
               )
        .setNegativeButton("Cancel", new FinishClickListener(this))
        .show();
		
		forgotDialog.setCancelable(false);

	}

	/**
	 * Proceeds only when Firstpattern is set. It clears Settings.refreshOnResume, saves PATTERN
	 * under MyPrefsFile, opens SampleConfirmPatternActivity for the given name and finishes this
	 * screen. Otherwise a toast asks the user to set a pattern first.
	 */
	final void openPatternConfirm(String name, String pkgName) {
		if (PreferenceHelper.getBoolean2(Changepincode.this, "Firstpattern")) {
			Settings.refreshOnResume = false;
			PreferenceHelper.saveString(getApplicationContext(), "MyPrefsFile", "PATTERN");
			Intent intent = new Intent(getApplicationContext(), SampleConfirmPatternActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			// NO_ANIMATION makes the switch from the PIN screen to the pattern screen happen
			// without a transition.
			intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			intent.putExtra("PAKAGENAME", name);

			startActivity(intent);
			finish();

		} else {
			Toast.makeText(getApplicationContext(), "Please set pattern under setting for first time.",
					Toast.LENGTH_SHORT).show();
		}

	}

	/**
	 * Same flow as openPatternConfirm, for gestures: it requires Firstges, saves GESTURE under
	 * MyPrefsFile, starts PasswordLockService as an activity and finishes. The fallback toast text
	 * is the same as in the pattern case.
	 */
	public void openGestureConfirm(String name, String pkgName) {
		if (PreferenceHelper.getBoolean2(Changepincode.this, "Firstges")) {
			PreferenceHelper.saveString(getApplicationContext(), "MyPrefsFile", "GESTURE");
			Intent i = new Intent(getApplicationContext(), PasswordLockService.class);
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			i.putExtra("PAKAGENAME", name);
			startActivity(i);
			finish();
		} else {
			Toast.makeText(getApplicationContext(), "Please set pattern under setting for first time.",
					Toast.LENGTH_SHORT).show();
		}

	}

	
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		return super.dispatchKeyEvent(event);
	}

	/**
	 * Back sends the user to the home screen instead of the previous activity, then removes the
	 * overlay and finishes through closeLockScreen.
	 */
	@Override
	public void onBackPressed() {

		Intent startMain = new Intent(Intent.ACTION_MAIN);
		startMain.addCategory(Intent.CATEGORY_HOME);
		startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(startMain);
		closeLockScreen();
	}

	/**
	 * Does nothing when windowManager is null. Otherwise it removes lockView, finishes the current
	 * instance and nulls windowManager, so a second call does nothing. Exceptions are swallowed;
	 * if removal throws, the later steps are skipped and windowManager stays set.
	 */
	public static void closeLockScreen() {
		try {
			if (windowManager != null) {
				windowManager.removeViewImmediate(lockView);
				instance.finish();
				windowManager = null;
			}

		} catch (Exception ex) {
		}

	}

	/**
	 * True when the device reports the camera feature; onResume finishes the activity when it is
	 * false.
	 */
	private boolean checkCameraHardware(Context context) {
		if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Returns the index of the first front-facing camera, or -1 when there is none, and records a
	 * hit in frontCameraFound. With a back camera at 0 and a front camera at 1, it returns 1.
	 */
	@SuppressWarnings("deprecation")
	public static int findFrontCamera() {
		int cameraId = -1;
		int numberOfCameras = Camera.getNumberOfCameras();
		for (int i = 0; i < numberOfCameras; i++) {
			CameraInfo info = new CameraInfo();
			Camera.getCameraInfo(i, info);
			if (info.facing == CameraInfo.CAMERA_FACING_FRONT) {
				cameraId = i;
				frontCameraFound = true;
				break;
			}
		}
		return cameraId;
	}

	/**
	 * Saves the failure count so onCreate can restore it after recreation.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		outState.putInt(KEY_NUM_FAILED_ATTEMPTS, numFailedAttempts);
	}

	/**
	 * Shared with the camera preview; onPause releases it and sets it to null.
	 */
	public static Camera camera;
	public static me.zhanghai.android.patternlock.CameraPreview cameraPreview;
	public static Camera.PictureCallback pictureCallback;
	public static int numFailedAttempts;

	/**
	 * On a device without a camera, the activity shows a toast and closes itself.
	 */
	@Override
	public void onResume() {
		super.onResume();

		if (!checkCameraHardware(getApplicationContext())) {
			Toast.makeText(getApplicationContext(), "Sorry, your phone does not have a camera!", Toast.LENGTH_LONG)
					.show();
			finish();
		}
	}

	public void initCameraPreview() {
		cameraPreview = new me.zhanghai.android.patternlock.CameraPreview(getApplicationContext(), camera);
	}

	
	
	public static Bitmap bitmap;
	
	/**
	 * Returns a new IntruderPhotoCallback on every call; nothing here stores it in
	 * pictureCallback.
	 */
	public static Camera.PictureCallback createPictureCallback() {
		return new IntruderPhotoCallback();

	}

	private static File imageFile;
	static String imagePath;

	/**
	 * Creates the file used to store the captured image, or returns null if
	 * its folder cannot be created.
	 */
	@SuppressLint("SimpleDateFormat")
	static File getImageFile() {
		File mediaStorageDir = new File(Environment.getExternalStorageDirectory(), "Applock Camera");
		if (!mediaStorageDir.exists()) {
			if (!mediaStorageDir.mkdirs()) {
				return null;
			}
		}
		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());

		// The file name is always image.jpg, so each capture replaces the previous one; the
		// absolute path is also kept in imagePath.
		imageFile = new File(mediaStorageDir.getPath() + File.separator + "image.jpg");

		System.out.println("----------" + imageFile);

		imagePath = imageFile.getAbsolutePath();
		System.out.println("--------path maro che " + imagePath);

		return imageFile;
	}

	/**
	 * Releasing frees the camera device, and nulling the field stops a later call from releasing
	 * it twice.
	 */
	private void releaseCamera() {
		if (camera != null) {
			camera.release();
			camera = null;
		}
	}

	/**
	 * The most recently created activity, set in onCreate and finished by closeLockScreen and
	 * DetectorService.
	 */
	public static Changepincode instance;

	AndroidLDialog forgotDialog;
	private String storedPassword;

}
