/*
 * Holds a single MAC string exposed through a getter and setter.
 */
package com.pelvinex.cbp.external.aam;

public class Signature {

	private String mac;
	
	public String getMac() {
		return mac;
	}
	
	public void setMac(String mac) {
		this.mac = mac;
	}
}
