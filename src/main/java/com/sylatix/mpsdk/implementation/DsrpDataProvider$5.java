/*
 * Carries only an output mode for DSRP output and supplies no output data.
 */
package com.sylatix.mpsdk.implementation;

import com.sylatix.mpsdk.componentinterface.DsrpOutputData;
import com.sylatix.mpsdk.componentinterface.DsrpOutputSource;

final class DsrpDataProvider$5 implements DsrpOutputSource {
    private DsrpDataProvider provider;
    private DsrpOutputSource.OutputMode outputMode;

    @Override // com.sylatix.mpsdk.componentinterface.DsrpOutputSource
    public final DsrpOutputSource.OutputMode getOutputMode() {
        return this.outputMode;
    }

    DsrpDataProvider$5(DsrpDataProvider dsrpDataProvider, DsrpOutputSource.OutputMode outputMode) {
        this.provider = dsrpDataProvider;
        this.outputMode = outputMode;
    }

    @Override // com.sylatix.mpsdk.componentinterface.DsrpOutputSource
    public final DsrpOutputData getOutputData() {
        // Every caller of getOutputData on this source gets null, so any use of the result has to
        // check for null before reading fields.
        return null;
    }
}
