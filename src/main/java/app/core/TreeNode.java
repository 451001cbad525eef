/*
 * Models a one-level expandable tree: a node built from an ItemPayload is a group whose children
 * are leaf nodes wrapping each value from listSelf, and a node built from a value is a leaf.
 * Children are built once in the constructor, so later changes to the payload's list are not
 * reflected. The expanded flag is only stored here and does not change the child list.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public class TreeNode<P extends ItemPayload<C>, C> {

    private P item;
    private C value;
    private boolean hasChildren;
    private boolean expanded;
    private List<TreeNode<P, C>> children;

    public TreeNode(P anItem) {
        this.item = anItem;
        this.hasChildren = true;
        this.expanded = false;

        // A null list from listSelf makes the loop in buildChildren throw NullPointerException.
        this.children = buildChildren(anItem);
    }

    public TreeNode(C aValue) {
        this.value = aValue;
        this.hasChildren = false;
        this.expanded = false;
    }

    public P getItem() {
        return this.item;
    }

    public C getValue() {
        return this.value;
    }

    public boolean isExpanded() {
        return this.expanded;
    }

    public void setExpanded(boolean aState) {
        this.expanded = aState;
    }

    public boolean isGroup() {
        return this.hasChildren;
    }

    public List<TreeNode<P, C>> getChildren() {
        if (this.hasChildren) {
            return children;
        } else {
            // Leaves have no child list, so asking for one throws IllegalStateException; check
            // isGroup first.
            throw new IllegalStateException(decryptString(new char[]{}).intern());
        }
    }

    private List<TreeNode<P, C>> buildChildren(P anItem) {
        List<TreeNode<P, C>> targetChildren = new ArrayList<>();
        for (Object item : anItem.listSelf()) {
            C currentItem = (C) item;
            // Every child is a leaf, even when the value is itself a payload, so groups never
            // nest.
            TreeNode child = new TreeNode(currentItem);
            targetChildren.add(child);
        }
        return targetChildren;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same class rather than instanceof, so an instance of a subclass never
        // equals a plain TreeNode.
        if (o == null || getClass() != o.getClass()) return false;

        TreeNode treeNode = (TreeNode) o;

        boolean equalsItem;
        if (item != null) {
            equalsItem = item.equals(treeNode.item);
        } else {
            equalsItem = treeNode.item == null;
        }

        boolean equalsValue;
        if (value != null) {
            equalsValue = value.equals(treeNode.value);
        } else {
            equalsValue = treeNode.value == null;
        }

        return equalsItem && equalsValue;
    }

    @Override
    public int hashCode() {
        // Combines the item and value hashes with 31, so nodes that are equal under equals also
        // hash the same.
        int result = item != null ? item.hashCode() : 0;
        result = 31 * result + (value != null ? value.hashCode() : 0);
        return result;
    }

    private static long decodeKey = 2208921999426148063L;

    // Decodes an encoded string with the key; the first four chars are the seed.
    private static String decryptString(char[] data) {
        data = StringCipher.permute(decodeKey, data);
        int i = 4;
        while(i < data.length) {
            // Each char from index 4 on is XORed with one of the four seed chars, picked by i % 4,
            // and with (i - 4) times the key, truncated to a char.
            data[i] = (char) (data[i] ^ data[i % 4] ^ (i - 4) * decodeKey);
            i++;
        }
        return new String(data, 4, data.length -4);
    }
}
