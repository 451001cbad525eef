package app.core;
import com.google.gson.JsonObject;

/**
 * Value holder passed to BaseTask with an int; every setter returns this, so calls can be chained
 * in one expression.
 */
public class Entry2 extends BaseTask {

    private int position;
    private String name;
    private JsonObject handler;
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

    public JsonObject getHandler() {
        return handler;
    }

    public Entry2 setHandler(JsonObject handler) {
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

    /** The entry of an HTTP reply: its status code and body (type 10). */
    public static Entry2 create(int statusCode, String body) {
        return new Entry2(10).setPosition(statusCode).setTag(body);
    }

    /** Attaches the API result that this entry reports. */
    public Entry2 create(Event event) {
        setOwner(event);
        return this;
    }

    public int getType() {
        return getFlags();
    }

    public int getEventCode() {
        return getFlags();
    }

    /** The HTTP status code, kept as the position. */
    public int getStatusCode() {
        return position;
    }

    public Entry2 setStatusCode(int statusCode) {
        return setPosition(statusCode);
    }

    /** The parsed reply body, kept as the handler. */
    public Entry2 setBody(JsonObject body) {
        return setHandler(body);
    }

    /** Hands this entry to the bus; send, submit, run and execute do the same. */
    public void send() {
        register();
    }

    public void submit() {
        register();
    }

    public void run() {
        register();
    }

    public void execute() {
        register();
    }
}
