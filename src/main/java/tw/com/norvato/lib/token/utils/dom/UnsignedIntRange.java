/*
 * Field annotation whose min is an int defaulting to 0 and whose max is a long defaulting to
 * 0xFFFFFFFF (4294967295), because that bound does not fit in an int.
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
public @interface UnsignedIntRange {

    int min() default 0;

    long max() default 0xFFFFFFFFL;
}
