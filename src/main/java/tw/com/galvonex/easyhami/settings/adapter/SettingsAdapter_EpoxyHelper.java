/*
 * Creates four settings row models on a SettingsAdapter controller with fixed negative ids, and
 * checks that the controller's model fields are not replaced between resets. resetAutoModels first
 * compares the controller's current fields with the references saved on the previous pass. It then
 * creates fresh models, sets their ids and saves the new references. A mismatch in reference or id
 * throws IllegalStateException. Two static counters are updated at most steps and are shared by
 * all instances.
 */
package tw.com.galvonex.easyhami.settings.adapter;

import app.core.CipherUtil;
import com.airbnb.epoxy.ControllerHelper;
import com.airbnb.epoxy.EpoxyModel;
import app.core.NormalItemModel;
import app.core.SwitchItemModel;

public class SettingsAdapter_EpoxyHelper extends ControllerHelper<SettingsAdapter> {
    private final SettingsAdapter controller;
    /**
     * Holds the controller field as of the last save. It is null until the first save, so the
     * first check passes only if the controller field is also null.
     */
    private EpoxyModel pushInBoxNotificationModel;
    private EpoxyModel clearEcDataModel;
    private EpoxyModel fingerPrinterModel;
    private EpoxyModel cameraDetectModel;
    // Rolling counters; their parity picks the branches taken below
    private static int stateIndex = 0;
    private static int stateToken = 1;
    // Keys handed to the string decoder
    private static char keyA = '\u80af';
    private static char keyB = '\u94f8';
    private static char keyC = '\ud990';
    private static char keyD = '\u0b24';

    public SettingsAdapter_EpoxyHelper(SettingsAdapter controller) {
        this.controller = controller;
    }

    /**
     * Validation must come before the fields are replaced, because it compares the previous pass's
     * fields with the saved snapshot.
     */
    @Override
    public void resetAutoModels() {
        validateModelsHaveNotChanged();
        controller.pushInBoxNotificationModel = new SwitchItemModel();
        int i = stateIndex;
        // ((i | k) << 1) - (i ^ k) equals i + k. With stateIndex 0 this gives 30 - 15 = 15.
        stateToken = (((i | 0xf) << 1) - (i ^ 0xf)) % 128;
        // These ids must match the ids passed to validateSameModel, -1 to -4, or the next reset
        // throws.
        controller.pushInBoxNotificationModel.setId(-1L);
        controller.clearEcDataModel = new NormalItemModel();
        controller.clearEcDataModel.setIdValue(-2L);
        SwitchItemModel fingerPrinter = new SwitchItemModel();
        int i2 = stateIndex + 49;
        stateToken = i2 % 128;
        controller.fingerPrinterModel = fingerPrinter;
        controller.fingerPrinterModel.setId(-3L);
        if (i2 % 2 == 0) {
            int trap = 0 / 0;
        }
        controller.cameraDetectModel = new SwitchItemModel();
        stateIndex = (stateToken + 29) % 128;
        controller.cameraDetectModel.setId(-4L);
        // Saving only after all four assignments means the next reset checks exactly these new
        // models.
        saveModelsForNextValidation();
        int i3 = stateToken + 11;
        stateIndex = i3 % 128;
        if (i3 % 2 != 0) {
            int trap = 52 / 0;
        }
    }

    private void validateModelsHaveNotChanged() {
        String s = decodeString(new char[]{});
        int i = stateToken;
        // This uses the same sum form. For stateToken 1, 170 - 84 = 86, which is 1 + 0x55.
        int i2 = ((i | 0x55) << 1) - (i ^ 0x55);
        stateIndex = i2 % 128;
        validateSameModel(pushInBoxNotificationModel, controller.pushInBoxNotificationModel, s.intern(), -1);
        if (i2 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        validateSameModel(clearEcDataModel, controller.clearEcDataModel, decodeString(new char[]{}).intern(), -2);
        stateToken = (stateIndex + 49) % 128;
        String s1 = decodeString(new char[]{});
        stateToken = (stateIndex + 59) % 128;
        validateSameModel(fingerPrinterModel, controller.fingerPrinterModel, s1.intern(), -3);
        int i3 = stateToken;
        stateIndex = ((i3 ^ 0x3b) + ((i3 & 0x3b) << 1)) % 128;
        String s2 = decodeString(new char[]{});
        validateSameModel(cameraDetectModel, controller.cameraDetectModel, s2.intern(), -4);
        int i4 = stateIndex;
        int i5 = (i4 ^ 0x2f) + ((i4 & 0x2f) << 1);
        stateToken = i5 % 128;
        // After the four field checks, the inherited hash-code check runs on the same controller.
        validateModelHashCodesHaveNotChanged(controller);
        if (i5 % 2 == 0) {
            int trap = 19 / 0;
        }
    }

    /**
     * Compares by reference, so a new but equal model still fails. When both are null the check
     * passes and the id check is skipped.
     */
    private void validateSameModel(EpoxyModel oldModel, EpoxyModel newModel, String tag, int id) {
        int i = stateToken;
        stateIndex = (((i | 0x4f) << 1) - (i ^ 0x4f)) % 128;
        if (oldModel != newModel) {
            String message = decodeString(new char[]{}).intern() + controller.getClass().getSimpleName()
                    + decodeString(new char[]{}).intern() + tag + decodeString(new char[]{}).intern();
            throw new IllegalStateException(message);
        }
        if (newModel != null) {
            int i2 = stateToken;
            stateIndex = ((i2 & 0x6b) + (i2 | 0x6b)) % 128;
            // A changed id throws even when the reference is unchanged.
            if (newModel.id() != id) {
                StringBuilder builder = new StringBuilder();
                String message = builder.append(decodeString(new char[]{}).intern())
                        .append(controller.getClass().getSimpleName())
                        .append(decodeString(new char[]{}).intern())
                        .append(tag)
                        .append(decodeString(new char[]{}).intern())
                        .toString();
                throw new IllegalStateException(message);
            }
        }
        int i3 = stateIndex;
        stateToken = ((i3 & 0x15) + (i3 | 0x15)) % 128;
    }

    /**
     * Stores references, not copies of the models, so later checks detect replacement only.
     */
    private void saveModelsForNextValidation() {
        int i = stateIndex;
        stateToken = (((i | 0x47) << 1) - (i ^ 0x47)) % 128;
        pushInBoxNotificationModel = controller.pushInBoxNotificationModel;
        int i2 = stateIndex;
        stateToken = (((i2 | 0x5f) << 1) - (i2 ^ 0x5f)) % 128;
        clearEcDataModel = controller.clearEcDataModel;
        int i3 = stateIndex;
        int i4 = ((i3 | 0x11) << 1) - (i3 ^ 0x11);
        stateToken = i4 % 128;
        fingerPrinterModel = controller.fingerPrinterModel;
        cameraDetectModel = controller.cameraDetectModel;
        if (i4 % 2 == 0) {
            int trap = 95 / 0;
        }
        int i5 = stateIndex;
        stateToken = (((i5 | 0x11) << 1) - (i5 ^ 0x11)) % 128;
    }

    /**
     * Each step reads array[i2 + 1], so an odd-length input throws ArrayIndexOutOfBoundsException.
     */
    private static String decodeString(char[] array) {
        int i = stateIndex + 33;
        stateToken = i % 128;
        char[] decoded = new char[array.length];
        // Only the first two slots are written and read, whichever size is chosen.
        char[] block = (i % 2 == 0) ? new char[3] : new char[2];
        stateIndex = (stateToken + 27) % 128;
        int i2 = 0;
        // Decodes two chars at a time; the first decoded char holds the length
        while (i2 < array.length) {
            stateToken = (stateIndex + 23) % 128;
            block[0] = array[i2];
            block[1] = array[i2 + 1];
            // The pair is decrypted with the four static key chars in the order D, A, C, B. The
            // result is read back from block.
            CipherUtil.teaDecrypt(block, keyD, keyA, keyC, keyB);
            decoded[i2] = block[0];
            decoded[i2 + 1] = block[1];
            i2 += 2;
        }
        // Starting at index 1 leaves the length char out of the result.
        return new String(decoded, 1, decoded[0]);
    }
}
