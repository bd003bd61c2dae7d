/*
 * Builds the networking stack that Dagger hands to the app: one OkHttp client with a shared cookie
 * store, a fixed User-Agent and Basic-auth retries, wrapped by Retrofit with plain-text and Gson
 * converters and RxJava 3 call adapters. Data flows from provideUserAgent into
 * provideOkHttpClient, from the serializers into provideGson, then both into provideRetrofit and
 * finally provideRestApiService. The User-Agent string is built once from package info,
 * build-config fields and device properties. The nested interceptor and authenticator act on every
 * request the client sends.
 */
package com.bralator.android.di

import android.content.pm.PackageInfo
import android.os.Build
import android.text.TextUtils
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.bralator.android.app.BuildConfig
import com.bralator.android.app.R
import com.bralator.android.core.MfApplication
import com.bralator.android.core.MfUtil
import com.bralator.android.helper.OkHttpClientHelper
import com.bralator.android.rest.RestApiLatencyRecorder
import com.bralator.android.rest.RestApiService
import com.bralator.android.serializer.BigDecimalSerializer
import com.bralator.android.serializer.BooleanSerializer
import com.bralator.android.serializer.DateSerializer
import com.bralator.android.util.NetUtils
import dagger.Module
import dagger.Provides
import java.io.IOException
import java.math.BigDecimal
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.Authenticator
import okhttp3.Credentials
import okhttp3.Interceptor
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

@Module(
    includes = [
        AppModule::class
    ]
)
open class ApiModule {
    // singleton
    companion object {
        @JvmStatic
        val instance: ApiModule = ApiModule()
    }

    @Provides
    @Singleton
    fun provideOkHttpClient(@UserAgent userAgent: String): OkHttpClient {
        val cookieManager = MfApplication.getCookieManager()
        // Cookies are read and written through the application's cookie manager, so they are
        // shared with whatever else uses that manager.
        val cookieJar = JavaNetCookieJar(cookieManager)

        val loggingInterceptor =
            HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.NONE }

        // Application interceptors run in the order added, so RestApiLatencyRecorder sees the
        // request after the User-Agent has been replaced.
        return OkHttpClientHelper
            .newBuilder()
            .cookieJar(cookieJar)
            .addInterceptor(loggingInterceptor)
            .addInterceptor(UserAgentInterceptor(userAgent))
            .addInterceptor(RestApiLatencyRecorder())
            .authenticator(BasicAuthenticator())
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .build()
    }

    @Provides
    @Singleton
    open fun provideRetrofit(mobileClient: OkHttpClient, gson: Gson): Retrofit {
        return Retrofit.Builder()
            .client(mobileClient)
            .baseUrl("https://" + NetUtils.getApiEndPoint())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build()
    }

    @Provides
    @Singleton
    fun provideRestApiService(retrofit: Retrofit): RestApiService {
        return retrofit.create(RestApiService::class.java)
    }

    @Provides
    @Singleton
    fun provideGson(
        dateSerializer: DateSerializer,
        bigDecimalSerializer: BigDecimalSerializer,
        booleanSerializer: BooleanSerializer
    ): Gson {
        return GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .registerTypeAdapter(Date::class.java, dateSerializer)
            .registerTypeAdapter(BigDecimal::class.java, bigDecimalSerializer)
            .registerTypeAdapter(Boolean::class.javaObjectType, booleanSerializer)
            .create()
    }

    @Provides
    @Singleton
    fun provideDateSerializer(): DateSerializer {
        return DateSerializer()
    }

    @Provides
    @Singleton
    fun provideBigDecimalSerializer(): BigDecimalSerializer {
        return BigDecimalSerializer()
    }

    @Provides
    @Singleton
    fun provideBooleanSerializer(): BooleanSerializer {
        return BooleanSerializer()
    }

    @UserAgent
    @Provides
    @Singleton
    fun provideUserAgent(): String {
        return userAgentForX()
    }

    private fun userAgentDefault(): String {
        // If the package lookup fails, the bare user_agent string is returned instead of the full
        // slash-separated form.
        val packageInfo: PackageInfo = try {
            MfApplication.getContext().packageManager.getPackageInfo(
                MfApplication.getContext().packageName,
                0
            )
        } catch (e: Exception) {
            return MfApplication.getContext().resources.getString(R.string.user_agent)
        }

        val appName = MfApplication.getContext().resources.getString(R.string.user_agent)
        val appVersion = packageInfo.versionName
        // longVersionCode exists only from API 28; older devices fall back to the int versionCode.
        val appBuild = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            packageInfo.longVersionCode
        } else {
            packageInfo.versionCode.toLong()
        }
        val osBrand = Build.BRAND
        val osMake = Build.MANUFACTURER
        val osModel = Build.MODEL
        val osVersion = Build.VERSION.RELEASE
        val osApiVersion = Build.VERSION.SDK_INT

        return MfUtil.formatAscii(
            "%s/%s/%d/UnitInfo/%s/%s/%s/%s/%d",
            appName, appVersion, appBuild, osBrand, osMake, osModel, osVersion, osApiVersion
        )
    }

    /**
     * Produces
     * name/originalVersion/FORX_tag/versionName/build/UnitInfo/brand/manufacturer/model/release/sdk,
     * or only the user_agent string when package info cannot be read.
     */
    private fun userAgentForX(): String {
        val packageInfo: PackageInfo = try {
            MfApplication.getContext().packageManager.getPackageInfo(
                MfApplication.getContext().packageName,
                0
            )
        } catch (e: Exception) {
            return MfApplication.getContext().resources.getString(R.string.user_agent)
        }

        val appName = MfApplication.getContext().resources.getString(R.string.user_agent)
        val appVersion = packageInfo.versionName
        val appBuild = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            packageInfo.longVersionCode
        } else {
            packageInfo.versionCode.toLong()
        }
        val osBrand = Build.BRAND
        val osMake = Build.MANUFACTURER
        val osModel = Build.MODEL
        val osVersion = Build.VERSION.RELEASE
        val osApiVersion = Build.VERSION.SDK_INT
        // the third field tags the ForX variant of the app
        return MfUtil.formatAscii(
            "%s/%s/%s/%s/%d/UnitInfo/%s/%s/%s/%s/%d",
            appName,
            BuildConfig.ORIGINAL_VERSION_NAME,
            "FORX_" + (BuildConfig.FLAVOR.replace("for", "")).uppercase(),
            appVersion,
            appBuild,
            osBrand,
            osMake,
            osModel,
            osVersion,
            osApiVersion
        )
    }

    // interceptor for replace User-agent.
    private class UserAgentInterceptor(private val userAgent: String) : Interceptor {

        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            // Removing first leaves exactly one User-Agent value; OkHttp adds its own default only
            // when the header is absent, so this one wins.
            val request = chain.request().newBuilder()
                .removeHeader("User-Agent").addHeader("User-Agent", userAgent).build()

            return chain.proceed(request)
        }
    }

    private class BasicAuthenticator : Authenticator {
        @Throws(IOException::class)
        override fun authenticate(route: Route?, response: Response): Request? {
            // OkHttp calls this after an auth challenge; with a limit of 3 the original request
            // plus at most two credentialed retries are sent before giving up.
            if (responseCount(response) >= 3) {
                // server request count limit exceeded
                return null
            }
            // Returning null here stops retrying and lets the challenge response reach the caller.
            if (TextUtils.isEmpty(BuildConfig.API_BASIC_ID) || TextUtils.isEmpty(BuildConfig.API_BASIC_PW)) {
                return null
            }
            val credential = Credentials.basic( // Create HTTP header Basic value
                BuildConfig.API_BASIC_ID,
                BuildConfig.API_BASIC_PW
            )
            // header() replaces any earlier Authorization value rather than adding a second one.
            return response.request.newBuilder()
                .header("Authorization", credential)
                .build()
        }

        // Return server request count
        private fun responseCount(response: Response?): Int {
            // Counts the response itself plus each priorResponse in the chain: a first 401 gives
            // 1, the 401 after one retry gives 2.
            var res = response
            var result = 1
            while (res?.priorResponse.also { res = it } != null) {
                result++
            }
            return result
        }
    }
}
