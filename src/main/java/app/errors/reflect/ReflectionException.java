/*
 * Unchecked exception whose cause-only constructor takes its message from resolveMessage. That
 * method builds a method name with unpackString from encodedBytes and the static offset. It looks
 * the name up on Throwable as a public no-argument method and invokes it on the cause. Failures go
 * out through rethrow: the caught throwable's cause if it has one, otherwise the caught throwable.
 */
package app.errors.reflect;

import java.lang.reflect.InvocationTargetException;

public class ReflectionException extends RuntimeException {

    public
    ReflectionException ( String pMessage ) {

        super( pMessage );

    }

    public
    ReflectionException ( String pMessage, Throwable pCause ) {

        super( pMessage, pCause );

    }

    public
    ReflectionException ( Throwable pCause ) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
    {

        super( ReflectionException.resolveMessage( pCause ), pCause );

    }

    // Calls a reflectively looked-up method on the throwable; failures are unwrapped to their cause.
    private static
    String resolveMessage ( Throwable pThrowable ) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
    {
        String message;

        try {

            // With offset at its initial 5 the seed is 0, so unpackString yields a 10-byte name
            // from table indices 4 through 12.
            final byte seed = (byte)( ReflectionException.offset - 5 );

            message = (String)Throwable.class
                    .getMethod( ReflectionException.unpackString( seed, seed, seed ) )
                    .invoke( pThrowable );

        } catch ( Throwable throwable ) {

            // Method.invoke wraps what the called method throws in InvocationTargetException, so
            // its cause is the real failure; a lookup failure with no cause is rethrown as caught.
            final Throwable cause = throwable.getCause();

            if ( cause != null ) {
                // rethrow never returns; the throw keyword only tells the compiler this path ends.
                throw ReflectionException.<RuntimeException>rethrow( cause );
            }

            throw throwable;

        }

        return message;

    }

    // Throws any throwable without declaring it.
    @SuppressWarnings( "unchecked" )
    private static <T extends Throwable>
    RuntimeException rethrow ( Throwable pThrowable ) throws T
    {

        // The cast to T is erased, so no check runs and a checked throwable escapes undeclared.
        throw (T)pThrowable;

    }

    private static int offset = 5;

    private final static byte[] encodedBytes = {

            0x50,
            0x79,
            0x1e,
            0x1e,
            0x05,
            0x16,
            -0x20,
            0x1f,
            0x15,
            0x07,
            -0x0b,
            0x0d,
            0x05

    };

    // Decodes a string from the encoded byte table.
    private static
    String unpackString ( int pLen, int pIdx, int pVal )
    {

        final byte[] decoded = new byte[ pLen * 3 + 10 ];
        final byte[] table = ReflectionException.encodedBytes;

        int i = 0;
        int offset = pVal * 3 + 103;
        int value = pIdx * 4 + 4;

        if ( table == null ) {

            offset += value - 7;
            value++;

        }

        while ( true ) {

            decoded[ i++ ] = (byte)offset;

            if ( i == decoded.length ) {
                break;
            }

            offset += table[ value ] - 7;
            value++;

        }

        // With hibyte 0, each byte becomes one char from 0 to 255.
        return new String( decoded, 0 );

    }

}
