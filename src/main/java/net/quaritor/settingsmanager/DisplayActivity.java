package net.quaritor.settingsmanager;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.HashMap;
import java.util.Map;

import common.util.adapter.CustomSpinnerAdapter;
import common.util.permission.RuntimePermissionHelper;
import net.quaritor.mobicontrol.signature.ApplicationSignatureDetector;
import net.quaritor.mobicontrol.signature.CertificateDetector;
import net.quaritor.mobicontrol.signature.Constants;
import net.quaritor.settingsmanager.customwidget.BrandingConfiguration;
import net.quaritor.settingsmanager.customwidget.CustomSeekBar;
import net.quaritor.settingsmanager.customwidget.CustomSwitch;
import net.quaritor.settingsmanager.customwidget.CustomTextView;
import net.quaritor.settingsmanager.screen.BrightnessController;
import net.quaritor.settingsmanager.screen.SettingsInitializer;

public class DisplayActivity extends AppCompatActivity {

    /**
     * Upper bound of the system brightness value; dividing by it maps a brightness of 128 to
     * progress (128 / 255) * 100 = 50.
     */
    private static final int FULL_BRIGHTNESS_RANGE = 255;
    private static final int FULL_PROGRESS = 100;
    private static final int HALF_PROGRESS = 50;
    private BrandingConfiguration brandingConfigurationSettings;
    private CustomSwitch brightnessAutoCheckBox;
    private CustomTextView brightnessLabelTxtVw;
    private CustomSeekBar brightnessSeekBar;
    private ContentResolver contentResolver;
    private Map<String, Pair<View, TextView>> controlMapping;
    private RestrictionManager restrictionManager;
    private RuntimePermissionHelper runtimePermissionHelper;
    private SettingsInitializer screenManager;
    private CustomSwitch screenRotationCheckBox;
    private RelativeLayout screenTimeoutLayout;
    private Spinner screenTimeoutSpinner;
    private SharedPreferences sharedPreferences;
    /**
     * Shared by the rotation switch and the rotation observer. The observer detaches it and
     * reattaches it around programmatic updates.
     */
    private CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Stop observing while writing the setting so our own change is not echoed back
            unregisterContentObserver();
            screenManager.setAutoRotation(isChecked);
            registerContentObserver();
        }
    };

    /**
     * Keeps the rotation switch in step with the system setting when something outside this screen
     * changes auto-rotation.
     */
    private ContentObserver rotationObserver = new ContentObserver(new Handler()) {

        @Override
        public void onChange(boolean selfChange) {
            // Looks the switch up again instead of relying on the field, so the observer works
            // even if it fires before setupScreenRotation has assigned it.
            screenRotationCheckBox = (CustomSwitch) findViewById(R.id.screenRotationCheckBox);
            // Detached first so setChecked below only mirrors the setting and does not write it
            // back through setAutoRotation.
            screenRotationCheckBox.setOnCheckedChangeListener(null);
            screenRotationCheckBox.setChecked(screenManager.isAutoRotationEnabled());
            screenRotationCheckBox.setOnCheckedChangeListener(onCheckedChangeListener);
        }

    };

    /**
     * Keys are the control names passed to RestrictionManager.isControlEnabled. Each maps a
     * control to the label that is greyed out with it.
     */
    private void addViewsToMapping() {
        controlMapping = new HashMap<>();
        controlMapping.put("brightnessSeek", new Pair<View, TextView>(brightnessSeekBar, (TextView) findViewById(R.id.brightnessLabel)));
        controlMapping.put("brightnessAuto", new Pair<View, TextView>(brightnessAutoCheckBox, ((TextView) findViewById(R.id.adaptiveBrightness))));
        controlMapping.put("screenTimeout", new Pair<View, TextView>(screenTimeoutSpinner, ((TextView) findViewById(R.id.screenTimeoutLabel))));
        controlMapping.put("screenRotation", new Pair<View, TextView>(screenRotationCheckBox, ((CustomTextView) findViewById(R.id.screenRotationLabel))));
    }

    private void initHeader() {
        View headerView = UiHelper.getHeaderView(this);
        CustomTextView header = headerView.findViewById(R.id.tvHeaderTitle);
        header.setTextFont(UiHelper.loadFont(this, "textfonts/SourceSansPro-SemiBold.ttf"));
        header.setText(R.string.display);
        View backArrow = headerView.findViewById(R.id.ivHeaderBack);
        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    private void registerContentObserver() {
        // Passing true also reports changes to descendant URIs of the rotation setting.
        getContentResolver().registerContentObserver(android.provider.Settings.System.getUriFor(android.provider.Settings.System.ACCELEROMETER_ROTATION), true, rotationObserver);
    }

    /**
     * Lets the CLOSE_APP local broadcast finish this screen.
     */
    private void registerReceivers() {
        BroadcastReceiver closeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                finish();
            }
        };

        LocalBroadcastManager.getInstance(this).registerReceiver(closeReceiver, new IntentFilter(Constants.BroadcastConstants.CLOSE_APP));
    }

    /**
     * Builds the controls and applies restrictions. Runs on create, after permissions are granted,
     * and on every restart on API 23+. Each run rereads the current settings.
     */
    private void setUpUI() {
        contentResolver = getContentResolver();
        // Created before the setup methods below, because each of them reads or writes settings
        // through screenManager.
        screenManager = new SettingsInitializer(contentResolver, this);
        setupBrightness();
        setupTimeToLock();
        setupScreenRotation();
        // Must follow the three setup calls, which assign the control fields stored in the map.
        addViewsToMapping();
        registerReceivers();
        registerContentObserver();
        if (!restrictionManager.isAgentInstalled(this)) {
            // Replaces the display layout. The controls configured above are then no longer on
            // screen.
            setContentView(R.layout.notinstalled);
        }
        // Disable and grey out the controls that the configuration restricts
        for (String s : controlMapping.keySet()) {
            Pair<View, TextView> pair = controlMapping.get(s);
            boolean enabled = restrictionManager.isControlEnabled(sharedPreferences, s);
            pair.first.setEnabled(enabled);
            pair.second.setTextColor(enabled ? Color.parseColor("#292929") : Color.GRAY);
            // Only switches and seek bars are faded. The spinner is disabled but keeps full
            // opacity.
            if (pair.first instanceof CustomSwitch || pair.first instanceof CustomSeekBar) {
                if (enabled) {
                    pair.first.setAlpha(1.0F);
                } else {
                    pair.first.setAlpha(0.5F);
                }
            }
        }
        // Runs last so the initial values are set after listeners and restrictions are in place.
        updateNewSettings();
    }

    private void setupBrightness() {
        brightnessLabelTxtVw = (CustomTextView) findViewById(R.id.brightnessLabel);
        brightnessSeekBar = (CustomSeekBar) findViewById(R.id.brightnessSeekBar);
        brightnessAutoCheckBox = (CustomSwitch) findViewById(R.id.brightnessAutoCheckBox);
        // The seek bar writes brightness through this controller. It also has the window so the
        // change can apply to the current screen.
        BrightnessController callback = new BrightnessController(contentResolver, getWindow());
        callback.setScreenManager(screenManager);
        brightnessSeekBar.setOnSeekBarChangeListener(new SeekBarProgressListener(callback));
        brightnessAutoCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Under auto brightness the bar is parked at the midpoint and locked. It no
                    // longer reflects a real brightness.
                    brightnessSeekBar.setProgress(HALF_PROGRESS);
                    screenManager.setAutoBrightness(true);
                    UiHelper.tintSeekBar(brightnessSeekBar, brandingConfigurationSettings.getAccentColor());
                    brightnessSeekBar.setEnabled(false);
                    brightnessLabelTxtVw.setEnabled(false);
                } else if (screenManager.isAutoBrightnessEnabled()) {
                    screenManager.setAutoBrightness(false);
                    // Leaving auto mode starts from full brightness.
                    brightnessSeekBar.setProgress(FULL_PROGRESS);
                    // The bar is re-enabled only when the configuration allows the brightness
                    // slider. Otherwise it stays disabled.
                    if (restrictionManager.isControlEnabled(getSharedPreferences(SettingsApplication.SHARED_PREFS_KEY, SettingsApplication.SHARED_PREFS_MODE), "brightnessSeek")) {
                        brightnessSeekBar.setEnabled(true);
                        brightnessLabelTxtVw.setEnabled(true);
                        UiHelper.tintSeekBar(brightnessSeekBar, brandingConfigurationSettings.getAccentColor());
                    }
                }

            }
        });
    }

    private void setupScreenRotation() {
        screenRotationCheckBox = (CustomSwitch) findViewById(R.id.screenRotationCheckBox);
        screenRotationCheckBox.setOnCheckedChangeListener(onCheckedChangeListener);
    }

    private void setupTimeToLock() {
        screenTimeoutSpinner = (Spinner) findViewById(R.id.screenTimeoutSpinner);
        screenTimeoutLayout = (RelativeLayout) findViewById(R.id.screenTimeoutLayout);
        CustomSpinnerAdapter screenTimeoutAdapter = new CustomSpinnerAdapter(this, screenManager.getTimeoutEntries(), R.layout.custom_spinner_layout);
        screenTimeoutSpinner.setAdapter(screenTimeoutAdapter);
        // Preselects the entry matching the current system timeout. For example, if the value sits
        // at index 3 in getTimeoutValues, entry 3 is shown.
        int position = screenManager.getTimeoutValues().indexOf(screenManager.getCurrentTimeout());
        if (position != -1) {
            screenTimeoutSpinner.setSelection(position);
        } else {
            // An unknown current timeout falls back to the second-to-last entry, for example index
            // 5 of 7 values.
            screenTimeoutSpinner.setSelection(screenManager.getTimeoutValues().size() - 2);
        }
        screenTimeoutSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Ignores positions beyond the entry list. Restricted configurations never write
                // the timeout, even if the spinner fires.
                if (position < screenManager.getTimeoutEntries().size()) {
                    if (restrictionManager.isControlEnabled(sharedPreferences, "screenTimeout")) {
                        screenManager.setTimeout(position);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void unregisterContentObserver() {
        getContentResolver().unregisterContentObserver(rotationObserver);
    }

    private void updateNewSettings() {
        // Defaults to -1 when the setting is missing. (-1 / 255) * 100 truncates to progress 0.
        int lastKnownBrightness = android.provider.Settings.System.getInt(contentResolver, android.provider.Settings.System.SCREEN_BRIGHTNESS, -1);
        brightnessSeekBar.setProgress((int) ((lastKnownBrightness / (float) FULL_BRIGHTNESS_RANGE) * FULL_PROGRESS));
        // setChecked fires the switch listener only if the state actually changes.
        brightnessAutoCheckBox.setChecked(screenManager.isAutoBrightnessEnabled());
        screenRotationCheckBox.setChecked(screenManager.isAutoRotationEnabled());
        // Same locked midpoint state as the auto-brightness listener, applied when the screen
        // opens with auto mode already on.
        if (brightnessAutoCheckBox.isChecked()) {
            brightnessSeekBar.setProgress(HALF_PROGRESS);
            UiHelper.tintSeekBar(brightnessSeekBar, brandingConfigurationSettings.getAccentColor());
            brightnessSeekBar.setEnabled(false);
            brightnessLabelTxtVw.setEnabled(false);
        }
    }

    public Map<String, Pair<View, TextView>> getControlMapping() {
        return controlMapping;
    }

    public RestrictionManager getRestrictionManager() {
        return restrictionManager;
    }

    public void setControlMapping(Map<String, Pair<View, TextView>> controlMapping) {
        this.controlMapping = controlMapping;
    }

    public void setRestrictionManager(RestrictionManager restrictionManager) {
        this.restrictionManager = restrictionManager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SettingsInitializer.initialize(this);
        // Created before setUpUI, which asks it for agent presence and per-control restrictions.
        restrictionManager = new RestrictionManager(new ApplicationSignatureDetector(new CertificateDetector()));
        sharedPreferences = getSharedPreferences(SettingsApplication.SHARED_PREFS_KEY, SettingsApplication.SHARED_PREFS_MODE);
        brandingConfigurationSettings = new BrandingConfiguration();
        // The layout must be set before initHeader and setUpUI look up views.
        setContentView(R.layout.display);
        initHeader();
        // On API 23+ the UI is built only once runtime permissions are held. Otherwise it waits
        // for onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            runtimePermissionHelper = RuntimePermissionHelper.getInstance(this);
            if (runtimePermissionHelper.hasAllPermissions())
                setUpUI();
            else {
                runtimePermissionHelper.setActivity(this);
                runtimePermissionHelper.requestPermissions();
            }
        } else {
            setUpUI();
        }
        // Branding is applied whether the UI was built now or is still waiting on permissions.
        UiHelper.applyBranding(this, brandingConfigurationSettings.getThemeColor());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, including the home arrow, closes the screen.
        finish();
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        Map<String, Integer> permissionMap = new HashMap<String, Integer>();
        int i = 0;
        while (i < permissions.length) {
            permissionMap.put(permissions[i], grantResults[i]);
            i++;
        }
        // Starts false, so an empty result (a cancelled request) finishes the activity. Any single
        // denial finishes it too.
        boolean allGranted = false;
        for (int result : grantResults) {
            if (result == PackageManager.PERMISSION_GRANTED) {
                allGranted = true;
                continue;
            } else {
                allGranted = false;
                break;
            }
        }
        if (allGranted)
            setUpUI();
        else {
            finish();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Rebuilds the UI on return so the controls show settings changed while the screen was
        // stopped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            setUpUI();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
