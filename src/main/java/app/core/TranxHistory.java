package app.core;

/** One pay tool of the pay-items answer; no field of it is read yet. */
public class TranxHistory {
}
