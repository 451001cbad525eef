package app.core;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ListInstantiator implements Instantiator {

	@Override
	public Object instantiate(DeserializationContext ctx, Object data, Type type, Class rawType) {
		if (data instanceof Collection) {
			return ctx.deserializeCollection((Collection)data, new ArrayList(), type);
		}
		List list = new ArrayList();
		list.add(ctx.deserialize(data));
		return list;
	}
}
