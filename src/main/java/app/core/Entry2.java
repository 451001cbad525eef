package app.core;

/**
 * Value holder passed to BaseTask with an int; every setter returns this, so calls can be chained
 * in one expression.
 */
public class Entry2 extends BaseTask {

    private int position;
    private String name;
    private FormBuilder handler;
    private String tag;
    private String label;

    /**
     * The int is handed unchanged to the BaseTask constructor.
     */
    public Entry2(int i) {
        super(i);
    }

    public int getPosition() {
        return position;
    }

    public Entry2 setPosition(int position) {
        this.position = position;
        return this;
    }

    public String getName() {
        return name;
    }

    public Entry2 setName(String name) {
        this.name = name;
        return this;
    }

    public FormBuilder getHandler() {
        return handler;
    }

    public Entry2 setHandler(FormBuilder handler) {
        this.handler = handler;
        return this;
    }

    public String getTag() {
        return tag;
    }

    public Entry2 setTag(String tag) {
        this.tag = tag;
        return this;
    }

    /**
     * Unlike the other fields, label is set before its getter is declared; behaviour is the same
     * chained assignment.
     */
    public Entry2 setLabel(String label) {
        this.label = label;
        return this;
    }

    public String getLabel() {
        return label;
    }
}
