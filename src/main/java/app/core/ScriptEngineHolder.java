package app.core;

/**
 * Request carrying a default wallet script factory.
 */
final class ScriptEngineHolder extends ServiceRequest {

    ScriptFactory engine = new WalletFactory();

}
