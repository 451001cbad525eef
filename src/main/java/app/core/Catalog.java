package app.core;

import java.util.ArrayList;

/** The brand catalogue of the points store: its load state and its categories (brands). */
public class Catalog {

    /** One brand of the catalogue, shown under its group name with its icon. */
    public static class CatalogCategory {
        public int id;
        public int order;
        public String name;
        public String subtitle;
        public String iconUrl;
        public int priority;
        public int count;
        public String icon;
    }

    public boolean cached;
    public int version;
    public String name;
    private final ArrayList<CatalogCategory> categories;

    public Catalog() {
        this.categories = new ArrayList<>();
    }

    /** A copy of the other catalogue with its own list of the same categories. */
    public Catalog(Catalog other) {
        this.cached = other.cached;
        this.version = other.version;
        this.name = other.name;
        this.categories = new ArrayList<>(other.categories);
    }

    public CatalogCategory newCategory() {
        return new CatalogCategory();
    }

    public void addCategory(CatalogCategory category) {
        categories.add(category);
    }

    /** The categories, in the order they were added. */
    public ArrayList<CatalogCategory> getId() {
        return categories;
    }
}
