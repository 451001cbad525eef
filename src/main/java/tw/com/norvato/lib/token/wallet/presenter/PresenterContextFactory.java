/*
 * Rhino context factory that holds the presenter which creates it, used to enter that presenter's
 * script context.
 */
package tw.com.norvato.lib.token.wallet.presenter;

import org.mozilla.javascript.ContextFactory;

final class PresenterContextFactory extends ContextFactory
{
  ScriptPresenter presenter;

  PresenterContextFactory(ScriptPresenter presenter)
  {
    this.presenter = presenter;
  }

}
