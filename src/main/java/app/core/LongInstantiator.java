package app.core;

import java.lang.reflect.Type;

public class LongInstantiator implements Instantiator {

	@Override
	public Object instantiate(DeserializationContext ctx, Object data, Type type, Class rawType) {
		if (data instanceof Number) {
			return ((Number)data).longValue();
		}
		try {
			return Long.parseLong(data.toString());
		} catch (Exception e) {
			throw ctx.typeError(data, Long.class);
		}
	}
}
