/*
 * Field annotation giving a min/max pair that defaults to the whole int span, Integer.MIN_VALUE to
 * Integer.MAX_VALUE, with AnnotationValueMatcher as its validator.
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
public @interface IntRange {

    int min() default Integer.MIN_VALUE;

    int max() default Integer.MAX_VALUE;
}
