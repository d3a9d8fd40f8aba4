package mobi.lannevel.client.ui.landing;

import androidx.activity.ComponentActivity;

/**
 * What the Compose landing activity is built on: a ComponentActivity, which owns the view-model
 * store, the saved state and the Compose content that the Halo UI needs.
 */
public abstract class BaseLandingActivity extends ComponentActivity {
}
