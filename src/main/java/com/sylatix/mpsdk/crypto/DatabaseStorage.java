/*
 * Keeps card, key, PIN, code, session and modulus records in one SQLite database by handing each
 * call to one of six stores. Callers set the tag, crypto provider and version with the fluent
 * setters before init, because init copies them into one SdkContext that all stores share. Init
 * also makes this object the schema callback of the shared DatabaseHelper, so the helper calls
 * onCreate and onUpgrade on it. Most data methods lock this instance and make one store call, and
 * reset empties every store. Text is rebuilt at run time from static tables, so the static block
 * must finish before any of it is read.
 */
package com.sylatix.mpsdk.crypto;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.sylatix.cardstore.DatabaseMigrator;
import com.sylatix.mpsdk.componentinterface.ComponentTag;
import com.sylatix.mpsdk.componentinterface.model.CryptoProvider;
import com.sylatix.mpsdk.componentinterface.rsakeys.ModulusBytes;
import com.sylatix.mpsdk.componentinterface.service.CardService;
import com.sylatix.mpsdk.componentinterface.service.CipherConfig;
import com.sylatix.mpsdk.componentinterface.service.KeyData;
import com.sylatix.mpsdk.componentinterface.service.PaymentRecord;
import com.sylatix.mpsdk.core.config.SdkContext;
import com.sylatix.mpsdk.database.CardDatabase;
import com.sylatix.mpsdk.database.CardRecordStore;
import com.sylatix.mpsdk.database.CardStore;
import com.sylatix.mpsdk.database.CardStore2;
import com.sylatix.mpsdk.database.DatabaseHelper;
import com.sylatix.mpsdk.database.DatabaseStore;
import com.sylatix.mpsdk.database.SqlDataStore;
import com.sylatix.mpsdk.session.store.EncodedLabel;

import java.io.UnsupportedEncodingException;
import java.util.List;

import app.core.CharPairCipher;

public final class DatabaseStorage implements SchemaCallback, CardService {
	/**
	 * These four chars are the cipher keys that decipherString passes to CharPairCipher, in the
	 * order xorKey2, xorKey3, xorKey1, xorKey4; initKeys sets them.
	 */
	private static char xorKey1;
	private static char xorKey2;
	private static char xorKey3;
	private static char xorKey4;
	/**
	 * xorChars mixes this seed into each char together with that char's index.
	 */
	private static long xorSeed;
	private static char[] encodedChars;
	private static int sqlLengthBase;
	/**
	 * Together with sqlLengthBase and sqlCharBase, this cancels the offsets given to decodeSql;
	 * each call adds its own opposite-signed argument to it.
	 */
	private static int sqlIndexBase;
	private static byte[] sqlBytes;
	private static int sqlCharBase;

	private ComponentTag tag;
	private Context ctx;
	private int version;
	private CardStore2 delegate2;
	private CryptoProvider configObj;
	private CardDatabase db;
	private CardRecordStore profile;
	private CardStore keys;
	private SqlDataStore session;
	private CipherConfig cipherConfig;
	private DatabaseStore pinStore;
	/**
	 * Each instance builds this once, by deciphered name, when it is constructed; the static block
	 * has run by then, so the keys and seed are already set.
	 */
	private final EncodedLabel label = EncodedLabel.getOrCreate(decipherString(xorChars(10, '\0', 0).intern()).intern());

	static {
		// The seed and keys are set first because the sqlBytes decoding below depends on both.
		initSeed();
		initKeys();
		sqlLengthBase = 1155662383;
		sqlIndexBase = -912958965;
		try {
			// Exactly 1086 bytes are copied, so arraycopy throws if the deciphered text encodes to
			// fewer than that.
			byte[] bytes = new byte[1086];
			System.arraycopy(decipherString(xorChars(1088, '\u4061', 76).intern()).intern()
					.getBytes(decipherString(xorChars(12, '\u3431', 1164).intern()).intern()), 0, bytes, 0, 1086);
			sqlBytes = bytes;
		} catch (UnsupportedEncodingException e) {
			// The charset name is itself deciphered text, and if it is rejected the checked
			// exception is rethrown without being wrapped.
			throw sneakyThrow(e);
		}
		sqlCharBase = 1347385333;
	}

	@Override
	public final CardService withException(CipherConfig cipherConfig) {
		// Only onUpgrade reads this, and it reads it when the upgrade happens, so it may be set
		// before or after init.
		this.cipherConfig = cipherConfig;
		return this;
	}

	@Override
	public final CardService init(Context ctx) {
		this.ctx = ctx;
		// Registering here means the helper can call onCreate or onUpgrade on this instance once
		// the database is opened.
		DatabaseHelper helper = DatabaseHelper.getInstance(ctx);
		helper.setSchemaCallback(this);
		// Tag, provider and version are read here only once, so setting them after init does not
		// change the stores built below.
		SdkContext dbContext = new SdkContext(this.ctx, this.configObj, helper, this.tag);
		this.profile = new CardRecordStore(dbContext);
		this.pinStore = new DatabaseStore(dbContext);
		this.db = new CardDatabase(dbContext);
		this.keys = new CardStore(dbContext);
		this.delegate2 = new CardStore2(dbContext, this.version);
		this.session = new SqlDataStore(dbContext);
		if (this.tag == null) {
			decipherString(xorChars(66, '\0', 10).intern()).intern();
		}
		return this;
	}

	@Override
	public final CardService bind(ComponentTag tag) {
		this.tag = tag;
		return this;
	}

	@Override
	public final CardService withFailure(CryptoProvider configObj) {
		this.configObj = configObj;
		return this;
	}

	@Override
	public final CardService withCode(int value) {
		this.version = value;
		return this;
	}

	@Override
	public final synchronized void onCreate(SQLiteDatabase database) {
		// Each statement takes its own slice of sqlBytes, and the slices sit back to back: this
		// one has length 1155662383-1155662234=149 and reads indices 147 down to 0, and the next
		// one starts at 148.
		database.execSQL(decodeSql(-1155662234, (short) -10, 912958965, -1347385266).intern());
		database.execSQL(decodeSql(-1155662309, (short) -64, 912959113, -1347385266).intern());
		database.execSQL(decodeSql(-1155662205, (short) -50, 912959186, -1347385266).intern());
		database.execSQL(decodeSql(-1155662114, (short) -125, 912959363, -1347385266).intern());
		database.execSQL(decodeSql(-1155662150, (short) 75, 912959631, -1347385266).intern());
		database.execSQL(decodeSql(-1155662207, (short) 24, 912959863, -1347385266).intern());
	}

	@Override
	public final void onUpgrade(SQLiteDatabase database, int version) {
		// Migration needs the cipher configuration; without it nothing is upgraded
		if (this.cipherConfig == null) {
			return;
		}
		// The migrator must get init before upgrade, because upgrade works on the database and
		// settings that init supplies.
		DatabaseMigrator migrator = new DatabaseMigrator();
		migrator.init(database, this.ctx, this.configObj, this.cipherConfig);
		migrator.upgrade(version);
	}

	@Override
	public final synchronized void writeBytes(String path, byte[] keyValue, String setValue) {
		this.profile.insertCard(path, keyValue, setValue);
	}

	@Override
	public final synchronized void remove(String key) {
		this.profile.deleteRecord(key);
	}

	@Override
	public final synchronized void attachKey(String p, KeyData k) {
		this.keys.attachKeyCheck(p, k);
	}

	@Override
	public final synchronized KeyData getKeyData(String p) {
		return this.keys.findRecord(p);
	}

	@Override
	public final synchronized byte[] getPayload(String path) {
		return this.profile.readBytes(path);
	}

	@Override
	public final synchronized String getValue(String path) {
		return this.profile.getCardData(path);
	}

	@Override
	public final synchronized List<String> listAll() {
		return this.profile.listKeys();
	}

	@Override
	public final synchronized void setLimit(String key, int count) {
		this.profile.setCardNumberCount(key, count);
	}

	@Override
	public final synchronized int countItems(String key) {
		return this.profile.getCardNumberCount(key);
	}

	@Override
	public final synchronized void writeRecord(String path, int index, int cardType, String cardData) {
		this.pinStore.replaceEntry(path, index, cardType, cardData);
	}

	@Override
	public final synchronized List<String> listNames(String p) {
		return this.pinStore.listValues(p);
	}

	@Override
	public final synchronized String getValueAt(String key, int index) {
		return this.pinStore.getEntry(key, index);
	}

	@Override
	public final synchronized byte[] fetchBytes(String p, String c) {
		return this.pinStore.fetchBytes(p, c);
	}

	@Override
	public final synchronized int compareValues(String p, String v) {
		return this.pinStore.compareValues(p, v);
	}

	@Override
	public final String resolveAlias(String type, String aid) {
		return this.pinStore.resolveAlias(type, aid);
	}

	@Override
	public final synchronized void sendRecords(String suffix, List<String> connector, String termId, List<PaymentRecord> pin) {
		this.pinStore.replaceEntries(suffix, connector, termId, pin);
	}

	@Override
	public final synchronized void notifyUser(String message) {
		this.pinStore.notifyUser(message);
	}

	@Override
	public final synchronized void storeEntry(String path, String key, String setValue, String permission, byte[] cardType) {
		this.delegate2.storeEntry(path, key, setValue, permission, cardType);
	}

	@Override
	public final synchronized List<Integer> listCodes(String key) {
		return this.delegate2.listCodes(key);
	}

	@Override
	public final synchronized byte[] readBlock(String key, int index) {
		return this.delegate2.fetchCode(key, index);
	}

	@Override
	public final synchronized void discardEntry(String key) {
		this.delegate2.removeCodes(key);
	}

	@Override
	public final synchronized void reset() {
		// All six stores are cleared under a single lock, so no other synchronized call on this
		// object can run partway through the reset.
		this.db.clear();
		this.profile.clear();
		this.pinStore.clear();
		this.delegate2.clear();
		this.keys.clear();
		this.session.clear();
	}

	@Override
	public final synchronized void deleteKey(String type) {
		this.session.deleteKey(type);
	}

	@Override
	public final synchronized String getVersion() {
		return this.session.getVersion();
	}

	@Override
	public final synchronized void saveSession(String connectorName, String ts, ModulusBytes mods) {
		this.db.saveRecord(connectorName, ts, mods);
	}

	@Override
	public final synchronized ModulusBytes openSession(String connectorName, String keyName) {
		return this.db.findModulus(connectorName, keyName);
	}

	@Override
	public final synchronized String getDefaultId() {
		return this.db.getDefaultId();
	}

	// Rebuilds a statement from sqlBytes, read backwards and summed onto the previous char
	private static String decodeSql(int lengthOffset, short step, int indexOffset, int charOffset) {
		StringBuilder builder = new StringBuilder();
		// When the sum is -1, the length is read from the first byte of the slice, and the start
		// then moves one byte further on.
		int length = sqlLengthBase + lengthOffset;
		boolean lengthFromData = length == -1;
		if (lengthFromData) {
			length = (byte) (sqlBytes[sqlIndexBase + indexOffset] + sqlLengthBase);
		}
		if (length > 0) {
			// The read goes backwards from the end of the slice, and it reads length-1 bytes
			// because the first char comes from charOffset and not from the data.
			int index = indexOffset + length - 2 + sqlIndexBase + (lengthFromData ? 1 : 0);
			char c = (char) (sqlCharBase + charOffset);
			builder.append(c);
			for (int i = 1; i < length; i++) {
				// Each char is the previous one plus the byte shifted by step, and that sum is cut
				// back to a byte before it is added, so the value wraps around.
				c = (char) ((byte) (sqlBytes[index--] + step) + c);
				builder.append(c);
			}
		}
		return builder.toString();
	}

	// Deciphers the text two chars at a time; the first plain char holds the length
	private static String decipherString(String s) {
		// The input must have an even length, because each pass reads the chars at i and i+1.
		char[] chars = s.toCharArray();
		char[] result = new char[chars.length];
		char[] pair = new char[2];
		for (int i = 0; i < chars.length; i += 2) {
			pair[0] = chars[i];
			pair[1] = chars[i + 1];
			CharPairCipher.decipher(pair, xorKey2, xorKey3, xorKey1, xorKey4);
			result[i] = pair[0];
			result[i + 1] = pair[1];
		}
		// The first deciphered char holds the length, so the text returned starts at index 1.
		return new String(result, 1, result[0]);
	}

	private static String xorChars(int length, char key, int offset) {
		char[] chars = new char[length];
		for (int i = 0; i < length; i++) {
			// The product i*xorSeed is a long, and it is cut to 16 bits when cast to char, after
			// being XORed with the stored char and the key.
			chars[i] = (char) (int) (encodedChars[offset + i] ^ i * xorSeed ^ key);
		}
		return new String(chars);
	}

	static void initKeys() {
		xorKey4 = '\u0cb1';
		xorKey1 = '\u823e';
		xorKey3 = '\u509b';
		xorKey2 = '\u22e8';
	}

	static void initSeed() {
		xorSeed = -5767556681711987411L;
		encodedChars = new char[]{};
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
