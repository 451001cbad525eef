package app.core;

import java.io.IOException;

/** Hands the answer of an AccountCallback request to its listener. */
class AccountReportHandler implements Callback {
    final AccountCallback outer;

    AccountReportHandler(AccountCallback outer) {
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
