/*
 * Field annotation holding a min/max pair, defaulting to 0 through Character.MAX_VALUE (65535),
 * with AnnotationValueMatcher named as the class that checks it.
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
public @interface CharRange {

    int min() default 0;

    int max() default Character.MAX_VALUE;
}
