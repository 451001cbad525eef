/*
 * Forwards flush and close to the OutputChannel in out, which must be assigned before either call.
 */
package app.core;

import java.io.Closeable;
import java.io.Flushable;

public final class WrappedWriter implements Closeable, Flushable
{
    InputChannel input;

    OutputChannel out;


    @Override
    public final void flush()
    {
        out.flush();
    }

    @Override
    public final void close()
    {
        out.close();
    }


}
