package app.core;

import java.util.Date;

/**
 * A card offer from the message mailbox, valid until its expiry date.
 */
public class TimedRecord {
    private final long id;
    private final String imageUrl;
    private final int messageType;
    private final String description;
    private final Date expiryDate;
    private final String brandName;
    private String owner;
    private String tag;
    private String label;

    public TimedRecord(long id, String imageUrl, int messageType, String description, Date expiryDate, String brandName) {
        this.id = id;
        this.imageUrl = imageUrl;
        this.messageType = messageType;
        this.description = description;
        this.expiryDate = expiryDate;
        this.brandName = brandName;
    }

    public long getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getMessageType() {
        return messageType;
    }

    public String getDescription() {
        return description;
    }

    public Date getExpiryDate() {
        return expiryDate;
    }

    public String getBrandName() {
        return brandName;
    }

    /** The passcode of the offer. */
    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    /** The address of the offer's card page. */
    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /** The message number of the offer. */
    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /** Whether the offer's expiry date has passed at the given time. */
    public boolean isExpired(Date now) {
        return expiryDate != null && expiryDate.before(now);
    }
}
