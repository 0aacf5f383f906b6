/*
 * Stand-in for EasyPermissions (pub.devrel:easypermissions): the only served build (3.0.0) is
 * built on androidx, and the app uses the support library. Written from the app's calls.
 */
package pub.devrel.easypermissions;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks the method to run again once the permissions of this request code are granted. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface AfterPermissionGranted {
    int value();
}
