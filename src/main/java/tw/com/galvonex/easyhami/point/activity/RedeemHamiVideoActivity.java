package tw.com.galvonex.easyhami.point.activity;

import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import app.core.DialogManager;
import app.core.ButtonGridAdapter;
import app.core.CheckBoxView;
import app.core.ToolbarActivity;
import app.core.BrandInfo;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import tw.com.galvonex.easyhami.R;

public class RedeemHamiVideoActivity extends ToolbarActivity {

    // State used by decodeString
    private static int decodeState = 0;
    private static int decodeStep = 1;
    private static long stringKey = -2298793042912668964L;
    private static char[] encodedChars = {};

    @BindView(R.id.video_title)
    TextView TX_ProductDesTitle;

    @BindView(R.id.redeem_video_title)
    TextView TX_exchange_hv_readme_title;

    @BindView(R.id.video_requirement)
    TextView TX_exchange_hv_readme_title_click;

    @BindView(R.id.gridView)
    GridView hamiVideoGrid;

    @BindView(R.id.checkbox_button)
    CheckBoxView checkBox;

    @BindView(R.id.redeem_button)
    Button actionButton;

    private List<BrandInfo> videoList;

    private String selectedOption;

    private String labelText = decodeString(19, '\u01ca', 0).intern();

    private ArrayList<String> videoTitles = new ArrayList<>();

    private DialogManager dialogHelper = new DialogManager();

    private ButtonGridAdapter adapter = null;

    private String pendingUrl = decodeString(50, '\u90ff', 19).intern();

}
