package app.core;

import java.lang.reflect.Type;

public class PassThroughInstantiator implements Instantiator {

	@Override
	public Object instantiate(DeserializationContext ctx, Object data, Type type, Class rawType) {
		return data;
	}

}
