package tw.com.galvonex.easyhami.point.activity;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import app.core.BaseActivity2;
import app.core.BaseEditText;
import app.core.DialogManager;
import app.core.PasteEditText;
import app.core.PaymentClient;
import tw.com.galvonex.easyhami.R;

public class PointSerialNoActivity extends BaseActivity2 {
    private static long serialVersionUID = 6622364674917819826L;

    private DialogManager dialogHelper = new DialogManager();

    static int keyLength = 0;

    int retryCount;

    static int useTable = 1;

    boolean inputLocked = false;

    private static char[] emptyChars = {};

    boolean detailVisible = false;

    @BindView(R.id.BT_getPoint)
    Button BT_getPoint;

    @BindView(R.id.IV_reload)
    ImageView IV_reload;

    @BindView(R.id.IV_back)
    ImageView IV_back;

    @BindView(R.id.ET_serial01)
    PasteEditText ET_serial01;


    @BindView(R.id.scan_button)
    ImageButton scanButton;

    @BindView(R.id.ET_serial02)
    BaseEditText ET_serial02;

    @BindView(R.id.ET_serial03)
    BaseEditText ET_serial03;

    @BindView(R.id.IV_captcha)
    ImageView IV_captcha;

    @BindView(R.id.ET_captcha_userinp)
    BaseEditText ET_captcha_userinp;

    @BindView(R.id.LL_captcha)
    LinearLayout LL_captcha;

    @BindView(R.id.LL_detail_rule)
    LinearLayout LL_detail_rule;

    boolean busy = false;
    private boolean busy2 = false;

    String captchaCode;
    private String captcha;
    private String serialNo;

    PaymentClient pointPresenter;

    PaymentClient currentClient;

}
