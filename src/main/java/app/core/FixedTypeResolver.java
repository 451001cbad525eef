package app.core;
import flexjson.ClassLocator;
import flexjson.ObjectBinder;
import flexjson.Path;

/**
 * ClassLocator that ignores the binder and path and returns the class given at construction, so
 * every value it locates binds to that one type.
 */
public class FixedTypeResolver implements ClassLocator {

	private Class type;
	public FixedTypeResolver(Class type) {
		this.type = type;
	}

	@Override
	public Class locate(ObjectBinder ctx, Path scope) {
		return type;
	}
	
}
