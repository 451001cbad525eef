package app.core;

import android.content.Context;

import java.util.HashMap;

final class PromptDialogCallbacks implements DoneListener {
    private static int flowState = 0;
    private static int flowToggle = 1;
    private static long cipherKey = -776840855996101451L;
    private static char[] cipherData = {};
    final StringBuffer bufferURL;
    final StringBuffer bufferLabel;
    final StringBuffer bufferName;
    final StringBuffer bufferPin;
    final Context context;
    final ApiError.ErrorDetail errorCallback;
    final String itemName;
    final ResultHandler2 resultHandler;

    PromptDialogCallbacks(Context context, StringBuffer bufferName, StringBuffer bufferLabel, StringBuffer bufferURL, StringBuffer bufferPin, String itemName, ResultHandler2 resultHandler, ApiError.ErrorDetail errorCallback) {
        this.context = context;
        this.bufferName = bufferName;
        this.bufferLabel = bufferLabel;
        int state = flowState + 92 - 1;
        flowToggle = state % 128;
        this.bufferURL = bufferURL;
        this.bufferPin = bufferPin;
        if (state % 2 == 0) {
            // Opaque branch: dereferencing null throws a NullPointerException here.
            int length = ((Object[]) null).length;
        }
        this.itemName = itemName;
        this.resultHandler = resultHandler;
        this.errorCallback = errorCallback;
    }

    @Override
    public void onDone() {
        int state = flowState + 113;
        flowToggle = state % 128;
        String message = decode(61, '\0', 0).intern();
        state = flowToggle + 102 - 1;
        flowState = state % 128;
        CrashLogger.logError(message);
        ScreenLockHelper.setLocked(true);
        ActionRegistry.register(this.context, new ReportSender(this));
        Context promptContext = this.context;
        PromptAction promptAction = new PromptAction(this);
        state = flowState + 111;
        flowToggle = state % 128;
        ActionRegistry.register(promptContext, promptAction);
        state = flowState + 23;
        flowToggle = state % 128;
    }

    @Override
    public void onDoneWithCode(int errorCode) {
        StringBuilder stringBuilder = new StringBuilder();
        int state = flowToggle + 103;
        flowState = state % 128;
        StringBuilder message = stringBuilder.append(decode(69, '\ua40e', 61).intern()).append(errorCode);
        if (state % 2 != 0) {
            // Opaque branch: division by zero throws an ArithmeticException here.
            int quotient = 12 / 0;
        }
        state = flowState + 51;
        flowToggle = state % 128;
        String str = message.toString();
        CrashLogger.logError(str);
        ScreenLockHelper.setLocked(false);
        HashMap buildParams = ServiceBinder.buildParams(errorCode);
        ResultHandler2 resultHandler = this.resultHandler;
        ApiError apiError = new ApiError(this.errorCallback, 504, (String) buildParams.get(decode(7, '\u2c8f', 130).intern()),
                (String) buildParams.get(decode(4, '\u350b', 137).intern()));
        state = flowToggle + 119;
        flowState = state % 128;
        resultHandler.deliverMessage(apiError);
        state = flowToggle + 43;
        flowState = state % 128;
    }

    // Decodes an obfuscated string: each char of the table is XORed with the position times the key and with the given char.
    private static String decode(int length, char key, int offset) {
        char[] chars = new char[length];
        int index = 0;
        int state = flowState + 75;
        flowToggle = state % 128;
        while (index < length) {
            state = flowState + 87;
            flowToggle = state % 128;
            chars[index] = (char) (int) (cipherData[offset + index] ^ index * cipherKey ^ key);
            index++;
        }
        return new String(chars);
    }
}
