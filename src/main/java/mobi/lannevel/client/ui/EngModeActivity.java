package mobi.lannevel.client.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import mobi.lannevel.client.DCClientApplication;

import app.command.CommandController;
import app.intent.CentralCommand;

/**
 * The home screen in engineering mode, in place of the account chooser: it shows the state of the
 * start-and-launch machine and the notice the last connection ended with.
 */
public class EngModeActivity extends AppCompatActivity {
    private TextView status;

    /** The account engineering mode works with: the one whose session is open. */
    public static String getAccountName() {
        return DCClientApplication.r();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        status = new TextView(this);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        status.setPadding(padding, padding, padding, padding);
        setContentView(status);
        showStatus(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        showStatus(intent);
    }

    private void showStatus(Intent intent) {
        StringBuilder text = new StringBuilder();
        text.append("State: ").append(CommandController.getInstance().getStateName());
        Object notice = intent.getSerializableExtra(CentralCommand.userNotice);
        if (notice != null) {
            text.append("\nLast notice: ").append(notice);
        }
        status.setText(text);
    }
}
