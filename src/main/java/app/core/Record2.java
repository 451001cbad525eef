/*
 * Abstract base holding eight descriptive strings that are set once by the constructor and read
 * through getters. Subclasses such as TaggedRecord2 pass these eight values up through the
 * constructor. The fields are protected, so subclasses can read or replace them directly.
 */
package app.core;

public abstract class Record2 {
	protected String label;
	protected String description;
	protected String symbol;
	protected String unit;
	protected String prefix;
	protected String suffix;
	protected String note;
	protected String category;

	/**
	 * Each field is set to an empty string and then to its argument, so a null argument leaves
	 * that field null, not empty.
	 */
	public Record2(String label, String description, String symbol,
			String unit, String prefix, String suffix, String note, String category) {
		try {
			this.label = "";
			this.description = "";
			this.symbol = "";
			this.unit = "";
			this.prefix = "";
			this.suffix = "";
			this.note = "";
			this.category = "";
			
			this.label = label;
			this.description = description;
			this.symbol = symbol;
			this.unit = unit;
			this.prefix = prefix;
			this.suffix = suffix;
			this.note = note;
			this.category = category;
			
		}
		catch (NumberFormatException e) {
			throw e;
		}		
	}
	/**
	 * The test computes 83 * 15 - 49 = 1196, which is even, so the label is returned from the last
	 * line.
	 */
	public String getLabel() {
		if (((13 + 70) * 15 - 49) % 2 != 0) {
			String str = label;
			Object obj = null;
			obj.getClass();
			
			return str;
		}
		
		return label;		
	}
	public String getDescription() {
		if (((47 + 66) * 18 + -57) % 2 != 0)
			return description;
		else{
			String temp = description;			
			Object obj = null;
			obj.getClass();
			
			return temp;
		}		
	}
	public String getSymbol() {
		if (((85 - 7) * 11 - 30) % 2 == 0) {
			return symbol;			
		}
		try {
			String symb = symbol;			
			Object obj = null;
			obj.getClass();
			
			return symb;
		}
		catch (IllegalArgumentException e) {
			throw e;
		}		
	}
	public String getUnit() {
		if (((48 + 32) * 12 + 2) % 2 == 0)
			return unit;
		else
		{
			String temp = unit;			
			Object obj = null;
			obj.getClass();
			return temp;
		}
		
		
	}
	/**
	 * 35 * 17 + 3 = 598 is even, so the first branch returns prefix. The finally block belongs
	 * only to the try in the else branch, so it does not run.
	 */
	public String getPrefix() {
		if (((97 - 62) * 17 + 3) % 2 == 0)
			return prefix;		
		else
			try {
				return prefix;
			}
			catch (IllegalStateException e) {
				throw e;
			}
		finally {
			super.hashCode();
		}
	}
	/**
	 * 55 * 18 - 75 = 915 is odd, so suffix is returned from the last line.
	 */
	public String getSuffix() {
		if (((103 - 48) * 18 + -75) % 2 == 0) {
			String temp = suffix;			
			Object obj = null;
			obj.getClass();
			return temp;
		}
		
		return suffix;		
	}
	public String getCategory() {
		if (((94 + 17) * 11 - 21) % 2 == 0)
			return category;		
		else
			try {
				return category;
			}
			finally {
				int z = 10 + 10;
			}		
		
		
	}
}
