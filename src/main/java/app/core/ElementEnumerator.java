/*
 * Exposes the elements read from a byte array, one at a time, as an Enumeration. It reads one
 * element ahead, so hasMoreElements only checks whether the buffered element is non-null, and a
 * null element from the reader ends the enumeration. IOExceptions from the reader are rethrown as
 * unchecked StateExceptions.
 */
package app.core;

import app.errors.io.StateException;

import java.io.IOException;
import java.util.Enumeration;

class ElementEnumerator implements Enumeration<Object> {
    private static int counter = 0;
    private static int seed = 1;
    private Object next;
    private ByteReader reader;

    public ElementEnumerator(byte[] bytes) {
        this.reader = new ByteReader(bytes, true);
        // Reads the first element now, so hasMoreElements is correct before any nextElement call.
        this.next = readNext();
    }

    @Override
    public boolean hasMoreElements() {
        seed = (counter + 69) % 128;
        if (this.next != null) {
            counter = (seed + 73) % 128;
            return true;
        }
        return false;
    }

    @Override
    public Object nextElement() {
        seed = (counter + 25) % 128;
        // Hands out the buffered element and reads the following one before returning.
        Object current = this.next;
        this.next = readNext();
        counter = (seed + 93) % 128;
        return current;
    }

    private Object readNext() {
        int step = counter + 121;
        seed = step % 128;
        try {
            if (step % 2 != 0) {
                return this.reader.readElement();
            }
            Object element = this.reader.readElement();
            ((ElementEnumerator) null).hashCode();
            return element;
        } catch (IOException e) {
            throw new StateException("", e);
        }
    }
}
