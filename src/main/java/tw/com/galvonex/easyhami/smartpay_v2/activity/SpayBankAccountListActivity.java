package tw.com.galvonex.easyhami.smartpay_v2.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import app.core.AppToolbar;
import app.core.BankAccountAdapter;
import app.core.BaseActivity2;
import app.core.DialogManager;
import app.core.JsonObject;
import app.core.ToolbarUtils;

public class SpayBankAccountListActivity extends BaseActivity2 {

    private final int listMode = 9990;
    private static long decodeKey=-6093896256264312192L;
    private static char[] keyChars = {};
    boolean isPaying;
    private String currentBankName;
    static int accessCounter = 0x0;
    static int counterB = 0x1;
    ToolbarUtils bankAccountStore = new ToolbarUtils();
    DialogManager dataManager = new DialogManager();

    @BindView
    AppToolbar toolbar;
    @BindView
    RecyclerView mRecyclerView;
    @BindView
    TextView noAccountHintText;
    BankAccountAdapter accountAdapter;
    View rootView;
    int accountType;
    boolean isLoading;
    String selectedAccount;
    JsonObject account;
    String accountNumber;
    String bankCode;
    String accountName;
    String accountKey;

}
