package app.core;

import org.bouncycastle.crypto.digests.SHA256Digest;

/** The SHA-256 digest that SignatureVerifier runs over its input. */
public class RangeDigest extends SHA256Digest {
}
