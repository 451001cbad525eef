/*
 * Stand-in for a crash report of Crashlytics, the crash-report service
 * (com.crashlytics.android.core), which the app's InvalidSessionReport implements. Reports are not
 * uploaded. Holds only the members that file implements.
 */
package com.crashlytics.android.core;

import java.io.File;
import java.util.Map;

interface Report {
    enum Type {
        JAVA
    }

    String getFileName();

    String getIdentifier();

    File getFile();

    File[] getFiles();

    Map<String, String> getCustomHeaders();

    void remove();

    Type getType();
}
