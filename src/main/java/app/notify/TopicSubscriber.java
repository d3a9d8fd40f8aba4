/*
 * Handles topic subscription for push messages around navigation callbacks. For each topic from
 * getTopics, onNavigate calls R and onBack calls U on the FirebaseMessaging instance. Each call
 * gets its own completion callback that logs a subscribed or failed message through the shared
 * logger. Both handlers only start the requests and return at once without waiting; the results
 * are logged later, and only at Debug level.
 */
package app.notify;

import Ib.t_2;

import T4.l_2;

import V3.j_2;
import V3.p_2;

import com.google.firebase.messaging.FirebaseMessaging;

import app.navigation.contract.NavigationCallbacks;

import java.util.List;

import rb.N_2;

import sb.v_2;

import wb.e_2;

public final class TopicSubscriber implements NavigationCallbacks {
    /**
     * Shared by both handlers and by every completion callback they attach.
     */
    private final j_2 logger;

    public TopicSubscriber(j_2 logger) {
        t_2.i(logger, "log");
        this.logger = logger;
    }

    /**
     * Runs as the completion callback for one topic. A null task, or one whose p() is false, is
     * logged as a failure; for example, topic x gives "Subscription to x failed".
     */
    private static final void logSubscriptionResult(TopicSubscriber topicSubscriber, String topic, l_2 task) {
        j_2 logger = topicSubscriber.logger;
        String message = (task == null || !task.p()) ? "Subscription to " + topic + " failed" : "Subscribed to " + topic;
        String tag = logger.c();
        p_2 logLevel = p_2.Debug;
        // The message is kept only when the level from logger.a().a() is at or below Debug, so
        // nothing is built for quieter loggers.
        if (logger.a().a().compareTo(logLevel) <= 0) {
            logger.b(logLevel, tag, null, message);
        }
    }

    /**
     * Mirror of logSubscriptionResult for removal; for example, a failed task for topic x logs
     * "Unsubscription from x failed".
     */
    private static final void logUnsubscriptionResult(TopicSubscriber topicSubscriber, String topic, l_2 task) {
        j_2 logger = topicSubscriber.logger;
        String message = (task == null || !task.p()) ? "Unsubscription from " + topic + " failed" : "Unsubscribed from " + topic;
        String tag = logger.c();
        p_2 logLevel = p_2.Debug;
        if (logger.a().a().compareTo(logLevel) <= 0) {
            logger.b(logLevel, tag, null, message);
        }
    }

    @Override
    public Object onNavigate(e_2 continuation) {
        FirebaseMessaging messaging = FirebaseMessaging.r();
        t_2.h(messaging, "getInstance(...)");
        j_2 logger = this.logger;
        String tag = logger.c();
        p_2 logLevel = p_2.Debug;
        if (logger.a().a().compareTo(logLevel) <= 0) {
            logger.b(logLevel, tag, null, "Subscribing to topics...");
        }
        // Each callback captures its own topic, so every log line names the right one even if the
        // results come back in a different order.
        for (String topic : getTopics()) {
            messaging.R(topic).b(task -> logSubscriptionResult(this, topic, task));
        }
        return N_2.a;
    }

    @Override
    public Object onBack(e_2 continuation) {
        FirebaseMessaging messaging = FirebaseMessaging.r();
        t_2.h(messaging, "getInstance(...)");
        j_2 logger = this.logger;
        String tag = logger.c();
        p_2 logLevel = p_2.Debug;
        if (logger.a().a().compareTo(logLevel) <= 0) {
            logger.b(logLevel, tag, null, "Unsubscribing to topics...");
        }
        // Iterates the same getTopics result as onNavigate, so subscribe and unsubscribe always
        // cover the same topics.
        for (String topic : getTopics()) {
            messaging.U(topic).b(task -> logUnsubscriptionResult(this, topic, task));
        }
        return N_2.a;
    }

    /**
     * Both handlers read this list, so a topic added here is subscribed on navigate and
     * unsubscribed on back alike.
     */
    public List<String> getTopics() {
        return v_2.e("teltedor");
    }
}
