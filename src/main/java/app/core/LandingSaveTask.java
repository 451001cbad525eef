/*
 * Runnable that stores path, file and extension strings for a LandingActivity and, when run,
 * passes them in that order to LandingActivity.save; nothing is combined or checked here.
 */
package app.core;

import tw.com.galvonex.easyhami.entry.activity.LandingActivity;

public class LandingSaveTask implements Runnable {
    private final LandingActivity activity;
    private final String path;
    private final String file;
    private final String extension;

    public LandingSaveTask(LandingActivity activity, String path, String file, String extension) {
        this.activity = activity;
        this.path = path;
        this.file = file;
        this.extension = extension;
    }

    @Override
    public void run() {
        LandingActivity.save(this.activity, this.path, this.file, this.extension);
    }
}
