/*
 * Runtime-retained field annotation whose ValidatedBy meta-annotation names
 * NonEmptyStringValidator as the validator for the annotated field.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import tw.com.norvato.lib.token.utils.dom.ValidatedBy;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
@ValidatedBy(validatorClass = NonEmptyStringValidator.class)
public @interface ValidatedField {
}
