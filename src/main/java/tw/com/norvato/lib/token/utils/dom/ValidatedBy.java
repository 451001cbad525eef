/*
 * Meta-annotation placed on other annotations to name the AnnotationFilter subclass that checks
 * the fields carrying them. It is readable at run time.
 */
package tw.com.norvato.lib.token.utils.dom;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import tw.com.norvato.lib.token.utils.AnnotationFilter;

@Target({ElementType.ANNOTATION_TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface ValidatedBy {

    Class<? extends AnnotationFilter> validatorClass();
}
