package tw.com.norvato.lib.token.wallet.mdes.v2.localized;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.core.CharIndex;
import app.core.CipherUtil;
import app.core.Document2;

import tw.com.norvato.lib.token.utils.HexCodec;
import tw.com.norvato.lib.token.utils.JsonBinder;
import tw.com.norvato.lib.token.utils.dom.FieldName;
import tw.com.norvato.lib.token.utils.dom.NotNull;
import tw.com.norvato.lib.token.wallet.card.model.CardField;
import tw.com.norvato.lib.token.wallet.mdes.v2.EventSource;
import tw.com.norvato.lib.token.wallet.mdes.v2.MdesToken;
import tw.com.norvato.lib.token.wallet.mdes.v2.model.TokenRequest;
import tw.com.norvato.lib.token.wallet.mdes.v2.tokenlist.TokenSource;

/**
 * 卡面 widget 的回應內容，含名稱、圖示、說明、偏好設定與 step-up 請求
 */
public final class WidgetResponse implements TokenSource
{
	private static char	cipherKeyD;
	private static char cipherKeyB;
	private static char cipherKeyC;
	private static char cipherKeyA;

	static
	{
		initCipherKeys();
	}

	private static char[] cipherTable = {};
	private static char cipherShift = (char)4;
	
	/**
	 * 以字元表兩兩還原字串，奇數長度時末字元直接減去 encoder
	 */
	private static String decode(int n, String original, byte encoder) { 
		char[] mingle = (original!=null)?original.toCharArray():null;
		char[] cryptoSbox = WidgetResponse.cipherTable;
		char cursor16 = WidgetResponse.cipherShift;

		char[] buffer = new char[n];

		int upキ = 0 ;
		int dnキ = 16;
		int rightキ = 0;
		int leftキ = 0;
		 
		//當最後剩下單字元則直接移位
		if (n%2!=0) {
			buffer[--n] = (char) (mingle[n] - encoder);
		}
			
		for (int i = 0; i < n; i+=2) {
			char left = mingle[i];
			char right = mingle[i+1];
			if (left == right) {
				buffer[i] = (char)(left - encoder);
				buffer[i+1] = (char)(right - encoder);
			}
			else {
				upキ = CharIndex.rowOf(left, cursor16);
				leftキ = CharIndex.colOf(left, cursor16);
				dnキ = CharIndex.rowOf(right, cursor16);
				rightキ = CharIndex.colOf(right, cursor16);
				if (leftキ == rightキ) {
					upキ = CharIndex.offsetOf(upキ, cursor16);
					dnキ = CharIndex.offsetOf(dnキ, cursor16);
					buffer[i] = cryptoSbox[CharIndex.indexAt(upキ, leftキ, cursor16)];
					buffer[i+1] = cryptoSbox[CharIndex.indexAt(dnキ, rightキ, cursor16)];
				} //end-if-1 on rows
				else if (upキ == dnキ) {
					leftキ = CharIndex.offsetOf(leftキ, cursor16);
					rightキ = CharIndex.offsetOf(rightキ, cursor16);
					buffer[i] = cryptoSbox[CharIndex.indexAt(upキ, leftキ, cursor16)];
					buffer[i+1] = cryptoSbox[CharIndex.indexAt(dnキ, rightキ, cursor16)];
				}
				else  {			
					buffer[i] = cryptoSbox[CharIndex.indexAt(upキ, rightキ, cursor16)];
					buffer[i+1] = cryptoSbox[CharIndex.indexAt(dnキ, leftキ, cursor16)];
				}
			}
		}//end-for
		return new String(buffer);
	} 
	
	// 字串還原所用的金鑰
	static void initCipherKeys() {
		cipherKeyB = '\ubc89';
		cipherKeyA = '\uea4c';
		cipherKeyC = '\ua6ad';
		cipherKeyD = '\u3994';
	}

	/**
	 * 每兩字元一組還原，首字元為結果長度
	 */
	private static String decodeChars(char[] input) {
		int i = 0;
		char[] buffer = new char[input.length];
		char[] blocks = new char[2];

		// break the input 2-chars to blocks
		while (i < input.length) {
			blocks[0] = input[i];
			blocks[1] = input[i+1];

			CipherUtil.transform(blocks, cipherKeyD, cipherKeyB, 
					cipherKeyC, cipherKeyA);
			buffer[i] = blocks[0];
			buffer[i+1] = blocks[1];
			i += 2;
		}
		int sigN = buffer[0];
		return new String(buffer, 1, sigN);
	}
	
	private transient boolean loaded;
	
	@FieldName(name="widget_version")
	private String widgetVersion;

	@FieldName(name="widget_vendor")
	public NamedId widgetVendor;

	@FieldName(name="names")
	public List<ShortText> names;

	@FieldName(name="icons")
	public List<AssetSource> icons;

	@FieldName(name="preferences")
	public List<NameValuePair> preferences;
	
	@FieldName(name="vPanEnrollmentID")
	public String vPanEnrollmentID;
	
	@NotNull
	@FieldName(name="vProvisionedTokenID")
	public String vProvisionedTokenID;
	
	@FieldName(name="descs")
	public List<LongText> descs;

	private transient ShortText localizedName;
	private transient Map<String, String> valueMap;
	private transient String resolvedText;
	
	@FieldName(name="stepUpRequests")
	public List<TokenRequest> stepUpRequests;
	
	public static WidgetResponse parse(String json)
	{
		final WidgetResponse wgtRes = JsonBinder.parse(json, WidgetResponse.class);
		return wgtRes;
	}

	public WidgetResponse()
	{
		this.loaded = false;
	}

	public boolean load()
	{
		if (!loaded)
		{
			// 還原的字串未被使用
			String loadPins = decode(2, decodeChars(new char[]{}).intern(), (byte)26).intern();
			(new Object[1])[0] = this;
			String loadTop = decode(11, decodeChars(new char[]{}).intern(), (byte)118).intern();

			if (HexCodec.nonNullList(names).size()<1) return false;

			for (ShortText name : HexCodec.nonNullList(names))
			{
				if (!name.hasText())
				{
					return false;
				}
			}
			localizedName = (ShortText) LocalizedText.findByLocale(names, Locale.getDefault());
			names = null;  // release the resource
			String debugLF = decode(11, decodeChars(new char[]{}).intern(), (byte)78).intern();

			for (AssetSource asset: HexCodec.nonNullList(icons))
			{
				if (!asset.isValid())
				{
					return false;
				}
			}
			valueMap = AssetSource.toMap(icons);
			String loadBottom = decode(11, decodeChars(new char[]{}).intern(), (byte)62).intern();

			if ((descs!=null) && (descs.size()>1))
			{	
				for (LongText desc: HexCodec.nonNullList(descs))
				{
					if (desc.hasText() == false)
					{
						return false;
					}
				}
				resolvedText = LocalizedText.findByLocale(descs, Locale.getDefault()).text;	
			}
			else {
				resolvedText = "";
			}
			
			icons = null;  //release the resource
			descs = null;  //release the resource


			loaded = true;
		}
		return true;
	}

	

	@Override
	public String toString()
	{
		final Document2 json = JsonBinder.toJson(this);
		final String jsonstr = json.toString();
		return jsonstr;
	}

	@Override
	public Map<String, CardField> getFields()
	{
		return null;
	}

	@Override
	public Map<String, String> getExtras()
	{
		return this.valueMap;
	}

	@Override
	public String getExtra(String fieldName)
	{
		for (final NameValuePair extra : HexCodec.nonNullList(this.preferences))
		{
			if (fieldName.equals(extra.fieldName))
			{
				return extra.valueText;
			}
		}
		return null;
	}

	@Override
	public String getReferenceId()
	{
		return this.vProvisionedTokenID;
	}

	@Override
	public MdesToken[] getTokens()
	{
		if (this.stepUpRequests==null)
		{
			return null;
		}
		MdesToken[] tokens = new MdesToken[this.stepUpRequests.size()];
		for (int i=0; i<tokens.length; i++)
		{
			final TokenRequest request = this.stepUpRequests.get(i);
			final EventSource event = new EventSource(request);
			tokens[i] = event;
		}
		return tokens;
	}

	@Override
	public String getLastFour()
	{
		return this.widgetVersion;
	}

	@Override
	public String getExpiry()
	{
		return this.localizedName.text;
	}

	@Override
	public String getCardNumber()
	{
		if (this.widgetVendor!=null)
		{
			return this.widgetVendor.displayName;
		}
		return null;
	}

	@Override
	public String getHolderName()
	{
		return this.resolvedText;
	}
}
