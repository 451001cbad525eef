/*
 * Builds one support card model for each labelled icon, in list order, and Epoxy runs buildModels
 * with the list handed to setData.
 */
package tw.com.galvonex.easyhami.cards.view.epoxy_controller;

import android.content.Context;

import com.airbnb.epoxy.TypedEpoxyController;

import java.util.List;

import app.core.LabelledIcon;
import app.core.SupportCardModel;

public class SupportCardsController extends TypedEpoxyController<List<LabelledIcon>> {

  private final Context context;

  public SupportCardsController(Context context) {
    this.context = context;
  }

  @Override
  protected void buildModels(List<LabelledIcon> icons) {
    // An empty list shows no cards, and a null list throws as the loop starts.
    for (LabelledIcon icon : icons) {
      SupportCardModel model = new SupportCardModel();
      add(model.withLabel(icon.getLabel()).drawable(icon.getIcon()));
    }
  }
}
