/*
 * Resolves a host name to its addresses; DEFAULT delegates to Resolvers.INSTANCE.
 */
package app.core;

import java.net.InetAddress;
import java.util.List;

public interface HostResolver
{
	HostResolver DEFAULT = Resolvers.INSTANCE;

	List<InetAddress> resolve(String hostName);
}
