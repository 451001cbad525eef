/*
 * Attaches a TermsItemView's icon and name views and later detaches them. The constructor looks up
 * each required view in the source by id and type, passing a label string built by decodeString
 * from the static tables; unbind clears the target and both fields and may run only once.
 */
package tw.com.galvonex.easyhami.settings.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import app.core.ViewFinder;

import tw.com.galvonex.easyhami.R;

public class TermsItemView_ViewBinding implements Unbinder {
    private TermsItemView target;
	
	private static int indexBase = 1283427431;
	private static int charOffset = 2076013231;
	private static byte[] byteTable = {-107, -9, -31, -8, -42, -29, -21, -39, 9, -64, -28, -15, -33, 39, -20, -95, -35, -20,
			-31, -24, -52, 46, 24, 47, -2, 24, 47, 45, 11, 20, 40, 15, 99, 35, -40, 20, 35, 24, 31, 0, 0};
	private static short[] shortTable;
	private static int keyOffset = 99;

  public TermsItemView_ViewBinding(TermsItemView target, View source) {
    this.target = target;

    target.iconImageView = ViewFinder.findRequiredViewAsType(source, R.id.iconImageView, decodeString((byte) 0,
			-2076013129, (short) 27, -1283427431, -78).intern(), ImageView.class);
			target.nameTextView = ViewFinder.findRequiredViewAsType(source, R.id.nameTextView, decodeString((byte) 0,
			-2076013129, (short) -28, -1283427411, -79).intern(), TextView.class);
  }

  // Decodes an obfuscated string from the lookup table, walking it backwards and adding each delta to the previous char.
  private static String decodeString(byte mask, int index, short s, int d, int en) {
	  final StringBuilder builder = new StringBuilder();
	  en = en + keyOffset;
	  // start is set only when the adjusted length is -1; the length is then read from the table
	  // at d+indexBase, and reading begins one slot later.
	  int start = en == -1 ? 1 : 0;
	  
	  if (start != 0) {
	    	if (byteTable!=null) {
	    		en= byteTable[d+indexBase];
	    		en=en+keyOffset;
	    		en = (byte)en;
	    	} else {
	    		en= shortTable[d+indexBase];
	    		en=en+keyOffset;
	    		en = (short)en;
	    	}
	    }
	    
	    if (en > 0) {
	    	// Adding indexBase cancels the negative d, so d=-1283427431 with length -78+99=21
	    	// gives slot 19, and the loop reads slots 19 down to 0.
	    	int base = d+(en-2)+indexBase+(start != 0 ? 1 : 0); 
	    char prv = (char) (charOffset + index);
	    builder.append(prv);

	    for (int i = 1; i < en; i++) {
	        if (byteTable!=null) {
	        	// Each char is the adjusted table byte, truncated to byte and XORed with mask,
	        	// plus the previous char.
	        	prv = (char) (((byte) (byteTable[base--] + s) ^ mask) + prv);
	        } else {
	        	prv = (char) (((short) (shortTable[base--] + s) ^ mask) + prv);
	        }
	        
	        builder.append(prv);
	    }
	    }
	    
	    return builder.toString();
}

	@Override
	public void unbind() {
		TermsItemView target = this.target;
		// A second unbind throws because the first one set target to null.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;
		target.iconImageView = null;
		target.nameTextView = null;
	}
}
