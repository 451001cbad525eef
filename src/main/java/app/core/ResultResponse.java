/*
 * Parses an XML response through ModelLoader into a result code and error info. The result is 1
 * before parsing and also when the key is absent.
 */
package app.core;

import androidx.annotation.NonNull;

public final class ResultResponse extends ModelLoader.Loadable {

	public int result;
	public ErrorInfo error;

	private ResultResponse() {
		result = 1;
	}

	public static ResultResponse parse(String xml) {
		return ModelLoader.loadFromString(xml, new ResultResponse());
	}

	@Override
	public void parse(@NonNull Document2 doc) {
		result = doc.optInt("result", 1);
		// Error info is built from the errorMessage sub-document.
		error = ErrorInfo.fromMap(doc.optDocument("errorMessage"));
	}
}
