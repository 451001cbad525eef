package com.sylatix.mpsdk.card.profile;

import com.sylatix.mpsdk.componentinterface.ProfileVersion;

/**
 * Interface that encapsulates access to digitized card profile data.
 */

public interface DigitizedCardProfile {
    /**
     * Getter for card [profile] version.
     *
     * @return the profile version used.
     */
    ProfileVersion getProfileVersion();
}
