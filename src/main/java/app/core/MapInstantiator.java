/*
 * Binds map data into a new map from createMap, passing the declared key and value types when the
 * target type is parameterized.
 */
package app.core;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import flexjson.ObjectFactory;
import flexjson.ObjectBinder;

public class MapInstantiator implements ObjectFactory {
	
	@Override
	public Object instantiate(ObjectBinder ctx, Object data, Type type, Class rawType) {
		if (type != null && type instanceof ParameterizedType) {
			ParameterizedType pt = (ParameterizedType)type;
			Type keyType = pt.getActualTypeArguments()[0];
			Type valueType = pt.getActualTypeArguments()[1];
			// An Object type argument is passed as null, so entries bind with no target type, the
			// same as a raw Map.
			return ctx.bindIntoMap((Map)data, createMap(), keyType == Object.class ? null : keyType, valueType == Object.class ? null : valueType);
		}
		// For a raw or null target type, keys and values bind without type hints.
		return ctx.bindIntoMap((Map)data, createMap(), null, null);
	}
	
	/**
	 * Subclasses can override this to bind into another HashMap subtype.
	 */
	protected HashMap<Object,Object> createMap() {
		return new HashMap<Object,Object>();
	}

}
