/*
 * An immutable pair of a language string and a country string, stored exactly as given.
 */
package locale;

public final class LocaleKey {
    public final String language;
    public final String country;

    public LocaleKey(String language, String country) {
        this.language = language;
        this.country = country;
    }
}
