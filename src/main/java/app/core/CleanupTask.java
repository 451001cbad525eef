/*
 * Runnable that, when run, hands its owning TaskScheduler to the static TaskScheduler.cleanup.
 */
package app.core;

class CleanupTask implements Runnable
{
	private final TaskScheduler owner;

	public CleanupTask(TaskScheduler owner)
	{
		this.owner = owner;
	}

	@Override
	public void run()
	{
		TaskScheduler.cleanup(owner);
	}

}
