/*
 * Runs LauncherService.handleRequest for one request as a two-argument suspend lambda.
 * invokeSuspend first rethrows a failed result and then makes the call synchronously.
 */
package app.compat;

import kotlin.coroutines.Continuation;

public final class SuspendLambda extends SuspendLambdaBase implements Function2 {
	public final dralalio.launcher.niagarald.LauncherService service;
	public final RequestData request;

	public SuspendLambda(dralalio.launcher.niagarald.LauncherService serviceParam,
			RequestData requestParam, Continuation completion) {
		super(2, completion);
		this.service = serviceParam;
		this.request = requestParam;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		ResultUtils.throwOnFailure(result);
		dralalio.launcher.niagarald.LauncherService.handleRequest(this.service, this.request);
		return UnitValue.INSTANCE;
	}

	/**
	 * The value argument is ignored, so each copy carries only the captured service, request and
	 * the new completion.
	 */
	@Override
	public final Continuation create(Object value,
			Continuation completion) {
		return new SuspendLambda(this.service, this.request, completion);
	}

	@Override
	public final Object invoke(Object scope, Object completion) {
		// invoke builds a fresh copy bound to the given completion and runs its body directly with
		// Unit, so the request is handled before invoke returns.
		SuspendLambda suspendLambda = (SuspendLambda) create(scope,
				(Continuation) completion);
		kotlin.Unit unit = UnitValue.INSTANCE;
		suspendLambda.invokeSuspend(unit);
		return unit;
	}
}
