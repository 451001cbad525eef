/*
 * Renders titled icons as transport issuer models, one per entry and in list order, with fresh
 * models on every setData call that triggers buildModels.
 */
package tw.com.galvonex.easyhami.cards.view.epoxy_controller;

import android.content.Context;

import com.airbnb.epoxy.TypedEpoxyController;

import java.util.List;

import app.core.SupportTransportIssuerModel;
import app.core.TitledIcon;

public class SupportTransportIssuerController extends TypedEpoxyController<List<TitledIcon>> {

  private final Context context;

  public SupportTransportIssuerController(Context context) {
    this.context = context;
  }

  @Override
  protected void buildModels(List<TitledIcon> icons) {
    // An empty list yields no models, and a repeated entry gets its own model each time.
    for (TitledIcon icon : icons) {
      SupportTransportIssuerModel model = new SupportTransportIssuerModel();
      add(model.title(icon.getTitle()).imageDrawable(icon.getIcon()));
    }
  }
}
