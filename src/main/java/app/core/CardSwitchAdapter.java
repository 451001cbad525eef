/*
 * A card-switch list adapter that inflates one image row per content item, shows the item's image
 * and sends taps on it to an item-click listener. Each bound image view stores its item as the
 * view tag, and click handling reads the item back from that tag. A tap is written to the crash
 * log, the view is disabled while a delayed runnable is posted on the shared handler, and then the
 * listener is told. Every method also updates the two static counters.
 */
package app.core;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

public class CardSwitchAdapter extends BaseCardAdapter<CardHolder> {

    // control-flow counters
    static int evenCounter = 0;
    static int oddCounter = 1;
    /**
     * Key passed to StringCipher.decrypt and mixed into every decoded character in decryptString.
     */
    private static long stringKey = 845054163932413610L;
    ItemClickListener listener;

    /**
     * Sets hostContext and items again after the base constructor, so this adapter's inflation and
     * binding use exactly these arguments; the listener may be null, in which case taps are only
     * logged and debounced.
     */
    public CardSwitchAdapter(Context context, List<ContentItem> items, Handler handler, ItemClickListener listener) {
        super(context, items, handler);
        this.hostContext = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    protected String getItemTitle(Context context, ContentItem item) {
        int i = 2 % 2;
        int i2 = oddCounter + 1;
        evenCounter = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 46 / 0;
        }
        String title;
        if (item != null) {
            title = item.getTitle();
        } else {
            int i4 = oddCounter + 117;
            evenCounter = i4 % 128;
            title = null;
        }
        int i5 = evenCounter + 113;
        oddCounter = i5 % 128;
        if (i5 % 2 == 0) {
            int i6 = 18 / 0;
        }
        return title;
    }

    @Override
    public CardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int i = 2 % 2;
        int i2 = evenCounter + 25;
        oddCounter = i2 % 128;
        // Passing false for attachToRoot lets the parent supply layout parameters without adding
        // the row to it.
        View view = LayoutInflater.from(this.hostContext).inflate(tw.com.galvonex.easyhami.R.layout.view_home_page_switch_card_popup_window_item, parent, false);
        CardHolder holder = new CardHolder(view);
        int i3 = oddCounter + 61;
        evenCounter = i3 % 128;
        // The image view is looked up once here and reused on every bind, so the layout must
        // contain this id or binding will fail.
        holder.image = (ImageView) view.findViewById(tw.com.galvonex.easyhami.R.id.image_switch_card_popup_window);
        if (i3 % 2 != 0) {
            ((CardSwitchAdapter) null).hashCode();
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(CardHolder holder, int position) {
        int i = 2 % 2;
        int i2 = oddCounter + 117;
        evenCounter = i2 % 128;
        ContentItem item = this.items.get(position);
        if (i2 % 2 != 0) {
            int i3 = 88 / 0;
        }
        int i4 = evenCounter + 29;
        oddCounter = i4 % 128;
        // bindImage comes from the base adapter and fills the image for this item.
        bindImage(item, holder.image);
        // The tag is what handleItemClick later hands to the listener, so it must be set on every
        // bind to keep recycled rows from reporting an earlier item.
        holder.image.setTag(item);
        if (i4 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        int i5 = oddCounter + 27;
        evenCounter = i5 % 128;
        holder.image.setOnClickListener(new ItemClickListener2(this, item));
        int i6 = oddCounter + 53;
        evenCounter = i6 % 128;
    }

    /**
     * Three steps run in order: logging, debounce and listener notification.
     */
    void handleItemClick(ContentItem item, View view) {
        int i = 2 % 2;
        // Building and sending the log message is wrapped so that any exception there cannot stop
        // the debounce or the listener call below.
        try {
            StringBuilder builder = new StringBuilder();
            String prefix = decryptString(new char[]{}).intern();
            int i2 = evenCounter + 85;
            oddCounter = i2 % 128;
            builder.append(prefix).append(view.hashCode());
            String infix = decryptString(new char[]{});
            if (i2 % 2 == 0) {
                int i3 = 98 / 0;
            }
            String sb = builder.append(infix.intern()).append(item.getTitle()).toString();
            int i4 = oddCounter + 63;
            evenCounter = i4 % 128;
            CrashLogger.logCrashWithIds(sb);
            if (i4 % 2 != 0) {
                int i5 = 28 / 0;
            }
        } catch (Exception e) {
            // failures while logging are ignored
        }
        if (this.handler != null) {
            int i6 = evenCounter + 47;
            oddCounter = i6 % 128;
            // Disabling first blocks repeat taps during the 1000 ms before the posted runnable
            // runs.
            view.setEnabled(false);
            ViewUpdateRunnable viewUpdateRunnable = new ViewUpdateRunnable(view);
            int i7 = evenCounter + 65;
            oddCounter = i7 % 128;
            this.handler.postDelayed(viewUpdateRunnable, 1000L);
            if (i7 % 2 == 0) {
                ((CardSwitchAdapter) null).hashCode();
            }
        }
        if (this.listener != null) {
            int i8 = oddCounter + 47;
            evenCounter = i8 % 128;
            ItemClickListener clickListener = this.listener;
            // The item comes from the view tag set in onBindViewHolder, not from the item
            // parameter.
            ContentItem tag = (ContentItem) view.getTag();
            int i9 = evenCounter + 31;
            oddCounter = i9 % 128;
            clickListener.onItemClick(tag);
            int i10 = oddCounter + 43;
            evenCounter = i10 % 128;
        }
        int i11 = evenCounter + 123;
        oddCounter = i11 % 128;
    }

    private static void enableView(View view) {
        int i = 2 % 2;
        int i2 = oddCounter + 1;
        evenCounter = i2 % 128;
        view.setEnabled(true);
        int i3 = evenCounter + 85;
        oddCounter = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 93 / 0;
        }
    }

    @Override
    public int getItemCount() {
        int i = 2 % 2;
        int i2 = evenCounter + 35;
        oddCounter = i2 % 128;
        int size;
        // A null list counts as zero items rather than throwing.
        if (items == null) {
            int i3 = evenCounter + 119;
            oddCounter = i3 % 128;
            size = 0;
        } else {
            size = items.size();
        }
        int i4 = oddCounter + 13;
        evenCounter = i4 % 128;
        return size;
    }

    public void setItems(List<ContentItem> items) {
        int i = 2 % 2;
        int i2 = evenCounter + 53;
        oddCounter = i2 % 128;
        this.items = items;
        // notifyChanged comes from the base adapter and must follow the assignment so the list is
        // redrawn from the new data.
        notifyChanged();
        if (i2 % 2 == 0) {
            int i3 = 38 / 0;
        }
        int i4 = evenCounter + 97;
        oddCounter = i4 % 128;
    }

    // decodes an obfuscated string; the first four chars are key material
    private static String decryptString(char[] chars) {
        int i = 2 % 2;
        char[] decoded = StringCipher.decrypt(stringKey, chars);
        int i2 = evenCounter + 3;
        oddCounter = i2 % 128;
        // Decoding starts at index 4 and reuses the first four decoded characters in turn. At
        // index 6 it XORs with decoded[2] and with 2 times stringKey, the product being cut to a
        // char.
        for (int index = 4; index < decoded.length; index++) {
            int i3 = oddCounter + 51;
            evenCounter = i3 % 128;
            decoded[index] = (char) (decoded[index] ^ decoded[index % 4] ^ (index - 4) * stringKey);
        }
        // The returned text skips the first four characters.
        return new String(decoded, 4, decoded.length - 4);
    }

    /**
     * Delegates to enableView, which re-enables the view.
     */
    static void restoreView(View view) {
        int i = 2 % 2;
        int i2 = oddCounter + 65;
        evenCounter = i2 % 128;
        enableView(view);
        if (i2 % 2 != 0) {
            int i3 = 6 / 0;
        }
    }

    /** Re-enables a card view once the click debounce is over. */
    static void access$2300(View view) {
        view.setEnabled(true);
    }

    /**
     * Static entry point that lets other classes run the full click handling of a given adapter.
     */
    static void dispatchItemClick(CardSwitchAdapter adapter, ContentItem item, View view) {
        int i = 2 % 2;
        int i2 = oddCounter + 97;
        evenCounter = i2 % 128;
        adapter.handleItemClick(item, view);
        int i3 = evenCounter + 123;
        oddCounter = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 30 / 0;
        }
    }

    /**
     * Receives the tapped item, as read from the view tag.
     */
    public interface ItemClickListener {
        void onItemClick(ContentItem item);
    }
}
