/*
 * Retrofit endpoint that POSTs a JSON string, as the json query parameter, to getLocationMsg and
 * emits the parsed LocationMsg through an RxJava Observable.
 */
package com.lt.kejudian.net.api;

import com.lt.kejudian.bean.LocationMsg;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

public interface LocationApiService {

    @POST("getLocationMsg")
    Observable<LocationMsg> getLocationMsg(@Query("json") String json);
}
