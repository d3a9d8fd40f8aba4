package mobi.lannevel.client.launcher;

import android.app.SearchManager;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The searchable activity of the launcher: a search for the virtual device's apps is handed to
 * the launcher grid, which filters its apps by the query.
 */
public class AppSearchActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent search = getIntent();
        Intent launcher = new Intent(this, FullVMLauncherActivity.class);
        launcher.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        if (Intent.ACTION_SEARCH.equals(search.getAction())) {
            launcher.putExtra(SearchManager.QUERY, search.getStringExtra(SearchManager.QUERY));
        }
        startActivity(launcher);
        finish();
    }
}
