/*
 * Writes a Class as a quoted JSON string holding its getName value.
 */
package app.core;

public class ClassTransformer extends AbstractTransformer
{
	@Override
	public void transform(Object instance)
	{
		getContext().writeString(((Class<?>)instance).getName());	
	}
	
}
