package app.core;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import java.util.List;

/**
 * A list adapter of card items, with the context, the items and a handler for delayed UI work;
 * it shows each item's icon with its description.
 */
public abstract class BaseCardAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected Context context;
    protected Context hostContext;
    protected List<ContentItem> cards;
    protected List<ContentItem> items;
    protected Handler handler;

    protected BaseCardAdapter(Context context, List<ContentItem> cards, Handler handler) {
        this.context = context;
        this.hostContext = context;
        this.cards = cards;
        this.items = cards;
        this.handler = handler;
    }

    /** The title an item is shown with. */
    protected String getItemTitle(Context context, ContentItem item) {
        return item.getTitle();
    }

    /** The text that describes an item's image to accessibility services. */
    protected String describeCard(Context context, ContentItem item) {
        return getItemTitle(context, item);
    }

    /** Shows the item's icon in the view, described by describeCard. */
    protected void loadImage(ContentItem item, ImageView view) {
        view.setContentDescription(describeCard(context, item));
        if (item instanceof DrawableSpec) {
            view.setImageDrawable(((DrawableSpec) item).getIcon());
        }
    }

    protected void bindImage(ContentItem item, ImageView view) {
        loadImage(item, view);
    }

    public void notifyChanged() {
        notifyDataSetChanged();
    }
}
