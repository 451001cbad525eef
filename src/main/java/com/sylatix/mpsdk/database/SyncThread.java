package com.sylatix.mpsdk.database;

import com.sylatix.mpsdk.session.store.EncodedLabel;

import android.os.HandlerThread;
import android.os.Process;


import app.core.ArrayMixer;
import app.core.CharCipher;

/**
 * Regular HandlerThread implementation for SecureSession.
 */
public class SyncThread extends HandlerThread
{
	private EncodedLabel logUtils = EncodedLabel.getOrCreate(decryptString(2019103198,
			decryptChars((byte) 85, 4, new char[] {}).intern(), '\u0509',
			decryptChars((byte) 65, 29, new char[] {}).intern(),
			decryptChars((byte) 123, 4, new char[] {}).intern()).intern());

	private final SecureSessionBase syncHandler;

	public SyncThread(final SecureSessionBase handler)
	{
		super(SyncThread.class.getSimpleName(), Process.THREAD_PRIORITY_LOWEST);
		syncHandler = handler;
	}

	@Override
	protected void onLooperPrepared()
	{
		Thread.yield();
		// initialize only if the handler is not initialized yet
		if (!syncHandler.isActive())
		{
			syncHandler.activate();

			// runs while holding the handler's monitor
			synchronized (syncHandler)
			{
				syncHandler.performSync();
			}
			syncHandler.deactivate();
		}
		quitSafely();
	}

	  // variable declarations  
    private static int  							switchCounter = 0;		// used in switch
    private static int  							switchState = 1;		// used in switch
    
    // initialize key
    private static char                             keyChar;				// initialized in <clinit>
    private static char[]                           keyChars;				// initialized in <clinit>
    static {
        initKeys();
    }
    
    // init char parameters
    private static int                              cursor = 0;				// used in crypt function            				
    private static int                              cursorNext = 1;			// used in crypt function
    private static int                   			offset = 0;				// used in crypt function
    private static long                             mask = -7193209504457669247L; 	// used in crypt function
    private static char                             seed = '\u0000';		// used in crypt function

    static {
        int step = switchState + 75;
        switchCounter = step % 128;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }
    
    private static void initKeys() 
    {
    	keyChars = new char[] {	};
    	keyChar = (char) 7;  
    }
  
    private static String decryptString(int key, String cfName, char charKey, String aesEncrypted, String identifier) { 
        // the switch counters updated here do not affect the result
        int step = switchState + 57;
        switchCounter = step % 128;
        step = cursorNext + 39;
        cursor = step % 128;
        char[] identifierCharArray = null;
        if (identifier != null) {
            cursorNext = (cursor + 39) % 128;
            identifierCharArray = identifier.toCharArray();
        }
        char[] encryptedCharArray = null;
        if (aesEncrypted != null) {
            step = cursor + 47;
            cursorNext = step % 128;
            if (step % 2 == 0) {
                switchState = (switchCounter + 117) % 128;
            } else {
                switchState = (switchCounter + 65) % 128;
            }
            encryptedCharArray = aesEncrypted.toCharArray();
        }
        char[] cfNameCharArray = null;
        if (cfName != null) {
            switchCounter = (switchState + 63) % 128;
            cfNameCharArray = cfName.toCharArray();
        }
        char[] identifierClone = (char[]) identifierCharArray.clone();	// clone identifier char array
        char[] magicValueClone = (char[]) cfNameCharArray.clone();		// clone cfName char array
        identifierClone[0] ^= charKey;									// bit mixing
        magicValueClone[2] += (char) key;								// bit mixing
        char[] resultArray = new char[encryptedCharArray.length];
        switchState = (switchCounter + 7) % 128;
        for (int i = 0; i < resultArray.length; i++) {
            cursorNext = (cursor + 5) % 128;
            ArrayMixer.mix(identifierClone, magicValueClone, i);					// array mixing
            resultArray[i] = (char) (encryptedCharArray[i] ^ identifierClone[(i + 3) % 4] ^ mask ^ offset ^ seed);
        }
        return new String(resultArray);
    }
    
    private static String decryptChars(byte offset, int len, char[] data) {
        char[] key = keyChars;
        char charKey = keyChar;
        char[] a = new char[len];
        int i = len;
        // an odd trailing character is only shifted back
        if (i % 2 != 0) {
            switchCounter = (switchState + 19) % 128;
            i--;
            a[i] = (char) (data[i] - offset);
        }
        if (i > 1) {
            switchCounter = (switchState + 87) % 128;
            int pos = 0;
            while (pos < i)
            {
                char c1 = data[pos];
                char c2 = data[pos + 1];
                if (c1 == c2) {
                    switchState = (switchCounter + 31) % 128;
                    a[pos] = (char) (c1 - offset);
                    a[pos + 1] = (char) (c2 - offset);
                    switchState = (switchCounter + 13) % 128;
                }
                else {
                    int c1x = CharCipher.columnOf(c1, charKey);
                    int c1y = CharCipher.rowOf(c1, charKey);
                    int c2x = CharCipher.columnOf(c2, charKey);
                    int c2y = CharCipher.rowOf(c2, charKey);
                    if (c1y == c2y) {
                        switchCounter = (switchState + 9) % 128;
                        int x1 = CharCipher.shift(c1x, charKey);
                        int x2 = CharCipher.shift(c2x, charKey);
                        int y1 = CharCipher.charIndex(x1, c1y, charKey);
                        int y2 = CharCipher.charIndex(x2, c2y, charKey);
                        a[pos] = key[y1];
                        a[pos + 1] = key[y2];
                    }
                    else if (c1x == c2x) {
                        int y1 = CharCipher.shift(c1y, charKey);
                        int y2 = CharCipher.shift(c2y, charKey);
                        int x1 = CharCipher.charIndex(c1x, y1, charKey);
                        int x2 = CharCipher.charIndex(c2x, y2, charKey);
                        a[pos] = key[x1];
                        a[pos + 1] = key[x2];
                        switchState = (switchCounter + 105) % 128;
                    }
                    else  {
                        int y1 = CharCipher.charIndex(c1x, c2y, charKey);
                        int y2 = CharCipher.charIndex(c2x, c1y, charKey);
                        a[pos] = key[y1];
                        a[pos + 1] = key[y2];
                    }
                }
                pos += 2;
            }
        }
        return new String(a);
    }
}
