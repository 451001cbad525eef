/*
 * Callback contract that receives an Entry together with its string id.
 */
package app.core;

public interface EntryListener {

    void onEntry(String id, Entry data);

}
