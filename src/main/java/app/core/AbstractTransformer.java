package app.core;

public abstract class AbstractTransformer implements Transformer, Inlinable
{
	public JsonWriter getContext()
	{
		return JsonWriter.instance();
	}	
	
	@Override
	public Boolean isInline()
	{
		return false;
	}
	
}
