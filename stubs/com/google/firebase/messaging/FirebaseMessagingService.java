package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for Firebase Cloud Messaging's com.google.firebase.messaging.FirebaseMessagingService
 * (not served by the registries this build uses). The service is started with the
 * "com.google.firebase.MESSAGING_EVENT" action; a message intent (extras = the message data) is
 * handed to onMessageReceived, a "token" extra to onNewToken, and the "send_error" and
 * "deleted_messages" message types to onSendError and onDeletedMessages.
 */
public abstract class FirebaseMessagingService extends Service {
    public static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";
    public static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";

    public FirebaseMessagingService() {
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onDeletedMessages() {
    }

    public void onMessageSent(String msgId) {
    }

    public void onSendError(String msgId, Exception exception) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            handleIntent(intent);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    private void handleIntent(Intent intent) {
        if (ACTION_NEW_TOKEN.equals(intent.getAction())) {
            onNewToken(intent.getStringExtra("token"));
            return;
        }
        if (!ACTION_MESSAGING_EVENT.equals(intent.getAction()) || intent.getExtras() == null) {
            return;
        }
        RemoteMessage message = new RemoteMessage(intent.getExtras());
        String messageType = intent.getStringExtra("message_type");
        if ("deleted_messages".equals(messageType)) {
            onDeletedMessages();
        } else if ("send_event".equals(messageType)) {
            onMessageSent(message.getMessageId());
        } else if ("send_error".equals(messageType)) {
            onSendError(message.getMessageId(), new Exception(intent.getStringExtra("error")));
        } else {
            onMessageReceived(message);
        }
    }
}
