package tw.com.norvato.lib.token.utils;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Utility class for Java Reflections related operations.
 *
 */
public final class ReflectionUtils {
  private static int stateCounter;
  private static int stepCounter;

  static {
    stateCounter = 0;
    stepCounter = 1;
  }

  /**
   * Determine if the class specified by the className exists or not.
   * If the class exists, this method will return true, otherwise, return false.
   *
   * @return true if the class specified by the className exists, otherwise false.
   */
  public static boolean isClassPresent(String className) {
    // Both branches do the same lookup; only the counter changes.
    int step = stepCounter + 81;
    stateCounter = step % 128;
    try {
      // Loading the class may run its static initializer.
      if(step % 2 != 0)
        Class.forName(className);
      else
        Class.forName(className);
    } catch (Exception e) {
      // Any failure to load, not only a missing class, yields false.
      return false;
    }
    step = stateCounter + 83;
    stepCounter = step % 128;

    return true;
  }

  /**
   * For the specified Field, returns the annotation by the
   * given Annotation type or null.
   * @param field The field to be checked
   *
   * @param annotationClass The type of the annotation to be returned
   * @return The Annotation instance or null if this element is not annotated
   */
  public static Annotation getFieldAnnotation(Field field, Class<? extends Annotation> annotationClass) {
    int step = stepCounter + 63;
    stateCounter = step % 128;
    Annotation localAnnotation;
    if(step % 2 != 0)
      localAnnotation = field.getAnnotation(annotationClass);
    else
      localAnnotation = field.getAnnotation(annotationClass);

    step = stepCounter + 57;
    stateCounter = step % 128;

    return localAnnotation;
  }

  /**
   * Returns all fields for the specified class including all ancestral classes
   *
   * @param clazz The class to query
   * @return The list of the fields of the specified class
   */
  public static List<Field> getAllFields(Class<?> clazz) {
    ArrayList<Field> list = new ArrayList<Field>();
    List<Field> list2 = collectFields(clazz, list);
    int step = stepCounter + 53;
    stateCounter = step % 128;

    return list2;
  }

  private static List<Field> collectFields(Class<?> clazz, List<Field> fields) {
    // Declared fields of every access level are collected, subclass fields before superclass
    // fields.
    fields.addAll(Arrays.asList(clazz.getDeclaredFields()));

    // Recursion ends at Object, whose superclass is null. Interfaces are not visited.
    if (clazz.getSuperclass() != null) {
      int step = stepCounter + 31;
      stateCounter = step % 128;
      if(step % 2 != 0)
        collectFields(clazz.getSuperclass(), fields);
      else
        collectFields(clazz.getSuperclass(), fields);
    }
    int step = stateCounter + 95;
    stepCounter = step % 128;

    return fields;
  }

  /**
   * Determine if the specified class is an array class or not.
   * if the class is an array class, return true, otherwise, return false.
   *
   * @return true if the class is an array class, otherwise false.
   */
  public static boolean isArrayType(Class<?> clazz) {
    int step = stepCounter + 115;
    stateCounter = step % 128;
    boolean val = clazz.isArray();
    step = stepCounter + 5;
    stateCounter = step % 128;

    return val;
  }

  /**
   * Determine if the specified class is a list class or not.
   * if the class is a list class, return true, otherwise, return false.
   *
   * @return true if the class is a list class, otherwise false.
   */
  public static boolean isListType(Class<?> clazz) {
    int step = stateCounter + 101;
    stepCounter = step % 128;
    // Only the List interface itself matches; implementations such as ArrayList give false.
    boolean val = List.class.equals(clazz);
    step = stateCounter + 121;
    stepCounter = step % 128;

    return val;
  }

  /**
   * Determine if the specified class is an array class or a list class.
   *
   * @return true if the class is an array class or a list class, otherwise false.
   */
  public static boolean isValueType(Class<?> clazz) {
    int step = stateCounter + 21;
    stepCounter = step % 128;

    // True when the class is an array or exactly List.
    if (!isArrayType(clazz) && !isListType(clazz)) {
      return false;
    }

    step = stateCounter + 35;
    stepCounter = step % 128;

    return true;

  }

  private ReflectionUtils() {

    // Hide constructor to prevent instantiation

  }
}
