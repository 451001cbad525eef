/*
 * Holds fourteen text attributes of one content entry, set once by the constructor and read back
 * unchanged through getters.
 */
package app.core;

public class ContentItem2 {
    /**
     * The fields are not final, but no method in this class assigns them after construction.
     */
    private String title;
    private String author;
    private String url;
    private String imageUrl;
    private String description;
    private String category;
    private String date;
    private String duration;
    private String tag;
    private String rating;
    private String subtitle;
    private String playlist;
    private String source;
    private String language;

    /**
     * All fourteen parameters are Strings taken by position, so swapping two arguments still
     * compiles; call sites must follow the field order declared above.
     */
    public ContentItem2(String title, String author, String url, String imageUrl, 
                       String description, String category, String date, String duration, 
                       String tag, String rating, String subtitle, String playlist, 
                       String source, String language) {
        // Each value is stored as given, with no null check or trimming, so a null argument comes
        // back as null from its getter.
        this.title = title;
        this.author = author;
        this.url = url;
        this.imageUrl = imageUrl;
        this.description = description;
        this.category = category;
        this.date = date;
        this.duration = duration;
        this.tag = tag;
        this.rating = rating;
        this.subtitle = subtitle;
        this.playlist = playlist;
        this.source = source;
        this.language = language;
    }

    public String getUrl() {
        return url;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getDescription() {
        return description;
    }

    public String getCategory() {
        return category;
    }

    public String getDate() {
        return date;
    }

    public String getDuration() {
        return duration;
    }

    public String getTag() {
        return tag;
    }

    public String getRating() {
        return rating;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getSource() {
        return source;
    }

    public String getLanguage() {
        return language;
    }
}
