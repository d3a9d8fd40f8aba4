/*
 * Gathers app, device and display details into CrashConfig, installs CrashHandler as the default
 * uncaught-exception handler, and later turns the saved trace files into a URL-encoded form body.
 * register must run first: it sets CrashConfig.filesPath, and without it buildReport returns null.
 * listTraceFiles caches the directory listing in traceFileNames, and buildReport clears that cache
 * after deleting the files it reported.
 */
package app.crash;

import app.account4.DisplayProviderKt;
import app.diag.DebugLog;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;
import android.view.Display;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FilenameFilter;
import java.net.URLEncoder;

public abstract class CrashReporter {

	public static String tag = "ExceptionHandler";
	/**
	 * Placeholder for header fields that are missing from a short trace file.
	 */
	private static String unknownValue = "unknown";
	/**
	 * Cached listing of trace files; null means the directory must be listed again.
	 */
	private static String[] traceFileNames = null;

	private static void clearTraceCache() {
		traceFileNames = null;
	}

	private static void collectDisplayInfo(Context context) {
		Display display = DisplayProviderKt.getDisplay(context);
		DisplayMetrics dm = new DisplayMetrics();
		// getRealMetrics gives the full display size, stored for example as "Display=1080x2340,
		// DPI=409.432007x409.432007", since %f prints six decimals.
		display.getRealMetrics(dm);
		CrashConfig.displayInfo = String.format("Display=%dx%d, DPI=%fx%f", dm.widthPixels, dm.heightPixels, dm.xdpi,
				dm.ydpi);
	}

	// Builds a URL-encoded report from the stored stack traces, then deletes the trace files
	public static String buildReport(String endpoint) {
		try {
			if (CrashConfig.filesPath == null) {
				DebugLog.verbose(tag, "Retrieving stack traces before we have setup the handlers");
				return null;
			}
			// The listing is cached here and reused by the finally block, so exactly these files
			// are deleted after the report is built.
			String[] traceFiles = listTraceFiles();
			StringBuilder data = new StringBuilder();
			if (traceFiles != null && traceFiles.length != 0) {
				int curIndex = 0;
				// Read contents of stacktrace
				if (traceFiles.length > 0) {
					DebugLog.warn(tag, "Found %d stacktrace(s)", traceFiles.length);
					for (String traceFile : traceFiles) {
						String filename = CrashConfig.filesPath + "/" + traceFile;
						DebugLog.debug(tag, "Stacktrace in file '%s'", filename);
						StringBuilder stacktrace = new StringBuilder();
						try (BufferedReader reader = new BufferedReader(new FileReader(filename))) {
							String line;
							String androidVersion = null;
							String phoneModel = null;
							String appVersion = null;
							String displayInfo = null;
							String packageName = null;
							String account = null;
							String filesPath = null;
							String traceVersion = null;
							// Each file starts with eight header lines in the order CrashHandler
							// writes them; every later line is part of the stack trace.
							while ((line = reader.readLine()) != null) {
								if (androidVersion == null) {
									androidVersion = line;
								} else if (phoneModel == null) {
									phoneModel = line;
								} else if (appVersion == null) {
									appVersion = line;
								} else if (displayInfo == null) {
									displayInfo = line;
								} else if (packageName == null) {
									packageName = line;
								} else if (account == null) {
									account = line;
								} else if (filesPath == null) {
									filesPath = line;
								} else if (traceVersion == null) {
									traceVersion = line;
								} else {
									stacktrace.append(line).append(System.getProperty("line.separator"));
								}
							}
							// A file with fewer than eight lines leaves some fields null, and
							// these fall back to "unknown" or the current CrashConfig value, so a
							// three-line file reports display_info=unknown.
							if (traceVersion == null) {
								traceVersion = CrashConfig.traceVersion;
							}
							if (appVersion == null) {
								appVersion = unknownValue;
							}
							if (displayInfo == null) {
								displayInfo = unknownValue;
							}
							if (account == null) {
								account = unknownValue;
							}
							if (filesPath == null) {
								filesPath = unknownValue;
							}
							if (packageName == null) {
								packageName = CrashConfig.packageName;
							}
							String stacktraceString = stacktrace.toString();
							DebugLog.debug(tag, "Transmitting stack trace: %s", stacktraceString);

							// Only the first file contributes metadata; curIndex is incremented
							// during the test, so the second file becomes "stacktrace2", the third
							// "stacktrace3", and their header lines are dropped.
							if(curIndex++ == 0 ){
                                data.append("trace_version=").append(
                                        URLEncoder.encode(traceVersion, "UTF-8"));

                                data.append("&package_name=").append(
                                        URLEncoder.encode(packageName, "UTF-8"));

                                data.append("&package_version=").append(
                                        URLEncoder.encode(appVersion, "UTF-8"));

                                data.append("&display_info=").append(
                                        URLEncoder.encode(displayInfo, "UTF-8"));

                                data.append("&account=").append(
                                        URLEncoder.encode(account, "UTF-8"));

                                data.append("&file_path=").append(
                                        URLEncoder.encode(filesPath, "UTF-8"));

                                data.append("&stacktrace=").append(
                                        URLEncoder.encode(stacktraceString, "UTF-8"));
                            }else{

                                data.append("&stacktrace"+curIndex+"=")
                                        .append(URLEncoder.encode(stacktraceString, "UTF-8"));
                            }
						}
					}
					return data.toString();
				}
			} else {
				// With no trace files, the report carries only the current package, version and
				// display details, and no trace_version.
				data.append("package_name=").append(URLEncoder.encode(CrashConfig.packageName, "UTF-8"));
				data.append("&package_version=").append(URLEncoder.encode(CrashConfig.appVersion, "UTF-8"));
			    data.append("&display_info=").append(URLEncoder.encode(CrashConfig.displayInfo, "UTF-8"));
				return data.toString();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				// This runs even when building the report threw, so the listed files are deleted
				// in that case too.
				String[] traceFiles = listTraceFiles();
				if (traceFiles == null) {
					return null;
				}
				for (int i = 0; i < traceFiles.length; i++) {
					new File(CrashConfig.filesPath + "/" + traceFiles[i]).delete();
				}
				// Clearing the cache makes the next call list the directory again, which picks up
				// traces written since then.
				clearTraceCache();
			} catch (Exception e) {
				DebugLog.error(tag, e, "Error removing trace files");
			}
		}
		return null;
	}

	/**
	 * The account is stored before installHandler runs because it decides the per-account trace
	 * directory.
	 */
	public static void register(Context context, String account) {
		DebugLog.verbose(tag, "Registering default exceptions handler: %s", account);
		CrashConfig.account = account;
		CrashReporter.installHandler(context);
	}

	private static boolean installHandler(Context context) {
		DebugLog.verbose(tag, "Registering default exceptions handler");
		PackageManager pm = context.getPackageManager();
		try {
			PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
			CrashConfig.appVersion = pi.versionName;
			CrashConfig.packageName = pi.packageName;
			// With an account, traces go to a subfolder of the app files directory named after it;
			// for example, account "a1" gives "<filesDir>/a1".
			if (CrashConfig.account != null) {
				File underDataDir = context.getFilesDir();
				if (underDataDir == null) {
					underDataDir = context.getFilesDir();
				}
				CrashConfig.filesPath = underDataDir.getAbsolutePath() + "/" + CrashConfig.account;
			} else {
				CrashConfig.filesPath = context.getFilesDir().getAbsolutePath();
			}
			CrashConfig.phoneModel = android.os.Build.MANUFACTURER + " " + android.os.Build.PRODUCT + " "
					+ android.os.Build.MODEL;
			CrashConfig.androidVersion = android.os.Build.VERSION.RELEASE;
			collectDisplayInfo(context);
			DebugLog.verbose(tag, "Stack Traces will be written to %s", CrashConfig.filesPath);
		} catch (PackageManager.NameNotFoundException e) {
			DebugLog.error(tag, e, "Can not get the directory name for stack traces");
		}

		DebugLog.verbose(tag, "TRACE_VERSION: %s", CrashConfig.traceVersion);
		DebugLog.verbose(tag, "APP_VERSION: %s", CrashConfig.appVersion);
		DebugLog.verbose(tag, "APP_PACKAGE: %s", CrashConfig.packageName);
		DebugLog.verbose(tag, "PHONE_MODEL: %s", CrashConfig.phoneModel);
		DebugLog.verbose(tag, "ANDROID_VERSION: %s", CrashConfig.androidVersion);
		DebugLog.verbose(tag, "DISPLAY_INFO: %s", CrashConfig.displayInfo);
		DebugLog.verbose(tag, "FILES_PATH: %s", CrashConfig.filesPath);
		DebugLog.verbose(tag, "DCACCOUNT: %s", CrashConfig.account);
		// True when traces from earlier runs already exist; this call also fills the listing cache
		// that buildReport reuses.
		boolean debug = false;
		if (listTraceFiles().length > 0) {
			debug = true;
		}

		// Install the handler from a separate thread
		Thread registration = new Thread() {
			@Override
			public void run() {
				// Only wrap the current default handler if it is not already ours
				Thread.UncaughtExceptionHandler oldHandler = Thread.getDefaultUncaughtExceptionHandler();
				if (oldHandler != null) {
					DebugLog.verbose(tag, "current handler class=%s", oldHandler.getClass().getName());
				}
				// Skipping when the default is already a CrashHandler stops repeated register
				// calls from chaining handlers that would each write a file.
				if (!(oldHandler instanceof CrashHandler)) {
					Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(oldHandler));
				}
			}
		};
		// The handler is set asynchronously, so it may not be in place yet when register returns.
		registration.start();
		return debug;
	}

	private static String[] listTraceFiles() {
		if (traceFileNames != null) {
			return traceFileNames;
		}
		// mkdir creates only the last folder, which is enough for the per-account subfolder of the
		// files directory.
		File dir = new File(CrashConfig.filesPath + "/");
		// Try to create the files folder if it doesn't exist
		dir.mkdir();
		// Filter for ".stacktrace" files
		FilenameFilter filter = new FilenameFilter() {
			@Override
			public boolean accept(File dir, String name) {
				// Matches the suffix CrashHandler uses when writing.
				return name.endsWith(".stacktrace");
			}
		};
		// File.list returns null if the path is not a readable directory, and a null cache means
		// the next call lists again, so callers must check for null.
		traceFileNames = dir.list(filter);
		return traceFileNames;
	}
}
