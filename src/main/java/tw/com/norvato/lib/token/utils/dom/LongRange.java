/*
 * Field annotation whose min and max are long, defaulting to Long.MIN_VALUE and Long.MAX_VALUE,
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
public @interface LongRange {

    long min() default Long.MIN_VALUE;

    long max() default Long.MAX_VALUE;
}
