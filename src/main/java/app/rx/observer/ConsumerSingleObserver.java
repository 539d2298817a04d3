/*
 * Turns a pair of value callbacks into a single-result observer that is also its own releasable
 * handle. The object is an atomic reference to the upstream handle: onSubscribe stores it through
 * DisposalHelper.setOnce, dispose releases it, and each terminal callback overwrites it with the
 * DISPOSED marker before calling the matching consumer.
 */
package app.rx.observer;

import single.SingleResultObserver;

import disposables.Releasable;

import functions.ValueConsumer;

import disposal.DisposalHelper;

import exceptions.CombinedException;

import support.RuntimeSupport;

import utils.ContextUtils;

import java.util.concurrent.atomic.AtomicReference;

public final class ConsumerSingleObserver extends AtomicReference implements SingleResultObserver, Releasable {
	private static final long serialVersionUID = -7012088219455310787L;
	public final ValueConsumer onSuccessConsumer;
	public final ValueConsumer onErrorConsumer;

	public ConsumerSingleObserver(ValueConsumer onSuccessConsumer, ValueConsumer onErrorConsumer) {
		this.onSuccessConsumer = onSuccessConsumer;
		this.onErrorConsumer = onErrorConsumer;
	}

	@Override
	public final void onSubscribe(Releasable disposable) {
		DisposalHelper.setOnce(this, disposable);
	}

	@Override
	public final void dispose() {
		DisposalHelper.dispose((AtomicReference) this);
	}

	@Override
	public final void onError(Throwable throwable) {
		// The slot is marked disposed before the consumer runs, so the observer already counts as
		// finished while the callback executes.
		this.lazySet(DisposalHelper.DISPOSED);
		try {
			this.onErrorConsumer.accept(throwable);
		} catch (Throwable throwable2) {
			// A throwing error consumer does not propagate; a non-fatal failure is combined with
			// the original error and reported.
			RuntimeSupport.throwIfFatal(throwable2);
			ContextUtils.reportError(new CombinedException(throwable, throwable2));
		}
	}

	@Override
	public final void onSuccess(Object value) {
		this.lazySet(DisposalHelper.DISPOSED);
		try {
			this.onSuccessConsumer.accept(value);
		} catch (Throwable throwable) {
			// Only the consumer's own failure is reported here, since there is no upstream error
			// to pair it with.
			RuntimeSupport.throwIfFatal(throwable);
			ContextUtils.reportError(throwable);
		}
	}
}
