package mobi.lannevel.client.camera;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the local camera screens (still and video).
 */
public abstract class BaseCameraActivity extends AppCompatActivity {
    /**
     * Called each time the screen comes to the front, after onResume: the camera is opened and the
     * preview started here, since onPause releases it.
     */
    protected void t1() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        t1();
    }
}
