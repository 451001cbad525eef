package app.core;

/** Receives the settings records that a point list request loads. */
public interface ItemSource extends ListCallback<SettingsRecord> {
}
