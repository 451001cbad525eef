/*
 * Enumerates user interface actions by name; None comes first, with ordinal zero.
 */
package app.core;

public enum UiAction {
    None,
    SHOW_TERMINATABLE,
    SHOW_LOCKED,
    SHOW_TERMINATED,
    UPDATE_SPCP,
    INSTALL_SERVICE,
    UPGRADE_SERVICE,
    UPDATE_SERVICE,
    LOCK_SERVICE,
    RESUME_SERVICE,
    SHOW_CONTACT_COSTUMER_SERVICE
}
