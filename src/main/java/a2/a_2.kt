package a2

/**
 * The scope a transaction's block runs in; [a] gives the connection the transaction is open on.
 */
class a_2(val a: t_2, val kind: Int)
