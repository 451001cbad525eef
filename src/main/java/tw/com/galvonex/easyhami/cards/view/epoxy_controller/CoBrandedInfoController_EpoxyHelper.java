/*
 * Keeps the eight automatically created Epoxy models of CoBrandedInfoController consistent across
 * builds. On each reset it checks that every controller field still holds the instance saved by
 * the previous reset, gives each field a fresh model with a fixed negative id from -1 to -8, and
 * saves those instances for the next check. Reassigning one of these fields between resets makes
 * the next reset throw IllegalStateException.
 */
package tw.com.galvonex.easyhami.cards.view.epoxy_controller;

import com.airbnb.epoxy.EpoxyModel;
import app.core.CreditInfoItemModel;
import com.airbnb.epoxy.ControllerHelper;
import app.core.InstallAppModel;
import app.core.SukEpoxyModel;

public class CoBrandedInfoController_EpoxyHelper extends ControllerHelper<CoBrandedInfoController> {
    private static char[] ENCODED_CHARS = {};
    /**
     * Multiplied by each character's index inside decodeString.
     */
    private static long STRING_KEY = 5397117895625327440L;

    /**
     * The controller whose model fields this helper reads and assigns.
     */
    private final CoBrandedInfoController controller;

    /**
     * These eight fields hold the instances saved by the last reset, compared by reference with
     * the controller's fields on the next reset.
     */
    private EpoxyModel policyItem;

    private EpoxyModel privacyItem;

    private EpoxyModel deleteCardItem;

    private EpoxyModel installAppItem;

    private EpoxyModel piPolicyItem;

    private EpoxyModel sukViewModel;

    private EpoxyModel visaECommTokenItem;

    private EpoxyModel callItem;

    public CoBrandedInfoController_EpoxyHelper(CoBrandedInfoController controller) {
        this.controller = controller;
    }

    @Override
    public void resetAutoModels() {
        // Validation runs before any field is replaced, so it compares what the previous reset
        // left against what the controller holds now.
        validateModelsHaveNotChanged();
        controller.policyItem = new CreditInfoItemModel();
        // Ids count down from -1, one per model, so these eight stay distinct and each model gets
        // the same id on every reset.
        controller.policyItem.setLongId(-1L);
        controller.privacyItem = new CreditInfoItemModel();
        controller.privacyItem.setLongId(-2L);
        controller.deleteCardItem = new CreditInfoItemModel();
        controller.deleteCardItem.setLongId(-3L);
        controller.installAppItem = new InstallAppModel();
        // InstallAppModel takes its id through setIdTyped and SukEpoxyModel through id2 instead of
        // setLongId.
        controller.installAppItem.setIdTyped(-4L);
        controller.piPolicyItem = new CreditInfoItemModel();
        controller.piPolicyItem.setLongId(-5L);
        controller.sukViewModel = new SukEpoxyModel();
        controller.sukViewModel.id2(-6L);
        controller.visaECommTokenItem = new CreditInfoItemModel();
        controller.visaECommTokenItem.setLongId(-7L);
        controller.callItem = new CreditInfoItemModel();
        controller.callItem.setLongId(-8L);
        // Saving after assignment makes the next validation expect exactly these new instances.
        saveModelsForNextValidation();
    }

    private void validateModelsHaveNotChanged() {
        // Each call passes the saved and current instance, the model's name text, and the id it
        // was given in resetAutoModels.
        validateSameModel(policyItem, controller.policyItem, decodeString(10, '\u97eb', 0).intern(), -1);
        validateSameModel(privacyItem, controller.privacyItem, decodeString(11, '\ueafe', 10).intern(), -2);
        validateSameModel(deleteCardItem, controller.deleteCardItem, decodeString(14, '\u4636', 21).intern(), -3);
        validateSameModel(installAppItem, controller.installAppItem, decodeString(14, '\0', 35).intern(), -4);
        validateSameModel(piPolicyItem, controller.piPolicyItem, decodeString(12, '\u2dc0', 49).intern(), -5);
        validateSameModel(sukViewModel, controller.sukViewModel, decodeString(12, '\0', 61).intern(), -6);
        validateSameModel(visaECommTokenItem, controller.visaECommTokenItem, decodeString(18, '\u20ad', 73).intern(), -7);
        validateSameModel(callItem, controller.callItem, decodeString(8, '\0', 91).intern(), -8);
        // Also applies the inherited ControllerHelper check on the controller's model hash codes.
        validateModelHashCodesHaveNotChanged(controller);
    }

    private void validateSameModel(EpoxyModel otherModel, EpoxyModel model, String modelName,
            int position) {
        // Compares by reference, so a different but equal model object still fails.
        if (otherModel != model) {
            throw new IllegalStateException(decodeString(107, '\u9f10', 99).intern()
                    + controller.getClass().getSimpleName()
                    + decodeString(1, '\u8e10', 206).intern() + modelName
                    + decodeString(1, '\0', 207).intern());
        }
        // A null model skips this check. Otherwise mode() must equal the position passed in, for
        // example -3 for deleteCardItem.
        if (model != null && model.mode() != position) {
            throw new IllegalStateException(
                    decodeString(128, '\uf640', 208).intern()
                            + controller.getClass().getSimpleName()
                            + decodeString(1, '\u8e10', 206).intern() + modelName
                            + decodeString(1, '\0', 207).intern());
        }
    }

    private void saveModelsForNextValidation() {
        policyItem = controller.policyItem;
        privacyItem = controller.privacyItem;
        deleteCardItem = controller.deleteCardItem;
        installAppItem = controller.installAppItem;
        piPolicyItem = controller.piPolicyItem;
        sukViewModel = controller.sukViewModel;
        visaECommTokenItem = controller.visaECommTokenItem;
        callItem = controller.callItem;
    }

    // Decodes an obfuscated string from the shared character table.
    private static String decodeString(int length, char key, int offset) {
        char[] chars = new char[length];
        for (int index = 0; index < length; index++) {
            // The table char at offset + index is XORed with index * STRING_KEY and with key, then
            // narrowed to char, keeping the low 16 bits. When key is '\0', only the index term
            // changes the char.
            chars[index] = (char) (int) (ENCODED_CHARS[offset + index] ^ index * STRING_KEY ^ key);
        }
        return new String(chars);
    }
}
