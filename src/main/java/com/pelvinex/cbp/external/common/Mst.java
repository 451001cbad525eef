/*
 * Holds a card verification value and a service code. Both fields carry NullValueValidate, so the
 * reflective validator rejects an instance where either field is null. The accessors update two
 * static counters, shared by all instances, modulo 128 and branch on their parity.
 */
package com.pelvinex.cbp.external.common;

public class Mst {

	private static int flagStateC = 0;
	private static int flagStateD=1;

	/**
	 * NullAndEmptyValueValidator.processAnnotations throws a ReasonedException when this field, or
	 * svcCode below, holds null.
	 */
	@NullValueValidate
     private String cvv;
	@NullValueValidate
	private String svcCode;

	public String getSvcCode() {
		String str; int flagVar5 = flagStateD + 31; flagStateC = flagVar5 % 128; if((flagVar5 % 2 == 0 ? 'S' : '0') == '0') {
         str= svcCode;
        }
		else
		{
			str = svcCode;}
        int flagVar6 = flagStateD+101; flagStateC=flagVar6%128; if((flagVar6 % 2 != 0)) {

		}
		return str;
	}


	public void setSvcCode(String svcCode) {
		int flagVar9 = flagStateD + 33; flagStateC = flagVar9 % 128;
		// Both branches store the same argument, so the counter's parity never changes what is
		// stored.
		if((flagVar9 % 2 != 0)) {this.svcCode = svcCode;}
		else {this.svcCode = svcCode;}
	}


    public String getCvv() {
        int abc = flagStateC + 23; flagStateD = abc % 128; String str;
 if((abc % 2 != 0)) {str = cvv;}
    else
    {str = cvv; ((Mst) null).baseHashCode();}
    return str;
	}
	public void setCvv(String cvv) {

		int flagVar7 = flagStateC+89; flagStateD=flagVar7%128; if((flagVar7 % 2 == 0 ? '_' : 'A') == '_') {
           this.cvv=cvv; ((Mst) null).baseHashCode();}
		else {
         this.cvv = cvv;}
     int flagVar8 = flagStateD+57; flagStateC=flagVar8%128; if((flagVar8 % 2 == 0 ? '%' : ']') == '%') {

	 }

	}

	// Called through a null reference, so such a call always throws a NullPointerException.
	private int baseHashCode() {
		return super.hashCode();
	}

}
