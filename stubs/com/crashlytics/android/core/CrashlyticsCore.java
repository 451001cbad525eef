/*
 * Stand-in for the core of Crashlytics, the crash-report service
 * (com.crashlytics.android.core). Holds only what the app's CrashlyticsCore$2 uses: the marker
 * file that notes a started session, created on disk.
 */
package com.crashlytics.android.core;

import io.fabric.sdk.android.Fabric;

import java.io.File;
import java.io.IOException;

public class CrashlyticsCore {
    private final Marker initializationMarker;

    CrashlyticsCore(File markerFile) {
        this.initializationMarker = new Marker(markerFile);
    }

    static Marker access$100(CrashlyticsCore core) {
        return core.initializationMarker;
    }

    /** A file whose presence notes that the session started. */
    static final class Marker {
        private final File file;

        Marker(File file) {
            this.file = file;
        }

        boolean create() {
            try {
                return file.createNewFile();
            } catch (IOException e) {
                Fabric.getLogger().e("CrashlyticsCore", "could not create marker " + file, e);
                return false;
            }
        }
    }
}
