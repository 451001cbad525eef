package app.core;

import android.content.Context;
import android.os.Handler;
import android.widget.ImageView;
import tw.com.galvonex.easyhami.R;

/**
 * Callback for a point request made by {@link PointCardController}. On success it
 * forwards the result to the controller; on failure it posts the error to the
 * controller's handler and shows an error dialog.
 */
class PointCardController$4 implements PointApi.Callback {
    // Counters that steer the opaque branches below.
    static int branchState = 0;
    static int branchSeed = 1;

    // Lookup table and grid width used by decode().
    private static char[] table = {};
    private static char gridWidth = '\u0003';

    final PointCardController this$0;
    final String val$cardNumber;
    final String val$cardCode;
    final ImageView val$cardImage;
    final String val$cardExtra;

    PointCardController$4(PointCardController controller, String cardNumber, String cardCode, ImageView cardImage, String cardExtra) {
        this$0 = controller;
        val$cardNumber = cardNumber;
        int next = branchSeed + 0x19;
        branchState = next % 128;
        val$cardCode = cardCode;
        val$cardImage = cardImage;
        if (next % 2 != 0) {
            ((PointCardController$4) null).super$hashCode();
        }
        val$cardExtra = cardExtra;
    }

    @Override
    public void onSuccess(String result) {
        int next = branchSeed + 0x49;
        branchState = next % 128;
        PointCardController controller = this$0;
        String cardNumber = val$cardNumber;
        String cardCode = val$cardCode;
        ImageView cardImage = val$cardImage;
        if (next % 2 != 0) {
            int crash = 97 / 0;
        }
        int second = branchState + 0x51;
        branchSeed = second % 128;
        PointCardController.access$3500(controller, cardNumber, cardCode, cardImage, result, val$cardExtra);
        int third = branchSeed + 0x2f;
        branchState = third % 128;
        if (third % 2 != 0) {
            ((PointCardController$4) null).super$hashCode();
        }
    }

    @Override
    public void onFailure(PointApiError error) {
        PointCardController controller = this$0;
        Handler handler = PointCardController.access$3600(controller);
        PointCardErrorTask task = new PointCardErrorTask(this, error);
        int next = branchSeed + 71;
        branchState = next % 128;
        handler.post(task);
        if (next % 2 != 0) {
            ((PointCardController$4) null).super$hashCode();
        }
    }

    /**
     * Shows the error dialog for the given error, if the controller still has a context.
     */
    final void handleFailure(PointApiError error) {
        int next = branchState + 0x15;
        branchSeed = next % 128;
        if (next % 2 == 0) {
            Context context = PointCardController.access$3300(this$0);
            int crash = 94 / 0;
            if (context == null) {
                return;
            }
        } else if (PointCardController.access$3300(this$0) == null) {
            return;
        }
        if (error == null) {
            return;
        }

        int second = branchState + 0x59;
        branchSeed = second % 128;
        PointCardController controller = this$0;
        String decodedLabel = decode((byte) 1, 6, new char[]{})
                .intern();
        int third = branchState + 0x79;
        branchSeed = third % 128;
        String title = PointCardController.access$3300(this$0)
                .getString(R.string.str_point_user_is_you_error_title);
        PointCardController messageSource = this$0;
        if (third % 2 == 0) {
            ((PointCardController$4) null).super$hashCode();
        }
        String message = PointCardController.access$3300(messageSource)
                .getString(R.string.str_point_user_is_you_error_msg);
        StringBuilder builder = new StringBuilder();
        int fourth = branchSeed + 5;
        branchState = fourth % 128;
        StringBuilder detail;
        if (fourth % 2 != 0) {
            detail = builder.append(decode((byte) 11, 4, new char[]{})
                    .intern());
        } else {
            detail = builder.append(decode((byte) 101, 3, new char[]{})
                    .intern());
        }
        int fifth = branchSeed + 0xf;
        branchState = fifth % 128;
        controller.submitRequest(decodedLabel, title, message, true, detail.append(error.code).toString());
    }

    /**
     * Decodes an encoded string pairwise using the lookup grid.
     */
    private static String decode(byte offset, int length, char[] source) {
        char[] grid = table;
        char width = gridWidth;
        char[] result = new char[length];
        if (length % 2 != 0) {
            int next = branchState + 111;
            branchSeed = next % 128;
            length--;
            result[length] = (char) (source[length] - offset);
            int after = branchSeed + 7;
            branchState = after % 128;
        }
        if (length > 1) {
            int next = branchSeed + 79;
            branchState = next % 128;
            int index = 0;
            while (index < length) {
                char first = source[index];
                char second = source[index + 1];
                if (first == second) {
                    result[index] = (char) (first - offset);
                    result[index + 1] = (char) (second - offset);
                } else {
                    int firstRow = CipherGrid.rowOf(first, width);
                    int firstColumn = CipherGrid.columnOf(first, width);
                    int secondRow = CipherGrid.rowOf(second, width);
                    int secondColumn = CipherGrid.columnOf(second, width);
                    if (firstColumn == secondColumn) {
                        int shiftedFirstRow = CipherGrid.shift(firstRow, width);
                        int shiftedSecondRow = CipherGrid.shift(secondRow, width);
                        result[index] = grid[CipherGrid.cellIndex(shiftedFirstRow, firstColumn, width)];
                        result[index + 1] = grid[CipherGrid.cellIndex(shiftedSecondRow, secondColumn, width)];
                    } else if (firstRow == secondRow) {
                        int step = branchSeed + 41;
                        branchState = step % 128;
                        int shiftedFirstColumn = CipherGrid.shift(firstColumn, width);
                        int shiftedSecondColumn = CipherGrid.shift(secondColumn, width);
                        result[index] = grid[CipherGrid.cellIndex(firstRow, shiftedFirstColumn, width)];
                        result[index + 1] = grid[CipherGrid.cellIndex(secondRow, shiftedSecondColumn, width)];
                    } else {
                        result[index] = grid[CipherGrid.cellIndex(firstRow, secondColumn, width)];
                        result[index + 1] = grid[CipherGrid.cellIndex(secondRow, firstColumn, width)];
                    }
                }
                index += 2;
                int step = branchState + 11;
                branchSeed = step % 128;
            }
        }
        return new String(result);
    }

    static void access$2300(PointCardController$4 callback, PointApiError error) {
        int next = branchState + 71;
        branchSeed = next % 128;
        callback.handleFailure(error);
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    private int super$hashCode() {
        return super.hashCode();
    }
}
