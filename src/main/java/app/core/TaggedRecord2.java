/*
 * Record2 subclass that adds a tag. Its constructor takes the tag between suffix and note and
 * passes the other eight values to Record2.
 */
package app.core;

public class TaggedRecord2 extends Record2 {
	
	private String tag;
	
	public TaggedRecord2(String label, String description, String symbol,
			String unit, String prefix, String suffix, String tag,
			String note, String category) {
		super(label, description, symbol, unit, prefix, suffix, note,
				category);
		
		try {
			// As in Record2, a null tag argument leaves the field null.
			this.tag = "";
			this.tag = tag;
		}
		catch (NumberFormatException | IllegalStateException e){
			throw e;
		}
		
	}

}
