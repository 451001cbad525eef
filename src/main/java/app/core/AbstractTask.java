package app.core;

import tw.com.norvato.lib.token.wallet.presenter.FieldValidator;

/**
 * A unit of work that can be run and asked whether it has finished. As a script's channel object
 * it is the SDK's FieldValidator: it is valid once isDone has readied it.
 */
public abstract class AbstractTask extends FieldValidator {
   public abstract void run();
   public abstract boolean isDone();

   @Override
   public boolean isValid() {
      return isDone();
   }
}
