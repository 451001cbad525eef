package com.sylatix.A0000101.A0101000.A1001101;

public interface A0100001 {
}
