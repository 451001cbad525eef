package app.core;

public class ActionNotifier extends ItemListBase<DataCallback> {
	private static int tempState = 0;
	private static int savedState = 1;
	private static int decodeKey = 9;

	public ActionNotifier() {
		super(13);
	}

	@Override
	protected void dispatch(boolean shouldClear, Object payload) {
		try {
			StringBuilder sb = new StringBuilder();
			int step = savedState + 61;
			tempState = step % 128;
			if (step % 2 != 0) {
				sb = sb.append(decodeString(44, true, 54, new char[]{}, 58).intern());
			} else {
				sb = sb.append(decodeString(44, true, 54, new char[]{}, 91).intern());
			}
			CrashLogger.logCrashWithIds(sb.append(shouldClear).toString());
			if (!shouldClear) {
				for (int i = 0; i < config.size(); i++) {
					(config.get(i)).onComplete();
					step = savedState + 79;
					tempState = step % 128;
				}
				return;
			}
			step = tempState + 65;
			savedState = step % 128;
			if (payload == null) {
				return;
			}
			step = tempState + 73;
			savedState = step % 128;
			boolean isSettings;
			if (step % 2 != 0) {
				isSettings = Class.forName("").isInstance(payload);
			} else {
				isSettings = Class.forName("").isInstance(payload);
				// throws ArithmeticException
				int quotient = 95 / 0;
			}
			if (!isSettings) {
				step = tempState + 77;
				savedState = step % 128;
				for (int i = 0; i < config.size(); i++) {
					step = tempState + 43;
					savedState = step % 128;
					config.get(i);
				}
				step = tempState + 61;
				savedState = step % 128;
				return;
			}
			step = tempState + 111;
			savedState = step % 128;
			ProfileSettings item = (ProfileSettings) payload;
			String input = item.value.trim();
			char[] decode = {
					'\0'
			};
			step = tempState + 117;
			savedState = step % 128;
			if (input.equals(decodeString(1, true, 1, decode, 57).intern())) {
				step = tempState + 23;
				savedState = step % 128;
				PrefsManager.storePreference(item.header);
				step = savedState + 111;
				tempState = step % 128;
				for (int i = 0; i < config.size(); i++) {
					step = tempState + 61;
					savedState = step % 128;
					(config.get(i)).onData(item);
					if (step % 2 == 0) {
						// throws NullPointerException
						((ActionNotifier) null).superHashCode();
					}
				}
				step = tempState + 101;
				savedState = step % 128;
				return;
			}
			int index = 0;
			while (index < config.size()) {
				step = savedState + 69;
				tempState = step % 128;
				config.get(index);
				if (step % 2 == 0) {
					index++;
				} else {
					index += 42;
				}
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	private static String decodeString(int shift, boolean reverse, int len, char[] a, int k) {
		int step = tempState + 65;
		savedState = step % 128;
		char[] dec = new char[len];
		for (int i = 0; i < len; i++) {
			dec[i] = (char) (k + a[i]);
			dec[i] = (char) (dec[i] - decodeKey);
		}
		if (shift > 0) {
			char[] tmp = new char[len];
			System.arraycopy(dec, 0, tmp, 0, len);
			System.arraycopy(tmp, 0, dec, len - shift, shift);
			System.arraycopy(tmp, shift, dec, 0, len - shift);
		}
		if (reverse) {
			step = tempState + 45;
			savedState = step % 128;
			char[] tmp = new char[len];
			for (int i = 0; i < len; i++) {
				tmp[i] = dec[len - i - 1];
			}
			dec = tmp;
			step = tempState + 51;
			savedState = step % 128;
		}
		return new String(dec);
	}

	// rethrows checked exceptions without declaring them
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	private int superHashCode() {
		return super.hashCode();
	}
}
