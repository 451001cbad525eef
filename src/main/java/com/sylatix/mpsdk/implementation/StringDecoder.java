package com.sylatix.mpsdk.implementation;

import com.sylatix.mpsdk.session.store.EncodedLabel;
import com.sylatix.sdk.Marker;
import app.core.CharPairCipher;

/**
 * Provides conversion methods for decoding texts protected with character pair cipher.
 */
public final class StringDecoder implements Marker
{
  // keys for the character pair cipher
  private static char charKeyA;
  private static char charKeyB;
  private static char charKeyC;
  private static char charKeyD;

  // these must be initialised prior to calling the string generator functions
  private static char[] encodedStringToCharValues;
  private static boolean isEncodedStringsInitialised;
  private static boolean forceCharValuesInitialisation;
  private static int charCompare;

  private static EncodedLabel UTIL_DECODER;

    // state for the opaque branch predicates
    private static int mixState = 0;

    private static int mixInput = 1;

    private static int auxMixState;

    private static int auxMixInput;

  /**
   * Static code block to setup character mapping.
   */
  static
  {
    // The char table and its flags must be set before decode runs below, or decode reads a null
    // table.
    initCharTable();
    auxMixState = 0;
    auxMixInput = 1;
    // The cipher keys must be set before unscramblePairs runs, or it deciphers with zero keys.
    initKeyChars();
		// Bytes are signed, so (byte)0x86 is -122; adding the salt of 127 gives index 5, and 0x81
		// gives 0. Every byte must land within the six-entry table.
		UTIL_DECODER = EncodedLabel.getOrCreate(unscramblePairs(decode(128 -1 ,new byte[]{(byte)0x86, (byte)0x85
					, (byte)0x84, (byte)0x83 ,(byte)0x82 ,(byte)0x81 }, null, null).intern()).intern());

    int step = mixInput + 125;
    // The remainder of a non-negative value modulo 128 keeps the state in 0..127.
    mixState = step % 128;
    boolean skipTail;
    if (step % 2 != 0) {
      int aux = auxMixInput - 65;
      auxMixState = aux % 2583;
      skipTail = aux - 2 == 0;
    } else {
      int aux = auxMixInput + 93;
      auxMixState = aux % 128;
      skipTail = aux % 2 == 0;
    }
    if (!skipTail) {
      int tail = mixInput + 49;
      mixState = tail % 128;
    }
    int last = mixState + 115;
    mixInput = last % 128;
    // If this branch is taken, static initialisation fails and the class becomes unusable.
    if (last % 2 == 0) {
      // opaque branch, throws a NullPointerException
      int length = ((Object[]) null).length;
    }
  }

  /**
   * Unscramble modified character pair files
   */
  private static String unscramblePairs(String stringToProcess)
  {
    int step = auxMixState + 39;
    auxMixInput = step % 128;
    if (step % 2 == 0 && stringToProcess == null) {
      int branch = mixInput + 75;
      mixState = branch % 128;
      int next = mixState + 51;
      mixInput = next % 128;
    }
    if (stringToProcess != null) {
      int next = auxMixInput + 89;
      auxMixState = next % 128;
    }
	// A null input reaches the length read on the next line and throws a NullPointerException.
	char[] charArray = (stringToProcess != null ?  stringToProcess.toCharArray() : null);
	char[] unscrambledArray = new char[charArray.length];
    char[] tempCharArray = new char[2];

	// process in pairs to unscramble
    for (int i = 0; i < charArray.length; i += 2)
    {
    	tempCharArray[0] = charArray[i];
    	tempCharArray[1] = charArray[i+1];

      	// The keys go in the order C, B, A, D, which is not their declaration order.
      	CharPairCipher.decipherPair(tempCharArray, charKeyC, charKeyB, charKeyA, charKeyD);

      	unscrambledArray[i] = tempCharArray[0];
    	unscrambledArray[i + 1] = tempCharArray[1];

        int pairStep = mixInput + 109;
        mixState = pairStep % 128;
        int aux = auxMixInput + 25;
        auxMixState = aux % 128;
        if (aux % 2 == 0) {
          int other = mixInput + 9;
          mixState = other % 128;
        }
    }
    // the first char holds the length of the result
    char len = unscrambledArray[0];
    // The length char must not exceed the array length minus one, or the String constructor
    // throws.
    return new String(unscrambledArray, 1, len);
  }

  /**
   * Create strings from lookup arrays and encoded string
   * 
   * @param salt The offset applied to the indices into the char table
   * @param DEX The encoded string as byte indices
   * @param CHAR_RESOURCES The encoded string as char indices
   * @param UNICODE The encoded string as int indices
   * @return the decoded string
   */
  private static String decode(int salt, byte[] DEX, char[] CHAR_RESOURCES, int[] UNICODE) {
	char[] charTable = encodedStringToCharValues;
	int offset = charCompare;
	char[] result = null;

	// initCharTable sets this flag to true, so only the byte-array branch runs and the other
	// arrays may be null.
	if (isEncodedStringsInitialised) {
	  // decode each hidden string in reverse order
	  result = new char[DEX.length];
	  for (int i = 0; i < result.length; i++) {
		 int step = mixState + 19;
		 mixInput = step % 128;
		 // Reading the input from its end reverses it: the last byte becomes the first char. Each
		 // table char has charCompare (89) subtracted from it.
		 result[i] = (char)(charTable[DEX[result.length - 1 - i] + salt] - offset);
		 int next = mixState + 33;
		 mixInput = next % 128;
	  }
	} else if (forceCharValuesInitialisation) {
	  int step = mixInput + 95;
	  mixState = step % 128;
	  result = new char[CHAR_RESOURCES.length];
	  int i = step % 2 != 0 ? 1 : 0;
	  while (i < result.length) {
		 int branch = mixInput + 55;
	     mixState = branch % 128;
		 if (branch % 2 != 0) {
		   result[i] = (char)(charTable[CHAR_RESOURCES[(result.length + 1) % i] * salt] + offset);
		   i += 35;
		 }
		 else {
		   result[i] = (char)(charTable[CHAR_RESOURCES[result.length - 1 - i] - salt] - offset);
		   i++;
		 } 
	  }
	} else {
	  int step = mixInput + 75;
	  mixState = step % 128;
	  result = new char[UNICODE.length];
	  for (int i = 0; i < result.length; i++) {
		 result[i] = (char)(charTable[UNICODE[result.length - 1 - i] - salt] - offset);
	  }
	}

	// An empty input array yields an empty string.
	return new String(result);
  }

  /**
   * Initialise the key char values.
   */
  @SuppressWarnings("all")
  static void initKeyChars()
  {
    int step = mixState + 33;
    mixInput = step % 128;
	
    charKeyD = (char)0xD8E9;
    charKeyA = (char)0x0719;
    charKeyB = (char)0xA23F;
    charKeyC = (char)0x2ADC;

    int next = mixState + 59;
    mixInput = next % 128;

    // If this branch is taken, it throws during static initialisation.
    if (next % 2 == 0) {
      // opaque branch, throws a NullPointerException
      ((StringDecoder) null).hashCode();
    }
  }

  /**
   * Initialise the char array values for decoding the hidden string.
   */
  static void initCharTable() {
	encodedStringToCharValues = new char[] {(char)0xc4e6, (char)0x1ffa, (char)0xa292, (char)0x109d, (char)0x918c, (char)0xcc1b};
	forceCharValuesInitialisation = true;
	isEncodedStringsInitialised = true;
	// This offset is subtracted from every table char in decode.
	charCompare = 89;
  }

}
