package com.sylatix.mpsdk.A0010011;

import com.sylatix.A0000101.A0101000.A0000101.A0010001;
import com.sylatix.mpsdk.componentinterface.A1001011;

public interface A1011100 {
    void A0111011(A1001011 component, Exception exception);
    void A1110011(A1001011 component, A0010001 outcome, Exception exception);
    void A1110011(A1001011 component, com.sylatix.A0000101.A0101000.A1001101.A1001011 data);
}
