/*
 * Extends ContentItem with four static fields only; it adds no methods or instance state.
 */
package core;

import app.core.ContentItem;

public class CardSelection extends ContentItem {

	static int ZERO_INDEX = 0;
	static int cursor3 = 1;

	private static long SEED_VALUE = -7305645999814856702L;

	private static char[] EMPTY_BUFFER = new char[0];

}
