package app.core;
import flexjson.ObjectBinder;

public class FixedTypeResolver implements TypeResolver {

	private Class type;
	public FixedTypeResolver(Class type) {
		this.type = type;
	}

	@Override
	public Class resolve(ObjectBinder ctx, TypeScope scope) {
		return type;
	}
	
}
