/*
 * Builds lookup tables that translate the ordinals of three enum types into small fixed case
 * numbers, which CardDataFactory.fromDataSource switches on. Each table is sized by
 * values().length, so every ordinal has a slot, and a constant without an assignment stays 0 and
 * falls to the default branch. Each assignment sits in its own try block catching
 * NoSuchFieldError, so a constant missing at runtime leaves only its own slot at 0.
 */
package com.sylatix.mpsdk.implementation;

import com.sylatix.mpsdk.componentinterface.CvmType;
import com.sylatix.mpsdk.componentinterface.UcafVersion;
import com.sylatix.mpsdk.componentinterface.UmdGenerationType;

final class EnumSwitchMap {
    private static int flagB;
    private static int flagA;
    static final int[] ucafVersionSwitch;
    static final int[] cvmTypeSwitch;
    static final int[] umdGenerationSwitch;

    static {
        flagB = 0;
        flagA = 1;
        ucafVersionSwitch = new int[UcafVersion.values().length];
        try {
            ucafVersionSwitch[UcafVersion.VERSION_ONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ucafVersionSwitch[UcafVersion.VERSION_TWO.ordinal()] = 2;
            int i = flagA + 79;
            flagB = i % 128;
        } catch (NoSuchFieldError e) {}
        cvmTypeSwitch = new int[CvmType.values().length];
        try {
            cvmTypeSwitch[CvmType.STANDARD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cvmTypeSwitch[CvmType.ALTERNATE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            cvmTypeSwitch[CvmType.EXTENDED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        umdGenerationSwitch = new int[UmdGenerationType.values().length];
        try {
            // Case numbers follow the case labels in fromDataSource rather than the ordinals. For
            // example, an ALTERNATE ordinal yields 1, which selects RequestType.ALTERNATE.
            umdGenerationSwitch[UmdGenerationType.ALTERNATE.ordinal()] = 1;
            int i = flagA + 3;
            flagB = i % 128;
        } catch (NoSuchFieldError e) {}
        try {
            umdGenerationSwitch[UmdGenerationType.EXTENDED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            umdGenerationSwitch[UmdGenerationType.STANDARD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
