package app.core;

/**
 * The signed part of a certificate: optional [0] version, serial number, signature algorithm,
 * issuer, validity, subject and the subject's public key info, then optional fields.
 */
public class Header extends BinarySerializable {
    private final ElementIterable sequence;
    private final CipherKey key;

    private Header(ElementIterable sequence) {
        this.sequence = sequence;
        // without the explicitly tagged version every field sits one place earlier
        int start = sequence.get(0).getRoot() instanceof Stream ? 0 : -1;
        if (sequence.size() < start + 7) {
            throw new IllegalArgumentException("sequence wrong size for a certificate");
        }
        this.key = CipherKey.of(sequence.get(start + 6));
    }

    public static Header of(Object obj) {
        if (obj == null || obj instanceof Header) {
            return (Header) obj;
        }
        return new Header(ElementIterable.of(obj));
    }

    /** The subject's public key info. */
    public CipherKey toKey() {
        return key;
    }

    @Override
    public StringDecoder getRoot() {
        return sequence;
    }
}
