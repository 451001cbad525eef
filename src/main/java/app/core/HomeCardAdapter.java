/*
 * Shows a list of content items as card icons in a RecyclerView. onCreateViewHolder inflates the
 * card layout and keeps its icon view, and onBindViewHolder loads the item's image, tags the icon
 * with the item and attaches click and long-click forwarders. A long click reaches the listener at
 * once. A tap goes through debounceClick, which records each view's last tap time in
 * lastClickTimes and calls the listener only when two taps land less than 350 ms apart.
 */
package app.core;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.HashMap;
import java.util.List;

import tw.com.galvonex.easyhami.R;

public class HomeCardAdapter extends BaseCardAdapter {
    /**
     * Gap in milliseconds between two taps on the same view, below which debounceClick treats them
     * as one activation.
     */
    private static final long DEBOUNCE_THRESHOLD = 350L;
    private static long sDecodeKey = 8877335796623560561L;
    /**
     * Keyed by the view's hashCode and holding its last tap time in ms; each tap overwrites the
     * entry and nothing here removes entries.
     */
    HashMap<Integer, Long> lastClickTimes;
    private CardActionListener listener;

    public interface CardActionListener {
        void onCardClick(ContentItem card);
    }

    public HomeCardAdapter(Context context, List<ContentItem> cards, Handler handler, CardActionListener listener) {
        super(context, cards, handler);
        this.lastClickTimes = new HashMap();
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindCardHolder((CardHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup categories, int viewtype) {
        return this.inflateCardHolder(categories, viewtype);
    }

    @Override
    protected String describeCard(Context context, ContentItem card) {
        Class<?> cardClass;
        try {
            cardClass = Class.forName("");
        } catch (ClassNotFoundException e) {
            throw sneakyThrow(e);
        }
        // The credit-card description is used only when the card is an instance of the resolved
        // class, otherwise the point-card text.
        if (cardClass.isInstance(card)) {
            return context.getResources().getString(R.string.str_credit_card_content_description);
        }
        return context.getResources().getString(R.string.str_point_card_content_description);
    }

    public CardHolder inflateCardHolder(ViewGroup categories, int viewtype) {
        // attachToRoot is false because RecyclerView attaches item views itself.
        View v = LayoutInflater.from((Context)this.context).inflate(R.layout.view_home_page_card_list, categories, false);
        CardHolder holder = new CardHolder(v);
        holder.icon = (ImageView)v.findViewById(R.id.home_page_card_list_icon);
        return holder;
    }

    public void bindCardHolder(CardHolder holder, int position) {
        ContentItem card = (ContentItem)this.cards.get(position);
        this.loadImage(card, holder.icon);
        ImageView imageView = holder.icon;
        // The tag carries the item, so both listeners recover it from the view without a position
        // lookup.
        imageView.setTag((Object)card);
        // A new pair of forwarders is attached on every bind, and they call back through the
        // static entry points below.
        holder.icon.setOnLongClickListener((View.OnLongClickListener)new LongClickForwarder(this));
        holder.icon.setOnClickListener((View.OnClickListener)new ClickForwarder2(this));
    }

    boolean onItemLongClick(View view) {
        String string = decodeString(new char[]{});
        CrashLogger.logCrashWithIds(string.intern());
        // Returns true only when a listener consumed the long click, so otherwise default
        // long-press handling can continue.
        if (this.listener != null) {
            this.listener.onCardClick((ContentItem)view.getTag());
            return true;
        }
        return false;
    }

    void debounceClick(View view) {
        String string = decodeString(new char[]{});
        CrashLogger.logCrashWithIds(string.intern());
        int n = view.hashCode();
        long l = System.currentTimeMillis();
        Long l2 = (Long)this.lastClickTimes.get((Object)n);
        // The current time is stored before the comparison, so every tap becomes the reference for
        // the next one; taps at 1000 and 1200 ms give 200 < 350 and fire, and a third at 1700
        // gives 500 and does not.
        this.lastClickTimes.put(n, l);
        if (l2 != null) {
            long l3 = l - l2;
            CrashLogger.logCrashWithIds(new StringBuilder().append(decodeString(new char[]{}).intern()).append(l3).toString());
            // Only a second click within the threshold triggers the listener
            if (l3 < DEBOUNCE_THRESHOLD) {
                if (this.handler != null) {
                    // The view is disabled only when a handler exists to post the ViewRefresher
                    // for it 1000 ms later.
                    view.setEnabled(false);
                    this.handler.postDelayed((Runnable)new ViewRefresher(view), 1000L);
                }
                if (this.listener != null) {
                    this.listener.onCardClick((ContentItem)view.getTag());
                }
            }
        }
    }

    static void enableView(View view) {
        view.setEnabled(true);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items.
        if (this.cards == null) {
            return 0;
        }
        return this.cards.size();
    }

    // The first char is the per-string key, the rest is the encoded text
    private static String decodeString(char[] encoded) {
        char key = encoded[0];
        char[] decoded = new char[encoded.length - 1];
        for (int i = 1; i < encoded.length; i++) {
            // The expression is computed as a long, so the char cast keeps only the low 16 bits of
            // sDecodeKey and of the index product.
            decoded[i - 1] = (char) (encoded[i] ^ i * key ^ sDecodeKey);
        }
        return new String(decoded);
    }

    /**
     * Static entry point that forwards to enableView.
     */
    static void access$2300(View view) {
        enableView(view);
    }

    static void access$3300(HomeCardAdapter adapter, View view) {
        adapter.debounceClick(view);
    }

    static boolean access$3400(HomeCardAdapter adapter, View view) {
        return adapter.onItemLongClick(view);
    }

    // Rethrows a checked exception without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so this cast goes unchecked at run time; callers write throw sneakyThrow(e)
        // so their method still ends in a throw statement.
        throw (T) thrown;
    }

}
