/*
 * Runtime field annotation with no members whose check is delegated to NonNullValidator, which
 * rejects a null field value.
 */
package tw.com.norvato.lib.token.utils.dom;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
@ValidatedBy(validatorClass = NonNullValidator.class)
@Tagged
public @interface NotNull {

}
