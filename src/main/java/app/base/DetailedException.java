/*
 * BaseException subclass adding only pass-through no-argument and message constructors.
 */
package app.base;

public class DetailedException extends BaseException {

    public DetailedException() {
        super();
    }

    public DetailedException( String pMessage ) {

        super( pMessage );

    }

}
