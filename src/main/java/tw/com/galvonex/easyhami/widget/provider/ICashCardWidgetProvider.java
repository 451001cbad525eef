/*
 * Overrides the CardWidgetProvider2 hooks for one card widget: a drawable resource as its layout,
 * the fixed id 1, WidgetBroadcaster.extraKeyName as its action, and a provider name and preference
 * key built at runtime by decodeString6.
 */
package tw.com.galvonex.easyhami.widget.provider;

import app.core.CardWidgetProvider2;
import app.core.WidgetBroadcaster;

import tw.com.galvonex.easyhami.R;

/**
 * ICASH卡桌面小工具
 */
public class ICashCardWidgetProvider extends CardWidgetProvider2 {
	/**
	 * Fixed key XORed into every decoded char along with the per-position term.
	 */
	private static long sortToc = 2032360438209121012L;

	@Override
	public int getLayoutId() {
        return R.drawable.im_icash_widget;
    }

    @Override
    public int getWidgetId() {
		return 1;
    }

    @Override
    public String getProviderName() {
		return decodeString6(new char[] {}).intern();
    }

    @Override
    public String getActionName() {
        return WidgetBroadcaster.extraKeyName;
    }

    @Override
    public String getPreferenceKey() {
		return decodeString6(new char[] {}).intern();
    }

    // The first char is the per-string key; the rest is XORed with it and the fixed key
    private static String decodeString6(char s[]) {
        char k = s[0];
        char[] d = new char[s.length - 1];
        for(int i = 1; i < s.length; i++){
        	// The i*k term makes the mask differ at each position; with k=2, the char at i=3 is
        	// XORed with 6 and sortToc.
        	d[i-1] = (char) (s[i]^((i*k))^sortToc);
        }
        String result = new String(d);
        return result;
     }

}
