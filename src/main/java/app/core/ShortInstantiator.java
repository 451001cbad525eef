/*
 * Binds data to a Short. Numbers are narrowed with shortValue, so 70000 wraps to 4464, and other
 * values are parsed, so "70000" fails.
 */
package app.core;

import java.lang.reflect.Type;
import flexjson.ObjectFactory;
import flexjson.ObjectBinder;

public class ShortInstantiator implements ObjectFactory {

	@Override
	public Object instantiate(ObjectBinder ctx, Object data, Type type, Class rawType) {
		if (data instanceof Number) {
			return ((Number)data).shortValue();
		}
		try {
			return Short.parseShort(data.toString());
		} catch (Exception e) {
			throw ctx.cannotConvertValueToTargetType(data, Short.class);
		}
	}
}
