/*
 * Field annotation with a min/max pair defaulting to 0 through 0xFF (255), the unsigned byte span,
 * with AnnotationValueMatcher as its validator.
 */
package tw.com.norvato.lib.token.utils.dom;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
@ValidatedBy(validatorClass = AnnotationValueMatcher.class)
@Tagged
public @interface UnsignedByteRange {

    int min() default 0;

    int max() default 0xFF;
}
