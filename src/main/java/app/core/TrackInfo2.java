package app.core;

public class TrackInfo2
{
  // Holds secondary metadata for a track.

  public String artist;

  public String title;


  public String summary;

  public String url;
  public String tag;

  // default to blank strings.
  public TrackInfo2() {
    title = artist = url = summary = tag = "";
  }

  // copies all metadata fields.
  public TrackInfo2(final TrackInfo2 other) {
    title = artist = url = summary = tag = "";
    title = other.title;
    artist = other.artist;
    url = other.url;
    summary = other.summary;
    tag = other.tag;
  }


}
