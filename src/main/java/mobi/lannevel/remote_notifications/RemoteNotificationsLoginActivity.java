package mobi.lannevel.remote_notifications;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import hyp.Loader;

public class RemoteNotificationsLoginActivity extends Activity {
    static {
        // Loaded in the static initializer, so the native onCreate and onStart exist before the
        // framework calls them.
        System.loadLibrary("hyp");
        Loader.l(517814697);
    }

    private Looper looper;
    private LoginMessageHandler handler;

    /**
     * Called when the activity is first created.
     */
    @Override
    protected native void onCreate(Bundle savedInstanceState);

    @Override
    protected native void onStart();

    /**
     * Inner and non-static, so each handler keeps a reference to its activity; handleMessage runs
     * on the thread of the Looper given to the constructor.
     */
    private final class LoginMessageHandler extends Handler {
        static {
            Loader.l(-1069376606);
        }

        public LoginMessageHandler(Looper looper) {
            super(looper);
        }

        @Override
        public native void handleMessage(Message msg);
    }

}
