package com.sylatix.A0000101.A0101000.A0000101;

public interface A1111000 {
}
