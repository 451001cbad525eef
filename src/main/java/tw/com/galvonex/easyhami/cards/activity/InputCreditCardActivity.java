package tw.com.galvonex.easyhami.cards.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.Button;

import butterknife.BindView;

import io.card.payment.CreditCard;

import app.core.AppToolbar;
import app.core.CardActionPresenter;
import app.core.DialogManager;
import app.core.BaseActivity2;
import app.core.EditTextListenerBinder;
import app.core.HttpClient;
import app.core.ToolbarUtils;
import app.core.YearRange;
import tw.com.galvonex.easyhami.cards.view.CreditCardCvvInputItemView;
import tw.com.galvonex.easyhami.cards.view.CreditCardExpiryInputItemView;
import tw.com.galvonex.easyhami.cards.view.CreditCardNoInputItemView;

public class InputCreditCardActivity extends BaseActivity2 {

    private static int keyOffset = 0;

    private static int xorKey = 1;

    private static long decodeSeed = -3219150946810146660L;

    private static char[] decodeTable = {};
    @BindView
    CreditCardCvvInputItemView inputCCvv;
    @BindView
    CreditCardExpiryInputItemView inputCExpiry;
    @BindView
    CreditCardNoInputItemView inputCNo;
    @BindView
    Button saveButton;
    @BindView
    AppToolbar toolbar;
    private CardActionPresenter addCardTracker;
    private EditTextListenerBinder cardPresenter;
    private HttpClient cardController;
    private CreditCard creditCard;
    private YearRange cardData;
    private Context context;
    private ToolbarUtils cardDataStore;
    private DialogManager cardFormatter;
    private boolean saveEnabled;
    private boolean isBusy;
    private long lastActionTime;
    private String currentToken;

    public InputCreditCardActivity() {
        this.context = this;
        this.cardDataStore = new ToolbarUtils();
        this.cardFormatter = new DialogManager();
        this.saveEnabled = false;
        this.isBusy = false;
        this.lastActionTime = 0L;
        this.currentToken = decodeString(6, '\0', 0).intern();
    }

    public static Intent createIntent(Context context) {
        int parity = 2 % 2;
        Intent intent = new Intent(context, InputCreditCardActivity.class);
        int i = keyOffset;
        int next = ((i | 119) << 1) - (i ^ 119);
        xorKey = next % 128;
        return intent;
    }

    public static Intent createIntentWithCard(Context context, CreditCard creditCard) {
        int parity = 2 % 2;
        Intent intent = new Intent(context, InputCreditCardActivity.class);
        int next = xorKey + 59;
        keyOffset = next % 128;
        if (next % 2 != 0) {
        }
        intent.putExtra(decodeString(8, '\ud7f7', 6).intern(), creditCard);
        int i = keyOffset;
        int next2 = (i ^ 105) + ((i & 105) << 1);
        xorKey = next2 % 128;
        // Obfuscation trap: throws ArithmeticException on an even counter value
        if (next2 % 2 == 0) {
            int trap = 58 / 0;
        }
        int i2 = xorKey;
        int next3 = ((i2 | 113) << 1) - (i2 ^ 113);
        keyOffset = next3 % 128;
        // Obfuscation trap: dereferences null on an odd counter value
        if (next3 % 2 != 0) {
            ((InputCreditCardActivity) null).superHashCode();
        }
        return intent;
    }

}
