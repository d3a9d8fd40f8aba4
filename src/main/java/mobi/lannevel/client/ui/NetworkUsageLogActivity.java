package mobi.lannevel.client.ui;

import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.diag.DebugLog;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Shows network_usage.log, the traffic per channel that the last session wrote when it closed
 * (debug settings, "Network usage").
 */
public class NetworkUsageLogActivity extends AppCompatActivity {
    static final String LOG_FILE = "network_usage.log";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        text.setTextIsSelectable(true);
        text.setText(readLog());
        ScrollView scroll = new ScrollView(this);
        scroll.addView(text);
        setContentView(scroll);
    }

    private String readLog() {
        StringBuilder log = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(openFileInput(LOG_FILE), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                log.append(line).append('\n');
            }
        } catch (FileNotFoundException e) {
            return getString(app.res.R.string.accountmgr_network_usage_none);
        } catch (IOException e) {
            DebugLog.error("NetworkUsageLogActivity", e, "Cannot read %s", LOG_FILE);
        }
        return log.toString();
    }
}
