package app.core;

import java.util.HashMap;

/** Hears the partner IPC service's checks fail: with an error, or with the failed checks' codes. */
interface ValueListener {
    void onRecord(ErrorCode2 errorCode);

    void onValues(HashMap<Integer, String> values);
}
