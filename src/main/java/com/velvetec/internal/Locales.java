package com.velvetec.internal;

import java.util.Locale;

/** The locale that log times are formatted in. */
final class Locales {
    static final Locale DEFAULT = Locale.US;

    private Locales() {
    }
}
