package com.velvetec.core;

import java.util.Locale;

/** The SDK's one fixed locale for text that must not change with the user's language. */
public class Constants {
    public static final Locale LOCALE = Locale.US;

    Constants() {
    }
}
