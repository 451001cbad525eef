package app.core;

import java.util.Enumeration;
import java.util.Vector;

/** An ASN.1 SEQUENCE: an ordered list of values, written with a definite length. */
public class ElementIterable extends StringDecoder {
    protected final Vector<BaseListener> config = new Vector<>();

    public ElementIterable() {
    }

    public ElementIterable(BaseListener value) {
        config.addElement(value);
    }

    public ElementIterable(BaseListener[] values) {
        for (BaseListener value : values) {
            config.addElement(value);
        }
    }

    /**
     * Accepts a sequence, a value standing for one, or its encoding; null stays null and anything
     * else is refused.
     */
    public static ElementIterable of(Object obj) {
        if (obj == null || obj instanceof ElementIterable) {
            return (ElementIterable) obj;
        }
        if (obj instanceof BaseListener) {
            StringDecoder root = ((BaseListener) obj).getRoot();
            if (root instanceof ElementIterable) {
                return (ElementIterable) root;
            }
        } else if (obj instanceof byte[]) {
            return of(StringDecoder.fromBytes((byte[]) obj));
        }
        throw new IllegalArgumentException("unknown object in getInstance: " + obj.getClass().getName());
    }

    public synchronized int size() {
        return config.size();
    }

    public synchronized BaseListener get(int index) {
        return config.elementAt(index);
    }

    public synchronized BaseListener elementAt(int index) {
        return config.elementAt(index);
    }

    public synchronized Enumeration elements() {
        return config.elements();
    }

    @Override
    public int hashCode() {
        int hash = size();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            Object value = e.nextElement();
            hash = hash * 17 + (value == null ? 0 : ((BaseListener) value).getRoot().hashCode());
        }
        return hash;
    }

    @Override
    boolean matches(StringDecoder other) {
        if (!(other instanceof ElementIterable)) {
            return false;
        }
        ElementIterable sequence = (ElementIterable) other;
        if (size() != sequence.size()) {
            return false;
        }
        for (int i = 0; i < size(); i++) {
            StringDecoder a = get(i).getRoot();
            StringDecoder b = sequence.get(i).getRoot();
            if (a != b && !a.equals(b)) {
                return false;
            }
        }
        return true;
    }

    @Override
    boolean isValid() {
        return true;
    }

    private int bodyLength() {
        int length = 0;
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            length += ((BaseListener) e.nextElement()).getRoot().encodedLength();
        }
        return length;
    }

    @Override
    int encodedLength() {
        int length = bodyLength();
        return 1 + Lengths.sizeOf(length) + length;
    }

    @Override
    void writeTo(ApduWriter writer) {
        writer.write(0x30);
        writer.writeLength(bodyLength());
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            writer.write((BaseListener) e.nextElement());
        }
    }
}
