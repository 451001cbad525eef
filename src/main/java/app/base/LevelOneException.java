/*
 * BaseRuntimeException subclass with pass-through no-argument and message constructors.
 */
package app.base;

public class LevelOneException extends BaseRuntimeException {

    public LevelOneException() {
        super();
    }

    public LevelOneException( String pMessage ) {

        super( pMessage );

    }

}
