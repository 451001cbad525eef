package app.core;

/** A value of the app's ASN.1 types: each one gives the primitive that it stands for. */
public interface BaseListener {
    StringDecoder getRoot();
}
