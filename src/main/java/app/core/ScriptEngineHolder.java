package app.core;

/**
 * Request carrying a default wallet script factory.
 */
final class ScriptEngineHolder extends ServiceRequest {

    ScriptFactory engine = new WalletFactory();

    /** Host of the wallet server; https is added when missing. */
    String serverUrl;
    /** Client certificate and key, stored together for the secure element's id. */
    String certPem;
    String keyPem;
    /** Hex-encoded trusted certificates. */
    String[] certStrings;
    byte[] channelOptions;
    /** Reader slot, -1 for the default one. */
    int slotId = -1;
    boolean allowNoTransport;
}
