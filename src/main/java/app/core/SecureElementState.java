/*
 * Read-only set of status checks for a secure element, from activated and locked to supported,
 * registered and blocked.
 */
package app.core;

public interface SecureElementState extends Checkable {
   boolean isActivated();

   boolean isLocked();

   boolean isEnabled();

   boolean isReady();

   boolean isPersonalized();

   boolean isSuspended();

   boolean isSupported();

   boolean isRegistered();

   boolean isBlocked();
}
