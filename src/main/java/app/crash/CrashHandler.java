/*
 * Records each uncaught exception to a ".stacktrace" file under the configured files path, then
 * passes the exception on to the handler it wrapped. Each file holds eight device and app lines
 * from CrashConfig followed by the stack trace. CrashReporter installs this handler and later
 * reads, sends and deletes these files.
 */
package app.crash;

import app.diag.DebugLog;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Random;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

	private final Thread.UncaughtExceptionHandler previousHandler;

	public CrashHandler(Thread.UncaughtExceptionHandler previousHandler) {
		this.previousHandler = previousHandler;
	}

	/**
	 * Builds the same path that CrashReporter lists and reads, so the ".stacktrace" suffix must
	 * match its filter.
	 */
	private static String stackTraceFile(String filename) {
		return CrashConfig.filesPath + "/" + filename + ".stacktrace";
	}

	@Override
	public void uncaughtException(Thread thread, Throwable exception) {
		StringWriter stackTrace = new StringWriter();
		// nextInt(99999) gives 0 to 99998, so a file might be named "pkg-4821.stacktrace".
		int randNo = new Random().nextInt(99999);
		String filename = CrashConfig.packageName + "-" + randNo;

		try (PrintWriter printWriter = new PrintWriter(stackTrace);
				BufferedWriter writer = new BufferedWriter(new FileWriter(stackTraceFile(filename)))) {
			exception.printStackTrace(printWriter);
			// The header order here must match the order in which CrashReporter.buildReport reads
			// the lines back.
			String postscript = "";
			postscript = CrashConfig.androidVersion + "\n";
			postscript += CrashConfig.phoneModel + "\n";
			postscript += CrashConfig.appVersion + "\n";
			postscript += CrashConfig.displayInfo + "\n";
			postscript += CrashConfig.packageName + "\n";
			postscript += CrashConfig.account + "\n";
			postscript += CrashConfig.filesPath + "\n";
			postscript += CrashConfig.traceVersion + "\n";
			writer.write(postscript);
			printWriter.flush();
			writer.write(stackTrace.toString());
			writer.flush();
			DebugLog.debug("UNHANDLED_EXCEPTION", "Writing unhandled exception to: " + stackTraceFile(filename));
			DebugLog.debug("UNHANDLED_EXCEPTION", stackTrace.toString());
		} catch (IOException e) {
			DebugLog.error("UNHANDLED_EXCEPTION", e, "Error writing stacktrace to file");
		}

		// Call previous handler
		previousHandler.uncaughtException(thread, exception);
	}
}
