/*
 * Holds two fixed, read-only lists of code strings, built once when the class loads and handed out
 * through static getters. Every caller shares the same list instances.
 */
package app.ui;

import kotlin.collections.CollectionsKt;

import java.util.List;

public abstract class CodeLists {
    private static final List primaryCodes = CollectionsKt.listOf(new String[]{"5001", "5007", "5008", "5010", "5015"});
    private static final List secondaryCodes = CollectionsKt.listOf(new String[]{"1419", "1421"});

    public static final List getSecondaryCodes() {
        return secondaryCodes;
    }

    public static final List getPrimaryCodes() {
        return primaryCodes;
    }
}
