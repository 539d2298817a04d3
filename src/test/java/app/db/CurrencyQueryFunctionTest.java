/*
 * Checks CurrencyQueryFunction built as a line function from a prefix and an int: text gets the
 * prefix in front, and a blank line becomes whichever is longer, the prefix or the line.
 */
package app.db;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CurrencyQueryFunctionTest {

    @Test
    public void lineFunctionsPrefixTextAndKeepTheLongerBlankLine() {
        assertEquals("> abc", new CurrencyQueryFunction("> ", 4).invoke("abc"));
        CurrencyQueryFunction indent = new CurrencyQueryFunction("    ", 0);
        assertEquals("    ab", indent.invoke("ab"));
        // Two spaces are shorter than the four-space prefix, so the prefix is returned; five tabs
        // are longer and stay as they are.
        assertEquals("    ", indent.invoke("  "));
        assertEquals("\t\t\t\t\t", indent.invoke("\t\t\t\t\t"));
    }
}
