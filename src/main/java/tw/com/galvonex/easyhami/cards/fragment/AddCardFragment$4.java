/*
 * Sets the owning fragment's card action from a step code captured at construction, then asks the
 * session config to prepare the fragment's web view for that action and attaches an
 * AddCardWebViewClient to the result. The action is reset to IDLE first, so an unmatched step code
 * leaves it IDLE. The static branchSeed and branchState counters are rewritten along the way but
 * never decide which action is chosen.
 */
package tw.com.galvonex.easyhami.cards.fragment;

import app.core.CardAction;
import app.core.SessionManager;

class AddCardFragment$4 implements Runnable
{
	private static int branchSeed = 0;
	private static int branchState = 1;
	final int val$step;
	final AddCardFragment this$0;

	AddCardFragment$4(final AddCardFragment this$0, final int val$step) {
		this.this$0 = this$0;
		this.val$step = val$step;
	}
	
	@Override
	public void run() {
		AddCardFragment.setCardAction(this.this$0, CardAction.IDLE);
		final int seed = AddCardFragment$4.branchSeed;
		final int n = (seed ^ 0x47) + ((seed & 0x47) << 1);
		AddCardFragment$4.branchState = n % 128;
		// Step codes map to actions: 1 gives ADD; 2, 21, 22 and 23 give EDIT; 3 and 31 give
		// REMOVE; 4 gives REFRESH. For example, step 22 sets EDIT.
		switch (this.val$step) {
			case 1: {
				AddCardFragment.setCardAction(this.this$0, CardAction.ADD);
				final int n2 = AddCardFragment$4.branchState + 25;
				AddCardFragment$4.branchSeed = n2 % 128;
				break;
			}
			case 2:
			case 21:
			case 22:
			case 23: {
				AddCardFragment.setCardAction(this.this$0, CardAction.EDIT);
				final int seed2 = AddCardFragment$4.branchSeed;
				final int n2 = (seed2 & 0x11) + (seed2 | 0x11);
				AddCardFragment$4.branchState = n2 % 128;
				break;
			}
			case 3:
			case 31: {
				AddCardFragment.setCardAction(this.this$0, CardAction.REMOVE);
				final int n2 = AddCardFragment$4.branchSeed + 119;
				AddCardFragment$4.branchState = n2 % 128;
				break;
			}
			case 4: {
				AddCardFragment.setCardAction(this.this$0, CardAction.REFRESH);
				final int n2 = AddCardFragment$4.branchSeed + 31;
				AddCardFragment$4.branchState = n2 % 128;
				break;
			}
			default:
				break;
		}
		final int n3 = AddCardFragment$4.branchState + 16 - 1;
		AddCardFragment$4.branchSeed = n3 % 128;
		// prepareView receives the action just set, the current view and a callback bound to this
		// runnable, and its return value replaces mWebView; it may be null, hence the check before
		// the client is attached.
		this.this$0.mWebView = SessionManager.getInstance().getConfig().prepareView(AddCardFragment.getCardAction(this.this$0), this.this$0.mWebView, new AddCardFragment$4$1(this));
		if (this.this$0.mWebView != null) {
			this.this$0.mWebView.setWebViewClient(new AddCardWebViewClient(this));
		}
	}
}
