package math

import net.objecthunter.exp4j.ExpressionBuilder
import net.objecthunter.exp4j.operator.Operator
import java.math.BigDecimal
import java.math.MathContext

/**
 * Evaluates the keypad's expression ("12*3+1.5", "50%"): + - * / with the usual precedence and a
 * postfix % that divides by 100. An invalid or non-finite expression gives NaN.
 */
class ExpressionEvaluator(private val expression: String) {

    fun evaluate(): Double = try {
        val percent = object : Operator("%", 1, true, Operator.PRECEDENCE_POWER + 1) {
            override fun apply(vararg args: Double) = args[0] / 100
        }
        val value = ExpressionBuilder(expression).operator(percent).build().evaluate()
        // 15 significant digits, so 0.1+0.2 gives 0.3 and not 0.30000000000000004
        BigDecimal(value).round(MathContext(15)).toDouble()
    } catch (e: RuntimeException) {
        Double.NaN
    }
}
