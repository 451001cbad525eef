/*
 * Logger that discards every message while still reporting a fixed log level of 2.
 */
package app.core;

final class NullLogger implements AnalyticsLogger {
    private int logLevel = 2;

    NullLogger() {
    }

    @Override
    public final void logInfo(String str) {
    }

    @Override
    public final void logWarn(String str) {
    }

    @Override
    public final void logError(String str) {
    }

    @Override
    public final int getLogLevel() {
        return this.logLevel;
    }
}
