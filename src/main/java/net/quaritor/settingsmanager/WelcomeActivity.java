/*
 * Acts as the entry screen that decides whether the settings list may be shown. onCreate sets up
 * shared settings, registers a local close-app receiver, builds the access checker, requests
 * runtime permissions on API 23+, and styles the header. Every onResume, and a fully granted
 * permission result, runs setUpUI. When access is allowed, setUpUI loads the configuration file
 * into the "config" shared preferences, starts or stops the restriction service, and builds the
 * sub-setting list; otherwise it opens ErrorActivity and finishes. A tap on a list item first
 * passes a compatibility check, which either launches that item's activity or shows an alert.
 */
package net.quaritor.settingsmanager;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringBufferInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import common.core.adapter.SubSettingAdapter;
import common.core.compat.agent.CompatibilityChecker;
import common.core.permission.RuntimePermissionHelper;
import net.quaritor.mobicontrol.signature.ApplicationSignatureDetector;
import net.quaritor.mobicontrol.signature.CertificateDetector;
import net.quaritor.mobicontrol.signature.Constants;
import net.quaritor.service.RestrictionManagerService;
import net.quaritor.settingsmanager.customwidget.BrandingConfiguration;
import net.quaritor.settingsmanager.customwidget.CustomTextView;
import net.quaritor.settingsmanager.datetime.timezone.TimeZoneActivity;
import net.quaritor.settingsmanager.startup.SettingsInitializer;
import net.quaritor.settingsmanager.wifi.WifiActivity;

import org.xmlpull.v1.XmlPullParserException;

/**
 * This activity is an entry point for settings;
 * it checks access before the settings list is shown.
 */

public class WelcomeActivity extends AppCompatActivity {

    /**
     * Supplies the primary color that onCreate passes to DisplayUtils.applyBranding.
     */
    private BrandingConfiguration brandingConfigurationSettings;

    /** ArrayList of SubSettingInfo for the sub setting of System Settings Manager */
    private ArrayList<SubSettingInfo> subSettingInfos;

    /**
     * Replaced by a new adapter on every setUpUI run.
     */
    private SubSettingAdapter adapter;
    /**
     * Created once in onCreate and shared by setUpUI for the access check, for the timeZoneOnOff
     * flag, and as an argument to the adapter.
     */
    private PreferenceAccessChecker restrictionManager;
    /**
     * Assigned only on API 23 and above; on older versions it stays null and is never read.
     */
    private RuntimePermissionHelper runtimePermissionHelper;
    /**
     * Registered in onCreate and unregistered in onDestroy, so exactly one receiver is tied to
     * each activity instance.
     */
    private BroadcastReceiver appCloseReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SettingsInitializer.initialize(WelcomeActivity.this);
        // Registered before any UI exists, so a CLOSE_APP broadcast finishes the activity at any
        // point after creation.
        registerReceivers();

        brandingConfigurationSettings = new BrandingConfiguration();
        restrictionManager = new PreferenceAccessChecker(new ApplicationSignatureDetector(new CertificateDetector()));


        // Runtime permissions exist only from API 23; below that, the UI is built only from
        // onResume.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            runtimePermissionHelper = RuntimePermissionHelper.getInstance(this);
            if (!runtimePermissionHelper.isGranted()) {
                // The outcome comes back later through onRequestPermissionsResult, which either
                // builds the UI or leaves for the error screen.
                runtimePermissionHelper.request(this);
                runtimePermissionHelper.finishRequest();
            }
        }


        // The header is given the app name, and its back button is hidden in initHeader.
        initHeader(getString(R.string.app_name));

        DisplayUtils.applyBranding(WelcomeActivity.this, brandingConfigurationSettings.getPrimaryColor());

    }

    /** {@inheritDoc} */
    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions, @NonNull final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        final Map<String, Integer> perms = new HashMap<>();
        boolean allPermissionsGranted = false;


        for (int i = 0; i < permissions.length; i++) {
            perms.put(permissions[i], grantResults[i]);
        }
        // The flag ends true only if every result is granted; it is cleared and the loop stops at
        // the first denial. For example, [GRANTED, DENIED] sets it true and then false. An empty
        // array never enters the loop, so the flag stays false and the error path runs.
        for (final int result : grantResults) {
            if (result == PackageManager.PERMISSION_GRANTED) {
                allPermissionsGranted = true;
            } else {
                allPermissionsGranted = false;
                break;
            }
        }

        if (allPermissionsGranted) {
            // onResume also calls setUpUI, so the list may be built more than once around a
            // permission dialog.
            setUpUI();
        } else {
            final Intent errorIntent = new Intent(this, ErrorActivity.class);
            // This extra marks the error as a permission denial; the access-denied path in setUpUI
            // starts ErrorActivity without it.
            errorIntent.putExtra("permissions_denied", true);
            startActivity(errorIntent);
            // finish removes this screen from the back stack, so going back from the error screen
            // does not return here.
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so access is checked again and the configuration
        // is reread each time.
        setUpUI();
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(appCloseReceiver);
        super.onDestroy();
    }

    /**
     * Opens the setting if the agent is compatible, otherwise shows an alert
     *
     * @param subSettingInfo subsetting info object
     */
    private void handleCompatibilityForSMFeatures(SubSettingInfo subSettingInfo) {
        // COMPATIBLE opens the item. NON_COMPATIBLE shows the agent-version alert.
        // PERMISSION_DENIAL shows the reinstall alert. Any other status does nothing.
        final CompatibilityChecker.CompatibilityStatus compatibilityStatus = CompatibilityChecker.getSmFeatureStatus();
        switch (compatibilityStatus) {
            case COMPATIBLE:
                processItemClick(subSettingInfo);
                break;
            case NON_COMPATIBLE:
                showCompatibleAgentUpdateAlert(getResources().getString(R.string.updat_agent), getResources().getString(R.string.mobicontrol_agent_version_requirement));
                break;
            case PERMISSION_DENIAL:
                showCompatibleAgentUpdateAlert(
                        getResources().getString(R.string.reinstall_sm),
                        getResources().getString(R.string.mc_agent_permission_message));
                break;
            default:
                break;
        }
    }

    /**
     * Same routing as handleCompatibilityForSMFeatures, but it uses the time zone status and the
     * time-zone-specific version message; only the time zone item is routed here.
     */
    private void handleCompatibilityForTimeZoneFeature(SubSettingInfo subSettingInfo) {
        final CompatibilityChecker.CompatibilityStatus compatibilityStatus = CompatibilityChecker.getTimeZoneStatus();
        switch (compatibilityStatus) {
            case COMPATIBLE:
                processItemClick(subSettingInfo);
                break;
            case NON_COMPATIBLE:
                showCompatibleAgentUpdateAlert(getResources().getString(R.string.updat_agent), getResources().getString(R.string.mobicontrol_agent_version_requirement_for_timezone));
                break;
            case PERMISSION_DENIAL:
                showCompatibleAgentUpdateAlert(
                        getResources().getString(R.string.reinstall_sm),
                        getResources().getString(R.string.mc_agent_permission_message));
                break;
            default:
                break;
        }
    }

    private void initHeader(final String headerTitle) {

        final View headerLayout = DisplayUtils.getHeaderView(this);
        final CustomTextView tvHeaderTitle = headerLayout.findViewById(R.id.tvHeaderTitle);
        tvHeaderTitle.setTextFont(DisplayUtils.getTypeface(this, "textfonts/SourceSansPro-SemiBold.ttf"));
        tvHeaderTitle.setText(headerTitle);
        final View backButton = headerLayout.findViewById(R.id.ivHeaderBack);
        backButton.setVisibility(View.GONE);


    }

    /**
     * Starts the item's activity class with no extras.
     */
    private void processItemClick(final SubSettingInfo subSettingInfo) {
        final Intent intent = new Intent(WelcomeActivity.this, subSettingInfo.getActivityClass());
        startActivity(intent);
    }

    private void readConfiguration() {
        try {
            // A separate checker is built here, apart from the restrictionManager field.
            PreferenceAccessChecker restrictionsManager = new PreferenceAccessChecker(new ApplicationSignatureDetector(new CertificateDetector()));
            // The named XML file is fetched through the checker, and the result can be null.
            InputStream mcInterface = restrictionsManager.getConfigStream(getApplicationContext(), "SettingsManager-MCInterface.xml");
            if (mcInterface == null) {
                // A null stream is replaced by an empty one, so applyConfiguration always receives
                // a stream.
                mcInterface = new StringBufferInputStream("");
            }
            restrictionsManager.applyConfiguration(mcInterface, getApplicationContext().getSharedPreferences("config", Context.MODE_PRIVATE));

            //on service start
            if (getApplicationContext().getSharedPreferences("config", Context.MODE_PRIVATE).getAll().size() > 0) {
                // Any stored entry in "config", whatever its value, starts the service; an empty
                // preference file stops it.
                startService(new Intent(this, RestrictionManagerService.class));
            } else {
                stopService(new Intent(this, RestrictionManagerService.class));
            }
        } catch (FileNotFoundException e) {
            // FileNotFoundException must be caught before IOException because it is a subclass of
            // it. The final Exception clause catches everything else, so a configuration failure
            // is only logged and setUpUI goes on to build the screen.
            AppLog.error("[WelcomeActivity][readConfiguration]", "FileNotFoundException", e);
        } catch (XmlPullParserException e) {
            AppLog.error("[WelcomeActivity][readConfiguration]", "XmlPullParserException", e);
        } catch (IOException e) {
            AppLog.error("[WelcomeActivity][readConfiguration]", "IOException", e);
        } catch (Exception e) {
            AppLog.error("[WelcomeActivity][readConfiguration]", "Exception", e);

        }
    }


    /**
     * Finishes this activity when the local CLOSE_APP broadcast arrives. Each onCreate registers a
     * fresh receiver with LocalBroadcastManager, and onDestroy unregisters it.
     */
    private void registerReceivers() {

        appCloseReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {

                // finish is called whatever the intent holds beyond matching the CLOSE_APP action.
                WelcomeActivity.this.finish();


            }
        };
        // Uses LocalBroadcastManager, so only broadcasts sent inside this app's process reach the
        // receiver.
        LocalBroadcastManager.getInstance(WelcomeActivity.this).
                registerReceiver(appCloseReceiver, new IntentFilter(
                        Constants.BroadcastConstants.CLOSE_APP));

    }

    private void setUpUI() {

        if (restrictionManager.isAccessAllowed(this)) {
            // Runs before the timeZoneOnOff checks below, so those read the preferences just
            // written from the configuration file.
            readConfiguration();
            setContentView(R.layout.welcome);
            setUpVersionNumber();
            // Prepare is called before verify on every UI build, and both run before any item can
            // be tapped.
            CompatibilityChecker.prepareCompatibility(this);
            CompatibilityChecker.verifyCompatibility(this);

            // Maps each list position to a key: positions 0 to 3 are always present, and 4 is
            // added only when timeZoneOnOff is enabled. The map is given to the adapter next to
            // subSettingInfos.
            final HashMap<Integer, String> hashOfSettingIdAndActivity = new HashMap<>();
            hashOfSettingIdAndActivity.put(0, "displayActivity");
            hashOfSettingIdAndActivity.put(1, "soundActivity");
            hashOfSettingIdAndActivity.put(2, "wifiActivity");
            hashOfSettingIdAndActivity.put(3, "bluetoothActivity");
            if (restrictionManager.isEnabled(getSharedPreferences("config", Context.MODE_PRIVATE), "timeZoneOnOff")) {
                hashOfSettingIdAndActivity.put(4, "timeZoneOnOff");
            }
            subSettingInfos = new ArrayList<>();
            subSettingInfos.add(new SubSettingInfo(getResources().getString(R.string.display), DisplayActivity.class, R.drawable.ic_icon_display));
            subSettingInfos.add(new SubSettingInfo(getResources().getString(R.string.sound), SoundActivity.class, R.drawable.ic_icon_sound));
            subSettingInfos.add(new SubSettingInfo(getResources().getString(R.string.wifi), WifiActivity.class, R.drawable.ic_icon_wifi));
            subSettingInfos.add(new SubSettingInfo(getResources().getString(R.string.bluetooth), BluetoothActivity.class, R.drawable.ic_icon_bluetooth));
            // Repeats the same check as for the map, so both collections keep matching indices:
            // four entries with the flag off, five with it on.
            if (restrictionManager.isEnabled(getSharedPreferences("config", Context.MODE_PRIVATE), "timeZoneOnOff")) {
                subSettingInfos.add(new SubSettingInfo(getResources().getString(R.string.timezone), TimeZoneActivity.class, R.drawable.ic_icon_timezone));
            }
            final RecyclerView lvSettingsList = findViewById(R.id.listView);
            adapter = new SubSettingAdapter(this, restrictionManager, subSettingInfos, hashOfSettingIdAndActivity, new SubSettingAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(final int position) {
                    // Routing depends on the item title matching the timezone string, so only that
                    // item goes through the time zone compatibility check.
                    if (subSettingInfos.get(position)
                            .getTitle()
                            .equals(getResources()
                                    .getString(R.string.timezone))) {
                        handleCompatibilityForTimeZoneFeature(subSettingInfos.get(position));
                    } else {
                        handleCompatibilityForSMFeatures(subSettingInfos.get(position));
                    }
                }
            });
            lvSettingsList.setLayoutManager(new LinearLayoutManager(this));
            lvSettingsList.setAdapter(adapter);
            // Called after the adapter is attached to the RecyclerView.
            adapter.refresh();
        } else {
            // When access is refused, ErrorActivity is started without the permissions_denied
            // extra, and this activity finishes.
            startActivity(new Intent(WelcomeActivity.this, ErrorActivity.class));
            finish();
        }
    }

    private void setUpVersionNumber() {
        try {
            // Builds the label as the version string, a space, and the package's versionName. If
            // the package is not found, the failure is only logged and the view keeps its layout
            // text.
            String versionName = getPackageManager()
                    .getPackageInfo(getPackageName(), 0).versionName;
            CustomTextView tvVersion = findViewById(R.id.versionTextView);
            tvVersion.setText(getResources().getString(R.string.version) + " " + versionName);
            tvVersion.setTextFont(DisplayUtils.getTypeface(WelcomeActivity.this, "textfonts/SourceSansPro-Regular.ttf"));
        } catch (final PackageManager.NameNotFoundException e) {
            AppLog.warn("[WelcomeActivity][setUpVersionNumber]", "Exception", e);
        }
    }

    /**
     * Shows a dialog with a single OK button that cancels it; both incompatibility cases use this
     * dialog with different texts.
     */
    private void showCompatibleAgentUpdateAlert(final String title, final String message) {
        AlertDialog.Builder alert = new AlertDialog.Builder(WelcomeActivity.this);
        alert.setTitle(title);
        alert.setMessage(message);
        alert.setNeutralButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        alert.show();
    }

    /**
     * Holds the title, target activity, and icon of one list entry. It is an inner class, so each
     * instance keeps a reference to its WelcomeActivity, and its title is also used to route
     * clicks.
     */
    public class SubSettingInfo {
        private final String title;
        private final Class activityClass;
        private final int iconRes;

        public SubSettingInfo(final String title, final Class activityClass, final int iconRes) {
            this.title = title;
            this.activityClass = activityClass;
            this.iconRes = iconRes;
        }

        public Class getActivityClass() {
            return activityClass;
        }

        public int getIconRes() {
            return iconRes;
        }

        public String getTitle() {
            return title;
        }
    }


}
