package com.lorririx.framworklib.base;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/** Reads the type arguments a screen class gives its generic framework base. */
final class FrameworkTypes {
  private FrameworkTypes() {}

  /**
   * The class given as type argument [index] of [base] somewhere above [cls], or null when it is
   * not a plain class there (a type variable of an intermediate generic class).
   */
  @SuppressWarnings("unchecked")
  static <T> Class<T> typeArgument(Class<?> cls, Class<?> base, int index) {
    for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
      Type type = c.getGenericSuperclass();
      if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == base) {
        Type argument = ((ParameterizedType) type).getActualTypeArguments()[index];
        if (argument instanceof Class) {
          return (Class<T>) argument;
        }
        if (argument instanceof ParameterizedType) {
          return (Class<T>) ((ParameterizedType) argument).getRawType();
        }
        return null;
      }
    }
    return null;
  }
}
