/*
 * Adapts a ScriptModule to the Script interface: isComplete opens the wrapped session and execute
 * closes it. Lombok rethrows checked exceptions undeclared.
 */
package app.core;

import lombok.SneakyThrows;

public abstract class DelegatingSession implements Script
{
    protected final ScriptModule session;

    protected DelegatingSession(ScriptModule session)
    {
        this.session = session;
    }

    @SneakyThrows
    @Override
    public final boolean isComplete()
    {
        return session.open();
    }

    @SneakyThrows
    @Override
    public final void execute()
    {
        session.close();
    }
}
