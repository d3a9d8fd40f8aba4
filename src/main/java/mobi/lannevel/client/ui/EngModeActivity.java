package mobi.lannevel.client.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import mobi.lannevel.client.DCClientApplication;

import app.command.CommandController;
import app.intent.CentralCommand;
import app.res.EngModeClickListener;
import app.res.EngModeViewClickListener;
import app.res.R;

/**
 * The home screen in engineering mode, in place of the account chooser: it shows the state of the
 * start-and-launch machine and the notice the last connection ended with, and offers to end the
 * session or to leave engineering mode.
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
        setContentView(R.layout.eng_mode);
        status = findViewById(R.id.eng_mode_status);
        findViewById(R.id.eng_mode_disconnect).setOnClickListener(new EngModeClickListener(this));
        findViewById(R.id.eng_mode_leave).setOnClickListener(new EngModeViewClickListener(this));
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
