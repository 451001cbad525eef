/*
 * Builds an ArrayList during binding: collection data is bound element by element using the target
 * type.
 */
package app.core;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import flexjson.ObjectFactory;
import flexjson.ObjectBinder;

public class ListInstantiator implements ObjectFactory {

	@Override
	public Object instantiate(ObjectBinder ctx, Object data, Type type, Class rawType) {
		if (data instanceof Collection) {
			return ctx.bindIntoCollection((Collection)data, new ArrayList(), type);
		}
		// Non-collection data, including a single scalar, is bound and wrapped as a one-element
		// list.
		List list = new ArrayList();
		list.add(ctx.bind(data));
		return list;
	}
}
