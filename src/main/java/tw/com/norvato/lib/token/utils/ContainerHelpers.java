package tw.com.norvato.lib.token.utils;

/**
 * Array sizing for {@link LongSparseArray}: capacities grow so that the backing allocation is a
 * power of two less a small header.
 */
final class ContainerHelpers {

    private ContainerHelpers() {
    }

    static int idealByteArraySize(int need) {
        for (int i = 4; i < 32; i++) {
            if (need <= (1 << i) - 12) {
                return (1 << i) - 12;
            }
        }
        return need;
    }

    static int idealLongArraySize(int need) {
        return idealByteArraySize(need * 8) / 8;
    }
}
