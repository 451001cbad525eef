/*
 * Bundles the Android Context, a CryptoProvider, a DatabaseHelper and a ComponentTag of settings,
 * all fixed in the constructor since no setters exist. The three getters return the stored
 * references; the Context has no getter. Nothing checks for null, so a null constructor argument
 * comes back as null from its getter.
 */
package com.sylatix.mpsdk.core.config;

import android.content.Context;

import com.sylatix.mpsdk.componentinterface.ComponentTag;
import com.sylatix.mpsdk.componentinterface.model.CryptoProvider;
import com.sylatix.mpsdk.database.DatabaseHelper;

/**
 * SdkContext
 * Holds the application context together with a crypto provider, a database helper and settings.
 */
public final class SdkContext {
    // Counters updated on every call; they never change a result.
    private static int opStep = 1;
    private static int opCounter = 0;
    private Context context;
    private CryptoProvider provider;
    private DatabaseHelper repository;
    private ComponentTag settings;

    /**
     * Stores the four references as given, with no copying or validation.
     */
    public SdkContext(Context context, CryptoProvider crypto, DatabaseHelper db, ComponentTag settings) {
        this.context = context;
        this.provider = crypto;
        this.repository = db;
        this.settings = settings;
    }

    public final CryptoProvider getProvider() {
        opCounter = (opStep + 7) % 128;
        CryptoProvider provider = this.provider;
        opStep = (opCounter + 113) % 128;
        return provider;
    }

    public final DatabaseHelper getRepository() {
        opStep = (opCounter + 17) % 128;
        DatabaseHelper helper = repository;
        opCounter = (opStep + 121) % 128;
        return helper;
    }

    public final ComponentTag getSettings() {
        opStep = (opCounter + 99) % 128;
        ComponentTag tag = settings;
        return tag;
    }
}
