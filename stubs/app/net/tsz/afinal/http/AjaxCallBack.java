/*
 * Stand-in for afinal's AjaxCallBack (afinal is not served by a registry): the callback that
 * FinalHttp calls on the main thread with the response body or the failure.
 */
package net.tsz.afinal.http;

/**
 * Lacks afinal's onStart and onLoading hooks, so only success or failure is ever reported.
 */
public abstract class AjaxCallBack<T> {

	public void onSuccess(T t) {
	}

	public void onFailure(Throwable t, int errorNo, String strMsg) {
	}
}
