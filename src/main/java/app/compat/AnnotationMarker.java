package app.compat;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** The annotation that ApiCompat.getAnnotationsByType looks up. */
@Retention(RetentionPolicy.RUNTIME)
public @interface AnnotationMarker {
}
