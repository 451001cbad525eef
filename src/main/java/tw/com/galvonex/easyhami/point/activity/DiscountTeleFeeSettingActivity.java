package tw.com.galvonex.easyhami.point.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import app.core.CheckBoxView;
import app.core.DialogManager;
import app.core.PointGridAdapter;
import app.core.ToolbarActivity;
import butterknife.BindView;
import tw.com.galvonex.easyhami.R;

public class DiscountTeleFeeSettingActivity
extends ToolbarActivity
{
	
	static int stateValue = 0;
	static int stateSeed = 1;
	private static long decodeKey = 6432446016436649014L;
	private static char[] encodedChars = {};
	
	private DialogManager dialogHelper;
	
	@BindView(R.id.btn_action)
	Button actionButton;
	
	@BindView(R.id.tv_discount_product_des_title)
	TextView TX_ProductDesTitle;
	
	@BindView(R.id.tv_readme_title)
	TextView TX_readme_title;
	
	@BindView(R.id.et_discount_productnumber)
	EditText ED_discountproductnumber;
	
	@BindView(R.id.et_discount_product_id)
	EditText ED_product_id;
	
	@BindView(R.id.et_areacode)
	EditText ED_area_code;
	
	@BindView(R.id.sp_discount_product)
	Spinner BT_discountproduct;
	
	@BindView(R.id.cb_discount)
	CheckBoxView checkBox;
	
	@BindView(R.id.rl_number_fields)
	RelativeLayout number_field;
	
	@BindView(R.id.rl_area_code_fields)
	RelativeLayout area_filed;
	
	@BindView(R.id.gv_tele_product_grid)
	GridView teleGridView;
	
	private PointGridAdapter feeHelper;
	private String personalId;
	private String cachedLabel ;
	private String defaultOptionCode;
	String defaultValue;
	private String [] discountOptionCodes;
	private String extraValue;
	private String discountLabel;
	String [] buffer;
	
	public DiscountTeleFeeSettingActivity()
	{
		dialogHelper = new DialogManager();
	}
	
	// The state counters drive deliberate traps: on some parities the
	// accessors below throw instead of returning.
	static String defaultValueOf(DiscountTeleFeeSettingActivity activity)
	{
		int step = stateSeed + 17;
		stateValue = step % 128;
		String value = activity.defaultValue;
		int next = stateValue + 35;
		stateSeed = next % 128;
		if (next % 2 == 0)
		{
			// throws NullPointerException
			int length = ((Object[]) null).length;
		}
		return value;
	}
	
	static String setDefaultValue(DiscountTeleFeeSettingActivity activity, String value)
	{
		int step = stateSeed + 27;
		stateValue = step % 128;
		activity.defaultValue = value;
		if (step % 2 != 0)
		{
			// throws NullPointerException
			int length = ((Object[]) null).length;
		}
		int check = stateSeed + 71;
		stateValue = check % 128;
		if (check % 2 != 0)
		{
			// throws ArithmeticException
			int trap = 52 / 0;
		}
		return value;
	}
	
	static String[] bufferOf(DiscountTeleFeeSettingActivity activity)
	{
		int step = stateSeed + 79;
		stateValue = step % 128;
		if (step % 2 != 0)
		{
			String[] values = activity.buffer;
			// throws NullPointerException
			((DiscountTeleFeeSettingActivity) null).superHashCode();
			return values;
		}
		return activity.buffer;
	}
	
}
