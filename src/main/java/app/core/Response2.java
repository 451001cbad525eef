/*
 * Holds a task's Outcome, which pairs an activation step with an optional package-info exception,
 * and a separate Exception; each field starts null until its setter is called.
 */
package app.core;

import tw.com.norvato.cobrandedlib.InvalidPackageInfoOperationException;

public class Response2 extends BaseTask {

    public static class Outcome {

        private CardData.ActivationStep info;
        private InvalidPackageInfoOperationException exception;

        /**
         * The exception may be null when the step succeeded, and getErrorMessage allows for that.
         */
        public Outcome(CardData.ActivationStep info, InvalidPackageInfoOperationException exception) {
            this.exception = exception;
            this.info = info;
        }

        public CardData.ActivationStep getInfo() {
            return info;
        }

        /**
         * Returns null when no exception was stored, and also when the stored exception has no
         * message.
         */
        public String getErrorMessage() {
            if (exception != null) {
                return exception.getMessage();
            }
            return null;
        }
    }

    private Outcome result;
    private Exception error;

    public Response2(int i) {
        super(i);
    }

    public void setError(Exception e) {
        this.error = e;
    }

    public Exception getError() {
        return error;
    }

    public void setResult(Outcome result) {
        this.result = result;
    }

    public Outcome getResult() {
        return result;
    }
}
