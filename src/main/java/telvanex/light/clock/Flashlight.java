/*
 * A full-screen activity that works as a flashlight, using either the camera LED through
 * FlashCamera or the screen filled with a chosen color, and draws a clock, date and battery level
 * over it. onCreate reads the saved settings, probes for a usable camera once and caches the
 * answer, and then picks the LED or the screen path. onResume and the mode buttons call setMode,
 * which always runs releaseResources first and then sets up the requested mode; animated modes
 * start strobeRunnable on the shared Handler. resetIdleTimer schedules autoOffRunnable five
 * seconds after the last touch, and onPause saves the settings that onCreate reads. Listener and
 * task classes in another package reach the private state through the static accessors.
 */
package telvanex.light.clock;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuff.Mode;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Random;
import java.util.TimeZone;

import unnamed.AdEventListener;
import unnamed.AdRequestBuilder;
import unnamed.AdSizeConstants;
import unnamed.FlashCamera;
import unnamed.ClockReceiver;
import unnamed.CameraClickListener;
import unnamed.BrightnessClickListener;
import unnamed.BrightnessChangeListener;
import unnamed.RedChannelListener;
import unnamed.FinishTask;
import unnamed.CountdownTask;
import unnamed.ClockUpdateTask;
import unnamed.FlashAnimator;
import unnamed.TapGestureListener;
import unnamed.AdStatusListener;
import unnamed.TurnOnClickListener;
import unnamed.DigitViewFactory;
import unnamed.ColorButtonClickListener;
import unnamed.ColorPickerDialog;
import unnamed.RatingYesListener;
import unnamed.RateLaterClickListener;
import unnamed.RateCancelListener;
import unnamed.AnalyticsTracker;

/**
 * All display state lives in instance fields, and the value of mode decides which branch of
 * setMode and applyColor runs.
 */
public class Flashlight extends Activity {

	private static int sizeSmall = 52;
	private static int sizeMedium = 117;
	private static int sizeLarge = 117;
	private static int sizeXLarge = 36;
	private static int sizeXXLarge = 64;

	/**
	 * Built at the end of onCreate. onTouchEvent passes every touch to it first, so it must exist
	 * before touches arrive.
	 */
	private GestureDetector gestureDetector;
	/**
	 * strobeDelays, strobeSteps, strobeIntervals and pulseSteps each hold 15 entries and are
	 * exposed only through the static getters below.
	 */
	private static int[] strobeDelays = { 140, 120, 100, 80, 60, 40, 40, 30,
			30, 30, 30, 30, 30, 30, 30 };
	private static int[] strobeSteps = { 1, 1, 1, 1, 1, 1, 2, 3, 4, 5, 6, 7, 8,
			10, 12 };
	private static int[] strobeIntervals = { 1200, 1000, 800, 700, 600, 500,
			400, 300, 200, 150, 100, 90, 80, 70, 60 };
	private static int[] pulseSteps = { 2, 4, 6, 8, 10, 15, 20, 25, 30, 35,
			40, 45, 50, 60, 70 };
	/**
	 * Six fully opaque ARGB values, exposed only through getColorPalette.
	 */
	private static int[] colorPalette = { 0xffff0000, 0xffffa500, 0xffffff00,
			0xff008000, 0xff0000ff, 0xff800080 };

	/**
	 * A request value only. setMode resolves it to MODE_LED_FLASHLIGHT or MODE_SCREEN_FLASHLIGHT
	 * from usingLed, so mode holds 0 only before the first setMode call.
	 */
	private static final int MODE_NORMAL = 0;
	private static final int MODE_SCREEN_FLASHLIGHT = 20;
	private static final int MODE_LED_FLASHLIGHT = 21;

	/**
	 * Loaded from KEY_STROBESPEED with 5 as the default and written back in onPause. This class
	 * only reads it, through getStrobeSpeed.
	 */
	private int strobeSpeed = 5;
	private int defaultBrightness = -100;

	/**
	 * The no-argument Handler binds to the looper of the thread that builds the activity, so every
	 * runnable posted here runs on the UI thread.
	 */
	private Handler handler = new Handler();
	/**
	 * The last level passed to setTextAlpha. applyColor reuses it, so a new color keeps the
	 * current dim level of the clock text.
	 */
	private int alpha = 255;
	/**
	 * Created only in mode 2. releaseResources stops it, releases it and sets it to null.
	 */
	private MediaPlayer sirenPlayer;

	/**
	 * Four user texts read from KEY_TEXT1 to KEY_TEXT4 and saved back under the same keys in
	 * onPause.
	 */
	private String[] texts = new String[4];
	private TextSwitcher textSwitcher;
	/**
	 * Raw list. Every loop here casts each element to TextView, so only TextViews may be added to
	 * it.
	 */
	private ArrayList textViews = new ArrayList();
	/**
	 * setDisplayText resets it to 0 each time the text changes. Outside code reads and writes it
	 * through the accessors.
	 */
	private int textWidth;
	private int initialTextIndex = defaultBrightness;
	private int initialOffset = 0;
	/**
	 * Base text sizes for computeTextSize, indexed by text-length band. It stays null until
	 * onCreate assigns it.
	 */
	int[] textOffsets;
	private ImageView backgroundImage;
	/**
	 * The four sep1 to sep4 views. They are recolored and faded together with the clock text.
	 */
	private TextView[] separatorViews = new TextView[4];

	// current mode and animation state
	private int mode;
	/**
	 * Frame counter for the ticker and marquee drawings. setMode resets it to 0, and each render
	 * call adds 1.
	 */
	private int scrollOffset;
	private int fadeStep;
	/**
	 * Starts at -1, so the first updateBatteryIcon call with a non-negative level always differs
	 * from it and sets an icon.
	 */
	private int batteryLevelIndex = -1;
	private int effectStep;
	private int color;
	/**
	 * Backlight level, 0 to 255. It is kept unclamped here; applyBrightness clamps only the value
	 * it gives the window.
	 */
	private int backlight;
	private boolean soundEnabled;
	private int counter = 0;
	private boolean pulseOn;
	private int pulseCounter;
	private int pulseIndex;
	/**
	 * Sprite positions, in backgroundBitmap pixels. renderTicker uses entries 0 to 3 and
	 * renderMarquee uses entries 0 to 6.
	 */
	int effectY[] = new int[10];
	int effectX[] = new int[10];
	/**
	 * Vertical scale passed to renderScreenEffect. Mode 10 starts it at 1.0.
	 */
	private float scaleFactor;
	/**
	 * Sprites decoded lazily by renderTicker (slots 0 and 1) and renderMarquee (slots 0 to 6).
	 * releaseResources recycles them and sets them to null.
	 */
	Bitmap effectBitmaps[] = new Bitmap[10];
	private Random random = new Random();
	/**
	 * Decides what MODE_NORMAL resolves to: true gives the LED flashlight, false gives the screen
	 * flashlight.
	 */
	private boolean usingLed;
	private boolean cameraAvailable = false;
	private FlashCamera cameraFlashHelper;
	/**
	 * Starts true in onCreate. LED mode replaces it with Settings.loadAutoStart only while it is
	 * still true, and pressing back in an effect mode sets it to false. It decides whether a
	 * flashlight mode opens lit.
	 */
	private boolean autoStart;
	/**
	 * Toggled only by toggleCamera. onCreate sets it true and then toggles it, so after start-up
	 * it is false on the LED path.
	 */
	private boolean cameraOn = false;
	private boolean lightOn = true;
	/**
	 * Set on key-down and required on key-up, so a back key-up without a matching key-down is
	 * passed on untouched.
	 */
	private boolean backPressed = false;
	private String helpText;
	private TimeZone timeZone;

	// UI components
	private ImageButton cameraButton;
	private ImageButton turnOnButton;
	private ImageButton colorButton;
	private ImageButton brightnessButton;
	private ImageButton ledButton;
	private ImageButton screenButton;
	private TextView statusText;
	private View leftView;
	private View rightView;
	private View backgroundView;
	private ImageView batteryIcon;
	private TextView dateText;
	private TextView weekdayText;
	private TextView ampmText;
	private TextView hourText;
	private TextView separatorText;
	private TextView minuteText;
	private FrameLayout previewFrame;
	private FrameLayout screenLayout;
	private LinearLayout buttonsLayout;
	private RelativeLayout bottomAdPlace;
	
	/**
	 * Multiplier for the per-screen step in computeTextSize. It is stored under KEY_TEXT_SIZE.
	 */
	int textSizeLevel = 0;
	
	/**
	 * Refers to adView when a banner was created, otherwise null. Both the ad layout code and the
	 * visibility code skip their work when it is null.
	 */
	private View adContainer;

	/**
	 * The single drawing target, created once by ensureBitmaps. Every render method draws into it
	 * and returns this same instance.
	 */
	Bitmap backgroundBitmap;
	/**
	 * The background image of the current effect, decoded by whichever render method finds it
	 * null. Because each mode's decode depends on that null check, setMode must run
	 * releaseResources first; otherwise a new mode would draw the previous mode's image.
	 */
	Bitmap sourceBitmap;
	/**
	 * Built in initViews: first translated so the bitmap is centred on the display, then scaled by
	 * scaleBase around the display centre.
	 */
	public Matrix displayMatrix;
	public int centerX;
	public int centerY;
	private float strokeScale;

	// receiver notify battery, time & date changed
	BroadcastReceiver clockTickReceiver = new ClockReceiver(this);

	/**
	 * Posted by startFadeIn.
	 */
	Runnable modeFadeRunnable = new CountdownTask(this);

	/**
	 * Scheduled by resetIdleTimer five seconds after the last touch, and removed and scheduled
	 * again on each reset.
	 */
	Runnable autoOffRunnable = new ClockUpdateTask(this);

	/**
	 * Called directly at the end of setMode for animated modes. releaseResources removes any
	 * queued runs.
	 */
	public Runnable strobeRunnable = new FlashAnimator(this);

	GestureDetector.SimpleOnGestureListener gestureListener = new TapGestureListener(
			this);

	AdView adView;

	private String adConfig;

	/**
	 * The smaller screen side in dp divided by 320; a 360 dp wide phone gives 1.125.
	 */
	float scaleBase;

	AdEventListener adEventListener = new AdStatusListener(this);

	private String brightnessModeKey = "screen_brightness_mode";

	/**
	 * Target density for decoded resources and for backgroundBitmap. ensureBitmaps sets it to
	 * DENSITY_HIGH or DENSITY_MEDIUM.
	 */
	private int densityDpi;

	/**
	 * 2 when the longer screen side is over 500 px, otherwise 1. It selects the bitmap size, the
	 * clip regions and the 1.5 times sprite coordinates.
	 */
	private int screenSizeClass;

	/**
	 * Shrinks the growth of each later spiral stroke in renderSpiral.
	 */
	private float spacingFactor;

	/**
	 * These getters return the static arrays themselves, so a caller that writes into one changes
	 * it for every instance.
	 */
	public static int[] getStrobeDelays()

	{
		return strobeDelays;
	}

	public static int[] getStrobeSteps() {
		return strobeSteps;
	}

	public static int[] getStrobeIntervals() {
		return strobeIntervals;

	}

	public static int[] getPulseSteps() {
		return pulseSteps;
	}

	public static int[] getColorPalette() {
		return colorPalette;
	}

	/**
	 * The static accessors from here on take the activity as an argument, so classes outside it
	 * can read and write its private state. Arrays and objects are returned live.
	 */
	public static Handler getHandler(Flashlight flashlight) {
		return flashlight.handler;
	}

	public static int getColor(Flashlight flashlight) {
		return flashlight.color;
	}

	public static String[] getTexts(Flashlight flashlight) {
		return flashlight.texts;
	}

	public static void setTextWidth(Flashlight flashlight, int width) {
		flashlight.textWidth = width;
	}

	public static int getTextWidth(Flashlight flashlight) {
		return flashlight.textWidth;
	}

	public static TextSwitcher getTextSwitcher(Flashlight flashlight) {
		return flashlight.textSwitcher;
	}

	public static ArrayList getTextViews(Flashlight flashlight) {
		return flashlight.textViews;
	}

	public static ImageView getBackgroundImage(Flashlight flashlight) {
		return flashlight.backgroundImage;
	}

	public static TextView getStatusText(Flashlight flashlight) {
		return flashlight.statusText;
	}

	public static View getLeftView(Flashlight flashlight) {
		return flashlight.leftView;
	}

	public static View getRightView(Flashlight flashlight) {
		return flashlight.rightView;
	}

	public static void setPulseOn(Flashlight flashlight, boolean pOn) {
		flashlight.pulseOn = pOn;
	}

	public static boolean isPulseOn(Flashlight flashlight) {
		return flashlight.pulseOn;
	}

	public static void setPulseCounter(Flashlight flashlight, int pCounter) {
		flashlight.pulseCounter = pCounter;
	}

	public static int getPulseCounter(Flashlight flashlight) {
		return flashlight.pulseCounter;
	}

	public static void setPulseIndex(Flashlight flashlight, int pIndex) {
		flashlight.pulseIndex = pIndex;
	}

	public static int getPulseIndex(Flashlight flashlight) {
		return flashlight.pulseIndex;
	}

	public static void setScaleFactor(Flashlight flashlight,
			float scaleFactor) {
		flashlight.scaleFactor = scaleFactor;
	}

	public static float getScaleFactor(Flashlight flashlight) {
		return flashlight.scaleFactor;
	}

	public static int getMode(Flashlight flashlight) {
		return flashlight.mode;
	}

	public static void setEffectStep(Flashlight flashlight, int effectStep) {
		flashlight.effectStep = effectStep;
	}

	public static int getEffectStep(Flashlight flashlight) {
		return flashlight.effectStep;
	}

	public static int getStrobeSpeed(Flashlight flashlight) {
		return flashlight.strobeSpeed;
	}

	public static Random getRandom(Flashlight flashlight) {
		return flashlight.random;
	}

	public static int getCounter(Flashlight flashlight) {
		return flashlight.counter;
	}

	public static int getFadeStep(Flashlight flashlight) {
		return flashlight.fadeStep;
	}

	public static void setFadeStep(Flashlight flashlight, int fadeStep) {
		flashlight.fadeStep = fadeStep;
	}

	public static void setTimeZone(Flashlight flashlight,
			TimeZone timeZone) {
		flashlight.timeZone = timeZone;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Full screen, and the screen does not sleep while this window is visible.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// The layout must be set before initViews, which looks up each view by id.
		setContentView(R.layout.main);
		autoStart = true;

		initViews();

		textOffsets = new int[] { 240, 190, 135, 100 };

		// get application preferences
		texts[0] = "";
		texts[1] = "";
		texts[2] = "";
		texts[3] = "";
		// The preferences are private to this activity. onPause writes the same keys back.
		SharedPreferences sharedPreferences = getPreferences(MODE_PRIVATE);
		color = sharedPreferences.getInt("KEY_COLOR", 0xff00ffff);
		backlight = sharedPreferences.getInt("KEY_BACKLIGHT", 255);
		strobeSpeed = sharedPreferences.getInt("KEY_STROBESPEED", 5);
		// Each text falls back to a string resource when its key has never been saved.
		helpText = sharedPreferences.getString("KEY_TEXT", getResources()
				.getText(R.string.help).toString());
		texts[0] = sharedPreferences.getString("KEY_TEXT1", getResources()
				.getText(R.string.text1).toString());
		texts[1] = sharedPreferences.getString("KEY_TEXT2", getResources()
				.getText(R.string.text2).toString());
		texts[2] = sharedPreferences.getString("KEY_TEXT3", getResources()
				.getText(R.string.text3).toString());
		texts[3] = sharedPreferences.getString("KEY_TEXT4", getResources()
				.getText(R.string.text4).toString());
		soundEnabled = sharedPreferences.getBoolean("KEY_SOUND", false);
		textSizeLevel = sharedPreferences.getInt("KEY_TEXT_SIZE", 0);

		// The camera is probed only until a result has been stored. Later launches read the cached
		// flag and skip prepareFlash.
		if (!sharedPreferences.contains("KEY_CAMERA_AVAILABLE")) {
			cameraFlashHelper = new FlashCamera(this,
					previewFrame);
			try {
				// A result of 3 means unavailable but is not stored, so the next launch probes
				// again. A result of 0 stores false, and any other value stores true. An exception
				// counts as unavailable and is not stored.
				int error = cameraFlashHelper.prepareFlash();
				if (error == 3)
					cameraAvailable = false;
				else {
					cameraAvailable = (error != 0);
					SharedPreferences.Editor editor = sharedPreferences.edit();
					editor.putBoolean("KEY_CAMERA_AVAILABLE", cameraAvailable);
					editor.commit();
				}
			} catch (Exception ex) {
				cameraAvailable = false;
			}
		} else {
			cameraAvailable = sharedPreferences.getBoolean(
					"KEY_CAMERA_AVAILABLE", false);
		}

		// disable using camera if not available
		if (!cameraAvailable) {
			usingLed = false;
			ledButton.setEnabled(false);
			screenButton.setSelected(true);
			onModeButtonClicked(screenButton);
			View bottomPanel = this.findViewById(R.id.layout_bottom);
			bottomPanel.setVisibility(View.GONE);
		} else {
			usingLed = true;

			// Set true so that the toggle below leaves cameraOn false, with the background view in
			// front of the preview.
			cameraOn = true;
			toggleCamera();

			if (usingLed) {
				cameraButton.setVisibility(View.VISIBLE);
				brightnessButton.setVisibility(View.GONE);
				ledButton.setSelected(true);
				screenButton.setSelected(false);
			} else {
				cameraButton.setVisibility(View.GONE);
				brightnessButton.setVisibility(View.VISIBLE);
				ledButton.setSelected(false);
				screenButton.setSelected(true);
			}
		}
		// init gesture detector
		gestureDetector = new GestureDetector(this, gestureListener);
		gestureDetector.setOnDoubleTapListener(gestureListener);
	}

	@Override
	protected void onStart() {
		super.onStart();

		AnalyticsTracker.init();
		AnalyticsTracker.start(this, "YOUR_ANALYTICS_API_KEY");

	}

	@Override
	public Object onRetainNonConfigurationInstance() {
		return super.onRetainNonConfigurationInstance();
	}

	@Override
	protected void onStop() {
		super.onStop();

		AnalyticsTracker.stop(this);
	}

	/**
	 * Runs from onCreate and again from onConfigurationChanged after each setContentView, so every
	 * view field is replaced with the new layout's view. ensureBitmaps runs first because
	 * displayMatrix below reads backgroundBitmap.
	 */
	private void initViews() {
		ensureBitmaps();

		backgroundView = this.findViewById(R.id.background_screen);
		colorButton = (ImageButton) findViewById(R.id.btn_color);
		turnOnButton = (ImageButton) findViewById(R.id.btn_turnon);
		previewFrame = (FrameLayout) findViewById(R.id.preview_frame);
		textSwitcher = (TextSwitcher) findViewById(R.id.textswitch);
		backgroundImage = (ImageView) findViewById(R.id.background);
		screenLayout = (FrameLayout) findViewById(R.id.layout_screen);
		buttonsLayout = (LinearLayout) findViewById(R.id.layout_buttons);
		bottomAdPlace = (RelativeLayout) findViewById(R.id.bottom_ad_place);
		statusText = (TextView) findViewById(R.id.status);

		DisplayMetrics meta = getResources().getDisplayMetrics();

		// Screen height in dp. For example, 1280 px at density 2 gives 640, which passes the 520
		// threshold for ads.
		int heightDp = (int)(meta.heightPixels/meta.density);
		
		boolean showAds = 
				   heightDp>520&&Build.VERSION.SDK_INT>=Build.VERSION_CODES.GINGERBREAD;
		
		
		if(showAds){
			// A rebuilt layout gets a new banner, so the one before it is destroyed first.
			if (adView != null)
				adView.a();
			// Orientation chooses between the landscape and portrait banner sizes.
			if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
				adView = new AdView(this);
				adView.setAdUnitId("YOUR_AD_UNIT_ID");
				adView.setAdSize(AdSizeConstants.LANDSCAPE_BANNER);
			}else{			
				adView = new AdView(this);
				adView.setAdUnitId("YOUR_AD_UNIT_ID");
				adView.setAdSize(AdSizeConstants.PORTRAIT_BANNER);
			}
			
			adView.setAdListener(adEventListener);

			AdRequestBuilder builder = new AdRequestBuilder();
			adView.a(builder.build());
			adContainer = adView;
		}

		// Places the banner in the bottom slot. It does nothing when no banner was made.
		updateAdLayout();

		// create a matrix for the manipulation
		displayMatrix = new Matrix();
		WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);

		// The bitmap is square, so its scaled height is used for both axes. For example, a 1024 px
		// bitmap at high density on a 320 dpi display scales to 1365 px, giving an x offset of
		// (720 - 1365) / 2 = -322 on a 720 px wide screen.
		displayMatrix.postTranslate((wm.getDefaultDisplay().getWidth() - backgroundBitmap.getScaledHeight(getResources().getDisplayMetrics() )) / 2, (wm
				.getDefaultDisplay().getHeight() - backgroundBitmap
				.getScaledHeight(getResources().getDisplayMetrics())) / 2);

		centerX = wm.getDefaultDisplay().getWidth() / 2;
		centerY = wm.getDefaultDisplay().getHeight() / 2;
		// The scale pivots on the display centre, so the centred bitmap stays centred.
		displayMatrix.postScale(scaleBase, scaleBase, centerX, centerY);

		leftView = this.findViewById(R.id.left);
		rightView = this.findViewById(R.id.right);

		turnOnButton.setOnClickListener(new TurnOnClickListener(this));

		// set factory to set texts
		textViews.clear();
		// The list is cleared first so views from a previous layout are dropped before the new
		// factory is set.
		textSwitcher.setFactory(new DigitViewFactory(this));

		// button click to select color
		colorButton.setOnClickListener(new ColorButtonClickListener(this));

		cameraButton = (ImageButton) findViewById(R.id.btn_camera);
		brightnessButton = (ImageButton) findViewById(R.id.btn_brightness);
		ledButton = (ImageButton) findViewById(R.id.btn_led);
		screenButton = (ImageButton) findViewById(R.id.btn_screen);
		
		ledButton.setSelected(true);

		cameraButton.setOnClickListener(new CameraClickListener(this));
		brightnessButton.setOnClickListener(new BrightnessClickListener(this));
		
		// Reset to the device zone on each layout rebuild. setTimeZone can replace it later.
		timeZone = TimeZone.getDefault();
		batteryIcon = (ImageView) findViewById(R.id.battery);
		separatorViews[0] = (TextView) findViewById(R.id.sep1);
		separatorViews[1] = (TextView) findViewById(R.id.sep2);
		separatorViews[2] = (TextView) findViewById(R.id.sep3);
		separatorViews[3] = (TextView) findViewById(R.id.sep4);
		dateText = (TextView) findViewById(R.id.date);
		ampmText = (TextView) findViewById(R.id.ampm);
		weekdayText = (TextView) findViewById(R.id.weekday);
		hourText = (TextView) findViewById(R.id.timehour);
		separatorText = (TextView) findViewById(R.id.timesep);
		minuteText = (TextView) findViewById(R.id.timemin);

		// setup time & date notification
		IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_BATTERY_CHANGED);
		filter.addAction(Intent.ACTION_TIME_TICK);
		filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
		registerReceiver(clockTickReceiver, filter);

		// Fills the clock at once instead of waiting up to a minute for the first tick.
		updateDateTime();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		if (adView != null)
			adView.a();

		unregisterReceiver(clockTickReceiver);
	}

	@Override
	protected void onPause() {

		// The camera preview, siren and bitmaps are released before the settings are saved.
		releaseResources();

		if (adView != null)
			adView.b();

		// save application preferences
		SharedPreferences sharedPreferences = getPreferences(MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putInt("KEY_COLOR", color);
		editor.putInt("KEY_BACKLIGHT", backlight);
		editor.putString("KEY_TEXT", helpText);
		editor.putString("KEY_TEXT1", texts[0]);
		editor.putString("KEY_TEXT2", texts[1]);
		editor.putString("KEY_TEXT3", texts[2]);
		editor.putString("KEY_TEXT4", texts[3]);
		editor.putInt("KEY_STROBESPEED", strobeSpeed);
		editor.putBoolean("KEY_SOUND", soundEnabled);
		editor.putInt("KEY_TEXT_SIZE", textSizeLevel);
		editor.putString("KEY_AD_CONFIG", adConfig);

		// commit writes synchronously, so the values are on disk before the activity can be
		// stopped.
		editor.commit();
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();

		if (adView != null)
			adView.c();

		// Reapplies brightness and color, then setMode with MODE_NORMAL, so resuming always
		// returns to the flashlight mode chosen by usingLed.
		applyBrightness(backlight);
		applyColor(color);
		updateDateTime();
		setMode(MODE_NORMAL, false);
		resetIdleTimer();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returning false means no options menu is shown.
		return false;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return false;
	}

	/**
	 * The level is divided into bands of 20. For example, 57 gives 2; 80 to 99 gives 4; 100 gives
	 * 5, which the default case maps to the same top icon. The drawable changes only when the band
	 * changes.
	 */
	public static void updateBatteryIcon(Flashlight flashlight, int batteryLevel) {
		int level = batteryLevel / 20;
		if (level != flashlight.batteryLevelIndex) {
			flashlight.batteryLevelIndex = level;
			int iconId;
			switch (level) {
			case 0:
				iconId = R.drawable.batterylevel0;
				break;
			case 1:
				iconId = R.drawable.batterylevel1;
				break;
			case 2:
				iconId = R.drawable.batterylevel2;
				break;
			case 3:
				iconId = R.drawable.batterylevel3;
				break;
			default:
				iconId = R.drawable.batterylevel4;
				break;
			}
			flashlight.batteryIcon.setImageDrawable(flashlight.getResources()
					.getDrawable(iconId));
			flashlight.batteryIcon.invalidate();
		}
	}

	public static void updateClock(Flashlight flashlight) {
		flashlight.updateDateTime();
	}
	
	private void updateDateTime() {
		// Uses the zone held in timeZone rather than the device default, so a zone from
		// setTimeZone takes effect on the next refresh.
		final Calendar calendar = Calendar.getInstance(this.timeZone);

		dateText.setText(DateFormat.format("MMM dd", calendar).toString()
				.toUpperCase());
		dateText.invalidate();

		weekdayText.setText(DateFormat.format("E", calendar).toString()
				.toUpperCase());
		weekdayText.invalidate();

		ampmText.setText(DateFormat.format("AA", calendar).toString()
				.toUpperCase());
		ampmText.invalidate();

		// "hh" gives a 12-hour, two-digit hour; the AM/PM marker is shown separately in ampmText.
		hourText.setText(DateFormat.format("hh", calendar));
		hourText.invalidate();

		minuteText.setText(DateFormat.format("mm", calendar));
		minuteText.invalidate();
	}

	

	/**
	 * Both mode buttons are cleared and then only the clicked one is selected. Each branch sets
	 * usingLed before setMode, because setMode reads it to resolve MODE_NORMAL. Views with any
	 * other id change selection only.
	 */
	public void onModeButtonClicked(View v) {

		ledButton.setSelected(false);
		screenButton.setSelected(false);

		v.setSelected(true);

		switch (v.getId()) {
		case R.id.btn_led:
			AnalyticsTracker.trackEvent("CLICK LED MODE");
			brightnessButton.setVisibility(View.GONE);
			cameraButton.setVisibility(View.VISIBLE);
			usingLed = true;

			setMode(MODE_NORMAL, false);
			resetIdleTimer();
			break;

		case R.id.btn_screen:
			AnalyticsTracker.trackEvent("CLICK SCREEN MODE");
			brightnessButton.setVisibility(View.VISIBLE);
			cameraButton.setVisibility(View.GONE);
			usingLed = false;

			setMode(MODE_NORMAL, false);
			resetIdleTimer();
			break;
		}
	}

	/**
	 * The preview frame is always made visible, and z-order decides what shows: with cameraOn the
	 * preview is brought to the front, otherwise backgroundView covers it.
	 */
	public final void toggleCamera() {
		cameraOn = !cameraOn;
		previewFrame.setVisibility(View.VISIBLE);

		if (cameraOn) {
			cameraButton.setImageResource(R.drawable.btn_nocamera);
			previewFrame.bringToFront();
		} else {
			cameraButton.setImageResource(R.drawable.btn_camera);
			backgroundView.bringToFront();
		}

		previewFrame.invalidate();

		// This also decides whether the idle timer runs, because resetIdleTimer schedules it on
		// the LED path only while cameraOn.
		resetIdleTimer();
	}

	public final void toggleLight() {
		if (lightOn) {
			if (usingLed) {
				// With no FlashCamera yet the LED path does nothing, and lightOn keeps its value.
				if (cameraFlashHelper != null) {
					lightOn = false;
					setControlsSelected(false);
					cameraFlashHelper.stopPreview();
				}
			} else {
				lightOn = false;
				setControlsSelected(false);
				setScreenBackground(false);
			}
		} else {
			if (usingLed) {
				if (cameraFlashHelper != null) {
					lightOn = true;
					setControlsSelected(true);
					cameraFlashHelper.showPreview();
				}
			} else {
				lightOn = true;
				setControlsSelected(true);
				// The color is applied before the background is shown, because applyColor fills
				// the screen only while lightOn is true, which was set just above.
				applyColor(color);
				setScreenBackground(true);
			}

		}

		resetIdleTimer();
	}

	private void setControlsSelected(boolean on) {
		turnOnButton.setSelected(on);
		cameraButton.setSelected(on);
		brightnessButton.setSelected(on);
		colorButton.setSelected(on);
	}

	/**
	 * When on, the screen is filled with the color and the battery icon is multiplied by black so
	 * it stays dark on the colored field. When off, the screen is transparent and the icon is
	 * tinted with the color.
	 */
	private void setScreenBackground(boolean on) {
		if (on) {
			screenLayout.setBackgroundColor(color);
			backgroundView.setVisibility(View.INVISIBLE);
			batteryIcon.setColorFilter(Color.BLACK, Mode.MULTIPLY);
		} else {
			screenLayout.setBackgroundColor(Color.TRANSPARENT);
			backgroundView.setVisibility(View.VISIBLE);
			batteryIcon.setColorFilter(color, Mode.MULTIPLY);
		}
	}

	private void setTextAlpha(int alpha) {

		// Below 48 every text becomes fully transparent; setControlsVisible(false) passes 5, which
		// hides the clock completely.
		if (alpha < 48) {
			dateText.setTextColor(Color.TRANSPARENT);
			ampmText.setTextColor(Color.TRANSPARENT);
			weekdayText.setTextColor(Color.TRANSPARENT);

			hourText.setTextColor(Color.TRANSPARENT);
			minuteText.setTextColor(Color.TRANSPARENT);
			separatorText.setTextColor(Color.TRANSPARENT);

			for (TextView tv : separatorViews) {
				tv.setTextColor(Color.TRANSPARENT);
			}
			
		} else {
			int tcolor;
			// Over a lit camera preview the text gets a quarter of the alpha; for example, 255
			// becomes 63.
			if (cameraOn && lightOn)
				tcolor = Color.argb(alpha / 4, Color.red(color),
						Color.green(color), Color.blue(color));
			else
				tcolor = Color.argb(alpha, Color.red(color),
						Color.green(color), Color.blue(color));

			dateText.setTextColor(tcolor);
			ampmText.setTextColor(tcolor);
			weekdayText.setTextColor(tcolor);

			hourText.setTextColor(tcolor);
			minuteText.setTextColor(tcolor);
			separatorText.setTextColor(tcolor);

			for (TextView tv : separatorViews) {
				tv.setTextColor(tcolor);
			}
		}

		// The buttons take the raw alpha even below 48, so a dimmed screen keeps them faintly
		// drawn at 5 out of 255.
		cameraButton.setAlpha(alpha);
		cameraButton.getBackground().setAlpha(alpha);

		brightnessButton.setAlpha(alpha);
		brightnessButton.getBackground().setAlpha(alpha);

		turnOnButton.setAlpha(alpha);
		turnOnButton.getBackground().setAlpha(alpha);

		colorButton.setAlpha(alpha);
		colorButton.getBackground().setAlpha(alpha);

		ledButton.setAlpha(alpha);
		ledButton.getBackground().setAlpha(alpha);

		screenButton.setAlpha(alpha);
		screenButton.getBackground().setAlpha(alpha);

		this.alpha = alpha;
	}

	public static void dimControls(Flashlight flashlight) {
		flashlight.setControlsVisible(false);
	}

	private void setControlsVisible(boolean visible) {
		if (!visible) {
			setTextAlpha(5);
			if (adContainer != null)
				adContainer.setVisibility(View.INVISIBLE);
		} else {
			setTextAlpha(255);
			if (adContainer != null)
				adContainer.setVisibility(View.VISIBLE);
		}
	}

	public static void unusedHook() {
	}

	public static void unusedHookAlt() {
	}

	/**
	 * start fade in text animation right away
	 */
	public final void startFadeIn() {
		// 8 is the starting step. The runnable is removed before posting, so only one copy is ever
		// queued.
		fadeStep = 8;
		handler.removeCallbacks(modeFadeRunnable);
		handler.postDelayed(modeFadeRunnable, 0);
	}

	/**
	 * show the controls and restart the idle timer that runs after 5 seconds
	 * without touch
	 */
	public final void resetIdleTimer() {
		// The controls always come back. The idle timer is rescheduled only when the light is on
		// and either the screen path is active or the LED path has cameraOn.
		setControlsVisible(true);
		handler.removeCallbacks(autoOffRunnable);
		if (lightOn && ((usingLed && cameraOn) || !usingLed))
			handler.postDelayed(autoOffRunnable, 5000);
	}

	
	public static void applyTextColor(Flashlight flashlight, int color) {
		flashlight.applyTextColorAll(color);
	}

	/**
	 * set text color by selected color
	 */
	private void applyTextColorAll(int color) {
		for (Object object : textViews) {
			TextView textView = (TextView) object;
			textView.setTextColor(color);
		}
	}

	private void applyTextSize(int size) {
		for (Object object : textViews) {
			TextView textView = (TextView) object;
			// setTextSize with one argument uses sp units.
			textView.setTextSize(size);
		}
	}

	/**
	 * The step comes from the smaller screen side in dp, and the base size from the text-length
	 * band. For example, on a 360 dp screen the step is 12; 8 characters at level 2 gives 135 + 2
	 * * 12 = 159.
	 */
	private int computeTextSize(int index) {
		DisplayMetrics metrics = getResources().getDisplayMetrics();

		int width = (int) (metrics.widthPixels / metrics.density);
		int height = (int) (metrics.heightPixels / metrics.density);

		int screenSize = Math.min(width, height);
		int baseSize;
		if (screenSize<400)
			baseSize = 12;
		else if (screenSize<600)
			baseSize = 20;
		else if (screenSize<720) baseSize = 30;
		else baseSize = 40;

		int size;
		if (index < 3)
			size = textOffsets[0] + textSizeLevel * baseSize;
		else if (index < 5)
			size = textOffsets[1] + textSizeLevel * baseSize;
		else if (index < 15)
			size = textOffsets[2] + textSizeLevel * baseSize;
		else
			size = textOffsets[3] + textSizeLevel * baseSize;
		return size;
	}

	private void applyHorizontalScroll(boolean horizontallyScrolling) {
		for (Object object : textViews) {
			TextView tv = (TextView) object;
			tv.setHorizontallyScrolling(horizontallyScrolling);
		}
	}

	public static void setText(Flashlight flashlight, String text) {
		flashlight.setDisplayText(text);
	}

	private void setDisplayText(String text) {
		textWidth = 0;
		textSwitcher.setText(text);
		// Mode 9 scrolls horizontally and always uses the largest band. setMode assigns mode
		// before calling this, so the check sees the new mode.
		if (mode == 9) {
			applyHorizontalScroll(true);
			applyTextSize(computeTextSize(0));
		} else {
			applyHorizontalScroll(false);
			applyTextSize(computeTextSize(text.length()));
		}
	}

	/**
	 * Set display mode and start the animation for the given mode
	 */
	private void setMode(int requestedMode, boolean keepState) {

		// Releasing first stops the previous mode's preview, siren, queued runnable and bitmaps
		// before anything new is set up.
		releaseResources();

		if (requestedMode == MODE_NORMAL) {
			if (usingLed)
				mode = MODE_LED_FLASHLIGHT;
			else
				mode = MODE_SCREEN_FLASHLIGHT;
		} else
			mode = requestedMode;

		if (mode == MODE_LED_FLASHLIGHT) {// LED Mode

			// Read only while autoStart is still true, so once it becomes false it stays false
			// until the next onCreate.
			if (autoStart)
				autoStart = Settings.loadAutoStart(this);
		}

		scrollOffset = 0;

		// scaleBase is recomputed before any case below builds a matrix from it.
		updateScale();
		Matrix scaleMatrix = new Matrix();

		switch (mode) {

		case MODE_SCREEN_FLASHLIGHT:
			applyBrightness(backlight);

			usingLed = false;
			lightOn = true;
			applyColor(color);
			setScreenBackground(true);

			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

			if (autoStart) {
				setControlsSelected(true);
			} else {
				setControlsSelected(false);
			}

			break;

		case MODE_LED_FLASHLIGHT:

			// set screen backlight to default
			WindowManager.LayoutParams lp = getWindow().getAttributes();
			lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;

			getWindow().setAttributes(lp);

			usingLed = true;
			lightOn = true;
			applyColor(color);
			setScreenBackground(false);

			// The helper is created, and the preview started or stopped, only in portrait. In
			// landscape the camera is left as it is, and portrait is requested just after.
			if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
				if (cameraFlashHelper == null)
					cameraFlashHelper = new FlashCamera(
							this, previewFrame);
				if (autoStart) {
					lightOn = true;
					setControlsSelected(true);
					cameraFlashHelper.showPreview();
				} else {
					lightOn = false;
					setControlsSelected(false);
					cameraFlashHelper.stopPreview();
				}
			}
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			break;

		case 3:
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			break;

		case 6:
			colorButton.setVisibility(View.GONE);
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			break;

		case 2:
			// siren
			colorButton.setVisibility(View.GONE);

			sirenPlayer = MediaPlayer.create(this, R.raw.siren1);
			if (sirenPlayer != null) {
				// With sound off the siren still plays and loops, at zero volume.
				if (soundEnabled)
					sirenPlayer.setVolume(1.0f, 1.0f);
				else
					sirenPlayer.setVolume(0, 0);
			}

			sirenPlayer.setLooping(true);
			sirenPlayer.start();

			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			break;

		case 4:
		case 5:
			// Modes 4 and 5 show the help text in landscape on black, colored with the current
			// color.
			setDisplayText(helpText);

			applyTextColorAll(color);
			textSwitcher.setBackgroundColor(Color.BLACK);

			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

			break;

		case 7:
			applyTextColorAll(color);
			textSwitcher.setBackgroundColor(Color.BLACK);
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			break;

		case 9:
			setDisplayText(helpText);

			applyTextColorAll(color);
			textSwitcher.setBackgroundColor(Color.BLACK);

			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			break;

		case 8:
			backgroundImage.setImageBitmap(renderSpiral());
			backgroundImage.setScaleType(ScaleType.MATRIX);

			applyColor(color);

			backgroundImage.setVisibility(View.VISIBLE);
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			break;

		case 10:
			colorButton.setVisibility(View.GONE);

			// The bitmap is drawn at its own pixel size and scaled by scaleBase from the top-left
			// corner.
			scaleFactor = 1.0f;
			backgroundImage.setScaleType(ScaleType.MATRIX);
			backgroundImage.setColorFilter(null);

			scaleMatrix.reset();
			scaleMatrix.setScale(scaleBase, scaleBase, 0, 0);
			backgroundImage.setImageMatrix(scaleMatrix);

			backgroundImage.setImageBitmap(renderScreenEffect(scaleFactor));
			backgroundImage.setVisibility(View.VISIBLE);
			backgroundImage.setBackgroundColor(Color.BLACK);

			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			break;

		case 11:
			colorButton.setVisibility(View.GONE);

			backgroundImage.setImageBitmap(renderRadialPattern());
			applyColor(color);

			backgroundImage.setVisibility(View.VISIBLE);
			backgroundImage.setScaleType(ScaleType.MATRIX);

			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

			break;

		case 13:
			colorButton.setVisibility(View.GONE);

			scaleFactor = 1.0f;
			backgroundImage.setScaleType(ScaleType.MATRIX);
			backgroundImage.setColorFilter(null);

			scaleMatrix.reset();
			scaleMatrix.setScale(scaleBase, scaleBase, 0, 0);
			backgroundImage.setImageMatrix(scaleMatrix);

			backgroundImage.setImageBitmap(renderTicker());
			backgroundImage.setVisibility(View.VISIBLE);
			backgroundImage.setBackgroundColor(Color.BLACK);

			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			break;

		case 12:
			colorButton.setVisibility(View.GONE);

			scaleFactor = 1.0f;
			backgroundImage.setScaleType(ScaleType.MATRIX);
			backgroundImage.setColorFilter(null);

			scaleMatrix.reset();
			scaleMatrix.setScale(scaleBase, scaleBase, 0, 0);
			backgroundImage.setImageMatrix(scaleMatrix);

			backgroundImage.setImageBitmap(renderMarquee());
			backgroundImage.setVisibility(View.VISIBLE);
			backgroundImage.setBackgroundColor(Color.BLACK);

			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			break;

		default:
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			break;
		}

		if (this.mode == MODE_LED_FLASHLIGHT
				|| this.mode == MODE_SCREEN_FLASHLIGHT) {
			// Only the flashlight modes put the banner back in its bottom slot.
			updateAdLayout();
		}

		// Every mode except the two flashlight modes and mode 4 starts its animation at once on
		// this thread. keepState, set by onConfigurationChanged, keeps the pulse and effect
		// counters so an animation continues across a rotation.
		if (mode != MODE_LED_FLASHLIGHT
				&& mode != MODE_SCREEN_FLASHLIGHT
				&& mode != 4) {
			// reset state
			if (!keepState) {
				pulseCounter = 0;
				pulseOn = false;
				pulseIndex = 0;
				effectStep = 0;
			}
			strobeRunnable.run();
		}
	}

	/**
	 * release resources associated with current display mode
	 */
	private void releaseResources() {
		
		// The preview is stopped only when the camera was found usable and a helper exists.
		if (cameraAvailable && cameraFlashHelper != null) {
			cameraFlashHelper.stopPreview();

			setControlsSelected(false);
		}

		if (sourceBitmap != null) {
			sourceBitmap.recycle();
			sourceBitmap = null;
		}

		// Recycling every sprite here is what makes the next render method decode its own set.
		for (int i = 0; i < effectBitmaps.length; i++) {
			if (effectBitmaps[i] != null) {
				effectBitmaps[i].recycle();
				effectBitmaps[i] = null;
			}
		}

		// stop mode running
		handler.removeCallbacks(strobeRunnable);
		if (sirenPlayer != null) {
			sirenPlayer.stop();
			sirenPlayer.release();
			sirenPlayer = null;
		}

		// Brightness, side panels and scrolling text are returned to neutral for the next mode.
		applyBrightness(backlight);
		leftView.setBackgroundColor(Color.TRANSPARENT);
		rightView.setBackgroundColor(Color.TRANSPARENT);
		applyTextColorAll(Color.TRANSPARENT);
	}

	private void updateAdLayout() {
		if (adContainer != null) {
			// remove existing
			ViewGroup parent = (ViewGroup) adContainer.getParent();
			if (parent != null)
				parent.removeView(adContainer);

			// resize and add to layouts
			bottomAdPlace.setVisibility(View.VISIBLE);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			bottomAdPlace.addView(adContainer, params);
			View containerView = this.findViewById(R.id.bottom_ad_place);
			float density = getResources().getDisplayMetrics().density;
			ViewGroup.LayoutParams placeParams = containerView.getLayoutParams();
			// The slot is 50 dp tall; at density 2 that is 100 px.
			placeParams.height = (int)(50 * density);
			containerView.setLayoutParams(placeParams);
		}
	}

	public static void showColorPicker(Flashlight flashlight) {
		// The dialog opens on the current color and offers a ring of colors that ends in white.
		ColorPickerDialog dialog = new ColorPickerDialog(
				flashlight, flashlight.color);
		dialog.setColors(new int[] { Color.RED, Color.YELLOW,
				Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED, Color.WHITE, Color.WHITE });
		dialog.setOnColorChangedListener(new BrightnessChangeListener(flashlight));
		dialog.show();
	}

	public static void setBrightness(Flashlight flashlight, int brightness) {
		flashlight.applyBrightness(brightness);
	}

	/**
	 * Applies the backlight level (0-255) to the window brightness, clamped
	 * to the range 0.1 to 1.
	 */
	private void applyBrightness(int brightness) {
		backlight = brightness;
		float backlightFloat = backlight * 1.0f / 255.0f;

		// For example, 13 gives 0.051, which rises to 0.1, and 245 gives 0.96, which snaps to 1.0.
		// Every value above 0.95 becomes full brightness.
		if (backlightFloat < 0.1f)
			backlightFloat = 0.1f;

		if (backlightFloat > 0.95f)
			backlightFloat = 1.0f;

		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.screenBrightness = backlightFloat;
		getWindow().setAttributes(lp);
	}

	/**
	 * Only stores the value. applyColor must be called for the display to change.
	 */
	public final void setColor(int color) {
		this.color = color;
	}

	public final void applyColor(int color) {

		// Text uses the color at the current fade level held in alpha, while icons multiply by the
		// full color.
		int tcolor = Color.argb(alpha, Color.red(color), Color.green(color),
				Color.blue(color));

		turnOnButton.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
		ledButton.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
		screenButton.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
		batteryIcon.setColorFilter(color, Mode.MULTIPLY);
		
		dateText.setTextColor(tcolor);
		ampmText.setTextColor(tcolor);
		weekdayText.setTextColor(tcolor);

		for (TextView tv : separatorViews) {
			tv.setTextColor(tcolor);
		}

		hourText.setTextColor(tcolor);
		separatorText.setTextColor(tcolor);
		minuteText.setTextColor(tcolor);

		cameraButton.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
		brightnessButton.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
		colorButton.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
		
		switch (mode) {
		
		case MODE_SCREEN_FLASHLIGHT:
			// In screen mode with the light off there is no break, so control falls through and
			// colors the text switcher background instead.
			if (lightOn) {
				screenLayout.setBackgroundColor(color);
				batteryIcon.setColorFilter(Color.BLACK, Mode.MULTIPLY);
				break;
			}
			
		case MODE_NORMAL:
		case 1:
		case 6:
		case 8:
		case 11:
			textSwitcher.setBackgroundColor(color);
			break;
				
		case 4:
		case 5:
		case 7:
		case 9:
			applyTextColorAll(color);
			break;
			
		default:
			break;
		}
	}

	public static void showBrightnessPicker(Flashlight flashlight) {
		// The dialog starts on a grey level equal to the backlight. RedChannelListener maps the
		// chosen grey back to a brightness through its red channel.
		ColorPickerDialog dialog = new ColorPickerDialog(
				flashlight, Color.argb(255, flashlight.backlight,
						flashlight.backlight, flashlight.backlight));
		// A grey ramp from black to white, so only equal red, green and blue values can be chosen.
		dialog.setColors(new int[] { Color.BLACK, 0xff404040,
				0xff808080, 0xffc0c0c0, 0xffe0e0e0, Color.WHITE, Color.WHITE });

		dialog.setOnColorChangedListener(new RedChannelListener(
				flashlight));
		dialog.show();
	}

	private void updateScale() {
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		int width = metrics.widthPixels > metrics.heightPixels ? metrics.heightPixels
				: metrics.widthPixels;

		// For example, 1080 px at density 3 is 360 dp, which gives 1.125.
		scaleBase = width / metrics.density / 320.0f;
	}

	/**
	 * create the drawing bitmap sized for the screen
	 */
	private void ensureBitmaps() {
		// Created only once, so later rotations keep the size chosen at first use.
		if (backgroundBitmap != null)
			return;
		
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		
		int width = metrics.widthPixels > metrics.heightPixels ? metrics.widthPixels
				: metrics.heightPixels;
		updateScale();

		// RGB_565 has no alpha channel. A longer side over 500 px gets the 1024 bitmap at high
		// density; smaller screens get 680 at medium.
		if (width > 500) {
			screenSizeClass = 2;
			backgroundBitmap = Bitmap.createBitmap(1024, 1024,
					Bitmap.Config.RGB_565);
			spacingFactor = 0.00066f;
			strokeScale = 1.3f;
			densityDpi = DisplayMetrics.DENSITY_HIGH;
			
		} else {
			screenSizeClass = 1;
			backgroundBitmap = Bitmap.createBitmap(680, 680,
					Bitmap.Config.RGB_565);
			spacingFactor = 0.0007f;
			strokeScale = 1;
			densityDpi = DisplayMetrics.DENSITY_MEDIUM;
		}

		backgroundBitmap.setDensity(densityDpi);
	}

	public static Bitmap renderEffectFor(Flashlight flashlight, float scaleFactor) {
		return flashlight.renderScreenEffect(scaleFactor);
	}

	private Bitmap renderScreenEffect(float scaleY) {
		ensureBitmaps();

		if (sourceBitmap == null) {
			BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
			bitmapOptions.inScaled = true;
			bitmapOptions.inTargetDensity = densityDpi;
			sourceBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.breathe_background, bitmapOptions);
		}

		float width = backgroundBitmap.getWidth();
		float height = backgroundBitmap.getHeight();
		
		Canvas canvas = new Canvas(backgroundBitmap);		
		canvas.setDensity(backgroundBitmap.getDensity());
		canvas.clipRect(0, 0, width, height);
		canvas.drawColor(Color.BLACK);

		Matrix scaleMatrix = new Matrix();
		// The full source is drawn first. Then the top region, 480 by 405 or 320 by 270, is
		// clipped and drawn again, scaled vertically by scaleY about its bottom edge. With scaleY
		// 0.5 on the large class, row 0 lands at 202.5.
		canvas.drawBitmap(sourceBitmap, scaleMatrix, null);

		Matrix screenMatrix = new Matrix();

		if (screenSizeClass == 2) {
			screenMatrix.setScale(1.0f, scaleY, 0.0f, 405.0f);
			canvas.clipRect(0, 0, 480, 405);
		} else {
			screenMatrix.setScale(1.0f, scaleY, 0.0f, 270.0f);
			canvas.clipRect(0, 0, 320, 270);
		}

		canvas.drawBitmap(sourceBitmap, screenMatrix, null);

		return backgroundBitmap;
	}

	private Bitmap renderSpiral() {
		ensureBitmaps();

		float width = backgroundBitmap.getWidth();
		float height = backgroundBitmap.getHeight();

		Canvas canvas = new Canvas(backgroundBitmap);
		canvas.clipRect(0f, 0f, width, height);
		canvas.drawColor(Color.BLACK);

		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setDither(true);
		paint.setColor(Color.WHITE);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeJoin(Paint.Join.ROUND);
		paint.setStrokeCap(Paint.Cap.ROUND);
		paint.setStrokeWidth(1f);

		Matrix rotationMatrix = new Matrix();
		rotationMatrix.setRotate(-10.0f, width / 2.0f, height / 2.0f);
		// The start sits 2 px below the centre, because a point exactly at the pivot would never
		// move under the rotate-and-scale matrix.
		float[] points = new float[] { width / 2.0f, height / 2.0f + 2.0f };
		// Thirty strokes, each beginning where the previous one ended, since points carries over
		// between strokes.
		for (int j = 0; j < 30; j++) {
			Path path = new Path();
			path.moveTo(points[0], points[1]);
			// Each step grows the radius by this factor. For example, stroke 0 grows 2 % per step;
			// on the large class stroke 29 uses 1.02 - 0.00066 * 29, about 1.0009.
			float factor = 1.02f - spacingFactor * j;

			rotationMatrix.reset();
			rotationMatrix.setRotate(-10.0f, width / 2.0f, height / 2.0f);
			rotationMatrix.postScale(factor, factor, width / 2.0f, height / 2.0f);
			float thickness = (j + 2) * strokeScale;
			paint.setStrokeWidth(thickness);

			// Eighteen steps of -10 degrees turn each stroke half a circle. The control point of
			// each quadTo is the segment's own start, so each segment is drawn as a straight
			// chord.
			for (int i = 0; i < 18; i++) {
				float x = points[0];
				float y = points[1];
				rotationMatrix.mapPoints(points);
				path.quadTo(x, y, points[0], points[1]);
			}

			canvas.drawPath(path, paint);
		}
		return backgroundBitmap;
	}

	private Bitmap renderRadialPattern() {
		ensureBitmaps();

		float width = backgroundBitmap.getWidth();
		float height = backgroundBitmap.getHeight();
		Canvas canvas = new Canvas(backgroundBitmap);
		canvas.clipRect(0f, 0f, width, height);
		canvas.drawColor(Color.BLACK);

		Paint paint = new Paint();
		paint.setDither(true);
		paint.setColor(Color.BLACK);
		paint.setStyle(Paint.Style.FILL);
		canvas.drawRect(0, 0, width, height, paint);
		// Thirty-six 10-degree wedges alternate between a bright and a dark radial gradient, each
		// filling from the centre.
		for (int wedge = 0; wedge < 36; wedge++) {
			if (wedge % 2 == 0)
				paint.setShader(new RadialGradient(width / 2.0f, height / 2.0f,
						width / 2.0f, Color.WHITE, Color.DKGRAY,
						Shader.TileMode.CLAMP));
			else
				paint.setShader(new RadialGradient(width / 2.0f, height / 2.0f,
						width / 2.0f, Color.GRAY, Color.BLACK,
						Shader.TileMode.CLAMP));

			canvas.drawArc(new RectF(0, 0, width, height), wedge * 10, 10f, true,
					paint);
		}

		BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
		bitmapOptions.inScaled = true;
		bitmapOptions.inTargetDensity = densityDpi;
		if (sourceBitmap == null)
			sourceBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.vortex_centre, bitmapOptions);
		// The centre image is drawn at its scaled size with its middle on the bitmap centre.
		canvas.drawBitmap(
				sourceBitmap,
				new Rect(0, 0, sourceBitmap.getScaledWidth(canvas), sourceBitmap
						.getScaledHeight(canvas)),
				new RectF(width / 2.0f - sourceBitmap.getScaledWidth(canvas) / 2,
						height / 2.0f - sourceBitmap.getScaledHeight(canvas) / 2,
						width / 2.0f + sourceBitmap.getScaledWidth(canvas) / 2, height
								/ 2.0f + sourceBitmap.getScaledHeight(canvas) / 2), null);

		return backgroundBitmap;
	}

	public static Bitmap getTickerBitmap(Flashlight flashlight) {
		return flashlight.renderTicker();
	}

	private Bitmap renderTicker() {
		ensureBitmaps();

		if (sourceBitmap == null) {
			BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
			bitmapOptions.inScaled = true;
			bitmapOptions.inTargetDensity = densityDpi;
			// The background and both sprites are decoded together, so the null check on
			// sourceBitmap covers all three.
			sourceBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.ticker_background, bitmapOptions);
			effectBitmaps[0] = BitmapFactory.decodeResource(getResources(),
					R.drawable.ticker_light, bitmapOptions);
			effectBitmaps[1] = BitmapFactory.decodeResource(getResources(),
					R.drawable.ticker_sprite, bitmapOptions);
		}

		int height = getResources().getDisplayMetrics().heightPixels;

		float width = backgroundBitmap.getWidth();
		float fheight = backgroundBitmap.getHeight();

		Canvas canvas = new Canvas(backgroundBitmap);
		canvas.setDensity(backgroundBitmap.getDensity());
		canvas.clipRect(0, 0, width, fheight);
		canvas.drawColor(Color.BLACK);

		Matrix scaleMatrix = new Matrix();
		canvas.drawBitmap(sourceBitmap, scaleMatrix, null);

		scrollOffset++;

		
		if (screenSizeClass == 2) {
			// The light sprite is centred horizontally in a 480 or 320 wide frame. Its vertical
			// centre comes from the screen height converted to frame units: px / density /
			// scaleBase, times 1.5 on the large class.
			effectX[0] = (480 - effectBitmaps[0].getScaledWidth(backgroundBitmap.getDensity())) / 2;
			effectY[0] = ((int) (height / getResources().getDisplayMetrics().density / scaleBase
					* 1.5f) - effectBitmaps[0].getScaledHeight(backgroundBitmap.getDensity())) / 2;

		} else {
			effectX[0] = (320 - effectBitmaps[0].getScaledWidth(backgroundBitmap.getDensity())) / 2;
			effectY[0] = ((int) (height / getResources().getDisplayMetrics().density / scaleBase) - effectBitmaps[0].getScaledHeight(backgroundBitmap.getDensity())) / 2;
		}

		effectX[1] = 166;
		effectY[1] = 32;

		effectX[2] = -40;
		effectY[2] = 100;

		effectX[3] = 214;
		effectY[3] = 368;
		
		int spriteHeight = effectBitmaps[1].getScaledHeight(backgroundBitmap.getDensity());
		int roundHeight = (int) fheight + spriteHeight;

		if (screenSizeClass == 2) {
			// Compound assignment casts back to int; for example, 166 * 1.5 is 249.
			effectX[1] *= 1.5f;
			effectY[1] *= 1.5f;

			effectX[2] *= 1.5f;
			effectY[2] *= 1.5f;

			effectX[3] *= 1.5f;
			effectY[3] *= 1.5f;
		}

		// Keeps the counter within one cycle. Sprites move up by the offset, and sprite 2 moves at
		// twice that speed.
		scrollOffset = scrollOffset % roundHeight;

		effectY[1] -= scrollOffset;
		effectY[2] -= scrollOffset * 2;
		effectY[3] -= scrollOffset;
		
		// A sprite that has gone fully above the top re-enters one cycle lower, below the bottom
		// edge.
		if (effectY[1] < -spriteHeight)
			effectY[1] += roundHeight;
		if (effectY[2] < -spriteHeight)
			effectY[2] += roundHeight;
		if (effectY[3] < -spriteHeight)
			effectY[3] += roundHeight;

		canvas.drawBitmap(effectBitmaps[0], effectX[0], effectY[0], null);
		// The light is drawn a second time during the first 25 of every 50 frames, so it pulses
		// brighter. At offset 30 it is drawn once.
		if (scrollOffset % 50 < 25)
			canvas.drawBitmap(effectBitmaps[0], effectX[0], effectY[0], null);
		canvas.drawBitmap(effectBitmaps[1], effectX[1], effectY[1], null);
		canvas.drawBitmap(effectBitmaps[1], effectX[2], effectY[2], null);
		canvas.drawBitmap(effectBitmaps[1], effectX[3], effectY[3], null);

		return backgroundBitmap;
	}

	public static Bitmap getMarqueeBitmap(Flashlight flashlight) {
		return flashlight.renderMarquee();
	}

	private Bitmap renderMarquee() {
		ensureBitmaps();

		if (sourceBitmap == null) {
			BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
			bitmapOptions.inScaled = true;
			bitmapOptions.inTargetDensity = densityDpi;
			sourceBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.marquee_background, bitmapOptions);
			// Seven sprites fill effectBitmaps slots 0 to 6, decoded only together with the
			// background.
			int[] spriteIds = { R.drawable.marquee_sprite0, R.drawable.marquee_sprite1,
					R.drawable.marquee_sprite2, R.drawable.marquee_sprite3,
					R.drawable.marquee_sprite4, R.drawable.marquee_sprite5,
					R.drawable.marquee_sprite6 };
			for (int i = 0; i < spriteIds.length; i++)
				effectBitmaps[i] = BitmapFactory.decodeResource(getResources(),
						spriteIds[i], bitmapOptions);
		}

		float width = backgroundBitmap.getWidth();
		float height = backgroundBitmap.getHeight();

		Canvas canvas = new Canvas(backgroundBitmap);
		canvas.clipRect(0, 0, width, height);
		canvas.drawColor(Color.BLACK);

		Matrix scaleMatrix = new Matrix();
		canvas.drawBitmap(sourceBitmap, scaleMatrix, null);

		scrollOffset++;

		this.effectX[0] = 183;
		this.effectY[0] = 382;

		this.effectX[1] = 200;
		this.effectY[1] = 86;

		this.effectX[2] = 17;
		this.effectY[2] = 44;

		this.effectX[3] = -40;
		this.effectY[3] = 315;
		
		this.effectX[4] = -40;
		this.effectY[4] = 138;
		
		this.effectX[5] = 135;
		this.effectY[5] = -40;
		
		this.effectX[6] = 193;
		this.effectY[6] = 135;
		
		
		int screenHeight = getResources().getDisplayMetrics().heightPixels;
		int spriteHeight = effectBitmaps[0].getScaledHeight(getResources().getDisplayMetrics());		
		// The cycle length is the screen height plus one sprite height. Sprites 0 and 2 move down
		// at the offset, and sprite 1 at twice that speed.
		int roundHeight = screenHeight + spriteHeight;

		if (screenSizeClass == 2) {
			effectX[0] *= 1.5f;
			effectY[0] *= 1.5f;
			
			effectX[1] *= 1.5f;
			effectY[1] *= 1.5f;
			
			effectX[2] *= 1.5f;
			effectY[2] *= 1.5f;
			
			effectX[3] *= 1.5f;
			effectY[3] *= 1.5f;
			
			effectX[4] *= 1.5f;
			effectY[4] *= 1.5f;
			
			effectX[5] *= 1.5f;
			effectY[5] *= 1.5f;
			
			effectX[6] *= 1.5f;
			effectY[6] *= 1.5f;
		}

		this.effectY[0] += scrollOffset;
		this.effectY[1] += scrollOffset * 2;
		this.effectY[2] += scrollOffset;

		// Taking the modulo and then subtracting spriteHeight makes a sprite re-enter from above the
		// top edge after it passes the bottom.
		this.effectY[0] = (this.effectY[0]%roundHeight) - spriteHeight;
		this.effectY[1] = (this.effectY[1]%roundHeight) - spriteHeight;
		this.effectY[2] = (this.effectY[2]%roundHeight) - spriteHeight;

		// Drawn back to front, so sprite 1, the fastest, is on top.
		canvas.drawBitmap(effectBitmaps[4], effectX[4], effectY[4], null);
		canvas.drawBitmap(effectBitmaps[6], effectX[6], effectY[6], null);
		
		canvas.drawBitmap(effectBitmaps[0], effectX[0], effectY[0], null);
		canvas.drawBitmap(effectBitmaps[2], effectX[2], effectY[2], null);
		
		canvas.drawBitmap(effectBitmaps[3], effectX[3], effectY[3], null);
		canvas.drawBitmap(effectBitmaps[5], effectX[5], effectY[5], null);
		
		canvas.drawBitmap(effectBitmaps[1], effectX[1], effectY[1], null);
		return backgroundBitmap;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// The layout is rebuilt and setMode is re-run with keepState true. The camera helper is
		// then reattached because the old preview frame was replaced.
		setContentView(R.layout.main);
		initViews();

		setMode(mode, true);

		if (cameraFlashHelper != null)
			cameraFlashHelper
					.attachTo(previewFrame);

		super.onConfigurationChanged(newConfig);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {

		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public void onOptionsMenuClosed(Menu menu)

	{
		super.onOptionsMenuClosed(menu);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// A gesture the detector consumes skips the idle-timer reset below.
		if (gestureDetector.onTouchEvent(event))
			return true;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			resetIdleTimer();
			break;
		}
		return super.onTouchEvent(event);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			backPressed = true;
			// Back is consumed here so it never reaches the default handling; onKeyUp does the
			// work.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && backPressed) {

			// From an effect mode, back returns to the flashlight, with auto-start off.
			if (mode != MODE_LED_FLASHLIGHT
					&& mode != MODE_SCREEN_FLASHLIGHT) {
				backPressed = false;
				autoStart = false;
				setMode(MODE_NORMAL, false);
			} else {
				releaseResources();

				SharedPreferences sharedPreferences = getSharedPreferences(
						"RATING_PREF", MODE_PRIVATE);

				boolean prompted = false;
				// The first back press in a flashlight mode only records the install time and then
				// finishes.
				if (!sharedPreferences.contains("INSTALL_TIME")) {
					SharedPreferences.Editor editor = sharedPreferences.edit();
					editor.putLong("INSTALL_TIME", System.currentTimeMillis());
					editor.commit();
				} else {
					long now = System.currentTimeMillis();
					long installTime = sharedPreferences.getLong(
							"INSTALL_TIME", now);

					// The rating dialog is considered only after five days, 432,000,000 ms. It
					// shows while RATING_TIME is not in the future and is not 1; the default 0
					// allows it on the first eligible press.
					if (now - installTime >= 24L * 3600L * 1000L * 5) {
						long ratingTime = sharedPreferences.getLong(
								"RATING_TIME", 0);

						if (ratingTime <= now && ratingTime != 1) {
							final AlertDialog.Builder builder = new AlertDialog.Builder(
									this);

							builder.setTitle(R.string.rating_title);
							builder.setMessage(R.string.rating_content);
							builder.setPositiveButton(R.string.rating_yes,
									new RatingYesListener(this,
											sharedPreferences));
							builder.setNegativeButton(R.string.rating_no,
									new RateLaterClickListener(this,
											sharedPreferences));
							builder.setOnCancelListener(new RateCancelListener(
									this, sharedPreferences));
							AlertDialog alert = builder.create();
							alert.show();

							prompted = true;
						}
					}
				}

				// Without a dialog the finish view is shown and FinishTask is posted, so it runs
				// after this key event returns.
				if (!prompted) {
					findViewById(R.id.finish).setVisibility(View.VISIBLE);

					handler.post(new FinishTask(this));
				}
			}
		}

		return super.onKeyUp(keyCode, event);

	}
}
