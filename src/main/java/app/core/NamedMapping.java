/*
 * Serializable holder for a mapping id and a name; each public field's FieldName annotation gives
 * its external name.
 */
package app.core;

import java.io.Serializable;
import tw.com.norvato.lib.token.utils.dom.FieldName;

public class NamedMapping implements Serializable{
	
	@FieldName(name =  "MappingId" )
	public String mappingId;
	@FieldName(name =  "Name" )
	public String name;
	
	/**
	 * Both fields start as empty strings rather than null.
	 */
	public NamedMapping() {
		try {
			mappingId = "";
			name = "";
		}
		catch (UnsupportedOperationException e) {
			throw e;
		}
		catch (NullPointerException |ArrayStoreException e) {
			throw e;
		}
	}
}
