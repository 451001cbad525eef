/*
 * Splits a decoded three-element token into header, payload key holder and signature packet,
 * keeping the token as its root. wrap reuses an existing instance, maps null to null and otherwise
 * builds one from ElementIterable.of. A token of any other size makes the constructor throw. Every
 * key getter returns header.toKey().
 */
package app.core;

public class SessionKeys extends BinarySerializable
{

	public static SessionKeys wrap(Object e)
	{
		return e instanceof SessionKeys ? (SessionKeys)e : (e != null ? new SessionKeys(ElementIterable.of(e)) : null);		
	}
	
	ElementIterable token;
	Header header;
	KeyHolder payload;
	Packet signature;
	
	private SessionKeys(ElementIterable token)
	{
		this.token = token;
		// Exactly three elements are required, and they are read in order.
		if (token.size() == 3)
		{
			this.header = Header.of(token.get(0));
			this.payload = KeyHolder.of(token.get(1));
			this.signature = Packet.of(token.get(2));
		}
		else
		{
			try
			{
				// A throwable is built by reflection from a class name rebuilt by decodeString
				// with a one-string argument, then thrown. The catch rethrows it unchecked, or its
				// cause when one is set.
				Object[] args = new Object[]{""};
				byte seed = encodedBytes[17];
				throw (Throwable)Class.forName(decodeString(seed, seed, seed)).getDeclaredConstructor(String.class).newInstance(args);
			}
			catch (Throwable e)
			{
				throw sneakyThrow(e.getCause() != null ? e.getCause()  : e);
			}
		}
	}

	public CipherKey getClaims()
	{
		return header.toKey();
	}

	/** Reads session keys from their DER encoding; null bytes give null. */
	public static SessionKeys parse(byte[] bytes)
	{
		return bytes == null ? null : wrap(StringDecoder.fromBytes(bytes));
	}

	/** The public key the request fields are encrypted with. */
	public CipherKey getCipherKey()
	{
		return getClaims();
	}

	/**
	 * getKey, getCipherKey and getClaims all return the same header.toKey() result.
	 */
	public CipherKey getKey()
	{
		return getClaims();
	}
	
	@Override
	public StringDecoder getRoot()
	{
		return token;
	}
	
	private static final byte[] encodedBytes = {};
	private static String decodeString(byte nOffset, byte nLimit, short magic)
	{
		// The output length is 34 - 2*magic, so magic 5 gives 24 bytes, and each byte adds the
		// next data byte plus 2 to the running bias.
		int nEncoded = 3 -4*nLimit;
		int nLen = 34-2*magic;
		int bias = 106-3*nOffset;
		byte[] data = encodedBytes;
		byte[] buf = new byte[nLen];
		int myIdx = 0;
		if (data == null)
		{
			bias = nLen + nEncoded + 2;
		}
		while (true)
		{
			nEncoded++;
			buf[myIdx++] = (byte) bias;
			if (myIdx == nLen)
				break;
			bias = bias + data[nEncoded] + 2;
		}
		// This String constructor takes each byte as a character's low eight bits, with a high
		// byte of 0.
		return new String(buf, 0);
	}

	// Rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		// The cast to T is erased, so checked throwables leave without a throws clause; the return
		// type lets callers write throw.
		throw (T) thrown;
	}
	
}
