package net.quaritor.settingsmanager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import common.util.permission.RuntimePermissionHelper;
import net.quaritor.mobicontrol.signature.ApplicationSignatureDetector;
import net.quaritor.mobicontrol.signature.CertificateDetector;
import net.quaritor.mobicontrol.signature.Constants;
import net.quaritor.settingsmanager.customwidget.BrandingConfiguration;
import net.quaritor.settingsmanager.customwidget.CustomSeekBar;
import net.quaritor.settingsmanager.customwidget.CustomTextView;
import net.quaritor.settingsmanager.screen.SettingsInitializer;
import net.quaritor.settingsmanager.sound.SoundManager;

public class SoundActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Seek bars run 0 to 100. Volumes are scaled to each stream's maximum.
     */
    public static final int HUNDRED = 100;
    private BrandingConfiguration brandingConfigurationSettings;
    private Map<String, Pair<View, TextView>> controlMapping;
    private RestrictionManager restrictionManager;
    private RuntimePermissionHelper runtimePermissionHelper;
    private SoundManager soundManager;

    /**
     * Turns seek bar progress into a stream volume through SoundManager.
     */
    private static class VolumeCallback implements SeekBarCallback {

        private static final double MAX_PERCENT = 100.0;
        private final AudioManager audioManager;
        private final int streamType;
        private SoundManager soundManager;

        public VolumeCallback(AudioManager audioManager, int streamType, SoundManager soundManager) {
            this.audioManager = audioManager;
            this.streamType = streamType;
            this.soundManager = soundManager;
        }

        @Override
        public void onReset() {
        }

        /**
         * Set the volume based on the user input in the seek bar
         */
        @Override
        public void setVolumePercent(int progress) {
            // Convert the progress to volume amount
            double maxVol = audioManager.getStreamMaxVolume(streamType);
            double percent = progress / MAX_PERCENT;
            // Rounds to the nearest step. For example, a maximum of 15 at progress 50 gives 7.5,
            // which rounds to volume 8.
            int desiredVol = (int) Math.round(maxVol * percent);
            // FLAG_PLAY_SOUND plays a tone at the new level as feedback.
            soundManager.setStreamVolume(streamType, desiredVol, AudioManager.FLAG_PLAY_SOUND);
        }
    }

    private boolean isISafeOrRuggearSpecificDevices(String model) {
        // The model is uppercased only for the list lookup. "RG740B" must match exactly, including
        // case.
        return Constants.ISAFE_DEVICE_MODELS.contains(model.toUpperCase(Locale.ENGLISH)) || model.equals("RG740B");

    }

    private void registerReceivers() {
        BroadcastReceiver closeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                finish();
            }
        };
        LocalBroadcastManager.getInstance(this).registerReceiver(closeReceiver, new IntentFilter(Constants.BroadcastConstants.CLOSE_APP));
    }

    private void setUpActionBar() {
        View headerView = UiHelper.getHeaderView(this);
        CustomTextView header = headerView.findViewById(R.id.tvHeaderTitle);
        header.setTextFont(UiHelper.loadFont(this, "textfonts/SourceSansPro-SemiBold.ttf"));
        header.setText(R.string.sound);
        View backArrow = headerView.findViewById(R.id.ivHeaderBack);
        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    private void setUpUI() {
        // The layout is set first because every findViewById below depends on it.
        setContentView(R.layout.sound);
        // Must exist before setupVolumeSeekBar, since each VolumeCallback captures it when
        // constructed.
        soundManager = new SoundManager(this, getContentResolver());
        controlMapping = new HashMap<>();
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        CustomSeekBar volumeSeek = setupVolumeSeekBar(audioManager, R.id.mediaSeekBar, AudioManager.STREAM_MUSIC);
        controlMapping.put("mediaVolume", new Pair<View, TextView>(volumeSeek, (TextView) findViewById(R.id.mediaLabel)));
        volumeSeek = setupVolumeSeekBar(audioManager, R.id.ringtoneSeekBar, AudioManager.STREAM_RING);
        controlMapping.put("ringtoneVolume", new Pair<View, TextView>(volumeSeek, (TextView) findViewById(R.id.ringtoneLabel)));
        // On these models the notification bar drives the alarm stream and is relabelled. The
        // system volume row is hidden, so there is no "systemVolume" key.
        if (isISafeOrRuggearSpecificDevices(Build.MODEL)) {
            // These devices show the alarm volume in place of notifications and have no system volume
            volumeSeek = setupVolumeSeekBar(audioManager, R.id.notifcationsSeekBar, AudioManager.STREAM_ALARM);
            TextView alarmSound = (TextView)findViewById(R.id.notficationLabel);
            alarmSound.setText(getResources().getString(R.string.alarm_volume_label));
            controlMapping.put("notificationVolume", new Pair<View, TextView>(volumeSeek, alarmSound));
            ((LinearLayout) findViewById(R.id.relativeLayoutSystemVolume)).setVisibility(View.GONE);

        } else {
            volumeSeek = setupVolumeSeekBar(audioManager, R.id.notifcationsSeekBar, AudioManager.STREAM_NOTIFICATION);
            controlMapping.put("notificationVolume", new Pair<View, TextView>(volumeSeek, (TextView) findViewById(R.id.notficationLabel)));
            volumeSeek = setupVolumeSeekBar(audioManager, R.id.systemSeekBar, AudioManager.STREAM_SYSTEM);
            controlMapping.put("systemVolume", new Pair<View, TextView>(volumeSeek, (TextView) findViewById(R.id.systemLabel)));
        }
        registerReceivers();
        SharedPreferences sharedPreferences = getSharedPreferences(SettingsApplication.SHARED_PREFS_KEY, SettingsApplication.SHARED_PREFS_MODE);
        // Disable and grey out the controls that the configuration restricts
        for (String s : controlMapping.keySet()) {
            Pair<View, TextView> pair = controlMapping.get(s);
            boolean enabled = restrictionManager.isControlEnabled(sharedPreferences, s);
            pair.first.setEnabled(enabled);
            pair.second.setTextColor(enabled ? Color.parseColor("#292929") : Color.GRAY);
            // Only seek bars are faded here. Labels are greyed for every control.
            if (pair.first instanceof CustomSeekBar) {
                if (enabled) {
                    pair.first.setAlpha(1.0F);
                } else {
                    pair.first.setAlpha(0.5F);
                }
            }
        }
    }

    private CustomSeekBar setupVolumeSeekBar(AudioManager audioManager, final int id, int streamType) {
        CustomSeekBar volumeSeek = (CustomSeekBar) findViewById(id);
        double currentVol = audioManager.getStreamVolume(streamType);
        double maxVol = audioManager.getStreamMaxVolume(streamType);
        // Shows the current level as a percentage, truncated. For example, 7 of 15 gives 46.67,
        // shown as 46.
        volumeSeek.setProgress((int) (currentVol / maxVol * HUNDRED));
        VolumeCallback callback = new VolumeCallback(audioManager, streamType, soundManager);
        volumeSeek.setOnSeekBarChangeListener(new SeekBarProgressListener(callback));
        return volumeSeek;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back_icon) {
            onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SettingsInitializer.initialize(this);
        brandingConfigurationSettings = new BrandingConfiguration();
        setUpActionBar();
        restrictionManager = new RestrictionManager(new ApplicationSignatureDetector(new CertificateDetector()));
        // On API 23+ the UI is built only once runtime permissions are held. Otherwise it waits
        // for onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            runtimePermissionHelper = RuntimePermissionHelper.getInstance(this);
            if(runtimePermissionHelper.hasAllPermissions())
                setUpUI();
            else {
                runtimePermissionHelper.setActivity(this);
                runtimePermissionHelper.requestPermissions();
            }
        } else {
            setUpUI();
        }
        UiHelper.applyBranding(this, brandingConfigurationSettings.getThemeColor());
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
        // Rebuilds the UI on return so the bars show volumes changed while the screen was stopped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            setUpUI();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume. If the agent is absent, the sound layout is replaced.
        if (!restrictionManager.isAgentInstalled(this)) {
            setContentView(R.layout.notinstalled);
        }
    }
}
