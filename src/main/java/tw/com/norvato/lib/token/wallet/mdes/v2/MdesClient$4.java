/*
 * Response reader that reads the whole body of an HTTP connection and returns it as one
 * hexadecimal string instead of text.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;

import java.net.HttpURLConnection;

import lombok.SneakyThrows;
import tw.com.norvato.lib.token.utils.HexCodec;
import tw.com.norvato.lib.token.utils.streams.StreamUtils;
import tw.com.norvato.lib.token.utils.streams.http.Clock;

class MdesClient$4 implements Clock.ResponseReader {
    final MdesClient outer;

    MdesClient$4(MdesClient client) {
        outer = client;
    }

    @Override
    @SneakyThrows
    public String readResponse(HttpURLConnection connection) {
        // All bytes of the input stream are read first and then hex-encoded; SneakyThrows lets an
        // IOException from getInputStream or the read reach the caller unchecked.
        return HexCodec.encodeHex(StreamUtils.readBytes(connection.getInputStream()));
    }
}
