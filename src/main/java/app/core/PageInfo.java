/*
 * Mutable page description holding a page count, an item count, a title and an owner. Setters
 * return this so calls can be chained, and attach registers the instance with the Dispatcher2
 * singleton. Every accessor also steps two static counters shared by all instances, adding a
 * constant and reducing modulo 128. The parity of the stepped value decides whether a branch runs,
 * so a call's outcome depends on which accessors ran before it, on any instance.
 */
package app.core;

/**
 * The guard/phase counters are stepped on each call; on some parities a call
 * ends in a NullPointerException.
 */
public class PageInfo
{
    private static int guard = 0;
    private static int phase = 1;
    private int count;
    private PageOwner owner;
    private int pages;
    private String title;
    
    public void attach() {
        final int a = PageInfo.guard + 85;
        PageInfo.phase = a % 128;
        if (a % 2 == 0) {}
        // attach passes this instance itself to the dispatcher; the counter steps around it do not
        // change what is registered.
        Dispatcher2.getInstance().register(this);
        final int b = PageInfo.phase;
        // (b & 0x43) + (b | 0x43) equals b + 67, the same add-a-constant step used throughout.
        final int c = (b & 0x43) + (b | 0x43);
        PageInfo.guard = c % 128;
        if (c % 2 == 0) {}
    }
    
    public int getPages() {
        final int a = PageInfo.phase;
        final int b = a + 86 - 1;
        PageInfo.guard = b % 128;
        if (b % 2 == 0) {}
        final int c = this.pages;
        final int d = PageInfo.guard;
        final int e = (d & 0x35) + (d | 0x35);
        PageInfo.phase = e % 128;
        if (e % 2 == 0) {
            ((PageInfo) null).hashCode();
        }
        return c;
    }
    
    public String getTitle() {
        final int a = PageInfo.phase;
        final int b = (a & 0x65) + (a | 0x65);
        PageInfo.guard = b % 128;
        if (b % 2 == 0) {}
        final String c = this.title;
        final int d = PageInfo.phase;
        // getTitle has no throwing branch; it leaves guard at (phase + 69) modulo 128.
        final int e = (d & 0x45) + (d | 0x45);
        PageInfo.guard = e % 128;
        return c;
    }
    
    public int getCount() {
        final int a = PageInfo.phase + 80 - 1;
        PageInfo.guard = a % 128;
        if (a % 2 == 0) {}
        final int b = this.count;
        // getCount has no throwing branch either; it sets guard to phase + 79, then phase to guard
        // + 45, both modulo 128.
        final int c = PageInfo.guard + 45;
        PageInfo.phase = c % 128;
        return b;
    }
    
    public PageInfo setPages(final int pages) {
        final int a = PageInfo.guard;
        final int b = (a & 0x7D) + (a | 0x7D);
        PageInfo.phase = b % 128;
        // pages is stored on both branches, so the value is kept even when the even branch then
        // dereferences a null array; from guard 0, b = 125 is odd and the plain branch runs.
        if (b % 2 == 0) {
            this.pages = pages;
            final int c = ((Object[]) null).length;
        }
        else {
            this.pages = pages;
        }
        return this;
    }
    
    public PageInfo setTitle(final String title) {
        final int a = PageInfo.guard;
        final int b = (a & 0x75) + (a | 0x75);
        PageInfo.phase = b % 128;
        if (b % 2 == 0) {}
        // title is stored before the parity check, so it stays set even when the check below
        // throws.
        this.title = title;
        final int c = PageInfo.phase;
        final int d = c + 58 - 1;
        PageInfo.guard = d % 128;
        if (d % 2 != 0) {
            ((PageInfo) null).hashCode();
        }
        return this;
    }
    
    public PageInfo setCount(final int count) {
        final int a = PageInfo.phase;
        final int b = (a & 0x3D) + (a | 0x3D);
        PageInfo.guard = b % 128;
        // count is also stored before its parity check, so a throw on odd b still leaves the new
        // value in place.
        this.count = count;
        if (b % 2 != 0) {
            final int c = ((Object[]) null).length;
        }
        final int d = PageInfo.guard;
        final int e = (d & 0x75) + (d | 0x75);
        PageInfo.phase = e % 128;
        if (e % 2 == 0) {}
        return this;
    }
    
    public PageInfo setOwner(final PageOwner owner) {
        final int a = PageInfo.phase;
        final int b = (a & 0x67) + (a | 0x67);
        PageInfo.guard = b % 128;
        if (b % 2 == 0) {}
        // owner is stored before the check, so an odd d that throws still leaves the new owner
        // set.
        this.owner = owner;
        final int c = PageInfo.phase;
        final int d = (c & 0x43) + (c | 0x43);
        PageInfo.guard = d % 128;
        if (d % 2 != 0) {
            ((PageInfo) null).hashCode();
        }
        return this;
    }
    
    public PageOwner getOwner() {
        final int a = PageInfo.phase;
        final int b = a + 80 - 1;
        PageInfo.guard = b % 128;
        if (b % 2 == 0) {}
        final PageOwner owner = this.owner;
        final int c = PageInfo.guard;
        final int d = (c & 0x49) + (c | 0x49);
        PageInfo.phase = d % 128;
        if (d % 2 == 0) {}
        return owner;
    }
}
