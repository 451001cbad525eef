package app.core;

import java.lang.reflect.Type;

public class ShortInstantiator implements Instantiator {

	@Override
	public Object instantiate(DeserializationContext ctx, Object data, Type type, Class rawType) {
		if (data instanceof Number) {
			return ((Number)data).shortValue();
		}
		try {
			return Short.parseShort(data.toString());
		} catch (Exception e) {
			throw ctx.typeError(data, Short.class);
		}
	}
}
