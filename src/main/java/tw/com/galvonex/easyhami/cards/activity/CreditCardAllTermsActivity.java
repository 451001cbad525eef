package tw.com.galvonex.easyhami.cards.activity;

import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import java.util.HashMap;

import app.core.AppToolbar;
import app.core.BaseActivity2;
import app.core.CardActionPresenter;
import app.core.DialogManager;
import app.core.Dispatcher2;
import app.core.ToolbarUtils;
import tw.com.galvonex.easyhami.R;
import tw.com.galvonex.easyhami.application.view.AllTermCheckBoxItemView;
import tw.com.galvonex.easyhami.application.view.MoreLineTermCheckBoxItemView;
import tw.com.galvonex.easyhami.application.view.SingleLineTermCheckBoxItemView;
import tw.com.galvonex.easyhami.application.view.WarningView;

public class CreditCardAllTermsActivity extends BaseActivity2 {
	private Dispatcher2 cardPresenter;
	private CardActionPresenter cardDataManager;
	private HashMap<Integer, String> termTexts;
	private DialogManager cardSettings;
	private ToolbarUtils adapterHelper;
	private Context context;

	private boolean isAgreed = false;
	private boolean cardSubmitted;
	private boolean accepted;
	private boolean defaultWalletShown;
	private boolean busy;
	private long lastClickTime = 0;

	// State used by the encoded string routines
	private static long decodeKey = -7378357232212341641L;
	private static int obfuscationCounter = 0;
	private static int obfuscationIncrement = 1;
	private static char[] encodedChars = {};

	@BindView(R.id.toolBar)
	AppToolbar toolbar;
	@BindView(R.id.info_title)
	TextView infoTitle;
	@BindView(R.id.cloudPayWarningView)
	WarningView cloudPayWarningView;
	@BindView(R.id.termsWarningView)
	WarningView termsWarningView;
	@BindView(R.id.check_all_terms)
	AllTermCheckBoxItemView checkAllTerms;
	@BindView(R.id.mdes_terms_view)
	SingleLineTermCheckBoxItemView mdesTermsView;
	@BindView(R.id.pi_terms_view)
	SingleLineTermCheckBoxItemView piTermsView;
	@BindView(R.id.cloud_terms_view)
	SingleLineTermCheckBoxItemView cloudTermsView;
	@BindView(R.id.ticket_terms_view)
	MoreLineTermCheckBoxItemView ticketTermsView;
	@BindView(R.id.send_button)
	Button sendButton;
	@BindView(R.id.agree_txt)
	TextView agreeTxt;


}
