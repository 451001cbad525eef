package tw.com.galvonex.easyhami.cards.activity;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;

import app.core.AppToolbar;
import app.core.BaseActivity2;
import app.core.CardActionPresenter;
import app.core.DialogManager;
import app.core.Dispatcher2;
import app.core.ToolbarUtils;

import tw.com.galvonex.easyhami.R;

public class CreditCardCallCustomerServiceActivity extends BaseActivity2 {

    // State shared with the encoded-string helpers
    private static int callCounter = 0;
    private static int callParity = 1;
    private static long encodedSeed = -914448250166053618L;
    private static char[] encodedChars = {};

    @BindView(R.id.toolbar)
    AppToolbar toolbar;
    @BindView(R.id.textDigitizedPostfix4)
    TextView digitizedPostfix4Txt;
    @BindView(R.id.textTitle)
    TextView infoTitleTxt;
    private Context context;
    private ToolbarUtils cardRepository;
    private DialogManager actionHelper;
    private Dispatcher2 cardDataHelper = new Dispatcher2();

    private Integer pendingCode = -1;
    private String callNumberExtra = null;
    private String payload = null;
    private CardActionPresenter dialogState = new CardActionPresenter();
    private boolean decodedResult = false;

    private boolean finished = false;

    private boolean emptyBytes = false;
    private boolean keyOffset = false;

}
