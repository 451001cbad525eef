/*
 * Fans a load result out to every listener held in config: when end is set and items is non-null,
 * an item list goes to onItemsLoaded and an Integer goes to onErrorCode; otherwise each listener
 * gets onComplete. Each dispatch first logs a decoded message followed by the end flag.
 */
package app.core;

public class ItemDispatcher extends ItemListBase<ItemSource> {
    /**
     * Four key chars passed to CipherUtil.transform by decodeString, in the order keyFour, keyOne,
     * keyThree, keyTwo.
     */
    private static char keyOne = 57508;
    private static char keyTwo = 33640;
    private static char keyThree = 39117;
    private static char keyFour = 9630;

    public ItemDispatcher(int flags) {
        super(flags);
    }

    @Override
    protected void dispatch(boolean end, Object items) {
        if (this.mode == 10) {
            CrashLogger.logError(new StringBuilder().append(decodeString(new char[]{}).intern()).append(end).toString());
        } else {
            CrashLogger.logError(new StringBuilder().append(decodeString(new char[]{}).intern()).append(end).toString());
        }
        // The early return means a final result carrying items never also triggers onComplete.
        if (end && items != null) {
            boolean isItemList;
            try {
                isItemList = Class.forName("").isInstance(items);
            } catch (ClassNotFoundException e) {
                throw rethrow(e);
            }
            if (isItemList) {
                int i = 0;
                while (i < this.config.size()) {
                    this.config.get(i).onItemsLoaded(((ItemList) items).getItems());
                    i++;
                }
            }
            if (items instanceof Integer) {
                for (int i = 0; i < config.size(); i++) {
                    int code = (Integer) items;
                    config.get(i).onErrorCode(code);
                }
            }
            return;
        }
        for (int i = 0; i < config.size(); i++) {
            config.get(i).onComplete();
        }
    }

    // Decodes pairs of chars in place; the first decoded char holds the string length.
    private static String decodeString(char[] data) {
        char[] arr = new char[data.length];
        char[] buf = new char[2];
        // Handles two chars per step, so data needs an even length; the first decoded char gives
        // how many following chars form the string.
        for (int i = 0; i < data.length; i += 2) {
            buf[0] = data[i];
            buf[1] = data[i + 1];
            CipherUtil.transform(buf, keyFour, keyOne, keyThree, keyTwo);
            arr[i] = buf[0];
            arr[i + 1] = buf[1];
        }
        int length = (int) arr[0];
        return new String(arr, 1, length);
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
