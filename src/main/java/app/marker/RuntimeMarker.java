package app.marker;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 描述：运行时才生效
 */

@Retention(RetentionPolicy.RUNTIME)
public @interface RuntimeMarker {
}
