package app.core;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public class EInvoiceActivity extends AppActivity {

    static int stateCounter = 0;
    static int stateSeed = 1;
    private static long decodeKey = 7409975318984638697L;
    private static char[] decodeTable = {};

    private InvoiceDatabase adapterHelper;
    private LinearLayout     actionRow;

    private TextView dateLabel, invoiceNumText, sellerNameText, amount01Text, amount02Text;
    private TextView buttonLabel;
    private ImageView iconView;
    private TextView invoicePeriodText;
    private TextView detailLabel;
    private LinearLayout contentRow;
    private TextView     contentText;
    private int          displayMode;
    private String       cachedText;
    private TextView headerView, dateView;
    private AppToolbar loader;
    private ScrollView scrollView;

    String failureContent;

    public EInvoiceActivity() {
        failureContent = "";
    }
}
