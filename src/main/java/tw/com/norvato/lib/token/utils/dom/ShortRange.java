/*
 * Field annotation holding a min/max pair that defaults to the signed short span, -32768 to 32767,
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
public @interface ShortRange {

    int min() default Short.MIN_VALUE;

    int max() default Short.MAX_VALUE;
}
