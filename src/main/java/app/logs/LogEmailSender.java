/*
 * Sends a log file as an email attachment. It picks a path from the list, checks that the file
 * exists, exposes it through a FileProvider content URI and builds a SEND intent limited to mail
 * apps. It then launches a chooser from the stored context. Each outcome comes back as a
 * BugReportResult (Success, NoActivity or Error) instead of being thrown.
 */
package app.logs;

import Ib.t_2;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.List;

import sb.v_2;

public final class LogEmailSender implements BugReportSender {
    private final Context context;

    public LogEmailSender(Context context) {
        t_2.i(context, "context");
        this.context = context;
    }

    @Override
    public Object sendBugReport(List<String> logPaths, String email, String subject, String body, wb.e_2 continuation) {
        String logPath = (String) v_2.q0(logPaths);
        // With no usable path, nothing is launched and an Error result is returned.
        if (logPath == null) {
            return new BugReportResult.Error("No log file paths provided");
        }
        File file = new File(logPath);
        if (!file.exists()) {
            return new BugReportResult.Error("Log file not found");
        }
        // For a package named p, the authority is p.fileprovider; it must match the provider that
        // serves this file.
        String authority = this.context.getPackageName() + ".fileprovider";
        Uri uri = FileProvider.h(this.context, authority, file);
        Intent intent = new Intent("android.intent.action.SEND").setType("text/plain");
        // The mailto SENDTO selector narrows the chooser to email apps, while the outer SEND
        // intent still carries the extras and the attachment.
        intent.setSelector(new Intent("android.intent.action.SENDTO").setData(Uri.parse("mailto:")));
        intent.putExtra("android.intent.extra.EMAIL", new String[]{email}).putExtra("android.intent.extra.SUBJECT", subject).putExtra("android.intent.extra.TEXT", body).putExtra("android.intent.extra.STREAM", uri);
        // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving app open the content
        // URI.
        intent.addFlags(1);
        try {
            Intent chooser = Intent.createChooser(intent, "Send Acme Client log file...");
            // 268435457 is FLAG_ACTIVITY_NEW_TASK (0x10000000) plus the read grant (1); starting
            // from a non-Activity context needs the new-task flag.
            chooser.addFlags(268435457);
            this.context.startActivity(chooser);
            return BugReportResult.Success.INSTANCE;
        } catch (ActivityNotFoundException e) {
            return BugReportResult.NoActivity.INSTANCE;
        } catch (IllegalArgumentException e) {
            return new BugReportResult.Error("Failed to access log file: " + e.getMessage());
        } catch (Exception e) {
            // Falls back to "Unknown error" when the exception has no message.
            String localizedMessage = e.getLocalizedMessage();
            return new BugReportResult.Error(localizedMessage == null ? "Unknown error" : localizedMessage);
        }
    }
}
