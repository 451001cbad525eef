package app.core;

public class FixedTypeResolver implements TypeResolver {

	private Class type;
	public FixedTypeResolver(Class type) {
		this.type = type;
	}

	@Override
	public Class resolve(DeserializationContext ctx, TypeScope scope) {
		return type;
	}
	
}
