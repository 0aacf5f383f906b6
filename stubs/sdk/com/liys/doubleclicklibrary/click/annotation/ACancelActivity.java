/*
 * Stand-in for DoubleClick (com.github.liys666666:DoubleClick), which no Maven registry serves.
 * Written from the app's calls.
 */
package com.liys.doubleclicklibrary.click.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * On a method of the interface given to ViewDoubleHelper.init: the activities listed here keep
 * their clicks as they are.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ACancelActivity {
    Class<?>[] activitys();
}
