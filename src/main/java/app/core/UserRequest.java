/*
 * Adds the caller's uid, assigned after every superclass constructor has filled ver and the
 * partner fields.
 */
package app.core;
import tw.com.norvato.lib.token.utils.dom.FieldName;

public class UserRequest extends PartnerRequest {
    @FieldName(name = "uid")
    protected String userId;

    public UserRequest(String userId) {
        super();
        this.userId = userId;
    }
}
