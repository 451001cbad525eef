package app.core;

import java.util.ArrayList;
import java.util.Iterator;

// mutable container for a set of tracks.
public class Playlist {
  private static long key = 4180476703595294590L;

  // name of the playlist.
  public String title;
  // tracks held by this playlist instance.
  public ArrayList<BookRecord> tracks;
  // flag indicating whether tracks have been shuffled.
  public boolean shuffled;
  // index of the active track; -1 when unset.
  public int currentIndex;
  public Playlist() {
    this.currentIndex = -1;
    this.title = "";
    this.tracks = new ArrayList<>();
  }

  // copies all components from the source playlist.
  public Playlist(Playlist other) {
    this.currentIndex = -1;
    this.title = "";
    this.tracks = new ArrayList<>();
    this.shuffled = other.shuffled;
    this.currentIndex = other.currentIndex;
    this.title = other.title;
    for (final Iterator<BookRecord> it = other.getTracks().iterator(); it.hasNext();) {
      final BookRecord currentTrack = it.next();
      // tracks are copied via the BookRecord copy constructor.
      this.tracks.add(new BookRecord(currentTrack));
    }
  }

  // adds a track to this playlist if not already present.
  public void addTrack(final BookRecord record) {
    if (!tracks.contains(record)) {
      tracks.add(record);
    }
  }

  // returns the backing track list.
  public ArrayList<BookRecord> getTracks() {
    return tracks;
  }

  // builds a textual representation of the playlist's state.
  @Override
  public String toString() {
    final StringBuffer sb = new StringBuffer();
    sb.append(decodeString(new char[]{}).intern());
    sb.append(new StringBuilder()
    .append(decodeString(new char[]{}).intern())
    .append(shuffled)
    .toString());
    sb.append(new StringBuilder()
    .append(decodeString(new char[]{}).intern())
    .append(currentIndex)
    .toString());
    sb.append(new StringBuilder()
    .append(decodeString(new char[]{}).intern())
    .append(title)
    .toString());
    sb.append(decodeString(new char[]{}).intern());
    final Iterator<BookRecord> it = tracks.iterator();
    while (it.hasNext()) {
      final BookRecord track = it.next();
      sb.append(decodeString(new char[]{}).intern());
      sb.append(track.toString());
    }
    return sb.append(decodeString(new char[]{}).intern())
    .toString();
  }

  // the first four chars of the permuted buffer act as the xor pad for the rest.
  private static String decodeString(final char[] encoded)
  {
  final char[] buffer = StringCipher.permute(key, encoded);
  for (int i = 4; i < buffer.length; i++) {
    buffer[i] = (char) ((buffer[i] ^ buffer[i % 4]) ^ (i - 4) * key);
  }
  return new String(buffer, 4, buffer.length - 4);
  }

}
