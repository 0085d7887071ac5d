package com.bumptech.glide

import android.content.res.Resources
import http.HttpResponse
import java.io.ByteArrayOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import ve.n1_2

/**
 * App-wide small helpers: dp sizes, price and SKU text, comparisons, locks, the job of a
 * coroutine context, a JSON POST, and the records the billing client logs.
 */
object e_2 {

    /** [dp] density-independent pixels as whole pixels on this device (rounded). */
    @JvmStatic
    fun s(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    /** [dp] density-independent pixels as pixels on this device. */
    @JvmStatic
    fun r(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density

    /** Compares two longs: negative, zero or positive as [a] is less than, equal to or greater than [b]. */
    @JvmStatic
    fun f(a: Long, b: Long): Int = a.compareTo(b)

    /** A new lock for guarding shared state. */
    @JvmStatic
    fun a(): Lock = ReentrantLock()

    /** Checks a parallelism level for limitedParallelism: it must be at least 1. */
    @JvmStatic
    fun e(parallelism: Int) {
        require(parallelism >= 1) { "Expected positive parallelism level, but got $parallelism" }
    }

    /** The job of a coroutine [context]; fails when the context has no job. */
    @JvmStatic
    fun t(context: CoroutineContext): n1_2 {
        val job = context[Job] ?: error("Current context doesn't contain Job in it: $context")
        return job as? n1_2 ?: n1_2(job)
    }

    /**
     * [price] formatted in the currency with ISO code [currencyCode], e.g. 9.99 and "USD" give
     * "$9.99". An empty or unknown code gives the number with two decimals.
     */
    @JvmStatic
    fun o(price: Float, currencyCode: String): String {
        val currency = try {
            if (currencyCode.isEmpty()) null else Currency.getInstance(currencyCode)
        } catch (e: IllegalArgumentException) {
            null
        }
        if (currency == null) return String.format(Locale.getDefault(), "%.2f", price)
        val format = NumberFormat.getCurrencyInstance()
        format.currency = currency
        format.maximumFractionDigits = currency.defaultFractionDigits.coerceAtLeast(0)
        format.minimumFractionDigits = currency.defaultFractionDigits.coerceAtLeast(0)
        return format.format(price.toDouble())
    }

    /** Display name of a subscription SKU, e.g. "wisematepro_month_1" gives "MivaTiaPRO - Month". */
    @JvmStatic
    fun u(sku: String): String {
        val period = when {
            d.z(sku) -> "Week"
            d.x(sku) -> "Month"
            d.y(sku) -> "Quarter"
            d.A(sku) -> "Year"
            else -> return "MivaTiaPRO"
        }
        return "MivaTiaPRO - $period"
    }

    /** Whether an ad load method is a bidding one (9: waterfall bidding, 11: bidding loader). */
    @JvmStatic
    fun z(loadMethod: Int): Boolean = loadMethod == 9 || loadMethod == 11

    /**
     * POSTs [jsonBody] as JSON to [url], waiting at most [timeoutMs] to connect and to read.
     * Returns the status and body, or null when the request could not be made.
     */
    @JvmStatic
    fun G(timeoutMs: Int, url: String, jsonBody: String): HttpResponse? {
        var connection: HttpURLConnection? = null
        return try {
            connection = URL(url).openConnection() as HttpURLConnection
            connection.connectTimeout = timeoutMs
            connection.readTimeout = timeoutMs
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
            connection.outputStream.use { it.write(jsonBody.toByteArray(Charsets.UTF_8)) }
            val code = connection.responseCode
            val stream = if (code >= 400) connection.errorStream else connection.inputStream
            val body = stream?.use { input ->
                val out = ByteArrayOutputStream()
                input.copyTo(out)
                out.toString("UTF-8")
            }
            HttpResponse(code, body)
        } catch (e: Exception) {
            null
        } finally {
            connection?.disconnect()
        }
    }

    /** Log record of a failed billing call: why it failed, which API, and the result returned. */
    class BillingFailure(
        @JvmField val reason: Int,
        @JvmField val apiType: Int,
        @JvmField val result: Any?,
    ) {
        override fun toString(): String = "BillingFailure(reason=$reason, api=$apiType, result=$result)"
    }

    /** Log record of a successful billing call of one API type. */
    class BillingSuccess(@JvmField val apiType: Int) {
        override fun toString(): String = "BillingSuccess(api=$apiType)"
    }

    /** Failure record for the billing logger: [reason] code, [apiType] of the call and its billing [result]. */
    @JvmStatic
    fun Y(reason: Int, apiType: Int, result: Any?): BillingFailure = BillingFailure(reason, apiType, result)

    /** Success record for the billing logger for a call of [apiType]. */
    @JvmStatic
    fun Z(apiType: Int): BillingSuccess = BillingSuccess(apiType)
}
