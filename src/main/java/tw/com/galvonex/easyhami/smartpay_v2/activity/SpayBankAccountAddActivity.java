package tw.com.galvonex.easyhami.smartpay_v2.activity;

import android.view.View;

import app.core.AppToolbar;
import app.core.BankSpinner;
import app.core.BaseActivity2;
import app.core.DialogManager;
import app.core.InputField2;
import app.core.JsonObject;
import app.core.ToolbarUtils;
import butterknife.BindView;

public class SpayBankAccountAddActivity extends BaseActivity2 implements BankSpinner.ResultCallback {

    @BindView
    AppToolbar toolbar;
    @BindView
    InputField2 accountText;
    @BindView
    InputField2 noteText;

    @BindView
    BankSpinner spinner;

    ToolbarUtils inputHandler;
    JsonObject accountStore;
    JsonObject bankStore;

    private final int requestCode;
    private static long seedValue = 2454312618085823330L;
    private static char[] emptyChars = new char[]{};

    static int flowState = 0, flowIndex = 1;;
    private String noteValue;
    private String actionType, accountExtra;

    String selectedItem;
    String inputValue;
    View contentView;
    boolean loading;
    boolean confirmed;

    DialogManager dialogHelper;

    private boolean active;

    public SpayBankAccountAddActivity() {
        super();

        this.requestCode = 9990;
        this.inputHandler = new ToolbarUtils();
        this.dialogHelper = new DialogManager();

    }
}
