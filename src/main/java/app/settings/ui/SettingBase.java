/*
 * Shared contract for settings rows: a string uuid and an onClick value.
 */
package app.settings.ui;

public interface SettingBase extends SettingsItem {
   String getUuid();

   Hb.a_2 getOnClick();
}
