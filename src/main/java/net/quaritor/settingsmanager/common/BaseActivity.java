/*
 * Base activity that registers, in onCreate, a local broadcast receiver for the close-app action
 * and applies the current branding. It unregisters the receiver in onDestroy. The header is
 * inflated lazily by getHeaderView, and setBrandingConfigurationSettings paints it only once it
 * exists. So branding set before the header appears still reaches it, because getHeaderView
 * reapplies the stored branding when it inflates.
 */
package net.quaritor.settingsmanager.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import javax.inject.Inject;

import databinding.CustomHeaderBinding;
import net.quaritor.settingsmanager.R;
import net.quaritor.settingsmanager.common.customview.CustomTextView;
import net.quaritor.settingsmanager.common.data.BrandingConfigurationSettings;
import net.quaritor.settingsmanager.common.ext.ViewExtensionsKt;
import net.quaritor.settingsmanager.common.utill.AppLog;
import net.quaritor.settingsmanager.common.utill.LayoutUtils;
import net.quaritor.settingsmanager.common.utill.TypefaceCache;

/**
 * Base of every screen: the branded header in the action bar, the branding colours, the version
 * label, and the close-app broadcast that finishes every open screen.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Set by the Hilt base of each screen before onCreate runs; the default serves screens that
     * are not injected.
     */
    @Inject
    BrandingConfigurationSettings brandingConfigurationSettings = new BrandingConfigurationSettings();

    /**
     * Stays null until getHeaderView is first called. Until then, branding changes paint only the
     * status bar.
     */
    private CustomHeaderBinding headerBinding;

    /**
     * LocalBroadcastManager delivers only broadcasts sent inside this process, so only this app's
     * own close action finishes the screen.
     */
    private final BroadcastReceiver closeAppReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and removed in onDestroy, so each instance stops receiving once it is
        // destroyed.
        LocalBroadcastManager.getInstance(this).registerReceiver(closeAppReceiver,
                new IntentFilter(AppConstants.CloseAppAction.INSTANCE.getCloseAppAction()));
        // Applies either the injected branding or the field's default. The header usually does not
        // exist yet, so only the status bar is painted.
        setBrandingConfigurationSettings(brandingConfigurationSettings);
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(closeAppReceiver);
        super.onDestroy();
    }

    public BrandingConfigurationSettings getBrandingConfigurationSettings() {
        return brandingConfigurationSettings;
    }

    /**
     * Stores the branding and paints the status bar, the header and its title with it.
     */
    public void setBrandingConfigurationSettings(BrandingConfigurationSettings branding) {
        this.brandingConfigurationSettings = branding;
        // The status bar takes a darkened form of the primary colour, while the header takes the
        // primary colour itself.
        ViewExtensionsKt.setStatusBarColor(this, LayoutUtils.Companion.darkenColor(branding.getPrimaryColor()));
        if (headerBinding != null) {
            headerBinding.rvHeaderLayout.setBackgroundColor(branding.getPrimaryColor());
            headerBinding.tvTitle.setTextColor(branding.getPrimaryTextColor());
        }
    }

    /**
     * The header shown in the action bar: title, back arrow (shown) and add icon (hidden).
     */
    public View getHeaderView() {
        // The header is inflated once; later calls return the same root view.
        if (headerBinding == null) {
            headerBinding = CustomHeaderBinding.inflate(getLayoutInflater());
            // Without a support action bar, the header is still built and returned but is not
            // placed anywhere.
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayShowTitleEnabled(false);
                actionBar.setDisplayShowCustomEnabled(true);
                actionBar.setCustomView(headerBinding.getRoot(), new ActionBar.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            headerBinding.tvTitle.setTextFont(TypefaceCache.Companion.loadTypeface(this,
                    AppConstants.FONT_SEMIBOLD_PATH));
            // Reapplies the stored branding now that the header exists to receive it.
            setBrandingConfigurationSettings(brandingConfigurationSettings);
        }
        return headerBinding.getRoot();
    }

    /**
     * Shows "Version x.y" in the regular font.
     */
    public void setUpVersionNumber(CustomTextView versionView) {
        try {
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            versionView.setText(getString(R.string.version) + " " + versionName);
            versionView.setTextFont(TypefaceCache.Companion.loadTypeface(this,
                    AppConstants.FONT_REGULAR_PATH));
        } catch (PackageManager.NameNotFoundException e) {
            // On failure the view keeps its earlier text and font.
            AppLog.INSTANCE.logErrorDetail("[BaseActivity][setUpVersionNumber]", e.toString());
        }
    }
}
