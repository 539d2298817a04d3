package app.attrs;

/**
 * Attribute id arrays for styled attribute lookups. An attribute's position in its array is its
 * index in the result, so entries must keep their order.
 */
public abstract class StyleableAttrs {
	public static final int[] frameAttrs = { 16843173, 16843551, 16844359, 2130903099, 2130903737 };
	public static final int[] buttonAttrs = { 2130903615, 2130903616, 2130903617, 2130903618, 2130903619, 2130903620, 2130903621 };
	public static final int[] textAttrs = { 16844082, 16844083, 16844095, 16844143, 16844144, 2130903613, 2130903622, 2130903623, 2130903624, 2130904438 };
	public static final int[] layoutAttrs = { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };
	public static final int[] colorAttrs = { 16843173, 16844052 };
}
