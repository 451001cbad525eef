/*
 * Builds the FunctionTileView tiles for a grid of rows times columns. loadItems makes one tile per
 * entry of PointMenu.primaryItems. populate builds tiles from a supplied list, capped at the grid
 * capacity, and picks each tile's click behaviour from its trimmed, lower-cased label. Both
 * methods end by padding the list with invisible placeholder tiles when it holds fewer tiles than
 * the grid has slots. getItems returns the same list that these methods clear and refill in place,
 * so a caller holding it sees every rebuild.
 */
package app.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.Locale;

public class MenuLoader {
    private static int keyBase;
    private static byte[] byteTable = {-33, -53, -60, -33, -87, -82, -29, 61, -45, -36, 59, -46, -63};
    private static int offset;
    private static short[] shortTable;
    private static int charBase;
    private int capacity;
    private ArrayList<FunctionTileView> items;
    private Context context;
    
    static {
        keyBase = -1470635356;
        offset = 36;
        charBase = 355938958;
    }

    public MenuLoader(Context context, int rows, int columns) {
        items = new ArrayList<>();
        this.context = context;
        // Capacity is the number of grid slots, so 2 rows by 4 columns gives 8. populate takes at
        // most that many tiles, and padding fills up to it.
        this.capacity = rows * columns;
    }

    public ArrayList<FunctionTileView> getItems() {
        return items;
    }

    public void loadItems() {
        // Clearing first makes repeated calls replace the tiles instead of appending. Unlike
        // populate, this method does not cap the primary list at capacity.
        items.clear();
        for (PointMenu.MenuItem major : PointMenu.primaryItems) {
            FunctionTileView w = new FunctionTileView(context);
            w.setTitle(major.getTitleRes());
            w.setIcon(major.getIconRes());
            w.setStartActivityByUriOrUrl(major.getKey(), major.getCategoryRes(), major.getCount());
            items.add(w);
        }
        addTicketPlaceholders();
    }

    public void populate(ArrayList<PointMenu.MenuItem> items2) {
        items.clear();
        
        int limit;
        // Only the first capacity items are used. With capacity 8 and 11 items, indices 0 to 7
        // become tiles and the other three are dropped.
        if (items2.size() > capacity) {
            limit = capacity;
        } else {
            limit = items2.size();
        }

        for (int idx = 0; idx < limit; idx++) {
            PointMenu.MenuItem itm = items2.get(idx);
            FunctionTileView w = new FunctionTileView(context);
            w.setTitle(itm.getSummary());
            w.setIcon(itm.getDetail());
            
            String val = itm.getLabel().trim();
            // Trimming and lower-casing with the default locale let the match ignore surrounding
            // spaces and letter case.
            String normalized = val.toLowerCase(Locale.getDefault());
            
            String s = normalized;
            int mode = -1;
            // The hash code narrows the label to one candidate. The equals check against
            // decodeString's result then confirms it, so a hash collision cannot select the wrong
            // mode.
            switch (s.hashCode()) {
            case 96801:
                if (s.equals(decodeString((byte) -53, -355938861, (short) 0, 1470635356, -37).intern())) {
                    mode = 0;
                }
                break;
            case 116079:
                if (s.equals(decodeString((byte) 83, -355938841, (short) 0, 1470635359, -37).intern())) {
                    mode = 1;
                }
                break;
            case 1224424441:
                if (s.equals(decodeString((byte) 47, -355938839, (short) 0, 1470635362, -37).intern())) {
                    mode = 2;
                }
                break;
            }
            
            // Modes 0 and 1 open by key, category and count. Mode 2 binds a click action from the
            // summary and key. Any other label leaves the tile with no click behaviour set here.
            switch (mode) {
            case 0:
            case 1:
                w.setStartActivityByUriOrUrl(itm.getKey(), itm.getCategoryRes(), itm.getCount());
                break;
            case 2:
                w.bindClickAction(itm.getSummary(), itm.getKey());
                break;
            }
            
            items.add(w);
        }
        addTicketPlaceholders();
    }

    // Fills the remaining grid slots with invisible placeholder tiles.
    private void addTicketPlaceholders() {
        // With 8 slots and 5 tiles, 3 placeholders are added. When the list already meets or
        // exceeds capacity, nothing is added.
        int remaining = capacity - items.size();
        if (remaining > 0) {
            for (int i = 0; i < remaining; i += 1) {
                FunctionTileView w = new FunctionTileView(context);
                w.setIcon(tw.com.galvonex.easyhami.R.drawable.ico_point_ticket);
                // Visibility 4 is View.INVISIBLE, so each placeholder keeps its grid slot without
                // being drawn.
                w.setVisibility(4);
                items.add(w);
            }
        }
    }

    /**
     * Builds a string one character at a time. The first character is start plus charBase. Each
     * later character is the previous one plus a table entry that is offset by count and XORed
     * with key.
     */
    private static String decodeString(byte key, int start, short count, int token, int modifier) {
        StringBuilder sb = new StringBuilder();
        // With offset 36 and the modifier -37 that every caller here passes, size is -1, so the
        // length is taken from the table.
        int size = offset + modifier;
        boolean fromTable = size == -1;
        int adj;
        if (fromTable) {
            // The length is stored in the table itself.
            adj = (byteTable != null) 
                ? (byte) (byteTable[keyBase + token] + offset)
                : (short) (shortTable[keyBase + token] + offset);
        } else {
            adj = size;
        }
        
        if (adj > 0) {
            // The pivot starts at token plus length minus 2, plus one when the length came from
            // the table. It drops by one each step, so table entries are read from a high index
            // down to a low one.
            int pivot = (token + adj) - 2 + (fromTable ? 1 : 0);
            int i = 1;
            char ch = (char) (start + charBase);
            sb.append(ch);
            
            while (i < adj) {
                int currentPtr = keyBase + pivot;
                
                if (byteTable != null) {
                    ch = (char) ((((byte) (byteTable[currentPtr] + count)) ^ key) + ch);
                } else {
                    ch = (char) ((((short) (shortTable[currentPtr] + count)) ^ key) + ch);
                }
                sb.append(ch);
                i += 1;
                pivot -= 1;
            }
        }
        return sb.toString();
    }
}
