/*
 * Assembles a payment session from injected collaborators: the fluent with-methods only store
 * references, and build() checks them, fills in default implementations and wires everything into
 * a SessionConfig. build() runs in a fixed order: required-dependency check, defaults, storage
 * configuration, key-count validation, endpoint check, remote-management initialization, then
 * construction of the key manager and the components that depend on it. Each failed check goes
 * through configurationError(), which instantiates and throws an exception class named by a string
 * decoded from lookupBytes. The builder's composite listener is shared: remote management receives
 * it, and the key manager is then registered on it.
 */
package com.sylatix.mpsdk.implementation;

import com.sylatix.mpsdk.api.Authorizer;
import com.sylatix.mpsdk.api.Channel2;
import com.sylatix.mpsdk.api.Crypto;
import com.sylatix.mpsdk.api.Endpoint;
import com.sylatix.mpsdk.api.Listener;
import com.sylatix.mpsdk.api.RequestBuilder;
import com.sylatix.mpsdk.api.Status2;
import com.sylatix.mpsdk.api.Tag;
import com.sylatix.mpsdk.api.Validator2;
import com.sylatix.mpsdk.componentinterface.CardPredicate;
import com.sylatix.mpsdk.componentinterface.ComponentFactory;
import com.sylatix.mpsdk.componentinterface.ComponentMarker;
import com.sylatix.mpsdk.componentinterface.ComponentTag;
import com.sylatix.mpsdk.componentinterface.model.ConfigEntry;
import com.sylatix.mpsdk.componentinterface.model.KeyContext;
import com.sylatix.mpsdk.componentinterface.model.ServiceFactory;
import com.sylatix.mpsdk.componentinterface.session2.SessionProvider;
import com.sylatix.mpsdk.componentinterface.service.CardService;
import com.sylatix.mpsdk.componentinterface.session.KeyCounters;
import com.sylatix.mpsdk.componentinterface.session.RemoteManagementService;
import com.sylatix.mpsdk.crypto.DatabaseStorage;
import com.sylatix.mpsdk.remotemanagement.RemoteManagementHandler;
import com.sylatix.mpsdk.session.scheme.Scheme;
import com.sylatix.mpsdk.session.scheme.SdkQueue;
import com.sylatix.mpsdk.session.store.ComponentHolder;
import com.sylatix.payment.core.callback.CardInfoProvider;
import com.sylatix.payment.core.callback.CardProcessor;
import com.sylatix.crypto.EncodedPayload;
import java.util.List;

public final class MobileSdkBuilder implements RequestBuilder {
	
	/* Configuration and listener fields */
	private final ContextProvider configuration;
	/**
	 * Created once per builder; it is handed to remote management during build() and the key
	 * manager is added to it afterwards.
	 */
	private CompositeSdkListener session;
	
	/* Configuration flags */
	private boolean enabled;
	/**
	 * No setter in this class assigns this flag or enabled, so build() always passes true and
	 * false for them.
	 */
	private boolean checkEnabled = true;
	
	/* Domain services */
	private Authorizer walletStore;
	private Crypto tokenStore;
	private ServiceFactory inputData;
	/**
	 * This field, logger, walletStore and remoteManager have no setter here; build() fills each
	 * with a default implementation when it is null.
	 */
	private KeyCounters connectivityChecker;
	private CardPredicate logger;
	private CardProcessor cardRegistry;
	private KeyContext notifier;
	private Status2 deviceSettings;
	private CardService messageBuilder;
	private RemoteManagementService remoteManager;
	
	/* Data objects */
	private Validator2 transactionSource;
	private Tag keyStore;
	private CardInfoProvider credentialStore;
	private SessionProvider deviceInfo;
	private ComponentFactory clock;
	private ComponentTag appInfo;
	private ConfigEntry remoteConfig;
	private ConfigEntry environment;
	private byte[] seedBytes;
	
	/* Collections */
	private List<EncodedPayload> pendingCards = null;
	/**
	 * Both lists start as null and nothing in this class assigns them, so build() hands null to
	 * SingleUseKeyManager.
	 */
	private List<EncodedPayload> cardList = null;
	
	private Listener sessionHandler;
	private Endpoint sdkCallbacks;
	
	/**
	 * Instantiates a new builder.
	 *
	 * @param configuration the configuration
	 */
	public MobileSdkBuilder(ContextProvider configuration) {
		this.configuration = configuration;
		this.session = new CompositeSdkListener();
	}
	
	/**
	 * Each with-method stores its argument and returns this for chaining; calling one twice keeps
	 * the later value, and none of them checks for null.
	 */
	@Override
	public final RequestBuilder withPolicy(CardService authenticationPolicyInfo) {
		this.messageBuilder = authenticationPolicyInfo;
		return this;
	}

	@Override
	public final RequestBuilder withCallbacks(ServiceFactory moduleSecurityProvider) {
		this.inputData = moduleSecurityProvider;
		return this;
	}

	@Override
	public final RequestBuilder withEndpoint(Endpoint remotePaymentSdkInitInfo) {
		this.sdkCallbacks = remotePaymentSdkInitInfo;
		return this;
	}

	@Override
	public final RequestBuilder withCrypto(Crypto cardholderAuthenticationDataProvider) {
		this.tokenStore = cardholderAuthenticationDataProvider;
		return this;
	}

	@Override
	public final RequestBuilder withCardData(Validator2 sdkPushHandler) {
		this.transactionSource = sdkPushHandler;
		return this;
	}

	@Override
	public final RequestBuilder withListener(Listener listener) {
		this.sessionHandler = listener;
		return this;
	}

	@Override
	public final RequestBuilder withSchemaCallback(final CardProcessor infoProvider) {
		this.cardRegistry = infoProvider;
		return this;
	}

	@Override
	public final RequestBuilder withTag(final Tag rmsNotifier) {
		this.keyStore = rmsNotifier;
		return this;
	}

	@Override
	public final RequestBuilder withCardInfo(final KeyContext notifier) {
		this.notifier = notifier;
		return this;
	}

	@Override
	public final RequestBuilder withEnvironment(final ConfigEntry environment) {
		this.environment = environment;
		return this;
	}

	@Override
	public final RequestBuilder withKeyStore(final ConfigEntry cardFrontKeyList) {
		this.remoteConfig = cardFrontKeyList;
		return this;
	}

	@Override
	public final RequestBuilder withTransport(final ComponentMarker implementationJarVerifier) {
		// The marker goes to ComponentHolder through static calls rather than into a field of this
		// builder.
		ComponentHolder.setComponent(implementationJarVerifier);
		ComponentHolder.getComponent();

		return this;
	}

	@Override
	public final RequestBuilder withSecurity(final CardInfoProvider cardInfoProvider) {
		this.credentialStore = cardInfoProvider;
		return this;
	}

	@Override
	public final RequestBuilder withCardSource(final SessionProvider deviceInfoProvider) {
		this.deviceInfo = deviceInfoProvider;
		return this;
	}

	@Override
	public final RequestBuilder withTokenState(final Status2 tokenDeviceInfoProvider) {
		this.deviceSettings = tokenDeviceInfoProvider;
		return this;
	}

	@Override
	public final RequestBuilder withProvider(final ComponentFactory dateTimeProvider) {
		this.clock = dateTimeProvider;
		return this;
	}

	/**
	 * Build.
	 * @return Channel2
	 */
	@Override
	public final Channel2 build() {
		// Start off by validating dependencies
		if (transactionSource == null || credentialStore == null || deviceInfo == null || deviceSettings == null ||
			clock == null || sessionHandler == null || keyStore == null || notifier == null || inputData == null) {
			// Nine collaborators are mandatory; the services with defaults below, and the
			// endpoint, may be left unset.
			throw configurationError();
		}

		// Initialize components that are lazy loaded
		if (remoteManager == null) {
			remoteManager = new RemoteManagementHandler();
		}
		
		// Default card processor
		if (cardRegistry == null) {
			cardRegistry = new SdkStringDecoder();
		}
		
		// Built before the storage setup because the storage chain below takes this generator as
		// its exception handler.
		CardCryptogramGenerator cryptogram = new CardCryptogramGenerator(inputData.createConnection(), seedBytes);

		// Default storage
		if (messageBuilder == null) {
			messageBuilder = new DatabaseStorage();
		}
		// The storage is configured even when the caller supplied it, so a caller's instance is
		// overwritten by these settings.
		messageBuilder.withFailure(this.inputData.createCryptoProvider())
					.withCode(10)
					.withException(cryptogram)
					.bind(this.appInfo)
					.withContext(configuration.getContext());

		// Initialize logger
		if (this.logger == null) {
			this.logger = new ConfigChecker();
		}

		// Initialize token store
		if (tokenStore == null) {
			tokenStore = new ByteArrayCipher();
		}

		// Initialize the connectivity checker
		if (connectivityChecker == null) {
			connectivityChecker = new CipherCodec();
		}

		// The checker's count and index list must pass validateCodes before any further wiring
		// happens.
		final boolean isValid = validateCodes(connectivityChecker.getCount(), connectivityChecker
				.getIndexes());
		if (!isValid) {
			throw configurationError();
		}

        // The fallback endpoint returns DEFAULT for all three values, so it always passes the null
        // check that follows.
        if (sdkCallbacks == null) {
            // Fall back to an endpoint with default values
            sdkCallbacks = new FlowEndpoint(this);
        }

        // A caller-supplied endpoint returning null for any of the three values is rejected.
        if (sdkCallbacks.getStatus() == null || sdkCallbacks.getOptions() == null || sdkCallbacks.getCallback() == null) {
            throw configurationError();
        }

		if (walletStore == null) {
			walletStore = new ClassNameRegistrar();
		}

		// Remote Management
		remoteManager.initialize(inputData.createTokenManager(), deviceInfo, session, new SessionStore(messageBuilder),
				notifier, connectivityChecker);

		// Receives the already initialized remote manager plus every default resolved above, so it
		// must be created after all of them.
		final SingleUseKeyManager sukManager = new SingleUseKeyManager(credentialStore, inputData.createCryptoService(),
				messageBuilder, cardRegistry, remoteManager, transactionSource, sessionHandler, checkEnabled, logger,
				deviceSettings, cardList, pendingCards, remoteConfig, sdkCallbacks, walletStore, enabled);

		// Registered only after remote management was initialized with the same composite
		// listener, so it receives events through that composite from then on.
		session.addListener(sukManager);

		// Create payload processor
		final PayloadProcessor urem = new PayloadProcessor(clock, tokenStore, sukManager);

		// Initialize internal components
		final KeyProvider keyProvider = new KeyProvider(keyStore, sukManager);
		final MpsCardManager mpsCardManager = new MpsCardManager(messageBuilder, keyProvider, this.inputData,
				this.notifier, environment);
		
		// Update the scheme flag
		SdkQueue.setSchemeFlag(Scheme.DEFAULT);

		// Bundles the key manager, remote manager, storage, payload processor and card manager
		// into the returned channel.
		return new SessionConfig(sukManager, remoteManager, messageBuilder, urem, mpsCardManager);
	}
	/**
	 * Encoded data that decodeString turns into the exception class name used by
	 * configurationError.
	 */
	private static final byte[] lookupBytes = new byte[]{102, 114, 102, 85, 11, -19, 23, 53, -60, 13, -11, 9, 59, -25, -33, 2, 9, 0, 8, -9, 45, -47, 13, -12, 10, 10, -7, -4, 49, -49, 23, 0, -9, -2, 13, -4, 3};
	private static int keyOffset = 113;

	/**
	 * Accepts only a non-null list whose entries all lie in 1..60 and whose length equals count,
	 * with count from 1 to 5; e.g. count 3 with {1, 20, 60} passes, while {0, 5} or count 6 fails.
	 */
	private static boolean validateCodes(int count, int[] indexes) {
		if (indexes != null) {
			for (int i : indexes) {
				if (i <= 0 || i > 60) {
					return false;
				}
			}
			// An empty list fails, since count must be at least 1 and equal the length.
			if (count > 0 && count <= 5 && count == indexes.length) {
				return true;
			}
		}
		return false;
	}

	// Instantiates the exception class named by an encoded string and throws it
	private static RuntimeException configurationError() {
		// Reads its key from lookupBytes and passes it as all three decoding parameters.
		try {
			byte key = lookupBytes[17];
			throw (Throwable) Class.forName(decodeString(key, key, key)).getDeclaredConstructor().newInstance();
		} catch (Throwable e) {
			// Reflection wraps constructor failures, so the underlying cause is thrown when one
			// exists; otherwise the caught throwable itself, including the instantiated exception,
			// is rethrown.
			Throwable cause = e.getCause();
			if (cause != null) {
				throw rethrow(cause);
			}
			throw rethrow(e);
		}
	}

	// Decodes a string from lookupBytes
	private static String decodeString(byte lengthKey, short offsetKey, byte startKey) {
		// Each parameter shifts a different part of the decoding: lengthKey k gives 34 - 3k output
		// bytes, startKey sets the first byte to 106 - 3k, and offsetKey k starts reading deltas
		// at index 4k + 4.
		int length = 34 - lengthKey * 3;
		int value = 106 - startKey * 3;
		int index = 0;
		int position = offsetKey * 4 + 4;
		byte[] source = lookupBytes;
		byte[] result = new byte[length];
		int last = length - 1;
		if (source == null) {
			value = last + -position++ + 2;
		}
		// Each following byte is the previous one minus the next delta plus 2; the loop ends after
		// writing the last byte, so exactly length - 1 deltas are read.
		while (true) {
			result[index] = (byte) value;
			if (index == last) {
				// The deprecated String constructor with hibyte 0 maps each byte to one char, with
				// negative bytes becoming chars 0x80 to 0xFF.
				return new String(result, 0);
			}
			index++;
			byte delta = source[position];
			position++;
			value = value + -delta + 2;
		}
	}

	/**
	 * The unchecked cast is erased at runtime, so any Throwable, checked or not, propagates
	 * without a throws clause; the RuntimeException return type only lets callers write throw
	 * rethrow(...) so the compiler sees the branch end.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
