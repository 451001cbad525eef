package app.core;

import org.bouncycastle.crypto.digests.SHA256Digest;

/** The SHA-256 digest that SignatureVerifier runs over its input. */
public class BlockDigest extends SHA256Digest {
}
