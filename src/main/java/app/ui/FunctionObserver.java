/*
 * Adapts a one-argument Kotlin function to an androidx Observer: onChanged hands each value to the
 * function and drops its result. Equality and hash code come from the wrapped function, so two
 * adapters built around the same function are interchangeable wherever equals and hashCode decide
 * identity. The int passed to the constructor is kept in kind, but in the constructor and in every
 * method each case runs identical code, so kind never changes behavior.
 */
package app.ui;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionObserver implements Observer, FunctionAdapter {
	/**
	 * Stored for reference only; see the constructor.
	 */
	public final int kind;

	public final Function1 function;

	/**
	 * Any int is accepted, and every branch, default included, stores transform unchanged.
	 */
	public FunctionObserver(int i, final Function1 transform) {
		this.kind = i;
		switch (i) {
			case 1:
				this.function = transform;
				return;
			case 2:
				this.function = transform;
				return;
			case 3:
				this.function = transform;
				return;
			case 4:
				this.function = transform;
				return;
			case 5:
				this.function = transform;
				return;
			case 6:
				this.function = transform;
				return;
			default:
				this.function = transform;
				return;
		}
	}

	// Two observers are equal when they wrap the same function.
	@Override
	public final boolean equals(final Object other) {
		final int kind = this.kind;
		boolean result = false;
		final Function1 function = this.function;
		switch (kind) {
			case 0:
				// The other object must implement both Observer and FunctionAdapter, so null or a
				// plain Observer gives false. Intrinsics.areEqual then compares the two delegates
				// with null-safe equals.
				if (other instanceof Observer && (other instanceof FunctionAdapter)) {
					result = Intrinsics.areEqual(function, ((FunctionAdapter) other).getFunctionDelegate());
				}
				return result;
			case 1:
				if (other instanceof Observer && (other instanceof FunctionAdapter)) {
					result = Intrinsics.areEqual(function, ((FunctionAdapter) other).getFunctionDelegate());
				}
				return result;
			case 2:
				if (other instanceof Observer && (other instanceof FunctionAdapter)) {
					result = Intrinsics.areEqual(function, ((FunctionAdapter) other).getFunctionDelegate());
				}
				return result;
			case 3:
				if (other instanceof Observer && (other instanceof FunctionAdapter)) {
					result = Intrinsics.areEqual(function, ((FunctionAdapter) other).getFunctionDelegate());
				}
				return result;
			case 4:
				if (other instanceof Observer && (other instanceof FunctionAdapter)) {
					result = Intrinsics.areEqual(function, ((FunctionAdapter) other).getFunctionDelegate());
				}
				return result;
			case 5:
				if (other instanceof Observer && (other instanceof FunctionAdapter)) {
					result = Intrinsics.areEqual(function, ((FunctionAdapter) other).getFunctionDelegate());
				}
				return result;
			default:
				if (other instanceof Observer && (other instanceof FunctionAdapter)) {
					result = Intrinsics.areEqual(function, ((FunctionAdapter) other).getFunctionDelegate());
				}
				return result;
		}
	}

	@Override
	public final Function getFunctionDelegate() {
		// Lets another FunctionAdapter's equals read this function for comparison.
		return function;
	}

	@Override
	public final int hashCode() {
		final int kind = this.kind;
		final Function1 function = this.function;
		switch (kind) {
			case 0:
				// Hashes only the function, matching equals, so equal observers give equal hashes.
				return function.hashCode();
			case 1:
				return function.hashCode();
			case 2:
				return function.hashCode();
			case 3:
				return function.hashCode();
			case 4:
				return function.hashCode();
			case 5:
				return function.hashCode();
			default:
				return function.hashCode();
		}
	}

	@Override
	public final void onChanged(final Object value) {
		final int kind = this.kind;
		final Function1 function = this.function;
		switch (kind) {
			case 0:
				// The value reaches the function as is, without a null check or cast.
				function.invoke(value);
				return;
			case 1:
				function.invoke(value);
				return;
			case 2:
				function.invoke(value);
				return;
			case 3:
				function.invoke(value);
				return;
			case 4:
				function.invoke(value);
				return;
			case 5:
				function.invoke(value);
				return;
			default:
				function.invoke(value);
				return;
		}
	}
}
