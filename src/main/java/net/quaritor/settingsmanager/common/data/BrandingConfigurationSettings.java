/*
 * Holds app color settings as ARGB ints, with defaults parsed from hex strings. The primary and
 * accent colors each carry a text color derived from them by LayoutUtils. The constructor derives
 * both once, and setPrimaryColor and setAccentColor derive them again, while the other setters
 * only store their value. An instance is a plain mutable object with no locking.
 */
package net.quaritor.settingsmanager.common.data;

import android.graphics.Color;

import javax.inject.Inject;

import net.quaritor.settingsmanager.common.utill.LayoutUtils;

public final class BrandingConfigurationSettings {

    private int primaryColor = Color.parseColor("#2F72A8");
    private int titleColor = Color.parseColor("#292929");
    private int subtitleColor = Color.parseColor("#808080");
    /**
     * Has no setter and changes only through updatePrimaryTextColor.
     */
    private int primaryTextColor;
    private int accentColor = Color.parseColor("#4B4B4B");
    private int accentTextColor;
    /**
     * Background, title and subtitle colors have no derived text color.
     */
    private int backgroundColor = Color.parseColor("#c7c7c7");

    @Inject
    public BrandingConfigurationSettings() {
        // Field initializers run before the constructor body, so the default colors are already
        // set when their text colors are derived here.
        this.updatePrimaryTextColor(this.primaryColor);
        this.updateAccentTextColor(this.accentColor);
    }

    public final int getPrimaryColor() {
        return this.primaryColor;
    }

    public final int getPrimaryColorCopy() {
        return this.primaryColor;
    }

    // Sets the primary color without recomputing its text color
    public final void setPrimaryColorRaw(int primaryColor) {
        this.primaryColor = primaryColor;
    }

    public final void setPrimaryColor(int primaryColor) {
        this.primaryColor = primaryColor;
        this.updatePrimaryTextColor(primaryColor);
    }

    private final void updatePrimaryTextColor(int color) {
        // Stores whatever LayoutUtils returns for this color. It is derived again only in the
        // constructor and in setPrimaryColor.
        this.primaryTextColor = LayoutUtils.Companion.getTextColorFor(color);
    }

    public final int getAccentColor() {
        return this.accentColor;
    }

    public final void setAccentColor(int accentColor) {
        // The color is stored first, then its text color is derived from the same argument, so the
        // two always match after this call.
        this.accentColor = accentColor;
        this.updateAccentTextColor(accentColor);
    }

    private final void updateAccentTextColor(int color) {
        // Like the primary case, this is derived again only in the constructor and in
        // setAccentColor.
        this.accentTextColor = LayoutUtils.Companion.getTextColorFor(color);
    }

    public final int getPrimaryTextColor() {
        return this.primaryTextColor;
    }

    public final int getAccentTextColor() {
        return this.accentTextColor;
    }

    public final int getTitleColor() {
        return this.titleColor;
    }

    public final void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public final int getSubtitleColor() {
        return this.subtitleColor;
    }

    public final void setSubtitleColor(int subtitleColor) {
        this.subtitleColor = subtitleColor;
    }

    public final int getBackgroundColor() {
        return this.backgroundColor;
    }

    public final void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }
}
