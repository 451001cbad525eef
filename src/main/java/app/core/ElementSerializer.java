/*
 * Encodes a tagged element into an ApduWriter and reports its readiness and item count, choosing
 * paths by two inherited flags, cache and environment. When cache is set, isReady answers true,
 * countItems gives the tag length plus one, and writeTo emits no content between its fixed opening
 * and closing bytes. When cache is clear, environment chooses between treating the wrapped label
 * as one object and walking its children one by one. The two static counters are shared by every
 * instance and are rewritten on several paths of all three methods.
 */
package app.core;

import app.errors.io.IoCauseException;

import java.util.Enumeration;

public class ElementSerializer extends AbstractElement {
    private static int config = 0;

    private static int payload = 1;

    public ElementSerializer(boolean explicit, int tagNumber, Element2 element) {
        super(explicit, tagNumber, element);
    }

    @Override
    boolean isReady() {
        // A set cache maps to 10 and returns true at once; a clear cache maps to 41 and falls
        // through to the default branch.
        switch (!super.cache ? 41 : 10) {
            case 10:
                return true;
            default: {
                int b = config + 85;
                payload = b % 128;
                if (b % 2 == 0) {}
                // With environment set, both inner cases return true, so the counter's parity
                // never changes the result.
                if (super.environment) {
                    int b1 = config + 27;
                    payload = b1 % 128;
                    switch ((b1 % 2 == 0) ? 48 : 40) {
                        case 48:
                            return true;
                        default:
                            return true;
                    }
                }
                // Otherwise readiness comes from the label's primitive form after conversion by
                // toDerForm.
                return this.label.toPrimitive().toDerForm().isReady();
            }
        }
    }

    @Override
    int countItems() {
        switch (!super.cache ? 0 : 72) {
            case 72:
                // For example, if tagLength gives 1 for the mode, the count here is 2.
                return CountUtil.tagLength(super.mode) + 1;
            default: {
                int i = this.label.toPrimitive().countItems();
                if (super.environment) {
                    int b = payload + 45;
                    config = b % 128;
                    int j;
                    switch (b % 2 != 0 ? 1 : 0) {
                        case 1:
                            j = (CountUtil.tagLength(super.mode) >>> CountUtil.lengthBytes(i)) - i;
                            break;
                        default:
                            // Count is tag bytes plus length bytes plus the inner count; if
                            // tagLength gives 1, lengthBytes gives 1 and there are 10 inner items,
                            // the result is 12.
                            j = CountUtil.tagLength(super.mode) + CountUtil.lengthBytes(i) + i;
                            break;
                    }
                    b = config + 71;
                    payload = b % 128;
                    if (b % 2 == 0) {}
                    return j;
                }
                // Without environment the result is the tag length plus one less than the inner
                // count, so a tag length of 1 and 10 inner items give 10.
                i--;
                return CountUtil.tagLength(super.mode) + i;
            }
        }
    }

    @Override
    void writeTo(ApduWriter out) {
        try {
            // The tag and the byte 128 are written first; the two zero bytes at the end follow on
            // every path, including when a set cache skips the content.
            out.writeTag(160, super.mode);
            out.write(128);
            switch (!super.cache ? 66 : 99) {
                case 66:
                    if (!super.environment) {
                        Enumeration<?> enumeration;
                        // Children come from whichever collection type label is; an ElementGroup
                        // that is also an ElementEnumerator supplies its own elements, and any
                        // other ElementGroup has its content wrapped in a new ElementEnumerator.
                        if (this.label instanceof ElementGroup) {
                            int b = config + 93;
                            payload = b % 128;
                            boolean isEnumerator = this.label instanceof ElementEnumerator;
                            if (b % 2 == 0) {
                                ((ElementSerializer) null).superHashCode();
                            }
                            if (isEnumerator) {
                                int c = payload + 9;
                                config = c % 128;
                                enumeration = ((ElementEnumerator) this.label).elements();
                                if (c % 2 != 0) {
                                    ((ElementSerializer) null).superHashCode();
                                }
                            } else {
                                ElementGroup group = (ElementGroup) this.label;
                                enumeration = new ElementEnumerator(group.getContent()).elements();
                                int c = config + 93;
                                payload = c % 128;
                            }
                        } else if (this.label instanceof ElementSequence) {
                            enumeration = ((ElementSequence) this.label).elements();
                        } else {
                            if (!(this.label instanceof ElementSet)) {
                                // Any label that is not a group, sequence or set fails here with
                                // an IoCauseException carrying an empty message.
                                throw new IoCauseException("");
                            }
                            enumeration = ((ElementSet) this.label).elements();
                        }
                        while (enumeration.hasMoreElements()) {
                            int b = payload + 37;
                            config = b % 128;
                            // Each child is cast to Element2 and written with writeObject in
                            // enumeration order.
                            out.writeObject((Element2) enumeration.nextElement());
                            if (b % 2 != 0) {
                                ((ElementSerializer) null).superHashCode();
                            }
                        }
                        break;
                    }
                    // With environment set, the label is written whole as a single object.
                    out.writeObject(this.label);
                    break;
                default:
                    break;
            }
            out.write(0);
            out.write(0);
        } catch (Throwable thrown) {
            // Any Throwable, including a checked one from the writer, leaves this method unchanged
            // through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // Called on a null receiver, so it throws NullPointerException.
    private int superHashCode() {
        return super.hashCode();
    }
}
