/*
 * Shows a full-screen error page with a message, the app's version and a close button that
 * finishes the activity. onCreate hands all setup to initContentView, which picks the message from
 * the launching intent, hides the action bar, wires the button and applies theme colors read from
 * ThemePreferences. The button width is set once during setup and recomputed on each configuration
 * change.
 */
package net.quaritor.settingsmanager;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import net.quaritor.settingsmanager.customwidget.CustomButton;
import net.quaritor.settingsmanager.customwidget.CustomTextView;

public class ErrorActivity extends AppCompatActivity {

    /**
     * Assigned in initContentView and read again in onConfigurationChanged, so setup must run
     * before any configuration change is handled.
     */
    private CustomButton closeAppButton;

    /**
     * set Button layout parameter based on device width and orientation
     * @param closeAppButton the button whose width is adjusted
     */
    private void setButtonLayoutParam(CustomButton closeAppButton) {
        // The cast requires the button's parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams  = (LinearLayout.LayoutParams) closeAppButton.getLayoutParams();
        // Tablets, and any device in landscape, get a fixed width of dp_300 converted to pixels; a
        // phone in portrait gets a button stretched to its parent's full width.
        if (DisplayUtils.isTablet(getApplicationContext()) || DisplayUtils.getOrientation(this) == Configuration.ORIENTATION_LANDSCAPE) {
            layoutParams.width = DisplayUtils.getDimensionInPixels(this, R.dimen.dp_300);
        } else {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        closeAppButton.setLayoutParams(layoutParams);
    }

    /**
     * Method to set the Application build version on bottom of the screen
     */
    private void setUpVersionNumber() {
        try {
            // Looks up this app's own package; if the lookup fails, the version text keeps its
            // layout value and the exception is only logged.
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String version = pInfo.versionName;
            CustomTextView versionTextView = findViewById(R.id.versionTextView);
            versionTextView.setText(getResources().getString(R.string.version)
                    + " " + version);
            versionTextView.setTextFont(DisplayUtils.getTypeface(this, "textfonts/SourceSansPro-Regular.ttf"));
        } catch (PackageManager.NameNotFoundException e) {
            AppLog.error("[ErrorActivity][setUpVersionNumber]", "Exception", e);
        }
    }

    /**
     * @param newConfig is device configuration
     * Re-applies the button layout when the device configuration changes.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {

        super.onConfigurationChanged(newConfig);
        // Recomputes the width so that, for example, rotating a phone to landscape switches the
        // button from full width to the fixed width.
        setButtonLayoutParam(closeAppButton);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView();
    }

    private void initContentView() {
        setContentView(R.layout.notinstalled);
        TextView messageText = findViewById(R.id.messageText);
        Intent intent = getIntent();
        // Any extras at all, whatever their keys, switch to the permission error text; with no
        // extras the layout's default message stays.
        if (intent.getExtras() != null) {
            messageText.setText(getResources().getString(R.string.permission_error_message));
        }

        messageText.setTypeface(DisplayUtils.getTypeface(this, "textfonts/SourceSansPro-Regular.ttf"));
        setUpVersionNumber();

        //hide actionbar
        ActionBar actionBar = getSupportActionBar();
        actionBar.hide();
        closeAppButton = findViewById(R.id.closeAppButton);
        closeAppButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        setButtonLayoutParam(closeAppButton);

        ThemePreferences preferences = new ThemePreferences(this);

        // The hex defaults apply only when no theme color has been saved.
        int colorPrimary = preferences.getInt("KEY_THEME_PRIMARY_COLOR", Color.parseColor("#2F72A8"));


        int textColor = preferences.getInt("KEY_TEXT_PRIMARY_COLOR", Color.parseColor("#292929"));

        messageText.setTextColor(textColor);


        // The status bar gets a darker shade of the primary color.
        DisplayUtils.setStatusBarColor(this, DisplayUtils.darkenColor(colorPrimary));
    }
}
