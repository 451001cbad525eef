package com.sylatix.mpsdk.A0010011;

public interface A0101001 {
}
