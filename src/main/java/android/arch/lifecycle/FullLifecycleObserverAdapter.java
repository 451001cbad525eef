/*
 * Adapts a FullLifecycleObserver, held in a final field, to the GenericLifecycleObserver callback,
 * which receives a lifecycle owner and an event. onStateChanged switches on the event. ON_CREATE
 * and ON_DESTROY end the call without further work, and events with no case fall out of the switch
 * with no effect. ON_ANY throws IllegalArgumentException, and its message is rebuilt at runtime by
 * unpackString from the shared static charTable. unpackString copies a slice of that table and
 * then applies, in order, a bit-map substitution, a left rotation, an optional reversal and a
 * uniform subtraction.
 */
package android.arch.lifecycle;

public class FullLifecycleObserverAdapter implements GenericLifecycleObserver
{

    private final FullLifecycleObserver observer;

    /**
     * Stores the observer reference as given, with no null check.
     */
    public FullLifecycleObserverAdapter (FullLifecycleObserver pObject) {

        this.observer = pObject;

    }

    @Override public
    void onStateChanged ( LifecycleOwner pSource, Lifecycle.Event pEvent ) {

        // A null event makes the enum switch throw NullPointerException before any case runs.
        switch ( pEvent ) {

            // ON_CREATE returns at once, and ON_DESTROY leaves the switch with nothing after it,
            // so neither touches the observer.
            case ON_CREATE  : return;
            case ON_DESTROY : break;
            // The message is rebuilt on each throw with reversal on, a 36-entry bit map, and a
            // config read as start 0, length 36, shiftRight 146 and shiftLeft 0. It is then
            // interned, so equal messages share one pooled String.
            case ON_ANY     : throw new IllegalArgumentException( FullLifecycleObserverAdapter
                                                                      .unpackString( true,
                                                                                     new byte[] {
                                                                                             0x01,
                                                                                             0x01,
                                                                                             0x01,
                                                                                             0x01,
                                                                                             0x01,
                                                                                             0x01,
                                                                                             0x01,
                                                                                             0x01,
                                                                                             0x01,
                                                                                             0x01,
                                                                                             0x00,
                                                                                             0x00,
                                                                                             0x00,
                                                                                             0x01,
                                                                                             0x00,
                                                                                             0x01,
                                                                                             0x00,
                                                                                             0x01,
                                                                                             0x00,
                                                                                             0x01,
                                                                                             0x00,
                                                                                             0x00,
                                                                                             0x01,
                                                                                             0x01,
                                                                                             0x00,
                                                                                             0x00,
                                                                                             0x01,
                                                                                             0x00,
                                                                                             0x00,
                                                                                             0x01,
                                                                                             0x01,
                                                                                             0x01,
                                                                                             0x01,
                                                                                             0x00,
                                                                                             0x01,
                                                                                             0x01
                                                                                     },
                                                                                     new int[] {
                                                                                             0x00,
                                                                                             0x24,
                                                                                             0x92,
                                                                                             0x00
                                                                                     } ).intern() );
        }

    }

    /**
     * Raw characters read only through unpackString; the ON_ANY message takes all 36 entries,
     * whose values mean nothing until transformed.
     */
    private final static char[] charTable = new char[] {

            0x0085,
            0x0100,
            0x00fb,
            0x00fa,
            0x00ff,
            0x0105,
            0x00f9,
            0x00d2,
            0x00de,
            0x00ff,
            0x00d3,
            0x00d4,
            0x00fb,
            0x00fb,
            0x00fe,
            0x00db,
            0x00d9,
            0x00fb,
            0x00f7,
            0x00f5,
            0x00d3,
            0x00dc,
            0x0103,
            0x0100,
            0x00d9,
            0x00dc,
            0x0105,
            0x0106,
            0x0103,
            0x00d8,
            0x00ce,
            0x00e5,
            0x00d9,
            0x00e2,
            0x00e8,
            0x00e0

    };

    // Decodes a string from the packed character table.
    private static
    String unpackString ( boolean pReverse, byte[] pMap, int[] pCfg )
    {

        // pCfg needs at least four entries; count is the start index in charTable, and a count
        // plus length beyond its 36 entries makes arraycopy throw IndexOutOfBoundsException.
        final int count = pCfg[ 0 ];
        final int length = pCfg[ 1 ];
        final int shiftRight = pCfg[ 2 ];
        final int shiftLeft = pCfg[ 3 ];

        char[] message = new char[ length ];

        // Working on a copy keeps charTable unchanged across calls, since later steps write into
        // message in place.
        System.arraycopy( FullLifecycleObserverAdapter.charTable, count, message, 0, length );

        // A null map skips substitution; otherwise pMap needs at least length entries.
        if ( pMap != null ) {

            final char[] substituted = new char[ length ];
            char composition = 0;
            int step = 0;

            for ( ; step < length ; step++ ) {

                if ( pMap[ step ] == 1 ) {

                    // Each output is twice the input, plus the map bit, minus the previous output,
                    // cut to 16 bits. For example, inputs 10 and 12 with bits 1 and 0 give 21,
                    // then 24 - 21 = 3.
                    substituted[ step ] = (char)( ( message[ step ] << 1 ) + 1 - composition );

                } else {

                    substituted[ step ] = (char)( ( message[ step ] << 1 ) - composition );

                }

                // Chaining through composition makes each result depend on the one before, so the
                // loop must run front to back.
                composition = substituted[ step ];

            }

            message = substituted;

        }

        // Rotates left by shiftLeft, so with length 5 and shiftLeft 2, abcde becomes cdeab; a
        // shiftLeft above length gives a negative copy length and an exception.
        if ( shiftLeft > 0 ) {

            final char[] rearranged = new char[ length ];

            // The snapshot lets both copies below read the unrotated order while message is
            // overwritten.
            System.arraycopy( message, 0, rearranged, 0, length );
            System.arraycopy( rearranged, 0, message, length - shiftLeft, shiftLeft );
            System.arraycopy( rearranged, shiftLeft, message, 0, length - shiftLeft );

        }

        if ( pReverse ) {

            final char[] reversed = new char[ length ];

            for ( int i = 0 ; i < length ; i++ ) {
                reversed[ i ] = message[ length - i - 1 ];
            }

            message = reversed;

        }

        if ( shiftRight > 0 ) {

            for ( int i = 0 ; i < length ; i++ ) {
                // Compound subtraction narrows back to char and wraps modulo 65536: 300 minus 146
                // gives 154, and 100 minus 146 gives 65490.
                message[ i ] -= shiftRight;
            }

        }

        return new String( message );

    }
}
