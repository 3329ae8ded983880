/*
 * Emits data once when the code is 200; any other code ends the stream with an ApiException
 * carrying the whole result.
 */
package com.jalbevex.library.http;

import io.reactivex.Observable;

public class ApiUtil {

    public static <T> Observable<T> flatResult(HttpResult<T> result) {
        if (result.code == 200) {
            return Observable.just(result.data);
        }
        return Observable.error(new ApiException(result));
    }
}
