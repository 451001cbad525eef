/*
 * Sets up a toolbar with a back arrow whenever a layout is set, and manages a modal progress
 * dialog for loading. The helper runnables and the click listener reach the private methods
 * through the static entry points at the end. Showing and dismissing the dialog are posted to the
 * UI thread. Once the loading flag is raised, both the show and dismiss steps are skipped. The
 * activity can join an event bus, and it closes itself when a tagged event with a matching label
 * arrives.
 */
package app.core;

import android.app.ProgressDialog;
import android.view.View;

import tw.com.galvonex.easyhami.R;
import org.greenrobot.eventbus.Subscribe;

public class ToolbarActivity extends BaseActivity2
{
  private static long label = 0L;
  private static int mode = 0;
  private static char cache = '\ua3d1';
  private ProgressDialog progressDialog;
  private boolean loading;
  
  public ToolbarActivity() {
    this.loading = false;
  }
  
  @Override
  public void setContentView(int layoutResID) {
    // The toolbar is looked up only after the layout is inflated, because findViewById would find
    // nothing before that.
    super.setContentView(layoutResID);
    setupToolbar();
  }
  
  private void setupToolbar()
  {
    AppToolbar toolbar = (AppToolbar)findViewById(R.id.toolbar);
    // Layouts without a toolbar view are left untouched.
    if (toolbar == null) {
      return;
    }
    setActionBarToolbar(toolbar);
    // Clears the title, so nothing shows until setToolbarTitle or setToolbarTitleRes is called.
    setTitle("");
    toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
    
    BaseActivityClickListener listener = new BaseActivityClickListener(this);
    toolbar.setNavigationOnClickListener(listener);
  }
  
  void onNavigationClick(View v) {
    onBackPressed();
  }
  
  public void setToolbarTitle(String title)
  {
    setTitle(title);
  }
  
  public void setToolbarTitleRes(int titleResId) {
    String title = getString(titleResId);
    setTitle(title);
  }
  
  protected DialogBuilder createProgressDialog()
  {
    DialogBuilder.Builder builder = new DialogBuilder.Builder(this).setLayout(R.layout.dialog_in_progress, false);
    builder = builder.setCancelable(false);
    DialogBuilder dialog = builder.build();
    return dialog;
  }
  
  public void updateLoadingState()
  {
    // This only ever sets the flag to true, and after it prepare and dismissProgressDialog both do
    // nothing.
    loading = true;
  }
  
  public boolean isLoading()
  {
    return loading;
  }
  
  public void registerBus()
  {
    Dispatcher2.getInstance().register(this);
  }
  
  public void unregisterBus()
  {
    Dispatcher2.getInstance().unregister(this);
  }
  
  public void refreshLoadingOnUi() {
    // Posted through runOnUiThread, so callers on background threads can still trigger the dialog.
    runOnUiThread(new BaseActivityDelayedRunnable(this));
  }
  
  // Shows an indeterminate progress dialog unless the flag is set.
  private void prepare()
  {
    if (!isLoading()) {
      String msg = getResources().getString(R.string.str_point_activity_loading_msg);
      progressDialog = ProgressDialog.show(this, "", msg, true);
    }
  }
  
  public void hideLoadingOnUi() {
    runOnUiThread(new BaseActivityRunnable(this));
  }
  
  private void dismissProgressDialog() {
    if (!isLoading() && progressDialog != null && progressDialog.isShowing())
    {
      progressDialog.dismiss();
    }
  }
  
  @Subscribe
  public void onEvent(TaggedItem event) {
    String tag = event.getLabel();
    // Matches on the hash first, then confirms with equals, so a label that only shares the hash
    // does not finish the screen.
    switch (tag.hashCode())
    {
    case -144543474: 
      if (tag.equals(decodeString(0, new char[] {}, '\0', new char[] {}, new char[] {}).intern()))
      {
        finish();
      }
      break;
    }
  }
  
  private static String decodeString(int shift, char[] seedSource, char mask, char[] data, char[] keySource)
  {
    // Both arrays are cloned, so the mixing below changes only local copies.
    char[] key = (char[])keySource.clone();
    char[] seed = (char[])seedSource.clone();
    key[0] = ((char)(key[0] ^ mask));
    seed[2] = ((char)(seed[2] + shift));
    int length = data.length;
    char[] result = new char[length];
    for (int j = 0; j < length; j++) {
      CharMixer.mix(key, seed, j);
      // Each output char is XORed with one of four key slots, taken in rotation by (j + 3) % 4,
      // and with the three static fields; for j = 0 it uses key[3].
      result[j] = ((char)(data[j] ^ key[((j + 3) % 4)] ^ label ^ mode ^ cache));
    }
    return new String(result);
  }
  
  // Entry points used by the listener and runnables of this screen.
  static void callPrepare(ToolbarActivity activity) {
    activity.prepare();
  }
  
  static void callNavigationClick(ToolbarActivity activity, View v) {
    activity.onNavigationClick(v);
  }
  
  static void callDismissProgressDialog(ToolbarActivity activity) {
    activity.dismissProgressDialog();
  }
}
