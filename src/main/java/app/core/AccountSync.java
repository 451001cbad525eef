/*
 * Runs the wallet's account traffic with the server over HTTPS: logon, registration, auth-token
 * fetch, wallet sync and widget downloads, all sharing one key store and one log-tag formatter.
 * Each operation reports its outcome only by calling context.setLastResult, with a plain
 * ErrorEvent for success or an ErrorEvent carrying this object, a byte code and an error code for
 * failure, so callers read context.lastResult after the call. ServerTask subclasses share
 * logon-response handling, user-token updates and activation fetches. DelegatingTask subclasses
 * wrap a worker that also serves as a progress Listener. Every task's run executes on the calling
 * thread.
 */
package app.core;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.net.CookieHandler;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLPeerUnverifiedException;

import tw.com.norvato.lib.executor.TaskExecutor.TaskBatch;
import tw.com.norvato.lib.common.net.https.HttpsClient;
import tw.com.norvato.lib.wallet.ServiceErrorWalletException;

/**
 * Implements ErrorEvent.Identifiable so every failure recorded here can name this object as its
 * source through getType and describe.
 */
final class AccountSync implements ErrorEvent.Identifiable {
	private SeWallet context;
	private KeyStore keyStore;
	/**
	 * Set to true only inside response handlers, and nothing assigns it false again, so once any
	 * dark-widget request has reached its handler, later download loops on this instance run a
	 * single pass.
	 */
	private boolean syncDone = false;
	/**
	 * Static, so a single counter numbers the log tags of every AccountSync instance in the
	 * process.
	 */
	private static LogFormatter logTagger = new LogFormatter();

	AccountSync(SeWallet context, KeyStore keyStore) {
		this.context = context;
		this.keyStore = keyStore;
	}

	/**
	 * GETs the endpoint with the session cookie header and passes the connection to
	 * walletHandler.handleResponse. It returns true only when the status is 200 and the body
	 * equals "true". A non-200 status or a thrown exception records a failure. A 200 response with
	 * any other body records nothing here, so lastResult keeps whatever value it held before.
	 */
	boolean checkServerFlag(final String endpoint, final int serviceId, final String token, final Listener listener) {
		boolean exploit = false;
		try {
			HttpResponse response = HttpsClient.execute(keyStore, endpoint, "GET", null, null, context.getCookieHeader(), new HttpsClient.ResponseHandler() {
				@Override
				public String handle(@NonNull HttpURLConnection connection) throws SSLPeerUnverifiedException {
					// SyncWorker's getListener returns null, so progress is reported only to
					// listeners that carry callbacks.
					WalletCallbacks cb = listener.getListener();
					if (cb != null) cb.onProgress(connection.getContentLength());
					long elapsedStart = Calendar.getInstance().getTimeInMillis();
					// The casts require the endpoint to be an HTTPS connection, and TLS settings
					// are applied before the response is read.
					context.walletHandler.applyTls((HttpsURLConnection) connection);
					if (context.walletHandler.handleResponse(String.valueOf(serviceId), token, (HttpsURLConnection) connection, listener, true)) {
						context.setLastResult(new ErrorEvent());
						// Success is recorded before returning the marker string that the caller
						// later compares with the response body.
						return "true";
					}
					return "false";
				}
			}, logTagger);
			if (response.status == 200) {
				if ("true".equals(response.body)) {
					exploit = true;
				}
			} else {
				context.setLastResult(new ErrorEvent(context, this, (byte) 1, ErrorCode3.ERROR_SERVER_REJECTED_REQUEST, response));
			}
		} catch (NoSuchAlgorithmException | KeyManagementException | IOException e) {
			context.setLastResult(new ErrorEvent(context, this, (byte) 2, ErrorCode3.ERROR_HTTP_CONNECTION, e));
		} catch (HttpsClient.ServerException e2) {
			// A fixed tag is reported before the failure is stored.
			ErrorLogger2.report("11ff03");
			context.setLastResult(new ErrorEvent(context, this, (byte) 3, ErrorCode3.ERROR_UNKNOWN_ISSUE, e2));
		}
		return exploit;
	}

	/**
	 * Calls run directly, so the sync blocks the caller until it finishes.
	 */
	void runSync() {
		new SyncTask().run();
	}

	/**
	 * Runs synchronously, and the outcome reaches the callbacks through WidgetLoader.applyResult.
	 */
	void loadWidget(int serviceId, WalletCallbacks callbacks, String name, HashMap<String, String> flags, String qualifier) {
		new WidgetTask(serviceId, callbacks, name, flags, qualifier).run();
	}

	/**
	 * Asks for the dark widget without a progress listener and reports lastResult. If no branch of
	 * requestDarkWidget sets a result, the value left by an earlier call decides the answer.
	 */
	boolean refreshWallet() {
		requestDarkWidget(null);
		return context.lastResult.isSuccess();
	}

	/**
	 * Builds a fresh request on each pass because selecting another SIM changes what seService
	 * reports. The loop repeats only while syncDone is false, which means the handler has not run.
	 * On a failed status it moves to the next SIM when apduCommand is a SimManager and another SIM
	 * can be selected. Otherwise it records the failure, returns to the first SIM and stops.
	 * Exceptions end the loop at once without trying another SIM.
	 */
	private void requestDarkWidget(Listener listener) {
		do {
			SecureElementInfo cred = new SecureElementInfo();
			cred.wappId = context.seService.getId();
			// An empty id is sent as null rather than as an empty string.
			if (StringUtils2.isEmpty(cred.wappId)) {
				cred.wappId = null;
			}
			cred.name = context.seService.getName();
			// ICCID-identified wallets always request the dark widget with seType 1
			cred.seType = context.seService.apduCommand.getState().getType() == WalletIdentifier.IdentifierKind.ICCID ? 1 : context.seService.getType();
			String endPoint = context.getBaseUrl() + "/download/GetService/downloadDarkWidget";
			try {
				// Unlike checkServerFlag, this POST sends no cookie header, and the body is the
				// JSON text of cred.
				HttpResponse response = HttpsClient.execute(keyStore, endPoint, "POST", "application/json", cred.toString(), null, new HttpsClient.ResponseHandler() {
					@Override
					public String handle(@NonNull HttpURLConnection connection) throws SSLPeerUnverifiedException {
						// The flag is raised as soon as the handler runs, whether or not
						// handleResponse succeeds.
						syncDone = true;
						context.walletHandler.applyTls((HttpsURLConnection) connection);
						if (context.walletHandler.handleResponse(null, null, (HttpsURLConnection) connection, listener, false)) {
							context.setLastResult(new ErrorEvent());
						}
						return "";
					}
				}, logTagger);
				// On failure, retry with the next SIM as long as one can be selected
				if (response.status != 200 && (!(context.seService.apduCommand instanceof SimManager) || !((SimManager) context.seService.apduCommand).selectNextSim())) {
					context.setLastResult(new ErrorEvent(context, this, (byte) 56, ErrorCode3.ERROR_ACCESS_WALLET, ""));
					if (context.seService.apduCommand instanceof SimManager) {
						((SimManager) context.seService.apduCommand).selectFirstSim();
					}
					return;
				}
			} catch (HttpsClient.ServerException e) {
				context.setLastResult(new ErrorEvent(context, this, (byte) 46, ErrorCode3.ERROR_UNKNOWN_SERVER_ISSUE, e));
				return;
			} catch (NoSuchAlgorithmException | KeyManagementException | IOException e2) {
				context.setLastResult(new ErrorEvent(context, this, (byte) 47, ErrorCode3.ERROR_HTTP_CONNECTION, e2));
				return;
			}
		} while (!syncDone);
	}

	/**
	 * Fetches the auth token for the current secure-element id. A non-200 status with an error
	 * body that parses as WalletError is reported as a rejection. In every other case, including a
	 * non-200 status whose error body is missing or unparseable, the body is parsed as
	 * AuthTokenResponse. If that parse yields null, the call returns null. Success is recorded
	 * even when authToken itself is null.
	 */
	String fetchAuthToken() {
		String token = null;
		String endPoint = context.getBaseUrl() + "/api/accountapi/getAuthToken/" + context.seService.getId();
		try {
			HttpResponse response = HttpsClient.send(keyStore, endPoint, "GET", context.getCookieHeader(), logTagger);
			if (response.status != 200 && response.errorBody != null) {
				WalletError error = WalletError.fromJson(response.errorBody);
				if (error != null) {
					context.setLastResult(new ErrorEvent(context, this, (byte) 48, ErrorCode3.ERROR_SERVER_REJECTED_REQUEST, new HexIdentifiedEntry(error)));
					return null;
				}
			}
			AuthTokenResponse auth = AuthTokenResponse.parse(response.body);
			if (auth == null) {
				context.setLastResult(new ErrorEvent(context, this, (byte) 49, ErrorCode3.ERROR_UNKNOWN_SERVER_ISSUE, ""));
				return null;
			}
			token = auth.authToken;
			context.setLastResult(new ErrorEvent());
			return token;
		} catch (HttpsClient.ServerException e) {
			context.setLastResult(new ErrorEvent(context, this, (byte) 50, ErrorCode3.ERROR_UNKNOWN_SERVER_ISSUE, e));
			return null;
		} catch (NoSuchAlgorithmException | KeyManagementException | IOException e2) {
			context.setLastResult(new ErrorEvent(context, this, (byte) 51, ErrorCode3.ERROR_HTTP_CONNECTION, e2));
			return null;
		}
	}

	void registerUser(String token, String phoneNumber, byte[] smsCode, WalletActionListener listener) {
		// The SMS code goes out as hex text. Because of RegisterTask's parameter order, the token
		// becomes ServerTask.username and the phone number becomes RegisterTask.email.
		new RegisterTask(token, phoneNumber, ByteUtils.toHexString(smsCode), listener).run();
	}

	void logonUser(String token, WalletActionListener listener) {
		// The token becomes ServerTask.username, which LogonTask encrypts into the logon payload.
		new LogonTask(token, listener).run();
	}

	/**
	 * Registers a JsBridge on the loader under the name "dataLoader". Loaders that are
	 * AbstractWalletHelper instances are also handed to context.sendRequest. Both callers do this
	 * before passing the URL to the loader.
	 */
	private void attachLoader(LogSink loader, WalletCallbacks cb) {
		loader.logValue(new JsBridge(context, cb), "dataLoader");
		if (loader instanceof AbstractWalletHelper) {
			context.sendRequest((AbstractWalletHelper) loader);
		}
	}

	void loadCards(LogSink loader, WalletCallbacks cb) {
		attachLoader(loader, cb);
		loader.logError(this.context.getBaseUrl() + "/listcard");
	}

	/**
	 * Maps the category to a query value: Transport gives "10", Financial "20" and Identification
	 * "30". Any other category leaves the parameter empty, for example
	 * ".../listcardByGroup?group=".
	 */
	void loadCardsByGroup(LogSink loader, WalletCategory group, WalletCallbacks cb) {
		attachLoader(loader, cb);
		String endPoint = this.context.getBaseUrl() + "/listcardByGroup?group=";
		if (group == WalletCategory.Transport) {
			endPoint = endPoint + "10";
		} else if (group == WalletCategory.Identification) {
			endPoint = endPoint + "30";
		} else if (group == WalletCategory.Financial) {
			endPoint = endPoint + "20";
		}
		loader.logError(endPoint);
	}

	/**
	 * Sent by LogonTask and RegisterTask as "protocolVersion=2" in the argument where SyncWorker
	 * passes the cookie header.
	 */
	String getProtocolVersion() {
		return "2";
	}

	/**
	 * Base for LogonTask and RegisterTask. run just calls execute on the current thread. deviceId
	 * stays null until initDeviceId fills it, and progressReporter must be non-null because every
	 * reportStep call uses it.
	 */
	abstract class ServerTask implements Runnable {
		String deviceId;
		private WalletActionListener progressReporter;
		String username;

		abstract void execute();

		ServerTask(String username, WalletActionListener progressReporter) {
			this.username = username;
			this.progressReporter = progressReporter;
		}

		@Override
		public void run() {
			execute();
		}

		final void reportStep(WalletActionListener.UserAction userAction) {
			progressReporter.onUserAction(userAction);
		}

		/**
		 * Writes the hex-decoded token to the secure element under the given version. A
		 * ServiceErrorWalletException returns false without recording a new result. Any other
		 * exception, including a failure while decoding the hex, records a failure.
		 */
		boolean updateUserToken(int version, String token) {
			reportStep(WalletActionListener.UserAction.UpdateUserToken);
			try {
				if (!context.seService.processResult(version, ByteUtils.toBytes(token))) {
					return false;
				}
				return true;
			} catch (ServiceErrorWalletException e2) {
				return false;
			} catch (Exception e) {
				context.setLastResult(new ErrorEvent(context, AccountSync.this, (byte) 60, ErrorCode3.ERROR_UNKNOWN_SERVER_ISSUE, ""));
				return false;
			}
		}

		/**
		 * Handles one logon-style response in three ways. An unparseable response fails. When
		 * replaceUserToken is set, it decrypts urlActive with the secure element, stores the new
		 * user token as version 0, calls activateAccount with the decrypted token and recurses on
		 * that response. Recursion stops only when the server stops setting replaceUserToken.
		 * Otherwise it decrypts the hex session key and stores the session.
		 */
		boolean processLogonResponse(String json, String cookies) {
			SessionResponse aur = SessionResponse.parse(json);
			if (aur == null) {
				context.setLastResult(new ErrorEvent(context, AccountSync.this, (byte) 10, ErrorCode3.ERROR_UNKNOWN_SERVER_ISSUE, ""));
				return false;
			} else if (aur.replaceUserToken) {
				byte[] ota;
				try {
					ota = context.seService.decrypt(ByteUtils.toBytes(aur.urlActive));
				} catch (ServiceErrorWalletException e2) {
					return false;
				} catch (Exception e) {
					context.setLastResult(new ErrorEvent(context, AccountSync.this, (byte) 58, ErrorCode3.ERROR_UNKNOWN_SERVER_ISSUE, ""));
					return false;
				}
				if (ota == null) {
					context.setLastResult(new ErrorEvent(context, AccountSync.this, (byte) 11, ErrorCode3.ERROR_UNKNOWN_SERVER_ISSUE, ""));
					return false;
				} else if (!updateUserToken(0, aur.userToken)) {
					return false;
				} else {
					// The decrypted bytes are read as UTF-8 and appended to the query without
					// further encoding.
					HttpResponse response = fetchUrl(context.getBaseUrl() + "/api/accountapi/activateAccount/" + context.seService.getId() + "?token=" + new String(ota, StandardCharsets.UTF_8));
					if (response == null) {
						return false;
					}
					// Clears the process-wide default cookie handler, which affects every
					// HttpURLConnection created afterwards.
					CookieHandler.setDefault(null);
					return processLogonResponse(response.body, response.cookies);
				}
			} else {
				reportStep(WalletActionListener.UserAction.Logon);
				String sessionText = aur.sessionKey;
				if (StringUtils2.isEmpty(sessionText)) {
					context.setLastResult(new ErrorEvent(context, AccountSync.this, (byte) 12, ErrorCode3.ERROR_FORMAT_ERROR, ""));
					return false;
				}
				byte[] sessionData;
				try {
					sessionData = ByteUtils.toBytes(sessionText);
				} catch (Exception e3) {
					context.setLastResult(new ErrorEvent(context, AccountSync.this, (byte) 59, ErrorCode3.ERROR_UNKNOWN_SERVER_ISSUE, ""));
					return false;
				}
				try {
					sessionData = context.seService.decrypt(sessionData);
				} catch (ServiceErrorWalletException e2) {
					return false;
				}
				// The decrypted session material has to hold at least 48 bytes
				if (sessionData != null && sessionData.length >= 48) {
					String authCookie = null;
					String versionCookie = null;
					// cookies must be non-null. For "session=abc; .ASPXAUTH=xyz", substring(8)
					// drops "session=" to give "abc", and substring(10) drops ".ASPXAUTH=" to give
					// "xyz". If a name appears twice, the later value wins.
					for (String cookie : ByteUtils.asList(cookies.split("; "))) {
						if (cookie.startsWith("session=")) {
							versionCookie = cookie.substring(8);
						}
						if (cookie.startsWith(".ASPXAUTH=")) {
							authCookie = cookie.substring(10);
						}
					}
					return context.session.updateSession(sessionData, authCookie, versionCookie);
				}
			}
			return false;
		}

		/**
		 * POSTs "{}" as JSON to the given URL. It returns null after recording a failure on a
		 * non-200 status or any exception, so callers just return on null.
		 */
		HttpResponse fetchUrl(String activationEndpoint) {
			reportStep(WalletActionListener.UserAction.ActivatingUser);
			try {
				HttpResponse httpResponse = HttpsClient.postJson(keyStore, activationEndpoint, "{}", logTagger);
				if (httpResponse.status != 200) {
					context.setLastResult(new ErrorEvent(context, AccountSync.this, (byte) 15, ErrorCode3.ERROR_UNKNOWN_SERVER_ISSUE, httpResponse));
					return null;
				}
				return httpResponse;
			} catch (HttpsClient.ServerException e) {
				context.setLastResult(new ErrorEvent(context, AccountSync.this, (byte) 13, ErrorCode3.ERROR_UNKNOWN_SERVER_ISSUE, e));
				return null;
			} catch (IOException e2) {
				context.setLastResult(new ErrorEvent(context, AccountSync.this, (byte) 14, ErrorCode3.ERROR_HTTP_CONNECTION, e2));
				return null;
			} catch (NoSuchAlgorithmException e3) {
				context.setLastResult(new ErrorEvent(context, AccountSync.this, (byte) 14, ErrorCode3.ERROR_HTTP_CONNECTION, e3));
				return null;
			} catch (KeyManagementException e4) {
				context.setLastResult(new ErrorEvent(context, AccountSync.this, (byte) 14, ErrorCode3.ERROR_HTTP_CONNECTION, e4));
				return null;
			}
		}

		/**
		 * Always returns true. The id derived from context.seId is later sent as notifyId.
		 */
		boolean initDeviceId() {
			this.deviceId = FeatureFlags.getDeviceId(AccountSync.this.context.seId);
			return true;
		}
	}

	/**
	 * Logon sequence: prerequisite tasks, an encrypted logon POST, error-specific handling
	 * including account activation, and finally processLogonResponse. Most early exits after the
	 * batch record a failure, but a failed batch or a ServiceErrorWalletException returns
	 * silently.
	 */
	final class LogonTask extends ServerTask {
		LogonTask(String uid, WalletActionListener listener) {
			super(uid, listener);
		}

		@Override
		void execute() {
			reportStep(WalletActionListener.UserAction.SendUserInformation);

			class DeviceIdCheck implements Callable<Boolean> {
				DeviceIdCheck() {
				}

				@Override
				public Boolean call() {
					return checkDevice();
				}

				public Boolean checkDevice() {
					return initDeviceId();
				}
			}

			class DarkWidgetDownload implements Callable<Boolean> {
				DarkWidgetDownload() {
				}

				@Override
				public Boolean call() {
					return downloadDarkWidget();
				}

				/**
				 * Same loop as requestDarkWidget, but seType is fixed at 1. The handler only
				 * raises syncDone without reading the response, and a final failure does not reset
				 * the SIM selection.
				 */
				public Boolean downloadDarkWidget() {
					do {
						SecureElementInfo cred = new SecureElementInfo();
						cred.wappId = context.seService.getId();
						if (StringUtils2.isEmpty(cred.wappId)) {
							cred.wappId = null;
						}
						cred.name = context.seService.getName();
						cred.seType = 1;
						String endPoint = context.getBaseUrl() + "/download/GetService/downloadDarkWidget";
						try {
							HttpResponse response = HttpsClient.execute(keyStore, endPoint, "POST", "application/json", cred.toString(), null, new HttpsClient.ResponseHandler() {
								@Override
								public String handle(@NonNull HttpURLConnection connection) {
									syncDone = true;
									return "";
								}
							}, logTagger);
							// On failure, retry with the next SIM as long as one can be selected
							if (response.status != 200 && (!(context.seService.apduCommand instanceof SimManager) || !((SimManager) context.seService.apduCommand).selectNextSim())) {
								context.setLastResult(new ErrorEvent(context, AccountSync.this, (byte) 55, ErrorCode3.ERROR_ACCESS_WALLET, ""));
								return false;
							}
						} catch (NoSuchAlgorithmException | KeyManagementException | IOException e2) {
							context.setLastResult(new ErrorEvent(context, AccountSync.this, (byte) 25, ErrorCode3.ERROR_HTTP_CONNECTION, e2));
							return false;
						} catch (HttpsClient.ServerException e) {
							ErrorLogger2.report("11ff1a");
							context.setLastResult(new ErrorEvent(context, AccountSync.this, (byte) 26, ErrorCode3.ERROR_UNKNOWN_ISSUE, e));
							return false;
						}
					} while (!syncDone);
					return true;
				}
			}

			// Results are read by add order. Index 0 is the device-id check, and index 1 is the
			// dark-widget download, which is added only when apduCommand.getFirst() returns 1.
			TaskBatch batch = new TaskBatch<Boolean>("se-prelogin");
			batch.add(new DeviceIdCheck());
			if (1 == context.seService.apduCommand.getFirst()) {
				batch.add(new DarkWidgetDownload());
			}
			try {
				batch.awaitAll();
				if (!(Boolean) batch.getResult(0)) {
					return;
				}
				if (!(Boolean) batch.getResult(1)) {
					return;
				}
			} catch (ExecutionException | InterruptedException | TaskBatch.BatchFailedException e) {
				// A failed or interrupted batch ends the logon without recording a result.
				return;
			}
			NotifyInfo dg = new NotifyInfo();
			SecureRandom rand = new SecureRandom();

			// A fresh random int is appended, so the plaintext differs on each call, for example
			// "u1,-1742" one time and "u1,88310" the next. The whole string is then encrypted by
			// the secure element and sent as hex.
			dg.email = username + "," + rand.nextInt();
			try {
				// getBytes without a charset uses the platform default.
				dg.email = ByteUtils.toHexString(context.seService.encrypt(dg.email.getBytes()));
			} catch (ServiceErrorWalletException e2) {
				return;
			}
			dg.notifier = "GCM";
			dg.deviceFingerprint = EnvironmentInfo.fingerprint;
			dg.notifyId = deviceId;
			String url = context.getBaseUrl() + "/api/accountapi/logon/" + context.seService.getId();
			HttpResponse ff;
			try {
				ff = HttpsClient.post(keyStore, url, dg.toString(), "protocolVersion=" + getProtocolVersion(), logTagger);
			} catch (HttpsClient.ServerException e3) {
				context.setLastResult(new ErrorEvent(context, AccountSync.this, (byte) 28, ErrorCode3.ERROR_UNKNOWN_SERVER_ISSUE, e3));
				return;
			} catch (NoSuchAlgorithmException | KeyManagementException | IOException e4) {
				context.setLastResult(new ErrorEvent(context, AccountSync.this, (byte) 29, ErrorCode3.ERROR_HTTP_CONNECTION, e4));
				return;
			}
			// A non-200 response with an error body that does not parse as WalletError falls
			// through to processLogonResponse with that response.
			if (ff.status != 200) {
				if (ff.errorBody == null) {
					context.setLastResult(new ErrorEvent(context, AccountSync.this, (byte) 38, ErrorCode3.ERROR_UNKNOWN_SERVER_ISSUE, ff));
					return;
				}
				WalletError error = WalletError.fromJson(ff.errorBody);
				if (error != null) {
					if (error.isAuthError()) {
						context.setLastResult(new ErrorEvent(context, AccountSync.this, (byte) 30, ErrorCode3.ERROR_VERSION_TOO_OLD, ""));
						return;
					} else if (error.isNetworkError()) {
						// Resends the same payload to acquireActivation. On 200 it decrypts
						// urlActive, stores the user token as version 0 and calls activateAccount.
						// ff then holds the activation response that is handed to
						// processLogonResponse below.
						String activationUrl = context.getBaseUrl() + "/api/accountapi/acquireActivation/" + context.seService.getId();
						try {
							ff = HttpsClient.post(keyStore, activationUrl, dg.toString(), "protocolVersion=" + getProtocolVersion(), logTagger);
							if (ff.status == 200) {
								byte[] ota;
								ActivationResult ar = ActivationResult.parse(ff.body);
								String urlActive = ar.urlActive;
								try {
									ota = context.seService.decrypt(ByteUtils.toBytes(urlActive));
								} catch (ServiceErrorWalletException e2) {
									return;
								} catch (Exception e5) {
									context.setLastResult(new ErrorEvent(context, AccountSync.this, (byte) 61, ErrorCode3.ERROR_UNKNOWN_SERVER_ISSUE, ff));
									return;
								}
								if (!updateUserToken(0, ar.userToken)) {
									WalletLog.error("updateUserToken failed");
									return;
								}
								ff = fetchUrl(context.getBaseUrl() + "/api/accountapi/activateAccount/" + context.seService.getId() + "?token=" + new String(ota, StandardCharsets.UTF_8));
								if (ff == null) {
									return;
								}
							} else if (ff.errorBody != null) {
								error = WalletError.fromJson(ff.errorBody);
								if (error != null) {
									if (error.isAuthError()) {
										context.setLastResult(new ErrorEvent(context, AccountSync.this, (byte) 33, ErrorCode3.ERROR_VERSION_TOO_OLD, ""));
										return;
									}
									context.setLastResult(new ErrorEvent(context, AccountSync.this, (byte) 34, ErrorCode3.ERROR_SERVER_REJECTED_REQUEST, new HexIdentifiedEntry(error)));
									return;
								}
								context.setLastResult(new ErrorEvent(context, AccountSync.this, (byte) 35, ErrorCode3.ERROR_UNKNOWN_SERVER_ISSUE, ff));
								return;
							} else {
								context.setLastResult(new ErrorEvent(context, AccountSync.this, (byte) 35, ErrorCode3.ERROR_UNKNOWN_SERVER_ISSUE, ff));
								return;
							}
						} catch (HttpsClient.ServerException e6) {
							context.setLastResult(new ErrorEvent(context, AccountSync.this, (byte) 31, ErrorCode3.ERROR_UNKNOWN_SERVER_ISSUE, e6));
							return;
						} catch (NoSuchAlgorithmException | KeyManagementException | IOException e7) {
							context.setLastResult(new ErrorEvent(context, AccountSync.this, (byte) 32, ErrorCode3.ERROR_HTTP_CONNECTION, e7));
							return;
						}
					} else {
						context.setLastResult(new ErrorEvent(context, AccountSync.this, (byte) 36, ErrorCode3.ERROR_SERVER_REJECTED_REQUEST, new HexIdentifiedEntry(error)));
						return;
					}
				}
			}
			if (processLogonResponse(ff.body, ff.cookies)) {
				context.setLastResult(new ErrorEvent());
			}
		}
	}

	/**
	 * email holds whatever was passed as the second constructor argument, and registerUser passes
	 * the phone number there.
	 */
	final class RegisterTask extends ServerTask {
		private String code;
		private String email;

		RegisterTask(String token, String username, String code, WalletActionListener listener) {
			super(token, listener);
			this.email = username;
			this.code = code;
		}

		@Override
		void execute() {
			reportStep(WalletActionListener.UserAction.SendUserInformation);
			if (!initDeviceId()) {
				return;
			}
			RegistrationRequest reg = new RegistrationRequest();
			// username holds the token from registerUser and email holds the phone number, so
			// these two fields are filled crosswise from the names.
			reg.email = username;
			reg.phone = email;
			reg.notifier = "GCM";
			reg.notifyId = deviceId;
			reg.deviceFingerprint = EnvironmentInfo.fingerprint;
			// code holds the SMS code as hex.
			reg.iccSign = code;
			reg.seType = context.seService.getType();
			String url = context.getBaseUrl() + "/api/accountapi/registerUser/" + context.seService.getId();
			try {
				HttpResponse response = HttpsClient.post(keyStore, url, reg.toString(), "protocolVersion=" + getProtocolVersion(), logTagger);
				// A parsed auth error maps to version-too-old, a timeout error to rejection, and
				// any other parsed error to an unknown issue. A missing or unparseable error body
				// ends at the generic failure below.
				if (response.status != 200) {
					if (response.errorBody != null) {
						WalletError error = WalletError.fromJson(response.errorBody);
						if (error != null) {
							if (error.isAuthError()) {
								context.setLastResult(new ErrorEvent(context, AccountSync.this, (byte) 19, ErrorCode3.ERROR_VERSION_TOO_OLD, ""));
								return;
							} else if (error.isTimeoutError()) {
								context.setLastResult(new ErrorEvent(context, AccountSync.this, (byte) 20, ErrorCode3.ERROR_SERVER_REJECTED_REQUEST, ""));
								return;
							} else {
								context.setLastResult(new ErrorEvent(context, AccountSync.this, (byte) 21, ErrorCode3.ERROR_UNKNOWN_SERVER_ISSUE, new HexIdentifiedEntry(error)));
								return;
							}
						}
					}
					context.setLastResult(new ErrorEvent(context, AccountSync.this, (byte) 22, ErrorCode3.ERROR_UNKNOWN_SERVER_ISSUE, response));
					return;
				}
				ActivationResult ar = ActivationResult.parse(response.body);
				// Any crypto version other than 1 to 3 falls back to 0
				if (ar.crypto == 1) {
					ar.crypto = 1;
				} else if (ar.crypto == 2) {
					ar.crypto = 2;
				} else if (ar.crypto == 3) {
					ar.crypto = 3;
				} else {
					ar.crypto = 0;
				}
				// The normalized crypto value chooses the version under which the token is stored.
				if (!updateUserToken(ar.crypto, ar.userToken)) {
					WalletLog.error("updateUserToken failed");
					return;
				}
				HttpResponse ff = fetchUrl(context.getBaseUrl() + "/" + ar.urlActive);
				if (ff == null) {
					return;
				}
				CookieHandler.setDefault(null);
				if (processLogonResponse(ff.body, ff.cookies)) {
					context.setLastResult(new ErrorEvent());
				}
			} catch (HttpsClient.ServerException e2) {
				context.setLastResult(new ErrorEvent(context, AccountSync.this, (byte) 23, ErrorCode3.ERROR_UNKNOWN_SERVER_ISSUE, e2));
			} catch (NoSuchAlgorithmException | KeyManagementException | IOException e3) {
				context.setLastResult(new ErrorEvent(context, AccountSync.this, (byte) 24, ErrorCode3.ERROR_HTTP_CONNECTION, e3));
			}
		}
	}

	/**
	 * run forwards to delegate, which each subclass sets in its constructor. The private
	 * constructor means only classes nested in AccountSync can extend it.
	 */
	abstract static class DelegatingTask implements Runnable {
		protected Runnable delegate = null;

		@Override
		public void run() {
			delegate.run();
		}

		private DelegatingTask() {
		}
	}

	final class SyncTask extends DelegatingTask {

		/**
		 * Returns null callbacks, so checkServerFlag reports no progress during a sync.
		 */
		final class SyncWorker implements Runnable, Listener {
			private SyncWorker() {
			}

			@Override
			public WalletCallbacks getListener() {
				return null;
			}

			@Override
			public void run() {
				// The request lists every bundle whose config has a delegate, plus the pending
				// service's action when one exists.
				WalletInfo3 walletInfo = new WalletInfo3();
				walletInfo.icc = context.seService.getId();
				walletInfo.langId = Locale.getDefault().toString();
				walletInfo.regAcc = "";
				List<WalletService> services = new ArrayList<>();
				for (WalletBundle b : ByteUtils.asList(context.walletHandler.getBundles())) {
					if (!b.config.hasDelegate()) {
						continue;
					}
					services.add(new WalletService(b.config));
				}
				if (context.walletHandler.pendingService != null) {
					services.add(context.walletHandler.pendingService.action);
				}
				walletInfo.services = services.toArray(new WalletService[0]);
				String url = context.getBaseUrl() + "/api/syncwallet/getsyncdatabyicc";
				try {
					// The request is encrypted with the session and sent as hex with the cookie
					// header. The reply body is expected as hex of session-encrypted UTF-8 JSON.
					String payload = ByteUtils.toHexString(context.session.encrypt(walletInfo.toString().getBytes(StandardCharsets.UTF_8)));
					HttpResponse ff = HttpsClient.post(keyStore, url, payload, context.getCookieHeader(), logTagger);
					// An empty body is treated the same as a failed status.
					if (ff.status != 200 || StringUtils2.isEmpty(ff.body)) {
						context.setLastResult(new ErrorEvent(context, AccountSync.this, (byte) 5, ErrorCode3.ERROR_UNKNOWN_SERVER_ISSUE, ff));
						return;
					}
					String jsonUncompressed = null;
					// Any decryption or decoding error is swallowed here and reported below as a
					// null result.
					try {
						jsonUncompressed = new String(context.session.decrypt(ByteUtils.toBytes(ff.body)), StandardCharsets.UTF_8);
					} catch (Exception e) {
					}
					if (jsonUncompressed == null) {
						context.setLastResult(new ErrorEvent(context, AccountSync.this, (byte) 57, ErrorCode3.ERROR_UNKNOWN_SERVER_ISSUE, ff));
						return;
					}
					WalletInfo3 walletInfo3 = WalletInfo3.fromJson(jsonUncompressed);
					// A reply for another id, or one with a null icc, fails.
					if (context.seService.getId().equalsIgnoreCase(walletInfo3.icc)) {
						if (walletInfo3.services == null) {
							context.setLastResult(new ErrorEvent(context, AccountSync.this, (byte) 7, ErrorCode3.ERROR_UNKNOWN_SERVER_ISSUE, ""));
							return;
						}
						List<WalletService> samplesToProcess = new ArrayList<>(Arrays.asList(walletInfo3.services));
						int i2 = 0;
						// Removing without advancing lets the next element shift into index i2.
						while (i2 < samplesToProcess.size()) {
							if (!samplesToProcess.get(i2).isValid()) {
								samplesToProcess.remove(i2);
							} else {
								i2++;
							}
						}
						i2 = 0;
						// Services other than the pending one that are marked for resource refresh
						// lose any existing bundle and are dropped from the list. The pending one
						// is downloaded first if needed, then dropped. For [A refresh, B, P
						// pending], A's bundle is removed, P is downloaded, and only B is
						// installed.
						while (i2 < samplesToProcess.size()) {
							String path;
							WalletBundle existing;
							WalletService service = samplesToProcess.get(i2);
							if (context.walletHandler.pendingService == null || service.getServiceId() != context.walletHandler.pendingService.getWidgetId()) {
								path = WalletHandler.pathFor(service);
								existing = context.walletHandler.findBundle(path);
								if (service.isResourceRefresh()) {
									if (existing != null) {
										context.walletHandler.removeBundle(path);
									}
									samplesToProcess.remove(i2);
								} else {
									i2++;
								}
							} else {
								// The pending widget is installed right away instead of being queued
								if (service.needsDownload()) {
									if (!checkServerFlag(context.getBaseUrl() + "/download/getservice/downloadWidget/" + service.getServiceId(), service.getServiceId(), null, this)) {
										// A failed pending download ends the sync, leaving the
										// failure that checkServerFlag recorded.
										return;
									}
								}
								samplesToProcess.remove(i2);
							}
						}
						for (int i3 = 0; i3 < samplesToProcess.size(); i3++) {
							context.walletHandler.installService(samplesToProcess.get(i3));
						}
					} else {
						context.setLastResult(new ErrorEvent(context, AccountSync.this, (byte) 6, ErrorCode3.ERROR_UNKNOWN_SERVER_ISSUE, ""));
						return;
					}
				} catch (IOException | NoSuchAlgorithmException | KeyManagementException e2) {
					context.setLastResult(new ErrorEvent(context, AccountSync.this, (byte) 8, ErrorCode3.ERROR_HTTP_CONNECTION, e2));
					return;
				} catch (HttpsClient.ServerException e) {
					ErrorLogger2.report("11ff09");
					context.setLastResult(new ErrorEvent(context, AccountSync.this, (byte) 9, ErrorCode3.ERROR_UNKNOWN_ISSUE, e));
					return;
				}
				context.setLastResult(new ErrorEvent());
			}

			@Override
			public void onError(int errorCode) {
			}
		}

		private SyncTask() {
			super();
			delegate = new SyncWorker();
		}
	}

	/**
	 * params is stored but not read by WidgetLoader.
	 */
	final class WidgetTask extends DelegatingTask {
		private WalletCallbacks listener;
		private HashMap<String, String> params;
		private String qualifier;
		private int serviceId;
		private String serviceName;

		/**
		 * run must download before applyResult, because applyResult reads the lastResult that the
		 * download left.
		 */
		final class WidgetLoader implements Runnable, Listener {
			private WidgetLoader() {
			}

			@Override
			public WalletCallbacks getListener() {
				return listener;
			}

			@Override
			public void run() {
				downloadWidget();
				applyResult();
			}

			private void downloadWidget() {
				String url = context.getBaseUrl() + "/download/getservice/downloadWidget/" + serviceId;
				// A non-empty qualifier is added as a query parameter and is also passed to
				// checkServerFlag as its token.
				if (!StringUtils2.isEmpty(qualifier)) {
					url += "?ServiceQualifier=" + qualifier;
				}
				// The boolean result is ignored, and applyResult relies on lastResult instead.
				checkServerFlag(url,serviceId,qualifier,this);
			}

			private void applyResult() {
				WalletResult result = context.lastResult;
				// On success the resolved bundle goes to onSessionChanged, and otherwise the
				// failing result goes to onListenerSet, so listener must be non-null.
				if (result.isSuccess()) {
					WalletBundle b = context.walletHandler.resolveBundle(serviceId, qualifier, serviceName);
					listener.onSessionChanged(b);
				} else {
					listener.onListenerSet(result);
				}
			}

			@Override
			public void onError(int errorCode) {
				listener.onError(errorCode);
			}
		}

		private WidgetTask(int serviceId, WalletCallbacks listener, String serviceName, HashMap<String, String> params, String qualifier) {
			super();
			// The delegate can be created before the fields are set because WidgetLoader reads
			// them only when run is called.
			delegate = new WidgetLoader();
			this.serviceId = serviceId;
			this.listener = listener;
			this.serviceName = serviceName;
			this.qualifier = qualifier;
			this.params = params;
		}
	}

	/**
	 * getListener may return null, and checkServerFlag then skips progress reporting.
	 */
	interface Listener extends StreamUtils.ProgressListener {
		WalletCallbacks getListener();
	}

	@Override
	public byte getType() {
		// Fixed source type reported through ErrorEvent.Identifiable.
		return (byte) 17;
	}

	@Override
	@NonNull
	public String describe() {
		return "network:" + this.context.seService.getNetworkId();
	}

	static class LogFormatter extends HttpsClient.TagBuilder {
		private int counter = 0;
		/**
		 * Computed once per formatter from the base tag and build info. The single shared instance
		 * therefore fixes it for the whole process.
		 */
		private final String prefix = (super.buildLogTag() + " " + SeWallet.getBuildInfo() + " ");

		private LogFormatter() {
		}

		@Override
		public String buildLogTag() {
			String suffix = " -";
			if (!StringUtils2.isEmpty(SeWallet.lastError)) {
				suffix = " " + SeWallet.lastError;
				SeWallet.lastError = null;
			} else if (!StringUtils2.isEmpty(WalletBundle.cachedSessionId)) {
				suffix = " " + WalletBundle.cachedSessionId;
				WalletBundle.cachedSessionId = null;
			} else if (!StringUtils2.isEmpty(OtaSession.lastError)) {
				suffix = " " + OtaSession.lastError;
				OtaSession.lastError = null;
			}
			return prefix + SeWallet.getStatusSummary() + " " + counter++ + suffix;
		}
	}
}
