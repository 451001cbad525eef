package app.core;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * A row of the member collection list: it shows a menu item as a {@link FunctionTileView} placed
 * in the row's layout, and a tap opens the item's page.
 */
public class InfoViewHolder extends RecyclerView.ViewHolder {
    private final FunctionTileView tile;

    public InfoViewHolder(View itemView) {
        super(itemView);
        this.tile = new FunctionTileView(itemView.getContext());
        ((ViewGroup) itemView).addView(this.tile);
    }

    public void setTitle(int titleRes) {
        this.tile.setTitle(titleRes);
    }

    public void setIcon(int iconRes) {
        this.tile.setIcon(iconRes);
    }

    public void bindLink(String uriOrUrl, int categoryRes, Integer count) {
        this.tile.setStartActivityByUriOrUrl(uriOrUrl, categoryRes, count);
    }
}
