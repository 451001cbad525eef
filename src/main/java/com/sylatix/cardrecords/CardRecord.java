package com.sylatix.cardrecords;

import com.sylatix.mpsdk.componentinterface.CardDataSource;

final class CardRecord implements CardDataSource {

	// Branch state: evenCounter always stays even and oddCounter always stays odd.
	private static int evenCounter = 0;
	private static int oddCounter = 1;
	private String label;
	private byte[] primaryBytes;
	private byte[] secondaryBytes;
	private byte[] tertiaryBytes;
	private byte[] quaternaryBytes;
	private byte[] quinaryBytes;
	private byte[] senaryBytes;
	private int count;
	private byte[] extraBytes;

	CardRecord(String record, byte[] byteArrayOne, byte[] byteArrayTwo, byte[] byteArrayThree,
				byte[] byteArrayFour, byte[] byteArrayFive, byte[] byteArraySix, int counter,
				byte[] byteArraySeven) {
		this.label = record;
		this.primaryBytes = byteArrayOne;
		this.secondaryBytes = byteArrayTwo;
		this.tertiaryBytes = byteArrayThree;
		this.quaternaryBytes = byteArrayFour;
		this.quinaryBytes = byteArrayFive;
		this.senaryBytes = byteArraySix;
		this.count = counter;
		this.extraBytes = byteArraySeven;

	}


	@Override
	public final String getPan() {
		int before = evenCounter + 37;
		oddCounter = before % 128;
		String pan = this.label;
		int after = oddCounter + 71;
		evenCounter = after % 128;
		return pan;
	}

	@Override
	public final byte[] getCvc3Data() {
		int before = evenCounter + 109;
		oddCounter = before % 128;
		byte[] bytes = this.primaryBytes;
		int after = evenCounter + 123;
		oddCounter = after % 128;
		return bytes;
	}

	@Override
	public final byte[] getAfl() {
		int before = oddCounter + 89;
		evenCounter = before % 128;
		byte[] bytes = this.secondaryBytes;
		int after = evenCounter + 121;
		oddCounter = after % 128;
		return bytes;
	}

	@Override
	public final byte[] getAuthData() {
		int before = evenCounter + 31;
		oddCounter = before % 128;
		byte[] bytes = this.tertiaryBytes;
		int after = oddCounter + 31;
		evenCounter = after % 128;
		return bytes;
	}

	@Override
	public final byte[] getUnpredictableNumber() {
		int before = oddCounter + 11;
		evenCounter = before % 128;
		byte[] bytes = this.quaternaryBytes;
		int after = evenCounter + 39;
		oddCounter = after % 128;
		return bytes;
	}

	@Override
	public final byte[] getCiac() {
		int before = oddCounter + 43;
		evenCounter = before % 128;
		byte[] bytes = this.quinaryBytes;
		int after = oddCounter + 1;
		evenCounter = after % 128;
		return bytes;
	}

	@Override
	public final byte[] getIccData() {
		int before = oddCounter + 15;
		evenCounter = before % 128;
		int after = evenCounter + 31;
		oddCounter = after % 128;
		return null;
	}

	@Override
	public final byte[] getAip() {
		int before = evenCounter + 113;
		oddCounter = before % 128;
		int after = evenCounter + 77;
		oddCounter = after % 128;
		return null;
	}

	@Override
	public final byte[] getCryptogram() {
		int before = oddCounter + 9;
		evenCounter = before % 128;
		byte[] bytes = this.senaryBytes;
		int after = evenCounter + 15;
		oddCounter = after % 128;
		return bytes;
	}

	@Override
	public final int getAtc() {
		int before = oddCounter + 121;
		evenCounter = before % 128;
		int atc = this.count;
		int after = evenCounter + 83;
		oddCounter = after % 128;
		return atc;
	}

	@Override
	public final byte[] getCdol() {
		int before = evenCounter + 87;
		oddCounter = before % 128;
		byte[] bytes = this.extraBytes;
		int after = evenCounter + 45;
		oddCounter = after % 128;
		return bytes;
	}

	@Override
	public final void reset() {
		int step = oddCounter + 31;
		evenCounter = step % 128;
	}

}
