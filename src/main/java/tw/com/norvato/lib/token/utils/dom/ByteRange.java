/*
 * Field annotation carrying a min/max pair that defaults to the full signed byte span, -128 to
 * 127, and names AnnotationValueMatcher as its validator.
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
public @interface ByteRange {

    int min() default Byte.MIN_VALUE;

    int max() default Byte.MAX_VALUE;
}
