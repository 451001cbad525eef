package com.sylatix.A0000101.A0101000.A0110100;

public interface A1111000 {
    boolean A1001011();
}
