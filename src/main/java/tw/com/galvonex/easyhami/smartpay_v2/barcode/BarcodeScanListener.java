/*
 * Collects decoded barcodes from the scanner and uses them to fill up to three parts of the first
 * entry of the owner's layout, matching each part by code length. The owner activity holds the
 * list of distinct scanned codes and an array of three flags. On each result, every stored code is
 * checked again, and a part is passed to applyPart only while its flag is zero.
 * possibleResultPoints does nothing.
 */
package tw.com.galvonex.easyhami.smartpay_v2.barcode;

import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import common.BarcodeLayout;
import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeCallback;

class BarcodeScanListener
		implements BarcodeCallback {
	final BarcodeReaderActivity owner;
	private static long stringKey = -4454431044121518043L;
	BarcodeScanListener(BarcodeReaderActivity activity) {
		this.owner = activity;
	}

	@Override
	public void barcodeResult(BarcodeResult result) {
		String code = result.toString();
		// The list is created on the first result, so a null list means nothing has been scanned
		// yet.
		if (BarcodeReaderActivity.getScanned(this.owner) == null) {
			BarcodeReaderActivity.setScanned(this.owner, new ArrayList<>());
		}
		// A code scanned twice is stored once, because it is added only when indexOf finds no
		// match.
		if (BarcodeReaderActivity.getScanned(this.owner).indexOf(code) == -1) {
			BarcodeReaderActivity.getScanned(this.owner).add(code);
		}
		Log.d(decode(new char[]{}).intern(), code);
		// Only item 0 of the owner's mode is read, and the cast requires it to be an Entry.
		BarcodeLayout.Entry entry = (BarcodeLayout.Entry) this.owner.mode.getItems().get(0);
		// Every stored code is rechecked, so a code stored earlier can fill a part that is still
		// open. If two parts have the same length, one code fills both.
		Iterator iterator = BarcodeReaderActivity.getScanned(this.owner).iterator();
		while (iterator.hasNext()) {
			String scanned = (String) iterator.next();
			// each part is filled only once, from a code of the matching length
			if (BarcodeReaderActivity.getFlags(this.owner)[0] == 0
					&& scanned.length() == entry.getPrimary().getLength()) {
				String target = decode(new char[]{}).intern();
				BarcodeReaderActivity.applyPart(this.owner, 0, scanned.replace(target, decode(new char[]{}).intern()));
			}
			if (BarcodeReaderActivity.getFlags(this.owner)[1] == 0
					&& scanned.length() == entry.getSecondary().getLength()) {
				BarcodeReaderActivity.applyPart(this.owner, 1,
						scanned.replace(decode(new char[]{}).intern(), decode(new char[]{}).intern()));
			}
			if (BarcodeReaderActivity.getFlags(this.owner)[2] == 0
					&& scanned.length() == entry.getTertiary().getLength()) {
				String target = decode(new char[]{}).intern();
				BarcodeReaderActivity.applyPart(this.owner, 2, scanned.replace(target, decode(new char[]{}).intern()));
			}
		}
	}

	@Override
	public void possibleResultPoints(List<ResultPoint> points) {
	}

	// the first char is the key for the remaining chars
	private static String decode(char[] encoded) {
		char key = encoded[0];
		char[] decoded = new char[encoded.length - 1];
		for (int i = 1; i < encoded.length; i++) {
			// Each output char is the input char XORed with its index times the first char and
			// with the low 16 bits of stringKey, so the result is one char shorter than the input.
			decoded[i - 1] = (char) (encoded[i] ^ i * key ^ stringKey);
		}
		return new String(decoded);
	}
}
