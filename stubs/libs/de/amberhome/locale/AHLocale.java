// Stands in for the AHLocale library (de.amberhome), on java.util.Locale.
package de.amberhome.locale;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.util.Locale;

public class AHLocale extends AbsObjectWrapper<Locale> {
    /** The locale of a language ("en"). */
    public void Initialize2(String language) {
        setObject(new Locale(language));
    }

    /** The locale of a language and country ("en", "GB"). */
    public void Initialize3(String language, String country) {
        setObject(new Locale(language, country));
    }

    /** The country's three-letter ISO 3166 code ("GBR"); empty when the locale has no country. */
    public String getISO3Country() {
        return getObject().getISO3Country();
    }
}
