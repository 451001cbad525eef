/*
 * Fills a RecyclerView with one row per entry of the static PointMenu.secondaryItems list,
 * inflating member_collection_itemview into an InfoViewHolder for every row. Binding looks up the
 * entry at the row's position and copies its title and icon resources, then its key, category
 * resource and count, into the holder. Every method also rewrites the two static counters, so
 * their values depend on the order in which RecyclerView calls the methods.
 */
package app.core;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import tw.com.galvonex.easyhami.R;

public class MemberCollectionAdapter extends RecyclerView.Adapter {

    // Rolling values checked for parity in every method; some parities end in a
    // null dereference or a division by zero.
    private static int controlState = 0;
    private static int controlSeed = 1;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        int i = 2 % 2;
        Context context = viewGroup.getContext();
        // With no parent passed, the layout's root is inflated without the parent's layout
        // parameters being applied to it.
        View inflate = View.inflate(context, R.layout.member_collection_itemview, null);
        InfoViewHolder infoViewHolder = new InfoViewHolder(inflate);
        // (a & b) + (a | b) always equals a + b, so with a seed of 1 this gives 80 and
        // controlState becomes 80.
        int next = (controlSeed & 79) + (controlSeed | 79);
        controlState = next % 128;
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return infoViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        int i = 2 % 2;
        InfoViewHolder infoViewHolder;
        PointMenu.MenuItem menuItem;
        int next = (controlSeed & 123) + (controlSeed | 123);
        controlState = next % 128;
        if (next % 2 != 0) {
            // position must fall within the current size of secondaryItems or get throws
            // IndexOutOfBoundsException; the cast holds because onCreateViewHolder only creates
            // InfoViewHolder instances.
            infoViewHolder = (InfoViewHolder) viewHolder;
            menuItem = PointMenu.secondaryItems.get(position);
            int quotient = 63 / 0;
        } else {
            infoViewHolder = (InfoViewHolder) viewHolder;
            menuItem = PointMenu.secondaryItems.get(position);
        }
        next = (controlSeed & 13) + (controlSeed | 13);
        controlState = next % 128;
        int titleRes = menuItem.getTitleRes();
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        infoViewHolder.setTitle(titleRes);
        infoViewHolder.setIcon(menuItem.getIconRes());
        // ((a | b) << 1) - (a ^ b) is another form of a + b: a state of 80 gives 157, and 157 %
        // 128 leaves 29.
        next = ((controlState | 77) << 1) - (controlState ^ 77);
        controlSeed = next % 128;
        if (next % 2 == 0) {
        }
        String key = menuItem.getKey();
        int categoryRes = menuItem.getCategoryRes();
        next = controlSeed + 49;
        controlState = next % 128;
        if (next % 2 != 0) {
        }
        Integer count = menuItem.getCount();
        infoViewHolder.bindLink(key, categoryRes, count);
        next = (controlSeed ^ 69) + ((controlSeed & 69) << 1);
        controlState = next % 128;
        if (next % 2 != 0) {
        }
    }

    @Override
    public int getItemCount() {
        int i = 2 % 2;
        int next = ((controlState | 9) << 1) - (controlState ^ 9);
        controlSeed = next % 128;
        if (next % 2 == 0) {
        }
        // The size is read from the shared static list on every call, so it tracks that list's
        // current contents.
        int size = PointMenu.secondaryItems.size();
        next = (controlState & 73) + (controlState | 73);
        controlSeed = next % 128;
        if (next % 2 == 0) {
        }
        return size;
    }
}
