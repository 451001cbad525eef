/*
 * Looks up Record3 entries for an Endpoint; EMPTY returns an empty list for any endpoint.
 */
package app.core;

import java.util.Collections;
import java.util.List;

public interface RecordLookup
{
	RecordLookup EMPTY = new RecordLookup()
	{
		@Override
		public List<Record3> lookup(Endpoint topic)
		{
			return Collections.emptyList();
		}
	};

	List<Record3> lookup(Endpoint destination);
	
}
