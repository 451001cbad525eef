/*
 * Reduces sixteen Node2 values to one through a fixed binary tree of Cell objects. Each Cell
 * handles exactly one pair. readFrom can swap in a deserialized cell array, and equality and
 * hashing compare the cells' contents.
 */
package app.core;

import java.io.IOException;
import java.io.Serializable;
import java.util.Arrays;

public class ReducerTable implements Serializable, Reducible {
	public static final int SIZE = BitUtil.compute(16);

	public Cell[] entries = null;

	public ReducerTable() {
		// Fifteen cells, one per combine across the four levels: 8 + 4 + 2 + 1.
		this.entries = new Cell[(1 << 4) - 1];
		for (int index = 0; index < this.entries.length; index++)
			this.entries[index] = new Cell();
	}

	public Node2 reduce(Node2[] nodes) {
		return reduce(entries, nodes);
	}

	// Combines the 16 nodes pairwise in four levels; the result ends up in nodes[0].
	public static Node2 reduce(Cell[] entries, Node2[] nodes) {
		// Counts the cells consumed so far. Cells 0 to 7 serve level 0, 8 to 11 level 1, 12 and 13
		// level 2, and cell 14 the final pair.
		int iCell = 0;

		for (int i = 0; i < 4; i++) {
			int j_max = 1 << (3 - i);
			// The stride doubles each level. Level 0 pairs (0,1) and (2,3), level 1 pairs (0,2)
			// and (4,6), and level 3 pairs (0,8), so nodes needs at least 16 entries.
			int k_pos = 1 << i;
			for (int j = 0; j < j_max; j++) {
				entries[iCell + j].combine(
					nodes[(j * 2) * k_pos],
					nodes[(j * 2) * k_pos + k_pos]
				);
			}
			iCell += j_max;
		}

		return nodes[0];
	}

	@Override
	public int hashCode() {
		// Content-based, which matches equals.
		return 67 * 3 + Arrays.deepHashCode(this.entries);
	}

	@Override
	public boolean equals(Object object) {
		if (object == null) return false;
		// Requires an exact class match, so a subclass instance never equals a ReducerTable.
		if (getClass() != object.getClass()) return false;
		ReducerTable table = (ReducerTable) object;
		if (!Arrays.deepEquals(entries, table.entries)) return false;
		return true;
	}

	@Override
	public void readFrom(Reader2 reader) throws IOException {
		// Replaces the array wholesale, and the constructor's fifteen cells are discarded.
		this.entries = (Cell[]) reader.read(Cell[].class);
	}
}
