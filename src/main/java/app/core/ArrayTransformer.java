/*
 * Writes any Java array, primitive or object, as a JSON array by reflection, writing a separator
 * before each element except the first.
 */
package app.core;

import java.lang.reflect.Array;

public class ArrayTransformer extends AbstractTransformer
{
	@Override
	public void transform(Object obj)
	{
		ArrayScope aScope = getContext().beginArray();
		int len = Array.getLength(obj);
		for(int i = 0 ; i < len ; i++) { 
			if (!aScope.isFirst())
				getContext().writeSeparator();
			// The scope must be advanced after the isFirst check, or the first element would also
			// get a separator.
			aScope.next();
			getContext().writeValue(Array.get(obj, i));
		}
		getContext().endArray();
	}
	
}
