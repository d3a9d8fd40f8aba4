/*
 * Describes the running Android app. getType always returns ANDROID, and getVersionName asks the
 * package manager for this app's own package info on every call. If that lookup throws
 * NameNotFoundException, the error goes to the injected logger and null is returned, so callers
 * must handle a missing version.
 */
package app.platform;

import Ib.t_2;

import V3.j_2;
import V3.p_2;

import android.content.Context;
import android.content.pm.PackageManager;

public final class AndroidPlatformInfo implements PlatformInfo {
   private final Context context;
   private final j_2 log;

   public AndroidPlatformInfo(Context context, j_2 log) {
      t_2.i(context, "context");
      t_2.i(log, "log");
      this.context = context;
      this.log = log;
   }

   @Override
   public PlatformType getType() {
      return PlatformType.ANDROID;
   }

   @Override
   public String getVersionName() {
      try {
         String versionName = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0).versionName;
         return versionName;
      } catch (PackageManager.NameNotFoundException e) {
         j_2 logger = this.log;
         String tag = logger.c();
         p_2 severity = p_2.Error;
         // Only log when the configured minimum severity lets errors through
         if (logger.a().a().compareTo(severity) <= 0) {
            logger.b(severity, tag, e, "Could not get version");
         }

         return null;
      }
   }
}
