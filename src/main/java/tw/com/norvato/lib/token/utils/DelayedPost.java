/*
 * Runnable that schedules a DelayedPostRunner on a new Handler after delay milliseconds, passing
 * itself so the runner can reach the queue, name and listener.
 */
package tw.com.norvato.lib.token.utils;

import android.os.Handler;

class DelayedPost implements Runnable
{

	private static int flowA = 0;
	private static int flowB = 1;
	final TaskQueue queue;
	final String name;
	final TaskQueue.ErrorListener listener;
	final long delay;

	DelayedPost(TaskQueue paramaTaskQueue, String paramString, TaskQueue.ErrorListener paramErrorListener, long paramLong)
	{
		this.queue = paramaTaskQueue;
		this.name = paramString;
		this.listener = paramErrorListener;
		this.delay = paramLong;
	}

	public void run()
	{
		// Handler() binds to the calling thread's Looper, which that thread must have.
		new Handler().postDelayed(new DelayedPostRunner(this), this.delay);
		int i = 57 + flowA;
		flowB = i % 128;
		if (i % 2 == 0) { }
	}
}
