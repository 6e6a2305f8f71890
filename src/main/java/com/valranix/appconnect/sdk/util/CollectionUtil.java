package com.valranix.appconnect.sdk.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class CollectionUtil {

    private CollectionUtil() {
        // no-op
    }


    /**
     * Checks the passed collection is empty or not
     *
     * @param collection collection to check
     * @return true if given collection is null or empty, false otherwise
     */
    public static boolean isEmpty(@Nullable final Collection collection) {

        return collection == null || collection.isEmpty();
    }

    /**
     * Checks the passed array is empty or not
     *
     * @param array array to check
     * @return true if given array is null or empty, false otherwise
     */
    public static <T> boolean isEmpty(@Nullable final T[] array) {

        return array == null || array.length == 0;
    }

    /**
     * Checks that the passed collection does not contain any null items
     *
     * @param collection collection to check
     * @return true if all items are not null, false otherwise
     */
    public static <E> boolean areAllItemsNotNull(@NonNull Collection<E> collection) {
        for (E item : collection) {
            if (item == null) {
                return false;
            }
        }

        return true;
    }

    /**
     * Joins the string forms of the collection's items, each followed by a new line
     *
     * @param list collection of values to append
     * @return the items' strings, one per line
     */
    public static String getListElementsString(@NonNull final Collection list) {
        final StringBuilder builder = new StringBuilder();
        final Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            // A null item throws NullPointerException. Every item, including the last, ends with a
            // newline, so two items "a" and "b" give "a\nb\n", and an empty collection gives "".
            builder.append(iterator.next().toString())
                    .append("\n");
        }
        return builder.toString();
    }

    /**
     * Maps the items inside the list
     *
     * @param items     to map
     * @param converter converter implementation for mapping the item
     * @param <I>       List item type for input
     * @param <O>       List item type for output
     * @return List of mapped items
     */
    @NonNull
    public static <I, O> List<O> convert(@Nullable final List<I> items,
                                         @NonNull final Converter<I, O> converter) {
        // Null or empty input gives a new mutable empty list, never null.
        if (isEmpty(items)) {
            return new ArrayList<>();
        }

        List<O> output = new ArrayList<>(items.size());
        for (I item : items) {
            // Converter results are kept as returned, nulls included, in input order.
            output.add(converter.convert(item));
        }

        return output;
    }

    @Nullable
    public static List<String> asList(final String[] input) {
        List<String> list;
        if (input == null) {
            list = null;
        } else {
            list = new ArrayList<>();
            Collections.addAll(list, input);
        }
        return list;
    }

    @Nullable
    public static List<Integer> asList(final int[] input) {
        List<Integer> list;
        if (input == null) {
            list = null;
        } else {
            list = new ArrayList<>();
            for (int current : input) {
                list.add(current);
            }
        }
        return list;
    }


}
