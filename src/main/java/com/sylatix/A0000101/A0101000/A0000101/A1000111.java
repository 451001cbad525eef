package com.sylatix.A0000101.A0101000.A0000101;

public enum A1000111 {
    A0000010
}
