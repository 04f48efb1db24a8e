package com.telrovik.multiplussuperkartica.data.api

import com.telrovik.multiplussuperkartica.util.AppConstant
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiClient {
    /** Builds on AppConstant.API_BASE as it is at the time of the call. */
    fun <T> create(api: Class<T>): T = Retrofit.Builder()
        .baseUrl(AppConstant.API_BASE)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(api)
}
