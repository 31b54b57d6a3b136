package com.brabetix.settrade.local;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import com.trello.rxlifecycle2.components.support.RxDialogFragment;
import com.trello.rxlifecycle2.components.support.RxFragment;
import com.google.firebase.iid.FirebaseInstanceId;
import com.brabetix.settrade.models.SessionInfo;
import com.brabetix.settrade.models.notification.PolicyError;
import com.brabetix.settrade.models.request.RecurringOrder;
import com.brabetix.settrade.net.callbacks.AccountListener;
import com.brabetix.settrade.net.callbacks.ArrayListener;
import com.brabetix.settrade.net.callbacks.ConfirmListener;
import com.brabetix.settrade.net.callbacks.DetailListener;
import com.brabetix.settrade.net.callbacks.HistoryListener;
import com.brabetix.settrade.net.callbacks.ItemListener;
import com.brabetix.settrade.net.callbacks.ListingListener;
import com.brabetix.settrade.net.callbacks.LoadListener;
import com.brabetix.settrade.net.callbacks.MessageListener;
import com.brabetix.settrade.net.callbacks.NamedListListener;
import com.brabetix.settrade.net.callbacks.NewsListListener;
import com.brabetix.settrade.net.callbacks.OrderDetailListener;
import com.brabetix.settrade.net.callbacks.OrderListener;
import com.brabetix.settrade.net.callbacks.OrderStatusListener;
import com.brabetix.settrade.net.callbacks.PortfolioListener;
import com.brabetix.settrade.net.callbacks.PositionListener;
import com.brabetix.settrade.net.callbacks.RefreshListener;
import com.brabetix.settrade.net.callbacks.ReportListener;
import com.brabetix.settrade.net.callbacks.StatusListener;
import com.brabetix.settrade.net.callbacks.SummaryListener;
import com.brabetix.settrade.net.callbacks.SymbolListener;
import com.brabetix.settrade.net.callbacks.TradeListener;
import com.brabetix.settrade.net.callbacks.WatchListListener;
import com.brabetix.settrade.services.AccountInfoService;
import com.brabetix.settrade.services.AccountService;
import com.brabetix.settrade.services.ApiClient;
import com.brabetix.settrade.services.BacktestService;
import com.brabetix.settrade.services.FavoriteService;
import com.brabetix.settrade.services.InvestmentNewsService;
import com.brabetix.settrade.services.MarketOverviewService;
import com.brabetix.settrade.services.NotificationService;
import com.brabetix.settrade.services.ProductService;
import com.brabetix.settrade.services.QuoteService;
import com.brabetix.settrade.services.RankingService;
import com.brabetix.settrade.services.SimulationService;
import com.brabetix.settrade.services.StockDataService;
import com.brabetix.settrade.services.StockInfoService;
import com.brabetix.settrade.services.VoucherService;
import com.brabetix.settrade.enums.FavoriteViewType;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.net.UnknownHostException;
import java.util.concurrent.TimeUnit;

/*
 * Description : ApiManager is the management create in Singleton pattern, used for managing between UI and Server Communication
 *               and provides the service calling which call the function depends on application logic
 *               server communication function is in Services package.
 */

public class ApiManager {
    /**
     * Created lazily by getInstance and kept for the rest of the process.
     */
    private static ApiManager instance;
    /**
     * Built on the first getHttpClient call and reused for every later request.
     */
    private static OkHttpClient httpClient;

    /**
     * Private, so the only instance comes from getInstance.
     */
    private ApiManager() {
    }

    /**
     * Method use for create the single instance for the whole application lifecycle.
     *
     * @return ApiManager
     */
    public static synchronized ApiManager getInstance() {
        // The method is synchronized, so concurrent first calls still produce a single instance.
        if (instance == null) {
            instance = new ApiManager();
        }
        return instance;
    }

    /**
     * Method use for convert a throwable into an error model.
     *
     * @param error throwable from retrofit client
     * @return {@link PolicyError} object describing the error
     */
    public static PolicyError toErrorModel(Throwable error) {

        // Starts blank. Each branch below fills in title and message, or replaces the object with
        // the parsed server body.
        PolicyError obj = new PolicyError();

        // For this error type, the response body is parsed as a PolicyError by the converter that
        // ApiClient's shared Retrofit supplies for that class.
        if (error instanceof com.jakewharton.retrofit2.adapter.rxjava2.HttpException) {
            ResponseBody response = ((com.jakewharton.retrofit2.adapter.rxjava2.HttpException) error).response().errorBody();
            retrofit2.Converter errorConverter = ApiClient.getRetrofit().responseBodyConverter(PolicyError.class, new Annotation[0]);

            try {
                // On success the server's own message is kept. On IOException the blank object
                // from above gets a fixed message instead.
                obj = (PolicyError) errorConverter.convert(response);
            } catch (IOException ex) {
                ex.printStackTrace();
                obj.setMessage("Object from server isn't readable");

            }
            // Runs after both the parse and the failure path, so this branch always returns an
            // empty title, whatever the server sent.
            obj.setTitle("");
        } else if (error instanceof UnknownHostException) {
            obj.setTitle("Connection Error");
            obj.setMessage("Couldn't connect with server.\nPlease check your internet connection and try again.");
        } else {
            // Any other throwable, timeouts included, ends up with this generic title and message.
            obj.setTitle("Unknown Error");
            obj.setMessage("Please try again later.");
        }
        return obj;
    }

    /**
     * Returns the shared http client with header and logging interceptors.
     */
    public static OkHttpClient getHttpClient() {
        // Built once on first use. The limits and interceptors set here apply to every call made
        // through this client, so changing them affects all requests.
        if (httpClient == null) {
            // define interceptor
            okhttp3.logging.HttpLoggingInterceptor logging = new okhttp3.logging.HttpLoggingInterceptor();
            Context appContext = AppContextHolder.getInstance().getContext();
            boolean debuggable = appContext != null
                    && (appContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
            logging.setLevel(debuggable ? okhttp3.logging.HttpLoggingInterceptor.Level.BODY
                    : okhttp3.logging.HttpLoggingInterceptor.Level.NONE);

            httpClient = new OkHttpClient.Builder()
                    .readTimeout(30, TimeUnit.SECONDS)
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(new HeaderInterceptor())
                    .addInterceptor(logging)
                    .build();
        }

        return httpClient;
    }


    /**
     * Provide a service caller to call from UI side
     *
     * @see AccountService
     * @see RefreshListener
     */
    public void checkSession(RxFragment requestCallback, RefreshListener refreshListener) {
        // The request methods below each forward to exactly one service singleton call and are
        // named after what that call requests.
        AccountService.getInstance().checkSessionWithCallback(requestCallback, refreshListener);
    }

    /**
     * Provide a service caller to call from UI side
     *
     * @see BacktestService
     * @see SummaryListener
     */
    public void loadBacktestingReadme(RxFragment requestCallback, SummaryListener summaryListener) {
        // Same listener type as runBacktest below, but this one reaches fetchBacktestingReadme.
        BacktestService.getInstance().fetchBacktestingReadme(requestCallback, summaryListener);
    }

    /**
     * Provide a service caller to call from UI side
     *
     * @see MarketOverviewService
     * @see StatusListener
     */
    public void loadForeignIndices(RxFragment requestCallback, StatusListener statusListener) {
        // loadTfexSummary and loadTfexInvestorTypes also reach MarketOverviewService, but
        // different calls.
        MarketOverviewService.getInstance().loadForeignOverview(requestCallback, statusListener);
    }

    /**
     * Provide a service caller to call from UI side
     *
     * @see InvestmentNewsService
     * @see PositionListener
     */
    public void loadInvestmentSources(RxFragment requestCallback, PositionListener positionListener) {
        InvestmentNewsService.getInstance().loadInvestmentSources(requestCallback, positionListener);
    }

    /**
     * Provide a service caller to call from UI side
     *
     * @see ProductService
     * @see WatchListListener
     */
    public void loadProducts(RxFragment requestCallback, WatchListListener watchListListener) {
        ProductService.getInstance().loadProducts(requestCallback, watchListListener);
    }

    /**
     * Provide a service caller to call from UI side
     *
     * @see MarketOverviewService
     * @see AccountListener
     */
    public void loadTfexSummary(RxFragment requestCallback, AccountListener accountListener) {
        MarketOverviewService.getInstance().loadTfexSummary(requestCallback, accountListener);
    }

    /**
     * Provide a service caller to call from UI side
     *
     * @see InvestmentNewsService
     * @see ListingListener
     */
    public void loadRegulatorNews(RxFragment requestCallback, ListingListener listingListener) {
        InvestmentNewsService.getInstance().loadNewsRegulator(requestCallback, listingListener);
    }

    /**
     * Provide a service caller to call from UI side
     *
     * @see NotificationService
     * @see OrderListener
     */
    public void loadNotificationRules(RxFragment requestCallback, OrderListener orderListener) {
        NotificationService.getInstance().loadNotifications(requestCallback, orderListener);
    }

    /**
     * Provide a service caller to call from UI side
     *
     * @see RankingService
     * @see SymbolListener
     */
    public void loadConsensusReadme(RxFragment requestCallback, SymbolListener symbolListener) {
        // This SymbolListener call reaches RankingService. loadStockResearch below goes to
        // StockDataService.loadResearch instead.
        RankingService.getInstance().loadConsensusReadme(requestCallback, symbolListener);
    }

    /**
     * Provide a service caller to call from UI side
     *
     * @see SimulationService
     * @see MessageListener
     */
    public void loadVirtualPortSimulation(RxFragment requestCallback, MessageListener messageListener) {
        SimulationService.getInstance().loadVirtualPortSimulation(requestCallback, messageListener);
    }

    /**
     * Provide a service caller to call from UI side
     *
     * @see FavoriteService
     * @see DetailListener
     */
    public void loadFavorites(FavoriteViewType viewType, RxFragment requestCallback, DetailListener detailListener) {
        // viewType is forwarded unchanged to decide what FavoriteService loads.
        FavoriteService.getInstance().loadFavorite(viewType, requestCallback, detailListener);
    }

    /**
     * Provide a service caller to call from UI side
     *
     * @see BacktestService
     * @see SummaryListener
     */
    public void runBacktest(RecurringOrder order, RxFragment requestCallback, SummaryListener summaryListener) {
        // The order is forwarded as given; any check on it happens in BacktestService.
        BacktestService.getInstance().runBacktest(order, requestCallback, summaryListener);
    }

    /**
     * Provide a service caller to call from UI side
     *
     * @see StockInfoService
     * @see com.brabetix.settrade.net.callbacks.QuoteListener
     */
    public void loadFundAssetAllocation(String symbol, RxFragment requestCallback, com.brabetix.settrade.net.callbacks.QuoteListener quoteListener) {
        StockInfoService.getInstance().fetchFundAssetAllocation(symbol, requestCallback, quoteListener);
    }

    /**
     * Provide a service caller to call from UI side
     *
     * @see StockInfoService
     * @see ItemListener
     */
    public void loadFundProfile(String symbol, RxFragment requestCallback, ItemListener itemListener) {
        StockInfoService.getInstance().fetchFundProfile(symbol, requestCallback, itemListener);
    }

    /**
     * Provide a service caller to call from UI side
     *
     * @see VoucherService
     * @see HistoryListener
     */
    public void requestVoucher(String appName, RxFragment requestCallback, HistoryListener historyListener) {
        VoucherService.getInstance().requestVoucher(appName, requestCallback, historyListener);
    }

    /**
     * Provide a service caller to call from UI side
     *
     * @see InvestmentNewsService
     * @see ListingListener
     */
    public void loadCompanyNews(String symbol, RxFragment requestCallback, ListingListener listingListener) {
        // The same (String, RxFragment, ListingListener) shape also exists as loadInvestmentNews and
        // loadResearchByCategory. Each reaches a different InvestmentNewsService call.
        InvestmentNewsService.getInstance().loadNewsBySymbol(symbol, requestCallback, listingListener);
    }

    /**
     * Provide a service caller to call from UI side
     *
     * @see StockDataService
     * @see PortfolioListener
     */
    public void loadStockQuotations(String symbol, RxFragment requestCallback, PortfolioListener portfolioListener) {
        StockDataService.getInstance().loadQuotations(symbol, requestCallback, portfolioListener);
    }

    /**
     * Provide a service caller to call from UI side
     *
     * @see StockDataService
     * @see ReportListener
     */
    public void loadStockHistorical(String symbol, RxFragment requestCallback, ReportListener reportListener) {
        StockDataService.getInstance().loadHistorical(symbol, requestCallback, reportListener);
    }

    /**
     * Provide a service caller to call from UI side
     *
     * @see StockDataService
     * @see TradeListener
     */
    public void loadStockStatistics(String symbol, RxFragment requestCallback, TradeListener tradeListener) {
        StockDataService.getInstance().loadStockStatistics(symbol, requestCallback, tradeListener);
    }

    /**
     * Provide a service caller to call from UI side
     *
     * @see StockDataService
     * @see SymbolListener
     */
    public void loadStockResearch(String symbol, RxFragment requestCallback, SymbolListener symbolListener) {
        // Same parameters as loadStockConsensus, which calls StockDataService.loadConsensus
        // instead.
        StockDataService.getInstance().loadResearch(symbol, requestCallback, symbolListener);
    }

    /**
     * Provide a service caller to call from UI side
     *
     * @see RankingService
     * @see OrderStatusListener
     */
    public void loadPopularQuotes(String market, RxFragment requestCallback, OrderStatusListener orderStatusListener) {
        RankingService.getInstance().loadPopularQuotes(market, requestCallback, orderStatusListener);
    }

    /**
     * Provide a service caller to call from UI side
     *
     * @see StockDataService
     * @see ConfirmListener
     */
    public void loadStockInfo(String symbol, RxFragment requestCallback, ConfirmListener confirmListener, Boolean saveToSearch) {
        // saveToSearch is a boxed Boolean, so callers may pass null; it is forwarded unchanged.
        StockDataService.getInstance().loadStockInfo(symbol, requestCallback, confirmListener, saveToSearch);
    }

    /**
     * Provide a service caller to call from UI side
     *
     * @see StockDataService
     * @see NewsListListener
     */
    public void loadStockNews(String symbol, RxFragment requestCallback, NewsListListener newsListener) {
        StockDataService.getInstance().loadNews(symbol, requestCallback, newsListener);
    }

    /**
     * Provide a service caller to call from UI side
     *
     * @see StockInfoService
     * @see QuoteListener
     */
    public void loadFundPerformance(String symbol, RxFragment requestCallback, QuoteListener quoteListener) {
        // Same parameters as loadFundHistorical, which reaches StockInfoService.fetchFundHistorical
        // instead.
        StockInfoService.getInstance().fetchFundPerformance(symbol, requestCallback, quoteListener);
    }

    /**
     * Provide a service caller to call from UI side
     *
     * @see AccountService
     * @see LoadListener
     */
    public void authenticateUser(String username, String password, RxDialogFragment loginRequestCallback, LoadListener listener) {
        // authenticateUser is the only call here that takes RxDialogFragment rather than RxFragment as its callback. Both strings
        // are forwarded in the given order.
        AccountService.getInstance().authenticateUser(username, password, loginRequestCallback, listener);
    }

    /**
     * Provide a service caller to call from UI side
     *
     * @see FavoriteService
     * @see DetailListener
     */
    public void addFavorite(String productType, String symbol, RxFragment requestCallback,
                          DetailListener detailListener) {
        // Argument order must match deleteFavorite in removeFavorite below.
        FavoriteService.getInstance().addFavorite(productType, symbol, requestCallback, detailListener);
    }

    /**
     * Provide a service caller to call from UI side
     *
     * @see MarketOverviewService
     * @see NamedListListener
     */
    public void loadMarketOverview(String market, String name, RxFragment requestCallback,
                          NamedListListener namedListListener) {
        MarketOverviewService.getInstance().loadCombinedOverview(market, name, requestCallback, namedListListener);
    }

    /**
     * Provide a service caller to call from UI side
     *
     * @see StockDataService
     * @see OrderStatusListener
     */
    public void loadIaaConsensusRanking(String market, String iaa,
                          RxFragment requestCallback, OrderStatusListener orderStatusListener) {
        StockDataService.getInstance().loadRankingIaa(market, iaa, requestCallback, orderStatusListener);
    }

    /**
     * Provide a service caller to call from UI side
     *
     * @see RankingService
     * @see OrderDetailListener
     */
    public void loadTradingRanking(String market, String type, String period,
                          RxFragment requestCallback, OrderDetailListener detailListener) {
        // Three strings are forwarded positionally; swapping them is not caught at compile time.
        RankingService.getInstance().loadTrading(market, type, period, requestCallback, detailListener);
    }

    /**
     * Provide a service caller to call from UI side
     *
     * @see StockInfoService
     * @see ArrayListener
     */
    public void loadFundRanking(String fundType, String type, String period, RxFragment requestCallback,
                          ArrayListener arrayListener) {
        StockInfoService.getInstance().fetchFundRanking(fundType, type, period, requestCallback, arrayListener);
    }

    /**
     * Provide a service caller to call from UI side
     *
     * @see NotificationService
     * @see OrderListener
     */
    public void registerNotification(String ruleId, boolean enabled,
                          RxFragment requestCallback,
                          OrderListener orderListener) {
        // enabled is forwarded as given to sendNotificationSetting; no default is applied here.
        NotificationService.getInstance().sendNotificationSetting(ruleId, enabled, requestCallback, orderListener);
    }

    /**
     * Provide a service caller to call from UI side
     *
     * @see AccountService
     * @see RefreshListener
     */
    public void logout(RxFragment requestCallback, RefreshListener refreshListener) {
        // Like every request method here, this only starts a service call. Nothing in it removes
        // a listener.
        AccountService.getInstance().logoutWithCallback(requestCallback, refreshListener);
    }

    /**
     * Provide a service caller to call from UI side
     *
     * @see MarketOverviewService
     * @see AccountListener
     */
    public void loadTfexInvestorTypes(RxFragment requestCallback, AccountListener accountListener) {
        MarketOverviewService.getInstance().loadTfexInvestorType(requestCallback, accountListener);
    }

    /**
     * Provide a service caller to call from UI side
     *
     * @see InvestmentNewsService
     * @see ListingListener
     */
    public void loadResearchCategories(RxFragment requestCallback, ListingListener listingListener) {
        InvestmentNewsService.getInstance().loadResearchCategories(requestCallback, listingListener);
    }

    /**
     * Provide a service caller to call from UI side
     *
     * @see SimulationService
     * @see MessageListener
     */
    public void loadC2wSimulation(RxFragment requestCallback, MessageListener messageListener) {
        SimulationService.getInstance().loadC2wSimulation(requestCallback, messageListener);
    }

    /**
     * Provide a service caller to call from UI side
     *
     * @see StockInfoService
     * @see com.brabetix.settrade.net.callbacks.QuoteListener
     */
    public void loadFundTopInvestments(String symbol, RxFragment requestCallback, com.brabetix.settrade.net.callbacks.QuoteListener quoteListener) {
        StockInfoService.getInstance().fetchFundTopInvestment(symbol, requestCallback, quoteListener);
    }

    /**
     * Provide a service caller to call from UI side
     *
     * @see InvestmentNewsService
     * @see ListingListener
     */
    public void loadInvestmentNews(String sourceId, RxFragment requestCallback, ListingListener listingListener) {
        InvestmentNewsService.getInstance().loadInvestmentNews(sourceId, requestCallback, listingListener);
    }

    /**
     * Provide a service caller to call from UI side
     *
     * @see QuoteService
     * @see PortfolioListener
     */
    public void loadSeriesQuotations(String symbol, RxFragment requestCallback, PortfolioListener portfolioListener) {
        // Reaches QuoteService; loadStockQuotations, with the same parameters, reaches
        // StockDataService.loadQuotations.
        QuoteService.getInstance().fetchSeriesQuotations(symbol, requestCallback, portfolioListener);
    }

    /**
     * Provide a service caller to call from UI side
     *
     * @see QuoteService
     * @see ReportListener
     */
    public void loadSeriesHistorical(String symbol, RxFragment requestCallback, ReportListener reportListener) {
        QuoteService.getInstance().fetchSeriesHistorical(symbol, requestCallback, reportListener);
    }

    /**
     * Provide a service caller to call from UI side
     *
     * @see StockDataService
     * @see TradeListener
     */
    public void loadStockFinancial(String symbol, RxFragment requestCallback, TradeListener tradeListener) {
        StockDataService.getInstance().loadFinancial(symbol, requestCallback, tradeListener);
    }

    /**
     * Provide a service caller to call from UI side
     *
     * @see StockDataService
     * @see SymbolListener
     */
    public void loadStockConsensus(String symbol, RxFragment requestCallback, SymbolListener symbolListener) {
        StockDataService.getInstance().loadConsensus(symbol, requestCallback, symbolListener);
    }

    /**
     * Provide a service caller to call from UI side
     *
     * @see QuoteService
     * @see ConfirmListener
     */
    public void loadSeriesInfo(String symbol, RxFragment requestCallback, ConfirmListener confirmListener, Boolean saveToSearch) {
        // saveToSearch may be null and is forwarded unchanged to QuoteService.
        QuoteService.getInstance().fetchSeriesInfo(symbol, requestCallback, confirmListener, saveToSearch);
    }

    /**
     * Provide a service caller to call from UI side
     *
     * @see StockInfoService
     * @see QuoteListener
     */
    public void loadFundHistorical(String symbol, RxFragment requestCallback, QuoteListener quoteListener) {
        StockInfoService.getInstance().fetchFundHistorical(symbol, requestCallback, quoteListener);
    }

    /**
     * Provide a service caller to call from UI side
     *
     * @see FavoriteService
     * @see DetailListener
     */
    public void removeFavorite(String productType, String symbol, RxFragment requestCallback, DetailListener detailListener) {
        // Mirrors addFavorite above: that one calls FavoriteService.addFavorite, this one
        // deleteFavorite, with the same argument order.
        FavoriteService.getInstance().deleteFavorite(productType, symbol, requestCallback, detailListener);
    }

    /**
     * Provide a service caller to call from UI side
     *
     * @see RankingService
     * @see OrderStatusListener
     */
    public void loadStatisticsRanking(String market, String stat, RxFragment requestCallback, OrderStatusListener orderStatusListener) {
        RankingService.getInstance().loadStatistics(market, stat, requestCallback, orderStatusListener);
    }

    /**
     * Provide a service caller to call from UI side
     *
     * @see InvestmentNewsService
     * @see ListingListener
     */
    public void loadResearchByCategory(String categoryId, RxFragment requestCallback, ListingListener listingListener) {
        // Like the others, this forwards directly; no cached data is cleared here.
        InvestmentNewsService.getInstance().loadResearchByCategory(categoryId, requestCallback, listingListener);
    }

    /**
     * Provide a service caller to call from UI side
     *
     * @see AccountInfoService
     * @see PortfolioListener
     */
    public void loadIndexQuotations(String index, RxFragment requestCallback, PortfolioListener portfolioListener) {
        AccountInfoService.getInstance().loadIndexQuotations(index, requestCallback, portfolioListener);
    }

    /**
     * Provide a service caller to call from UI side
     *
     * @see StockDataService
     * @see TradeListener
     */
    public void loadStockReport(String symbol, RxFragment requestCallback, TradeListener tradeListener) {
        StockDataService.getInstance().loadReport(symbol, requestCallback, tradeListener);
    }

    /**
     * Provide a service caller to call from UI side
     *
     * @see StockInfoService
     * @see ConfirmListener
     */
    public void loadFundInfo(String symbol, RxFragment requestCallback, ConfirmListener confirmListener, Boolean saveToSearch) {
        // saveToSearch may be null and is forwarded unchanged to fetchFundInfo.
        StockInfoService.getInstance().fetchFundInfo(symbol, requestCallback, confirmListener, saveToSearch);
    }

    /**
     * HeaderInterceptor for adding header information to the request
     */
    private static class HeaderInterceptor implements Interceptor {
        /**
         * x-api-version goes on every request. Session and device headers are added only when the
         * user is logged in and a stored session exists.
         */
        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Log.d("intercept", "intercept: set header ");
            Request request = chain.request();
            // The context comes from AppContextHolder, because nothing here supplies one to the
            // interceptor.
            Context context = AppContextHolder.getInstance().getContext();
            SessionInfo session = PreferenceStore.getInstance().getSession(context);
            String fcmToken = FirebaseInstanceId.getInstance().getToken();
            // A missing token becomes empty, so the header builder never receives a null value.
            if (fcmToken == null) {
                fcmToken = "";
            }
            Request.Builder builder = request.newBuilder()
                    .header("x-api-version", "2.1.0");

            // Both conditions must hold. A logged-in flag with no stored session sends only the
            // version header.
            if (PreferenceStore.getInstance().isLoggedIn(context) && session != null) {
                // Each session header is skipped when its value is null, so a partial session
                // still sends whatever it has.
                if (session.getSessionId() != null) {
                    builder.header("x-api-token", session.getSessionId());
                }
                if (session.getUserref() != null) {
                    Log.d("userSession", "intercept: " + session.getUserref());
                    builder.header("x-api-userref", session.getUserref());
                }
                // Sent whenever logged in, even if both session values were null.
                builder.header("x-device-token", fcmToken);
                builder.header("x-device-platform", "ANDROID");
                Log.d("userSession", "x-api-version 2.1.0");
                Log.d("userSession", "x-api-userref " + session.getUserref());
                Log.d("userSession", "x-device-token " + fcmToken);
            }

            // The request built with the added headers, not the original, is passed on.
            return chain.proceed(builder.build());
        }
    }
}
