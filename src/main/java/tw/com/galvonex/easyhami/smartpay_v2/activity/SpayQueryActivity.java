package tw.com.galvonex.easyhami.smartpay_v2.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.BindView;

import app.core.AppToolbar;
import app.core.BaseActivity2;
import app.core.DialogManager;
import app.core.EntryTable;
import app.core.JsonArray;
import app.core.JsonObject;
import app.core.SpayQueryAdapter;
import app.core.ToolbarUtils;

public class SpayQueryActivity extends BaseActivity2 {
    // Shared counters, updated as the activity's state is read and written
    static int cursor = 0, cursorB = 1;
    private static long keySeed = -2611666918522925230L;
    private static char[] useTable  = { };



	@BindView
	Button button;
	@BindView
	RecyclerView mRecyclerView;
	@BindView
	ImageView titleIconView;
	@BindView
	AppToolbar toolbar;

	private EntryTable mForm;
	private boolean isUnSpay;
	ImageView logoImage;
	SpayQueryAdapter adapter;
	RadioButton mLastChoose;
	String mErrCode;
	JsonArray mData;
	private JsonObject spayBody;
	private ToolbarUtils adapterHelper;
	private DialogManager dialogHelper;

	public SpayQueryActivity() {
		adapterHelper= new ToolbarUtils();
		dialogHelper= new DialogManager();
	}

}
