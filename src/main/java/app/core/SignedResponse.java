package app.core;

/** The certificate store's answer to a request: the body that it signed. */
final class SignedResponse {
    private final String body;

    SignedResponse(String body) {
        this.body = body;
    }

    String getBody() {
        return body;
    }
}
