/*
 * Declares the backend's HTTP endpoints as Retrofit methods. Each service class builds a proxy
 * with ApiClient.getRetrofit().create(ApiService.class), so every relative path here is resolved
 * against that client's base URL. Each method returns an RxJava Observable, and the request is
 * sent only when that Observable is subscribed to. It then emits one Gson-parsed body and
 * completes, or it errors on a network failure or a non-2xx status. {name} segments are filled
 * from the @Path arguments and @Query arguments become query-string parameters. The service
 * classes observe results on the main thread and pass errors through ApiManager.toErrorModel.
 */
package com.brabetix.settrade.services;

import com.brabetix.settrade.models.AssetAllocation;
import com.brabetix.settrade.models.Category;
import com.brabetix.settrade.models.DatedDataResponse;
import com.brabetix.settrade.models.DatedSeries;
import com.brabetix.settrade.models.DerivativesSummary;
import com.brabetix.settrade.models.FavoritesResponse;
import com.brabetix.settrade.models.FundDetail;
import com.brabetix.settrade.models.FundInfo;
import com.brabetix.settrade.models.FundPerformance;
import com.brabetix.settrade.models.InvestType;
import com.brabetix.settrade.models.InvestorSummary;
import com.brabetix.settrade.models.InvestorSummary2;
import com.brabetix.settrade.models.ItemsResponse;
import com.brabetix.settrade.models.MarketIndexBoard;
import com.brabetix.settrade.models.MarketSummary;
import com.brabetix.settrade.models.NewsItem;
import com.brabetix.settrade.models.NewsItem2;
import com.brabetix.settrade.models.NewsResponse;
import com.brabetix.settrade.models.NotificationRules;
import com.brabetix.settrade.models.RankingResult;
import com.brabetix.settrade.models.ReportsResponse;
import com.brabetix.settrade.models.StockFundamentals;
import com.brabetix.settrade.models.StockInfo;
import com.brabetix.settrade.models.SymbolInfo;
import com.brabetix.settrade.models.SymbolsResponse;
import com.brabetix.settrade.models.TradingSession;
import com.brabetix.settrade.models.UserProfile;
import com.brabetix.settrade.models.request.EncryptedRequest;
import com.brabetix.settrade.models.response.ConsensusResponse;
import com.brabetix.settrade.models.response.ForeignQuote;
import com.brabetix.settrade.models.response.EncryptedResponse;
import com.brabetix.settrade.models.response.ConfigUrlResponse;
import com.brabetix.settrade.models.response.StockSummary;
import com.brabetix.settrade.models.response.UrlParamsResponse;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import java.util.HashMap;
import java.util.List;

/**
 * Call Retrofit for retrieving data from backend api.
 */

public interface ApiService {
    /**
     * No parameters, so every call sends the same request; the result is wrapped in
     * SymbolsResponse.
     */
    @GET("quote/symbols")
    Observable<SymbolsResponse> getQuoteSymbols();

    /**
     * Series info and stock info map to the same StockInfo type; only the path prefix selects
     * which resource is read.
     */
    @GET("series/{symbol}/info")
    Observable<StockInfo> getSeriesInfo(@Path("symbol") String symbol);

    /**
     * Called by StockDataService.loadStockInfo, which cancels any earlier info request before
     * subscribing.
     */
    @GET("stock/{symbol}/info")
    Observable<StockInfo> getStockInfo(@Path("symbol") String symbol);

    /**
     * Index, series and stock quotations all deserialize into TradingSession, so the same listener
     * callback type can take any of the three.
     */
    @GET("index/{index}/quotations")
    Observable<TradingSession> getIndexQuotations(@Path("index") String index);

    /**
     * Historical data for both series and stocks comes back as ForeignQuote.
     */
    @GET("series/{symbol}/historical")
    Observable<ForeignQuote> getSeriesHistorical(@Path("symbol") String symbol);

    @GET("series/{symbol}/quotations")
    Observable<TradingSession> getSeriesQuotations(@Path("symbol") String symbol);

    /**
     * Per-symbol consensus. It shares ConsensusResponse with the parameterless readme/consensus
     * call below, which RankingService reads only for its read-me text.
     */
    @GET("stock/{symbol}/consensus")
    Observable<ConsensusResponse> getStockConsensus(@Path("symbol") String symbol);

    /**
     * Financial statements wrapped in DatedDataResponse, fetched by
     * StockDataService.loadFinancial.
     */
    @GET("stock/{symbol}/financial")
    Observable<DatedDataResponse> getStockFinancial(@Path("symbol") String symbol);

    @GET("stock/{symbol}/historical")
    Observable<ForeignQuote> getStockHistorical(@Path("symbol") String symbol);

    /**
     * Fetched by StockDataService.loadQuotations, which clears its CompositeDisposable first, so
     * only the most recent quotations request stays subscribed.
     */
    @GET("stock/{symbol}/quotations")
    Observable<TradingSession> getStockQuotations(@Path("symbol") String symbol);

    /**
     * Stock statistics and market statistics (market/{market}/statistics) share the
     * StockFundamentals type.
     */
    @GET("stock/{symbol}/statistics")
    Observable<StockFundamentals> getStockStatistics(@Path("symbol") String symbol);

    /**
     * Fetched by StockDataService.loadReport and delivered to showStockReport.
     */
    @GET("stock/{symbol}/report")
    Observable<ReportsResponse> getStockReport(@Path("symbol") String symbol);

    @GET("readme/consensus")
    Observable<ConsensusResponse> getConsensusReadme();

    /**
     * Ranking endpoints return RankingResult; here both the market and the iaa identifier are path
     * segments.
     */
    @GET("ranking/{market}/iaa_consensus/{iaa}")
    Observable<RankingResult> getRankingIaaConsensus(@Path("market") String market, @Path("iaa") String iaa);

    @GET("ranking/{market}/popular_quote")
    Observable<RankingResult> getPopularQuotes(@Path("market")String market);

    @GET("ranking/{market}/statistics/{stat}")
    Observable<RankingResult> getRankingStatistics(@Path("market") String market, @Path("stat") String stat);

    /**
     * Unlike the other market rankings, trading also takes period as a query parameter; a null
     * period is left out of the URL.
     */
    @GET("ranking/{market}/trading/{type}")
    Observable<RankingResult> getRankingTrading(@Path("market") String market, @Path("type") String type, @Query("period") String period);

    /**
     * The body is a bare JSON array mapped straight to List<NewsItem2>, not a wrapper object.
     */
    @GET("stock/{symbol}/research")
    Observable<List<NewsItem2>> getStockResearch(@Path("symbol") String symbol);

    /* stock news path*/
    @GET("stock/{symbol}/news")
    Observable<NewsResponse> getStockNews(@Path("symbol") String symbol, @Query("type") String type, @Query("per_page") int count, @Query("page") int page);

    /* market path*/
    @GET("market/{market}/info")
    Observable<MarketSummary> getMarketInfo(@Path("market") String market);

    /**
     * Market investor-type data maps to InvestorSummary2, while the TFEX version below uses
     * InvestorSummary.
     */
    @GET("market/{market}/investortype")
    Observable<InvestorSummary2> getMarketInvestorType(@Path("market") String market);

    @GET("market/{market}/statistics")
    Observable<StockFundamentals> getMarketStatistics(@Path("market") String market);

    /* product path*/
    @GET("products/all")
    Observable<List<SymbolInfo>> getAllProducts();

    /* favorite path*/
    @GET("favorite/{product}")
    Observable<FavoritesResponse> getFavorites(@Path("product") String product);

    /**
     * Add and remove use the same path, trailing slash included, and differ only by POST versus
     * DELETE. Both return the raw ResponseBody unparsed.
     */
    @POST("favorite/{product}/{symbol}/")
    Observable<ResponseBody> addFavorite(@Path("product") String productType, @Path("symbol") String symbol);

    @DELETE("favorite/{product}/{symbol}/")
    Observable<ResponseBody> removeFavorite(@Path("product") String productType, @Path("symbol") String symbol);

    /* news path */
    @GET("news/company/")
    Observable<NewsResponse> getCompanyNews(@Query("symbol") String symbol);

    /* News Category */
    @GET("news/investment/source")
    Observable<List<InvestType>> getInvestmentSources();

    /**
     * source_id is a query parameter, so a null sourceId drops it from the URL.
     */
    @GET("news/investment/")
    Observable<NewsResponse> getInvestmentNews(@Query("source_id") String sourceId);

    @GET("news/regulator")
    Observable<NewsResponse> getRegulatorNews();

    /* Voucher Path*/
    @GET("voucher")
    Observable<UrlParamsResponse> getVoucher(@Query("app_name") String appName);

    /* Notification Path*/
    @GET("notification/list")
    Observable<NotificationRules> getNotifications();

    /**
     * Registration is a GET request. The rule id and the boolean status travel as query
     * parameters, with the boolean written as true or false.
     */
    @GET("notification/register")
    Observable<ResponseBody> registerNotification(@Query("notification_rule") String ruleId, @Query("notification_status") boolean enabled);

    /* Backtesting Path*/
    @GET("readme/backtesting")
    Observable<StockSummary> getBacktestingReadme();
    /**
     * Gson serializes the HashMap body into a JSON object whose keys are the map's keys, so the
     * request fields are whatever the caller puts in.
     */
    @POST("backtesting")
    Observable<StockSummary> runBacktesting(@Body HashMap<String, Object> params);

    /* Virtual port*/
    @GET("simulation/virtualport")
    Observable<ConfigUrlResponse> getVirtualPortSimulation();

    //  -------------------- Fund Path --------------------
    @GET("fund/{symbol}/info")
    Observable<FundInfo> getFundInfo(@Path("symbol") String symbol);

    @GET("fund/{symbol}/profile")
    Observable<FundDetail> getFundProfile(@Path("symbol") String symbol);

    @GET("fund/{symbol}/performance")
    Observable<FundPerformance> getFundPerformance(@Path("symbol") String symbol);

    @GET("fund/{symbol}/assetallocation")
    Observable<AssetAllocation> getFundAssetAllocation(@Path("symbol") String symbol);

    /**
     * Fund history arrives as ItemsResponse, unlike stock and series history, which use
     * ForeignQuote.
     */
    @GET("fund/{symbol}/historical")
    Observable<ItemsResponse> getFundHistorical(@Path("symbol") String symbol);

    @GET("fund/{symbol}/topinvestment")
    Observable<DatedSeries> getFundTopInvestment(@Path("symbol") String symbol);

    /**
     * Returns a JSON array mapped to FundPerformance[]. fund_type and type are path segments, and
     * period is a query parameter that is dropped when null.
     */
    @GET("ranking/fund/fund_type/{fund_type}/{type}")
    Observable<FundPerformance[]> getFundRankingByType(@Path("fund_type") String fundType, @Path("type") String type, @Query("period") String period);

    /**
     * Foreign index listing with no parameters, mapped to MarketIndexBoard.
     */
    @GET("index/foreign/list")
    Observable<MarketIndexBoard> getForeignIndexList();

    /* Tfex Path */
    @GET("tfex/summary")
    Observable<DerivativesSummary> getTfexSummary();

    @GET("tfex/investortype")
    Observable<InvestorSummary> getTfexInvestorType();

    /* SimulationPath*/
    @GET("simulation/c2w")
    Observable<ConfigUrlResponse> getC2wSimulation();

    /* Login Path*/
    @GET("member/status")
    Observable<UserProfile> getMemberStatus();

    /**
     * Login sends an EncryptedRequest body and gets an EncryptedResponse back. The other member
     * POSTs send the same body type but return the raw ResponseBody.
     */
    @POST("member/login")
    Observable<EncryptedResponse> login(@Body EncryptedRequest body);

    @POST("member/authenticateuser")
    Observable<ResponseBody> authenticateUser(@Body EncryptedRequest body);

    @POST("member/logout")
    Observable<ResponseBody> logout(@Body EncryptedRequest body);

    @POST("member/consent")
    Observable<ResponseBody> updateConsent(@Body EncryptedRequest body);

    /* Research */
    @GET("research/category")
    Observable<List<Category>> getResearchCategories();

    /**
     * category_id is a query parameter, and the result is a JSON array mapped to NewsItem[].
     */
    @GET("research/list")
    Observable<NewsItem[]> getResearchByCategory(@Query("category_id") String category);
}
