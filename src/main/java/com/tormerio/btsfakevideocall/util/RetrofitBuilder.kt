/*
 * Builds a Gson-backed Retrofit client for a base URL and exposes the configuration endpoint as a
 * suspend call.
 */
package com.tormerio.btsfakevideocall.util

import com.tormerio.btsfakevideocall.model.Configuration
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET

class RetrofitBuilder(private val baseUrl: String) {

    fun buildRetrofit(): ApiService = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
}

interface ApiService {

    @GET("configuration")
    suspend fun getConfiguration(): Response<List<Configuration>>
}
