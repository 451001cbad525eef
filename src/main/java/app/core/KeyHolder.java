package app.core;

/** An algorithm identifier: the algorithm's object identifier and its optional parameters. */
public class KeyHolder extends BinarySerializable {
    private final ElementIterable sequence;

    private KeyHolder(ElementIterable sequence) {
        if (sequence.size() < 1 || sequence.size() > 2) {
            throw new IllegalArgumentException("Bad sequence size: " + sequence.size());
        }
        this.sequence = sequence;
    }

    public static KeyHolder of(Object obj) {
        if (obj == null || obj instanceof KeyHolder) {
            return (KeyHolder) obj;
        }
        return new KeyHolder(ElementIterable.of(obj));
    }

    /** The algorithm's object identifier. */
    public StringDecoder getAlgorithm() {
        return sequence.get(0).getRoot();
    }

    /** The parameters, or null when there are none. */
    public StringDecoder getParameters() {
        return sequence.size() > 1 ? sequence.get(1).getRoot() : null;
    }

    @Override
    public StringDecoder getRoot() {
        return sequence;
    }
}
