package com.sylatix.A0000101.A0101000.A0000101;

public enum A1100000 {
    A1110011
}
