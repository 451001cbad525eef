/*
 * Abstract lifecycle contract on top of WalletBaseImpl. Subclasses handle start, stop, pause,
 * resume, error and finish, each given a WalletStateListener. They also report names for these
 * events and an error detail, expose their current UiAction, and accept a string parameter map.
 */
package app.core;

import androidx.annotation.NonNull;

import java.util.Map;

public abstract class SecureElementCallback extends WalletBaseImpl {

	public abstract void onStart(@NonNull WalletStateListener s);

	public abstract String getStartName();

	public abstract void onStop(@NonNull WalletStateListener s);

	public abstract String getStopName();

	public abstract void onPause(@NonNull WalletStateListener s);

	public abstract void onResume(@NonNull WalletStateListener s);

	public abstract String getResumeName();

	public abstract String getName();

	public abstract void setParameters(@NonNull Map<String, String> p);

	public abstract void onError(@NonNull WalletStateListener s);

	public abstract String getErrorName();

	public abstract String getErrorDetail();

	public abstract UiAction getState();

	public abstract void onFinish(@NonNull WalletStateListener s);
}
