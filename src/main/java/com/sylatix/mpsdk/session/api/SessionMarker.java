package com.sylatix.mpsdk.session.api;

/**
 * Marker interface with no members.
 */
public interface SessionMarker { }
