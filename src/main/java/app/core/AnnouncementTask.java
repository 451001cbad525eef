/*
 * Captures a MainActivity and an Announcement when it is built, so that a later run() passes both,
 * unchanged, to the static MainActivity.runRequest.
 */
package app.core;

import tw.com.galvonex.easyhami.entry.activity.MainActivity;

public class AnnouncementTask implements Runnable {
    private final MainActivity activity;
    private final Announcement announcement;

    public AnnouncementTask(MainActivity activity, Announcement announcement) {
        this.activity = activity;
        this.announcement = announcement;
    }

    @Override  // java.lang.Runnable
    public void run() {
        MainActivity.runRequest(this.activity, this.announcement);
    }
}
