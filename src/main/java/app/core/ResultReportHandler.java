package app.core;

import java.io.IOException;

/** Hands the answer of a ResultCallback request to its listener. */
class ResultReportHandler implements Callback {
    final ResultCallback outer;

    ResultReportHandler(ResultCallback outer) {
        this.outer = outer;
    }

    @Override
    public void onResponse(Call call, Response response) {
        ConfigState.deliver(outer.callback, response);
    }

    @Override
    public void onFailure(Call call, IOException e) {
        ConfigState.deliverFailure(outer.callback, e);
    }
}
