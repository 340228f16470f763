package com.aldarel.apps.cxyh.binding;

import android.view.View;

import java.lang.reflect.Field;

/**
 * Fills every field annotated with {@link Bind} in holder (and its superclasses) with the view of
 * that id found under root.
 */
public class ViewBinder {

    public static void bind(Object holder, View root) {
        for (Class<?> type = holder.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                Bind bind = field.getAnnotation(Bind.class);
                if (bind == null) {
                    continue;
                }
                View view = root.findViewById(bind.value());
                if (view == null) {
                    throw new IllegalStateException("No view with id " + bind.value() + " for field " + field.getName());
                }
                try {
                    field.setAccessible(true);
                    field.set(holder, view);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
