/*
 * InputFilter that strips every character matching a negated character class, so only the listed
 * letters, digits, symbols and punctuation survive typing or pasting. Static factories build the
 * filters for names, free text and host-with-port addresses, and appendFilter adds one filter to
 * an existing filter array.
 */
package account;

import android.text.InputFilter;
import android.text.Spanned;

public class RegexInputFilter implements InputFilter {
    private int maxValue;
    private int minValue;
    private String pattern;

    private RegexInputFilter(String pattern) {
        this.pattern = pattern;
    }

    /**
     * Copies the array into one that is a slot longer, with the new filter last; for example, two
     * filters give a three-element array. A null array gives just the new filter.
     */
    public static InputFilter[] appendFilter(InputFilter[] inputFilterList, InputFilter inputFilter) {
        if (inputFilterList == null) {
            return new InputFilter[]{inputFilter};
        }
        InputFilter[] inputFilterListResult = new InputFilter[(inputFilterList.length + 1)];
        System.arraycopy(inputFilterList, 0, inputFilterListResult, 0, inputFilterList.length);
        inputFilterListResult[inputFilterList.length] = inputFilter;
        return inputFilterListResult;
    }

    public static InputFilter createNameFilter() {
        return new RegexInputFilter("[^\\p{Lu}\\p{Ll}\\p{Lt}\\p{Lm}\\p{Lo}\\p{Sc}\\p{Sk}\\p{So}\\p{Nd}~!@#%\\-_=\\+\\| \"':;,.`<>]");
    }

    public static InputFilter createTextFilter() {
        // Narrower than the name filter: percent, space, both quote marks, semicolon and comma are
        // removed as well.
        return new RegexInputFilter("[^\\p{Lu}\\p{Ll}\\p{Lt}\\p{Lm}\\p{Lo}\\p{Sc}\\p{Sk}\\p{So}\\p{Nd}~!@#\\-_=\\+\\|:.`<>]");
    }

    /**
     * For a server address with an optional port: letters, digits, '.', '-', '_', ':' and the
     * brackets of an IPv6 address are kept; every other character is removed.
     */
    public static InputFilter getHostPortNameFilter() {
        return new RegexInputFilter("[^\\p{L}\\p{Nd}.\\-_:\\[\\]]");
    }

    @Override
    public CharSequence filter(CharSequence source, int sourceStart, int sourceEnd, Spanned spanned, int destStart, int destEnd) {
        String str = this.pattern;
        if (str != null) {
            String sourceText = source.subSequence(sourceStart, sourceEnd).toString();
            String newText = sourceText.replaceAll(this.pattern, "");
            // Returning null tells the framework to keep the source unchanged; otherwise the
            // cleaned text replaces it. For example, the host filter turns typed a$b into ab.
            if (newText.equals(sourceText)) {
                return null;
            }
            return newText;
        }
        try {
            String input = spanned.toString() + source.toString();
            int value = Integer.parseInt(input);
            if (value >= this.minValue && value <= this.maxValue) {
                return null;
            }
            return "";
        } catch (NumberFormatException e) {
            return "";
        }
    }
}
