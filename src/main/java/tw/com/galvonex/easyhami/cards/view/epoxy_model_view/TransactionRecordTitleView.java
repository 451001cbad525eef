/*
 * Provides a header row view that inflates the transaction record title layout into itself and
 * binds the layout, the title text and the show-more icon through ButterKnife. It offers setters
 * for the title text, the icon's visibility and a click listener on the whole title layout. Every
 * method first advances the shared static counters, so their values depend on the order of calls
 * across all instances.
 */
package tw.com.galvonex.easyhami.cards.view.epoxy_model_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import tw.com.galvonex.easyhami.R;

public class TransactionRecordTitleView extends FrameLayout {


    // Counters advanced on each call; their parity selects the branch taken.
    private static int primaryCounter = 0;
    private static int secondaryCounter = 1;
    @BindView(R.id.transactionTitleLayout)
    LinearLayout transactionTitleLayout;
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.showMoreImageView)
    ImageView showMoreImageView;


    /**
     * Two-argument constructor used when the view is inflated from XML; the bound fields are ready
     * once it returns.
     */
    public TransactionRecordTitleView(Context context, AttributeSet attrs) {
        super(context,attrs);
        initViews(attrs);
    }

    private void initViews(AttributeSet attrs){
        int zero = 2 % 2;
        int i = primaryCounter + 73;
        // With primaryCounter at 0 the sum is 73, so secondaryCounter becomes 73; the modulo keeps
        // both counters within 0 to 127.
        secondaryCounter = i % 128;
        if ((i % 2 == 0 ? (char) 4 : '8') != '8') {
            inflate(getContext(), R.layout.view_transaction_record_title, this);
            ButterKnife.bind(this);
            ((TransactionRecordTitleView) null).hashCode();
            return;
        }
        // Binding must follow inflation, since the annotated ids exist only once the layout has
        // been added as children.
        inflate(getContext(), R.layout.view_transaction_record_title, this);
        ButterKnife.bind(this);
    }

    /**
     * Takes a string resource id, not literal text.
     */
    public void setTitle(int resId) {
        int i = 2 % 2;
        int i2 = secondaryCounter + 125;
        primaryCounter = i2 % 128;
        if (i2 % 2 == 0) {
            try {
                this.titleTextView.setText(resId);
            } catch (Exception e) {
                throw e;
            }
        } else {
            this.titleTextView.setText(resId);
            ((TransactionRecordTitleView) null).hashCode();
        }
    }

    public void setShowMoreVisibility(int visibility) {
        int i = 2 % 2;
        // (a & b) + (a | b) equals a + b, so this adds 47 to secondaryCounter.
        int i2 = (secondaryCounter & 47) + (secondaryCounter | 47);
        primaryCounter = i2 % 128;
        int i3 = i2 % 2;
        this.showMoreImageView.setVisibility(visibility);
        // ((a | b) << 1) - (a ^ b) also equals a + b, here secondaryCounter + 19.
        int i4 = ((secondaryCounter | 19) << 1) - (secondaryCounter ^ 19);
        primaryCounter = i4 % 128;
        if (i4 % 2 != 0) {
        }
    }

    public void setOnClickShowMoreListener(View.OnClickListener listener) {
        int i = 2 % 2;
        int i2 = primaryCounter + 51;
        secondaryCounter = i2 % 128;
        if (i2 % 2 == 0) {
            // The listener goes on the whole title layout, so a tap anywhere on the header fires
            // it, not just a tap on the icon.
            this.transactionTitleLayout.setOnClickListener(listener);
            int length = ((Object[]) null).length;
        } else {
            this.transactionTitleLayout.setOnClickListener(listener);
        }
    }
}
