package com.sylatix.mpsdk.componentinterface.A1001101;

public abstract class A1101001 {
}
