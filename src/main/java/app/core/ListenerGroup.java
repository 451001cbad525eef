/*
 * Passes one event to every EntryResultCallback in the inherited config list, choosing the
 * callback method from the isKey flag and from the event's type or content. dispatch first writes
 * a crash-log line made of a decoded text prefix and the flag, then branches: key events go to
 * onEntry or onPair, other events go to onResult or onComplete. decodeText and sneakyThrow are
 * private helpers used by dispatch.
 */
package app.core;

public class ListenerGroup extends ItemListBase<EntryResultCallback>
{
    private static char mask = '\u0762';
    private static long salt = 0L;
    private static int offset = 0;

    /**
     * The mode is passed to ItemListBase unchanged, and dispatch reads it back as the inherited
     * mode field.
     */
    public ListenerGroup(int mode)
    {
        super(mode);
    }

    @Override
    protected void dispatch(boolean isKey, Object event)
    {
        // The two branches differ only in the decode arguments, so mode 3 gets its own log prefix;
        // the flag is appended after the prefix in both.
        if (mode == 3)
        {
            StringBuilder sb = new StringBuilder();
            sb.append(decodeText(-1147369424, new char[]{}, '\0', new char[]{},
                    new char[]{}).intern()).append(isKey);
            CrashLogger.logCrashWithIds(sb.toString());
        }
        else
        {
            StringBuilder sb = new StringBuilder();
            sb.append(decodeText(0, new char[]{}, '\uf45f', new char[]{},
                    new char[]{}).intern()).append(isKey);
            CrashLogger.logCrashWithIds(sb.toString());
        }

        // For a non-key event, a matching event object goes to onResult, and anything else,
        // including null, ends in onComplete on each callback.
        if (!isKey)
        {
            if (event != null)
            {
                Class<?> eventClass;
                try
                {
                    eventClass = Class.forName("");
                }
                catch (ClassNotFoundException e)
                {
                    throw sneakyThrow(e);
                }

                if (eventClass.isInstance(event))
                {
                    for (int i = 0; i < config.size(); i++)
                    {
                        config.get(i).onResult((Event) event);
                    }

                    // Returning here keeps the onComplete fallback from also running for the same
                    // event.
                    return;
                }
            }

            int i = 0;
            while (i < config.size())
            {
                config.get(i++).onComplete();
            }

            return;
        }

        // For a key event, a null event leads to onPair(null, null) on each callback.
        if (event != null)
        {
            TaskRecord rec = (TaskRecord) event;

            // A record carrying the marker name is passed on whole, together with the current mode
            if (rec.name.trim().equals(decodeText(163095501, new char[]{}, '\ub5ae', new char[]{},
                    new char[]{}).intern()))
            {
                for (int al = 0; al < config.size(); al++)
                {
                    EntryResultCallback l = config.get(al);
                    l.onEntry(mode, rec);
                }

                return;
            }

            // Records without the marker name give only their key and name to onPair.
            int i = 0;
            while (i < config.size())
            {
                EntryResultCallback l = config.get(i);
                l.onPair(rec.key, rec.name);
                i++;
            }

            return;
        }

        {
            int j = 0;
            while (j < config.size())
            {
                config.get(j++).onPair(null, null);
            }
        }
    }

    // Decodes an encoded string constant
    private static String decodeText(int keySeed, char[] k3, char k2, char[] payload, char[] k1)
    {
        // Cloning leaves the caller's arrays unchanged while kb and k0 are modified below.
        char[] kb = k1.clone();
        char[] k0 = k3.clone();

        kb[0] ^= k2;

        k0[2] += (char) keySeed;

        int n = payload.length;
        char[] out = new char[n];

        for (int i = 0; i < n; i++)
        {
            CharMixer.mix(kb, k0, i);

            // Each output char XORs the payload char with one of the first four kb slots, picked
            // by (i + 3) & 3, so i = 0 uses kb[3] and i = 1 uses kb[0]; the static salt, offset
            // and mask are then XORed in.
            out[i] = (char) (payload[i] ^ kb[(i + 3) & 3] ^ salt ^ offset ^ mask);
        }

        return new String(out);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // Generic casts are erased, so the checked exception propagates unchanged, and the
        // RuntimeException return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }

}
