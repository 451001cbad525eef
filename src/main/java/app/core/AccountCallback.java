package app.core;
import com.google.gson.JsonObject;

class AccountCallback implements ApiClient4.ResultCallback {
	private static char[] table = {};
	private static char width = '\u0005';
	final ConfigState configState;
	final String name;
	final JsonObject builder;
	final StoreListener callback;

	AccountCallback(ConfigState configState, String name, JsonObject builder, StoreListener callback) {
		this.configState = configState;
		this.name = name;
		this.builder = builder;
		this.callback = callback;
	}

	@Override
	public void onError(String e) {
		DeviceReporter reporter = DeviceReporter.getInstance();
		String kind = decode((byte) 78, 7, new char[]{}).intern();
		String detail = decode((byte) 66, 9, new char[]{}).intern();
		String sessionId = ConfigState.getSessionIdSafely(configState);
		JsonObject request = ConfigState.BundleLoader.fillFields(sessionId, e, name, builder);
		reporter.report(e, kind, detail, request, new AccountReportHandler(this));
	}

	@Override
	public void onData(Event t) {
		callback.notifyChange(t.finished, decode((byte) 13, 10, new char[]{}).intern(), t.finished);
	}

	// Decodes an encoded string literal pair by pair over the lookup table
	private static String decode(byte offset, int length, char[] chars) {
		char[] alphabet = table;
		char size = width;
		char[] result = new char[length];
		if (length % 2 != 0) {
			length--;
			result[length] = (char) (chars[length] - offset);
		}
		if (length > 1) {
			for (int i = 0; i < length; i += 2) {
				char first = chars[i];
				char second = chars[i + 1];
				if (first == second) {
					result[i] = (char) (first - offset);
					result[i + 1] = (char) (second - offset);
				} else {
					int firstRow = CharIndex.rowOf(first, size);
					int firstColumn = CharIndex.columnOf(first, size);
					int secondRow = CharIndex.rowOf(second, size);
					int secondColumn = CharIndex.columnOf(second, size);
					if (firstColumn == secondColumn) {
						int shiftedFirst = CharIndex.shift(firstRow, size);
						int shiftedSecond = CharIndex.shift(secondRow, size);
						result[i] = alphabet[CharIndex.indexOf(shiftedFirst, firstColumn, size)];
						result[i + 1] = alphabet[CharIndex.indexOf(shiftedSecond, secondColumn, size)];
					} else if (firstRow == secondRow) {
						int shiftedFirst = CharIndex.shift(firstColumn, size);
						int shiftedSecond = CharIndex.shift(secondColumn, size);
						result[i] = alphabet[CharIndex.indexOf(firstRow, shiftedFirst, size)];
						result[i + 1] = alphabet[CharIndex.indexOf(secondRow, shiftedSecond, size)];
					} else {
						result[i] = alphabet[CharIndex.indexOf(firstRow, secondColumn, size)];
						result[i + 1] = alphabet[CharIndex.indexOf(secondRow, firstColumn, size)];
					}
				}
			}
		}
		return new String(result);
	}
}
