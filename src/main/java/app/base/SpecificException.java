/*
 * LevelOneException subclass that can only be built with a message.
 */
package app.base;

public class SpecificException extends LevelOneException {

    public SpecificException( String pMessage ) {

        super( pMessage );

    }

}
