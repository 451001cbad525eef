/*
 * Opens five local stores for one app id in parallel, then builds the adapter, parser, cipher,
 * session and card-record components on top of them and hands them out through ResultListener.
 * Each store gets its byte transformer from one shared callback, which wraps the `label` future in
 * a FutureTransformer. The static transform pair then turns the descriptor that future yields into
 * an encrypt, decrypt or pass-through call. Store readiness events go through a
 * BufferedReadyListener, so a listener attached later still hears them. The constructor must
 * finish the whole store batch before it builds any component, because each component reads the
 * store fields that the batch tasks assign.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.crypto;

import android.util.Log;

import com.sylatix.mpsdk.componentinterface.A1001101.A0001111;
import com.sylatix.mpsdk.componentinterface.A1001101.A0100001;
import com.sylatix.mpsdk.componentinterface.A1001101.A0101001;
import com.sylatix.mpsdk.componentinterface.A1001101.A1001011;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import app.core.StreamCipherVm;
import tw.com.norvato.lib.token.utils.TaskRunner;

import tw.com.norvato.lib.token.utils.ReportUtils;
import tw.com.norvato.lib.token.utils.HexCodec;
/**
 * Implements ResultListener by owning the stores and the components built on them. Callers reach
 * the components through the getters or the interface methods, and must call close to release
 * every store database.
 */
public final class MdesTokenService implements ResultListener {

    /** A stored key or payload that can't be decrypted or resolved. */
    public static class DecryptionException extends RuntimeException {

        public DecryptionException(String message) {
            super(message);
        }

        public DecryptionException(Throwable cause) {
            super(cause);
        }
    }
  /**
   * Shared source table for decodeChars, filled by initCharTable from the static block.
   */
  private static char[] charTable;
  
  /**
   * XOR key that decodeChars multiplies by each character's position.
   */
  private static long charKey;
  
  /**
   * Source table read by decodeBytes and by the reflective lookups in this class.
   */
  private static final byte[] byteTable;
  
  /**
   * Seed used in some decodeBytes arguments, such as `byteKey - 2`.
   */
  private static int byteKey;
  
  static {
    initCharTable();
    byteTable = new byte[]{};
    byteKey = 91;
  }
  
  /**
   * The five store fields are not final because the batch tasks in the constructor assign them
   * from callables. They are read only after `task.awaitAll()` returns.
   */
  ResultStore decodedResult;
  
  PayloadStore payload;
  
  FinishedStore finished;
  
  StoreHandle storeHandle;
  
  SessionStore sessionStore;
  
  /**
   * Created eagerly, so store callbacks that fire during construction are recorded before any
   * listener is attached.
   */
  final BufferedReadyListener readyListener = new BufferedReadyListener();
  
  /**
   * Submitted when the instance is created, before the constructor body runs, so the future
   * already exists when the store callback first wraps it. It always yields a SESSION descriptor,
   * so transformers built from `label` take the SESSION branch of transform.
   */
  Future<Object> label = TaskRunner.submit(new Callable<Object>() {
        @Override
        public Object call() {
          return new StoreDescriptor(StoreType.SESSION);
        }
      });
  
  private final ComponentAdapter componentAdapter;
  
  private final ResponseParser responseParser;
  
  private final MdesSessionCipher sessionCipher;
  
  private final SecureSession2 secureSession;
  
  private final CardRecord cardRecord;
  
  /**
   * The five interface methods each return the component of the matching getter, so both paths
   * hand out the same instance.
   */
  @Override
  public A1001011 A0000010() {
    return getResponseParser();
  }
  
  @Override
  public A0001111 A0111011() {
    return getCardRecord();
  }
  
  @Override
  public A0101001 A0111100() {
    return getSecureSession();
  }
  
  @Override
  public A0100001 A1001011() {
    return getSessionCipher();
  }
  
  @Override
  public com.sylatix.mpsdk.componentinterface.A1001101.A0010001 A1110011() {
    return getComponentAdapter();
  }
  
  /**
   * Blocks on the future for the store descriptor and delegates to the descriptor-based overload.
   * StorageException is listed before the general Exception catch because it is a subclass; it is
   * rethrown unchanged. Any other failure, including the InterruptedException or
   * ExecutionException from `get`, is reported and then replaced.
   */
  private static byte[] transform(Future<Object> settingFuture, boolean encrypt, byte[] data) {
    try {
      byte[] result;
      try {
        result = transform(settingFuture.get(), encrypt, data);
      } catch (StorageException e) {
        try {
          // Looks up a no-argument method by a name built from byteTable and invokes it on the
          // caught exception. If the call fails with a wrapped cause, that cause is thrown instead
          // of `e`.
          StorageException.class.getMethod(decodeBytes((byte) byteTable[11], 52, (byte) byteTable[4]), (Class<?>[]) null)
              .invoke(e, (Object[]) null);
        } catch (Throwable t) {
          // An InvocationTargetException carries the invoked method's own exception as its cause,
          // so the cause is unwrapped and thrown. Otherwise the reflection error itself is thrown.
          Throwable cause = t.getCause();
          if (cause != null) {
            throw cause;
          }
          throw t;
        }
        throw e;
      } catch (Exception e) {
        try {
          Exception.class.getMethod(decodeBytes((byte) byteTable[11], 52, (byte) byteTable[4]), (Class<?>[]) null)
              .invoke(e, (Object[]) null);
        } catch (Throwable t) {
          Throwable cause = t.getCause();
          if (cause != null) {
            throw cause;
          }
          throw t;
        }
        // Sends the failure's full stack trace text to ReportUtils before the replacement
        // exception is thrown.
        ReportUtils.reportEvent(decodeChars('\0', 0, 3).intern(), Log.getStackTraceString(e));
        try {
          // Creates an instance of a class named by decodeBytes through its String constructor
          // with an empty message, and throws it. The surrounding catch receives that same object;
          // with no cause set, it is rethrown as it is.
          throw (Throwable) Class.forName(decodeBytes((byte) (byteTable[52] - 1), (byte) (byteKey - 2), (byte) -byteTable[77]))
              .getDeclaredConstructor(String.class).newInstance(new Object[]{""});
        } catch (Throwable t) {
          Throwable cause = t.getCause();
          if (cause != null) {
            throw cause;
          }
          throw t;
        }
      }
      decodeChars('\0', 3, 15).intern();
      Object[] logArgs = new Object[3];
      if (encrypt) {
        logArgs[0] = decodeChars('\0', 18, 7).intern();
      } else {
        logArgs[0] = decodeChars('\ued6d', 25, 7).intern();
      }
      logArgs[1] = HexCodec.encodeHex(data);
      logArgs[2] = HexCodec.encodeHex(result);
      return result;
    } catch (Throwable undeclared) {
      // Lets checked throwables leave a method that declares none, without wrapping them.
      throw sneakyThrow(undeclared);
    }
  }
  
  /**
   * Maps the descriptor's store type to a cipher call. Null or empty data never reaches the switch
   * and ends in a thrown exception instead. A null `setting` casts fine, but reading
   * `descriptor.type` then throws a NullPointerException, which the catch below turns into a
   * StorageException. The same happens when `type` itself is null, because a switch on a null enum
   * throws.
   */
  private static byte[] transform(Object setting, boolean encrypt, byte[] data) throws StorageException {
    try {
      if (data != null && data.length != 0) {
        StoreDescriptor descriptor;
        try {
          // A `setting` of any other class makes this cast throw ClassCastException. That
          // exception is caught here and replaced by a reflectively created throwable.
          descriptor = (StoreDescriptor) setting;
        } catch (Exception e) {
          try {
            throw (Throwable) Class.forName(decodeBytes((byte) (byteTable[52] - 1), (byte) (byteKey - 2), (byte) -byteTable[77]))
                .getDeclaredConstructor(String.class).newInstance(new Object[]{""});
          } catch (Throwable t) {
            Throwable cause = t.getCause();
            if (cause != null) {
              throw cause;
            }
            throw t;
          }
        }
        byte[] result;
        try {
          // Starts at null so that a type with no case, which leaves it untouched through the
          // default branch, fails the null check after the switch.
          result = null;
          switch (descriptor.type) {
            case FINISHED:
              if (encrypt) {
                // Each keyed type passes its own key string to StreamCipherVm, and `encrypt` picks
                // the direction. For example, a PAYLOAD descriptor with `encrypt` false calls
                // decrypt with the PAYLOAD key.
                result = StreamCipherVm.encrypt(decodeChars('\0', 32, 8).intern(), data);
              } else {
                result = StreamCipherVm.decrypt(decodeChars('\0', 32, 8).intern(), data);
              }
              break;
            case RESULT:
              if (encrypt) {
                result = StreamCipherVm.encrypt(decodeChars('\0', 40, 6).intern(), data);
              } else {
                result = StreamCipherVm.decrypt(decodeChars('\0', 40, 6).intern(), data);
              }
              break;
            case PAYLOAD:
              if (encrypt) {
                result = StreamCipherVm.encrypt(decodeChars('\ucbf4', 46, 5).intern(), data);
              } else {
                result = StreamCipherVm.decrypt(decodeChars('\ucbf4', 46, 5).intern(), data);
              }
              break;
            case PLAIN:
              // PLAIN returns the caller's own array, not a copy, so later changes to either array
              // are seen by both.
              result = data;
              break;
            case SESSION:
              if (encrypt) {
                result = StreamCipherVm.encrypt(decodeChars('\u41e0', 51, 7).intern(), data);
              } else {
                result = StreamCipherVm.decrypt(decodeChars('\u41e0', 51, 7).intern(), data);
              }
              break;
            case HANDLE:
              result = StreamCipherVm.encrypt(decodeChars('\0', 58, 7).intern(), data);
              break;
            default:
              break;
          }
        } catch (Exception e) {
          try {
            Exception.class.getMethod(decodeBytes((byte) byteTable[11], 52, (byte) byteTable[4]), (Class<?>[]) null)
                .invoke(e, (Object[]) null);
          } catch (Throwable t) {
            Throwable cause = t.getCause();
            if (cause != null) {
              throw cause;
            }
            throw t;
          }
          // Any exception from the cipher calls becomes a StorageException, which the stores above
          // can tell apart from other failures.
          throw new StorageException(decodeChars('\ud503', 65, 8).intern());
        }
        if (result == null) {
          // A cipher that returns null is treated as a failure rather than passed on as an empty
          // result.
          throw new StorageException(decodeChars('\ue2cd', 73, 10).intern());
        }
        return result;
      }
      // Reached only when `data` is null or empty.
      try {
        throw (Throwable) Class.forName(decodeBytes((byte) (byteTable[52] - 1), (byte) (byteKey - 2), (byte) -byteTable[77]))
            .getDeclaredConstructor(String.class).newInstance(new Object[]{""});
      } catch (Throwable t) {
        Throwable cause = t.getCause();
        if (cause != null) {
          throw cause;
        }
        throw t;
      }
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }
  
  MdesTokenService(final String appId) {
    try {
      // Each call to getTransformer returns a new FutureTransformer over the same `label` future,
      // so every store waits on the same descriptor.
      final StoreCallback parser = new StoreCallback() {
          @Override
          public DataTransformer getTransformer() {
            return new FutureTransformer(label);
          }
        };
      
      decodeChars('\0', 83, 19).intern();
      // The batch collects the five store-building callables below; `awaitAll` later waits for all
      // of them.
      TaskRunner.TaskBatch<Void> task = new TaskRunner.TaskBatch<>(decodeChars('\0', 102, 13).intern());
      
      task.add(new Callable<Void>() {
            @Override
            public Void call() {
              // The FINISHED, SESSION, PAYLOAD and HANDLE stores report readiness through an
              // anonymous StoreListener that forwards to `readyListener`. The RESULT store gets no
              // listener, so it never raises a ready event.
              MdesTokenService.this.finished = new FinishedStore(appId, StoreType.FINISHED, parser, new StoreListener() {
                    @Override
                    public void onReady() {
                      MdesTokenService.this.readyListener.onFinishedReady();
                    }
                  });
              return null;
            }
          });
      
      task.add(new Callable<Void>() {
            @Override
            public Void call() {
              MdesTokenService.this.decodedResult = new ResultStore(appId, StoreType.RESULT, parser);
              return null;
            }
          });
      
      task.add(new Callable<Void>() {
            @Override
            public Void call() {
              MdesTokenService.this.sessionStore = new SessionStore(SessionStoreFactory.create(appId, StoreType.SESSION, parser, new StoreListener() {
                    private static short[] shorts;
                    private static int indexBase = -4926193;
                    private static int charBase = 218741686;
                    private static int lengthBase = 87;
                    private static byte[] bytes = {};
                    
                    @Override
                    public void onReady() {
                      // The decoded string is interned and discarded; only the forwarded call
                      // below affects other code.
                      decodeTag((byte) 0, -88, (short) 0, -218741576, 4926193).intern();
                      MdesTokenService.this.readyListener.onSessionReady();
                    }
                    
                    // Builds a string starting from the character `charBase + charOffset`. Each
                    // later character is the previous one plus a masked, shifted table entry, read
                    // from the table backward. A computed count of -1 means the count itself comes
                    // from the table, and the start index then moves one further.
                    private static String decodeTag(byte mask, int lengthOffset, short shift, int charOffset, int indexOffset) {
                      StringBuilder builder = new StringBuilder();
                      int count = lengthBase + lengthOffset;
                      boolean countFromTable = count == -1;
                      if (countFromTable) {
                        if (bytes != null) {
                          count = (byte) (bytes[indexBase + indexOffset] + lengthBase);
                        } else {
                          count = (short) (shorts[indexBase + indexOffset] + lengthBase);
                        }
                      }
                      if (count > 0) {
                        int index = indexOffset + count - 2 + indexBase + (countFromTable ? 1 : 0);
                        char c = (char) (charBase + charOffset);
                        builder.append(c);
                        for (int n = 1; n < count; n++) {
                          if (bytes != null) {
                            c = (char) (((byte) (bytes[index--] + shift) ^ mask) + c);
                          } else {
                            c = (char) (((short) (shorts[index--] + shift) ^ mask) + c);
                          }
                          builder.append(c);
                        }
                      }
                      return builder.toString();
                    }
                  }));
              return null;
            }
          });
      
      task.add(new Callable<Void>() {
            @Override
            public Void call() {
              MdesTokenService.this.payload = new PayloadStore(appId, StoreType.PAYLOAD, parser, new StoreListener() {
                    @Override
                    public void onReady() {
                      MdesTokenService.this.readyListener.onPayloadReady();
                    }
                  });
              return null;
            }
          });
      
      task.add(new Callable<Void>() {
            @Override
            public Void call() {
              MdesTokenService.this.storeHandle = new StoreHandle(StoreHandleFactory.create(appId, StoreType.HANDLE, parser, new StoreListener() {
                    private static int shiftKey;
                    private static int maskKey;
                    
                    static {
                      initShiftKey();
                      maskKey = 33;
                    }
                    
                    @Override
                    public void onReady() {
                      // Decodes a string in two stages, passing the first stage's output in as
                      // input to the second, and discards the result before forwarding the ready
                      // event.
                      decodeMasked(17, true, 29, decodeShifted(16, false, 29, new char[]{}, 108).intern(), 127).intern();
                      MdesTokenService.this.readyListener.onHandleReady();
                    }
                    
                    // Adds `base`, subtracts `maskKey`, rotates left by `rotate`, then reverses if
                    // asked. For example, with length 5 and rotate 2, "abcde" becomes "cdeab", and
                    // with `reverse` it becomes "baedc".
                    private static String decodeMasked(int rotate, boolean reverse, int length, String encoded, int base) {
                      char[] chars = encoded != null ? encoded.toCharArray() : null;
                      char[] out = new char[length];
                      for (int i = 0; i < length; i++) {
                        out[i] = (char) (base + chars[i]);
                        out[i] = (char) (out[i] - maskKey);
                      }
                      if (rotate > 0) {
                        char[] copy = new char[length];
                        System.arraycopy(out, 0, copy, 0, length);
                        // The first `rotate` characters of the copy move to the end of `out`, and
                        // the rest move to the front. That is a left rotation.
                        System.arraycopy(copy, 0, out, length - rotate, rotate);
                        System.arraycopy(copy, rotate, out, 0, length - rotate);
                      }
                      if (reverse) {
                        char[] reversed = new char[length];
                        for (int i = 0; i < length; i++) {
                          reversed[i] = out[length - i - 1];
                        }
                        out = reversed;
                      }
                      return new String(out);
                    }
                    
                    // Same steps as decodeMasked, but it takes a char array directly and subtracts
                    // `shiftKey` instead of `maskKey`.
                    private static String decodeShifted(int rotate, boolean reverse, int length, char[] chars, int base) {
                      char[] out = new char[length];
                      for (int i = 0; i < length; i++) {
                        out[i] = (char) (base + chars[i]);
                        out[i] = (char) (out[i] - shiftKey);
                      }
                      if (rotate > 0) {
                        char[] copy = new char[length];
                        System.arraycopy(out, 0, copy, 0, length);
                        System.arraycopy(copy, 0, out, length - rotate, rotate);
                        System.arraycopy(copy, rotate, out, 0, length - rotate);
                      }
                      if (reverse) {
                        char[] reversed = new char[length];
                        for (int i = 0; i < length; i++) {
                          reversed[i] = out[length - i - 1];
                        }
                        out = reversed;
                      }
                      return new String(out);
                    }
                    
                    static void initShiftKey() {
                      shiftKey = 108;
                    }
                  }));
              return null;
            }
          });
      try {
        // All five store fields are assigned only once this returns normally. The components below
        // depend on that.
        task.awaitAll();
      } catch (ExecutionException e) {
        try {
          // Resolves a class by name, then invokes a second decoded no-argument method on the
          // ExecutionException `e` through that class.
          Class.forName(decodeBytes((byte) byteTable[52], (byte) (byteTable[91] - 1), (byte) -byteTable[77]))
              .getMethod(decodeBytes((byte) byteTable[11], 52, (byte) byteTable[4]), (Class<?>[]) null)
              .invoke(e, (Object[]) null);
        } catch (Throwable t) {
          Throwable cause = t.getCause();
          if (cause != null) {
            throw cause;
          }
          throw t;
        }
        Object rootCause;
        try {
          // Calls a second decoded no-argument method on `e`. The result is used only when it is a
          // StorageException, which is then thrown directly so callers see the store's own
          // failure.
          Class<?> type = Class.forName(decodeBytes((byte) byteTable[52], (byte) (byteTable[91] - 1), (byte) -byteTable[77]));
          byte key = (byte) byteTable[4];
          rootCause = type.getMethod(decodeBytes(key, (byte) (key | 0x60), (byte) byteTable[116]), (Class<?>[]) null)
              .invoke(e, (Object[]) null);
        } catch (Throwable t) {
          Throwable cause = t.getCause();
          if (cause != null) {
            throw cause;
          }
          throw t;
        }
        if (rootCause != null && rootCause instanceof StorageException) {
          throw (StorageException) rootCause;
        }
        try {
          // Every other batch failure becomes a plain Exception with an empty message; the
          // original is kept only through the reflective call above.
          throw (Throwable) Exception.class.getDeclaredConstructor(String.class).newInstance(new Object[]{""});
        } catch (Throwable t) {
          Throwable cause = t.getCause();
          if (cause != null) {
            throw cause;
          }
          throw t;
        }
      } catch (InterruptedException e) {
        // An interrupt while waiting also ends construction with an empty-message Exception, after
        // a reflective call on `e`.
        try {
          Class.forName(decodeBytes((byte) -byteTable[8], (byte) byteTable[4], (byte) -byteTable[77]))
              .getMethod(decodeBytes((byte) byteTable[11], 52, (byte) byteTable[4]), (Class<?>[]) null)
              .invoke(e, (Object[]) null);
        } catch (Throwable t) {
          Throwable cause = t.getCause();
          if (cause != null) {
            throw cause;
          }
          throw t;
        }
        try {
          throw (Throwable) Exception.class.getDeclaredConstructor(String.class).newInstance(new Object[]{""});
        } catch (Throwable t) {
          Throwable cause = t.getCause();
          if (cause != null) {
            throw cause;
          }
          throw t;
        }
      } 
      // The order matters only in that every store must exist. Some stores are shared: `payload`
      // goes into three components, and `sessionStore` and `decodedResult` into two each.
      this.componentAdapter = new ComponentAdapter(this.finished, this.storeHandle);
      
      this.responseParser = new ResponseParser(this.sessionStore, this.decodedResult);
      
      this.sessionCipher = new MdesSessionCipher(this.decodedResult, this.payload, this.sessionStore);
      this.secureSession = new SecureSession2(this.sessionStore, this.payload);
      this.cardRecord = new CardRecord(this.payload);
      decodeChars('\u74cc', 115, 27).intern();
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }
  
  @Override
  public void setReadyListener(ReadyListener listener) {
    // Sets the delegate first, then replays each event already recorded. This lets a listener
    // attached after the stores became ready still get those callbacks, in the order handle,
    // session, payload, finished.
    this.readyListener.delegate = listener;
    if (this.readyListener.handleReady) {
      this.readyListener.delegate.onHandleReady();
    }
    if (this.readyListener.sessionReady) {
      this.readyListener.delegate.onSessionReady();
    }
    if (this.readyListener.payloadReady) {
      this.readyListener.delegate.onPayloadReady();
    }
    if (this.readyListener.finishedReady) {
      this.readyListener.delegate.onFinishedReady();
    }
  }
  
  public ComponentAdapter getComponentAdapter() {
    return this.componentAdapter;
  }
  
  public ResponseParser getResponseParser() {
    return this.responseParser;
  }
  
  public MdesSessionCipher getSessionCipher() {
    return this.sessionCipher;
  }
  
  public SecureSession2 getSecureSession() {
    return this.secureSession;
  }
  
  public CardRecord getCardRecord() {
    return this.cardRecord;
  }
  
  @Override
  public void close() {
    // Closes each store's database in turn. This needs a fully built instance, because every store
    // field is read.
    this.finished.database.close();
    this.decodedResult.database.close();
    this.sessionStore.database.close();
    this.payload.database.close();
    this.storeHandle.database.close();
  }
  
  @Override
  public void setCaching(final boolean doCache) {
    // Submits one Runnable per store to TaskRunner.execute with the same flag. The payload task
    // alone goes on to refresh the store when caching is turned on.
    decodeChars('\ue11c', 142, 15).intern();
    Object[] logArgs = new Object[1];
    logArgs[0] = doCache;
    TaskRunner.execute(new Runnable() {
          private static long nameKey;
          private static int shiftKey;
          private static final byte[] classNameTable;
          private static int classNameKey;
          
          static {
            initShiftKey();
            initNameKey();
            classNameTable = new byte[]{};
            classNameKey = 111;
          }
          
          @Override
          public void run() {
            try {
              MdesTokenService.this.payload.database.setCaching(doCache);
              
              // Turning caching off only sets the flag; the refresh below runs only when caching
              // is turned on.
              if (!doCache) {
                return;
              }
              
              try {
                // A StorageException from the refresh triggers a reflective call on it and is then
                // replaced by a reflectively created throwable. The outer catch rethrows that
                // unchecked.
                MdesTokenService.this.payload.database.refresh();
              } catch (StorageException e) {
                try {
                  char[] chars = {};
                  StorageException.class.getMethod(decodeName(decodeShifted(10, false, 16, chars, 24809).intern()).intern(), (Class<?>[]) null)
                      .invoke(e, (Object[]) null);
                } catch (Throwable t) {
                  Throwable cause = t.getCause();
                  if (cause == null) {
                    throw t;
                  }
                  throw cause;
                }
                try {
                  byte first = (byte) (classNameTable[23] - 1);
                  byte second = classNameTable[23];
                  throw (Throwable) Class.forName(decodeClassName(first, second, second))
                      .getDeclaredConstructor(String.class).newInstance(new Object[]{""});
                } catch (Throwable t) {
                  Throwable cause = t.getCause();
                  if (cause != null) {
                    throw cause;
                  }
                  throw t;
                }
              }
            } catch (Throwable undeclared) {
              throw sneakyThrow(undeclared);
            }
          }
          
          // Uses the first character as a seed and drops it from the output. Each later character
          // at position `i` is XORed with `i * first` and `nameKey`, so the output is one
          // character shorter than the input.
          private static String decodeName(String encoded) {
            char[] chars = encoded != null ? encoded.toCharArray() : null;
            char first = chars[0];
            char[] out = new char[chars.length - 1];
            for (int i = 1; i < chars.length; i++) {
              out[i - 1] = (char) (int) (chars[i] ^ i * first ^ nameKey);
            }
            return new String(out);
          }
          
          private static String decodeShifted(int rotate, boolean reverse, int length, char[] chars, int base) {
            char[] out = new char[length];
            for (int i = 0; i < length; i++) {
              out[i] = (char) (base + chars[i]);
              out[i] = (char) (out[i] - shiftKey);
            }
            if (rotate > 0) {
              char[] copy = new char[length];
              System.arraycopy(out, 0, copy, 0, length);
              System.arraycopy(copy, 0, out, length - rotate, rotate);
              System.arraycopy(copy, rotate, out, 0, length - rotate);
            }
            if (reverse) {
              char[] reversed = new char[length];
              for (int i = 0; i < length; i++) {
                reversed[i] = out[length - i - 1];
              }
              out = reversed;
            }
            return new String(out);
          }
          
          static void initShiftKey() {
            shiftKey = 69;
          }
          
          static void initNameKey() {
            nameKey = 861108116642856355L;
          }
          
          // Emits `26 - 3 * lengthSeed` bytes. The first byte is `106 - 4 * valueSeed`, and each
          // later byte adds the next table entry plus 2.
          private static String decodeClassName(int offset, byte lengthSeed, short valueSeed) {
            int length = 26 - lengthSeed * 3;
            int index = offset + 4;
            int pos = 0;
            int value = 106 - valueSeed * 4;
            byte[] table = classNameTable;
            byte[] out = new byte[length];
            int last = length - 1;
            if (table == null) {
              value = value + index + 2;
            }
            while (true) {
              out[pos] = (byte) value;
              if (pos == last) {
                // The `String(byte[], int)` constructor sets each char's high byte to the given
                // value, here 0, and the low byte to the array byte, so every char is in the range
                // 0 to 255.
                return new String(out, 0);
              }
              pos++;
              index++;
              byte next = table[index];
              value = value + next + 2;
            }
          }
        });
    
    TaskRunner.execute(new Runnable() {
          @Override
          public void run() {
            // The remaining four stores only toggle caching, with no refresh.
            MdesTokenService.this.finished.database.setCaching(doCache);
          }
        });
    
    TaskRunner.execute(new Runnable() {
          @Override
          public void run() {
            MdesTokenService.this.decodedResult.database.setCaching(doCache);
          }
        });
    
    TaskRunner.execute(new Runnable() {
          @Override
          public void run() {
            MdesTokenService.this.sessionStore.database.setCaching(doCache);
          }
        });
    
    TaskRunner.execute(new Runnable() {
          @Override
          public void run() {
            MdesTokenService.this.storeHandle.database.setCaching(doCache);
          }
        });
  }
  
  /**
   * Each character is the table entry at `offset + i`, XORed with `i * charKey` and with `key`,
   * then cut to 16 bits. In the order they appear, the calls in this class read adjacent,
   * non-overlapping slices covering offsets 0 to 156: (0, 3), (3, 15), (18, 7), and so on up to
   * (142, 15).
   */
  private static String decodeChars(char key, int offset, int length) {
    char[] chars = new char[length];
    for (int i = 0; i < length; i++) {
      chars[i] = (char) (int) (charTable[offset + i] ^ i * charKey ^ key);
    }
    return new String(chars);
  }
  
  /**
   * Called from the static block before any decodeChars use.
   */
  static void initCharTable() {
    charTable = new char[]{};
    charKey = -8844240868921139938L;
  }
  
  /**
   * Emits `lengthSeed + 8` bytes, reading the table from index `100 - offset`. The first byte is
   * `112 - 3 * valueSeed`, and each later byte subtracts the next table entry and 2. If the table
   * is null, the start value and index are adjusted first.
   */
  private static String decodeBytes(short lengthSeed, int offset, byte valueSeed) {
    byte[] table = byteTable;
    int length = lengthSeed + 8;
    int index = 100 - offset;
    int value = 112 - valueSeed * 3;
    int pos = 0;
    byte[] out = new byte[length];
    if (table == null) {
      value = value + -length - 2;
      index++;
    }
    while (true) {
      out[pos++] = (byte) value;
      if (pos == length) {
        return new String(out, 0);
      }
      byte next = table[index];
      value = value + -next - 2;
      index++;
    }
  }
  
  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased at run time, so it never fails. Declaring a RuntimeException return
    // lets callers write `throw sneakyThrow(x)` to satisfy the compiler's flow checks.
    throw (T) thrown;
  }
  
  /**
   * An inner class, so it can call the outer static transform; it holds only the future it was
   * given.
   */
  class FutureTransformer implements DataTransformer {
    private final Future<Object> settingFuture;
    
    FutureTransformer(Future<Object> future) {
      this.settingFuture = future;
    }
    
    @Override
    public byte[] transform(boolean encrypt, byte[] data) {
      // A null future turns the transformer into a pass-through that returns the same array.
      if (this.settingFuture == null) {
        return data;
      }
      return MdesTokenService.transform(this.settingFuture, encrypt, data);
    }
  }
  
  // Remembers readiness events so that a listener set later is told about them.
  static final class BufferedReadyListener implements ReadyListener {
    /**
     * Stays null until setReadyListener runs. Until then the flags below are the only record of
     * events.
     */
    private ReadyListener delegate;
    private boolean sessionReady = false;
    private boolean finishedReady = false;
    private boolean payloadReady = false;
    private boolean handleReady = false;
    
    private BufferedReadyListener() {}
    
    @Override
    public void onSessionReady() {
      // Each handler sets its flag before forwarding, so the event is recorded even when no
      // delegate exists yet. Flags are never cleared.
      this.sessionReady = true;
      if (this.delegate != null) this.delegate.onSessionReady(); 
    }
    
    @Override
    public void onFinishedReady() {
      this.finishedReady = true;
      if (this.delegate != null) this.delegate.onFinishedReady(); 
    }
    
    @Override
    public void onPayloadReady() {
      this.payloadReady = true;
      if (this.delegate != null) this.delegate.onPayloadReady(); 
    }
    
    @Override
    public void onHandleReady() {
      this.handleReady = true;
      if (this.delegate != null) this.delegate.onHandleReady(); 
    }
  }
  
  /**
   * Carries the store type that the static transform switches on to pick its cipher key.
   */
  static class StoreDescriptor {
    private StoreType type;
    
    StoreDescriptor(StoreType type) {
      this.type = type;
    }
  }
  
  /**
   * A checked exception with a package-private constructor, so only code in this package can
   * create it.
   */
  public static final class StorageException extends Exception {
    StorageException(String s) {
      super(s);
    }
  }
}
