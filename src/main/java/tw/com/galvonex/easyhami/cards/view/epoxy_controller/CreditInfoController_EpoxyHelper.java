package tw.com.galvonex.easyhami.cards.view.epoxy_controller;

import app.core.CreditInfoItemModel;
import com.airbnb.epoxy.ControllerHelper;
import com.airbnb.epoxy.EpoxyModel;
import app.core.InstallAppModel;
import app.core.SukEpoxyModel;

public class CreditInfoController_EpoxyHelper extends ControllerHelper<CreditInfoController> {
    private final CreditInfoController controller;
    private EpoxyModel<?> policyItem;
    private EpoxyModel<?> privacyItem;


    private EpoxyModel<?> deleteCardItem;


    private EpoxyModel<?> installAppItem;


    private EpoxyModel<?> piPolicyItem;


    private EpoxyModel<?> sukViewModel;


    private EpoxyModel<?> visaECommTokenItem;


    private EpoxyModel<?> callItem;


    public CreditInfoController_EpoxyHelper(CreditInfoController controller) {
        this.controller = controller;
    }

    @Override
    public void resetAutoModels() {
        validateModelsHaveNotChanged();
        controller.policyItem = new CreditInfoItemModel();
        controller.policyItem.setLongId(-1L);
        controller.privacyItem = new CreditInfoItemModel();
        controller.privacyItem.setLongId(-2L);
        controller.deleteCardItem = new CreditInfoItemModel();
        controller.deleteCardItem.setLongId(-3L);
        controller.installAppItem = new InstallAppModel();
        controller.installAppItem.setIdTyped(-4L);
        controller.piPolicyItem = new CreditInfoItemModel();
        controller.piPolicyItem.setLongId(-5L);
        controller.sukViewModel = new SukEpoxyModel();
        controller.sukViewModel.id(-6L);
        controller.visaECommTokenItem = new CreditInfoItemModel();
        controller.visaECommTokenItem.setLongId(-7L);
        controller.callItem = new CreditInfoItemModel();
        controller.callItem.setLongId(-8L);
        saveModelsForNextValidation();
    }

    private void validateModelsHaveNotChanged() {
        validateSameModel(policyItem, controller.policyItem, decodeString(10, '\u0000', 0).intern(), -1);
        validateSameModel(privacyItem, controller.privacyItem, decodeString(11, '\u613e', 10).intern(), -2);
        validateSameModel(deleteCardItem, controller.deleteCardItem, decodeString(14, '\u0000', 21).intern(), -3);
        validateSameModel(installAppItem, controller.installAppItem, decodeString(14, '\u0000', 35).intern(), -4);
        validateSameModel(piPolicyItem, controller.piPolicyItem, decodeString(12, '\u0000', 49).intern(), -5);
        validateSameModel(sukViewModel, controller.sukViewModel, decodeString(12, '\u12a6', 61).intern(), -6);
        validateSameModel(visaECommTokenItem, controller.visaECommTokenItem, decodeString(18, '\u4ffd', 73).intern(), -7);
        validateSameModel(callItem, controller.callItem, decodeString(8, '\u0000', 91).intern(), -8);
        validateModelHashCodesHaveNotChanged(controller);
    }

    private void validateSameModel(EpoxyModel<?> model, EpoxyModel<?> modelToValidate, String name, int id) {
        if (model != modelToValidate) {
            throw new IllegalStateException(decodeString(107, '\u0000', 99).intern() + controller.getClass().getSimpleName() + decodeString(1, '\u2702', 206).intern() + name + decodeString(1, '\uaabb', 207).intern());
        }
        if (modelToValidate != null && modelToValidate.id() != id) {
            throw new IllegalStateException(decodeString(128, '\u0000', 208).intern() + controller.getClass().getSimpleName() + decodeString(1, '\u2702', 206).intern() + name + decodeString(1, '\uaabb', 207).intern());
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

    // Decodes a string from the encoded character table, starting at the given offset.
    private static String decodeString(int initialMod, char n, int md) {
        char[] chars = new char[initialMod];
        for (int i = 0; i < initialMod; i++) {
            chars[i] = (char) (int) (encodedChars[md + i] ^ i * decodeKey ^ n);
        }
        return new String(chars);
    }


    private static long decodeKey = 3989976932711715365L;


    private static char[] encodedChars = {};
}
