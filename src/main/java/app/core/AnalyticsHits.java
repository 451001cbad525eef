package app.core;

import java.util.HashMap;
import java.util.Map;

/**
 * Builders of the hits that a {@link Tracker} sends: each puts its fields into the map that
 * Tracker.send takes.
 */
public class AnalyticsHits {

    /** An event hit: its category, action and whether it counts as a user interaction. */
    public static class EventBuilder {
        private final Map<String, String> hit = new HashMap<>();

        public EventBuilder() {
            hit.put("type", "event");
        }

        public EventBuilder setCategory(String category) {
            hit.put("category", category);
            return this;
        }

        public EventBuilder setAction(String action) {
            hit.put("action", action);
            return this;
        }

        public EventBuilder setNonInteraction(boolean nonInteraction) {
            hit.put("nonInteraction", nonInteraction ? "1" : "0");
            return this;
        }

        public Map<String, String> build() {
            return new HashMap<>(hit);
        }
    }
}
