/*
 * Epoxy list model that carries a title resource, a subtitle string and a subtitle color into a
 * TradeDetailItemView. Each setter marks a bit in flags and calls onMutation before storing its
 * value, and addTo refuses the model when no subtitle was set. On rebinding, the two-argument bind
 * compares against the previously bound model and pushes only the properties that differ. equals
 * and hashCode cover the same fields so Epoxy's diffing can tell whether a row changed, and every
 * message string is produced at runtime by decodeString.
 */
package app.core;

import java.util.BitSet;

import tw.com.galvonex.easyhami.cards.view.epoxy_model_view.TradeDetailItemView;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.GeneratedModel;

public class TradeDetailModel extends EpoxyModel<TradeDetailItemView>
        implements GeneratedModel<TradeDetailItemView> {

    /**
     * Key and character pool read only by decodeString, which builds the validation, error and
     * toString texts.
     */
    private static long decodeKey = 3306926966541225573L;
    private static char[] encodedChars = {};

    // bit 0: title, bit 1: subtitle, bit 2: subtitle color
    private final BitSet flags = new BitSet(3);
    private int titleRes = 0;
    private String subtitle;
    private int subtitleColor = 0;
    private OnModelBoundListener<TradeDetailModel, TradeDetailItemView> boundListener;
    private OnModelUnboundListener<TradeDetailModel, TradeDetailItemView> unboundListener;

    @Override
    public void handlePreBind(EpoxyViewHolder holder, TradeDetailItemView tradeDetailItemView, int position) {
        // Checks that the model was not altered after being added to the controller; the decoded
        // text and the position feed the error Epoxy raises if it was.
        validateStateHasNotChangedSinceAdded(decodeString(76, '\u8207', 35).intern(), position);
    }

    @Override
    public void handlePostBind(TradeDetailItemView tradeDetailItemView, int position) {
        validateStateHasNotChangedSinceAdded(decodeString(43, '\uc934', 111).intern(), position);
    }

    @Override
    public void bind(TradeDetailItemView item) {
        super.bind(item);
        // A full bind pushes all three properties, including those still at their defaults
        // (titleRes 0, subtitleColor 0, subtitle null if never set).
        item.setSubtitleColor(subtitleColor);
        item.setTitle(titleRes);
        item.setSubtitle(subtitle);
    }

    @Override
    public void bind(TradeDetailItemView tradeDetailItemView, EpoxyModel<?> epoxyModel) {
        // Diff bind: if the previous model had titleRes 5 and this one also has 5, setTitle is
        // skipped and only changed properties reach the view.
        if (epoxyModel instanceof TradeDetailModel) {
            TradeDetailModel that = (TradeDetailModel) epoxyModel;
            super.bind(tradeDetailItemView);
            if (subtitleColor != that.subtitleColor) {
                tradeDetailItemView.setSubtitleColor(subtitleColor);
            }
            if (titleRes != that.titleRes) {
                tradeDetailItemView.setTitle(titleRes);
            }
            // Null-safe comparison: two null subtitles count as equal, and a null on only one side
            // counts as a change.
            if (subtitle != null ? !subtitle.equals(that.subtitle) : that.subtitle != null) {
                tradeDetailItemView.setSubtitle(subtitle);
            }
        } else {
            // A previous model of another type has no comparable fields, so every property is
            // bound.
            bind(tradeDetailItemView);
        }

    }

    @Override
    public void unbind(TradeDetailItemView item) {
        super.unbind(item);
    }

    @Override
    public int getDefaultLayout() {
        return tw.com.galvonex.easyhami.R.layout.model_cards_epoxy_trade_detail_item;
    }

    @Override
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
        // the subtitle is required before the model can be added
        if (!flags.get(1)) {
            throw new IllegalStateException(decodeString(35, '\0', 0).intern());
        }
    }

    public TradeDetailModel setTitleRes(int titleRes) {
        this.flags.set(0);
        // onMutation runs before the field changes, so Epoxy's check against mutation after adding
        // fires before any state is altered.
        onMutation();
        this.titleRes = titleRes;
        return this;
    }

    public TradeDetailModel setSubtitle(String subtitle) {
        // Rejecting null means that once a subtitle is set it is never null; it is null only if
        // setSubtitle was never called.
        if (subtitle == null) {
            throw new IllegalArgumentException(decodeString(23, '\u5427', 154).intern());
        }
        this.flags.set(1);
        onMutation();
        this.subtitle = subtitle;
        return this;
    }

    public TradeDetailModel setSubtitleColor(int subtitleColor) {
        this.flags.set(2);
        onMutation();
        this.subtitleColor = subtitleColor;
        return this;
    }

    @Override
    public TradeDetailModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public TradeDetailModel id(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returning the total span count makes the row fill the whole width in a grid.
        return totalSpanCount;
    }

    // XOR-decodes a slice of encodedChars
    private static String decodeString(int length, char mask, int offset) {
        char[] array = new char[length];
        for (int i = 0; i < length; i++) {
            // Each output char is the pooled char at offset + i, XORed with i times decodeKey, cut
            // to 16 bits, and then with mask.
            array[i] = (char) (encodedChars[offset + i] ^ i * decodeKey ^ mask);
        }
        return new String(array);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof TradeDetailModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        TradeDetailModel that = (TradeDetailModel) o;
        // Listeners are compared only by presence, because their instances are not comparable
        // across rebuilt models.
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((unboundListener == null) != (that.unboundListener == null)) {
            return false;
        }
        if (titleRes != that.titleRes) {
            return false;
        }
        if (subtitle != null ? !subtitle.equals(that.subtitle) : that.subtitle != null) {
            return false;
        }
        return subtitleColor == that.subtitleColor;
    }

    @Override
    public int hashCode() {
        // Combines the same fields that equals checks, so equal models get equal hash codes.
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + titleRes;
        result = 31 * result + (subtitle != null ? subtitle.hashCode() : 0);
        result = 31 * result + subtitleColor;
        return result;
    }

    @Override
    public String toString() {
        // Joins decoded labels with titleRes, subtitle, subtitleColor and the base model's text.
        return new StringBuilder()
                .append(decodeString(36, '\uaa0a', 177).intern())
                .append(titleRes)
                .append(decodeString(18, '\u9ee4', 213).intern())
                .append(subtitle)
                .append(decodeString(20, '\0', 231).intern())
                .append(subtitleColor)
                .append(decodeString(1, '\0', 251).intern())
                .append(super.toString())
                .toString();
    }
}
