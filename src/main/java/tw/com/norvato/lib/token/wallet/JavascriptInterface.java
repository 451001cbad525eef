package tw.com.norvato.lib.token.wallet;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 標記可供遠程Javascript調用的Java方法。
 *
 * @see PublicAPI
 */
@PublicAPI
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface JavascriptInterface {
}
