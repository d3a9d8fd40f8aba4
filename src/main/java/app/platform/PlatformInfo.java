/*
 * Reports the platform type and the app version name; AndroidPlatformInfo may return a null name.
 */
package app.platform;

public interface PlatformInfo {
   PlatformType getType();

   String getVersionName();
}
