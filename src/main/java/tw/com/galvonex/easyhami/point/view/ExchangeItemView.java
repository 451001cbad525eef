/*
 * An exchange item view inflates its own layout, binds pointTextView, itemImageView and
 * termsTextView through ButterKnife, and then sets the terms label text. A click on termsTextView
 * is forwarded to the listener given to setTermsButtonClickListener, with termsTextView passed as
 * the clicked view. setPoint compares the point string with a string produced by decryptText. On a
 * match it shows another decoded text, and otherwise it shows the formatted point resource. Most
 * methods also advance the static counters decodeStateA and decodeStateB, which all instances
 * share, and the parity of those counters picks some branches.
 */
package tw.com.galvonex.easyhami.point.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import tw.com.galvonex.easyhami.R;

/**
 * <p>兌換項目</p>
 */
public class ExchangeItemView extends LinearLayout {

    /**
     * Stays null until a listener is set, and onViewClicked skips forwarding while it is null.
     */
    private OnClickListener termsClickListener;

    public ExchangeItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        decodeStateA = (decodeStateB + 14 - 1) % 128;
        // The layout must be inflated before ButterKnife.bind so the bound ids exist, and bind
        // must run before showTermsText, which writes to termsTextView.
        inflate(getContext(), R.layout.view_point_exchangeitem, this);
        ButterKnife.bind(this);
        decodeStateB = (decodeStateA + 59) % 128;
        showTermsText();
        int state = decodeStateA + 39;
        decodeStateB = state % 128;
        if (state % 2 == 0) {
            // Deliberately throws a NullPointerException.
            int length = ((Object[]) null).length;
        }
    }

    /**
     * ButterKnife attaches this handler to termsTextView during bind in initView.
     */
    @OnClick({R.id.termsTextView})
    public void onViewClicked(View view) {
        int state = decodeStateB + 5;
        decodeStateA = state % 128;
        if (state % 2 != 0) {
            // Deliberately throws a NullPointerException.
            ((ExchangeItemView) null).hashCode();
        }
        // Only the termsTextView id is handled, and any other id leaves the switch without action.
        switch (view.getId()) {
            case R.id.termsTextView:
                if (termsClickListener != null) {
                    int next = decodeStateB + 51;
                    decodeStateA = next % 128;
                    termsClickListener.onClick(termsTextView);
                    if (next % 2 != 0) {
                        // Deliberately throws a NullPointerException.
                        int length = ((Object[]) null).length;
                    }
                }
                break;
        }
        decodeStateB = (decodeStateA + 105) % 128;
    }

    @BindView(R.id.pointTextView)
    TextView pointTextView;
    @BindView(R.id.itemImageView)
    ImageView itemImageView;
    @BindView(R.id.termsTextView)
    TextView termsTextView;

    private static int decodeStateA = 0, decodeStateB = 1;

    /**
     * useByteKey and useIntKey pick the branch taken in decryptText, and tableSize is the base
     * subtracted from or shifted out of each table entry.
     */
    private static  boolean useIntKey = true;
    private static int tableSize = 121;
    private static   char[]decodeTable = {};
    private static boolean useByteKey = true;

          private void showTermsText() {
            decodeStateA = (decodeStateB + 109) % 128;
            termsTextView.setText(R.string.str_point_view_exchange_item_exchange_terms);
            decodeStateB = (decodeStateA + 81) % 128;
    }

    /**
     * Each call replaces the previous listener, and passing null stops click forwarding.
     */
    public void setTermsButtonClickListener(OnClickListener listener) {
        int state = decodeStateA + 117;
        decodeStateB = state % 128;
        termsClickListener = listener;
        if (state % 2 == 0) {
            // Deliberately throws a NullPointerException.
            ((ExchangeItemView) null).hashCode();
        }
    }

        /**
         * point must not be null, because point.equals is called on it directly.
         */
        public void setPoint(String point){
            String decoded = decryptText(127, new byte[]{-126, -127}, null, null).intern();
            decodeStateA = (decodeStateB + 37) % 128;
            if (point.equals(decoded)) {
                decodeStateB = (decodeStateA + 89) % 128;
                String text = decryptText(127, new byte[]{}, null, null);
                decodeStateA = (decodeStateB + 34 - 1) % 128;
                pointTextView.setText(text.intern());
                decodeStateB = (decodeStateA + 35) % 128;
            } else {
                decodeStateA = (decodeStateB + 80 - 1) % 128;
                // The point string fills the placeholder of the point-value string resource.
                pointTextView.setText(getContext().getString(R.string.str_point_view_exchange_item_point_value, point));
                decodeStateB = (decodeStateA + 47) % 128;
            }
        }

                      // Decodes an obfuscated string from one of the three encoded forms.
                      private static String decryptText(int offset, byte[] bytes, char[] chars, int[] ints) {
                             // The byte form is used when useByteKey is set, then the int form
                             // when useIntKey is clear, and otherwise the char form.
                             char[] table = decodeTable; int base = tableSize; if( useByteKey){
                            char[] result = new char[bytes.length]; int index = 0;
                            while ((index<result.length)) {
                                // On an odd state, character i is table[offset + bytes[length - 1
                                // - i]] minus base, so the input is read back to front; with two
                                // bytes, index 0 reads bytes[1] and index 1 reads bytes[0].
                                int state = decodeStateA + 103; decodeStateB = state %128; if(state % 2 == 0){ result[index] =(char)((int)table[offset*bytes[(result.length+1)*index]]>>base);index+=89;}else{
                                {result[index] =(char)(((int)table[offset+bytes[result.length-1 -index]]-base));index+=1;}
                            }  }return new String(result);
                        }if(!useIntKey){ char[] result = new char[ints.length]; int index = 0;
                            // The int form also reads back to front, but it subtracts offset from
                            // each value to index the table instead of adding it.
                            while ((index<result.length)){ decodeStateB = (decodeStateA + 35) %128; result[index]= (char)(((int)table[ (ints[result.length -1 -index]-offset)] -base)); index++; }
                            return new String(result);
                        }char[] result = new char[chars.length]; int index=0; while(index<result.length){ result[index] = (char)(  (int)table[chars[(result.length-1) - index]-offset] -base );index++;}  return new String(result);
            }

}
