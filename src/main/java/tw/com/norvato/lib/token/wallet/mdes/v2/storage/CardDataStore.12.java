package tw.com.norvato.lib.token.wallet.mdes.v2.storage;

final class CardDataStore extends BaseStore {

    private static long seed;
    private static char[] charBuffer;
    private static long counter;

    // Resets the static seed and clears the character buffer.
    static void initStatics() {
        seed = -2838026735904769528L;
        charBuffer = new char[]{};
    }

    // Rethrows any throwable without requiring it to be declared.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
