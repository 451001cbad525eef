/*
 * Creates the controller's six automatic Epoxy models and checks that the controller has not
 * swapped them between resets. resetAutoModels first compares the controller's current model
 * fields with the copies this helper saved last time. It then replaces every field with a new
 * instance and saves those instances for the next comparison. The saved fields are the only state
 * the helper keeps, and each model slot is tied to a fixed number from -1 to -6 that validation
 * expects as its id.
 */
package tw.com.galvonex.easyhami.cards.view.epoxy_controller;

import app.core.CustomCardNumberPresenter;
import app.core.PointCardNumberPresenter;
import app.core.SetDefaultButtonCard;
import app.core.SuspendReasonModel;
import app.core.TransactionRecordTitleModel;
import com.airbnb.epoxy.ControllerHelper;
import com.airbnb.epoxy.EpoxyModel;

public class CoBrandedCardDetailController_EpoxyHelper extends ControllerHelper<CoBrandedCardDetailController> {
    /**
     * Controller whose model fields this helper overwrites on each reset and reads back during
     * validation.
     */
    private final CoBrandedCardDetailController controller;

    /**
     * Snapshot of the controller's field taken at the end of the last reset; it stays null until
     * the first reset finishes.
     */
    private EpoxyModel<?> outerNoViewModel;

    private EpoxyModel<?> setDefaultModel;

    private EpoxyModel<?> transactionRecordTitleViewModel;

    private EpoxyModel<?> postfixViewModel;

    private EpoxyModel<?> suspendReasonViewModel;

    private EpoxyModel<?> pointCardNumberModel;

    public CoBrandedCardDetailController_EpoxyHelper(CoBrandedCardDetailController coBrandedCardDetailController) {
        this.controller = coBrandedCardDetailController;
    }

    @java.lang.Override
    public void resetAutoModels() {
        // Must run before the fields are overwritten, otherwise it would only see the new models
        // and miss any replacement the controller made since the last reset.
        validateModelsHaveNotChanged();
        // CustomCardNumberPresenter
        {
            controller.outerNoViewModel = new app.core.CustomCardNumberPresenter();
            // -1 is the value validation later compares with this model's id().
            controller.outerNoViewModel.setDelay(-1);
        }
        // SetDefaultButtonCard
        {
            controller.setDefaultModel = new app.core.SetDefaultButtonCard();
            controller.setDefaultModel.withId(-2);
        }
        // TransactionRecordTitleModel
        {
            controller.transactionRecordTitleViewModel = new app.core.TransactionRecordTitleModel();
            controller.transactionRecordTitleViewModel.withId(-3);
        }
        // CustomCardNumberPresenter
        {
            controller.postfixViewModel = new app.core.CustomCardNumberPresenter();
            controller.postfixViewModel.setDelay(-4);
        }
        // SuspendReasonModel
        {
            controller.suspendReasonViewModel = new app.core.SuspendReasonModel();
            controller.suspendReasonViewModel.id(-5);
        }
        // PointCardNumberPresenter
        {
            controller.pointCardNumberModel = new app.core.PointCardNumberPresenter();
            controller.pointCardNumberModel.withId(-6);
        }
        // Stores the new instances so the next reset has references to compare against.
        saveModelsForNextValidation();
    }

    private void validateModelsHaveNotChanged() {
        // Each check pairs the snapshot, the live field, a decoded label used in the error text,
        // and the id expected for that slot.
        validateSameModel(outerNoViewModel, controller.outerNoViewModel,  decodeString(16, '\ub278', 0).intern(), -1);
        validateSameModel(setDefaultModel, controller.setDefaultModel,  decodeString(15, (char) 0, 16).intern(), -2);
        validateSameModel(transactionRecordTitleViewModel, controller.transactionRecordTitleViewModel,  decodeString(31, (char) 0, 31).intern(), -3);
        validateSameModel(postfixViewModel, controller.postfixViewModel,  decodeString(16, (char) 0, 62).intern(), -4);
        validateSameModel(suspendReasonViewModel, controller.suspendReasonViewModel,  decodeString(22, '\ube58', 78).intern(), -5);
        validateSameModel(pointCardNumberModel, controller.pointCardNumberModel,  decodeString(20, (char) 0, 100).intern(), -6);
        // Inherited ControllerHelper check, applied to the whole controller, that model hash codes
        // are unchanged.
        validateModelHashCodesHaveNotChanged(controller);
    }

    private void validateSameModel(EpoxyModel<?> epoxyModel, EpoxyModel<?> currentModel, String str, int id) {
        // Compares references, so any different instance fails, including a null where a model was
        // saved.
        if (epoxyModel != currentModel) {
            throw new IllegalStateException(decodeString(107, (char) 0, 120).intern() + controller.getClass().getSimpleName() + decodeString(1, '\u6973', 227).intern() + str + decodeString(1, (char) 10868, 228).intern());
        }

        // A null model skips the id check; a model kept in the third slot whose id() is not -3
        // still throws.
        if (currentModel != null  &&  currentModel.id() != id) {
            throw new IllegalStateException(decodeString(128, (char) 0, 229).intern() + controller.getClass().getSimpleName() + decodeString(1, '\u6973', 227).intern() + str + decodeString(1, (char) 10868, 228).intern());
        }

    }

    /**
     * Runs last in resetAutoModels, so the snapshots match what the controller holds right after a
     * reset.
     */
    private void saveModelsForNextValidation() {
        outerNoViewModel = controller.outerNoViewModel;
        setDefaultModel = controller.setDefaultModel;
        transactionRecordTitleViewModel = controller.transactionRecordTitleViewModel;
        postfixViewModel = controller.postfixViewModel;
        suspendReasonViewModel = controller.suspendReasonViewModel;
        pointCardNumberModel = controller.pointCardNumberModel;
    }

    private static long scrambleKey = 3662713844454078992l;

    private static char[] encodedChars = new char[]{};

    // Decodes a slice of the encoded character table with the given key.
    private static String decodeString(int length, char key, int idx) {
        // Each output character is the table entry at idx plus i, XORed with the key and with
        // scrambleKey times i, so position 0 uses only the key. idx plus length must not exceed
        // the table size.
        char[] resultChars = new char[length];
        int i = 0;

        while (i < length) {
            resultChars[i] = (char)(encodedChars[idx + i] ^ (long)key ^ scrambleKey * (long)i);
            i++;
        }
        return new String(resultChars);
    }
}
