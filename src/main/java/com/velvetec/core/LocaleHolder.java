package com.velvetec.core;

import java.util.Locale;

/** Constants.LOCALE under the name SampleHistory uses. */
final class LocaleHolder {
    static final Locale locale = Constants.LOCALE;
}
