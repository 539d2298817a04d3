/*
 * Tests arithmetic in the 16-element field with reduction polynomial 0x13, then polynomials over
 * it. Leading zero coefficients are stripped, and addition XORs coefficients, so a polynomial plus
 * itself is zero. Multiplying by a monomial shifts and scales, and mixing polynomials of two
 * different fields throws.
 */
package reedsolomon;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class GaloisFieldTest {
  private final GaloisField gf = GaloisField.FIELD_16;

  @Test public void multipliesInTheField() {
    // x^4 = x + 1: 2 * 8 = 16 reduces to 3; 9 = a^14 is the inverse of a = 2
    assertEquals(3, gf.multiply(2, 8));
    assertEquals(1, gf.multiply(9, 2));
    assertEquals(0, gf.multiply(7, 0));
    assertEquals("GF(0x13,16)", gf.toString());
  }

  @Test public void polynomialAddMultiplyAndPrint() {
    // Coefficients run from the highest power down; the leading zero is dropped, leaving x^2 + 3.
    GaloisPoly p = new GaloisPoly(gf, new int[] {0, 1, 0, 3});
    assertArrayEquals(new int[] {1, 0, 3}, p.coefficients);
    GaloisPoly sum = p.addOrSubtract(new GaloisPoly(gf, new int[] {2, 3}));
    assertArrayEquals(new int[] {1, 2, 0}, sum.coefficients);
    assertEquals("x^2 + ax", sum.toString());
    assertTrue(sum.addOrSubtract(sum).isZero());
    // Arguments are degree 2 and coefficient 3: (x + 2)·3x^2 = 3x^3 + 6x^2, since 2·3 = x(x + 1) =
    // 6. When printed as powers of a, 3 = a^4 and 6 = a^5.
    GaloisPoly product = new GaloisPoly(gf, new int[] {1, 2}).multiplyByMonomial(2, 3);
    assertArrayEquals(new int[] {3, 6, 0, 0}, product.coefficients);
    assertEquals("a^4x^3 + a^5x^2", product.toString());
    // A zero coefficient returns the field's shared zero polynomial itself, not a new instance.
    assertSame(gf.zeroPoly, product.multiplyByMonomial(1, 0));
    assertThrows(IllegalArgumentException.class,
        () -> p.addOrSubtract(new GaloisPoly(GaloisField.FIELD_64, new int[] {1})));
  }
}
