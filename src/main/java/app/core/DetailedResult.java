package app.core;

/**
 * Service request result that carries a non-null DetailInfo from construction.
 */
public final class DetailedResult extends ServiceRequest {
    public DetailInfo details = new DetailInfo();
    public DetailedResult() {
    }
}
