package api

import com.zentetec.currency.converter.network.model.NetworkExchangeRates
import com.zentetec.currency.converter.network.model.NetworkTimeline
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The exchange-rate web service. Dates are yyyy-MM-dd.
 */
interface ExchangeRateApi {

    /** The latest rates of every currency for one unit of base. */
    @GET("latest")
    suspend fun getExchangeRates(@Query("base") base: String): NetworkExchangeRates

    /** One rate of symbols for one unit of base per day, from startDate to endDate. */
    @GET("timeline")
    suspend fun getTimeline(
        @Query("base") base: String,
        @Query("symbols") symbols: String,
        @Query("start_date") startDate: String,
        @Query("end_date") endDate: String
    ): NetworkTimeline
}
