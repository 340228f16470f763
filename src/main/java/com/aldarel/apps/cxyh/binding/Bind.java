/*
 * Runtime-retained field annotation carrying a single int, such as a view resource id, to bind to
 * that field.
 */
package com.aldarel.apps.cxyh.binding;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * description: 绑定view的注解
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Bind {
    int value();
}
