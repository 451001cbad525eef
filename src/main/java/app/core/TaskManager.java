/*
 * Starts RequestTasks and keeps each one in a shared pending list until the task removes itself
 * after finishing or being cancelled. One lazily created instance holds the list, and both
 * starting and removing lock on the class.
 */
package app.core;

import android.os.AsyncTask;

import java.util.ArrayList;

public class TaskManager {

    private static TaskManager instance;
    private ArrayList<RequestTask> pending;

    //load and run
    public static RequestTask startTask(int id, StepNavigator nav) {
        RequestTask task;
        synchronized (TaskManager.class) {
            task = new RequestTask(id, nav);
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
            if (instance == null) {
                instance = new TaskManager();
            }
            instance.pending.add(task);
        }
        return task;
    }

    public TaskManager() {
        pending = new ArrayList<>();
    }

    public final void removeTask(RequestTask task) {
        synchronized (TaskManager.class) {
            // A task that is not in the list, such as one removed a second time, leaves the list
            // unchanged.
            pending.remove(task);
        }
    }

    public static TaskManager getInstance() {
        if (instance == null) {
            instance = new TaskManager();
        }
        return instance;
    }
}
