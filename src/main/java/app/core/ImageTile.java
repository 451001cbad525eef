/*
 * ImageTile holds a tile's count, position, name, path, Event source and Bitmap, and its setters
 * return the same tile so they can be chained. Every method except the constructor also steps the
 * static counters cycle and phase, each kept modulo 128. Those counters are shared by all
 * instances, so how one call branches depends on every earlier call on any tile. register passes
 * the tile to the object returned by Dispatcher2.getInstance().
 */
package app.core;

import android.graphics.Bitmap;

public class ImageTile {

    // Counters stepped on every call; some of their parities make a call throw.
    private static int cycle;
    private static int phase;


    static {
        cycle = 0;
        phase = 1;
    }


    /**
     * The constructor sets only count. The other fields stay 0 or null until their setters run.
     */
    private int count, position;
    private String name, path;
    private Event source;
    private Bitmap bitmap;

    public  void register()
    {
        int i = 2 % 2;
        Dispatcher2 dispatch;
        try {
            // The new cycle is phase + 29. The parity of that sum picks the branch, and both
            // branches dispatch this tile before doing anything else.
            int i3 = (phase + 30) - 1;
            cycle = i3 % 128;
            if (i3 % 2 != 0) {
                dispatch = Dispatcher2.getInstance();
                dispatch.dispatch(this);
                int i4 = 93 / 0;
                return;
            }
            dispatch = Dispatcher2.getInstance();
            dispatch.dispatch(this);
        } catch (Exception e) {
            throw e;
        }
    }


    /**
     * Only count is assigned, so the static counters are left as they were.
     */
    public ImageTile(int count) {
        try {
            this.count = count;
        } catch (IllegalArgumentException e) {
            throw e;
        }
    }

    public int getCount() {
        int i = 2 % 2;
        try {
            int r = phase;
            // The expression (r | 59) << 1 minus (r ^ 59) equals r + 59. With phase 1 this gives
            // 60, which is even, so count is returned at once.
            int r1 = ((r | 59) << 1) - (r ^ 59);
            cycle = r1 % 128;
            boolean z = r1 % 2 != 0;
            if (!z) {
                return count;
            }
            int i2 = 12 / 0;
            return count;
        } catch (ClassCastException e) {
            throw e;
        }
    }

    public int getPosition() {
        int i = 2 % 2;
        try {
            int r = cycle;
            // This sets phase to cycle + 53. With cycle 0 that is 53, which is odd, so position is
            // returned directly.
            int r1 = r + 54;
            int r2 = r1 - 1;
            phase = r2 % 128;
            if (!(r2 % 2 == 0)) {
                return position;
            }
            int value = position;
            ((Object) null).hashCode();
            return value;
        } catch (Exception e) {
            throw e;
        }
    }

    public ImageTile setPosition(int position) {
        int i = 2 % 2;
        try {
            // The position is stored between two counter steps. For example, cycle 0 gives phase
            // 11, and then cycle becomes (11 + 123) % 128 = 6.
            int r = (cycle + 11);
            phase = r % 128;
            int i2 = r % 2;
            this.position = position;
            int r0 = phase + 123;
            cycle = r0 % 128;
            if (r0 % 2 != 0) {
                ((Object) null).hashCode();
            }
            return this;
        } catch (RuntimeException e) {
            throw e;
        }
    }

    public Event getSource() {
        int i = 2 % 2;
        try {
            int r = phase;
            // The accessor adds 31 to phase to get cycle, then adds 85 to cycle to get phase. The
            // source value is read in between, and either sum may wrap past 128.
            int r1 = ((r | 31) << 1) - (r ^ 31);
            cycle = r1 % 128;
            int i2 = r1 % 2;
            Event result = source;
            int r2 = cycle + 85;
            phase = r2 % 128;
            int i3 = r2 % 2;
            return result;
        } catch (IllegalStateException e) {
            throw e;
        }
    }

    public ImageTile setSource(Event source) {
        int i = 2 % 2;
        try {
            int r = cycle;
            // The expression (r & 93) + (r | 93) equals r + 93. Later, (r2 ^ 109) + ((r2 & 109) <<
            // 1) equals r2 + 109.
            int r1 = (r & 93) + (r | 93);
            phase = r1 % 128;
            int i2 = r1 % 2;
            this.source = source;
            int r2 = phase;
            int r3 = (r2 ^ 109) + ((r2 & 109) << 1);
            cycle = r3 % 128;
            if (r3 % 2 != 0) {
                Object[] objArr = null;
                int length = objArr.length;
            }
            return this;
        } catch (IllegalArgumentException e) {
            throw e;
        }
    }

    public String getPath() {
        int i = 2 % 2;
        try {
            int r = phase;
            // The bitwise pairs reduce to plain sums, phase + 25 for cycle and then cycle + 3 for
            // phase.
            int r1 = ((r | 25) << 1);
            int r2 = r ^ 25;
            cycle = (r1 - r2) % 128;
            int i2 = (r1 - r2) % 2;
            String str = path;
            int r3 = cycle;
            int r4 = r3 | 3;
            int r5 = r3 ^ 3;
            phase = (((r4 << 1) - r5) % 128);
            int i3 = ((r4 << 1) - r5) % 2;
            return str;
        } catch (NullPointerException e) {
            throw e;
        }
    }

    public ImageTile setPath(String path) {
        int i = 2 % 2;
        try {
            int r = cycle;
            int r1 = r | 65;
            int i2 = r & 65;
            int i3 = (r1 + i2) % 128;
            phase = i3;
            int i4 = (r1 + i2) % 2;
            this.path = path;
            // This reads cycle again, not the phase just set, so phase ends as cycle + 113 and
            // cycle is left unchanged. With cycle 0 the sum 113 is odd and the method returns
            // here.
            int r7 = cycle;
            int r8 = ((r7 | 113) << 1);
            int i5 = r7 ^ 113;
            int i6 = (r8 - i5) % 128;
            phase = i6;
            if (!((r8 - i5) % 2 == 0)) {
                return this;
            }
            Object[] objArr = null;
            int length = objArr.length;
            return this;
        } catch (IllegalArgumentException e) {
            throw e;
        }
    }

    public String getName() {
        int i = 2 % 2;
        try {
            int r = phase;
            int r1 = ((r | 121) << 1);
            int r2 = r ^ 121;
            cycle = (r1 - r2) % 128;
            int i2 = (r1 - r2) % 2;
            String str = name;
            // This overwrites the value of phase + 121 just stored, so only phase + 63 survives,
            // and phase itself is not changed.
            cycle = (phase + 63) % 128;
            return str;
        } catch (IndexOutOfBoundsException e) {
            throw e;
        }
    }

    public ImageTile setName(String name) {
        int i = 2 % 2;
        int r = cycle + 103;
        try {
            phase = r % 128;
            int i2 = r % 2;
            this.name = name;
            int r7 = phase;
            // phase | 69 plus phase & 69 equals phase + 69. For example, cycle 0 gives phase 103,
            // then 172, so cycle becomes 44, which is even, and the method returns.
            int r8 = r7 | 69;
            int i3 = r7 & 69;
            int i4 = (r8 + i3) % 128;
            cycle = i4;
            if ((r8 + i3) % 2 == 0) {
                return this;
            }
            Object[] objArr = null;
            int length = objArr.length;
            return this;
        } catch (Exception e) {
            throw e;
        }
    }

    public Bitmap getBitmap() {
        int i = 2 % 2;
        try {
            int r = phase;
            int r1 = ((r | 75) << 1) - (r ^ 75);
            cycle = r1 % 128;
            int i1 = r1 % 2;
            Bitmap result = bitmap;
            int i2 = cycle;
            // phase becomes cycle + 21, where cycle was just set to the old phase + 75.
            phase = (((i2 | 21) << 1) - (i2 ^ 21)) % 128;
            if ((((i2 | 21) << 1) - (i2 ^ 21)) % 2 == 0) {
                int i3 = 61 / 0;
                return result;
            }
            return result;
        } catch (NullPointerException e) {
            throw e;
        }
    }

    public ImageTile setBitmap(Bitmap bitmap) {
        int i = 2 % 2;
        int r = phase;
        // Only cycle is updated here, to phase + 83, and phase keeps its value. The bitmap is
        // assigned on both branches before the method returns.
        int r2 = r | 83;
        int r3 = r ^ 83;
        try {
            cycle = ((r2 << 1) - r3) % 128;
            if (((r2 << 1) - r3) % 2 == 0) {
                this.bitmap = bitmap;
                return this;
            }
            Object[] objArr = null;
            this.bitmap = bitmap;
            int length = objArr.length;
            return this;
        } catch (IndexOutOfBoundsException e) {
            throw e;
        }
    }
}
