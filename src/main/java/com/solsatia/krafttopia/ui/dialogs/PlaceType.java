/*
 * Names three kinds of place: country, city and region.
 */
package com.solsatia.krafttopia.ui.dialogs;

enum PlaceType {
    COUNTRY,
    CITY,
    REGION
}
