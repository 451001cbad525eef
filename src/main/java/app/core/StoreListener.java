package app.core;

import com.google.gson.JsonElement;

/**
 * This interface defines callback methods you can implement to listen for changes
 * to stored values and for events.
 */
public interface StoreListener {

	/**
	 * Notify the listener that a value in the store has changed.
	 * @param group The storage group where the value was saved
	 * @param tag The tag of the value that changed
	 * @param newValue The new value that was saved
	 */
	public void notifyChange(String group, String tag, String newValue);
	
	/**
	 * Notify the listener that an event has occured.
	 * @param tag The tag of the event
	 * @param data The data associated with the event
	 */
	public void notifyEvent(String tag, JsonElement data);
}
