/*
 * Ties a Bundle2 and a CardProfile to a text label and an integer code.
 */
package com.sylatix.api.model;

public interface Config {
    Bundle2 getBundle();
    CardProfile getProfile();
    String getLabel();
    int getCode();
}
