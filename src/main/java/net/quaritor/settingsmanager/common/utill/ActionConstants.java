/*
 * Groups the string names of settings actions, one nested holder per feature area. The holders
 * cover Wi-Fi, mobile data, accessibility, device language, device security, access point names,
 * time zone, flashlight, display, sound and Bluetooth. Each holder has a private constructor and
 * one static INSTANCE, so that instance is the only object of its type. The strings are
 * compile-time constants that javac inlines into callers, so changing one needs its callers
 * recompiled. The Wi-Fi and Bluetooth holders also carry timing values.
 */
package net.quaritor.settingsmanager.common.utill;

import org.jetbrains.annotations.NotNull;

public final class ActionConstants {
    public static final class WifiActions {
        @NotNull
        public static final String activityAction = "wifiActivity";
        @NotNull
        public static final String onOffAction = "wifiOnOff";
        @NotNull
        public static final String scanAction = "wifiScan";
        @NotNull
        public static final String addAction = "wifiAdd";
        @NotNull
        public static final String modifyAction = "wifiModify";
        /**
         * Scan time limit in milliseconds: 25_000L is 25 seconds, held as a long like
         * System.currentTimeMillis values.
         */
        public static final long scanTimeoutMillis = 25_000L;
        /**
         * The sole instance; the private constructor below stops other code from making more.
         */
        @NotNull
        public static final WifiActions INSTANCE = new WifiActions();

        private WifiActions() {
        }
    }
    /**
     * Each of the next five holders carries a single actionName.
     */
    public static final class ConfigureMobileDataAction {
        @NotNull
        public static final String actionName = "configureMobileDataOnOff";
        @NotNull
        public static final ConfigureMobileDataAction INSTANCE = new ConfigureMobileDataAction();

        private ConfigureMobileDataAction() {
        }
    }

    public static final class ManageAccessibilityAction {
        @NotNull
        public static final String actionName = "manageAccessibilityOnOff";
        @NotNull
        public static final ManageAccessibilityAction INSTANCE = new ManageAccessibilityAction();

        private ManageAccessibilityAction() {
        }
    }

    public static final class ManageDeviceLanguageAction {
        @NotNull
        public static final String actionName = "manageDeviceLanguageOnOff";
        @NotNull
        public static final ManageDeviceLanguageAction INSTANCE = new ManageDeviceLanguageAction();

        private ManageDeviceLanguageAction() {
        }
    }

    public static final class ManageDeviceSecurityAction {
        @NotNull
        public static final String actionName = "manageDeviceSecurityOnOff";
        @NotNull
        public static final ManageDeviceSecurityAction INSTANCE = new ManageDeviceSecurityAction();

        private ManageDeviceSecurityAction() {
        }
    }

    public static final class ManageAccessPointNameAction {
        @NotNull
        public static final String actionName = "manageAccessPointNameOnOff";
        @NotNull
        public static final ManageAccessPointNameAction INSTANCE = new ManageAccessPointNameAction();

        private ManageAccessPointNameAction() {
        }
    }

    /**
     * These values are named as keys rather than actions: one for the on/off switch, one for
     * whether to sync with an SNTP server, and one naming that server.
     */
    public static final class TimeZoneActions {
        @NotNull
        public static final String onOffKey = "timeZoneOnOff";
        @NotNull
        public static final String syncWithServerKey = "syncWithSntpServer";
        @NotNull
        public static final String sntpServerKey = "sntpServer";
        @NotNull
        public static final TimeZoneActions INSTANCE = new TimeZoneActions();

        private TimeZoneActions() {
        }
    }

    public static final class FlashlightActions {
        @NotNull
        public static final String onOffAction = "flashlightOnOff";
        @NotNull
        public static final FlashlightActions INSTANCE = new FlashlightActions();

        private FlashlightActions() {
        }
    }

    public static final class DisplayActions {
        @NotNull
        public static final String activityAction = "displayActivity";
        @NotNull
        public static final DisplayActions INSTANCE = new DisplayActions();

        private DisplayActions() {
        }
    }

    public static final class SoundActions {
        @NotNull
        public static final String activityAction = "soundActivity";
        @NotNull
        public static final SoundActions INSTANCE = new SoundActions();

        private SoundActions() {
        }
    }

    public static final class BluetoothActions {
        @NotNull
        public static final String activityAction = "bluetoothActivity";
        @NotNull
        public static final String onOffAction = "btOnOff";
        @NotNull
        public static final String scanAction = "btScan";
        @NotNull
        public static final String makeVisibleAction = "btMakeVisible";
        @NotNull
        public static final String pairUnpairAction = "btPairUnpair";
        /**
         * The two timings use different units: the scan lasts 120 seconds and the poll interval is
         * 1000 milliseconds, so polling once per interval across a full scan gives 120 polls.
         */
        public static final int scanDurationSeconds = 120;
        public static final int pollIntervalMillis = 1000;

        /**
         * Unlike the short names above, these two are fully qualified dotted strings, the form
         * Android uses for broadcast intent actions.
         */
        @NotNull
        public static final String deviceFoundAction = "net.quaritor.securecontentlibrary.bluetooth.device.action.FOUND";
        @NotNull
        public static final String discoveryFinishedAction = "net.quaritor.securecontentlibrary.bluetooth.adapter.action.DISCOVERY_FINISHED";
        @NotNull
        public static final BluetoothActions INSTANCE = new BluetoothActions();

        private BluetoothActions() {
        }
    }
}
