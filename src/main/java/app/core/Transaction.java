/*
 * Builds flat transaction records whose public fields Gson serializes under the JSON names in
 * their annotations. Three factories fill every field: fromRecord reads values out of a JsonObject
 * through ConfigReader, fromPayment maps a TransactionRecord plus a caller-given member id and
 * pay-tool id, and createSample fills fixed sample values stamped with the current time. Their
 * keys, date patterns and constant values come from decode, which reads slices of a shared static
 * char table. The static initializer must set that table before decode or locationFormat is used.
 */
package app.core;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

public class Transaction {
	@SerializedName(value = "HWMerchantid")
	public String HWMerchantid;
	@SerializedName(value = "HWMemberId")
	public StringBuffer HWMemberId;
	@SerializedName(value = "TranxId")
	public String TranxId;
	@SerializedName(value = "OrderTime")
	public String OrderTime;
	@SerializedName(value = "TranxTime")
	public String TranxTime;
	@SerializedName(value = "TranxAmount")
	public float TranxAmount;
	@SerializedName(value = "TranxFee")
	public float TranxFee;
	@SerializedName(value = "TranxDescription")
	public String TranxDescription;
	@SerializedName(value = "TranxPlace")
	public String TranxPlace;
	@SerializedName(value = "TranxLoc")
	public String TranxLoc;
	@SerializedName(value = "PayStatus")
	public String PayStatus;
	@SerializedName(value = "PayTool")
	public String PayTool;
	@SerializedName(value = "PayToolID")
	public String PayToolID;
	@SerializedName(value = "TranxType")
	public String TranxType;
	@SerializedName(value = "memo")
	public String memo;
	@SerializedName(value = "TokenRefID")
	public String TokenRefID;
	@SerializedName(value = "CoinType")
	public String CoinType;
	@SerializedName(value = "Longitude")
	public String Longitude;
	@SerializedName(value = "Latitude")
	public String Latitude;
	@SerializedName(value = "Extend_01")
	public String ExtendedForSpayReceipt;

	private static final String nHWMerchantid = "HWMerchantid";
	private static final String nHWMemberId = "HWMemberId";
	private static final String nTranxId = "TranxId";
	private static final String nOrderTime = "OrderTime";
	private static final String nTranxTime = "TranxTime";
	private static final String nTranxAmount = "TranxAmount";
	private static final String nTranxFee = "TranxFee";
	private static final String nTranxDescription = "TranxDescription";
	private static final String nTranxPlace = "TranxPlace";
	private static final String nTranxLoc = "TranxLoc";
	private static final String nPayStatus = "PayStatus";
	private static final String nPayTool = "PayTool";
	private static final String nPayToolID = "PayToolID";
	private static final String nTranxType = "TranxType";
	private static final String nMemo = "memo";
	private static final String nTokenRefID = "TokenRefID";
	private static final String nCoinType = "CoinType";
	private static final String nLongitude = "Longitude";
	private static final String nLatitude = "Latitude";
	private static final String nExtendedForSpayReceipt = "Extend_01";

	/**
	 * The table and key are shared by every decode call and are set once by initDecoder.
	 */
	private static char[] encodedChars;
	private static long xorKey;

	/**
	 * One shared instance is used by fromPayment for both coordinates; it is built only after
	 * initDecoder, since its pattern is itself decoded.
	 */
	private static DecimalFormat locationFormat;

	/**
	 * Returns null for a null record; otherwise each field is read under its own decoded key, with
	 * the two amounts read as floats.
	 */
	public static Transaction fromRecord(JsonObject rec) {
		Transaction item = null;
		if (rec != null) {
			item = new Transaction();
			item.HWMerchantid = ConfigReader.getString(rec, decode(12, '\u1d9f', 0).intern());
			// The value is copied into a fresh buffer, so this record does not share it with the
			// JsonObject.
			item.HWMemberId = new StringBuffer(ConfigReader.getString(rec, decode(10, '\u7b43', 12).intern()));
			item.TranxId = ConfigReader.getString(rec, decode(7, '\0', 22).intern());
			item.OrderTime = ConfigReader.getString(rec, decode(9, '\0', 29).intern());
			item.TranxTime = ConfigReader.getString(rec, decode(9, '\ue1f3', 38).intern());
			item.TranxAmount = ConfigReader.getFloat(rec, decode(11, '\u1f78', 47).intern());
			item.TranxFee = ConfigReader.getFloat(rec, decode(8, '\uef5c', 58).intern());
			item.TranxDescription = ConfigReader.getString(rec, decode(16, '\0', 66).intern());
			item.TranxPlace = ConfigReader.getString(rec, decode(10, '\u589b', 82).intern());
			item.TranxLoc = ConfigReader.getString(rec, decode(8, '\0', 92).intern());
			item.PayStatus = ConfigReader.getString(rec, decode(9, '\u2fb2', 100).intern());
			item.PayTool = ConfigReader.getString(rec, decode(7, '\uf800', 109).intern());
			item.PayToolID = ConfigReader.getString(rec, decode(9, '\u8338', 116).intern());
			item.TranxType = ConfigReader.getString(rec, decode(9, '\0', 125).intern());
			item.memo = ConfigReader.getString(rec, decode(4, '\u1a06', 134).intern());
			item.TokenRefID = ConfigReader.getString(rec, decode(10, '\0', 138).intern());
			item.CoinType = ConfigReader.getString(rec, decode(8, '\0', 148).intern());
			item.Longitude = ConfigReader.getString(rec, decode(9, '\0', 156).intern());
			item.Latitude = ConfigReader.getString(rec, decode(8, '\0', 165).intern());
			item.ExtendedForSpayReceipt = ConfigReader.getString(rec, decode(9, '\0', 173).intern());
		}
		return item;
	}

	/**
	 * Returns null for a null record. TranxId starts as a formatted mix of member id, token
	 * reference id and transaction id, then may be rebuilt with a timestamp depending on the
	 * status.
	 */
	public static Transaction fromPayment(StringBuffer memberId, TransactionRecord rec, String payToolId) {
		Transaction item = null;
		if (rec != null) {
			SimpleDateFormat formatForMpromo = new SimpleDateFormat(decode(19, '\0', 182).intern(), Locale.TAIWAN);
			SimpleDateFormat timeFormat = new SimpleDateFormat(decode(17, '\0', 201).intern(), Locale.TAIWAN);

			item = new Transaction();
			item.HWMerchantid = decode(7, '\u5446', 218).intern();
			item.HWMemberId = memberId;
			item.TranxId = String.format(decode(8, '\0', 225).intern(), memberId, rec.getTokenRefId(), rec.getTransactionId());
			String status = rec.getStatus();
			// The status decoded at offset 233 keeps the plain id; the next two statuses and every
			// other status each use their own pattern to combine the id with a time.
			if (status.equals(decode(2, '\0', 233).intern())) {
				// this status keeps the plain transaction id
			} else if (status.equals(decode(6, '\u585b', 235).intern())) {
				// The time is the receive time, falling back to the record date when the receive
				// time is null.
				item.TranxId = String.format(decode(6, '\u5344', 246).intern(), item.TranxId, timeFormat.format(rec.getReceiveTime() == null ? rec.getDate() : rec.getReceiveTime()));
			} else if (status.equals(decode(5, '\0', 241).intern())) {
				item.TranxId = String.format(decode(6, '\u1b15', 252).intern(), item.TranxId, timeFormat.format(rec.getReceiveTime() == null ? rec.getDate() : rec.getReceiveTime()));
			} else {
				item.TranxId = String.format(decode(6, '\ua4f2', 258).intern(), item.TranxId, timeFormat.format(rec.getReceiveTime() == null ? rec.getDate() : rec.getReceiveTime()));
			}

			// Both order time and transaction time come from the record date, never from the
			// receive time.
			item.OrderTime = formatForMpromo.format(rec.getDate());
			item.TranxTime = formatForMpromo.format(rec.getDate());
			item.TranxAmount = (float) rec.getAmount();
			item.TranxFee = 0;
			item.TranxDescription = "";
			item.TranxPlace = rec.getMerchantName();
			item.TranxLoc = "";
			item.PayStatus = rec.getStatus();
			item.PayTool = decode(6, '\u86fd', 264).intern();
			item.PayToolID = payToolId;
			item.TranxType = rec.getTranxType();
			item.memo = "";
			item.TokenRefID = rec.getTokenRefId();
			// An absent currency gives an empty string rather than null.
			item.CoinType = rec.getCurrency() == null ? "" : rec.getCurrency().getCurrencyCode();
			// A coordinate of exactly 0.0 counts as absent: longitude 0.0 becomes "", while any
			// other value is formatted with locationFormat.
			item.Longitude = rec.getReceiveLongitude().doubleValue() == 0.0 ? "" : locationFormat.format(rec.getReceiveLongitude());
			item.Latitude = rec.getReceiveLatitude().doubleValue() == 0.0 ? "" : locationFormat.format(rec.getReceiveLatitude());
			item.ExtendedForSpayReceipt = "";
		}
		return item;
	}

	/**
	 * Builds a fixed record: amount 100, fee 0, and order and transaction time both set to the
	 * current time in the same pattern fromPayment uses. TranxId is a decoded prefix plus that
	 * time string, so two samples made within the same formatted time share an id.
	 */
	public static Transaction createSample(StringBuffer memberId) {
		SimpleDateFormat formatForMpromo = new SimpleDateFormat(decode(19, '\0', 182).intern(), Locale.TAIWAN);
		String date = formatForMpromo.format(new Date());

		Transaction item = new Transaction();
		item.HWMerchantid = decode(15, '\0', 270).intern();
		item.HWMemberId = memberId;
		item.TranxId = decode(7, '\u3c18', 285).intern() + date;
		item.OrderTime = date;
		item.TranxTime = date;
		item.TranxAmount = 100;
		item.TranxFee = 0;
		item.TranxDescription = decode(4, '\0', 292).intern();
		
		item.TranxPlace = "";
		item.TranxLoc = "";
		// Reuses the slice at offset 233, the same status fromPayment leaves without a time
		// suffix.
		item.PayStatus = decode(2, '\0', 233).intern();
		item.PayTool = decode(4, '\0', 296).intern();
		item.PayToolID = "";
		item.TranxType = "";
		item.memo = decode(4, '\0', 300).intern();
		item.TokenRefID = "";
		item.CoinType = decode(2, '\0', 304).intern();
		item.Longitude = "";
		item.Latitude = "";
		item.ExtendedForSpayReceipt = "";
		
		return item;
	}

	static {
		// Must come first: decode reads encodedChars and xorKey, and the location pattern on the
		// next line is decoded.
		initDecoder();
		locationFormat = new DecimalFormat(decode(10, '\u7e3d', 306).intern());
	}
	
	// XOR-decodes a slice of the embedded character table
	private static String decode(int length, char key, int offset) {
		// Callers pass offsets laid out end to end, e.g. length 12 at offset 0 and the next slice
		// at offset 12; offset plus length must stay within the table, or the array access throws.
		char[] cstr = new char[length];
		for (int x = 0; x < length; x++) {
			// Character x is table[offset+x] XOR (x*xorKey) XOR key, cut to 16 bits by the char
			// cast; for x=0 the product is 0, so only key applies, and a key of '\0' leaves just
			// the product. The long product may wrap, but only its low 16 bits survive the cast.
			cstr[x] = (char) (int) (encodedChars[offset + x] ^ x * xorKey ^ key);
		}
		return new String(cstr);
	}

	/**
	 * Sets both the key and the table; calling it again resets them to the same values.
	 */
	static void initDecoder() {
		xorKey = 2895826804469864758L;
		encodedChars = new char[]{};
	}
}
