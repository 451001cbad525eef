/*
 * Binds seven fields of a BarcodeReaderActivity: a list, the toolbar, two buttons, the scanner
 * view, a spacer and a camera toggle. Three of the views get click handlers that all call
 * onViewClicked. The view references for those three are kept so unbind can detach the handlers
 * and null every field. Each lookup gets a string built by decryptBarcodeString from a consecutive
 * slice of the static charTable.
 */
package tw.com.galvonex.easyhami.smartpay_v2.barcode;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import app.core.AppToolbar;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import app.core.ViewFinder;

import tw.com.galvonex.easyhami.R;

public class BarcodeReaderActivity_ViewBinding implements Unbinder {
  private BarcodeReaderActivity target;

  /**
   * These three fields are held only so unbind can remove the click listeners it attached.
   */
  private View skipView;

  private View goSpayQueryView;

  private View changeCameraView;

  private static long xorKey = -9026981994654167914L;

  public BarcodeReaderActivity_ViewBinding(final BarcodeReaderActivity target, View source) {
    this.target = target;

    View view;
    // The arguments are length, mask and start offset. The slices follow one another: 0+22=22,
    // 22+15=37, 37+42=79, and so on up to 257+23=280.
    target.RV_BarcodeList = ViewFinder.findView(source, R.id.RV_BarcodeList,decryptBarcodeString(22,'\u6e3d',0).intern(),RecyclerView.class);
    target.toolbar = ViewFinder.findView(source, R.id.toolbar,decryptBarcodeString(15,'\000',22).intern(),AppToolbar.class);
    // The clickable views go through findRequiredView and then castView. The raw view is kept for
    // listener detachment, and the typed view is stored on the target.
    view = ViewFinder.findRequiredView(source, R.id.B_Skip,decryptBarcodeString(42,'\000',37).intern());
    target.nextBtn = ViewFinder.castView(view, R.id.B_Skip,decryptBarcodeString(15,'\000',79).intern(),Button.class);
    skipView = view;
    // Skip uses handler $3, the query button uses $2 and the camera toggle uses $5. Each one
    // forwards to target.onViewClicked.
    skipView.setOnClickListener(new BarcodeReaderActivity_ViewBinding$3(this, target));
    view = ViewFinder.findRequiredView(source, R.id.goSpayQueryButton,decryptBarcodeString(49,'\000',94).intern());
    target.goSpayQueryBtn = ViewFinder.castView(view, R.id.goSpayQueryButton,decryptBarcodeString(22,'\ub147',143).intern(),Button.class);
    goSpayQueryView = view;
    goSpayQueryView.setOnClickListener(new BarcodeReaderActivity_ViewBinding$2(this, target));
    target.barcodeScannerView = ViewFinder.findView(source, R.id.zxing_barcode_scanner,decryptBarcodeString(26,'\000',165).intern(),DecoratedBarcodeView.class);
    target.LL_Space = ViewFinder.findView(source, R.id.LL_Space,decryptBarcodeString(16,'\000',191).intern(),RelativeLayout.class);
    view = ViewFinder.findRequiredView(source, R.id.LL_ChangeCamera,decryptBarcodeString(50,'\000',207).intern());
    target.LL_ChangeCamera = ViewFinder.castView(view, R.id.LL_ChangeCamera,decryptBarcodeString(23,'\u8080',257).intern(),LinearLayout.class);
    changeCameraView = view;
    changeCameraView.setOnClickListener(new BarcodeReaderActivity_ViewBinding$5(this, target));
  }

  @Override
  public void unbind() {
    BarcodeReaderActivity target = this.target;
    // Clearing target first makes a repeated unbind throw rather than touch the null listener
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.RV_BarcodeList = null;
    target.toolbar = null;
    target.nextBtn = null;
    target.goSpayQueryBtn = null;
    target.barcodeScannerView = null;
    target.LL_Space = null;
    target.LL_ChangeCamera = null;

    // Listeners are removed before the references are dropped, so no handler can still reach the
    // target afterwards.
    skipView.setOnClickListener(null);
    skipView = null;
    goSpayQueryView.setOnClickListener(null);
    goSpayQueryView = null;
    changeCameraView.setOnClickListener(null);
    changeCameraView = null;
  }

    private static char[] charTable = {};

    private static int seed = 0;

    private static int nextSeed = 1;

    // Decodes a string of the given length from the character table, starting at the given index
    private static String decryptBarcodeString (int key, char defName, int index)
    {
        char[] tableArray = charTable;
        // The key is the output length, so key 22 yields a 22-character string.
        char[] tempCharArray = new char[key];
        int i = 0;
        // With seed 0 this gives 55, and the first step is 55+65=120. That is even, so the XOR
        // branch runs.
        nextSeed = (seed + 55) % 128;
        while (i < key)
        {
            int step = nextSeed + 65;
            seed = step % 128;
            if (step % 2 == 0)
            {
                // Each character is charTable[index+i] XOR i*xorKey XOR the mask, cut to 16 bits
                // by the char cast. At i=0 this is just the table entry XOR the mask.
                tempCharArray[i] = (char)(int)(tableArray[index + i] ^ i * xorKey ^ defName);
                i++;
            }
            else
            {
                tempCharArray[i] = (char)(int)(tableArray[index - i] - (i - xorKey) | defName);
                i += 127;
            }
        }
        return new String(tempCharArray);
    }
}
