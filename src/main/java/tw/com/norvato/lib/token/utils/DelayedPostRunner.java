/*
 * Runs when a delayed post's time is up: it looks the post's name up in the queue's runnables map,
 * and if a runnable is still there it removes the entry and adds the runnable to the queue with
 * the post's error listener. If the name was removed in the meantime, nothing is queued.
 */
package tw.com.norvato.lib.token.utils;

import app.core.ArrayMixer;
import app.core.StringCipher;

// Moves a delayed task that is still registered into the task queue
class DelayedPostRunner implements Runnable
{
	private static long key;
	private static int flowA = 0;
	private static int flowB;
	private static int flowC;
	private static int flowD;
	private static int xorInt;
	private static long xorLong;
	private static char xorChar;
	/**
	 * Carries the queue, name and listener; the delay has already been used by DelayedPost.
	 */
	final DelayedPost post;

	static
	{
		flowB = 1;
		initKey();
		flowC = 0;
		flowD = 1;
		xorInt = 0;
		xorLong = -2262762371354203818L;
		xorChar = '\000';
		int i = flowA + 11;
		flowB = i % 128;
		if (i % 2 == 0)
		{
			((DelayedPostRunner) null).hashCode();
		}
	}

	DelayedPostRunner(DelayedPost post2)
	{
		this.post = post2;
	}

	/**
	 * Decrypts with StringCipher under key, then XORs each char from index 4 on with one of the
	 * first four chars and (i - 4) * key, and returns everything after those four chars.
	 */
	private static String decodeString(char[] ciphertext)
	{
		char[] plaintext = StringCipher.decrypt(key, ciphertext);

		for (int i = 4; i < plaintext.length; i++)
		{
			plaintext[i] = (char) (plaintext[i] ^ plaintext[(i % 4)] ^ (i - 4) * key);
		}

		return new String(plaintext, 4, plaintext.length - 4);
	}

	private static String decryptString(int rotation, String A, char B, String C, String D)
	{
		char[] basebytes = D.toCharArray();
		char[] cipherkey = C.toCharArray();
		char[] ciphertext = A.toCharArray();
		char[] cipherBiased = (char[]) basebytes.clone();
		char[] indexbytes = (char[]) ciphertext.clone();

		cipherBiased[0] = ((char) (cipherBiased[0] ^ B));
		indexbytes[2] = ((char) (indexbytes[2] + (char) rotation));

		char[] tmpOut = new char[cipherkey.length];
		for (int i = 0; i < tmpOut.length; i++)
		{
			ArrayMixer.mix(cipherBiased, indexbytes, i);

			tmpOut[i] = ((char) (cipherkey[i] ^ cipherBiased[((i + 3) % 4)] ^ xorLong ^ xorInt ^ xorChar));
		}

		return new String(tmpOut);
	}

	static void initKey()
	{
		key = 1822794462959869839L;
	}

	public void run()
	{
		Runnable r = null;

		int j = 2 % 2;
		int i = 21 + flowA;
		flowB = i % 128;
		if (i % 2 == 0) { }
		i = flowC + 103;
		flowD = i % 128;
		if (i % 2 != 0)
		{
			decryptString(0, decodeString(new char[]{}).intern(), '\0', decodeString(new char[]{}).intern(), decodeString(new char[]{}).intern()).intern();
			Object[] arrayOfObject1 = new Object[] { this.post.name };

			// Null here means the name was removed with TaskQueue.remove, or was already taken by
			// an earlier post under the same name, so the runnable is not queued.
			r = this.post.queue.findRunnable(this.post.name);
			if (r == null)
			{
				i = flowA + 31;
				flowB = i % 128;
				return;
			}
		}
		else
		{
			i = flowA + 35;
			flowB = i % 128;
			decryptString(1, decodeString(new char[]{}).intern(), '\0', decodeString(new char[]{}).intern(), decodeString(new char[]{}).intern()).intern();
			(new Object[0])[0] = this.post.name;
			r = this.post.queue.findRunnable(this.post.name);
			if (r == null)
			{
				i = flowA + 71;
				flowB = i % 128;
				return;
			}
		}

		i = flowC + 13;
		flowD = i % 128;
		if (i % 2 == 0)
		{
			j = flowA + 15;
			flowB = j % 128;
			this.post.queue.runnables.remove(this.post.name);
		}
		else
		{
			// Removing the entry before adding ends the delayed state, so later remove calls no
			// longer reach this runnable.
			this.post.queue.runnables.remove(this.post.name);
		}
		this.post.queue.add(this.post.name, r, this.post.listener);
	}

}
