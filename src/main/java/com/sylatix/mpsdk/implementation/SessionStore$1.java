package com.sylatix.mpsdk.implementation;

import com.sylatix.mpsdk.componentinterface.rsakeys.ModulusBytes;
import com.sylatix.mpsdk.componentinterface.rsakeys.RsaKeyComponents;

final class SessionStore$1 implements RsaKeyComponents {
    private static int callIndex = 0;
    private static int callStep = 1;
    private SessionStore owner;
    private String keyType;
    private ModulusBytes publicExponent;
    private ModulusBytes privateExponent;
    private ModulusBytes modulus;

    SessionStore$1(final SessionStore sessionStore, final String defaultId, final ModulusBytes publicExponent, final ModulusBytes privateExponent, final ModulusBytes modulus) {
        super();
        this.owner = sessionStore;
        this.keyType = defaultId;
        this.publicExponent = publicExponent;
        this.privateExponent = privateExponent;
        this.modulus = modulus;
    }

    @Override
    public final String getKeyType() {
        int next = callStep + 115;
        callIndex = next % 128;
        final String keyType = this.keyType;
        next = callStep + 51;
        callIndex = next % 128;
        return keyType;
    }

    @Override
    public final ModulusBytes getPublicExponent() {
        int next = callStep + 83;
        callIndex = next % 128;
        ModulusBytes publicExponent = this.publicExponent;
        if (next % 2 != 0) {
            ((SessionStore$1) null).hashCode();
        }
        next = callStep + 27;
        callIndex = next % 128;
        return publicExponent;
    }

    @Override
    public final ModulusBytes getPrivateExponent() {
        int next = callIndex + 39;
        callStep = next % 128;
        ModulusBytes privateExponent = this.privateExponent;
        return privateExponent;
    }

    @Override
    public final ModulusBytes getModulus() {
        int next = callStep + 65;
        callIndex = next % 128;
        final ModulusBytes modulus = this.modulus;
        next = callIndex + 53;
        callStep = next % 128;
        return modulus;
    }
}
