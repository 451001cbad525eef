/*
 * Maps each badge to a support organization model with its label and image, in list order, and
 * rebuilds on each setData call.
 */
package tw.com.galvonex.easyhami.cards.view.epoxy_controller;

import android.content.Context;

import com.airbnb.epoxy.TypedEpoxyController;

import java.util.List;

import app.core.Badge;
import app.core.SupportOrganizationModel;

public class SupportOrganizationController extends TypedEpoxyController<List<Badge>> {

  private final Context context;

  public SupportOrganizationController(Context context) {
    this.context = context;
  }

  @Override
  protected void buildModels(List<Badge> badges) {
    for (Badge badge : badges) {
      SupportOrganizationModel model = new SupportOrganizationModel();
      // The model added is the one the setter chain returns, so it carries both the label and the
      // image.
      add(model.setLabel(badge.getLabel()).setImage(badge.getIcon()));
    }
  }
}
