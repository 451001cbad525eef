/*
 * Adapts an ApiClient to ServiceCallback. buildRequest wraps the client's getData result in a
 * SequenceValue, and execute calls buildRequest and turns any IOException into an unchecked
 * StateException.
 */
package app.core;

import app.errors.io.StateException;

import java.io.IOException;

public class RequestWrapper implements ServiceCallback
{
    private ApiClient source;

    RequestWrapper(final ApiClient source) {
        this.source = source;
    }

    @Override
    public StringDecoder execute() {
        try {
            return this.buildRequest();
        }
        catch (IOException e) {
            // execute declares no checked exceptions, so the failure is rethrown unchecked, with
            // the IOException kept as its cause.
            throw new StateException("", e);
        }
    }

    @Override
    public StringDecoder buildRequest() throws IOException {
        return new SequenceValue(this.source.getData());
    }
}
