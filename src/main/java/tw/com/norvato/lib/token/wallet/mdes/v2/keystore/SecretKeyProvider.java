/*
 * Provides secret keys held under an alias in a key store reached through AppExitHandler, and
 * chooses once per installation between two schemes. On first run the static initializer tests the
 * device by generating and then deleting a throwaway key, first with a 256-bit KeyGenParameterSpec
 * and then with a 2048-bit key-pair spec. It stores the number of the scheme that worked in
 * PrefStore, and that keyType then drives getSecretKey, getKey, loadKey and deleteKey. Scheme 1
 * keeps the secret key itself in the store. Scheme 2 draws 32 bytes, encrypts them through
 * createCipher with a key taken from the generated store entry, and keeps the hex result in
 * preferences. Class, method and string names are rebuilt at run time by decodeBytes and
 * decodeString, and most methods read and advance the shared branchSeed and branchCounter state.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.keystore;

import android.content.Context;
import android.os.Build;
import android.security.KeyPairGeneratorSpec;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.text.TextUtils;
import android.util.Log;

import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.RSAKeyGenParameterSpec;
import java.util.Calendar;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.security.auth.x500.X500Principal;

import tw.com.norvato.lib.token.utils.apkintegrity.AppExitHandler;
import tw.com.norvato.lib.token.utils.apkintegrity.PrefStore;
import tw.com.norvato.lib.token.utils.device.ContextHolder;
import tw.com.norvato.lib.token.utils.device.ErrorReporter;
import tw.com.norvato.lib.token.utils.HexCodec;
import tw.com.norvato.lib.token.utils.ReportUtils;
import tw.com.norvato.lib.token.utils.signature.SignatureVerifier;

/**
 * Creates and loads secret keys stored under an alias.
 */
final class SecretKeyProvider {

	/**
	 * Character table read by decodeString; entry off+i is combined with the caller's key
	 * character and with i*xorSeed to produce output character i.
	 */
	private static char[] xorKeys;

	/**
	 * Multiplier mixed into each decoded character: character i takes the low 16 bits of
	 * i*xorSeed, so index 0 contributes nothing.
	 */
	private static long xorSeed;

	/**
	 * Set to 210 by initByteTable; masked with 0x17f it gives 82, which is passed as the third
	 * decodeBytes argument when the no-argument generating method is looked up.
	 */
	private static int paddingFlag;

	/**
	 * Byte table read by decodeBytes; single entries are also passed directly as start and length
	 * arguments to decodeBytes, so the table must be filled before the first reflective lookup.
	 */
	private static byte[] encodedBytes;

	// control-flow counters; their parity selects branches in the decoders
	private static int branchSeed;
	private static int branchCounter;

	/**
	 * Scheme chosen at first run and read back from preferences: 1 for a key kept directly in the
	 * store, 2 for a store-held key that wraps a secret kept in preferences; any other value makes
	 * getSecretKey return null.
	 */
	private final static int keyType;

	static {
		// Any throwable raised during initialization, including checked ones from the reflective
		// calls, goes through rethrow, so class loading fails with the original exception.
		try {
			// Both counters are seeded before the tables are built because decodeString and
			// decodeBytes read and update them from their very first call.
			branchSeed = 0;
			branchCounter = 1;
			// The character table must exist before the first decodeString call below.
			initStaticData();
			initByteTable();
			// Called with a null alias before the preference store is opened; its result is
			// discarded.
			AppExitHandler.getKey(null);
			// Preference store that holds the scheme number; the same decoded key name is used for
			// every read and write of it.
			PrefStore prefs = new PrefStore(decodeString('\0', 162, 10).intern());

			// A stored scheme means an earlier start already ran the probe, so probing is skipped;
			// only a missing value triggers it.
			if (prefs.getInt(decodeString('\0', 172, 4).intern()) == null) {
				int type = -1;
				String alias;
				// Draws candidate aliases until one is not already present in the key store, so
				// the probe never overwrites an existing entry; the break after the first free
				// alias is probed ends the loop.
				while (true) {
					alias = HexCodec
							.encodeHex(SignatureVerifier.loadBuffer(8));
					if (AppExitHandler.getEntry(alias) == null) {
						Exception fail;

						// Scheme 1 needs the KeyGenParameterSpec API, which exists from Android M
						// on.
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
							fail = null;

							try {
								// typeName and sourceName are the two arguments of the reflected
								// static factory; sourceName is the same decoded string in every
								// factory call in this class.
								String typeName = decodeString('\0', 0, 3).intern();
								String sourceName = decodeString('\u395f', 3, 15).intern();
								Object generator;
								try {
									generator = Class.forName(decodeBytes((byte) encodedBytes[143], (byte) encodedBytes[11], 268))
											.getMethod(
													decodeBytes((byte) -encodedBytes[101], (byte) encodedBytes[33],
															(short) (encodedBytes[21] - 1)),
													String.class, String.class)
											.invoke(null, typeName, sourceName);
								} catch (Throwable e1) {
									// Method.invoke wraps an exception thrown by the target in
									// InvocationTargetException; throwing getCause instead lets
									// the typed catch clauses match the real exception. When there
									// is no cause, the reflective exception itself is thrown.
									// Every reflective call in this class follows this pattern.
									Throwable th = e1.getCause();
									if (th != null) {
										throw th;
									}
									throw e1;
								}

								KeyGenParameterSpec spec;
								// Spec for a 256-bit key under the probe alias, usable for both
								// encryption and decryption.
								KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(
										alias,
										(KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT));

								// Block mode and padding come from decoded strings; getSecretKey
								// builds the same spec, so a successful probe predicts what scheme
								// 1 will later produce.
								builder.setKeySize(256)
										.setBlockModes(
												decodeString('\u2979', 18, 3).intern())
										.setEncryptionPaddings(
												decodeString('\0', 21, 12).intern());
								spec = builder.build();
								// Advances the shared counter; the modulo keeps it within 0 to
								// 127.
								int step = branchSeed + 21;
								branchCounter = step % 128;
								try {
									Class<?> generatorClass = Class.forName(decodeBytes((byte) encodedBytes[143], (byte) encodedBytes[11], 268));
									byte nameStart = (byte) encodedBytes[181];
									byte nameLength = (byte) encodedBytes[12];
									// Initializes the factory's object with the spec; the method
									// name is decoded with length encodedBytes[12] and offset
									// equal to that length OR 0x71.
									generatorClass
											.getMethod(
													decodeBytes(nameStart, nameLength, (short) (nameLength | 0x71)),
													Class.forName(decodeBytes((byte) encodedBytes[143], (byte) encodedBytes[355], 182)))
											.invoke(generator, spec);
								} catch (Throwable e1) {
									Throwable th = e1.getCause();
									if (th != null) {
										throw th;
									}
									throw e1;
								}
								try {
									// Generates the key through the no-argument method; the result
									// is dropped because the probe only checks that generation
									// succeeds.
									Class.forName(decodeBytes((byte) encodedBytes[143], (byte) encodedBytes[11], 268))
											.getMethod(decodeBytes((byte) -encodedBytes[101], (byte) encodedBytes[33],
													(short) (paddingFlag & 0x17f)), null)
											.invoke(generator);
								} catch (Throwable e1) {
									Throwable th = e1.getCause();
									if (th != null) {
										throw th;
									}
									throw e1;
								}
								// Removes the probe entry so that only the scheme number remains
								// after the probe.
								AppExitHandler.deleteEntry(alias);
								type = 1;
							} catch (Exception e) {
								// The failure is kept rather than thrown, so the scheme 2 probe
								// still runs.
								fail = e;
							}
							if (fail != null) {
								try {
									// Invokes a no-argument method on the caught exception by its
									// decoded name, then reports the stack trace under a decoded
									// event name.
									Exception.class.getMethod(
											decodeBytes((byte) encodedBytes[23], (byte) encodedBytes[22], 110), null)
											.invoke(fail);
								} catch (Throwable e1) {
									Throwable th = e1.getCause();
									if (th != null) {
										throw th;
									}
									throw e1;
								}
								ReportUtils.reportEvent(decodeString('\0', 33, 3).intern(),
										Log.getStackTraceString(fail));
							}
						}
						// Reached when the device is below M or the scheme 1 probe failed.
						if (type == -1) {
							try {
								Object generator = null;
								AlgorithmParameterSpec parameterSpec = null;
								if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
									String typeName = decodeString('\0', 36, 3).intern();
									String sourceName = decodeString('\u395f', 3, 15).intern();
									try {
										// Scheme 2 uses a different decoded type name and factory
										// class than scheme 1.
										generator = Class.forName(decodeBytes((byte) encodedBytes[143], (byte) encodedBytes[27], 142))
												.getMethod(
														decodeBytes((byte) -encodedBytes[101], (byte) encodedBytes[33],
																(short) (encodedBytes[21] - 1)),
														String.class, String.class)
												.invoke(null, typeName, sourceName);
									} catch (Throwable e1) {
										Throwable th = e1.getCause();
										if (th != null) {
											throw th;
										}
										throw e1;
									}
									KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(
											alias,
											KeyProperties.PURPOSE_ENCRYPT
													| KeyProperties.PURPOSE_DECRYPT);
									// The public exponent F4 (65537) and the size 2048 are passed
									// to a parameter spec class that is constructed reflectively.
									BigInteger exponent = RSAKeyGenParameterSpec.F4;
									AlgorithmParameterSpec algorithmParameterSpec;
									try {
										algorithmParameterSpec = (AlgorithmParameterSpec) Class.forName(
												decodeBytes((byte) encodedBytes[143], (byte) encodedBytes[355], 334))
												.getDeclaredConstructor(int.class,
														Class.forName(decodeBytes((byte) encodedBytes[143], (byte) encodedBytes[89], 201)))
												.newInstance(2048, exponent);
									} catch (Throwable e1) {
										Throwable th = e1.getCause();
										if (th != null) {
											throw th;
										}
										throw e1;
									}

									// Unlike getSecretKey, the probe spec sets no encryption
									// padding.
									parameterSpec = builder.setAlgorithmParameterSpec(algorithmParameterSpec).build();
								} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
									// From KitKat up to M the key-pair spec needs a certificate
									// validity window; the probe uses one month from now because
									// the entry is deleted right away.
									Calendar start = Calendar.getInstance();
									Calendar end = Calendar.getInstance();
									end.add(Calendar.MONTH, 1);

									String typeName = decodeString('\0', 36, 3).intern();
									String sourceName = decodeString('\u395f', 3, 15).intern();
									try {
										generator = Class.forName(decodeBytes((byte) encodedBytes[143], (byte) encodedBytes[27], 142))
												.getMethod(
														decodeBytes((byte) -encodedBytes[101], (byte) encodedBytes[33],
																(short) (encodedBytes[21] - 1)),
														String.class, String.class)
												.invoke(null, typeName, sourceName);
									} catch (Throwable e1) {
										Throwable th = e1.getCause();
										if (th != null) {
											throw th;
										}
										throw e1;
									}
									// The subject joins a decoded prefix, the alias and a decoded
									// suffix into one X.500 name; the serial number is fixed at 1.
									parameterSpec = new KeyPairGeneratorSpec.Builder(
											(Context) ContextHolder.getContext())
											.setAlias(alias)
											.setSubject(
													new X500Principal(
															decodeString('\u5c95', 51, 3).intern()
																	+ alias
																	+ decodeString('\u09f5', 54, 7).intern()))
											.setSerialNumber(BigInteger.ONE)
											.setStartDate(start.getTime())
											.setEndDate(end.getTime())
											.setKeySize(2048)
											.build();
								}
								// Below KitKat neither branch ran, so generator stays null and
								// type remains -1.
								if (generator != null) {
									try {
										Class.forName(decodeBytes((byte) encodedBytes[143], (byte) encodedBytes[27], 142))
												.getMethod(
														decodeBytes((byte) encodedBytes[181], (byte) encodedBytes[143],
																(short) encodedBytes[185]),
														Class.forName(decodeBytes((byte) encodedBytes[143], (byte) encodedBytes[355], 182)))
												.invoke(generator, parameterSpec);
									} catch (Throwable e) {
										Throwable th = e.getCause();
										if (th != null) {
											throw th;
										}
										throw e;
									}
									try {
										Class.forName(decodeBytes((byte) encodedBytes[143], (byte) encodedBytes[27], 142))
												.getMethod(decodeBytes((byte) -encodedBytes[101], (byte) encodedBytes[22], 96), null)
												.invoke(generator);
									} catch (Throwable e) {
										Throwable th = e.getCause();
										if (th != null) {
											throw th;
										}
										throw e;
									}
									AppExitHandler.deleteEntry(alias);
									// As with scheme 1, the probe entry is discarded once
									// generation succeeds.
									type = 2;
								}
							} catch (InvalidAlgorithmParameterException
									|NoSuchAlgorithmException
									|NoSuchProviderException e) {
								// Only the three listed checked exceptions are handled here; any
								// other exception reaches the outer catch and makes class
								// initialization fail through rethrow.
								try {
									byte nameStart = (byte) encodedBytes[143];
									byte nameLength = (byte) (encodedBytes[79] + 1);
									Class.forName(decodeBytes(nameStart, nameLength, (short) (nameLength | 0xcc)))
											.getMethod(decodeBytes((byte) encodedBytes[23], (byte) encodedBytes[22], 110), null)
											.invoke(e);
								} catch (Throwable e1) {
									Throwable th = e1.getCause();
									if (th != null) {
										throw th;
									}
									throw e1;
								}
								ReportUtils.reportEvent(decodeString('\0', 33, 3).intern(),
										Log.getStackTraceString(e));
							}
						}
						// Neither scheme worked, so the failure is reported and no scheme number
						// is stored.
						if (type == -1) {
							ErrorReporter
									.report(decodeString('\0', 176, 36)
											.intern());
						} else {
							// Persisting the scheme stops later starts from probing again.
							prefs.putInt(decodeString('\0', 172, 4).intern(), type);
							int step = branchCounter + 85;
							branchSeed = step % 128;
						}
						// Leaves the alias loop after a single probe, whatever the outcome.
						break;
					}
				}
			}
			// Reads back the scheme just stored, or the one stored on an earlier start.
			keyType = prefs.getInt(decodeString('\0', 172, 4).intern());
			// leftover formatting arguments; evaluated but unused
			decodeString('\ud41d', 212, 36).intern();
			Object[] formatArgs = {keyType};
			int step = branchSeed + 57;
			branchCounter = step % 128;
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	private SecretKeyProvider() {
	}

	/**
	 *
	 *
	 * @param alias the entry alias
	 * @return the secret key
	 */
	static SecretKey getSecretKey(String alias) {
		try {
			// Each entry point advances the shared counters, and this changes which transformation
			// createCipher later picks.
			int step = branchCounter + 101;
			branchSeed = step % 128;
			SecretKey key = null;
			// keyType is fixed for the life of the process; a value other than 1 or 2 falls to
			// default and the method returns null.
			switch (keyType) {
				case 1: {
					// Scheme 1 generates a fresh key under the alias on every call instead of
					// loading one; below M nothing is generated and null is returned.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
						try {
							String typeName = decodeString('\0', 0, 3).intern();
							String sourceName = decodeString('\u395f', 3, 15).intern();
							Object generator;
							try {
								generator = Class.forName(decodeBytes((byte) encodedBytes[143], (byte) encodedBytes[11], 268))
										.getMethod(
												decodeBytes((byte) -encodedBytes[101], (byte) encodedBytes[33],
														(short) (encodedBytes[21] - 1)),
												String.class, String.class)
										.invoke(null, typeName, sourceName);
							} catch (Throwable e) {
								Throwable th = e.getCause();
								if (th != null) {
									throw th;
								}
								throw e;
							}

							KeyGenParameterSpec spec;
							KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(
									alias,
									KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT);
							// Uses the same size, block mode and padding as the scheme 1 probe in
							// the static initializer.
							builder.setKeySize(256)
									.setBlockModes(
											decodeString('\u2979', 18, 3).intern())
									.setEncryptionPaddings(
											decodeString('\0', 21, 12).intern());
							spec = builder.build();
							try {
								Class<?> generatorClass = Class.forName(decodeBytes((byte) encodedBytes[143], (byte) encodedBytes[11], 268));
								byte nameStart = (byte) encodedBytes[181];
								byte nameLength = (byte) encodedBytes[12];
								generatorClass
										.getMethod(
												decodeBytes(nameStart, nameLength, (short) (nameLength | 0x71)),
												Class.forName(decodeBytes((byte) encodedBytes[143], (byte) encodedBytes[355], 182)))
										.invoke(generator, spec);
							} catch (Throwable e) {
								Throwable th = e.getCause();
								if (th != null) {
									throw th;
								}
								throw e;
							}
							try {
								// The result of the no-argument generating method is cast to
								// SecretKey and becomes the return value.
								key = (SecretKey) Class.forName(decodeBytes((byte) encodedBytes[143], (byte) encodedBytes[11], 268))
										.getMethod(decodeBytes((byte) -encodedBytes[101], (byte) encodedBytes[33],
												(short) (paddingFlag & 0x17f)), null)
										.invoke(generator);
							} catch (Throwable e) {
								Throwable th = e.getCause();
								if (th != null) {
									throw th;
								}
								throw e;
							}
						} catch (Exception ex) {
							// Any exception leaves key null; it is reported, and the method
							// returns null instead of throwing.
							try {
								Exception.class.getMethod(
										decodeBytes((byte) encodedBytes[23], (byte) encodedBytes[22], 110), null)
										.invoke(ex);
							} catch (Throwable e) {
								Throwable th = e.getCause();
								if (th != null) {
									throw th;
								}
								throw e;
							}
							ReportUtils.reportEvent(decodeString('\0', 33, 3).intern(), Log.getStackTraceString(ex));
						}
					}
					break;
				}
				// Scheme 2 creates a key under the alias, draws 32 bytes as the actual secret,
				// encrypts them with a key taken from the generated result, and stores the hex
				// ciphertext under the alias.
				case 2: {
					try {
						Object generator = null;
						AlgorithmParameterSpec parameterSpec = null;
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
							String typeName = decodeString('\0', 36, 3).intern();
							String sourceName = decodeString('\u395f', 3, 15).intern();
							try {
								generator = Class.forName(decodeBytes((byte) encodedBytes[143], (byte) encodedBytes[27], 142))
										.getMethod(
												decodeBytes((byte) -encodedBytes[101], (byte) encodedBytes[33],
														(short) (encodedBytes[21] - 1)),
												String.class, String.class)
										.invoke(null, typeName, sourceName);
							} catch (Throwable e1) {
								Throwable th = e1.getCause();
								if (th != null) {
									throw th;
								}
								throw e1;
							}
							KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(
									alias,
									KeyProperties.PURPOSE_ENCRYPT
											| KeyProperties.PURPOSE_DECRYPT);
							BigInteger exponent = RSAKeyGenParameterSpec.F4;
							AlgorithmParameterSpec algorithmParameterSpec;
							try {
								algorithmParameterSpec = (AlgorithmParameterSpec) Class.forName(
										decodeBytes((byte) encodedBytes[143], (byte) encodedBytes[355], 334))
										.getDeclaredConstructor(int.class,
												Class.forName(decodeBytes((byte) encodedBytes[143], (byte) encodedBytes[89], 201)))
										.newInstance(2048, exponent);
							} catch (Throwable e1) {
								Throwable th = e1.getCause();
								if (th != null) {
									throw th;
								}
								throw e1;
							}
							// Compared with the probe, this spec adds a decoded encryption padding
							// and requires randomized encryption.
							parameterSpec = builder.setAlgorithmParameterSpec(algorithmParameterSpec)
									.setEncryptionPaddings(
											decodeString('\0', 39, 12).intern())
									.setRandomizedEncryptionRequired(true)
									.build();
						} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
							Calendar start = Calendar.getInstance();
							Calendar end = Calendar.getInstance();
							// Real keys on KitKat up to M get a ten-year validity window, against
							// one month for the probe.
							end.add(Calendar.YEAR, 10);

							String typeName = decodeString('\0', 36, 3).intern();
							String sourceName = decodeString('\u395f', 3, 15).intern();
							try {
								generator = Class.forName(decodeBytes((byte) encodedBytes[143], (byte) encodedBytes[27], 142))
										.getMethod(
												decodeBytes((byte) -encodedBytes[101], (byte) encodedBytes[33],
														(short) (encodedBytes[21] - 1)),
												String.class, String.class)
										.invoke(null, typeName, sourceName);
							} catch (Throwable e1) {
								Throwable th = e1.getCause();
								if (th != null) {
									throw th;
								}
								throw e1;
							}
							parameterSpec = new KeyPairGeneratorSpec.Builder(
									(Context) ContextHolder.getContext())
									.setAlias(alias)
									.setSubject(
											new X500Principal(
													decodeString('\u5c95', 51, 3).intern()
															+ alias
															+ decodeString('\u09f5', 54, 7).intern()))
									.setSerialNumber(BigInteger.ONE)
									.setStartDate(start.getTime())
									.setEndDate(end.getTime())
									.setKeySize(2048)
									.build();
						}
						// Below KitKat there is no generator, so break skips ahead to returning
						// the null key.
						if (generator == null) {
							break;
						}
						step = branchSeed + 77;
						branchCounter = step % 128;
						try {
							Class.forName(decodeBytes((byte) encodedBytes[143], (byte) encodedBytes[27], 142))
									.getMethod(
											decodeBytes((byte) encodedBytes[181], (byte) encodedBytes[143],
													(short) encodedBytes[185]),
											Class.forName(decodeBytes((byte) encodedBytes[143], (byte) encodedBytes[355], 182)))
									.invoke(generator, parameterSpec);
						} catch (Throwable e1) {
							Throwable th = e1.getCause();
							if (th != null) {
								throw th;
							}
							throw e1;
						}
						Object generated;
						try {
							// The generated object is kept because the encrypting key is read from
							// it below.
							generated = Class.forName(decodeBytes((byte) encodedBytes[143], (byte) encodedBytes[27], 142))
									.getMethod(decodeBytes((byte) -encodedBytes[101], (byte) encodedBytes[22], 96), null)
									.invoke(generator);
						} catch (Throwable e1) {
							Throwable th = e1.getCause();
							if (th != null) {
								throw th;
							}
							throw e1;
						}
						// The 32 bytes from SignatureVerifier.loadBuffer form the secret that is
						// returned to the caller.
						final byte[] raw = SignatureVerifier.loadBuffer(32);
						final Cipher cipherInner = createCipher();
						// Without a cipher, nothing is written to preferences and null is
						// returned, although the store entry generated above remains.
						if (cipherInner == null) {
							return null;
						}
						step = branchSeed + 91;
						branchCounter = step % 128;
						Object encryptKey;
						try {
							// Obtains the encrypting key from the generated object through a
							// decoded no-argument getter.
							encryptKey = Class.forName(decodeBytes((byte) encodedBytes[143], (byte) (encodedBytes[30] - 1), 384))
									.getMethod(decodeBytes((byte) -encodedBytes[101], (byte) encodedBytes[181], 294), null)
									.invoke(generated);
						} catch (Throwable e1) {
							Throwable th = e1.getCause();
							if (th != null) {
								throw th;
							}
							throw e1;
						}
						step = branchSeed + 107;
						branchCounter = step % 128;
						try {
							Class<?> cipherClass = Class.forName(decodeBytes((byte) encodedBytes[143], (byte) encodedBytes[85], 286));
							byte nameStart = (byte) encodedBytes[181];
							byte nameLength = (byte) encodedBytes[12];
							// Initializes the cipher with mode 1, which is Cipher.ENCRYPT_MODE,
							// and that key.
							cipherClass
									.getMethod(
											decodeBytes(nameStart, nameLength, (short) (nameLength | 0x71)),
											int.class,
											Class.forName(decodeBytes((byte) encodedBytes[143], (byte) encodedBytes[75],
													(short) encodedBytes[8])))
									.invoke(cipherInner, 1, encryptKey);
						} catch (Throwable e1) {
							Throwable th = e1.getCause();
							if (th != null) {
								throw th;
							}
							throw e1;
						}
						byte[] encoded;
						try {
							// Runs the 32 raw bytes through the cipher in one byte-array call,
							// giving the wrapped form.
							encoded = (byte[]) Class.forName(decodeBytes((byte) encodedBytes[143], (byte) encodedBytes[85], 286))
									.getMethod(decodeBytes((byte) encodedBytes[12], (byte) -encodedBytes[101], 244), byte[].class)
									.invoke(cipherInner, raw);
						} catch (Throwable e1) {
							Throwable th = e1.getCause();
							if (th != null) {
								throw th;
							}
							throw e1;
						}

						PrefStore prefs = new PrefStore(decodeString('\0', 61, 6).intern());
						// The hex text is stored under the alias in a second preference store, the
						// one that loadKey reads and deleteKey clears.
						prefs.putString(alias, HexCodec.encodeHex(encoded));

						// leftover formatting arguments; evaluated but unused
						decodeString('\u27e7', 67, 22).intern();
						Object[] dumpArgs = {HexCodec.encodeHexDump(raw), HexCodec.encodeHexDump(encoded)};
						// Algorithm label for the returned key; it is the same decoded string that
						// scheme 1 passes to its factory.
						String keyLabel = decodeString('\0', 0, 3).intern();
						step = branchCounter + 91;
						branchSeed = step % 128;
						try {
							// Builds the returned key from the raw bytes and the label with a
							// two-argument constructor, so the caller receives the unwrapped
							// secret directly.
							return (SecretKey) Class.forName(decodeBytes((byte) encodedBytes[143], (byte) -encodedBytes[81], 364))
									.getDeclaredConstructor(byte[].class, String.class)
									.newInstance(raw, keyLabel);
						} catch (Throwable e1) {
							Throwable th = e1.getCause();
							if (th != null) {
								throw th;
							}
							throw e1;
						}
					} catch (InvalidAlgorithmParameterException
							|NoSuchAlgorithmException
							|NoSuchProviderException
							|InvalidKeyException
							|BadPaddingException
							|IllegalBlockSizeException e) {
						// The listed checked exceptions are reported and the method falls through
						// to return null; any other exception propagates through rethrow.
						try {
							byte nameStart = (byte) encodedBytes[143];
							byte nameLength = (byte) (encodedBytes[79] + 1);
							Class.forName(decodeBytes(nameStart, nameLength, (short) (nameLength | 0xcc)))
									.getMethod(decodeBytes((byte) encodedBytes[23], (byte) encodedBytes[22], 110), null)
									.invoke(e);
						} catch (Throwable e1) {
							Throwable th = e1.getCause();
							if (th != null) {
								throw th;
							}
							throw e1;
						}
						ReportUtils.reportEvent(decodeString('\0', 33, 3).intern(),
								Log.getStackTraceString(e));
						int failStep = branchCounter + 17;
						branchSeed = failStep % 128;
					}
					break;
				}
				default:
					break;
			}

			return key;
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	/**
	 * Returns a key for the alias. Under scheme 1 on Android M and later, it generates a fresh
	 * 256-bit signing key with its own decoded type name and returns null if that fails; in every
	 * other case it delegates to getSecretKey, which returns null for scheme 1 below M.
	 */
	static SecretKey getKey(String alias) {
		try {
			if (keyType == 1) {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
					try {
						// This type name differs from the one getSecretKey uses for scheme 1,
						// while the source name is shared.
						String typeName = decodeString('\0', 89, 10).intern();
						String sourceName = decodeString('\u395f', 3, 15).intern();
						Object generator;
						try {
							generator = Class.forName(decodeBytes((byte) encodedBytes[143], (byte) encodedBytes[11], 268))
									.getMethod(
											decodeBytes((byte) -encodedBytes[101], (byte) encodedBytes[33],
													(short) (encodedBytes[21] - 1)),
											String.class, String.class)
									.invoke(null, typeName, sourceName);
						} catch (Throwable e) {
							Throwable th = e.getCause();
							if (th != null) {
								throw th;
							}
							throw e;
						}

						KeyGenParameterSpec spec;
						// Only PURPOSE_SIGN is requested, and no block mode or padding is set,
						// unlike the encryption specs.
						KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(
								alias,
								KeyProperties.PURPOSE_SIGN);
						builder.setKeySize(256);
						spec = builder.build();
						int step = branchCounter + 21;
						branchSeed = step % 128;
						try {
							Class<?> generatorClass = Class.forName(decodeBytes((byte) encodedBytes[143], (byte) encodedBytes[11], 268));
							byte nameStart = (byte) encodedBytes[181];
							byte nameLength = (byte) encodedBytes[12];
							generatorClass
									.getMethod(
											decodeBytes(nameStart, nameLength, (short) (nameLength | 0x71)),
											Class.forName(decodeBytes((byte) encodedBytes[143], (byte) encodedBytes[355], 182)))
									.invoke(generator, spec);
						} catch (Throwable e) {
							Throwable th = e.getCause();
							if (th != null) {
								throw th;
							}
							throw e;
						}
						step = branchCounter + 23;
						branchSeed = step % 128;
						try {
							return (SecretKey) Class.forName(decodeBytes((byte) encodedBytes[143], (byte) encodedBytes[11], 268))
									.getMethod(decodeBytes((byte) -encodedBytes[101], (byte) encodedBytes[33],
											(short) (paddingFlag & 0x17f)), null)
									.invoke(generator);
						} catch (Throwable e) {
							Throwable th = e.getCause();
							if (th != null) {
								throw th;
							}
							throw e;
						}
					} catch (Exception ex) {
						try {
							Exception.class.getMethod(
									decodeBytes((byte) encodedBytes[23], (byte) encodedBytes[22], 110), null)
									.invoke(ex);
						} catch (Throwable e) {
							Throwable th = e.getCause();
							if (th != null) {
								throw th;
							}
							throw e;
						}
						// A failure is reported and null is returned without falling back to
						// getSecretKey.
						ReportUtils.reportEvent(decodeString('\0', 33, 3).intern(), Log.getStackTraceString(ex));
						return null;
					}
				}
			}
			return getSecretKey(alias);
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	/**
	 * Looks up a cipher through a reflected static one-string factory and returns it, or reports
	 * and returns null when an algorithm or padding exception occurs. The parity of branchCounter
	 * + 115 picks the transformation: branchCounter 1 gives 116, which is even, so the
	 * 20-character string is used; branchCounter 2 gives 117, which is odd, so the 107-character
	 * one is used.
	 */
	private static Cipher createCipher() {
		try {
			Cipher cipher = null;
			int step = branchCounter + 115;
			branchSeed = step % 128;
			try {
				String transform;
				if (step % 2 == 0) {
					transform = decodeString('\0', 99, 20).intern();
				} else {
					transform = decodeString('\0', 35, 107).intern();
				}
				try {
					cipher = (Cipher) Class.forName(decodeBytes((byte) encodedBytes[143], (byte) encodedBytes[85], 286))
							.getMethod(
									decodeBytes((byte) -encodedBytes[101], (byte) encodedBytes[33],
											(short) (encodedBytes[21] - 1)),
									String.class)
							.invoke(null, transform);
				} catch (Throwable e1) {
					Throwable th = e1.getCause();
					if (th != null) {
						throw th;
					}
					throw e1;
				}
			} catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
				try {
					byte nameStart = (byte) encodedBytes[143];
					byte nameLength = (byte) (encodedBytes[79] + 1);
					Class.forName(decodeBytes(nameStart, nameLength, (short) (nameLength | 0xcc)))
							.getMethod(decodeBytes((byte) encodedBytes[23], (byte) encodedBytes[22], 110), null)
							.invoke(e);
				} catch (Throwable e1) {
					Throwable th = e1.getCause();
					if (th != null) {
						throw th;
					}
					throw e1;
				}
				ReportUtils.reportEvent(decodeString('\0', 33, 3).intern(), Log.getStackTraceString(e));
				step = branchSeed + 37;
				branchCounter = step % 128;
			}
			return cipher;
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	/**
	 * Loads the secret key from the storage.
	 *
	 *
	 * @param alias the entry alias
	 * @return the secret key, null if fail
	 */
	static SecretKey loadKey(String alias) {
		try {
			try {
				// Scheme 1 keys are fetched straight from the store.
				if (keyType == 1) {
					return (SecretKey) AppExitHandler.getKey(alias);
				}
				// Scheme 2 needs both the store entry and the hex ciphertext in preferences: a
				// missing entry is reported through ErrorReporter, and missing or empty text
				// returns null.
				if (keyType == 2) {
					KeyStore.Entry entry;
					entry = AppExitHandler.getEntry(alias);
					if (entry != null) {
						String hex = new PrefStore(decodeString('\0', 61, 6).intern()).getString(alias);
						if (TextUtils.isEmpty(hex)) {
							int emptyStep = branchCounter + 101;
							branchSeed = emptyStep % 128;
							emptyStep = branchSeed + 55;
							branchCounter = emptyStep % 128;
							return null;
						}
						// Turns the stored hex back into the wrapped bytes that getSecretKey
						// wrote.
						byte[] encoded = HexCodec.parseHex(hex);
						final Cipher cipherInnerKey = createCipher();
						if (cipherInnerKey == null) {
							return null;
						}
						int step = branchSeed + 61;
						branchCounter = step % 128;
						Object decryptKey;
						try {
							// Reads the decrypting key from the store entry through a decoded
							// no-argument getter.
							decryptKey = Class.forName(decodeBytes((byte) encodedBytes[143], (byte) (encodedBytes[79] + 1),
									(short) encodedBytes[29]))
									.getMethod(decodeBytes((byte) -encodedBytes[101], (byte) encodedBytes[185],
											(short) encodedBytes[12]), null)
									.invoke(entry);
						} catch (Throwable t) {
							Throwable th = t.getCause();
							if (th != null) {
								throw th;
							}
							throw t;
						}
						try {
							Class<?> cipherClass = Class.forName(decodeBytes((byte) encodedBytes[143], (byte) encodedBytes[85], 286));
							byte nameStart = (byte) encodedBytes[181];
							byte nameLength = (byte) encodedBytes[12];
							// Mode 2 is Cipher.DECRYPT_MODE; the cipher comes from createCipher,
							// as it does when wrapping in getSecretKey.
							cipherClass
									.getMethod(
											decodeBytes(nameStart, nameLength, (short) (nameLength | 0x71)),
											int.class,
											Class.forName(decodeBytes((byte) encodedBytes[143], (byte) encodedBytes[75],
													(short) encodedBytes[8])))
									.invoke(cipherInnerKey, 2, decryptKey);
						} catch (Throwable t) {
							Throwable th = t.getCause();
							if (th != null) {
								throw th;
							}
							throw t;
						}
						step = branchCounter + 105;
						branchSeed = step % 128;
						byte[] raw;
						try {
							// Uses the same one-call byte-array method as the wrapping step, here
							// restoring the 32-byte secret.
							raw = (byte[]) Class.forName(decodeBytes((byte) encodedBytes[143], (byte) encodedBytes[85], 286))
									.getMethod(decodeBytes((byte) encodedBytes[12], (byte) -encodedBytes[101], 244), byte[].class)
									.invoke(cipherInnerKey, encoded);
						} catch (Throwable t) {
							Throwable th = t.getCause();
							if (th != null) {
								throw th;
							}
							throw t;
						}
						// leftover formatting arguments; evaluated but unused
						decodeString('\u18cd', 119, 22).intern();
						Object[] dumpArgs = {HexCodec.encodeHexDump(encoded), HexCodec.encodeHexDump(raw)};
						String keyLabel = decodeString('\0', 0, 3).intern();
						step = branchSeed + 113;
						branchCounter = step % 128;

						try {
							// Rebuilds the key from the recovered bytes with the same constructor
							// and label that getSecretKey uses.
							return (SecretKey) Class.forName(decodeBytes((byte) encodedBytes[143], (byte) -encodedBytes[81], 364))
									.getDeclaredConstructor(byte[].class, String.class)
									.newInstance(raw, keyLabel);
						} catch (Throwable t) {
							Throwable th = t.getCause();
							if (th != null) {
								throw th;
							}
							throw t;
						}
					} else {
						ErrorReporter.report(decodeString('\u16e3', 141, 21).intern());
					}
				}
			} catch (Exception e) {
				// Any exception, unwrapped from reflection or not, is reported and the method
				// returns null.
				try {
					Exception.class.getMethod(
							decodeBytes((byte) encodedBytes[23], (byte) encodedBytes[22], 110), null)
							.invoke(e);
				} catch (Throwable t) {
					Throwable th = t.getCause();
					if (th != null) {
						throw th;
					}
					throw t;
				}
				ReportUtils.reportEvent(decodeString('\0', 33, 3).intern(), Log.getStackTraceString(e));
			}
			// Also reached for a keyType other than 1 or 2, and after a missing scheme 2 entry has
			// been reported.
			return null;
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	/**
	 * Deletes the key stored under the alias: the key store entry, and for wrapped keys also the
	 * wrapped key kept in the preferences.
	 *
	 * @param alias the entry alias
	 */
	static void deleteKey(String alias) {
		// Only scheme 2 keeps data in preferences, so only then is null written over the stored
		// hex.
		if (keyType == 2) {
			new PrefStore(decodeString('\0', 61, 6).intern()).putString(alias, null);
		}
		// The store entry is deleted under every scheme.
		AppExitHandler.deleteEntry(alias);
	}

	// decodes an embedded string from the character table
	private static String decodeString(char k, int off, int len) {
		// Character i is k XOR xorKeys[off+i] XOR the low 16 bits of i*xorSeed; at i = 0 the
		// product is 0, so the first character is just k XOR xorKeys[off], and a k of '\0' leaves
		// the other two terms unchanged. Callers address slices of one shared table, so off + len
		// must stay within xorKeys.
		char[] buf = new char[len];
		// These counter updates do not change the result; they only change the state that
		// decodeBytes and createCipher read later.
		int step = branchCounter + 45;
		branchSeed = step % 128;
		for (int i=0; i < len; i++){
			step = branchCounter + 101;
			branchSeed = step % 128;
			buf[i] = (char) (k ^ (xorKeys[off+i] ^ (0L ^ (i*xorSeed))));
		}
		return new String(buf);
	}

	/**
	 * Fills the character table and multiplier for decodeString, so it must run before any
	 * decodeString call, as the static initializer ensures.
	 */
	static void initStaticData() {
		xorKeys = new char[]{};
		xorSeed = -4646773156074728411L;
	}

	/**
	 * Fills the byte table and paddingFlag used by decodeBytes and the reflective lookups, and
	 * advances branchSeed as it does so.
	 */
	private static void initByteTable() {
		int step = branchCounter + 39;
		branchSeed = step % 128;
		encodedBytes = new byte[]{};
		paddingFlag = 210;
		step = branchCounter + 121;
		branchSeed = step % 128;
	}

	// decodes an embedded string from the byte table
	private static String decodeBytes(int start, int length, int offset) {
		// The parity of seed picks one of two layouts. For example, branchSeed 0 gives seed 113,
		// which is odd, so the second layout applies: size length+4, reading from index
		// 387-offset, starting at start+100. branchSeed 1 gives 114, which is even, so the first
		// layout applies.
		int seed = branchSeed + 113;
		branchCounter = seed % 128;
		byte[] table = encodedBytes;
		byte[] buffer;
		int index = 0;
		int position;
		int value;
		int last;
		if (seed % 2 == 0) {
			int size = length + 76;
			position = offset * 13586;
			value = start + 78;
			buffer = new byte[size];
			last = size + 27;
		} else {
			int size = length + 4;
			position = 387 - offset;
			value = start + 100;
			buffer = new byte[size];
			last = size - 1;
		}
		int acc;
		// When no table is set, the running value starts from last instead of from the start
		// value.
		if (table == null) {
			acc = last;
		} else {
			// The first byte is the start value itself; each later byte is the previous byte plus
			// the next table entry minus 3. For example, 100 followed by an entry of 5 yields 102,
			// so every byte depends on all the entries before it.
			buffer[index] = (byte) value;
			if (index++ == last) {
				// The String(byte[], int) constructor with hibyte 0 turns each byte into a
				// character from 0 to 255.
				return new String(buffer, 0);
			}
			position++;
			acc = value;
			value = table[position];
		}
		while (true) {
			acc = acc + value - 3;
			int step = branchCounter + 121;
			branchSeed = step % 128;
			buffer[index] = (byte) acc;
			// Stops after writing index last; in the second layout last is size-1, so all length+4
			// bytes are filled.
			if (index++ == last) {
				break;
			}
			position++;
			value = table[position];
		}

		return new String(buffer, 0);
	}

	/**
	 * Throws the given throwable unchanged, checked or not: the unchecked cast to the type
	 * variable T is erased, so the compiler sees only RuntimeException while the JVM throws the
	 * original. Callers write throw rethrow(t) so that the compiler treats that path as ending.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
