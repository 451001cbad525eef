package app.core;

import java.util.logging.Level;

public class LazyCache {

    private static long payload;
    private static char[] seenBlocks;
    private static final boolean assertionsDisabled;

    private SlotFactory factory;
    private CacheSlot[] slots;
    private int size;
    private int[] refCounts;
    private LogWrapper logger;

    static {
        initConstants();
        assertionsDisabled = !LazyCache.class.desiredAssertionStatus();
    }

	/**
	 * Returns the current logical capacity of the cache (number of slots).
	 *
	 * @return number of slots managed by this cache
	 */
	public int getSize() {
		return this.size;
	}

	/**
	 * Loads a slot lazily using the configured {@link SlotFactory} if it is not created yet.
	 *
	 * <p>A newly created slot is marked active only when {@link #getCount(int)} for its index is not positive.</p>
	 *
	 * @param index slot index to load (starting at 1)
	 * @return the {@code CacheSlot} instance
	 * @throws ArrayIndexOutOfBoundsException if {@code index < 1} or {@code index > size}
	 */
	public CacheSlot loadSlot(int index) {
		if (index >= 1 && index <= this.size) {
			CacheSlot slot = this.slots[index - 1];
			if (slot == null) {
				if (this.logger.isLoggable(Level.FINE)) {
					this.logger.fine(decodeString(22, '\u01e7', 34).intern() + index);
				}

				slot = this.factory.create(index);
				this.slots[index - 1] = slot;
				if (this.getCount(index) <= 0) {
					this.logger.fine(decodeString(14, '\u1ee5', 56).intern());
					slot.setActive(true);
				}
			}

			return slot;
		} else {
			throw new ArrayIndexOutOfBoundsException(decodeString(16, '\u0000', 0).intern() + index
					+ decodeString(17, '\u0000', 16).intern() + this.size + decodeString(1, '\u620c', 33).intern());
		}
	}

	/**
	 * Returns the slot for the given external id, loading it lazily through {@link #loadSlot(int)}.
	 *
	 * @param slotIndex the external slot id
	 * @return the {@code CacheSlot} instance, or {@code null} if no index matches the id
	 */
	public CacheSlot getSlot(int slotIndex) {
		int index = this.findIndex(slotIndex);
		if (index >= 0) {
			return this.loadSlot(index);
		} else {
			if (this.logger.isLoggable(Level.FINE)) {
				LogWrapper log = this.logger;
				StringBuilder builder = new StringBuilder();
				String prefix = decodeString(18, '\u1b3c', 70);
				log.fine(builder.append(prefix.intern()).append(slotIndex).toString());
			}

			return null;
		}
	}

	/**
	 * Releases the slot for the provided slotId.
	 *
	 * <p>An already created slot is marked active, its reference-count entry is set to zero and every
	 * positive entry after it is decremented. If no reference counts exist yet, they are created first.</p>
	 *
	 * @param slotId the external slot id
	 */
	public void release(int slotId) {
		int index = this.findIndex(slotId);
		if (index >= 0) {
			CacheSlot slot = this.slots[index - 1];
			if (slot != null) {
				if (this.logger.isLoggable(Level.FINE)) {
					this.logger.fine(decodeString(17, '\u2a28', 106).intern() + index);
				}

				slot.setActive(true);
			}

			if (this.refCounts == null) {
				this.logger.fine(decodeString(20, '\u5031', 123).intern());
				this.refCounts = new int[this.slots.length];

				for (int i = 1; i < index; ++i) {
					this.refCounts[i - 1] = i;
				}

				this.refCounts[index - 1] = 0;

				for (int ix = index + 1; ix <= this.refCounts.length; ++ix) {
					this.refCounts[ix - 1] = ix - 1;
				}
			} else {
				this.refCounts[index - 1] = 0;

				for (int ix = index + 1; ix <= this.refCounts.length; ++ix) {
					if (!assertionsDisabled && this.refCounts[ix - 1] == 1) {
						throw new AssertionError();
					}

					if (this.refCounts[ix - 1] > 0) {
						--this.refCounts[ix - 1];
					}
				}
			}
		} else {
			if (this.logger.isLoggable(Level.FINE)) {
				this.logger.fine(decodeString(18, '\u0b94', 88).intern() + slotId);
			}

		}
	}

	/**
	 * Expands internal storage to accommodate additional slots.
	 *
	 * @param additionalSlots number of slots to add (logical new size = currentSize + additionalSlots)
	 * @param initialRefCount initial reference count for newly added slots
	 */
	public void grow(int additionalSlots, int initialRefCount) {
		if (this.logger.isLoggable(Level.FINE)) {
			this.logger.fine(decodeString(4, '\u0000', 143).intern() + additionalSlots + decodeString(9, '\u0000', 147).intern());
		}

		this.ensureCapacity(this.size + additionalSlots, initialRefCount);
	}

	/**
	 * Ensures the internal slot array and reference-count array have capacity for {@code capacity} slots.
	 *
	 * <p>If the underlying storage is smaller than the requested capacity, new arrays are allocated via copying.
	 * When shrinking, the tail slots are cleared and their reference counts set to {@code -1}.</p>
	 *
	 * @param capacity target number of slots
	 * @param initialRefCount starting seed value used when initializing newly added reference counts
	 */
	private void ensureCapacity(int capacity, int initialRefCount) {
		int currentCapacity;
		int i;
		if (this.slots == null) {
			this.slots = new CacheSlot[capacity + 64];
			this.size = capacity;
		} else {
			currentCapacity = this.slots.length;
			if (currentCapacity < capacity) {
				if (this.logger.isLoggable(Level.FINE)) {
					this.logger.fine(decodeString(19, '\u96b0', 156).intern() + capacity);
				}

				CacheSlot[] newSlots = new CacheSlot[capacity + 64];
				System.arraycopy(this.slots, 0, newSlots, 0, this.slots.length);
				this.slots = newSlots;
				if (this.refCounts != null) {
					int[] newRefs = new int[capacity + 64];
					System.arraycopy(this.refCounts, 0, newRefs, 0, this.refCounts.length);

					for (i = this.size; i < newRefs.length; ++i) {
						newRefs[i] = initialRefCount++;
					}

					this.refCounts = newRefs;
					if (this.logger.isLoggable(Level.FINE)) {
						this.logger.fine(decodeString(8, '\u0000', 175).intern() + capacity + decodeString(21, '\u0000', 183).intern() + this.refCounts[capacity - 1]);
					}
				}

				this.size = capacity;
				return;
			}

			if (capacity < this.size) {
				if (this.logger.isLoggable(Level.FINE)) {
					this.logger.fine(decodeString(19, '\u0000', 204).intern() + capacity);
				}

				for (i = capacity + 1; i <= this.size; ++i) {
					this.slots[i - 1] = null;
					if (this.refCounts != null) {
						this.refCounts[i - 1] = -1;
					}
				}
			}
		}

		this.size = capacity;
	}

	/**
	 * Returns the current reference count for a slot.
	 *
	 * @param index slot index starting at 1
	 * @return reference count, or {@code index} itself if reference counts are not enabled
	 */
	public int getCount(int index) {
		if (this.refCounts == null) {
			return index;
		} else {
			if (this.logger.isLoggable(Level.FINE)) {
				this.logger.fine(decodeString(7, '\u0000', 223).intern() + index + decodeString(11, '\u0000', 230).intern() + this.refCounts[index - 1]);
			}

			return this.refCounts[index - 1];
		}
	}

	/**
	 * Locates the physical slot index for a given external slot id.
	 *
	 * <p>When {@code refCounts} is not enabled, this returns {@code slotId} directly.
	 * Otherwise, it searches the reference-count array upward from {@code slotId} for a matching entry,
	 * stopping early once an entry exceeds {@code slotId}.</p>
	 *
	 * @param slotId external slot id
	 * @return index (starting at 1) or {@code -1} if not found
	 */
	private int findIndex(int slotId) {
		if (this.refCounts == null) {
			return slotId;
		} else if (slotId < 1) {
			if (this.logger.isLoggable(Level.FINE)) {
				this.logger.fine(decodeString(11, '\u0000', 241).intern() + slotId);
			}

			return -1;
		} else {
			int i;
			for (i = slotId; i <= this.size; ++i) {
				if (this.refCounts[i - 1] == slotId) {
					return i;
				}

				if (this.refCounts[i - 1] > slotId) {
					return -1;
				}
			}

			return -1;
		}
	}

    private static String decodeString(int length, char key, int offset) {
        char[] chars = new char[length];

        for (int i = 0; i < length; ++i) {
            chars[i] = (char) (int) (seenBlocks[offset + i] ^ i * payload ^ key);
        }

        return new String(chars);
    }

    static void initConstants() {
        payload = -7944264834238404440L;
        seenBlocks = new char[]{};
    }
}
