package com.sylatix.A0000101.A0010011.tlv;

import com.sylatix.core.context.SessionKeyGenerator;
import com.sylatix.core.context.config.RuleSet;
import com.sylatix.crypto.keys.CipherConfig;
import com.sylatix.crypto.keys.KeyHolder;
import com.sylatix.card.token.session.SecureSession;
import com.sylatix.faults.AuthException;
import com.sylatix.faults.ErrorCode;
import com.sylatix.faults.ValidationException;
import com.sylatix.codec.CipherSession;
import com.sylatix.codec.EncodedBlock;
import com.sylatix.codec.StringCipher;
import com.sylatix.cache.table.PartCollector;
import com.sylatix.crypto.codec.SecureStringDecoder;
import com.sylatix.payment.core.callback.CryptoOperations;
import com.sylatix.core.protocol.operations.ResultEvaluator;
import com.sylatix.crypto.EncodedPayload;
import com.sylatix.crypto.PayloadProvider;
import com.sylatix.payment.core.model.ClientType;
import com.sylatix.payment.core.model.Config;
import com.sylatix.payment.core.model.Credentials;
import com.sylatix.payment.core.model.CryptoRequest;
import com.sylatix.payment.core.model.EventType;
import com.sylatix.payment.core.model.ProcessingResult;
import com.sylatix.payment.core.model.ProfileConfig;
import com.sylatix.A0000101.registry.ProviderRegistry;
import com.sylatix.A0000101.registry.ResultHolder;
import com.sylatix.A0000101.registry.StatusCode;
import com.sylatix.crypto.session.AbstractSecureSession;
import com.sylatix.crypto.session.SessionManager;
import com.sylatix.registry.ComponentRegistry;
import com.sylatix.registry.ContextRegistry;
import com.sylatix.registry.Tlv;
import com.sylatix.codec2.DataBlock;
import com.sylatix.bytes.codec.BaseHolder;
import com.sylatix.codec.errors.CryptoException;
import com.sylatix.codec.errors.GeneralException;
import com.sylatix.codec.errors.StorageException;
import com.sylatix.codec.errors.UnknownException;
import com.sylatix.bytes.BitUtils;
import com.sylatix.bytes.BlockCodec;
import com.sylatix.bytes.ByteSequence;
import com.sylatix.bytes.Joiner;
import com.sylatix.security.spec.KeyDescriptor;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.List;

public class TransactionSession extends AbstractTlvParser {
	private static byte[] nameTable;
	private static int nameTableSeed;
	private static char[] stringTable;
	private static long stringKey;
	private SecureSession context4;
	private SecureStringDecoder profile;
	private PayloadProvider pendingOutput;
	private ByteSequence signer;
	private ContextRegistry sessionStore;
	private ComponentRegistry recordWriter;

	static {
		initStringTable();
		initNameTable();
		StringCipher.register((byte) 42, TransactionSession.class);
	}

	public TransactionSession() {
		super.addTag((byte) -128);
		super.setSingleTagFilter((byte) -114);
		super.addRequiredTag((byte) -128);
		super.initDefaultTags();
		super.setSingleRule(RuleSet.TagRule.DEFAULT);
	}

	@Override
	protected final EncodedBlock decodeElement(byte[] bytes) {
		return new ThirdByteBlock(bytes);
	}

	@Override
	protected final CipherSession createResult() {
		context4 = (SecureSession) sessionProvider.getSession();
		profile = (SecureStringDecoder) context4.getProfile();
		SessionManager sessionManager = context4.getCardContext();
		ResultEvaluator evaluator = context4.getResultEvaluator();
		ProviderRegistry eventSource = context4.getEventSource();
		signer = ByteSequence.ofByte((byte) 0);
		recordWriter = context4.getComponentRegistry();
		sessionStore = context4.getContextRegistry();
		context4.prepareComponents();
		context4.prepareContext();
		byte[] resultMessage = ((ThirdByteBlock) inputBlock).getContent();
		decrypt(11, '\u7993', 0).intern();
		Object[] objArray = new Object[1];
		objArray[0] = ByteSequence.wrap(resultMessage);
		List<EncodedPayload> certificates = sessionManager.getSecureSession().getPayloads();
		decrypt(19, '\uc6b0', 11).intern();
		objArray = new Object[1];
		objArray[0] = Joiner.join(certificates, decrypt(1, '\u4eaa', 30).intern());

		if (certificates != null) {
			if (BitUtils.totalLength(certificates) != resultMessage.length) {
				decrypt(66, '\uc185', 31).intern();
				throw new AuthException(ErrorCode.LENGTH_MISMATCH);
			}
			ComponentRegistry encryptor = recordWriter;
			int index = 0;
			try {
				for (EncodedPayload pdu : certificates) {
					byte[] bodyBuffer = Arrays.copyOfRange(resultMessage, index, index + pdu.getLength());

					Tlv certificate = new Tlv(ByteSequence.wrap(pdu.getTag()),
							ByteSequence.wrap(bodyBuffer));

					decrypt(17, '\0', 97).intern();
					objArray = new Object[1];
					StringBuilder builder = new StringBuilder()
							.append(certificate.getTag().toHexString())
							.append(decrypt(1, '\0', 114).intern()).append(certificate.getLength())
							.append(decrypt(1, '\0', 114).intern()).append(certificate.getValue());
					// the method name is looked up by its encoded form
					try {
						objArray[0] = Object.class.getMethod(decodeMethodName(0, (byte) 0, (short) 0), null)
								.invoke(builder, null);
					} catch (Throwable e) {
						Throwable cause = e.getCause();
						throw rethrow(cause != null ? cause : e);
					}

					encryptor.addRecord(certificate);
					index += pdu.getLength();
				}
			} catch (CryptoException | StorageException | GeneralException | RuntimeException e) {
				decrypt(65, '\u9c5c', 115).intern();
				throw new AuthException(ErrorCode.PAYLOAD_INVALID);
			}
		}
		sessionStore.refresh();

		if (!sessionManager.getTransactionState().isComplete()) {
			decrypt(39, '\0', 180).intern();
			throw new AuthException(ErrorCode.INCOMPLETE_STATE);
		}

		decrypt(21, '\0', 219).intern();

		List<EventType> events = eventSource.collectEvents(context4);
		ProcessingResult txnCompResult = finishTransactionPayload(events);
		ResultHolder measureSet = new ResultHolder(txnCompResult, events);
		try {
			Object.class.getMethod(decodeMethodName(0, (byte) 0, (short) 0), null).invoke(measureSet, null);
		} catch (Throwable e) {
			Throwable cause = e.getCause();
			throw rethrow(cause != null ? cause : e);
		}

		return finishTransaction(evaluator.evaluate(measureSet, profile.getSettings(), profile.getAccount()),
				measureSet);
	}

	private CipherSession finishTransaction(ProcessingResult processResult, ResultHolder measureSet)
			throws AuthException {
		if (processResult != ProcessingResult.PENDING) {
			SecureSession.clearInstance();
		}

		CryptoOperations txnCache = context4.getCryptoOperations();
		AbstractSecureSession transSession = context4.getCardContext().getSecureSession();
		int keyIndex = profile.computeKeyIndex(processResult, measureSet, transSession.getAttributes(),
				transSession.getKeyParameters(), ClientType.DEFAULT);
		ProfileConfig profileConfig = SecureStringDecoder.resolveProfileConfig(keyIndex,
				transSession.getKeyParameters());
		try {
			boolean isSuccessful = recordWriter.getState().isActive();

			if (isSuccessful) {
				sessionStore.storeResult(keyIndex, processResult, measureSet);
			} else {
				sessionStore.clear();
			}

		} catch (UnknownException e) {
			sessionStore.clear();
		}

		CipherSession result;
		Config outcome;
		switch (processResult) {
		case COMPLETED:
			try {
				pendingOutput = txnCache.createRequest(CryptoRequest.FINAL,
						ClientType.DEFAULT);
			} catch (ValidationException e) {
				decrypt(53, '\u01fa', 240).intern();
				throw new AuthException(
						ErrorCode.REQUEST_FAILED);
			}

			writeRecord(pendingOutput);
			result = openSession();
			outcome = Config.COMPLETED;
			break;
		case PENDING:
			try {
				pendingOutput = txnCache.createRequest(CryptoRequest.FINAL,
						ClientType.DEFAULT);
			} catch (ValidationException e) {
				decrypt(53, '\u01fa', 240).intern();
				throw new AuthException(
						ErrorCode.REQUEST_FAILED);
			}

			writeRecord(pendingOutput);
			result = openSession();
			outcome = Config.PENDING;

			try {
				SecureSession
						.setInstance(new CipherConfig(this.recordWriter.getPrimaryValue(),
								this.recordWriter.getSecondaryValue(), this.profile.getKeyMaterial()));
			} catch (UnknownException e) {
				throw new AuthException(ErrorCode.SECURE_STORE_FAILURE);
			}

			break;
		case CONTINUED:
			try {
				pendingOutput = txnCache.createRequest(CryptoRequest.NEXT,
						ClientType.DEFAULT);
			} catch (ValidationException e) {
				decrypt(53, '\u01fa', 240).intern();
				throw new AuthException(
						ErrorCode.REQUEST_FAILED);
			}

			writeRecord(pendingOutput);
			context4.getStateTracker().advance();
			result = processPayload(profileConfig, keyIndex);
			outcome = Config.CONTINUED;
			break;

		default:
			throw new AuthException(
					ErrorCode.PROCESSING_FAILED);
		}

		KeyHolder newcrypts = new KeyHolder(outcome,
				profile.getAccount(), profile.getSettings(), signer);
		decrypt(34, '\0', 293).intern();
		Object[] objArray = new Object[1];
		objArray[0] = newcrypts;
		context4.getKeyListener().onKeysUpdated(newcrypts);
		return result;
	}

	private CipherSession openSession() throws AuthException {
		try {
			if (!recordWriter.getState().isActive())
				throw new AuthException(ErrorCode.INVALID_STATE);

			PartCollector mediumSession = new PartCollector();
			mediumSession.setThirdAndSource(sessionStore.getDataBlock().getData(), sessionStore.getSource());
			return mediumSession;
		} catch (UnknownException e) {
			throw new AuthException(ErrorCode.INVALID_STATE);
		}

	}

	private CipherSession processPayload(ProfileConfig config, int keyIndex) throws AuthException {
		try {
			sessionStore.getValidator().validate();
			DataBlock pair = sessionStore.getDataBlock();
			BaseHolder cardHolder = recordWriter.getCardHolder();
			int pduLength = 8;
			ByteSequence authPayload = ByteSequence.allocate(pduLength);
			ByteSequence encodedField = context4.getCardContext().getSecureSession().getHeader();
			authPayload.put(0, encodedField.getBytes());

			authPayload.put(encodedField.length(), cardHolder.getChallenge().getBytes());
			authPayload.put(encodedField.length() + cardHolder.getChallenge().getBytes().length,
					pair.getData().getBytes());

			byte[] signIn = context4.getCryptoOperations().sign(authPayload.getBytes(),
					ProfileConfig.REFERENCE);
			byte[] signOut = context4.getCryptoOperations().sign(authPayload.getBytes(), config);

			if (signIn == null || signOut == null) {
				throw new AuthException(ErrorCode.PROCESSING_FAILED, decrypt(29, '\0', 327).intern());
			}
			pair = sessionStore.getDataBlock();

			long seed = BitUtils.toLong(new byte[] { });
			int m1 = (int) (seed % 1000);
			seed = BitUtils.toLong(new byte[] { });
			int m2 = (int) (seed % 1000);
			ByteSequence maskValue = pair.getData();
			seed = BitUtils.toLong(new byte[] { });
			m1 = (int) (m1 + ((seed % 100) / 10) * 1000);
			m2 = (int) (m2 + ((seed % 100) % 10) * 1000);

			byte[] digitFirst = ByteBuffer.allocate(4).order(ByteOrder.BIG_ENDIAN).putInt(m1).array();
			byte[] digitSecond = ByteBuffer.allocate(4).order(ByteOrder.BIG_ENDIAN).putInt(m2).array();
			byte[] signature = new byte[] { };
			BlockCodec.wipe(digitFirst);
			BlockCodec.wipe(digitSecond);
			BlockCodec.wipe(signOut);
			BlockCodec.wipe(signIn);

			ByteSequence m1seq = ByteSequence
					.wrap(Arrays.copyOfRange(signature, 0, 2));
			ByteSequence m2seq = ByteSequence
					.wrap(Arrays.copyOfRange(signature, 2, 4));

			SessionKeyGenerator sysGenerator = context4.getKeyGenerator();
			SessionManager trueCipher = context4.getCardContext();
			CryptoOperations txnCache = context4.getCryptoOperations();
			ByteSequence cardChallenge = recordWriter.getCardHolder().getChallenge();

			boolean isMsd = profile.getAccount().getCredentialType() == Credentials.PRIMARY
					&& keyIndex == StatusCode.PRIMARY_INDEX;

			KeyDescriptor errorCode = trueCipher.getSecureSession().getKeyDescriptor();
			this.signer = sysGenerator.generate(trueCipher, txnCache, trueCipher.getSecureSession().getKeyId(),
					errorCode, m1seq, m2seq, cardChallenge, isMsd);
			PartCollector characters = new PartCollector();

			characters.initParts(m1seq, m1seq, m2seq, sessionStore.getSource());
			return characters;
		} catch (CryptoException | GeneralException | StorageException e) {
			throw new AuthException(ErrorCode.PROCESSING_FAILED);
		} catch (UnknownException e) {
			throw new AuthException(ErrorCode.SECURE_STORE_FAILURE);
		}
	}

	private void writeRecord(PayloadProvider payload) {
		try {
			sessionStore.setDataBlock(new DataBlock(payload.getBlock()));
			decrypt(16, '\0', 356).intern();
			Object[] objArray = new Object[1];
			StringBuilder builder = new StringBuilder(decrypt(31, '\0', 372).intern())
					.append(sessionStore.getDataBlock().getIdentifier())
					.append(decrypt(12, '\0', 403).intern()).append(sessionStore.getDataBlock().getData())
					.append(decrypt(2, '\u5e61', 415).intern());
			try {
				objArray[0] = Object.class.getMethod(decodeMethodName(0, (byte) 0, (short) 0), null)
						.invoke(builder, null);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				throw rethrow(cause != null ? cause : e);
			}
		} catch (CryptoException e) {
			decrypt(23, '\u3eb7', 417).intern();
			throw new AuthException(ErrorCode.PROCESSING_FAILED);
		}

	}

	// Decodes an entry of the character table.
	private static String decrypt(int length, char key, int offset) {
		char[] out = new char[length];
		for (int i = 0; i < length; i++) {
			out[i] = (char) (int) (stringTable[offset + i] ^ i * stringKey ^ key);
		}
		return new String(out);
	}

	private static void initNameTable() {
		nameTable = new byte[] {};
		nameTableSeed = 246;
	}

	// Decodes an entry of the byte table used for reflective method lookups.
	private static String decodeMethodName(int index, byte seed, short offset) {
		int value = seed * 2 + 116;
		byte[] table = nameTable;
		int pos = -1;
		int length = index * 4 + 8;
		int cursor = offset * 3 + 4;
		byte[] out = new byte[length];
		int last = length - 1;
		int step;
		if (table == null) {
			value = last;
			step = cursor;
		} else {
			pos++;
			out[pos] = (byte) value;
			if (pos == last) {
				return new String(out, 0);
			}
			step = table[cursor];
		}
		while (true) {
			cursor++;
			value = value + -step + 2;
			pos++;
			out[pos] = (byte) value;
			if (pos == last) {
				break;
			}
			step = table[cursor];
		}
		return new String(out, 0);
	}

	static void initStringTable() {
		stringTable = new char[] {};
		stringKey = -1594365591193701974L;
	}

	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
