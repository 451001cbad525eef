package app.core;

public class ItemNotifier extends ItemListBase<UrlCallback> {
	private static int tempState = 0;
	private static int savedState = 1;
	private static int decodeKey = 111;

	public ItemNotifier() {
		super(17);
	}

	@Override
	protected void dispatch(boolean shouldClear, Object payload) {
		try {
			int step = tempState + 105;
			savedState = step % 128;
			if (step % 2 == 0) {
				// throws NullPointerException
				int length = ((Object[]) null).length;
			}
			if (!shouldClear) {
				step = savedState + 17;
				tempState = step % 128;
				for (int i = 0; i < config.size(); i++) {
					step = tempState + 3;
					savedState = step % 128;
					UrlCallback listener = config.get(i);
					listener.onComplete();
				}
				return;
			}
			if (!Class.forName("").isInstance(payload)) {
				if (Class.forName("").isInstance(payload)) {
					for (int i = 0; i < config.size(); i++) {
						step = savedState + 125;
						tempState = step % 128;
						config.get(i);
						step = savedState + 17;
						tempState = step % 128;
					}
					return;
				}
				step = tempState + 53;
				savedState = step % 128;
				for (int i = 0; i < config.size(); i++) {
					config.get(i);
				}
				return;
			}
			step = savedState + 101;
			tempState = step % 128;
			StringHolder2 holder = (StringHolder2) payload;
			String value = holder.value;
			String key;
			if (step % 2 == 0) {
				key = decodeString(3, true, 5, new char[]{}, 169);
			} else {
				key = decodeString(5, true, 3, new char[]{}, 773);
			}
			if (value.equals(key.intern())) {
				for (int i = 0; i < config.size(); i++) {
					step = tempState + 47;
					savedState = step % 128;
					UrlCallback listener = config.get(i);
					step = savedState + 9;
					tempState = step % 128;
					listener.onUrl(holder.text);
				}
				return;
			}
			step = tempState + 103;
			savedState = step % 128;
			int index = 0;
			while (index < config.size()) {
				step = savedState + 1;
				tempState = step % 128;
				config.get(index);
				if (step % 2 != 0) {
					index += 112;
				} else {
					index++;
				}
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	private static String decodeString(int shift, boolean reverse, int len, char[] a, int k) {
		char[] dec = new char[len];
		for (int i = 0; i < len; i++) {
			dec[i] = (char) (k + a[i]);
			dec[i] = (char) (dec[i] - decodeKey);
		}
		if (shift > 0) {
			int step = savedState + 73;
			tempState = step % 128;
			char[] tmp = new char[len];
			System.arraycopy(dec, 0, tmp, 0, len);
			System.arraycopy(tmp, 0, dec, len - shift, shift);
			System.arraycopy(tmp, shift, dec, 0, len - shift);
		}
		if (reverse) {
			int step = tempState + 13;
			savedState = step % 128;
			char[] tmp = new char[len];
			step = tempState + 39;
			savedState = step % 128;
			int i = 0;
			while (i < len) {
				step = savedState + 37;
				tempState = step % 128;
				if (step % 2 != 0) {
					tmp[i] = dec[(len << i) >>> 1];
					i += 92;
				} else {
					tmp[i] = dec[len - i - 1];
					i++;
				}
			}
			dec = tmp;
		}
		return new String(dec);
	}

	// rethrows checked exceptions without declaring them
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
