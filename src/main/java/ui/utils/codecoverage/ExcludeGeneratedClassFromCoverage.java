package ui.utils.codecoverage;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a class that code coverage tools leave out. Coverage tools skip classes carrying an
 * annotation whose name contains "Generated", kept in the class file.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
@Target({ ElementType.TYPE, ElementType.METHOD, ElementType.CONSTRUCTOR })
public @interface ExcludeGeneratedClassFromCoverage {
    /** Why the class is left out (e.g. "Utils"). */
    String exclusionType() default "";
}
