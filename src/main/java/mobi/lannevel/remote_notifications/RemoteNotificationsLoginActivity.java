package mobi.lannevel.remote_notifications;

import android.accounts.Account;
import android.app.Activity;
import android.os.Bundle;
import android.os.HandlerThread;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import hyp.Loader;

public class RemoteNotificationsLoginActivity extends Activity {
    static {
        Loader.l(517814697);
    }

    private static final int MSG_LOGIN = 1;

    private Looper looper;
    private LoginMessageHandler handler;

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Getting a token blocks, so it runs on a thread of its own.
        HandlerThread thread = new HandlerThread("RemoteNotificationsLogin");
        thread.start();
        looper = thread.getLooper();
        handler = new LoginMessageHandler(looper);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!handler.hasMessages(MSG_LOGIN)) {
            handler.sendEmptyMessage(MSG_LOGIN);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        looper.quitSafely();
    }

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

        /**
         * Asks again for a Notification token for the account named in the intent. With this
         * activity as host, AccountManager shows its login screen itself; a token then registers
         * the account for notifications again.
         */
        @Override
        public void handleMessage(Message msg) {
            if (msg.what != MSG_LOGIN) {
                return;
            }
            Account account = getIntent().getParcelableExtra(RemoteNotificationsManager.accountKey);
            if (account != null) {
                RemoteNotificationsManager.getInstance().registerForAccount(account, true, RemoteNotificationsLoginActivity.this, false);
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            });
        }
    }

}
