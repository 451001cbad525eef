/*
 * Marker annotation for types, fields and methods. CLASS retention keeps it in class files, but
 * reflection cannot see it at run time.
 */
package tw.com.norvato.lib.token.utils.dom;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE, ElementType.FIELD, ElementType.METHOD})
@Retention(RetentionPolicy.CLASS)
public @interface Tagged {

}
