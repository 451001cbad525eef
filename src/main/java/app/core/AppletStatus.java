/*
 * Applet status values, two of them deprecated, ending with Normal.
 */
package app.core;

public enum AppletStatus
{
    AppletNotExist,

    NeedPerso,

    NeedInstallSupportPackage,

    NeedRegistration,

    @Deprecated NeedUnlockPin,

    @Deprecated NeedVerifyPin,

    Normal,
}
