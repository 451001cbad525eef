/*
 * Field annotation giving an int range with an optional minimum and a required maximum, checked by
 * SizeValidator.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import tw.com.norvato.lib.token.utils.dom.Tagged;
import tw.com.norvato.lib.token.utils.dom.ValidatedBy;

@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.FIELD })
@Tagged
@ValidatedBy(validatorClass = SizeValidator.class)
public @interface Range {
    // Omitted minimum means 0.
    int min() default 0;

    // Has no default, so every use of the annotation must supply it.
    int max();
}
