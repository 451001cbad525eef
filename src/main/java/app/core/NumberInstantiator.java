package app.core;

import java.lang.reflect.Type;

public class NumberInstantiator implements Instantiator {

	@Override
	public Object instantiate(DeserializationContext ctx, Object data, Type type, Class rawType) {
		JsonNumber number = (JsonNumber)data;
		if (number.isLong()) {
			return number.longValue();
		}
		return number.doubleValue();
	}

}
