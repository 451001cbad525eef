package app.core;

import java.io.IOException;

/** Hands the answer of a ConfigState$3 request to its listener. */
class ConfigState$3$3 implements Callback {
    final ConfigState$3 this$1;

    ConfigState$3$3(ConfigState$3 outer) {
        this.this$1 = outer;
    }

    @Override
    public void onResponse(Call call, Response response) {
        ConfigState.deliver(this$1.val$listener, response);
    }

    @Override
    public void onFailure(Call call, IOException e) {
        ConfigState.deliverFailure(this$1.val$listener, e);
    }
}
