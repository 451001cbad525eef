/*
 * Builds SecureValueProvider holders for ByteSequence values and updates a pair of static counters
 * on each call.
 */
package com.sylatix.bytes.codec;

import com.sylatix.bytes.ByteSequence;

final class SecureValueProviderFactory implements Factory<ByteSequence> {

	@Override
	public final BaseHolder<ByteSequence> createHolder() {
		final SecureValueProvider provider = new SecureValueProvider((byte) 0);
		int next = counter + 0x005D;
		flag = next % 128;
		// With counter at 0, next is 93, which is odd, so the null call below is skipped and the
		// provider is returned.
		if (next % 2 == 0) {
			((SecureValueProviderFactory) null).baseHashCode();
		}
		return provider;
	}

	private static int counter = 0;
	private static int flag = 1;

	// Invoked on a null reference to raise a NullPointerException
	private int baseHashCode() {
		return super.hashCode();
	}
}
