package app.core;

public class ItemRecord2 {


    /**
     * Count always starts at zero here, whatever the limit and step.
     */
    public ItemRecord2(final int paramLimit, final int paramStep) {
        this.count = 0;
        this.limit = paramLimit;
        this.step = paramStep;
    }

    /**
     * Hands this record to the dispatcher.
     */
    public void register() {
        // Passes this record itself, so later changes through the setters act on the same object
        // the dispatcher received.
        Dispatcher2.getInstance().dispatch(this);
    }

    /**
     * @return the limit
     */
    public int getLimit() {
        return limit;
    }

    /**
     * @return the step
     */
    public int getStep() {
        return step;
    }

    /**
     * @return the count
     */
    public int getCount() {
        return count;
    }

    /**
     * @param count the count to set
     * @return self instance
     */
    public ItemRecord2 setCount(final int count) {
        this.count = count;
        return this;
    }

    /**
     * @return the title
     */
    public String getTitle() {
        return title;
    }

    /**
     * @param title the title to set
     * @return self instance
     */
    public ItemRecord2 setTitle(final String title) {
        this.title = title;
        return this;
    }

    /** The code of the dialog, as getLimit. */
    public int getType() {
        return limit;
    }

    /** The button that was pressed, as getStep. */
    public int getCode() {
        return step;
    }

    /** The button that was pressed, as getStep. */
    public int getResult() {
        return step;
    }

    private int limit;
    private int step;
    private int count;
    private String title;
}
