/*
 * Plain holder for two string values, aip and afl, with getters and setters. Each accessor also
 * advances one of two static counters shared by all instances, taking a sum modulo 128. The parity
 * of that sum picks a branch, but both branches read or store the same field, so the counters
 * never change what is returned or stored.
 */
package com.pelvinex.cbp.external.common;

public class MsdData {

	/**
	 * These counters are static, so calls on any instance read and overwrite the same two values.
	 */
	private static int flagStateA = 0;private static int flagStateB = 1;private String afl;
	private String aip;
	public String getAip() {
		int flagVar = flagStateB + 79; flagStateA = flagVar % 128; String str; if((flagVar % 2 != 0)) {

		str = aip; }
		else
		{

		str = aip; }
		int flagVar2 = flagStateB + 123; flagStateA = flagVar2 % 128;
		return str;
	}
	public void setAip(String aip) {
		int flagVar3 = flagStateB + 11; flagStateA = flagVar3 % 128; if((flagVar3 % 2 != 0)) {
		this.aip = aip;}
		else
		{
		this.aip = aip;  }
		int flagVar4 = flagStateB + 55; flagStateA = flagVar4 % 128; if((flagVar4 % 2 != 0 ? 'C' : 26) != 26) {

		}
		else
		{

		}
	}
	public String getAfl() {

				int flagVar37 = flagStateA + 13; flagStateB = flagVar37 % 128; if((flagVar37 % 2 == 0)) {}
		String str;

				int flagVar30 = flagStateA + 39; flagStateB = flagVar30 % 128; str = ((flagVar30 % 2 != 0)?(afl): afl); return str;
	}
	public void setAfl(String afl) {

		int flagVar20 = flagStateA + 73; flagStateB = flagVar20 % 128; if((flagVar20 % 2 != 0)) {this.afl = afl;} else {this.afl = afl;
		}

		int abc= flagStateB + 87; flagStateA = abc%128; if((abc % 2 != 0)) {


		}

		else
		{

		}

	}

}
