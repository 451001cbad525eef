/*
 * Opens logical channels on an Android OMAPI Session and wraps each one in a PlatformChannel for
 * the SessionWrapper base class. The closed state is read directly from the session.
 */
package app.core;

import android.annotation.TargetApi;
import android.os.Build.VERSION_CODES;
import android.se.omapi.Channel;
import android.se.omapi.Session;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.Locale;

/**
 * Channel adapter compliant to Secure Element OpenMobileAPI standard
 */
@TargetApi(VERSION_CODES.P)
final class OmapiSessionAdapter extends SessionWrapper {

	private final Session omapiSession;

	OmapiSessionAdapter(@NonNull CardAccess host, @NonNull Session session) {
		super(host);
		this.omapiSession = session;
	}

	@Override
	ChannelBase doOpenChannel(byte[] aid, byte p2) throws IOException {
		Channel ch;
		try {
			// A p2 of zero uses the one-argument overload. Any other value uses the overload that
			// takes p2.
			ch = (p2 == 0 ? omapiSession.openLogicalChannel(aid) : omapiSession.openLogicalChannel(aid, p2));
		} catch (Exception e) {
			LogHelper.logError("Session.openLogicalChannel(byte[], byte) is not supported, open %s with p2=0x%x may failed.", ByteUtils.toEncodedString(aid), p2);
			ErrorLogger2.logMessage(String.format(Locale.ENGLISH, "AID:%s, p2:%s", ByteUtils.toHex(aid), p2));
			ErrorLogger2.logException(e);
			// After any failure the channel is opened again without p2, so a non-zero p2 request
			// falls back to the default. Exceptions from this retry are not caught here.
			ch = omapiSession.openLogicalChannel(aid);
		}

		return new PlatformChannel(ch);
	}

	@Override
	boolean isClosed() {
		return omapiSession.isClosed();
	}
}
