/*
 * Handles store events and value changes for the barcode activity. Both callbacks first call
 * checkReady. notifyEvent ends the scan when the event array is empty. When the array is not empty
 * and the activity's current name equals one fixed value, it removes one field from each object,
 * keeps the first non-empty value of another field, and starts an activity found by class name.
 * That activity gets extras built from the event, the formatted value and the constructor's
 * request, and startWith follows. notifyChange ends the scan for certain fixed type or previous
 * values and otherwise hands the change to handleEvent. Any Throwable from notifyEvent is rethrown
 * unchecked.
 */
package tw.com.galvonex.easyhami.smartpay_v2.barcode;

import android.content.Intent;
import android.text.TextUtils;

import common.CodeFormatter;
import app.core.JsonHelper;
import app.core.StoreListener;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class BarcodeStoreListener
		implements StoreListener {
	private static long stringKey = 8481239685208521222L;
	private static char[] encodedData = {};

	final BarcodeReaderActivity owner;
	/**
	 * The request array is later wrapped under a single key in one of the extras.
	 */
	final JsonArray request;

    BarcodeStoreListener(BarcodeReaderActivity activity, JsonArray request) {
		this.owner = activity;
		this.request = request;
	}

	@Override
	public void notifyEvent(String type, JsonElement event) {
		try {
			BarcodeReaderActivity.checkReady(this.owner);
			// The cast requires the event to be a JsonArray; any other element throws, and the
			// exception is rethrown.
			JsonArray eventableRequest = (JsonArray) event;
			if (eventableRequest.size() > 0) {
				String currentName = BarcodeReaderActivity.getCurrentName(this.owner);
				// The hash is compared first as a cheap filter, and equals then confirms the
				// match.
				if (currentName.hashCode() == 850337733
						&& currentName.equals(decodeSegment(9, '\uce2f', 0).intern())) {
					String rawData = null;
					for (int i = 0; i < eventableRequest.size(); i++) {
						JsonObject header = eventableRequest.get(i).getAsJsonObject();
						// Only the first non-empty value is kept, and later objects never
						// overwrite it.
						if (TextUtils.isEmpty(rawData)) {
							rawData = JsonHelper.getString(header, decodeSegment(6, '\u249a', 9).intern());
						}
						// The field is removed from every object before the array is serialized
						// into an extra below.
						header.remove(decodeSegment(7, '\0', 15).intern());
					}
					Intent intent = new Intent(this.owner,
							Class.forName(decodeSegment(63, '\0', 22).intern()));
					intent.putExtra(decodeSegment(2, '\0', 85).intern(), type);
					intent.putExtra(decodeSegment(8, '\u6684', 87).intern(),
							BarcodeReaderActivity.getCurrentName(this.owner));
					intent.putExtra(decodeSegment(11, '\ue213', 95).intern(), eventableRequest.toString());
					intent.putExtra(decodeSegment(6, '\u641a', 106).intern(),
							decodeSegment(2, '\uff49', 112).intern());
					// The formatted value is added only when some object supplied one.
					if (rawData != null) {
						intent.putExtra(decodeSegment(6, '\uae12', 114).intern(),
								CodeFormatter.insertSeparators(rawData));
					}
					intent.putExtra(decodeSegment(6, '\u9e91', 120).intern(),
							decodeSegment(4, '\0', 126).intern());
					JsonObject request = new JsonObject();
					String key = decodeSegment(8, '\0', 130).intern();
					request.add(key, this.request);
					intent.putExtra(decodeSegment(13, '\u85c5', 138).intern(), request.toString());
					this.owner.startActivity(intent);
					BarcodeReaderActivity.startWith(this.owner, rawData);
				}
				// A non-empty event whose name does not match returns without ending the scan.
				return;
			}
			BarcodeReaderActivity.finishScan(this.owner);
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	@Override
	public void notifyChange(String type, String prev, String curr) {
		BarcodeReaderActivity.checkReady(this.owner);
		// Calling equals on the constant keeps a null type or prev from throwing here. The
		// contains checks below still need a non-null type.
		if (decodeSegment(4, '\0', 151).intern().equals(type)) {
			BarcodeReaderActivity.finishScan(this.owner);
			return;
		}
		if (decodeSegment(4, '\0', 155).intern().equals(prev)) {
			BarcodeReaderActivity.finishScan(this.owner);
			return;
		}
		String str = decodeSegment(4, '\0', 159).intern();
		if (type.contains(str) || type.contains(decodeSegment(5, '\0', 163).intern())) {
			BarcodeReaderActivity.finishScan(this.owner);
			return;
		}
		BarcodeReaderActivity.handleEvent(this.owner, type, prev, curr);
	}

	// decodes length chars of encodedData starting at seedIndex
    private static String decodeSegment(int length, char keyChar, int seedIndex) {
        char[] decodedChars = new char[length];
        for (int i = 0; i < length; i++) {
            // seedIndex plus length must stay within encodedData. The calls use consecutive
            // ranges: for example, (9, …, 0) reads chars 0–8, and the next call starts at 9.
            decodedChars[i] = (char) (encodedData[seedIndex + i] ^ i * stringKey ^ keyChar);
        }
        return new String(decodedChars);
    }

	// rethrows a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// T is inferred as RuntimeException at the call site, so no throws clause is needed. The
		// RuntimeException return type lets callers write throw sneakyThrow(...) so the compiler
		// treats that path as ended.
		throw (T) thrown;
	}
}
