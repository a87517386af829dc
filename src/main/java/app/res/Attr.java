/*
 * Re-exposes the int values of R.attr fields under the same names, gathered in one abstract class
 * so code can refer to them as Attr.name instead of reaching into R.attr directly.
 */
package app.res;

public abstract class Attr {
    public static final int alpha = R.attr.alpha;
    public static final int font = R.attr.font;
    /**
     * The fontProvider* group holds seven values, authority through system font family, each
     * copied unchanged from the same-named R.attr field.
     */
    public static final int fontProviderAuthority = R.attr.fontProviderAuthority;
    public static final int fontProviderCerts = R.attr.fontProviderCerts;
    public static final int fontProviderFetchStrategy = R.attr.fontProviderFetchStrategy;
    public static final int fontProviderFetchTimeout = R.attr.fontProviderFetchTimeout;
    public static final int fontProviderPackage = R.attr.fontProviderPackage;
    public static final int fontProviderQuery = R.attr.fontProviderQuery;
    public static final int fontProviderSystemFontFamily = R.attr.fontProviderSystemFontFamily;
    public static final int fontStyle = R.attr.fontStyle;
    public static final int fontVariationSettings = R.attr.fontVariationSettings;
    public static final int fontWeight = R.attr.fontWeight;
    public static final int lStar = R.attr.lStar;
    public static final int nestedScrollViewStyle = R.attr.nestedScrollViewStyle;
    public static final int queryPatterns = R.attr.queryPatterns;
    public static final int shortcutMatchRequired = R.attr.shortcutMatchRequired;
    public static final int ttcIndex = R.attr.ttcIndex;
}
