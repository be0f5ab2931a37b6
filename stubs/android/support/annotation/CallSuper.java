// Stand-in for the support library's @CallSuper annotation: marks a method whose overrides must call super (no checks are made).
package android.support.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.Target;

import static java.lang.annotation.ElementType.*;
import static java.lang.annotation.RetentionPolicy.CLASS;

@Retention(CLASS)
@Target({METHOD})
public @interface CallSuper {
}
