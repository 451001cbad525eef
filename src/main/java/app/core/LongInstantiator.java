/*
 * Binds data to a Long. Numbers are narrowed with longValue, so 3.9 gives 3, and other values are
 * parsed from their text.
 */
package app.core;

import java.lang.reflect.Type;
import flexjson.ObjectFactory;
import flexjson.ObjectBinder;

public class LongInstantiator implements ObjectFactory {

	@Override
	public Object instantiate(ObjectBinder ctx, Object data, Type type, Class rawType) {
		if (data instanceof Number) {
			return ((Number)data).longValue();
		}
		try {
			return Long.parseLong(data.toString());
		} catch (Exception e) {
			throw ctx.cannotConvertValueToTargetType(data, Long.class);
		}
	}
}
