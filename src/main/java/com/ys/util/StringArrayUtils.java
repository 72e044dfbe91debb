/*
 * Order-keeping set operations on String arrays; both return new arrays and leave their inputs
 * unchanged.
 */
package com.ys.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class StringArrayUtils {

    /**
     * The elements of a that are not in b, in the order of a.
     */
    public static String[] removeSame(String[] a, String[] b) {
        // Copied into an ArrayList because the list from Arrays.asList is fixed-size. removeAll
        // drops every copy, so removeSame({A,B,A},{A}) gives {B}.
        List<String> result = new ArrayList<>(Arrays.asList(a));
        result.removeAll(Arrays.asList(b));
        return result.toArray(new String[0]);
    }

    /**
     * Every distinct element of the arrays, in the order first seen.
     */
    public static String[] union(List<String[]> arrays) {
        // A LinkedHashSet drops repeats but keeps first-seen order: {A,B} and {B,C} give {A,B,C}.
        Set<String> result = new LinkedHashSet<>();
        for (String[] array : arrays) {
            result.addAll(Arrays.asList(array));
        }
        return result.toArray(new String[0]);
    }
}
