/*
 * Stand-in for FirebaseInstanceId (com.google.firebase.iid), which asks the Firebase push
 * service for this app's push token. The push service is not rebuilt and is not reachable here:
 * every request ends as a failed task, as it would without the service. Holds only the members
 * that the app calls.
 */
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class FirebaseInstanceId {
    private static final Map<FirebaseApp, FirebaseInstanceId> instances = new HashMap<>();

    private final FirebaseApp app;

    private FirebaseInstanceId(FirebaseApp app) {
        this.app = app;
    }

    public static synchronized FirebaseInstanceId getInstance(FirebaseApp app) {
        FirebaseInstanceId instanceId = instances.get(app);
        if (instanceId == null) {
            instanceId = new FirebaseInstanceId(app);
            instances.put(app, instanceId);
        }
        return instanceId;
    }

    public Task<InstanceIdResult> getInstanceId() {
        return Tasks.forException(new IOException("push service not available for " + app));
    }
}
