package app.core;

/** A subject public key info: the key's algorithm and the key itself as a bit string. */
public class CipherKey extends BinarySerializable {
    private final ElementIterable sequence;
    private final KeyHolder algorithm;
    private final Packet keyData;

    private CipherKey(ElementIterable sequence) {
        if (sequence.size() != 2) {
            throw new IllegalArgumentException("Bad sequence size: " + sequence.size());
        }
        this.sequence = sequence;
        this.algorithm = KeyHolder.of(sequence.get(0));
        this.keyData = Packet.of(sequence.get(1));
    }

    public static CipherKey of(Object obj) {
        if (obj == null || obj instanceof CipherKey) {
            return (CipherKey) obj;
        }
        return new CipherKey(ElementIterable.of(obj));
    }

    public KeyHolder getAlgorithm() {
        return algorithm;
    }

    public Packet getKeyData() {
        return keyData;
    }

    @Override
    public StringDecoder getRoot() {
        return sequence;
    }
}
