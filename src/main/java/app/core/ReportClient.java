package app.core;

/**
 * One message of the notification inbox, as the server sends it.
 */
public class ReportClient {
    private long id;
    private int type;
    private String title;
    private String content;
    private String link;
    private String date;
    private String time;
    private boolean unread;

    public long getId() {
        return id;
    }

    /** The message category, 1 to 9. */
    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    /** The message text shown when the row is opened. */
    public String getRegion() {
        return content;
    }

    /** The link that tapping the message text opens, or empty. */
    public String getLabel() {
        return link;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public boolean isUnread() {
        return unread;
    }

    public void setUnread(boolean unread) {
        this.unread = unread;
    }
}
