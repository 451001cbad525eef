package com.sylatix.mpsdk.componentinterface;

/**
 * Version of a digitized card profile.
 */
public enum ProfileVersion {
    V1,
    V2;

    /** Version 1 profiles: the default and legacy format. */
    public static final ProfileVersion DEFAULT = V1;
    public static final ProfileVersion LEGACY = V1;
    /** Version 2 profiles, whose keys are managed by the endpoint. */
    public static final ProfileVersion MATCHING = V2;
    public static final ProfileVersion ENDPOINT_MANAGED = V2;
}
