package tw.com.norvato.lib.token.wallet.mdes.v2.crypto;

/**
 * Declares session operations: beginSession and endSession take a channel mode and session id and
 * return a ByteTransform, and transformBytes maps a payload under an int env.
 */
public interface SessionService {

	ByteTransform beginSession(ChannelMode channel, String sessionId);

	byte[] transformBytes(int env, byte[] payload);

	ByteTransform endSession(ChannelMode channel, String sessionId);

}
