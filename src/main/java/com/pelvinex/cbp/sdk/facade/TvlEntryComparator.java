/*
 * Sorts TvlEntry objects by their ATC value for a TokenFacadeImpl. It implements the raw
 * Comparator interface, so compare has to cast both Object arguments to TvlEntry.
 */
package com.pelvinex.cbp.sdk.facade;

import com.pelvinex.cbp.sdk.facade.data.TvlEntry;

import java.util.Comparator;

class TvlEntryComparator implements Comparator {
	private static int compareCounter = 0;
	private static int compareIndex = 1;
	final TokenFacadeImpl outer;

	TvlEntryComparator(TokenFacadeImpl tokenFacadeimpl) {
		super();
		outer = tokenFacadeimpl;

	}

	/**
	 * Both switch branches call compareByAtc the same way, so its result is returned unchanged; an
	 * argument that is not a TvlEntry fails the cast with ClassCastException.
	 */
	@Override
	public int compare(Object obj, Object obj1) {
		int i = compareIndex + 11;
		compareCounter = i % 128;
		int l;
		switch (i % 2 != 0 ? 1 : 0)
		{
			case 1:
				l = compareByAtc((TvlEntry) obj, (TvlEntry) obj1);
				break;
			default:
				l = compareByAtc((TvlEntry) obj, (TvlEntry) obj1);
				break;
		}

		return l;
	}

	// Orders entries by descending ATC
	public int compareByAtc(TvlEntry tvlentry, TvlEntry tvlentry1) {
		int j;
		j = compareCounter + 0x39;
		compareIndex = j % 128;
		if (j % 2 == 0) {}
		if (tvlentry.getAtc() > tvlentry1.getAtc()) {
			int i1 = compareIndex + 0x6d;
			compareCounter = i1 % 128;
			if (i1 % 2 != 0) {
				try {
					((TvlEntryComparator) null).superHashCode();
				}
				catch (Throwable throwable)
				{
					throw throwable;
				}
			}
			return -1;
		}
		if (tvlentry.getAtc() == tvlentry1.getAtc()) {
			j = compareCounter + 0x43;
			compareIndex = j % 128;
			if (j % 2 == 0) {}
			return 0;
		}
		// Reached only when the first ATC is smaller, e.g. 3 against 7, so returning 1 places the
		// entry with 7 ahead.
		return 1;
	}

	private int superHashCode() {
		return super.hashCode();
	}
}
