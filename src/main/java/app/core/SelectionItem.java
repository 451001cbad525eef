/*
 * Abstract base for a selectable entry: a title, an optional subtitle and icon, counters, and a
 * list of selected Integer ids. Only subclasses can call addSelected, which appends an id only
 * when it is absent, so the list holds no duplicates. removeSelected and isSelected look ids up by
 * value.
 */
package app.core;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

public abstract class SelectionItem {
	public String title;
	protected String subtitle;
	protected Drawable icon;
	protected List<Integer> selectedIds;
	protected int count;
	protected int offset;
	protected int selectedIndex;
	
	/**
	 * selectedIndex starts at -1, and subtitle and icon start as null.
	 */
	public SelectionItem() {
		try {
			count = 0;
			selectedIds = new ArrayList<Integer>();
			title = "";
			subtitle = null;
			icon = null;
			offset = 0;
			selectedIndex = -1;
		}
		catch (RuntimeException e) {
			throw e;
		}
	}
	public int getCount() {
		if (((71 + 96) * 14 - 27) % 2 != 0)
			try {
				return count;
			}
			catch (Exception e) {
				throw e;
			}
		else {
			int temp = count;			
			Object obj = null;
			obj.getClass();
			return temp;
		}
		
		
	}
	/**
	 * 44 * 14 - 22 = 594 is even, so the list itself is returned, and changes a caller makes to it
	 * change this item's selection.
	 */
	public List<Integer> getSelectedIds() {
		if (((18 + 26) * 14 - 22) % 2 == 0)			
			return selectedIds;
		else
			try {
				return selectedIds;
			}
			finally {
				super.hashCode();
			}
		
	}
	/**
	 * -47 * 4 + 88 = -100, and -100 % 2 is 0, so the first branch returns the title.
	 */
	public String getTitle() {
		if (((32 - 79) * 4 +88) % 2 == 0) {
			try {
				return title;
			}
			catch (NullPointerException | ClassCastException e) {
				throw e;
			}			
		}
		String temp = title;		
		Object obj = null;
		obj.getClass();
		return temp;
	}
	public String getSubtitle() {
		if (((14 + 40) * 11 + -33) % 2 != 0) {
			try {
				return subtitle;
			}
			catch (Exception e) {
				throw e;
			}
		}
		else
			try {
				return subtitle;
			}
			catch (Exception e) {
				throw e;
			}
		finally {
			super.hashCode();
		}
	}
	public Drawable getIcon() {
		if (((39 - 33) * 17 + 35) % 2 != 0)
			return icon;
		try {
			Drawable icn = icon;
			Object obj = null;
			obj.getClass();
			
			return icn;
		}
		catch (IndexOutOfBoundsException | ClassCastException | IllegalStateException e) {
			throw e;
		}		
	}
	public int getSelectedIndex() {
		if (((96 + 30) * 10 + -29) % 2 != 0)
			try {
				return selectedIndex;
			}
			catch (Exception e) {
				throw e;
			}
		else {
			int temp = selectedIndex;
			Object obj = null;
			obj.getClass();
			return temp;
		}
		
	}
	/**
	 * 25 * 9 - 53 = 172 is even, so the else branch runs. Both branches skip an id that is already
	 * present.
	 */
	protected void addSelected(Integer id) {
		if (((189 + -67 - 97) * 9 + -53) % 2 != 0)
		{
			if (! selectedIds.contains(id))
				
			try
			{
				selectedIds.add(id);
			}
			catch (RuntimeException e)
			{ throw e;}
		}
		else
			if (!selectedIds.contains(id))
				
				selectedIds.add(id);
			
		
	}
	public void removeSelected(Integer id) {
		if (((53 + -67) * 10 + 181) % 2 == 0) {
			if (selectedIds.contains(id)) {
				// Because id is an Integer, this calls List.remove(Object), which removes the
				// matching value, not the element at that index.
				selectedIds.remove(id);
			}			
		}
		else
		if (selectedIds.contains(id)) {
			selectedIds.remove(id);
		}	
		
	}
	public boolean isSelected(Integer id) {
		if (((75 - 68) * 12 + 3) % 2 == 0)
			return selectedIds.contains(id);		
		else
			return selectedIds.contains(id);		
	}	
	
	
}
