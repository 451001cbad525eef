/*
 * Builds mail messages from a JSON array of objects, one message per element. Each field is read
 * independently, so a missing or mistyped key leaves only that field at its default. The read-only
 * accessors serve the MailMessage interface, and getPeriodTo parses the stored period_to text into
 * a Date lazily and caches it.
 */
package app.core;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonMailMessage implements MailMessage {
    /**
     * Shared by all instances; kk reads the hour as 1 to 24, and the pattern has no time zone, so
     * the default zone of the device applies.
     */
    private static DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'kk:mm:ss", Locale.ENGLISH);
    private String periodTo;
    private int priority;
    private String periodFrom;
    private int msgId;
    private String url;
    private String content;
    private String target;
    public String from;
    /**
     * Cache for the parsed periodTo; transient so it is left out of Java serialization.
     */
    private transient Date parsedPeriodTo;
    public String walletId;
    private MessageType type;
    private String subject;

    /**
     * Throws JSONException only when the whole text is not a JSON array; problems inside one
     * element never abort the list.
     */
    public static JsonMailMessage[] parseList(String json) throws JSONException {
        JSONArray array = new JSONArray(json);
        List<JsonMailMessage> list = new ArrayList();
        for (int i = 0; i < array.length(); i++) {
            try {
                JSONObject obj = array.getJSONObject(i);
                JsonMailMessage item = new JsonMailMessage();
                // Each key has its own try so one failure does not discard the others; absent
                // strings stay null and absent numbers stay 0.
                try {
                    item.content = "" + obj.getString("content");
                } catch (Exception e) {
                }
                try {
                    item.msgId = obj.getInt("msg_id");
                } catch (Exception e2) {
                }
                try {
                    item.periodFrom = "" + obj.getString("period_from");
                } catch (Exception e3) {
                }
                try {
                    item.periodTo = "" + obj.getString("period_to");
                } catch (Exception e4) {
                }
                try {
                    // msg_type must match a MessageType constant name exactly, case included;
                    // anything else leaves type null.
                    item.type = MessageType.valueOf("" + obj.getString("msg_type"));
                } catch (Exception e5) {
                }
                try {
                    item.subject = "" + obj.getString("msg_subject");
                } catch (Exception e6) {
                }
                try {
                    item.priority = obj.getInt("msg_priority");
                } catch (Exception e7) {
                }
                try {
                    item.url = "" + obj.getString("msg_url");
                } catch (Exception e8) {
                }
                try {
                    item.target = "" + obj.getString("msg_target");
                } catch (Exception e9) {
                }
                try {
                    item.walletId = "" + obj.getString("wallet_id");
                } catch (Exception e10) {
                }
                try {
                    item.from = "" + obj.getString("from");
                } catch (Exception e11) {
                }
                list.add(item);
            } catch (Exception e12) {
                e12.printStackTrace();
            }
        }
        return list.toArray(new JsonMailMessage[0]);
    }

    @Override // app.core.MailMessage
    public int getPriority() {
        return this.priority;
    }

    @Override // app.core.MailMessage
    public String getId() {
        // A missing msg_id leaves 0, so such a message reports the id "0".
        return "" + this.msgId;
    }

    @Override // app.core.MailMessage
    public Date getPeriodTo() {
        // Parses only once; if parsing fails the cache stays null, so a later call tries again and
        // returns null again.
        if (this.periodTo != null && this.parsedPeriodTo == null) {
            try {
                this.parsedPeriodTo = dateFormat.parse(this.periodTo);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return this.parsedPeriodTo;
    }

    @Override // app.core.MailMessage
    public String getSubject() {
        return this.subject;
    }

    @Override // app.core.MailMessage
    public String getUrl() {
        return this.url;
    }

    @Override // app.core.MailMessage
    public MessageType getType() {
        return this.type;
    }

    @Override // app.core.MailMessage
    public String getContent() {
        return this.content;
    }

    @Override // app.core.MailMessage
    public String getTarget() {
        return this.target;
    }
}
