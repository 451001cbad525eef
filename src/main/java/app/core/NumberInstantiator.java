/*
 * Turns a JsonNumber into a Long when it holds an integer, otherwise into a Double, so "12" gives
 * 12L and "1.5" gives 1.5.
 */
package app.core;

import java.lang.reflect.Type;
import flexjson.ObjectFactory;
import flexjson.JsonNumber;
import flexjson.ObjectBinder;

public class NumberInstantiator implements ObjectFactory {

	@Override
	public Object instantiate(ObjectBinder ctx, Object data, Type type, Class rawType) {
		JsonNumber number = (JsonNumber)data;
		if (number.isLong()) {
			return number.longValue();
		}
		return number.doubleValue();
	}

}
