// Stand-in for Firebase Cloud Messaging's topic subscriptions: remembers the subscribed topics for tests to read.
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class FirebaseMessaging {

    private static final FirebaseMessaging instance = new FirebaseMessaging();
    private static final Set<String> topics = new LinkedHashSet<>();

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return instance;
    }

    public void subscribeToTopic(String topic) {
        synchronized (topics) {
            topics.add(topic);
        }
    }

    // Stand-in only: the topics subscribed so far.
    public static Set<String> getSubscribedTopics() {
        synchronized (topics) {
            return Collections.unmodifiableSet(new LinkedHashSet<>(topics));
        }
    }

    // Stand-in only: forgets all subscriptions.
    public static void resetForTest() {
        synchronized (topics) {
            topics.clear();
        }
    }
}
