/*
 * Stand-in for InstanceIdResult (com.google.firebase.iid), the result of the Firebase push
 * service's instance-ID request. Holds only the member that the app calls.
 */
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getToken();
}
