/*
 * ResultListener6 whose deliver forwards the captured SessionManager2 and FailureCallback to
 * SessionManager2.access$6700. The delivered ApiError and ArrayList follow, in that order.
 */
package app.core;

import java.util.ArrayList;

class ProgressHandler implements ResultListener6 {
    private final FailureCallback callback;
    private final SessionManager2 controller;

    public ProgressHandler(SessionManager2 manager, FailureCallback failureCallback) {
        this.controller = manager;
        this.callback = failureCallback;
    }

    @Override // app.core.ResultListener6
    public void deliver(ApiError error, ArrayList arrayList) {
        SessionManager2.access$6700(this.controller, this.callback, error, arrayList);
    }
}
