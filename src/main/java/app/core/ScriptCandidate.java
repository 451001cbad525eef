package app.core;

/**
 * A wallet that scripts can be made for: its parameter entries, the app it belongs to, the
 * files of its package and the action its state asks of the user.
 */
public interface ScriptCandidate {
    /** The entry of that id whose parameters include all the given names, or null. */
    WalletParameters findParams(String id, String... names);

    String getAppLabel();

    UiAction getUiAction();

    AbstractTask createView(WalletParameters entry);

    /** The text of a file in the wallet's package, or null. */
    String readPackageFile(String name);
}
