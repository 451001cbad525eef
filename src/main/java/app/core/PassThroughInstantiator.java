/*
 * ObjectFactory that returns the parsed data unchanged, ignoring the target type.
 */
package app.core;

import java.lang.reflect.Type;
import flexjson.ObjectFactory;
import flexjson.ObjectBinder;

public class PassThroughInstantiator implements ObjectFactory {

	@Override
	public Object instantiate(ObjectBinder ctx, Object data, Type type, Class rawType) {
		return data;
	}

}
