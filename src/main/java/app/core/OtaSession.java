/*
 * Runs one over-the-air session for a secure-element target: a network call fetches a script, and
 * then one or more phases exchange command batches between server URLs and a ProtectedChannel to
 * the target. Each start method queues a Task on the shared SeWallet.workQueue under a key built
 * from networkId and token. The Task reports steps, progress and a final ErrorEvent to its
 * WalletStateListener. It also informs the optional WalletCallback when it starts and when it
 * ends. The device details are kept in a static DeviceInfo3, and the last failure text is kept in
 * the static lastError, so both are shared by every session.
 */
package app.core;

import androidx.annotation.NonNull;
import app.core.WalletStateListener.ProcessStep;
import app.util.UtilRuntimeException;
import tw.com.norvato.lib.net.http.client.HttpClient;
import tw.com.norvato.lib.wallet.ServiceErrorWalletException;
import tw.com.norvato.lib.wallet.ServiceStateWalletException;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import app.core.ModelLoader.Loadable;

final class OtaSession implements ErrorEvent.Owner, ErrorEvent.Identifiable
{
	@Override
	public byte getType()
	{
		return 1;
	}

	@Override
	public byte getOwnerId()
	{
		return 127;
	}

	@NonNull
	@Override
	public String describe()
	{
		// Keeps the first four and last four characters of the identifier, so "ABCDEFGHIJ" with
		// networkId 12 and token "x" gives "tm:ABCD...GHIJ,12-x". An identifier shorter than four
		// characters makes substring throw StringIndexOutOfBoundsException.
		String id = target.getIdentifier().getValue();
		id = id.substring(0, 4) + "..." + id.substring(id.length() - 4);

		return "tm:" + id + "," + networkId + (token == null ? "" : "-" + token);
	}

	/**
	 * Both are parsed from strings in the constructor and are sent as serviceId and serviceVersion
	 * in the first request.
	 */
	private final int networkId, siteId;
	private final WalletCallback observer;
	private WalletBundle reporter;
	private final String token;
	private final String url;
	/**
	 * Replaced by each start call, so only the most recently queued Task is reachable from this
	 * field.
	 */
	private Task task = null;
	private final ApduCommand target;
	private final String serverUrlRaw;
	/**
	 * Set through setResult by every exit path of Task.execute, then handed to the listener and
	 * observer in Task.finish.
	 */
	private ErrorEvent result;
	/**
	 * Static, so it holds the error text of the latest failed result from any session, not only
	 * this one.
	 */
	static String lastError = null;
	OtaSession(WalletBundle reporter, String partnerId, String siteId, String serverUrl, String token, String paramUrl, ApduCommand target, WalletCallback callback) throws MalformedURLException
	{
		try
		{
			// A null, empty or non-numeric partnerId or siteId ends up in the catch below, which
			// turns it into a wallet exception with codes 1 and 62.
			this.networkId = Integer.parseInt(partnerId);
			this.siteId = Integer.parseInt(siteId);
		}
		catch (Exception e)
		{
			throw new ServiceStateWalletException((byte) 1, 62);
		}

		this.serverUrlRaw = serverUrl;
		this.token = token;
		this.url = paramUrl;
		this.target = target;

		// new URL throws MalformedURLException for an unparsable paramUrl. A parsable URL with
		// another protocol, such as ftp, is only logged and the session is still built.
		String protocol = new URL(paramUrl).getProtocol();
		if (!"http".equalsIgnoreCase(protocol) && !"https".equalsIgnoreCase(protocol))
		{
			LogHelper.logError("Using unknown protocol:%s", protocol);
		}

		this.reporter = reporter;
		this.observer = callback;

		// Runs only for the first session in the process; later sessions reuse the same
		// DeviceInfo3 even if their slotIndex differs.
		prepareInfo(target.slotIndex);
	}

	private static DeviceInfo3 deviceInfo = null;

	/**
	 * Fills the static deviceInfo once. The flags are sent as the strings "1" or "0", and tac
	 * comes from the given SIM slot.
	 */
	private static void prepareInfo(int slot)
	{
		if (deviceInfo != null) return;

		deviceInfo = new DeviceInfo3();
		deviceInfo.tac = SimInfoHelper.getDeviceIdPrefix(slot);
		deviceInfo.deviceFingerprint = EnvironmentInfo.fingerprint;
		deviceInfo.seekForAndroidSupported = SeWallet.SUPPORTED ? "1" : "0";
		deviceInfo.nfcSupported = EnvironmentInfo.hasNfc() ? "1" : "0";
		deviceInfo.firmwareVersion = EnvironmentInfo.getDevice();
	}

	/**
	 * Throws ServiceErrorWalletException with codes 1 and 28 when the work queue already holds a
	 * task under this name. Callers hold the queue lock, so the check and the enqueue that follows
	 * are one atomic step.
	 */
	private void ensureUnique(@NonNull String name)
	{
		if (SeWallet.workQueue.hasTask(name))
		{
			throw new ServiceErrorWalletException((byte) 1, 28);
		}
	}

	/**
	 * Queues a Task of kind 1. Every start method follows this pattern and differs only in the
	 * kind sent as the request action (6, 4, 5, 2, 3) and in the error code its handler reports
	 * (11 to 16).
	 */
	void startPrepare(@NonNull final WalletStateListener listener)
	{
		// For networkId 12 and token "ab" the key is "se-ota-12-ab", or "se-ota-12" with no token.
		// Two operations of any kind on the same network and token therefore cannot be queued
		// together.
		final String key =
				"se-ota-" + networkId + (token == null ? "" : "-" + token);

		// Locking the queue keeps another thread from adding the same key between ensureUnique and
		// runThenQueue.
		synchronized (SeWallet.workQueue)
		{
			ensureUnique(key);
			this.task = new Task(1, listener);
			UiThreadRunner.runThenQueue(new Runnable()
			{
				@Override
				public void run()
				{
					task.start();
				}
			}, SeWallet.workQueue, key, task, new SerialTaskQueue2.ErrorHandler()
			{
				@Override
				public void onError(@NonNull Throwable e)
				{
					// Reports any error passed to the queue's handler as code 11 with
					// ERROR_UNKNOWN_ISSUE, wrapping the throwable.
					listener.onFailure(new ErrorEvent(OtaSession.this, OtaSession.this,
					                                  (byte) 11,
					                                  ErrorCode3.ERROR_UNKNOWN_ISSUE, e));
				}
			});
		}
	}

	void startRelease(@NonNull final WalletStateListener listener)
	{
		final String key =
				"se-ota-" + networkId + (token == null ? "" : "-" + token);

		synchronized (SeWallet.workQueue)
		{
			ensureUnique(key);
			// Kind 6; a handled error is reported with code 12.
			this.task = new Task(6, listener);
			UiThreadRunner.runThenQueue(new Runnable()
			{
				@Override
				public void run()
				{
					task.start();
				}
			}, SeWallet.workQueue, key, task, new SerialTaskQueue2.ErrorHandler()
			{
				@Override
				public void onError(@NonNull Throwable e)
				{
					listener.onFailure(new ErrorEvent(OtaSession.this, OtaSession.this,
					                                  (byte) 12,
					                                  ErrorCode3.ERROR_UNKNOWN_ISSUE, e));
				}
			});
		}
	}

	void startSync(@NonNull final WalletStateListener listener)
	{
		final String key =
				"se-ota-" + networkId + (token == null ? "" : "-" + token);

		synchronized (SeWallet.workQueue)
		{
			ensureUnique(key);
			// Kind 4; a handled error is reported with code 13.
			this.task = new Task(4, listener);
			UiThreadRunner.runThenQueue(new Runnable()
			{
				@Override
				public void run()
				{
					task.start();
				}
			}, SeWallet.workQueue, key, task, new SerialTaskQueue2.ErrorHandler()
			{
				@Override
				public void onError(@NonNull Throwable e)
				{
					listener.onFailure(new ErrorEvent(OtaSession.this, OtaSession.this,
					                                  (byte) 13,
					                                  ErrorCode3.ERROR_UNKNOWN_ISSUE, e));
				}
			});
		}
	}

	void startVerify(@NonNull final WalletStateListener listener)
	{
		final String key =
				"se-ota-" + networkId + (token == null ? "" : "-" + token);

		synchronized (SeWallet.workQueue)
		{
			ensureUnique(key);
			// Kind 5; a handled error is reported with code 14.
			this.task = new Task(5, listener);
			UiThreadRunner.runThenQueue(new Runnable()
			{
				@Override
				public void run()
				{
					task.start();
				}
			}, SeWallet.workQueue, key, task, new SerialTaskQueue2.ErrorHandler()
			{
				@Override
				public void onError(@NonNull Throwable e)
				{
					listener.onFailure(new ErrorEvent(OtaSession.this, OtaSession.this,
					                                  (byte) 14,
					                                  ErrorCode3.ERROR_UNKNOWN_ISSUE, e));
				}
			});
		}
	}

	void startAck(@NonNull final WalletStateListener listener)
	{
		final String key =
				"se-ota-" + networkId + (token == null ? "" : "-" + token);

		synchronized (SeWallet.workQueue)
		{
			ensureUnique(key);
			// Kind 2; a handled error is reported with code 15.
			this.task = new Task(2, listener);
			UiThreadRunner.runThenQueue(new Runnable()
			{
				@Override
				public void run()
				{
					task.start();
				}
			}, SeWallet.workQueue, key, task, new SerialTaskQueue2.ErrorHandler()
			{
				@Override
				public void onError(@NonNull Throwable e)
				{
					listener.onFailure(new ErrorEvent(OtaSession.this, OtaSession.this,
					                                  (byte) 15,
					                                  ErrorCode3.ERROR_UNKNOWN_ISSUE, e));
				}
			});
		}
	}

	void startCheck(@NonNull final WalletStateListener listener)
	{
		final String key =
				"se-ota-" + networkId + (token == null ? "" : "-" + token);

		synchronized (SeWallet.workQueue)
		{
			ensureUnique(key);
			// Kind 3; a handled error is reported with code 16.
			this.task = new Task(3, listener);
			UiThreadRunner.runThenQueue(new Runnable()
			{
				@Override
				public void run()
				{
					task.start();
				}
			}, SeWallet.workQueue, key, task, new SerialTaskQueue2.ErrorHandler()
			{
				@Override
				public void onError(@NonNull Throwable e)
				{
					listener.onFailure(new ErrorEvent(OtaSession.this, OtaSession.this,
					                                  (byte) 16,
					                                  ErrorCode3.ERROR_UNKNOWN_ISSUE, e));
				}
			});
		}
	}

	/**
	 * Stores the event, and also copies its error text into the static lastError when the event is
	 * non-null and not a success.
	 */
	private void setResult(ErrorEvent result)
	{
		this.result = result;
		if (result != null && !result.isSuccess())
			lastError = result.getErrorText();
	}

	/**
	 * Replaces any earlier failure with a no-argument ErrorEvent. Execute calls it only after
	 * every phase has finished.
	 */
	private void clearResult()
	{
		setResult(new ErrorEvent());
	}

	/**
	 * Carries out one operation. Its progress is counted down from a budget of 1000 that start
	 * sets, and its state timings are accumulated per ProcessStep. It also serves as the HTTP
	 * listener for every request it posts.
	 */
	class Task implements Runnable, HttpClient.Listener
	{
		private Task(int kind, WalletStateListener listener)
		{
			this.listener = listener;
			this.kind = kind;
		}

		/**
		 * Progress budget still left to publish. Start sets it to 1000, and execute divides what
		 * is left among phases and commands.
		 */
		private int remaining;
		private WalletStateListener listener;

		/**
		 * The final result is always reported, even after an early return from execute; an
		 * exception thrown inside execute skips finish.
		 */
		@Override
		public void run()
		{
			execute();
			finish();
		}

		/**
		 * Total seconds spent in each ProcessStep, keyed by the enum ordinal.
		 */
		private LongKeyMap<Double> timings = new LongKeyMap<>();
		private long stateStart = 0;
		private ProcessStep state = null;

		/**
		 * Adds the time spent in the outgoing state before switching. For example, if PostData
		 * began at 1000 ms and the switch comes at 3500 ms, 2.5 is added to PostData's total. When
		 * the outgoing state is null, no time is recorded.
		 */
		private void setState(ProcessStep state)
		{
			if (this.state != null)
			{
				double time =
						(double) (Calendar.getInstance().getTimeInMillis() - stateStart) / 1000.0;

				timings.put(this.state.ordinal(),
				            timings.getOrDefault(this.state.ordinal(), 0.0) + time);
			}

			this.state = state;
			stateStart = Calendar.getInstance().getTimeInMillis();
			listener.onStepChanged(state);
		}

		@Override
		public void onStage(@NonNull HttpClient.Listener.Stage step)
		{
			// Any stage other than the three mapped below leaves state null, so the listener is
			// told null and the time until the next change is not counted.
			ProcessStep state = null;
			switch (step)
			{
				case POSTING:
					state = ProcessStep.PostData;
					break;
				case CONNECTING:
					state = ProcessStep.Connecting;
					break;
				case WAITING:
					state = ProcessStep.WaitResponse;
					break;
				default:
					break;
			}

			setState(state);
		}

		@Override
		public Map<String, String> getHeaders()
		{
			// Returning null means no extra headers are added for any request.
			return null;
		}

		@Override
		public String getUserAgent()
		{
			return HttpClient.defaultUserAgent();
		}

		/**
		 * Posts the object's toString form. It returns the body only for HTTP 200 with a non-empty
		 * body. On any failure it records a result (code 1 for a bad status, 2 for
		 * RequestException, 3 for connection, TLS or IO errors) and returns null. Callers then
		 * only test for null and keep that result.
		 */
		private String postRequest(String url, Loadable data)
		{
			try
			{
				// Passing this Task as the listener sends the client's stage changes to onStage;
				// both timeout arguments are 60 * 1000.
				HttpResponse httpResponse = HttpClient.post(url, data.toString(), 60 * 1000, 60 * 1000, this);
				if (httpResponse.statusCode == HttpURLConnection.HTTP_OK &&
				    !StringUtils2.isEmpty(httpResponse.body))
				{
					return httpResponse.body;
				}
				else
				{
					setResult(new ErrorEvent(OtaSession.this, OtaSession.this,
					                         (byte) 1,
					                         ErrorCode3.ERROR_UNKNOWN_SERVER_ISSUE, httpResponse));
					return null;
				}
			}
			catch (HttpClient.RequestException e)
			{
				ErrorLogger2.logMessage("7fff02");

				setResult(new ErrorEvent(OtaSession.this, OtaSession.this,
				                         (byte) 2,
				                         ErrorCode3.ERROR_UNKNOWN_ISSUE, e));
				return null;
			}
			catch (NoSuchAlgorithmException | KeyManagementException | IOException e)
			{
				setResult(new ErrorEvent(OtaSession.this, OtaSession.this,
				                         (byte) 3,
				                         ErrorCode3.ERROR_HTTP_CONNECTION, e));
				return null;
			}
		}

		private int kind;

		/**
		 * Each helper returns a null Void so that execute can record a failure and return in one
		 * statement. The exception and response variants use the fixed codes 4 and 5, and
		 * failWithMessage uses 6.
		 */
		private Void failWithException(ErrorCode3 error, Exception e)
		{
			setResult(new ErrorEvent(OtaSession.this, OtaSession.this,
			                         (byte) 4, error, e));
			return null;
		}

		private Void failWithResponse(ErrorCode3 error, ErrorInfo info)
		{
			setResult(new ErrorEvent(OtaSession.this, OtaSession.this,
			                         (byte) 5, error,
			                         new MessageLogEvent(info)));
			return null;
		}

		private Void failWithMessage(ErrorCode3 error, ErrorInfo info, String raw)
		{
			setResult(new ErrorEvent(OtaSession.this, OtaSession.this,
			                         (byte) 6, error,
			                         new MessageLogEvent(info, raw)));
			return null;
		}

		/**
		 * The caller's number is cast to a byte and becomes the event's code; every number used
		 * here is below 128.
		 */
		private Void failWithCode(int errorCode, ErrorCode3 error, String raw)
		{
			setResult(new ErrorEvent(OtaSession.this, OtaSession.this, (byte) errorCode, error, raw));
			return null;
		}

		/**
		 * First it sends one request to url and gets a script. Then it checks every phase letter
		 * or index in script.sequence, and runs the phases in order. For each phase it fetches
		 * commands, sends them through the ProtectedChannel, and posts the replies. It always
		 * returns null, and the outcome is left in result.
		 */
		private Void execute()
		{
			setState(ProcessStep.PrepareData);

			Document2 useData = null;
			// A non-empty serverUrlRaw is parsed into the Document2 sent as userData; a parse
			// failure ends the run with code 7.
			if (!StringUtils2.isEmpty(serverUrlRaw))
			{
				try
				{
					useData = new Document2(serverUrlRaw);
				}
				catch (UtilRuntimeException e)
				{
					setResult(new ErrorEvent(OtaSession.this, OtaSession.this,
					                         (byte) 7,
					                         ErrorCode3.ERROR_FORMAT_ERROR, e));
					return null;
				}
			}

			if (useData == null)
				useData = new Document2();

			// Budget after this call: 1000 - 20 = 980.
			advanceProgress(20);

			ServiceRequest2 serviceRequest = new ServiceRequest2();
			serviceRequest.seId = new IccInfo();
			// Only ICCID and CUD identifiers fill seId; with any other type seId is sent empty.
			if (target.getIdentifier().getType() == WalletIdentifier.IdentifierKind.ICCID)
			{
				serviceRequest.seId.iccid = target.getIdentifier().getValue();
			}
			else if (target.getIdentifier().getType() == WalletIdentifier.IdentifierKind.CUD)
			{
				serviceRequest.seId.cud = target.getIdentifier().getValue();
			}
			serviceRequest.serviceId = networkId;
			serviceRequest.serviceVersion = siteId;
			serviceRequest.serviceQualifier = token;
			serviceRequest.action = kind;
			serviceRequest.deviceInfo = deviceInfo;
			serviceRequest.userData = useData;

			String payload = postRequest(url, serviceRequest);
			// Posting moved the state through the HTTP stages, so it is reset before parsing.
			setState(ProcessStep.PrepareData);

			if (payload == null) return null;

			// A body that ScriptResponse cannot parse ends the run with code 8.
			ScriptResponse script = ScriptResponse.parse(payload);
			if (script == null)
			{
				setResult(new ErrorEvent(OtaSession.this, OtaSession.this,
				                         (byte) 8,
				                         ErrorCode3.ERROR_UNKNOWN_SERVER_ISSUE, ""));
				return null;
			}

			// The script version must be absent or at most 1; anything higher fails with code 36.
			if (script.protocolVersion != null && script.protocolVersion > 1)
			{
				return failWithCode(36,
				                    ErrorCode3.ERROR_VERSION_TOO_OLD, "");
			}

			if (script.error != null)
			{
				ErrorLogger2.logException(
						new OtaException(target.getIdentifier().getValue(),
						                 networkId, siteId, token, kind, script.error));

				return failWithResponse(ErrorCode3.ERROR_SERVER_REJECTED_REQUEST, script.error);
			}

			// A sir equal to the text "null", in any letter case, is refused with code 37.
			if (script.sir.equalsIgnoreCase("null"))
			{
				return failWithCode(37,
				                    ErrorCode3.ERROR_UNKNOWN_SERVER_ISSUE, "");
			}

			// With phaseNumber present, it must be positive and must equal the number of
			// characters in sequence. For example, phaseNumber 2 needs a sequence such as "01" or
			// "IM".
			if (script.phaseNumber != null)
			{
				ErrorLogger2.logMessage("Deprecated protocol with server:" + url);

				if (script.phaseNumber < 0)
				{
					return failWithCode(11,
					                    ErrorCode3.ERROR_UNKNOWN_SERVER_ISSUE, "");
				}

				if (script.phaseNumber == 0)
				{
					return failWithCode(12,
					                    ErrorCode3.ERROR_UNKNOWN_SERVER_ISSUE, "");
				}

				if (script.phaseNumber != script.sequence.length())
				{
					return failWithCode(13,
					                    ErrorCode3.ERROR_UNKNOWN_SERVER_ISSUE, "");
				}
			}

			// With both URL arrays present, each sequence character is read as a digit index into
			// them. For example, "01" checks entries 0 and 1, and with arrays of length 2 the
			// sequence "2" fails with code 17. Only https URLs pass here.
			if (script.runOpenCard != null && script.responseApdu != null)
			{
				if (script.runOpenCard.length != script.responseApdu.length)
				{
					return failWithCode(14,
					                    ErrorCode3.ERROR_UNKNOWN_SERVER_ISSUE, "");
				}

				for (int i = 0; i < script.sequence.length(); ++i)
				{
					int ris;
					try
					{
						// A non-digit character throws NumberFormatException and is reported
						// through failWithException.
						ris = Integer.parseInt(script.sequence.substring(i, i + 1));
					}
					catch (Exception e)
					{
						return failWithException(ErrorCode3.ERROR_UNKNOWN_SERVER_ISSUE, e);
					}

					if (script.runOpenCard.length <= ris)
					{
						return failWithCode(17,
						                    ErrorCode3.ERROR_UNKNOWN_SERVER_ISSUE, "");
					}

					if (StringUtils2.isEmpty(script.runOpenCard[ris]))
					{
						return failWithCode(15,
						                    ErrorCode3.ERROR_UNKNOWN_SERVER_ISSUE, "");
					}

					if (!script.runOpenCard[ris].startsWith("https://"))
					{
						return failWithCode(16,
						                    ErrorCode3.ERROR_UNKNOWN_SERVER_ISSUE, "");
					}

					if (script.responseApdu.length <= ris)
					{
						return failWithCode(20,
						                    ErrorCode3.ERROR_UNKNOWN_SERVER_ISSUE, "");
					}

					if (StringUtils2.isEmpty(script.responseApdu[ris]))
					{
						return failWithCode(
								18,
								ErrorCode3.ERROR_UNKNOWN_SERVER_ISSUE, "");
					}

					if (!script.responseApdu[ris].startsWith("https://"))
					{
						return failWithCode(
								19,
								ErrorCode3.ERROR_UNKNOWN_SERVER_ISSUE, "");
					}
				}
			}
			else
			{
				for (int i = 0; i < script.sequence.length(); ++i)
				{
					if (script.sequence.charAt(i) == ('I'))
					{
						if (script.runOpenCardByIssuer == null ||
						    script.responseApduByIssuer == null)
						{
							return failWithCode(
									21,
									ErrorCode3.ERROR_UNKNOWN_SERVER_ISSUE, "");
						}

						if (!script.runOpenCardByIssuer.startsWith("https://") &&
						    !script.runOpenCardByIssuer.startsWith("http://"))
						{
							return failWithCode(
									22,
									ErrorCode3.ERROR_UNKNOWN_SERVER_ISSUE, "");
						}

						if (!script.responseApduByIssuer.startsWith("https://") &&
						    !script.responseApduByIssuer.startsWith("http://"))
						{
							return failWithCode(
									23,
									ErrorCode3.ERROR_UNKNOWN_SERVER_ISSUE, "");
						}
					}
					else if (script.sequence.charAt(i) == ('M'))
					{
						if (script.runOpenCardByMnoSdm == null ||
						    script.responseApduByMnoSdm == null)
						{
							return failWithCode(
									24,
									ErrorCode3.ERROR_UNKNOWN_SERVER_ISSUE, "");
						}

						if (!script.runOpenCardByMnoSdm.startsWith("https://") &&
						    !script.runOpenCardByMnoSdm.startsWith("http://"))
						{
							return failWithCode(
									25,
									ErrorCode3.ERROR_UNKNOWN_SERVER_ISSUE, "");
						}

						if (!script.responseApduByMnoSdm.startsWith("https://") &&
						    !script.responseApduByMnoSdm.startsWith("http://"))
						{
							return failWithCode(
									26,
									ErrorCode3.ERROR_UNKNOWN_SERVER_ISSUE, "");
						}
					}
					else if (script.sequence.charAt(i) == ('S'))
					{
						if (script.runOpenCardBySpSdm == null ||
						    script.responseApduBySpSdm == null)
						{
							return failWithCode(
									27,
									ErrorCode3.ERROR_UNKNOWN_SERVER_ISSUE, "");
						}

						if (!script.runOpenCardBySpSdm.startsWith("https://") &&
						    !script.runOpenCardBySpSdm.startsWith("http://"))
						{
							return failWithCode(
									28,
									ErrorCode3.ERROR_UNKNOWN_SERVER_ISSUE, "");
						}

						if (!script.responseApduBySpSdm.startsWith("https://") &&
						    !script.responseApduBySpSdm.startsWith("http://"))
						{
							return failWithCode(
									29,
									ErrorCode3.ERROR_UNKNOWN_SERVER_ISSUE, "");
						}
					}
					else
					{
						return failWithCode(
								30,
								ErrorCode3.ERROR_UNKNOWN_SERVER_ISSUE, "");
					}
				}
			}

			// Budget now 980 - 10 = 970.
			advanceProgress(10);

			// Created on demand when a phase starts, and closed before every early return that
			// follows, whenever it exists.
			ProtectedChannel tcommProcessor = null;

			// Each pass handles the phase named by the first character of sequence. A result of 0
			// drops that character, and a result of 2 runs the same phase again.
			while (script.sequence.length() > 0)
			{
				// The fetch loop below tries at most ten times. It exits with i between 1 and 10
				// after a break, or with i equal to 11 after ten attempts without commands, which
				// is why i > 10 means it gave up.
				int i = 0;
				String sendResponseUrl = null;
				List<byte[]> apdus = null;
				boolean keepSession = false;

				// Fetch the commands of the current phase, retrying up to 10 times
				while (i++ < 10)
				{
					String url = null;
					String rspApdusJson = null;
					ApduResponse2 response = null;

					// The choice depends only on whether runOpenCard is set, the same test the
					// checks above used together with responseApdu.
					if (script.runOpenCard != null)
					{
						int ris = Integer.parseInt(script.sequence.substring(0, 1));

						url = script.runOpenCard[ris];
						sendResponseUrl = script.responseApdu[ris];
					}
					else if (script.sequence.charAt(0) == 'S')
					{
						url = script.runOpenCardBySpSdm;
						sendResponseUrl = script.responseApduBySpSdm;
					}
					else if (script.sequence.charAt(0) == 'M')
					{
						url = script.runOpenCardByMnoSdm;
						sendResponseUrl = script.responseApduByMnoSdm;
					}
					else if (script.sequence.charAt(0) == 'I')
					{
						url = script.runOpenCardByIssuer;
						sendResponseUrl = script.responseApduByIssuer;
					}
					else
					{
						if (tcommProcessor != null)
						{
							tcommProcessor.close();
						}

						return failWithCode(
								31,
								ErrorCode3.ERROR_UNKNOWN_SERVER_ISSUE, "");
					}

					SirOnly sirObj = new SirOnly();
					sirObj.sir = script.sir;

					// Each attempt posts only the sir, so the server can see which session is
					// asking for the next batch.
					rspApdusJson = postRequest(url, sirObj);
					setState(ProcessStep.PrepareData);

					// postRequest has already recorded the failure, so only the channel needs
					// closing here.
					if (rspApdusJson == null) { LogHelper.logError("Server return error."); if (tcommProcessor != null) tcommProcessor.close(); return null; }
					response = ApduResponse2.fromJson(rspApdusJson);

					if (response.error != null)
					{
						if (tcommProcessor != null)
						{
							tcommProcessor.close();
						}

						ErrorLogger2.logException(
								new OtaException(target.getIdentifier().getValue(), networkId,
								                 siteId, token, kind, response.error));

						return failWithMessage(ErrorCode3.ERROR_SERVER_REJECTED_REQUEST,
						                       response.error, response.toString());
					}

					if (response.protocolVersion != null &&
					    response.protocolVersion > 1)
					{
						if (tcommProcessor != null)
						{
							tcommProcessor.close();
						}

						return failWithCode(
								32,
								ErrorCode3.ERROR_VERSION_TOO_OLD, "");
					}

					// Kept from the last response read, and later used to decide whether a result
					// of 2 keeps the channel open.
					keepSession = response.keepSession;
					// An empty answer means the server has no commands yet; the task waits 2
					// seconds and asks again, using one of the ten attempts.
					if (StringUtils2.isEmpty(response.apdu) &&
					    (response.apdus == null || response.apdus.length == 0))
					{
						setState(ProcessStep.DelayForGenCommand);

						try
						{
							Thread.sleep(2000);
						}
						catch (InterruptedException e)
						{
							ErrorLogger2.logMessage("7fff09");
							setResult(
									new ErrorEvent(OtaSession.this, OtaSession.this,
									               (byte) 9,
									               ErrorCode3.ERROR_UNKNOWN_ISSUE, e));
							return null;
						}

						setState(ProcessStep.PrepareData);
						continue;
					}

					// Command payload
					apdus = new ArrayList<>();
					// The apdus array is used when it is non-empty; otherwise the single apdu
					// string is split on commas, and each hex item becomes one command.
					if (response.apdus != null && response.apdus.length > 0)
					{
						for (String text : response.apdus)
							apdus.add(ByteUtils.parseHex(text));
					}
					else
					{
						StringUtils2.DelimitedSource items =
								new StringUtils2.DelimitedIterator(',');

						items.setSource(response.apdu);
						for (String item : items)
						{
							apdus.add(ByteUtils.parseHex(item));
						}
					}

					// Commands were found, so fetching stops; an empty list waits 2 seconds like
					// an empty answer.
					if (apdus.size() != 0)
					{
						break;
					}

					setState(ProcessStep.DelayForGenCommand);

					try
					{
						Thread.sleep(2000);
					}
					catch (InterruptedException e)
					{
						ErrorLogger2.logMessage("7fff0a");
						setResult(
								new ErrorEvent(OtaSession.this, OtaSession.this,
								               (byte) 10,
								               ErrorCode3.ERROR_UNKNOWN_ISSUE, e));
						return null;
					}

					setState(ProcessStep.PrepareData);
				}

				// A null reply URL leaves nowhere to post the results, so the run fails with code
				// 38.
				if (sendResponseUrl == null)
				{
					return failWithCode(38,
					                    ErrorCode3.ERROR_UNKNOWN_SERVER_ISSUE, "");
				}

				// Ten attempts without commands fail with code 33.
				if (i > 10 || apdus == null || apdus.size() == 0)
				{
					if (tcommProcessor != null)
					{
						tcommProcessor.close();
					}

					return failWithCode(
							33,
							ErrorCode3.ERROR_UNKNOWN_SERVER_ISSUE, "");
				}

				// A command that parsed to null or to zero bytes fails the run with code 34 before
				// anything is sent to the target.
				for (byte[] adpu : apdus)
				{
					if (adpu == null || adpu.length == 0)
					{
						if (tcommProcessor != null)
						{
							tcommProcessor.close();
						}

						return failWithCode(34,
						                    ErrorCode3.ERROR_UNKNOWN_SERVER_ISSUE, "");
					}
				}

				setState(ProcessStep.PerformInstall);

				// Shares what is left of the budget among the remaining phases and among each
				// command plus two extra steps. For example, with 970 left, sequence "IM" and 3
				// commands, the result is (970 / 2) / 5 = 97.
				int step =
						((remaining / script.sequence.length()) / ((apdus.size() + 2)));

				advanceProgress(step);

				ApduReply reply = new ApduReply();

				reply.rapdus = new ArrayList<>();
				ProtectedChannel.Result2 tcommResult = null;
				byte[] indexedCommand = null;

				// Reused when the previous pass ended with result 2 and keepSession set; otherwise
				// a new channel is opened.
				if (tcommProcessor == null)
				{
					tcommProcessor = new ProtectedChannel(OtaSession.this, target);
				}

				int index = 0;
				for (; index < apdus.size(); index++)
				{
					byte[] command = apdus.get(index);
					indexedCommand = command;

					// Each answer is stored in hex in rapdus. Progress moves on only after
					// commands that succeed.
					tcommResult = tcommProcessor.processResponse(command);
					reply.rapdus.add(ByteUtils.toHex(tcommResult.payload));

					// Stops at the first failed command. Index then points at that command, so the
					// server gets both its bytes and its position. For example, if the second of
					// three commands fails, errorIndex is "1" and rapdus holds two entries.
					if (!tcommResult.success)
					{
						break;
					}

					advanceProgress(step);
				}

				reply.sir = script.sir;
				if (tcommResult != null)
				{
					// rapdu repeats the payload of the last command run, whether or not it
					// succeeded.
					reply.rapdu = ByteUtils.toHex(tcommResult.payload);

					if (!tcommResult.success)
					{
						if (indexedCommand == null) reply.errorApdu = null;
						else reply.errorApdu = ByteUtils.toHex(indexedCommand);
						reply.errorIndex = Integer.toString(index);
					}

					if (tcommResult.sessionId != null)
					{
						reply.seqCounter = ByteUtils.toHex(tcommResult.sessionId);
					}
				}

				// The reply goes to the URL chosen for this phase, and its answer decides what
				// happens next.
				payload = postRequest(sendResponseUrl, reply);
				setState(ProcessStep.PrepareData);

				if (payload == null)
				{
					LogHelper.logError("Server return error.");
					tcommProcessor.close();
					return null;
				}

				ResultResponse result = ResultResponse.parse(payload);
				advanceProgress(step);

				if (result.error != null) {
					tcommProcessor.close();

					ErrorLogger2.logException(
							new OtaException(target.getIdentifier().getValue(), networkId,
							                 siteId, token, kind, result.error));

					return failWithMessage(ErrorCode3.ERROR_SERVER_REJECTED_REQUEST,
					                       result.error, result.toString());
				}

				// 0 completes the phase, 2 repeats it with fresh commands, and any other value
				// fails with code 35.
				switch (result.result)
				{
					case 0:
						// Removing the first character moves to the next phase; each completed
						// phase uses a new channel.
						script.sequence = script.sequence.substring(1);

						tcommProcessor.close();
						tcommProcessor = null;

						if (script.sequence.length() != 0)
						{
							continue;
						}

						break;

					case 2:
						// Without keepSession the channel is closed; the repeated phase then opens
						// a new one.
						if (!keepSession)
						{
							tcommProcessor.close();
							tcommProcessor = null;
						}
						continue;

					default:
						tcommProcessor.close();

						if (result.error != null)
						{
							ErrorLogger2.logException(
									new OtaException(target.getIdentifier().getValue(),
									                 networkId, siteId, token, kind,
									                 result.error));

							return failWithMessage(
									ErrorCode3.ERROR_SERVER_REJECTED_REQUEST,
									result.error, result.toString());
						}

						return failWithCode(
								35,
								ErrorCode3.ERROR_UNKNOWN_SERVER_ISSUE, "");
				}
				// End processing commands.
				break;
			}

			// Integer division in the step sizes leaves a remainder, and it is published here so
			// the total reaches the budget. For example, 970 - 97 * 5 = 485 would be added after a
			// single-phase run.
			if (remaining > 0)
			{
				advanceProgress(remaining);
			}

			// Only a run that finishes every phase gets here and replaces the stored result.
			clearResult();

			return null;
		}

		/**
		 * Publishes the increment, not a running total; the listener received the total of 1000 in
		 * start.
		 */
		private void advanceProgress(int step)
		{
			remaining -= step;
			publishProgress(step);
		}

		/**
		 * Whatever result holds, a failure or the event set by clearResult, goes to the observer
		 * as onCommand and then to the listener's onFailure.
		 */
		private void finish()
		{
			if (observer != null)
				observer.onCommand(OtaSession.this, kind, reporter, result);

			listener.onFailure(result);
		}

		private void publishProgress(Integer progress)
		{
			listener.onPercent(progress);
		}

		/**
		 * Must run before the task's run method, because execute's progress math depends on the
		 * 1000 set here. With remaining still 0, every step would be 0.
		 */
		private void start()
		{
			listener.onComplete();
			listener.onProgress(1000);
			this.remaining = 1000;

			if (observer != null) observer.onConnected(OtaSession.this);
		}
	}
}
