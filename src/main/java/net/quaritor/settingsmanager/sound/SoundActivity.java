/*
 * Shows volume seek bars for media, ring and notification, plus system volume. Each bar starts at
 * its stream's current level and writes moves through SoundManager, using a VolumeCallback inside
 * SoundSeekBarListener. On rugged models matched by model name, the notification bar controls the
 * alarm stream instead and the system row is hidden. setUpUI inflates the layout, builds the bars,
 * then enables or greys each one from the AppConfiguration boolean stored under its mapping key.
 * It runs once permissions are held and again on each restart on API 23 and later, and every
 * resume launches the error screen if the device is not enrolled with the trusted agent.
 */
package net.quaritor.settingsmanager.sound;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import app.settings.AppConfiguration;
import brightness.BrightnessSetter;
import dagger.hilt.android.AndroidEntryPoint;
import databinding.ActivitySoundBinding;
import net.quaritor.settingsmanager.R;
import net.quaritor.settingsmanager.common.AppConstants;
import net.quaritor.settingsmanager.common.customview.CustomSeekBar;
import net.quaritor.settingsmanager.common.customview.CustomTextView;
import net.quaritor.settingsmanager.common.error.ErrorActivity;
import settings.permission.RuntimePermissionHelper;

@AndroidEntryPoint
public class SoundActivity extends Hilt_SoundActivity implements View.OnClickListener {
    /**
     * Progress treated as a full bar when the current volume is converted to progress.
     */
    public static final int MAX_PROGRESS = 100;
    @Inject
    SoundManager soundManager;
    @Inject
    AppConfiguration appConfiguration;
    private ActivitySoundBinding binding;
    private Map<String, Pair<View, TextView>> controlMapping;
    private RuntimePermissionHelper runtimePermissionHelper;

    /**
     * Adapts the BrightnessSetter interface to volume: the progress passed to setBrightness is
     * treated as a percentage of one stream's maximum.
     */
    private static class VolumeCallback implements BrightnessSetter {

        private static final double MAX_PERCENT = 100.0;
        private final AudioManager audioManager;
        private final int streamType;
        private SoundManager soundManager;

        public VolumeCallback(AudioManager audioManager, int streamType, SoundManager soundManager) {
            this.audioManager = audioManager;
            this.streamType = streamType;
            this.soundManager = soundManager;
        }

        /**
         * Has nothing to release.
         */
        @Override
        public void release() {
        }

        /**
         * Set the volume based on the user input in the seek bar
         */
        @Override
        public void setBrightness(int progress) {
            // Convert the progress to volume amount
            double maxVol = audioManager.getStreamMaxVolume(streamType);
            double percent = progress / MAX_PERCENT;
            // For example, with a stream maximum of 15 and progress 50, 15 * 0.5 = 7.5 rounds to
            // volume 8.
            int desiredVol = (int) Math.round(maxVol * percent);
            soundManager.setSoundConfiguration(streamType, desiredVol, AudioManager.FLAG_PLAY_SOUND);
        }
    }

    private boolean isISafeOrRuggearSpecificDevices(String model) {
        // The model is upper-cased with a fixed English locale before the list lookup, so matching
        // does not depend on the device language; RG740B is compared exactly as written.
        return AppConstants.INSTANCE.getRUGGED_DEVICE_MODELS().contains(model.toUpperCase(Locale.ENGLISH)) || model.equals("RG740B");

    }

    private void setUpActionBar() {
        View headerView = getHeaderView();
        CustomTextView header = headerView.findViewById(R.id.tvTitle);
        header.setText(R.string.sound);
        View backArrow = headerView.findViewById(R.id.ivBack);
        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    private void setUpUI() {
        // The layout is set first because every view below comes from it.
        binding = ActivitySoundBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // A new map on each call, so a rebuild from onRestart drops the previous entries.
        controlMapping = new HashMap<>();
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Each call both initialises a bar and attaches its listener; the returned bar is the same
        // view that was passed in.
        CustomSeekBar volumeSeek = setupVolumeSeekBar(audioManager, binding.mediaSeekBar, AudioManager.STREAM_MUSIC);
        controlMapping.put("mediaVolume", new Pair<View, TextView>(volumeSeek, binding.mediaTitleText));
        volumeSeek = setupVolumeSeekBar(audioManager, binding.ringtoneSeekBar, AudioManager.STREAM_RING);
        controlMapping.put("ringtoneVolume", new Pair<View, TextView>(volumeSeek, binding.ringtoneTitleText));
        if (isISafeOrRuggearSpecificDevices(Build.MODEL)) {
            // These devices show the alarm volume in place of notifications and have no system volume
            volumeSeek = setupVolumeSeekBar(audioManager, binding.notificationsSeekBar, AudioManager.STREAM_ALARM);
            TextView alarmSound = binding.notificationTitleText;
            alarmSound.setText(getResources().getString(R.string.alarm_volume_label));
            controlMapping.put("notificationVolume", new Pair<View, TextView>(volumeSeek, alarmSound));
            // The row is removed from the layout, and no systemVolume key is mapped on this path,
            // so that configuration value is not read here.
            binding.systemVolumeLayout.setVisibility(View.GONE);

        } else {
            volumeSeek = setupVolumeSeekBar(audioManager, binding.notificationsSeekBar, AudioManager.STREAM_NOTIFICATION);
            controlMapping.put("notificationVolume", new Pair<View, TextView>(volumeSeek, binding.notificationTitleText));
            volumeSeek = setupVolumeSeekBar(audioManager, binding.systemSeekBar, AudioManager.STREAM_SYSTEM);
            controlMapping.put("systemVolume", new Pair<View, TextView>(volumeSeek, binding.systemTitleText));
        }
        // Disable and grey out the controls that the configuration restricts
        for (String s : controlMapping.keySet()) {
            Pair<View, TextView> pair = controlMapping.get(s);
            // A false value disables the bar and greys its label.
            boolean enabled = appConfiguration.getStoredBoolean(s);
            pair.first.setEnabled(enabled);
            pair.second.setTextColor(enabled ? Color.parseColor("#292929") : Color.GRAY);
            // Every mapped control here is a CustomSeekBar, so each disabled one drops to half
            // opacity.
            if (pair.first instanceof CustomSeekBar) {
                if (enabled) {
                    pair.first.setAlpha(1.0F);
                } else {
                    pair.first.setAlpha(0.5F);
                }
            }
        }
    }

    private CustomSeekBar setupVolumeSeekBar(AudioManager audioManager, CustomSeekBar volumeSeek, int streamType) {
        // Converted with truncation: current 7 of maximum 15 gives 46.67, shown as 46; moving back
        // to 46 writes round(15 * 0.46) = round(6.9) = 7, the same level.
        double currentVol = audioManager.getStreamVolume(streamType);
        double maxVol = audioManager.getStreamMaxVolume(streamType);
        volumeSeek.setProgress((int) (currentVol / maxVol * MAX_PROGRESS));
        volumeSeek.setOnSeekBarChangeListener(new SoundSeekBarListener(new VolumeCallback(audioManager, streamType, soundManager)));
        return volumeSeek;
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow id is handled; clicks from any other view do nothing.
        int id = v.getId();
        if (id == R.id.ivBack) {
            onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpActionBar();
        // Below API 23 the UI is built at once; otherwise a missing permission defers setUpUI to
        // onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            runtimePermissionHelper = RuntimePermissionHelper.Companion.obtain(this);
            if(runtimePermissionHelper.hasAllPermissions())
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
        // Inflates the whole layout again, so the bars show the stream levels current at restart.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            setUpUI();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume. If the agent is absent, the error screen replaces this one.
        if (!appConfiguration.isEnrolledWithTrustedAgent()) {
            ErrorActivity.launch(this);
        }
    }
}
