package tw.com.galvonex.easyhami.cards.activity;

import android.content.res.Resources;

import app.core.AppSession;
import app.core.AppUtils2;
import app.core.BaseActivity2;
import app.core.CardDatabase;
import core.CardInfo;
import app.core.CardStore3;
import app.core.CardUpdateTask;
import app.core.CoBrandedDetailNoOpTask;
import app.core.CoBrandedDetailOtherNoOpTask;
import app.core.CrashLogger;
import app.core.PanelController;
import app.core.SyncManager;

import tw.com.galvonex.easyhami.R;

public class CoBrandedCardDetailActivity extends BaseActivity2 {

	// Shared flow counters, stepped on every pass through the lifecycle code.
	static int xorKey;
	static int tableReady;

	private static String cachedKey;

	private int cardMode;

	PanelController mData;

	private CardUpdateTask cardData;

	/**
	 * Compared against 1 and 2 in startCardSync; any other value makes that method return without
	 * starting a sync thread.
	 */
	private int cardStatus;
	private boolean finished;

	@Override
	public void onStart() {
		super.onStart();
		StringBuilder builder = new StringBuilder();
		Resources resources = getResources();
		tableReady = (xorKey + 121) % 128;
		int first = (resources.getInteger(R.integer.viewfinder_border_width) & ~3) + 7;
		String packageName = getPackageName();
		xorKey = (tableReady + 99) % 128;
		char key = (char) (packageName.codePointAt(7) - 99);
		int targetSdkVersion = getApplicationInfo().targetSdkVersion;
		xorKey = (tableReady + 107) % 128;
		builder.append(buildCharString(first, key, targetSdkVersion).intern()).append(cachedKey);
		int step = tableReady + 45;
		xorKey = step % 128;
		CrashLogger.logInfo(builder.toString());
		checkPermissions();
		if (step % 2 != 0) {
			// always throws
			((CoBrandedCardDetailActivity) null).superHashCode();
		}
		// When finished is set, this return skips the last counter update, so later parity checks
		// see a different value.
		if (finished) {
			return;
		}
		xorKey = (tableReady + 79) % 128;
	}

	@Override
	public void onStop() {
		StringBuilder builder = new StringBuilder();
		int step = tableReady + 115;
		xorKey = step % 128;
		int first;
		if (step % 2 != 0) {
			first = -106 - getPackageName().codePointAt(9);
		} else {
			first = getPackageName().codePointAt(9) - 106;
		}
		Resources resources = getResources();
		int borderWidth = resources.getInteger(R.integer.viewfinder_border_width);
		step = tableReady + 73;
		xorKey = step % 128;
		char key;
		int offset;
		if (step % 2 != 0) {
			key = (char) (-4 % (borderWidth ^ 0x30));
			offset = 5;
		} else {
			key = (char) ((borderWidth & ~3) - 4);
			offset = 33;
		}
		Resources current = getResources();
		tableReady = (xorKey + 111) % 128;
		int third = offset + (current.getInteger(R.integer.viewfinder_border_width) & ~3);
		String decoded = buildCharString(first, key, third);
		xorKey = (tableReady + 39) % 128;
		builder.append(decoded.intern()).append(cachedKey);
		step = tableReady + 105;
		xorKey = step % 128;
		CrashLogger.logInfo(builder.toString());
		// Permissions are released before super.onStop, which is called last.
		releasePermissions();
		if (step % 2 != 0) {
			// always throws
			int trap = 93 / 0;
		}
		xorKey = (tableReady + 93) % 128;
		super.onStop();
	}

	@Override
	public void onResume() {
		super.onResume();
		StringBuilder builder = new StringBuilder();
		Resources resources = getResources();
		int step = xorKey + 45;
		tableReady = step % 128;
		int first;
		int keyBase;
		if (step % 2 != 0) {
			first = (resources.getInteger(R.integer.viewfinder_border_width) & ~3) + 8;
			keyBase = -19;
		} else {
			first = (resources.getInteger(R.integer.viewfinder_border_width) | 0x56) + 119;
			keyBase = 61;
		}
		String packageName = getPackageName();
		xorKey = (tableReady + 115) % 128;
		char key = (char) (keyBase + packageName.length());
		int borderWidth = getResources().getInteger(R.integer.viewfinder_border_width);
		xorKey = (tableReady + 37) % 128;
		CrashLogger.logInfo(builder.append(buildCharString(first, key, (borderWidth & ~3) + 43).intern())
				.append(cachedKey).toString());
		// Setting finished makes one resume skip the security checks, toolbar and view setup.
		// Clearing it here means the next resume runs them again.
		if (finished) {
			tableReady = (xorKey + 21) % 128;
			finished = false;
			return;
		}
		// Security checks run before the toolbar and views are built.
		runSecurityChecks();
		initCardToolbar();
		initViews();
		step = xorKey + 95;
		tableReady = step % 128;
		if (step % 2 == 0) {
			// always throws
			((CoBrandedCardDetailActivity) null).superHashCode();
		}
	}

	private void startCardSync() {
		xorKey = (tableReady + 61) % 128;
		int first = getApplicationInfo().targetSdkVersion + 1;
		Resources resources = getResources();
		xorKey = (tableReady + 95) % 128;
		// substring(0, 11) throws if secure_keyboard_spacebar is shorter than 11 characters.
		// Otherwise length is always 11.
		int length = resources.getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
		CrashLogger.logError(buildCharString(first, (char) (length + 59115),
				(getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 55).intern());
		xorKey = (tableReady + 109) % 128;
		CardInfo info = cardData.getCardInfo();
		// Without card info, cardStatus keeps its old value and no sync starts.
		if (info == null) {
			return;
		}
		xorKey = (tableReady + 31) % 128;
		cardStatus = info.getStatus();
		// Status 1 with a network and an empty CardDatabase starts the background task and
		// returns. Otherwise status 1 ends at the status-2 check below, since 1 never equals 2.
		if (cardStatus == 1) {
			int step = tableReady + 93;
			xorKey = step % 128;
			boolean networkAvailable = AppUtils2.isNetworkAvailable();
			if (step % 2 != 0) {
				// always throws
				int trap = ((Object[]) null).length;
			}
			if (networkAvailable && !new CardDatabase().hasRecords()) {
				new Thread(CoBrandedDetailNoOpTask.INSTANCE).start();
				tableReady = (xorKey + 41) % 128;
				return;
			}
		}
		if (cardStatus != 2) {
			return;
		}
		xorKey = (tableReady + 75) % 128;
		// Status 2 uses CardStore3 rather than CardDatabase to decide whether stored cards already
		// exist. The task runs on a new thread, so this method does not wait for it.
		if (AppUtils2.isNetworkAvailable() && !new CardStore3().hasStoredCards()) {
			new Thread(CoBrandedDetailOtherNoOpTask.INSTANCE).start();
			tableReady = (xorKey + 111) % 128;
		}
	}

	private static void initManager() {
		xorKey = (tableReady + 65) % 128;
		AppSession session = AppSession.getInstance();
		session.initialize();
		xorKey = (tableReady + 87) % 128;
	}

	private static void startTask() {
		// A new SyncManager is built on every call. Nothing else in this class holds it.
		SyncManager syncManager = new SyncManager(2);
		syncManager.refresh();
		tableReady = (xorKey + 115) % 128;
	}
}
