/*
 * Writes any object as a quoted JSON string of its toString result; null input throws.
 */
package app.core;

public class StringTransformer extends AbstractTransformer
{
	@Override
	public void transform(Object instance)
	{
		getContext().writeString(instance.toString());
	}
	
}
