/*
 * A list-item model for a bank entry: it holds six card-support flags and a bank image, and pushes
 * them into a BankSupportCardsView when Epoxy binds it. Each setter marks its attribute in a
 * BitSet and calls onMutation before it stores the value. When the model is added to a controller,
 * addTo requires the bank image to have been set. A first bind applies all seven values, while a
 * rebind against a previous model of the same class only re-applies values that changed. equals
 * and hashCode look at the superclass state and at whether the listeners and the image are
 * present, not at the six flags.
 */
package app.core;

import android.graphics.drawable.Drawable;

import java.util.BitSet;

import tw.com.galvonex.easyhami.cards.view.epoxy_model_view.BankSupportCardsView;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.GeneratedModel;

public class BankSupportCardModel
      extends EpoxyModel
      implements GeneratedModel {

  /**
   * Only whether this listener is null takes part in equals and hashCode.
   */
  private OnModelBoundListener<BankSupportCardModel, BankSupportCardsView> onModelBoundListener_epoxyGeneratedModel;
  private Drawable bankImage_Drawable;
  private OnModelUnboundListener<BankSupportCardModel, BankSupportCardsView> onModelUnboundListener_epoxyGeneratedModel;
  /**
   * Bits 0 to 5 follow the six support setters in declaration order (Mastercard, Visa, debit,
   * iCash, iPass, Easy), and bit 6 is set by setBankImage, which is the only bit that addTo
   * checks.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(7);

  private boolean supportMastercard_Boolean;
  private boolean supportVisa_Boolean;
  private boolean supportDebit_Boolean;
  private boolean supportCobrandedIcash_Boolean;
  private boolean supportCobrandedIpass_Boolean;
  private boolean supportCobrandedEasy_Boolean;

  @Override
  public void handlePreBind(EpoxyViewHolder holder, Object object, int position) {
    // Goes through bindViewHolder, which checks that the model has not changed since it was added,
    // at this position.
    bindViewHolder(holder, (BankSupportCardsView) object, position);
  }

  @Override
  public void handlePostBind(Object view, int position) {
    bindViewAt((BankSupportCardsView) view, position);
  }

  @Override
  public void unbind(Object view) {
    unbindView((BankSupportCardsView) view);
  }

  @Override
  public EpoxyModel id(long id) {
    return setId(id);
  }

  @Override
  public EpoxyModel id(CharSequence id) {
    return setIdString(id);
  }

  @Override
  public void bind(Object view) {
    bindView((BankSupportCardsView) view);
  }

  @Override
  public void bind(Object view, EpoxyModel previousModel) {
    applyDiff((BankSupportCardsView) view, previousModel);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The check runs after super.addTo, so a model that is missing its bank image has already been
    // handed to the controller when the exception is thrown.
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(6)) {
      throw new IllegalStateException(decodeChars(44, '\u2bf0', 0).intern());
    }
  }

  public void bindViewHolder(EpoxyViewHolder holder, BankSupportCardsView object, int position) {
    validateStateHasNotChangedSinceAdded(decodeChars(76, '\0', 44).intern(), position);
  }

  public void bindView(BankSupportCardsView view) {
    // The base bind runs first, then all seven values are pushed. The drawable is non-null here
    // for any model that passed addTo, because setBankImage rejects null.
    super.bind(view);

    view.setSupportDebit(supportDebit_Boolean);
    view.setSupportCobrandedIpass(supportCobrandedIpass_Boolean);
    view.setBankImageDrawable(bankImage_Drawable);
    view.setSupportVisa(supportVisa_Boolean);
    view.setSupportCobrandedEasy(supportCobrandedEasy_Boolean);
    view.setSupportMastercard(supportMastercard_Boolean);
    view.setSupportCobrandedIcash(supportCobrandedIcash_Boolean);
  }

  public void applyDiff(BankSupportCardsView view, EpoxyModel previousModel) {
    // A null previous model or one of another class gives no values to compare against, so it
    // falls back to a full bind.
    if (!(previousModel instanceof BankSupportCardModel)) {
      bindView(view);
      return;
    }

    BankSupportCardModel that = (BankSupportCardModel) previousModel;
    super.bind(view);

    // Each flag is re-applied only when it differs. For example, if the previous model had Visa
    // false and this one has it true, only setSupportVisa(true) is called among the Visa calls.
    if (supportDebit_Boolean != that.supportDebit_Boolean) {
      view.setSupportDebit(supportDebit_Boolean);
    }
    if (supportCobrandedIpass_Boolean != that.supportCobrandedIpass_Boolean) {
      view.setSupportCobrandedIpass(supportCobrandedIpass_Boolean);
    }
    // Only a change between set and unset counts for the drawable
    if ((bankImage_Drawable == null) != (that.bankImage_Drawable == null)) {
      // Replacing one non-null drawable with another non-null drawable therefore leaves the view
      // showing the earlier image.
      view.setBankImageDrawable(bankImage_Drawable);
    }
    if (supportVisa_Boolean != that.supportVisa_Boolean) {
      view.setSupportVisa(supportVisa_Boolean);
    }
    if (supportCobrandedEasy_Boolean != that.supportCobrandedEasy_Boolean) {
      view.setSupportCobrandedEasy(supportCobrandedEasy_Boolean);
    }
    if (supportMastercard_Boolean != that.supportMastercard_Boolean) {
      view.setSupportMastercard(supportMastercard_Boolean);
    }
    if (supportCobrandedIcash_Boolean != that.supportCobrandedIcash_Boolean) {
      view.setSupportCobrandedIcash(supportCobrandedIcash_Boolean);
    }
  }

  public void bindViewAt(BankSupportCardsView object, int position) {
    validateStateHasNotChangedSinceAdded(decodeChars(43, '\0', 120).intern(), position);
  }

  public void unbindView(BankSupportCardsView view) {
    super.unbind(view);
  }

  public BankSupportCardModel setSupportMastercard(boolean supportMastercard) {
    // onMutation is called before the new value is stored, and the bit is set even when the value
    // is unchanged.
    assignedAttributes_epoxyGeneratedModel.set(0);

    onMutation();
    this.supportMastercard_Boolean = supportMastercard;
    return this;
  }

  public BankSupportCardModel setSupportVisa(boolean supportVisa) {
    assignedAttributes_epoxyGeneratedModel.set(1);

    onMutation();
    this.supportVisa_Boolean = supportVisa;
    return this;
  }

  public BankSupportCardModel setSupportDebit(boolean supportDebit) {
    assignedAttributes_epoxyGeneratedModel.set(2);

    onMutation();
    this.supportDebit_Boolean = supportDebit;
    return this;
  }

  public BankSupportCardModel setSupportCobrandedIcash(boolean supportCobrandedIcash) {
    assignedAttributes_epoxyGeneratedModel.set(3);

    onMutation();
    this.supportCobrandedIcash_Boolean = supportCobrandedIcash;
    return this;
  }

  public BankSupportCardModel setSupportCobrandedIpass(boolean supportCobrandedIpass) {
    assignedAttributes_epoxyGeneratedModel.set(4);

    onMutation();
    this.supportCobrandedIpass_Boolean = supportCobrandedIpass;
    return this;
  }

  public BankSupportCardModel setSupportCobrandedEasy(boolean supportCobrandedEasy) {
    assignedAttributes_epoxyGeneratedModel.set(5);

    onMutation();
    this.supportCobrandedEasy_Boolean = supportCobrandedEasy;
    return this;
  }

  public BankSupportCardModel setBankImage(Drawable bankImage) {
    // Refusing null here means bit 6 is only set when a real drawable is stored, which is the
    // state that addTo and bindView depend on.
    if (bankImage == null) {
      throw new IllegalArgumentException(decodeChars(32, '\uc908', 163).intern());
    }

    assignedAttributes_epoxyGeneratedModel.set(6);

    onMutation();
    this.bankImage_Drawable = bankImage;
    return this;
  }

  /**
   * @param id The value will be used as the id of this model.
   */
  public BankSupportCardModel setId(long id) {
    // super.id returns the base type, so returning this keeps the concrete type for chained setter
    // calls.
    super.id(id);
    return this;
  }

  /**
   * @param id The value will be used as the id of this model.
   */
  public BankSupportCardModel setIdString(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public int getDefaultLayout() {
    // The layout used when Epoxy inflates the view for this model.
    return tw.com.galvonex.easyhami.R.layout.model_bank_support_card_item;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }

    if (!(o instanceof BankSupportCardModel)) {
      return false;
    }

    // The base comparison covers state held by EpoxyModel, such as the id.
    if (!super.equals(o)) {
      return false;
    }

    // The six flags are not compared. Two models with the same id and a non-null image, one with
    // Mastercard true and one with it false, are therefore equal.
    BankSupportCardModel that = (BankSupportCardModel) o;

    if ((onModelUnboundListener_epoxyGeneratedModel == null)  != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelBoundListener_epoxyGeneratedModel == null)  != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((bankImage_Drawable == null)  != (that.bankImage_Drawable == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each nullable field adds 1 or 0 through the 31-multiplier chain, which matches the
    // presence-only checks in equals.
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (bankImage_Drawable != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Labels and field values alternate in the order the fields are declared, followed by one more
    // label and the base toString.
    builder.append(decodeChars(53, '\u2a75', 195).intern());
    builder.append(supportMastercard_Boolean);
    builder.append(decodeChars(22, '\u375a', 248).intern());
    builder.append(supportVisa_Boolean);
    builder.append(decodeChars(23, '\0', 270).intern());
    builder.append(supportDebit_Boolean);
    builder.append(decodeChars(32, '\ue339', 293).intern());
    builder.append(supportCobrandedIcash_Boolean);
    builder.append(decodeChars(32, '\0', 325).intern());
    builder.append(supportCobrandedIpass_Boolean);
    builder.append(decodeChars(31, '\u1f22', 357).intern());
    builder.append(supportCobrandedEasy_Boolean);
    builder.append(decodeChars(29, '\0', 388).intern());
    builder.append(bankImage_Drawable);
    builder.append(decodeChars(1, '\uf6c0', 417).intern());
    builder.append(super.toString());
    return builder.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
      // Returning the whole span count gives each item a full row in a grid layout.
      return totalSpanCount;
  }

  /**
   * Each character index i is multiplied by this value inside decodeChars, and only the low 16
   * bits of the product survive the cast to char.
   */
  private static long charTable = -3746006747690610568L;
  private static char[] encodedChars = {};

  // Decodes an obfuscated string from the encoded character table.
  private static String decodeChars(int size, char key, int offset) {
      // The method reads size characters from encodedChars, starting at offset.
      char[] decoded = new char[size];

      for (int i = 0; i < size; i++) {
          // Each output character is the stored character XORed with i*charTable and with key. At
          // i = 0 the middle term is zero, so the first character is encodedChars[offset] XOR key.
          decoded[i] = (char) (encodedChars[offset + i] ^ (i * charTable) ^ key);
      }
      return new String(decoded);
  }
}
