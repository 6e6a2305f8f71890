package com.valranix.appconnect.sdk.network.converter;

import com.valranix.appconnect.sdk.network.NullSafe;
import com.valranix.appconnect.sdk.network.RequiredField;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;

/**
 * A helper class that will verify the state of an object. It will go through the fields
 * of the object, and verify that fields annotated with {@link RequiredField} do not contain
 * <tt>null</tt> references. Nested objects are followed when they are annotated with
 * {@link NullSafe} or are maps, iterables or arrays.
 *
 */
public final class NullSafetyChecker {

    private NullSafetyChecker() {
        // Non instantiable
    }

    /**
     * Validates the given object's field tree and return a check result
     *
     * @param object the object to validate.
     * @return the validation result
     */
    public static NullSafetyCheckerResult checkObjectFieldRequirements(final Object object) {
        // The object must not be null; the walk starts at its runtime class.
        return validateObjectGraph(object.getClass(), object);
    }

    /**
     * clazz picks which declared fields are read while object supplies their values, so both
     * differ during the superclass walk. The first failure found, depth first, is returned.
     */
    private static NullSafetyCheckerResult validateObjectGraph(final Class clazz, final Object object) {
        // validate array elements in an array
        final NullSafetyCheckerResult checkObjectArrayResult = validateArrayElements(object);

        // Object array elements are checked before anything else. Primitive arrays are not
        // Object[], so they are never traversed.
        if (!checkObjectArrayResult.isValid()) {
            return checkObjectArrayResult;
        }

        //Collection
        if (object instanceof Iterable) {
            // Each item is validated against its own runtime class, not the declared element type.
            for (final Object collectionItem : (Iterable) object) {
                if (collectionItem == null) continue;
                final NullSafetyCheckerResult checkCollectionItemResult = validateObjectGraph(collectionItem.getClass(), collectionItem);

                if (!checkCollectionItemResult.isValid()) {
                    return checkCollectionItemResult;
                }
            }
        }

        if (object instanceof Map) {

            // Only map values are checked; keys are never inspected.
            for (final Map.Entry<?, ?> entry : ((Map<?, ?>) object).entrySet()) {
                final Object value = entry.getValue();
                if (value == null) continue;
                final NullSafetyCheckerResult checkMapValueResult = validateObjectGraph(entry.getValue().getClass(), value);

                if (!checkMapValueResult.isValid()) {
                    return checkMapValueResult;
                }
            }
        }

        // Maps, iterables and arrays without the NullSafe annotation were checked element by element above,
        // so their own fields are skipped; all other objects have their non-transient fields checked.
        boolean isPlainContainer = !object.getClass().isAnnotationPresent(NullSafe.class) &&
                (object instanceof Map || object instanceof Iterable || object instanceof Object[]);

        if (isPlainContainer) {
            return NullSafetyCheckerResult.valid();
        }

        final Field[] fields;

        try {
            // If reflection is denied, the class counts as valid rather than failing the
            // conversion.
            fields = clazz.getDeclaredFields();
        } catch (SecurityException ex) {
            return NullSafetyCheckerResult.valid();
        }

        for (final Field field : fields) {

            // Static fields are not filtered out and are checked like instance fields.
            final int modifiers = field.getModifiers();

            if (Modifier.isTransient(modifiers)) {
                // Ignore transient fields
                continue;
            }

            // The original accessibility is restored in the finally block, so the field is left as
            // it was found.
            final boolean wasAccessible = field.isAccessible();

            try {
                field.setAccessible(true);
            } catch (SecurityException ignored) {
                // Couldn't make field accessible. Just continue.
                continue;
            }

            try {

                final Object value = field.get(object);


                // Only fields annotated RequiredField fail on null; unannotated nulls pass.
                if (value == null && field.getAnnotation(RequiredField.class) != null) {
                    return NullSafetyCheckerResult.invalid(
                            clazz.getCanonicalName() + "#" + field.getName() + " was marked required, but it was null");
                }

                // Whether to descend depends on the value's runtime class carrying NullSafe, or on
                // it being a map, iterable or object array, not on the declared field type.
                if (value != null &&
                        !field.getClass().isPrimitive() &&
                        !field.getClass().isSynthetic() &&
                        (value.getClass().isAnnotationPresent(NullSafe.class) || (value instanceof Map || value instanceof Iterable || value instanceof Object[])
                        )
                        ) {
                    // Traverse nested NullSafe objects and containers
                    final NullSafetyCheckerResult checkResult = validateObjectGraph(value.getClass(), value);

                    if (!checkResult.isValid()) {
                        return checkResult;
                    }
                }
            } catch (IllegalAccessException ex) {
                // An unreadable field fails the whole check, naming both the field and the class.
                return NullSafetyCheckerResult.invalid(
                        "Can not read value of field " + field.getName() + " of object" + clazz.getCanonicalName());
            } finally {
                field.setAccessible(wasAccessible);
            }
        }

        // Inherited fields are checked by recursing with the same object. The walk ends at Object,
        // whose superclass is null.
        if (clazz.getSuperclass() != null) {
            final NullSafetyCheckerResult checkSuperClassFieldsResult = validateObjectGraph(clazz.getSuperclass(), object);

            if (!checkSuperClassFieldsResult.isValid()) {
                return checkSuperClassFieldsResult;
            }
        }

        return NullSafetyCheckerResult.valid();
    }

    private static NullSafetyCheckerResult validateArrayElements(final Object object) {
        if (object instanceof Object[]) {
            for (final Object objectItem : (Object[]) object) {
                if (objectItem == null) continue;
                final NullSafetyCheckerResult checkArrayItemObjectResult = validateObjectGraph(objectItem.getClass(), objectItem);

                if (!checkArrayItemObjectResult.isValid()) {
                    return checkArrayItemObjectResult;
                }
            }
        }

        return NullSafetyCheckerResult.valid();
    }
}
