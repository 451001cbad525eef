package tw.com.norvato.lib.token.utils;

import java.lang.annotation.Annotation;

/**
 * Filter deciding whether an object or an {@link Annotation} is accepted.
 */
public abstract class AnnotationFilter {
    /**
     * Subclasses decide acceptance for plain objects and for annotations separately.
     */
    protected AnnotationFilter() {
        super();
    }

    protected abstract boolean acceptsObject(Object object);

    protected abstract boolean acceptsAnnotation(Annotation annotation);
}
