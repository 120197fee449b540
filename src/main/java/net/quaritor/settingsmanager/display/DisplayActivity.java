/*
 * Lets the user set screen brightness, automatic brightness, screen timeout and auto-rotation. It
 * reads current values from system settings and ScreenSettingsManager and writes changes back
 * through ScreenSettingsManager and, for the brightness bar, ScreenBrightnessController. setUpUI
 * wires every control. Then, if the device is enrolled with the trusted agent, it enables or greys
 * each control from the AppConfiguration boolean stored under its mapping key, and finally loads
 * the current values. setUpUI runs once permissions are held, from onCreate or after the
 * permission result, and again on each restart on API 23 and later. A content observer on the
 * accelerometer rotation setting keeps the rotation switch in step with outside changes, and the
 * switch's own writes pause that observer.
 */
package net.quaritor.settingsmanager.display;

import android.content.ContentResolver;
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

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import app.settings.AppConfiguration;
import app.wifi.ui.TimerSpinnerAdapter;
import dagger.hilt.android.AndroidEntryPoint;
import databinding.ActivityDisplayBinding;
import net.quaritor.settingsmanager.R;
import net.quaritor.settingsmanager.common.customview.CustomSeekBar;
import net.quaritor.settingsmanager.common.customview.CustomSwitch;
import net.quaritor.settingsmanager.common.customview.CustomTextView;
import net.quaritor.settingsmanager.common.error.ErrorActivity;
import settings.permission.RuntimePermissionHelper;

@AndroidEntryPoint
public class DisplayActivity extends Hilt_DisplayActivity {

    /**
     * Top of the system brightness scale, used to turn the stored brightness into seek bar
     * progress.
     */
    private static final int FULL_BRIGHTNESS_RANGE = 255;
    /**
     * Progress treated as a full bar in the brightness conversion; also the progress set when
     * automatic brightness is switched off.
     */
    private static final int FULL_PROGRESS = 100;
    /**
     * Progress shown, with the bar disabled, while automatic brightness is on.
     */
    private static final int HALF_PROGRESS = 50;
    @Inject
    AppConfiguration appConfiguration;
    /**
     * Handed to the brightness seek bar's listener, which receives the bar's changes.
     */
    @Inject
    ScreenBrightnessController brightnessUpdater;
    @Inject
    ScreenSettingsManager screenManager;
    private ActivityDisplayBinding binding;
    private CustomSwitch brightnessAutoCheckBox;
    private CustomTextView brightnessLabelTxtVw;
    private CustomSeekBar brightnessSeekBar;
    /**
     * Assigned in setUpUI before updateNewSettings reads the brightness setting through it.
     */
    private ContentResolver contentResolver;
    private Map<String, Pair<View, TextView>> controlMapping;
    private RuntimePermissionHelper runtimePermissionHelper;
    private CustomSwitch screenRotationCheckBox;
    private RelativeLayout screenTimeoutLayout;
    private Spinner screenTimeoutSpinner;
    /**
     * Shared by setupScreenRotation and the rotation observer, which detaches and reattaches this
     * same instance.
     */
    private CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Stop observing while writing the setting so our own change is not echoed back
            unregisterContentObserver();
            screenManager.setScreenRotation(isChecked);
            registerContentObserver();
        }
    };

    /**
     * Created during construction, so its Handler binds to the thread building the activity, and
     * onChange runs on that thread.
     */
    private ContentObserver rotationObserver = new ContentObserver(new Handler()) {

        @Override
        public void onChange(boolean selfChange) {
            // Takes the switch from the binding instead of relying on the field, so the observer
            // works even if it fires before setupScreenRotation has assigned it.
            screenRotationCheckBox = binding.switchScreenRotation;
            // Detached first so setChecked below only mirrors the setting and does not write it
            // back through setScreenRotation.
            screenRotationCheckBox.setOnCheckedChangeListener(null);
            screenRotationCheckBox.setChecked(screenManager.isScreenRotationOn());
            screenRotationCheckBox.setOnCheckedChangeListener(onCheckedChangeListener);
        }

    };

    /**
     * Keys are the config keys passed to AppConfiguration.getStoredBoolean. Each maps a
     * control to the label that is greyed out with it.
     */
    private void addViewsToMapping() {
        // Reads the fields assigned by setupBrightness, setupTimeToLock and setupScreenRotation,
        // so setUpUI calls it after them; called earlier, the pairs would hold null views.
        controlMapping = new HashMap<>();
        controlMapping.put("brightnessSeek", new Pair<View, TextView>(brightnessSeekBar, binding.tvBrightnessLabel));
        controlMapping.put("brightnessAuto", new Pair<View, TextView>(brightnessAutoCheckBox, binding.tvAdaptiveBrightness));
        controlMapping.put("screenTimeout", new Pair<View, TextView>(screenTimeoutSpinner, binding.tvScreenTimeoutLabel));
        controlMapping.put("screenRotation", new Pair<View, TextView>(screenRotationCheckBox, binding.tvScreenRotationLabel));
    }

    private void initHeader() {
        View headerView = getHeaderView();
        CustomTextView header = headerView.findViewById(R.id.tvTitle);
        header.setText(R.string.display);
        View backArrow = headerView.findViewById(R.id.ivBack);
        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    private void registerContentObserver() {
        // Watches the setting and its descendants; called from setUpUI and again after each write
        // by the rotation switch, and removed in onDestroy.
        getContentResolver().registerContentObserver(android.provider.Settings.System.getUriFor(android.provider.Settings.System.ACCELEROMETER_ROTATION), true, rotationObserver);
    }

    private void setUpUI() {
        // Every step below reads views from binding, so onCreate must inflate it before this runs.
        contentResolver = getContentResolver();
        setupBrightness();
        setupTimeToLock();
        setupScreenRotation();
        addViewsToMapping();
        // Registered before the enrollment check, so the observer is active even on the path that
        // launches the error screen.
        registerContentObserver();
        if (!appConfiguration.isEnrolledWithTrustedAgent()) {
            // The error screen replaces this one, which finishes.
            ErrorActivity.launch(this);
            return;
        }
        // Disable and grey out the controls that the configuration restricts
        for (String s : controlMapping.keySet()) {
            Pair<View, TextView> pair = controlMapping.get(s);
            // The mapping key doubles as the configuration key. A false value disables the control
            // and greys its label; the switch and seek bar also drop to half opacity, while the
            // spinner is only disabled.
            boolean enabled = appConfiguration.getStoredBoolean(s);
            pair.first.setEnabled(enabled);
            pair.second.setTextColor(enabled ? Color.parseColor("#292929") : Color.GRAY);
            if (pair.first instanceof CustomSwitch || pair.first instanceof CustomSeekBar) {
                if (enabled) {
                    pair.first.setAlpha(1.0F);
                } else {
                    pair.first.setAlpha(0.5F);
                }
            }
        }
        // Runs after the loop so that, with automatic brightness on, it can disable the seek bar
        // even where the configuration enabled it.
        updateNewSettings();
    }

    private void setupBrightness() {
        brightnessLabelTxtVw = binding.tvBrightnessLabel;
        brightnessSeekBar = binding.sbBrightness;
        brightnessAutoCheckBox = binding.switchBrightnessAuto;
        brightnessSeekBar.setOnSeekBarChangeListener(new BrightnessSeekBarListener(brightnessUpdater));
        brightnessAutoCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked: turns automatic brightness on and parks the bar at half progress,
                // tinted and disabled along with its label.
                if (isChecked) {
                    brightnessSeekBar.setProgress(HALF_PROGRESS);
                    screenManager.setAutoBrightnessOn(true);
                    tintSeekBar(brightnessSeekBar, getBrandingConfigurationSettings().getAccentColor());
                    brightnessSeekBar.setEnabled(false);
                    brightnessLabelTxtVw.setEnabled(false);
                } else if (screenManager.isAutoBrightnessOn()) {
                    screenManager.setAutoBrightnessOn(false);
                    brightnessSeekBar.setProgress(FULL_PROGRESS);
                    if (appConfiguration.getStoredBoolean("brightnessSeek")) {
                        brightnessSeekBar.setEnabled(true);
                        brightnessLabelTxtVw.setEnabled(true);
                        tintSeekBar(brightnessSeekBar, getBrandingConfigurationSettings().getAccentColor());
                    }
                }

            }
        });
    }

    private void setupScreenRotation() {
        screenRotationCheckBox = binding.switchScreenRotation;
        screenRotationCheckBox.setOnCheckedChangeListener(onCheckedChangeListener);
    }

    private void setupTimeToLock() {
        screenTimeoutSpinner = binding.spinnerScreenTimeout;
        screenTimeoutLayout = binding.rlScreenTimeoutLayout;
        // Entries label the spinner. The values in getTimeOutValues must sit at the same indexes,
        // because one spinner position is used both to find the current value and to set the
        // timeout.
        TimerSpinnerAdapter screenTimeoutAdapter = new TimerSpinnerAdapter(this, screenManager.getTimeOutEntries(), R.layout.custom_spinner_layout);
        screenTimeoutSpinner.setAdapter(screenTimeoutAdapter);
        // Preselects the entry matching the current system timeout. For example, if the value sits
        // at index 3 in getTimeOutValues, entry 3 is shown.
        int position = screenManager.getTimeOutValues().indexOf(screenManager.getScreenOffTimeout());
        if (position != -1) {
            screenTimeoutSpinner.setSelection(position);
        } else {
            // When the current timeout is not among the values, the second-to-last entry is
            // chosen; with six values that is index 4.
            screenTimeoutSpinner.setSelection(screenManager.getTimeOutValues().size() - 2);
        }
        screenTimeoutSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Writes only for positions inside the entries list and only when the
                // configuration allows screenTimeout; otherwise the selection changes on screen
                // but nothing is written.
                if (position < screenManager.getTimeOutEntries().size()) {
                    if (appConfiguration.getStoredBoolean("screenTimeout")) {
                        screenManager.setScreenTimeout(position);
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

    /**
     * Tints the bar's progress and thumb with the given colour.
     */
    private void tintSeekBar(CustomSeekBar seekBar, int color) {
        seekBar.setProgressColor(color);
        seekBar.setThumbColor(color);
    }

    private void updateNewSettings() {
        // Defaults to -1 when the setting is missing. (-1 / 255) * 100 rounds to progress 0.
        // Rounded, not truncated: the bar writes its progress back, and truncating would lower the
        // brightness by a step on every opening.
        int lastKnownBrightness = android.provider.Settings.System.getInt(contentResolver, android.provider.Settings.System.SCREEN_BRIGHTNESS, -1);
        // For example, a stored brightness of 128 gives 128 / 255 * 100 = 50.2, shown as 50; a
        // stored 255 gives 100.
        brightnessSeekBar.setProgress(Math.round((lastKnownBrightness / (float) FULL_BRIGHTNESS_RANGE) * FULL_PROGRESS));
        // setChecked fires the switch listener only when the state changes. Turning on applies the
        // locked half-progress state there, and the block below repeats it for a switch that was
        // already checked, as after a restart.
        brightnessAutoCheckBox.setChecked(screenManager.isAutoBrightnessOn());
        // If this changes the switch, its listener writes the same value back while the observer
        // is detached.
        screenRotationCheckBox.setChecked(screenManager.isScreenRotationOn());
        if (brightnessAutoCheckBox.isChecked()) {
            brightnessSeekBar.setProgress(HALF_PROGRESS);
            tintSeekBar(brightnessSeekBar, getBrandingConfigurationSettings().getAccentColor());
            brightnessSeekBar.setEnabled(false);
            brightnessLabelTxtVw.setEnabled(false);
        }
    }

    /**
     * Returns the map built by the last setUpUI, or null before setUpUI has run.
     */
    public Map<String, Pair<View, TextView>> getControlMapping() {
        return controlMapping;
    }

    /**
     * A map set here is replaced the next time setUpUI runs, since addViewsToMapping builds a new
     * one.
     */
    public void setControlMapping(Map<String, Pair<View, TextView>> controlMapping) {
        this.controlMapping = controlMapping;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated first because setUpUI reads every control from binding.
        binding = ActivityDisplayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initHeader();
        // Below API 23 permissions are granted at install, so the UI is built at once; otherwise a
        // missing permission defers setUpUI to onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            runtimePermissionHelper = RuntimePermissionHelper.Companion.obtain(this);
            if (runtimePermissionHelper.hasAllPermissions())
                setUpUI();
            else {
                runtimePermissionHelper.setActivity(this);
                runtimePermissionHelper.checkPermissions();
            }
        } else {
            setUpUI();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item closes the screen.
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
        // Ends true only when there is at least one result and every result is granted; an empty
        // array leaves it false, so the screen finishes.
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
        // Rebuilds the UI when the screen comes back, so restrictions and current values are read
        // again; below API 23 nothing is rebuilt here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            setUpUI();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Removed so the observer stops touching this activity's views once it is destroyed.
        unregisterContentObserver();
        super.onDestroy();
    }
}
