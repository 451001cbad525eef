/*
 * Binds data into a TreeSet, so elements end up sorted, duplicates collapse and elements must be
 * mutually Comparable.
 */
package app.core;

import java.lang.reflect.Type;
import java.util.Collection;
import java.util.TreeSet;
import flexjson.ObjectFactory;
import flexjson.ObjectBinder;

public class SetInstantiator implements ObjectFactory {

	@Override
	public Object instantiate(ObjectBinder ctx, Object data, Type type, Class rawType) {
		if (data instanceof Collection) {
			return ctx.bindIntoCollection((Collection)data, new TreeSet(), type);
		}
		// A single non-collection value is bound and becomes a one-element set.
		TreeSet set = new TreeSet();
		set.add(ctx.bind(data));
		return set;
	}
}
