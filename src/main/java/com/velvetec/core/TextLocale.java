package com.velvetec.core;

/** Constants.LOCALE under the name the sensor survey uses. */
final class TextLocale extends Constants {
}
