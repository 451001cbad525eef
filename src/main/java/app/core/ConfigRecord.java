package app.core;

/** A card transaction row: the shop, the amount (prefix) and the epoch-millisecond time (suffix). */
public class ConfigRecord {

    private final String category;
    private final String prefix;
    private final String suffix;

    public ConfigRecord(String category, String prefix, String suffix) {
        this.category = category;
        this.prefix = prefix;
        this.suffix = suffix;
    }

    public String getCategory() {
        return category;
    }

    public String getPrefix() {
        return prefix;
    }

    public String getSuffix() {
        return suffix;
    }
}
