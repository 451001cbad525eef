/*
 * Base for transformers: each subclass writes through the shared JsonWriter instance and reports
 * itself as not inline.
 */
package app.core;

import flexjson.transformer.Inline;
import flexjson.transformer.Transformer;

public abstract class AbstractTransformer implements Transformer, Inline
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
