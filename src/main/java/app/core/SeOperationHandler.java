/*
 * Turns wallet secure-element events into package-state changes and client callbacks, branching
 * each time on the PackageState held by the shared DataSink. In INTERNAL_NONE, events go to the
 * DataSink's channel after prepareSession(). In any other state they close out the queued card
 * operation: install, terminate, upgrade, update, lock or resume. Outcomes arrive through
 * onFailure, which checks record.isSuccess(). It resets the state, finds the affected CardData,
 * reports through the callback, pops the queue head and writes the cards back with updatePackages.
 * The static DataSink.sessionCounter is raised on completion and lowered, never below zero, on
 * failure.
 */
package app.core;

import app.core.CardData.CardType;
import app.core.DataSink.PackageState;
import tw.com.norvato.lib.wallet.IllegalWalletStateException;
import tw.com.norvato.lib.wallet.InvalidWalletParameterException;

/**
 * Keeps no state of its own besides the DataSink reference; session, queue, card and channel state
 * are all read and written through it.
 */
class SeOperationHandler implements WalletStateListener {

	//=============================================== field ==================================================//

	final DataSink dataSink;

	//=============================================== construct ==================================================//

	SeOperationHandler (DataSink dataSink) {
		// Every listener method dereferences this field, so it must not be null.
		this.dataSink = dataSink;
	}

	//=============================================== public listener methods ==================================================//



	@Override
	public void onComplete () {
		// sessionCounter is static, so the count is shared by every DataSink. Outside
		// INTERNAL_NONE a completion only bumps the count; package results are handled in
		// onFailure.
		DataSink.sessionCounter++;
		if (dataSink.getState() == PackageState.INTERNAL_NONE) {
			dataSink.prepareSession();
			// prepareSession() may leave no channel; in that case there is nothing to finish.
			if (!(dataSink.channel != null)) {
				return;
			}
			dataSink.channel.finish();
		}
	}

	@Override
	public void onFailure (WalletResult record) {
		// K comes from decodeString with fixed inputs and is interned. Its only use is the equals
		// check against a MessageLogEvent message, which selects
		// COBRANDED_CARD_FAIL_NO_OTA_MORE_TRY.
		final int E = 127;
		final byte[] B = {-126, -127};
		final String K = decodeString(E, B, null, null).intern();
		// Every error code and the channel close carry this wrapper, so receivers can reach the
		// raw WalletResult.
		PackageResponse response = new PackageResponse();
		response.packageRecord = record;
		// The guard keeps the counter non-negative when a failure arrives without a preceding
		// onComplete.
		if (DataSink.sessionCounter > 0) {
			DataSink.sessionCounter--;
		}
		if (dataSink.getState() == PackageState.INTERNAL_NONE) {
			dataSink.prepareSession();
			// The channel is cleared after closing, so later onProgress, onStepChanged or
			// onPercent calls find it null and return.
			if (dataSink.channel != null) {
				dataSink.channel.close(response);
				dataSink.channel = null;
			}
		} else if (dataSink.getState() == PackageState.INTERNAL_INSTALL_PACKAGE) {
			CardData[] array = dataSink.getInstallTargets();
			// The state is reset before any callback runs, so a callback that calls getState sees
			// INTERNAL_NONE.
			dataSink.setState(PackageState.INTERNAL_NONE);
			for (CardData target : array) {
				// Only the first card whose aid equals the current card's aid is handled; the
				// break after the branch stops the scan.
				if (target.aid != null && target.aid.equals(dataSink.getCurrent().aid)) {
					if (record.isSuccess()) {
						// On success, only cards with cobrandInfo are enabled, typed
						// COBRANDED_CARD and persisted. Clearing the current card and zeroing
						// retryCount happen for any successful match.
						if (target.cobrandInfo != null) {
							target.enabled = true;
							target.cardType = CardType.COBRANDED_CARD;
							dataSink.updateCard(target);
							dataSink.refreshState();
						}
						dataSink.setCurrentCard(null);
						dataSink.retryCount = 0;
						if (dataSink.callback != null) {
							dataSink.callback.onCardDone(target);
						}
					} else {
						// On failure the wallet handle is deleted and wallet exceptions are
						// swallowed, so the handle is still nulled, the card persisted and the
						// error reported.
						try {
							DataSink.wallet.delete(target.handle);
						} catch (IllegalWalletStateException | InvalidWalletParameterException ignore) {
						}
						target.handle = null;
						dataSink.updateCard(target);
						dataSink.refreshState();
						CardErrorCode errorCode = new CardErrorCode();
						errorCode.response = response;
						// The error is NO_OTA_MORE_TRY only when the event is a MessageLogEvent
						// whose message equals K; every other failure maps to FAIL_INSTALL_SE.
						if (record.toEvent() instanceof MessageLogEvent) {
							if (((MessageLogEvent) record.toEvent()).getMessage().equals(K)) {
								errorCode.setError(CardEventCode.COBRANDED_CARD_FAIL_NO_OTA_MORE_TRY, null, null);
							} else {
								errorCode.setError(CardEventCode.COBRANDED_CARD_FAIL_INSTALL_SE, null, null);
							}
						} else {
							errorCode.setError(CardEventCode.COBRANDED_CARD_FAIL_INSTALL_SE, null, null);
						}
						if (dataSink.callback != null) {
							dataSink.callback.onCardError(target, errorCode, null);
						}
					}
					break;
				}
			}
			// The head entry is removed even when no card matched, so the queue always advances
			// after an install result.
			if (dataSink.getQueue().size() > 0) {
				dataSink.getQueue().remove(0);
			}
			// The whole array is written back, including the enabled, cardType and handle changes
			// made in the loop.
			dataSink.updatePackages(array);
		} else if (dataSink.getState() == PackageState.INTERNAL_TERMINATE_PACKAGE) {
			// Cards are matched in three ways: by targetAid when both aids exist, by instanceId
			// when both are null, and by the current aid when exactly one is null.
			dataSink.setState(PackageState.INTERNAL_NONE);
			CardData[] array = dataSink.getInstallTargets();
			for (CardData target : array) {
				// Both the current targetAid and the card's aid are present, so the card is
				// matched against targetAid.
				if (dataSink.getCurrent().targetAid != null && target.aid != null) {
					if (target.aid.equals(dataSink.getCurrent().targetAid)) {
						if (record.isSuccess()) {
							if (dataSink.callback != null) {
								try {
									DataSink.wallet.delete(target.handle);
								} catch (IllegalWalletStateException | InvalidWalletParameterException ignore) {
								}
								// onTerminated is called only when a callback is registered.
								dataSink.callback.onTerminated(target);
							}
						} else {
							// The handle is deleted even on failure; exceptions are ignored so the
							// error still reaches the callback.
							try {
								DataSink.wallet.delete(target.handle);
							} catch (IllegalWalletStateException | InvalidWalletParameterException ignore) {
							}
							CardErrorCode errorCode = new CardErrorCode();
							errorCode.response = response;
							if (record.toEvent() instanceof MessageLogEvent) {
								if (((MessageLogEvent) record.toEvent()).getMessage().equals(K)) {
									errorCode.setError(CardEventCode.COBRANDED_CARD_FAIL_NO_OTA_MORE_TRY, null, null);
								} else {
									errorCode.setError(CardEventCode.COBRANDED_CARD_FAIL_TERMINATE_SE, null, null);
								}
							} else {
								errorCode.setError(CardEventCode.COBRANDED_CARD_FAIL_TERMINATE_SE, null, null);
							}
							if (dataSink.callback != null) {
								dataSink.callback.onTerminateError(target, errorCode, null);
							}
							// A failed terminate also drops the next entry when it shares the
							// head's batchId. Example: queue [A(batch 5), B(batch 5), C(batch 7)]
							// loses B here and A at the shared removal below, leaving C.
							if (dataSink.getQueue().size() >= 2) {
								if (dataSink.getQueue().get(0).batchId == dataSink.getQueue().get(1).batchId) {
									dataSink.getQueue().remove(1);
								}
							}
						}
						break;
					}
				} else if (dataSink.getCurrent().targetAid == null && target.aid == null) {
					if (target.instanceId.equals(dataSink.getCurrent().instanceId)) {
						// A success in this branch deletes the handle and fires no callback.
						if (record.isSuccess()) {
							try {
								DataSink.wallet.delete(target.handle);
							} catch (IllegalWalletStateException | InvalidWalletParameterException ignore) {
							}
						} else {
							try {
								DataSink.wallet.delete(target.handle);
							} catch (IllegalWalletStateException | InvalidWalletParameterException ignore) {
							}
							// Failure matters only when the next queued entry is in the same
							// batch. That entry depends on this one, so each card whose instanceId
							// equals the next entry's is reported with FAIL_DEL_PRE_SE and the
							// entry is dropped.
							if (dataSink.getQueue().size() >= 2) {
								if (dataSink.getQueue().get(0).batchId == dataSink.getQueue().get(1).batchId) {
									CardErrorCode errorCode = new CardErrorCode();
									errorCode.response = response;
									errorCode.setError(CardEventCode.COBRANDED_CARD_FAIL_DEL_PRE_SE, null, null);
									for (CardData xtarget : array) {
										if (xtarget.instanceId != null && xtarget.instanceId.equals(dataSink.getQueue().get(1).instanceId)) {
											if (dataSink.callback != null) {
												dataSink.callback.onCardError(xtarget, errorCode, null);
											}
										}
									}
									dataSink.getQueue().remove(1);
								}
							}
						}
						break;
					}
				} else if (dataSink.getCurrent().targetAid != null || target.aid != null) {
					if (target.aid != null && target.aid.equals(dataSink.getCurrent().aid)) {
						if (record.isSuccess()) {
							try {
								DataSink.wallet.delete(target.handle);
							} catch (IllegalWalletStateException | InvalidWalletParameterException ignore) {
							}
							if (dataSink.callback != null) {
								dataSink.callback.onTerminated(target);
							}
						} else {
							try {
								DataSink.wallet.delete(target.handle);
							} catch (IllegalWalletStateException | InvalidWalletParameterException ignore) {
							}
							CardErrorCode errorCode = new CardErrorCode();
							errorCode.response = response;
							if (record.toEvent() instanceof MessageLogEvent) {
								if (((MessageLogEvent) record.toEvent()).getMessage().equals(K)) {
									errorCode.setError(CardEventCode.COBRANDED_CARD_FAIL_NO_OTA_MORE_TRY, null, null);
								} else {
									errorCode.setError(CardEventCode.COBRANDED_CARD_FAIL_TERMINATE_SE, null, null);
								}
							} else {
								errorCode.setError(CardEventCode.COBRANDED_CARD_FAIL_TERMINATE_SE, null, null);
							}
							if (dataSink.callback != null) {
								dataSink.callback.onTerminateError(target, errorCode, null);
							}
							if (dataSink.getQueue().size() >= 2) {
								if (dataSink.getQueue().get(0).batchId == dataSink.getQueue().get(1).batchId) {
									dataSink.getQueue().remove(1);
								}
							}
						}
						break;
					}
				}
			}
			// The head is removed after every terminate result, matched or not; any same-batch
			// entry was already dropped above.
			if (dataSink.getQueue().size() > 0) {
				dataSink.getQueue().remove(0);
			}
			dataSink.updatePackages(array);
		} else if (dataSink.getState() == PackageState.INTERNAL_UPGRADE_SERVICE) {
			// Upgrade looks cards up in getPackages(), not getInstallTargets(), and changes no
			// card fields; only callbacks and the queue are affected.
			dataSink.setState(PackageState.INTERNAL_NONE);
			CardData[] array = dataSink.getPackages();
			for (CardData target : array) {
				if (dataSink.getCurrent().aid != null && target.aid != null && target.aid.equals(dataSink.getCurrent().aid)) {
					if (record.isSuccess()) {
						if (dataSink.callback != null) {
							dataSink.callback.onUpgraded(target);
						}
					} else {
						CardErrorCode errorCode = new CardErrorCode();
						errorCode.response = response;
						// The same K test chooses between NO_OTA_MORE_TRY and this operation's own
						// failure code, here FAIL_UPGRADE_SE.
						if (record.toEvent() instanceof MessageLogEvent) {
							if (((MessageLogEvent) record.toEvent()).getMessage().equals(K)) {
								errorCode.setError(CardEventCode.COBRANDED_CARD_FAIL_NO_OTA_MORE_TRY, null, null);
							} else {
								errorCode.setError(CardEventCode.COBRANDED_CARD_FAIL_UPGRADE_SE, null, null);
							}
						} else {
							errorCode.setError(CardEventCode.COBRANDED_CARD_FAIL_UPGRADE_SE, null, null);
						}
						if (dataSink.callback != null) {
							dataSink.callback.onUpgradeError(target, errorCode, null);
						}
					}
					break;
				}
			}
			if (dataSink.getQueue().size() > 0) {
				dataSink.getQueue().remove(0);
			}
			dataSink.updatePackages(array);
		} else if (dataSink.getState() == PackageState.INTERNAL_UPDATE_SERVICE) {
			// Update mirrors upgrade but searches getInstallTargets() and reports through
			// onUpdated or onUpdateError.
			dataSink.setState(PackageState.INTERNAL_NONE);
			CardData[] array = dataSink.getInstallTargets();
			for (CardData target : array) {
				if (dataSink.getCurrent().aid != null && target.aid != null && target.aid.equals(dataSink.getCurrent().aid)) {
					if (record.isSuccess()) {
						if (dataSink.callback != null) {
							dataSink.callback.onUpdated(target);
						}
					} else {
						CardErrorCode errorCode = new CardErrorCode();
						errorCode.response = response;
						if (record.toEvent() instanceof MessageLogEvent) {
							if (((MessageLogEvent) record.toEvent()).getMessage().equals(K)) {
								errorCode.setError(CardEventCode.COBRANDED_CARD_FAIL_NO_OTA_MORE_TRY, null, null);
							} else {
								errorCode.setError(CardEventCode.COBRANDED_CARD_FAIL_UPDATE_SE, null, null);
							}
						} else {
							errorCode.setError(CardEventCode.COBRANDED_CARD_FAIL_UPDATE_SE, null, null);
						}
						if (dataSink.callback != null) {
							dataSink.callback.onUpdateError(target, errorCode, null);
						}
					}
					break;
				}
			}
			// The queue head is popped whether or not a card matched.
			if (dataSink.getQueue().size() > 0) {
				dataSink.getQueue().remove(0);
			}
			dataSink.updatePackages(array);
		} else if (dataSink.getState() == PackageState.INTERNAL_LOCK_PACKAGE) {
			// A successful lock is reported as onCardReady, not a lock-specific success callback.
			dataSink.setState(PackageState.INTERNAL_NONE);
			CardData[] array = dataSink.getPackages();
			for (CardData target : array) {
				if (dataSink.getCurrent().aid != null && target.aid != null && target.aid.equals(dataSink.getCurrent().aid)) {
					if (record.isSuccess()) {
						if (dataSink.callback != null) {
							dataSink.callback.onCardReady(target);
						}
					} else {
						CardErrorCode errorCode = new CardErrorCode();
						errorCode.response = response;
						if (record.toEvent() instanceof MessageLogEvent) {
							if (((MessageLogEvent) record.toEvent()).getMessage().equals(K)) {
								errorCode.setError(CardEventCode.COBRANDED_CARD_FAIL_NO_OTA_MORE_TRY, null, null);
							} else {
								errorCode.setError(CardEventCode.COBRANDED_CARD_FAIL_LOCK_SE, null, null);
							}
						} else {
							errorCode.setError(CardEventCode.COBRANDED_CARD_FAIL_LOCK_SE, null, null);
						}
						if (dataSink.callback != null) {
							dataSink.callback.onLockError(target, errorCode, null);
						}
					}
					break;
				}
			}
			if (dataSink.getQueue().size() > 0) {
				dataSink.getQueue().remove(0);
			}
			dataSink.updatePackages(array);
		} else if (dataSink.getState() == PackageState.INTERNAL_RESUME_PACKAGE) {
			// Resume searches getPackages() and, like lock, matches only when both aids are
			// non-null and equal.
			dataSink.setState(PackageState.INTERNAL_NONE);
			CardData[] array = dataSink.getPackages();
			for (CardData target : array) {
				if (dataSink.getCurrent().aid != null && target.aid != null && target.aid.equals(dataSink.getCurrent().aid)) {
					if (record.isSuccess()) {
						if (dataSink.callback != null) {
							dataSink.callback.onResumed(target);
						}
					} else {
						CardErrorCode errorCode = new CardErrorCode();
						errorCode.response = response;
						if (record.toEvent() instanceof MessageLogEvent) {
							if (((MessageLogEvent) record.toEvent()).getMessage().equals(K)) {
								errorCode.setError(CardEventCode.COBRANDED_CARD_FAIL_NO_OTA_MORE_TRY, null, null);
							} else {
								errorCode.setError(CardEventCode.COBRANDED_CARD_FAIL_RESUME_SE, null, null);
							}
						} else {
							errorCode.setError(CardEventCode.COBRANDED_CARD_FAIL_RESUME_SE, null, null);
						}
						if (dataSink.callback != null) {
							dataSink.callback.onResumeError(target, errorCode, null);
						}
					}
					break;
				}
			}
			// The head is removed and the array written back, as in the other branches.
			if (dataSink.getQueue().size() > 0) {
				dataSink.getQueue().remove(0);
			}
			dataSink.updatePackages(array);
		}
	}

	/**
	 * Outside INTERNAL_NONE an abort only resets the state. It sends no callback and leaves the
	 * queue head in place.
	 */
	public void onAborted (WalletResult record) {
		PackageResponse response = new PackageResponse();
		response.packageRecord = record;
		if (dataSink.getState() == PackageState.INTERNAL_NONE) {
			dataSink.prepareSession();
			if (!(dataSink.channel != null)) {
				return;
			}
			// abort receives the wrapped record, and the channel is then dropped like the close in
			// onFailure.
			dataSink.channel.abort(response);
			dataSink.channel = null;
		} else {
			dataSink.setState(PackageState.INTERNAL_NONE);
		}
	}

	@Override
	public void onProgress (int value) {
		// During a package operation, progress goes to the callback together with the current
		// state. When idle it goes to the channel, if prepareSession() leaves one.
		if (dataSink.getState() != PackageState.INTERNAL_NONE) {
			if (dataSink.callback != null) {
				dataSink.callback.onStateProgress(dataSink.getState(), value);
			}
		} else {
			dataSink.prepareSession();
			if (!(dataSink.channel != null)) {
				return;
			}
			dataSink.channel.setProgress(value);
		}
	}

	@Override
	public void onStepChanged (ProcessStep step) {
		// Step changes are only sent to the channel; during a package operation they are ignored.
		if (dataSink.getState() != PackageState.INTERNAL_NONE) {
			return;
		}
		dataSink.prepareSession();
		if (!(dataSink.channel != null)) {
			return;
		}
		ChannelState channelState = null;
		// Each listed ProcessStep maps to the ChannelState of the same name with an SE_ prefix.
		switch (step) {
			case Connecting:
				channelState = ChannelState.SE_Connecting;
				break;
			case PostData:
				channelState = ChannelState.SE_PostData;
				break;
			case DelayForGenCommand:
				channelState = ChannelState.SE_DelayForGenCommand;
				break;
			case PrepareData:
				channelState = ChannelState.SE_PrepareData;
				break;
			case PerformInstall:
				channelState = ChannelState.SE_PerformInstall;
				break;
			case WaitResponse:
				channelState = ChannelState.SE_WaitResponse;
				break;
		}
		dataSink.channel.setState(channelState);
	}

	@Override
	public void onPercent (int position) {
		// Idle sessions update the channel. Otherwise the position goes to onCardProgress, which,
		// unlike onStateProgress, is not given the state.
		if (dataSink.getState() == PackageState.INTERNAL_NONE) {
			dataSink.prepareSession();
			if (!(dataSink.channel != null)) {
				return;
			}
			dataSink.channel.update(position);
		} else {
			if (dataSink.callback != null) {
				dataSink.callback.onCardProgress(position);
			}
		}
	}

	/**
	 * These static values are read by decodeString; roundCounter and stepCounter advance modulo
	 * 128, so they stay in the range 0 to 127.
	 */
	private static int roundCounter = 0;
	private static int stepCounter = 1;
	private static char[] alphabet = {'U', 'V'};
	private static boolean charMode = true;
	private static boolean byteMode = true;
	private static int offset = 36;

	/**
	 * byteMode is checked first, then charMode, and together they decide which array is read. The
	 * other two arrays may be null, as in the call above that passes only bytes.
	 */
	private static String decodeString(int shift, byte[] bytes, char[] chars, int[] ints) {
		roundCounter = (1 + roundCounter) % 128;
		char[] table = alphabet;
		int base = offset;
		if (byteMode) {
			char[] result = new char[bytes.length];
			for (int index = 0; index < result.length; index++) {
				stepCounter = (1 + stepCounter) % 128;
				// Input is read from last to first, so the output is reversed. Each byte plus
				// shift must index into alphabet, and offset is subtracted from the character
				// found there.
				result[index] = (char) (table[bytes[result.length - (index + 1)] + shift] - base);
			}
			return new String(result);
		} else if (!charMode) {
			char[] result = new char[ints.length];
			for (int index = 0; index < result.length; index++) {
				// In the int path the shift is subtracted rather than added before indexing the
				// table.
				result[index] = (char) (table[ints[result.length - (index + 1)] - shift] - base);
			}
			return new String(result);
		} else {
			stepCounter = (1 + stepCounter) % 128;
			char[] result = new char[chars.length];
			for (int index = 0; index < result.length; index++) {
				roundCounter = (1 + roundCounter) % 128;
				// The char path works like the int path but reads from chars, which therefore must
				// be non-null whenever this branch is taken.
				result[index] = (char) (table[chars[result.length - (index + 1)] - shift] - base);
			}
			return new String(result);
		}
	}
}
