package app.core;

import androidx.annotation.NonNull;

/**
 * The outcome of a secure-element wallet operation. An empty event means success; a failure names
 * the wallet that owns the operation, the part that failed, a code for the failing step, the error
 * and a detail (a message, an exception, a server reply or an entry holding more data).
 */
public final class ErrorEvent extends WalletResult {

    /** A wallet that failures are reported for. */
    public interface Owner {
        byte getOwnerId();
    }

    /** A part of a wallet that raises failures: its type and a short description of itself. */
    public interface Identifiable {
        byte getType();

        @NonNull
        String describe();
    }

    public final ErrorCode3 errorCode;
    public final Owner owner;
    public final Identifiable source;
    public final byte code;
    public final Object detail;

    /** A successful result. */
    public ErrorEvent() {
        this(null, null, (byte) 0, ErrorCode3.NO_ERROR, null);
    }

    public ErrorEvent(Owner owner, Identifiable source, byte code, ErrorCode3 errorCode, Object detail) {
        super(errorCode);
        this.errorCode = errorCode;
        this.owner = owner;
        this.source = source;
        this.code = code;
        this.detail = detail;
    }

    @Override
    public boolean isSuccess() {
        return errorCode == ErrorCode3.NO_ERROR;
    }

    /** The detail when it holds more data about the failure, else null. */
    @Override
    public AbstractHolder toEvent() {
        return detail instanceof AbstractHolder ? (AbstractHolder) detail : null;
    }

    /**
     * Empty for success; otherwise the error with a code made of the owner id, the failing
     * part's type and the step (e.g. "ERROR_HTTP_CONNECTION [0-17-2] account:..."), and the detail.
     */
    @Override
    public String getMessage() {
        if (isSuccess()) {
            return "";
        }
        StringBuilder text = new StringBuilder(errorCode.name()).append(" [");
        text.append(owner == null ? 0 : owner.getOwnerId()).append('-');
        text.append(source == null ? 0 : source.getType()).append('-');
        text.append(code).append(']');
        if (source != null) {
            text.append(' ').append(source.describe());
        }
        if (detail instanceof Throwable) {
            text.append(": ").append(((Throwable) detail).getMessage());
        } else if (detail != null && !"".equals(detail)) {
            text.append(": ").append(detail);
        }
        return text.toString();
    }

    public String getErrorText() {
        return getMessage();
    }

    @Override
    public String toString() {
        return isSuccess() ? "success" : getMessage();
    }
}
