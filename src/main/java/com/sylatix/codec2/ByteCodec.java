/*
 * Wraps a single byte value held in the inherited handle as a ByteSequence, either alone or as the
 * value of a Tlv with an empty key. Reading the byte goes through reflection, with the method name
 * built at run time by decryptString. The constructor, reset and clear each set the handle and
 * then run a string built by decodeChars through decode. All of these helpers read static tables
 * that the static initializer fills before any instance exists.
 */
package com.sylatix.codec2;

import java.io.UnsupportedEncodingException;

import com.sylatix.bytes.ByteSequence;
import com.sylatix.bytes.Finishable;
import com.sylatix.registry.Tlv;

public final class ByteCodec extends SessionBase<Byte> implements Finishable
{
	private static boolean tablesReady;
	private static boolean useForward;
	private static int offset;
	private static int keySeed;
	private static byte[] keyBytes = null;
	private static char[] charTable;
	private static int charShift;
	private final static ByteSequence emptyValue;
	
	/**
	 * Runs once before any constructor, so decode and decryptString always see these fields
	 * already set; emptyValue is assigned last.
	 */
	static
	{
		initSeed();
		initTables();
		initKeys();
		emptyValue = ByteSequence.wrap(new byte[]{});
	}
	
	static void initSeed()
	{
		charShift = 156;
	}
	
	static void initTables()
	{
		useForward = true;
		offset = 279;
		ByteCodec.tablesReady = true;
		ByteCodec.charTable = new char[]{};
	}
	
	private static void initKeys()
	{
		keyBytes = new byte[]{};
		keySeed = 150;
	}
	
	public ByteCodec()
	{
		handle = 0;
		decode(null, 127, null, decodeChars(2, true, 19, new char[]{}, 291).intern()).intern();
		
		Object[] o = {handle};
	}
	
	/**
	 * Calls a no-argument Number method on the boxed handle, casts the result to byte and wraps
	 * it.
	 */
	public final ByteSequence getValue()
	{
		Byte by = handle;
		byte value;
		
		try
		{
			value = (byte) Number.class.getMethod(decryptString((byte) 0, (short) 0, (byte) 0), (Class<?>[]) null).invoke(by, (Object[]) null);
		}
		catch (Throwable t)
		{
			// A failure inside the invoked method arrives wrapped with a cause, so the cause is
			// rethrown unwrapped; otherwise the lookup failure itself is rethrown.
			if (t.getCause() != null)
			{
				throw sneakyThrow(t.getCause());
			}
			else
			{
				throw sneakyThrow(t);
			}
		}
		
		return ByteSequence.ofByte(value);
	}
	
	/**
	 * Pairs the shared empty key with a one-byte value read the same way as in getValue.
	 */
	public final Tlv getPair()
	{
		ByteSequence key = emptyValue;
		
		Byte b = handle;
		byte bb;
		
		try
		{
			bb = (byte) Number.class.getMethod(decryptString((byte) 0, (short) 0, (byte) 0), (Class<?>[]) null).invoke(b, (Object[]) null);
		}
		catch (Throwable t)
		{
			if (t.getCause() != null)
			{
				throw sneakyThrow(t.getCause());
			}
			else
			{
				throw sneakyThrow(t);
			}
		}
		
		ByteSequence v = ByteSequence.ofByte(bb);
		
		return new Tlv(key, v);
	}
	
	public final void reset()
	{
		char[] c = new char[]{};
		
		// Sets the handle to Byte.MIN_VALUE.
		handle = (byte) -128;
		
		decode(null, 127, null, decodeChars(11, false, 54, c, 296).intern()).intern();
		
		Object[] o = new Object[1];
		o[0] = handle;
	}
	
	public final void clear()
	{
		handle = (byte) 0;
		
		decode(null, 127, null, decodeChars(46, true, 46, new char[]{}, 296).intern()).intern();
		
		Object[] o = new Object[1];
		o[0] = handle;
	}
	
	/**
	 * Unlike clear, zeroes the handle without calling decode.
	 */
	@Override
	public final void finish()
	{
		handle = 0;
	}
	
	// Shifts each payload char, rotates the result left by displacement and optionally reverses it.
	private static String decodeChars(int displacement, boolean reverse, int length, char[] payload, int dh)
	{
		// Each output char is dh plus the payload char minus charShift.
		char[] s = new char[length];
		for (int p=0;p<length;p++){
			s[p] = (char) (dh+payload[p]);
			s[p] -= charShift;
		}
		
		// Rotates left by displacement: with length 4, "abcd" and displacement 1 become "bcda",
		// and reversing then gives "adcb".
		if (displacement>0){
			char[] t = new char[length];
			System.arraycopy(s, 0, t, 0, length);
			System.arraycopy(t, 0, s, length-displacement, displacement);
			System.arraycopy(t, displacement, s, 0, length-displacement);
		}
		
		if (reverse){
			char[] s2 = new char[length];
			int p=0;
			while(p<length){
				s2[p] = s[length-p-1];
				p++;
			}
			s = s2;
		}
		return new String(s);
	}
	
	// Looks up characters in the table, reading the key bytes, the text or the data from the end.
	private static String decode(int[] data, int shift, String kk, String key)
	{
		byte[] k = null;
		if (key != null)
		{
			try
			{
				// The charset name comes from decodeChars.
				k = key.getBytes(ByteCodec.decodeChars(2, false, 10, new char[]{}, 215).intern());
			}
			catch (UnsupportedEncodingException e)
			{
				throw sneakyThrow(e);
			}
		}
		
		char[] t = null;
		if (kk != null)
		{
			t = kk.toCharArray();
		}
		
		char[] table = charTable;
		int off = offset;
		
		// Only the first true flag picks the input: the key's bytes, then kk's chars, then data.
		// Each branch walks its input from the end, offsets it by shift, looks it up in charTable
		// and subtracts offset.
		if (tablesReady)
		{
			int length = k.length;
			char[] out = new char[length];
			int p=0;
			while (p<length){
				out[p] = (char) (table[k[(length-1-p)] + shift] - off);
				p++;
			}
			return new String(out);
		}
		
		if (useForward)
		{
			int length = t.length;
			char[] out = new char[length];
			int p=0;
			while (p<length){
				out[p] = (char) (table[t[length-1-p] - shift] - off);
				p++;
			}
			return new String(out);
		}
		
		int length = data.length;
		char[] out = new char[length];
		int p=0;
		while (p<length){
			out[p] = (char) (table[data[length-1-p] - shift] - off);
			p++;
		}
		return new String(out);
	}
	
	// Builds the bytes from a running value stepped by the key bytes.
	@SuppressWarnings("deprecation")
	private static String decryptString(byte pad, short index, byte dirty)
	{
		// With all-zero arguments the output is 9 bytes long, m starts at 98 and keyIndex starts
		// at 3.
		int fix = dirty * 3 + 9;
		int keyIndex = 3 - pad * 4;
		int counter = 0;
		byte[] key = keyBytes;
		int m = 98 - index * 3;
		byte[] adjusted = new byte[fix];
		
		if (key == null)
		{
			m = m + -fix + 3;
		}
		
		adjusted[counter++] = (byte) m;
		
		while (counter != fix){
			keyIndex++;
			// Each byte is the previous value minus the next key byte plus 3, and key reading
			// starts at index 4.
			m = m + -key[keyIndex] + 3;
			adjusted[counter++] = (byte) m;
		}
		
		// The deprecated constructor with high byte 0 maps each byte to the char with that low
		// byte, which is why the warning is suppressed.
		return new String(adjusted,0);
	}
	
	/**
	 * The unchecked cast lets checked exceptions pass through undeclared, and the RuntimeException
	 * return type lets callers write throw so the compiler sees the branch end.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}
}
