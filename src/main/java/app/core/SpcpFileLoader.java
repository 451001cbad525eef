package app.core;

import androidx.annotation.NonNull;

import java.util.HashMap;

import app.util.UtilRuntimeException;

/**
 * The SPCP file loader, an asynchronous operation to download SPCP file by file id.
 */
abstract class SpcpFileLoader implements ErrorEvent.Identifiable {

	private SeWallet context;
	private WalletCallbacks callback;
	private Document2 userData = null;
	private HashMap<String, String> userDataMap = null;

	SpcpFileLoader(SeWallet context, WalletCallbacks callback) {
		this.context = context;
		this.callback = callback;
	}

	private void downloadSpcpFile(final String fileId, final String query) {
		// Tag joins id and query without a separator, e.g. id "12" and query "a" gives
		// "download-spcp-12q=a".
		final String tag = "download-spcp-" + fileId + (query == null ? "" : "q=" + query);
		SeWallet.workQueue.enqueue(tag, new Runnable() {
			@Override
			public void run() {
				try {
					// A non-numeric id throws and is reported through setLastResult with code 2
					// rather than propagating.
					int id = Integer.parseInt(fileId);
					// Without user data the request sends null for both the document and the
					// visible map.
					if (userData == null)
						context.walletHandler.requestSpcpFile(id, callback, null, null, query);
					else context.walletHandler.requestSpcpFile(id, callback, userData.toString(), userDataMap, query);
				} catch (Exception e) {
					context.setLastResult(new ErrorEvent(context, SpcpFileLoader.this, (byte) 2, ErrorCode3.ERROR_SPCP_ERROR, e));
					ErrorLogger2.logException(e);
				}
			}
		}, null);
	}

	/**
	 * Download file by id
	 * @param fileId String
	 */
	public void getSPCPFileID(final String fileId) {
		// Empty ids are dropped silently; no error is reported.
		if (StringUtils2.isEmpty(fileId))
			return;
		downloadSpcpFile(fileId, null);
	}

	/**
	 * Download file by id, with extra data
	 *
	 * @param fileId String
	 * @param query String
	 */
	public void getSPCPFileID(final String fileId, final String query) {
		// With this overload an empty query also drops the request instead of falling back to no
		// query.
		if (StringUtils2.isEmpty(fileId) || StringUtils2.isEmpty(query))
			return;
		downloadSpcpFile(fileId, query);
	}

	/**
	 * Invoke the callback to request launch application
	 *
	 * @param name String
	 * @param url String
	 */
	public void requestLaunchApplication(String name, String url) {
		callback.onMessage(name, url);
	}

	/**
	 * Store user data pair
	 *
	 * @param key String
	 * @param value String
	 */
	public void putUserDataPair(String key, String value) {
		putUserDataPairAndVisibleForClient(key, value, true);
	}

	/**
	 * Store user data pair
	 *
	 * @param key String
	 * @param value String
	 * @param shouldVisible boolean
	 */
	public void putUserDataPairAndVisibleForClient(final String key, final String value, final boolean shouldVisible) {
		String tag = "put-data";
		// Runs on the shared work queue, so it is ordered with downloads enqueued on the same
		// queue and later downloads see the stored data.
		SeWallet.workQueue.enqueue(tag, new Runnable() {
			@Override
			public void run() {
				try {
					// Both containers are created together, so userDataMap is non-null whenever
					// userData is.
					if (userData == null) {
						userData = new Document2();
						userDataMap = new HashMap<>();
					}

					// Every pair goes into the document; only visible pairs also go into the map,
					// and a repeated key overwrites.
					userData.put(key, value);
					if (shouldVisible)
						userDataMap.put(key, value);
				} catch (UtilRuntimeException e) {
					context.setLastResult(new ErrorEvent(context, SpcpFileLoader.this, (byte) 5, ErrorCode3.ERROR_SPCP_ERROR, e));
					ErrorLogger2.logException(e);
				} catch (RuntimeException e) {
					ErrorLogger2.logException(e);
					context.setLastResult(new ErrorEvent(context, SpcpFileLoader.this, (byte) 6, ErrorCode3.ERROR_UNKNOWN_ISSUE, e));
					LogHelper.logError("%s see stack trace.", e);
				}
			}
		}, null);
	}

	@Override
	public byte getType() {
		return 113;
	}

	@Override
	@NonNull
	public String describe() {
		return "spcploader:" + context.seService.getId();
	}
}
