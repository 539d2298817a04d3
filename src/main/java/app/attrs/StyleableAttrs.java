/*
 * Holds five fixed arrays of integer attribute identifiers as public static constants. The class
 * is abstract and has no methods, so the values are reachable only through these fields.
 */
package app.attrs;

public abstract class StyleableAttrs {
	public static final int[] frameAttrs = { 16843173, 16843551, 16844359, 2130772027, 2130772665 };
	public static final int[] buttonAttrs = { 2130772543, 2130772544, 2130772545, 2130772546, 2130772547, 2130772548, 2130772549 };
	public static final int[] textAttrs = { 16844082, 16844083, 16844095, 16844143, 16844144, 2130772541, 2130772550, 2130772551, 2130772552, 2130773366 };
	public static final int[] layoutAttrs = { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };
	public static final int[] colorAttrs = { 16843173, 16844052 };
}
