package com.sylatix.A0000101.A0101000.A0000101;

public enum A1101001 {
    A0111100
}
