package tw.com.norvato.lib.token.wallet.mdes.v2;

final class MdesStatus {
    enum StatusKind {}
}
