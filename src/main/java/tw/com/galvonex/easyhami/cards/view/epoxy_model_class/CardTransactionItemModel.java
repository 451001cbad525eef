/*
 * An Epoxy model for one card transaction row. Both bind overloads cast the holder and call
 * populate, which sets the name and the HTML-rendered date. If the name matches one of three
 * decoded strings, populate hides the value text. For any other name it shows the value, attaches
 * clickListener to the row, and writes a formatted amount whose color depends on its sign. Callers
 * set the protected fields before binding, and name must be non-null because populate calls
 * name.equals on it.
 */
package tw.com.galvonex.easyhami.cards.view.epoxy_model_class;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import java.text.DecimalFormat;

import app.core.CharMixer;
import app.core.BaseDialogFragment;
import app.core.ColorResolver;
import app.core.BaseFragment;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import tw.com.galvonex.easyhami.R;

public abstract class CardTransactionItemModel extends EpoxyModelWithHolder {

    protected String name;

    protected String date;

    protected double amount;

    /**
     * Either one of two decoded marker strings, which switch the amount to integer formatting, or
     * a literal prefix written before the amount.
     */
    protected String value;

    protected View.OnClickListener clickListener;

    public CardTransactionItemModel() {
        this.value = "";
    }

    @Override
    public void bind(Object holder) {
        CardTransactionItemHolder cardTransactionItemHolder = (CardTransactionItemHolder) holder;
        populate(cardTransactionItemHolder);
    }

    @Override
    public void unbind(Object holder) {
        // Nothing to release.
    }

    /**
     * Fails with ClassCastException for any BaseFragment that is not a CardTransactionItemHolder.
     */
    public void bind(BaseFragment holder) {
        populate((CardTransactionItemHolder) holder);
    }

    public void unbind(BaseFragment holder) {
        // Nothing to release.
    }

    public void populate(CardTransactionItemHolder holder) {
        holder.nameTextView.setText(name);
        holder.dateTextView.setText(Html.fromHtml(date));

        if (!name.equals(deriveText(1269213392, new char[]{}, (char) 0x226a, new char[]{}, new char[]{}).intern()) &&
                !name.equals(deriveText(1615527840, new char[]{}, (char) 0, new char[]{}, new char[]{}).intern()) &&
                !name.equals(deriveText(1477282198, new char[]{}, (char) 0, new char[]{}, new char[]{}).intern())) {
            holder.valueTextView.setVisibility(View.VISIBLE);
            holder.transactionItemView.setOnClickListener(clickListener);

            // With a marker value, the amount is truncated toward zero by the int cast (12.9
            // becomes 12, -3.7 becomes -3), formatted with a decoded pattern, and one decoded
            // substring is then removed. Otherwise a DecimalFormat pattern formats the full
            // double.
            boolean isValueNotAmount = value.equals(deriveText(1861654367, new char[]{}, (char) 0xa1c6, new char[]{}, new char[]{}).intern()) || value.equals(deriveText(0, new char[]{}, (char) 0x4f80, new char[]{}, new char[]{}).intern());
            String amtStr;
            if (isValueNotAmount) {
                amtStr = String.format(deriveText(0, new char[]{}, (char) 0xbaea, new char[]{}, new char[]{}).intern(), Integer.valueOf((int) amount));
                amtStr = amtStr.replace(deriveText(1624643671, new char[]{}, (char) 0xc4ec, new char[]{}, new char[]{}).intern(), "");
            } else {
                amtStr = new DecimalFormat(deriveText(0, new char[]{}, (char) 0x9cdf, new char[]{}, new char[]{}).intern()).format(amount).toString();
            }

            // Only strictly positive amounts get colorPrimary; zero and negative amounts get
            // negative_value_color. The text is assembled the same way in both branches: the
            // decoded prefix for markers, otherwise value itself.
            if (amount > 0) {
                holder.valueTextView.setTextColor(ColorResolver.getColor(holder.valueTextView.getContext(), R.color.colorPrimary));
                holder.valueTextView.setText(new StringBuilder().append(isValueNotAmount ? deriveText(0, new char[]{}, (char) 0x48d7, new char[]{}, new char[]{}).intern() : value).append(amtStr).toString());
            } else {
                holder.valueTextView.setTextColor(ColorResolver.getColor(holder.valueTextView.getContext(), R.color.negative_value_color));
                holder.valueTextView.setText(new StringBuilder().append(!isValueNotAmount ? value : deriveText(0, new char[]{}, (char) 0x48d7, new char[]{}, new char[]{}).intern()).append(amtStr).toString());
            }
        } else {
            holder.valueTextView.setVisibility(View.GONE);
        }
    }

    private static char keyChar = '\0';
    private static long keyLong = 3527146034738119803L;
    private static int keyInt = 0;

    // Decodes a protected string constant.
    private static String deriveText(int offset, char[] seed, char mask, char[] input, char[] key) {
        char[] state = key.clone();
        char[] counter = seed.clone();
        state[0] ^= mask;
        counter[2] += offset;
        char[] result = new char[input.length];
        for (int index = 0; index < input.length; index++) {
            CharMixer.mix(state, counter, index);
            result[index] = (char) (input[index] ^ state[(index + 3) % 4] ^ keyLong ^ keyInt ^ keyChar);
        }
        return new String(result);
    }

    /**
     * The fields are package-private so that the binding class in the same package can assign them
     * directly.
     */
    public static class CardTransactionItemHolder extends BaseDialogFragment {
        @BindView(R.id.transactionItemView)
        View transactionItemView;

        @BindView(R.id.nameTextView)
        TextView nameTextView;

        @BindView(R.id.dateTextView)
        TextView dateTextView;

        @BindView(R.id.valueTextView)
        TextView valueTextView;
    }

}
