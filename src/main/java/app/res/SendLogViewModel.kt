/*
 * Dumps the device log into an attachment file and offers it through an email chooser, reporting
 * progress as SendLogState. dumpLog runs on the IO dispatcher: it sets Sending, copies logcat
 * output line by line into the writer from AttachmentProvider, destroys the process, then calls
 * shareLog. shareLog builds a send intent whose stream is the attachment URI ending in log.txt,
 * and it records its own Error if no activity can take it. Any IOException while dumping sets
 * Error instead, and shareLog is then skipped.
 */
package app.res

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth2.AppDispatchers
import app.diag.DebugLog
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mobi.lannevel.client.DCClientApplication
import mobi.lannevel.util.AttachmentProvider
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

class SendLogViewModel(
    private val appDispatchers: AppDispatchers
) : ViewModel() {
    private val mutableState: MutableStateFlow<SendLogState> = MutableStateFlow(SendLogState.Idle)
    val state: StateFlow<SendLogState> = mutableState.asStateFlow()

    fun reset() =
        mutableState.update { SendLogState.Idle }

    fun dumpLog(context: Context) {
        viewModelScope.launch(appDispatchers.io) {
            mutableState.update { SendLogState.Sending }
            try {
                val process =
                    Runtime
                        .getRuntime()
                        .exec("logcat -dvthreadtime")
                val bufferedReader =
                    BufferedReader(
                        InputStreamReader(
                            process.inputStream
                        )
                    )
                try {
                    // The nested use blocks close the writer and then the reader, even when
                    // copying throws.
                    bufferedReader.use {
                        AttachmentProvider.openLogWriter(context).use { ps ->
                            while (true) {
                                val line =
                                    bufferedReader.readLine() ?: break
                                ps.println(line)
                            }
                        }
                    }
                } finally {
                    // The process is destroyed whether or not copying succeeds, and an IOException
                    // still reaches the catch below.
                    process.destroy()
                }
                shareLog(context)
                // shareLog may already have set Error, and that error is kept rather than replaced
                // by Done.
                mutableState.update { if (it is SendLogState.Error) it else SendLogState.Done }
            } catch (e: IOException) {
                DebugLog.error(
                    "SendLogViewModel",
                    e,
                    "Error creating logcat dump file"
                )
                mutableState.update {
                    // localizedMessage can be null, so a fixed text is used then.
                    SendLogState.Error(e.localizedMessage ?: "Unknown Error")
                }
            }
        }
    }

    private fun shareLog(context: Context) {
        try {
            // construct the message intent
            val email = Intent(Intent.ACTION_SEND)
            val tos = arrayOf(context.resources.getString(R.string.log_email_address))
            email.type = "text/plain"
            // The mailto selector narrows the chooser to apps that handle email, while the
            // ACTION_SEND intent still carries the address, subject, text and attachment.
            email.selector = Intent(Intent.ACTION_SENDTO).setData(Uri.parse("mailto:"))
            email.putExtra(Intent.EXTRA_EMAIL, tos)
            email.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.log_email_subject))
            email.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.log_email_text))
            email.putExtra(
                Intent.EXTRA_STREAM,
                Uri.parse(DCClientApplication.attachmentUriPrefix() + "log.txt")
            )
            val chooser = Intent.createChooser(email, context.getString(R.string.send_logs_title))
            // Starting an activity from a non-Activity context such as the application needs
            // FLAG_ACTIVITY_NEW_TASK.
            chooser.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(chooser)
        } catch (e: ActivityNotFoundException) {
            mutableState.update {
                SendLogState.Error(
                    context.getString(
                        R.string.activity_not_found_error
                    ) + e.localizedMessage
                )
            }
        }

    }

    companion object
}
