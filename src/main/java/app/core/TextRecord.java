/*
 * Extends Settings3 with a count, summary, subtitle and fourth title, each read by a getter and
 * written by a setter that returns this so calls can be chained. The inherited label is
 * redirected: setLabel stores into summary and getLabel reads summary, so here label and summary
 * are one value. Each accessor of these own fields also steps two static counters, cursor and
 * cursorNext, which all instances share and which are reduced modulo 128. The code, result type,
 * success and tag builder accessors only forward to inherited getters, and send forwards to the
 * inherited register.
 */
package app.core;

public class TextRecord extends Settings3 {
    // Counters kept only for their parity; the branches that would throw are never reached.
    private static int cursor = 0;
    private static int cursorNext = 1;
    private int count;
    private String subtitle;
    private String summary;
    /**
     * Written by setTitle2 and read by getTitle4; no other member of this class touches it.
     */
    private String title4;

    /**
     * Never calls the inherited setLabel: the label goes into summary through setSummary, and the
     * TextRecord that comes back fits the Settings3 return type.
     */
    @Override
    public Settings3 setLabel(String label) {
        // cursorNext + 116 - 1 is cursorNext + 115; with cursorNext at 1 this stores 116 in
        // cursor.
        int next = cursorNext + 116 - 1;
        cursor = next % 128;
        TextRecord textRecord = setSummary(label);
        int after = cursorNext + 71;
        cursor = after % 128;
        if (after % 2 != 0) {
            int zero = 15 / 0;
        }
        return textRecord;
    }

    public TextRecord(int id) {
        super(id);
    }

    public int getCount() {
        int next = cursor + 85;
        cursorNext = next % 128;
        int i = this.count;
        // (a ^ 87) + ((a & 87) << 1) adds 87 to a, since the xor is the sum without carries and
        // the shifted and supplies the carries; from cursorNext 1 this is 86 + 2 = 88.
        int after = (cursorNext ^ 87) + ((cursorNext & 87) << 1);
        cursor = after % 128;
        if (after % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return i;
    }

    public TextRecord setCount(int value) {
        // ((a | 75) << 1) - (a ^ 75) also equals a + 75; with cursorNext 1 it is 150 - 74 = 76.
        int next = ((cursorNext | 75) << 1) - (cursorNext ^ 75);
        cursor = next % 128;
        this.count = value;
        int after = cursorNext + 53;
        cursor = after % 128;
        if (after % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return this;
    }

    /**
     * Returns summary, so it reads back whatever setLabel or setSummary stored last.
     */
    @Override
    public String getLabel() {
        // (a & 77) + (a | 77) is a + 77; from cursorNext 1 it gives 1 + 77 = 78.
        int next = (cursorNext & 77) + (cursorNext | 77);
        cursor = next % 128;
        String str = this.summary;
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        int after = cursor + 26 - 1;
        cursorNext = after % 128;
        if (after % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return str;
    }

    public TextRecord setSummary(String summary) {
        int next = (cursorNext & 9) + (cursorNext | 9);
        cursor = next % 128;
        this.summary = summary;
        if (next % 2 != 0) {
            int zero = 12 / 0;
        }
        return this;
    }

    public String getTitle4() {
        int next = cursor + 105;
        cursorNext = next % 128;
        if (next % 2 == 0) {
        }
        String str = this.title4;
        int after = cursorNext + 68 - 1;
        cursor = after % 128;
        if (after % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return str;
    }

    public TextRecord setTitle2(String title) {
        int next = (cursorNext & 53) + (cursorNext | 53);
        cursor = next % 128;
        this.title4 = title;
        if (next % 2 != 0) {
            ((TextRecord) null).hashCode();
        }
        return this;
    }

    public String getSubtitle() {
        int next = cursor + 42 - 1;
        cursorNext = next % 128;
        String str = this.subtitle;
        int after = cursor + 69;
        cursorNext = after % 128;
        if (after % 2 == 0) {
        }
        return str;
    }

    public TextRecord setSubtitle(String subtitle) {
        int next = cursor + 109;
        cursorNext = next % 128;
        this.subtitle = subtitle;
        if (next % 2 == 0) {
            int zero = 8 / 0;
        }
        return this;
    }

    /** The code of this event: its flags, as IndexedRecord reads them. */
    public int getCode() {
        return getFlags();
    }

    /**
     * Gives the same value as getCode, because both forward to the inherited getFlags.
     */
    public int getResultType() {
        return getFlags();
    }

    /** Whether the request succeeded: the enabled flag. */
    public boolean isSuccess() {
        return getEnabled();
    }

    /** The error detail that came with the event. */
    public TagBuilder getEvent() {
        return getContext();
    }

    /**
     * getEvent, getTag and getTagBuilder all return the same inherited context object.
     */
    public TagBuilder getTag() {
        return getContext();
    }

    public TagBuilder getTagBuilder() {
        return getContext();
    }

    /** Hands this record to the bus. */
    public void send() {
        register();
    }
}
